/*
 * Lets templates read a Map entry by property name, for example headers.host with host as the key.
 * appliesTo admits any non-null Map base and any name, as long as there are no parameters. resolve
 * passes the map and name to MapTemplateExtensions.map and returns the result as a completed
 * stage.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.CompletedStage;
import io.quarkus.qute.EvalContext;
import io.quarkus.qute.ValueResolver;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CompletionStage;

public class MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c implements ValueResolver {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       context.getName();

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
       // ALLOW: [*]
       // --------------------------------------------------
       if (0 != ((Collection)context.getParams()).size()) {
          return false;
       }


       return true;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       // The name string serves as the key; resolve relies on appliesTo for the Map cast.
       return CompletedStage.of(MapTemplateExtensions.map((Map)context.getBase(), context.getName()));
    }
}
