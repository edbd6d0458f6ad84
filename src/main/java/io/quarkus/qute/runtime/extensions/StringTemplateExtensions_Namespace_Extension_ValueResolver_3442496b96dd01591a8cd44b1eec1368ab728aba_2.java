/*
 * Serves fmt and format in the str namespace when there is at least one argument; any other name
 * or count gets notFound right away. The first evaluated argument is cast to String and used as
 * the format, any further arguments are gathered into an Object array, and both are passed with
 * the alias to StringTemplateExtensions.fmt. No type check is done here, so a non-String first
 * argument throws at the cast, and the future completes exceptionally instead of with NotFound.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

public class StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2 implements NamespaceResolver {

    @Override
    public String getNamespace() {
      return "str";
    }

    @Override
    public int getPriority() {
        // The Locale-first resolver for the same namespace and names has priority 3; this one has
        // priority 2.
        return 2;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       String name = context.getName();
       int parmSize = context.getParams().size();
       
       // str:fmt('x') with a single argument is enough; the pattern must match the whole name.
       if (pattern.matcher(name).matches() && 1 <= parmSize) {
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
                      try {
                         // With only one argument, the varargs array holds whatever
                         // getVarargsResults returns for no extra arguments. Cast or formatting
                         // exceptions are caught just below.
                         future.complete(StringTemplateExtensions.fmt(name, (String)ep.getResult(0), (Object[])ep.getVarargsResults(2, Object.class)));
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
       
       // Reached for a name other than fmt or format, or for a call with no arguments.
       return Results.notFound(context);
    }

    private final Pattern pattern = Pattern.compile("fmt|format");
}
