/*
 * Resolves config:name in the config namespace. With no parameters, the whole name goes to
 * ConfigTemplateExtensions.getConfigProperty and the result comes back as a completed stage. Any
 * call with parameters yields not-found.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.CompletedStage;
import io.quarkus.qute.EvalContext;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.Results;

import java.util.Collection;
import java.util.concurrent.CompletionStage;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5 implements NamespaceResolver {

    @Override
    public String getNamespace() {
      return "config";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       String name = context.getName();
       int parmSize = ((Collection)context.getParams()).size();
       
       if (0 == parmSize) {
          return CompletedStage.of(ConfigTemplateExtensions.getConfigProperty(name));
       }
       
       // Not-found leaves the expression to another resolver for the same namespace, such as the
       // one for property(...).
       return Results.notFound(context);
    }
}
