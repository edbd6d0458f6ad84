/*
 * Lets a template call take with one argument on any List value. appliesTo requires a non-null
 * List base, the name take and one parameter. resolve waits for the argument to be evaluated, then
 * calls CollectionTemplateExtensions.take with the list and the Integer argument. Both evaluation
 * failures and exceptions thrown by the call end up in the returned future rather than being
 * thrown.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public class CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       // Without this null check, base.getClass would throw a NullPointerException for a null
       // value.
       if (base != null) {
          Class baseClass = base.getClass();

          // --------------------------------------------------
          // ALLOW: (java.util.List)
          // --------------------------------------------------
          if (!List.class.isAssignableFrom(baseClass)) {
             return false;
          }
       } else {
          return false;
       }

       // --------------------------------------------------
       // ALLOW: [take]
       // --------------------------------------------------
       if (!name.equals("take")) {
          return false;
       }

       // Only the count is checked here, because the argument's type is unknown until it has been
       // evaluated; list.take(3) passes.
       if (1 != context.getParams().size()) {
          return false;
       }


       return true;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       Object base = context.getBase();
       CompletableFuture future = new CompletableFuture();
       context.getName();

       // (java.util.List)
       EvaluatedParams ep = EvaluatedParams.evaluate(context);

       // t is non-null when evaluating the argument failed, in which case take is never called.
       ep.stage.whenComplete(new BiConsumer()
       {
          public void accept(Object r, Object t)
          {
             try {
                if (t != null) {
                   future.completeExceptionally((Throwable)t);
                } else {
                   // If the argument evaluates to something other than an Integer, the cast throws
                   // and the catch completes the future exceptionally.
                   future.complete(CollectionTemplateExtensions.take((List)base, (Integer)ep.getResult(0)));
                }
             } catch (Throwable ex) {
                future.completeExceptionally(ex);
             }
          }
       }
      );

      return future;
    }
}
