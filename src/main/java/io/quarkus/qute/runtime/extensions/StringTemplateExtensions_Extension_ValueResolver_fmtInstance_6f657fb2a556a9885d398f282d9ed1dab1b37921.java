/*
 * Resolves the template methods fmt and format on String values. appliesTo accepts only a non-null
 * String base whose name fully matches the pattern, and resolve waits for the parameters to be
 * evaluated before passing the name, the string and the varargs results to
 * StringTemplateExtensions.fmtInstance.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.ValueResolver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

public class StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921 implements ValueResolver {

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       if (base != null) {
          Class baseClass = base.getClass();

          // --------------------------------------------------
          // ALLOW: (java.lang.String)
          // --------------------------------------------------
          if (!String.class.isAssignableFrom(baseClass)) {
             return false;
          }
       } else {
          return false;
       }

       // --------------------------------------------------
       // ALLOW: [fmt|format]
       // --------------------------------------------------
       if (pattern.matcher(name).matches()) {
          return true;
       }
       
       return false;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       Object base = context.getBase();
       CompletableFuture future = new CompletableFuture();
       String name = context.getName();

       // (java.lang.String)
       EvaluatedParams ep = EvaluatedParams.evaluate(context);

       // The returned future finishes only in this callback, so a parameter failure or an
       // exception from fmtInstance completes it exceptionally rather than escaping.
       ep.stage.whenComplete(new BiConsumer()
       {
          public void accept(Object r, Object t)
          {
             try {
                if (t != null) {
                   future.completeExceptionally((Throwable)t);
                } else {
                   future.complete(StringTemplateExtensions.fmtInstance(name, (String)base, (Object[])ep.getVarargsResults(1, Object.class)));
                }
             } catch (Throwable ex) {
                future.completeExceptionally(ex);
             }
          }
       }
      );

      return future;
    }

    /**
     * Compiled once for each resolver instance and reused by every appliesTo call.
     */
    private final Pattern pattern = Pattern.compile("fmt|format");
}
