/*
 * Lets a template call mod with one argument on an Integer value. appliesTo accepts only a
 * non-null Integer base, the name mod and one parameter. resolve evaluates the argument and then
 * calls NumberTemplateExtensions.mod with the base and the argument, both as Integer. Casting or
 * evaluation failures are delivered through the returned future.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.ValueResolver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public class NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9 implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       // A null base returns false before getClass is called.
       if (base != null) {
          Class baseClass = base.getClass();

          // --------------------------------------------------
          // ALLOW: (java.lang.Integer)
          // --------------------------------------------------
          if (!Integer.class.isAssignableFrom(baseClass)) {
             return false;
          }
       } else {
          return false;
       }

       // --------------------------------------------------
       // ALLOW: [mod]
       // --------------------------------------------------
       if (!name.equals("mod")) {
          return false;
       }

       // For example, 7.mod(3) passes, while 7.mod with no argument is rejected.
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

       // (java.lang.Integer)
       EvaluatedParams ep = EvaluatedParams.evaluate(context);

       // The callback runs once the argument has been evaluated, and t holds any failure from that
       // evaluation.
       ep.stage.whenComplete(new BiConsumer()
       {
          public void accept(Object r, Object t)
          {
             try {
                if (t != null) {
                   future.completeExceptionally((Throwable)t);
                } else {
                   // A non-Integer argument, such as 3L, throws ClassCastException at the cast,
                   // which the catch turns into an exceptional completion.
                   future.complete(NumberTemplateExtensions.mod((Integer)base, (Integer)ep.getResult(0)));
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
