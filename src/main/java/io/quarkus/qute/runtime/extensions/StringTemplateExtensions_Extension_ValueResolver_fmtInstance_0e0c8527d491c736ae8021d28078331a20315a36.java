/*
 * Lets a template call fmt or format on a String value, with a Locale first and any further
 * arguments after it. appliesTo checks for a non-null String base, a name fully matching the
 * shared pattern and at least one parameter. resolve evaluates all the arguments, then checks
 * their types against Locale followed by Object varargs; on a mismatch the future completes with
 * NotFound. Otherwise it calls StringTemplateExtensions.fmtInstance with the alias actually used,
 * the base string, the locale and the remaining arguments.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;
import io.quarkus.qute.ValueResolver;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

public class StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36 implements ValueResolver {

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
       Object base = context.getBase();
       String name = context.getName();

       // Without this null check, base.getClass would throw for a null value.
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
          // Only the count is checked here: s.fmt(locale) with the locale alone passes, and
          // whether argument 0 is really a Locale is checked in resolve.
          if (1 <= context.getParams().size()) {
             return true;
          } else {
             return false;
          }
       }
       
       // Reached when the name does not match the pattern.
       return false;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
       Object base = context.getBase();
       CompletableFuture future = new CompletableFuture();
       // The name is kept, unlike in the single-method resolvers, because fmtInstance receives
       // whichever of the two aliases was used.
       String name = context.getName();

       // (java.lang.String)
       EvaluatedParams ep = EvaluatedParams.evaluate(context);

       ep.stage.whenComplete(new BiConsumer()
       {
          public void accept(Object r, Object t)
          {
             try {
                if (t != null) {
                   future.completeExceptionally((Throwable)t);
                } else if (!ep.parameterTypesMatch(true, new Class[] { Locale.class, Object[].class })) {
                   future.complete(Results.NotFound.from(context));
                } else {
                   // The locale is argument 0, and any remaining arguments are gathered by
                   // getVarargsResults into an Object array.
                   future.complete(StringTemplateExtensions.fmtInstance(name, (String)base, (Locale)ep.getResult(0), (Object[])ep.getVarargsResults(2, Object.class)));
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
     * The pattern is compiled once per resolver instance and reused by every appliesTo call.
     */
    private final Pattern pattern = Pattern.compile("fmt|format");
}
