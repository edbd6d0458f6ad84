/*
 * Lets templates read a List element by a numeric property name, such as items.2. appliesTo admits
 * only a non-null List base, a name of one to ten digits and no parameters. resolve then passes
 * the list and the raw name string to CollectionTemplateExtensions.getByIndex and wraps the result
 * in an already completed stage.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.CompletedStage;
import io.quarkus.qute.EvalContext;
import io.quarkus.qute.ValueResolver;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.regex.Pattern;

public class CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2 implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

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
       // ALLOW: [\d{1,10}]
       // --------------------------------------------------
       if (!pattern.matcher(name).matches()) {
          return false;
       }

       // A call with arguments, like items.2(x), is not handled here.
       if (0 != ((Collection)context.getParams()).size()) {
          return false;
       }


       return true;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       // resolve relies on appliesTo having already checked the base type; the name is passed as
       // text, not parsed here.
       return CompletedStage.of(CollectionTemplateExtensions.getByIndex((List)context.getBase(), context.getName()));
    }

    /**
     * Compiled once per resolver instance; field initializers run at construction, before any
     * appliesTo call.
     */
    private final Pattern pattern = Pattern.compile("\\d{1,10}");
}
