/*
 * Callback run once both arguments of a format(pattern, locale) call on a TemporalAccessor base
 * have been evaluated. An evaluation error is passed on. If the arguments are not a String
 * followed by a Locale, the future completes with NotFound. Otherwise it completes with
 * TimeTemplateExtensions.format(base, pattern, locale), and exceptions from that call complete it
 * exceptionally.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.time.temporal.TemporalAccessor;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class TimeTemplateExtensionsExtensionValueResolverFormat9d2fa65ff1dc33288b60815fc775a809a8f911d2FunctionClosure implements BiConsumer {
    /**
     * Object the method was invoked on, cast only when format is called.
     */
    private final Object base$;
    private final CompletableFuture future$;
    private final EvaluatedParams params;
    private final EvalContext context;
    public TimeTemplateExtensionsExtensionValueResolverFormat9d2fa65ff1dc33288b60815fc775a809a8f911d2FunctionClosure(Object base$, CompletableFuture future$, EvaluatedParams params, EvalContext context) {
        this.base$ = base$;
        this.future$ = future$;
        this.params = params;
        this.context = context;
    }
    @Override
    public void accept(Object _ignored, Object throwable$) { 
        if (throwable$ != null) { future$.completeExceptionally((Throwable) throwable$); return;} 
        try {
            // Both types must match in order, so a Locale given first answers not-found.
            if (!params.parameterTypesMatch(false, new Class<?>[] { java.lang.String.class, java.util.Locale.class}) ) {
                future$.complete(Results.NotFound.from(context));
                return;
            }
            // A base that is not a TemporalAccessor raises ClassCastException here, caught below.
            future$.complete(TimeTemplateExtensions.format((TemporalAccessor) base$, (String) params.getResult(0), (Locale) params.getResult(1)));
        } catch(Throwable t$) {
            future$.completeExceptionally(t$);
        }
    }
}
