/*
 * Lets a template call format with exactly two arguments on any value whose class implements
 * TemporalAccessor; appliesTo tests the base type, the name and the argument count, and resolve
 * evaluates the two arguments without blocking and passes them on to a callback.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.time.temporal.TemporalAccessor;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2
        implements ValueResolver {
    @Override
    public boolean appliesTo(EvalContext context) {
        Object  base$ = context.getBase();
        String  name$ = context.getName();
        // The null check comes first, because getClass would fail on a null base.
        if (base$ != null) {
            Class  targetClass$ = base$.getClass();
            if (!TemporalAccessor.class.isAssignableFrom(targetClass$)) {
                return false;
            }
            if(!name$.equals("format"))
                return false;
            java.util.List<Expression> params = context.getParams();
            // A format call with one or three arguments is rejected.
            if (2 != params.size())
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
        // The callback gets the base, the future, the evaluated arguments and the context, and it
        // fires once the arguments finish evaluating; resolve returns the future right away.
        params.stage.whenComplete(new TimeTemplateExtensionsExtensionValueResolverFormat9d2fa65ff1dc33288b60815fc775a809a8f911d2FunctionClosure(base$,
                future$, params, context));
        return future$;
    }
    @Override
    public int getPriority() {return 5;}
}
