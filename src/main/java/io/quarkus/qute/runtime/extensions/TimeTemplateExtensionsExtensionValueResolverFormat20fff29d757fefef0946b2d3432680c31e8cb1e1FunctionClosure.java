/*
 * Callback run once the single argument of a format(pattern) call on a TemporalAccessor base has
 * been evaluated. It passes on an evaluation error, and answers not-found if the argument is not a
 * String. Otherwise it completes the future with TimeTemplateExtensions.format(base, pattern). Any
 * exception from the check or the formatting also completes the future exceptionally.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.time.temporal.TemporalAccessor;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class TimeTemplateExtensionsExtensionValueResolverFormat20fff29d757fefef0946b2d3432680c31e8cb1e1FunctionClosure implements BiConsumer {
    /**
     * Object the method was invoked on; it is cast to TemporalAccessor only when the call is made.
     */
    private final Object base$;
    private final CompletableFuture future$;
    private final EvaluatedParams params;
    private final EvalContext context;
    public TimeTemplateExtensionsExtensionValueResolverFormat20fff29d757fefef0946b2d3432680c31e8cb1e1FunctionClosure(Object base$, CompletableFuture future$, EvaluatedParams params, EvalContext context) {
        this.base$ = base$;
        this.future$ = future$;
        this.params = params;
        this.context = context;
    }
    @Override
    public void accept(Object _ignored, Object throwable$) { 
        if (throwable$ != null) { future$.completeExceptionally((Throwable) throwable$); return;} 
        try {
            if (!params.parameterTypesMatch(false, new Class<?>[] { java.lang.String.class}) ) {
                future$.complete(Results.NotFound.from(context));
                return;
            }
            // A base that is not a TemporalAccessor throws ClassCastException here, which the
            // catch turns into exceptional completion.
            future$.complete(TimeTemplateExtensions.format((TemporalAccessor) base$, (String) params.getResult(0)));
        } catch(Throwable t$) {
            future$.completeExceptionally(t$);
        }
    }
}
