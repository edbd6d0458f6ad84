/*
 * Lets a template call reversed with no arguments on any non-null List. appliesTo checks the base
 * type, the name and a zero parameter count. resolve passes the base straight to
 * CollectionTemplateExtensions.reversed and wraps the result in an already completed stage,
 * because there is no parameter to wait for.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.CompletedStage;
import io.quarkus.qute.EvalContext;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletionStage;

public class CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       // A null base returns false here, before getClass is reached.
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
       // ALLOW: [reversed]
       // --------------------------------------------------
       if (!name.equals("reversed")) {
          return false;
       }

       // list.reversed is accepted, while list.reversed(1) is rejected.
       if (0 != context.getParams().size()) {
          return false;
       }


       return true;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       // An exception from reversed is thrown directly out of resolve, because it happens before
       // CompletedStage.of runs; the other resolvers here report failures inside the returned
       // future instead.
       return CompletedStage.of(CollectionTemplateExtensions.reversed((List)context.getBase()));
    }
}
