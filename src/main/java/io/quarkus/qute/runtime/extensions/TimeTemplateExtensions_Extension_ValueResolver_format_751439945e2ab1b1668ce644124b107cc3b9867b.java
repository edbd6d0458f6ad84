/*
 * Lets a template call format with exactly three arguments on any value whose class implements
 * TemporalAccessor; appliesTo decides whether this resolver matches, and resolve evaluates the
 * three arguments asynchronously and passes them on to a callback.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.time.temporal.TemporalAccessor;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b
        implements ValueResolver {
    @Override
    public boolean appliesTo(EvalContext context) {
        Object  base$ = context.getBase();
        String  name$ = context.getName();
        // A null base makes appliesTo return false, so getClass is never called on null.
        if (base$ != null) {
            Class  targetClass$ = base$.getClass();
            if (!TemporalAccessor.class.isAssignableFrom(targetClass$)) {
                return false;
            }
            if(!name$.equals("format"))
                return false;
            java.util.List<Expression> params = context.getParams();
            // A format call with one or two arguments does not match here.
            if (3 != params.size())
                return false;
            return true;
        }
        return false;
    }
    @Override
    public CompletionStage<Object> resolve(EvalContext context) {
        Object  base$ = context.getBase();
        CompletableFuture<Object> future$ = new CompletableFuture<>();
        String  name$ = context.getName();
        EvaluatedParams params = EvaluatedParams.evaluate(context);
        // Only this callback receives the returned future, and it runs when the arguments finish
        // evaluating, even if that evaluation fails.
        params.stage.whenComplete(new TimeTemplateExtensionsExtensionValueResolverFormat751439945e2ab1b1668ce644124b107cc3b9867bFunctionClosure(base$,
                future$, params, context));
        return future$;
    }
    @Override
    public int getPriority() {return 5;}
}
