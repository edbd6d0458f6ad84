/*
 * Serves the config namespace with two functions, boolean and integer, each taking exactly one
 * argument; any other name or argument count gets Results.notFound straight away. For a match,
 * resolve evaluates the argument and, when it is ready, checks that it is a String. A non-String
 * argument completes the future with a NotFound result, not a failure. A String argument is passed
 * to ConfigTemplateExtensions.booleanProperty or integerProperty. Failures in evaluation or in the
 * lookup complete the future exceptionally.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7 implements NamespaceResolver {

    @Override
    public String getNamespace() {
      return "config";
    }

    @Override
    public int getPriority() {
        return 7;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       String name = context.getName();
       // Only the number of unevaluated parameters is known at this point; their types are checked
       // after evaluation.
       int parmSize = context.getParams().size();
       
       // config:boolean('some.key') enters this branch, while config:boolean() or a call with two
       // arguments falls through to the integer check and then to notFound.
       if ("boolean".equals(name) && 1 == parmSize) {
          CompletableFuture future = new CompletableFuture();
          EvaluatedParams ep = EvaluatedParams.evaluate(context);
    
          // The callback runs once the single argument is evaluated, and t holds any evaluation
          // failure.
          ep.stage.whenComplete(new BiConsumer()
          {
             public void accept(Object r, Object t)
             {
                try {
                   if (t != null) {
                      future.completeExceptionally((Throwable)t);
                   } else {
                      // A non-String argument, for example config:boolean(42), completes the
                      // future with a NotFound result rather than an exception.
                      if (!ep.parameterTypesMatch(false, new Class[] { String.class })  ) {
                        future.complete(Results.NotFound.from(context));
                        // Returning here keeps the String cast and the lookup below from running
                        // on a mismatched argument.
                        return;
                      }
                      // This inner catch covers exceptions from the property lookup, and the outer
                      // catch covers anything thrown by the type check.
                      try {
                         future.complete(ConfigTemplateExtensions.booleanProperty((String)ep.getResult(0)));
                      } catch (Throwable ex) {
                         future.completeExceptionally(ex);
                      }
                   }
                } catch (Throwable ex) {
                   future.completeExceptionally(ex);
                }
             }
          }
         );
    
         return future;
       }
       
       // Same flow as the boolean branch, differing only in the lookup method called.
       if ("integer".equals(name) && 1 == parmSize) {
          CompletableFuture future = new CompletableFuture();
          EvaluatedParams ep = EvaluatedParams.evaluate(context);
    
          ep.stage.whenComplete(new BiConsumer()
          {
             public void accept(Object r, Object t)
             {
                try {
                   if (t != null) {
                      future.completeExceptionally((Throwable)t);
                   } else {
                      // A non-String argument yields NotFound here too, as in the boolean branch.
                      if (!ep.parameterTypesMatch(false, new Class[] { String.class })  ) {
                        future.complete(Results.NotFound.from(context));
                        return;
                      }
                      try {
                         future.complete(ConfigTemplateExtensions.integerProperty((String)ep.getResult(0)));
                      } catch (Throwable ex) {
                         future.completeExceptionally(ex);
                      }
                   }
                } catch (Throwable ex) {
                   future.completeExceptionally(ex);
                }
             }
          }
         );
    
         return future;
       }
       
       // Reached for any other name, or for boolean or integer with an argument count other than
       // one, for example config:integer().
       return Results.notFound(context);
    }
}
