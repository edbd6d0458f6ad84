/*
 * Lets a template call format with exactly one argument on any value whose class implements
 * TemporalAccessor; appliesTo checks the base, the name and the argument count, and resolve
 * evaluates the argument asynchronously and passes the outcome to a callback.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.time.temporal.TemporalAccessor;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1
        implements ValueResolver {
    @Override
    public boolean appliesTo(EvalContext context) {
        Object  base$ = context.getBase();
        String  name$ = context.getName();
        // A null base is rejected here, before getClass could be called on it.
        if (base$ != null) {
            Class  targetClass$ = base$.getClass();
            if (!TemporalAccessor.class.isAssignableFrom(targetClass$)) {
                return false;
            }
            if(!name$.equals("format"))
                return false;
            java.util.List<Expression> params = context.getParams();
            // A format call with two or three arguments fails this check.
            if (1 != params.size())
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
        // The new future is handed only to this callback, which runs once the argument has been
        // evaluated, so resolve returns without waiting.
        params.stage.whenComplete(new TimeTemplateExtensionsExtensionValueResolverFormat20fff29d757fefef0946b2d3432680c31e8cb1e1FunctionClosure(base$,
                future$, params, context));
        return future$;
    }
    @Override
    public int getPriority() {return 5;}
}
