/*
 * Lets a template call containsKey with one argument on any Map value. appliesTo accepts only a
 * non-null Map base, the name containsKey and one parameter. resolve evaluates that parameter and
 * then passes the map and the evaluated key to MapTemplateExtensions.containsKey, completing the
 * returned future with the result. Evaluation errors and exceptions from the call complete the
 * future exceptionally.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.ValueResolver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       // A null base is rejected before getClass could throw.
       if (base != null) {
          Class baseClass = base.getClass();

          // --------------------------------------------------
          // ALLOW: (java.util.Map)
          // --------------------------------------------------
          if (!Map.class.isAssignableFrom(baseClass)) {
             return false;
          }
       } else {
          return false;
       }

       // --------------------------------------------------
       // ALLOW: [containsKey]
       // --------------------------------------------------
       if (!name.equals("containsKey")) {
          return false;
       }

       // map.containsKey('a') passes, while map.containsKey with no arguments is rejected.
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

       // (java.util.Map)
       EvaluatedParams ep = EvaluatedParams.evaluate(context);

       // The key is available only after evaluation, which is why the call runs inside this
       // callback rather than directly in resolve.
       ep.stage.whenComplete(new BiConsumer()
       {
          public void accept(Object r, Object t)
          {
             try {
                if (t != null) {
                   future.completeExceptionally((Throwable)t);
                } else {
                   // The key is passed without a cast, so an evaluated value of any type reaches
                   // containsKey; only an evaluation failure or an exception from the call fails
                   // the future.
                   future.complete(MapTemplateExtensions.containsKey((Map)base, ep.getResult(0)));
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
