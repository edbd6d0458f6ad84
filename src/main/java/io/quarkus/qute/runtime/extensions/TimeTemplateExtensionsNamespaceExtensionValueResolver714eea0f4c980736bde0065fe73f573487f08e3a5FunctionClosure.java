/*
 * Callback for the three-argument time:format(value, pattern, locale) call in the time namespace,
 * run once all arguments have been evaluated. It passes on an evaluation error, answers not-found
 * unless the arguments are an Object, a String and a Locale in that order, and otherwise completes
 * the future with TimeTemplateExtensions.format(value, pattern, locale).
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class TimeTemplateExtensionsNamespaceExtensionValueResolver714eea0f4c980736bde0065fe73f573487f08e3a5FunctionClosure implements BiConsumer {
    private final CompletableFuture future$;
    private final EvaluatedParams params;
    private final EvalContext context;
    public TimeTemplateExtensionsNamespaceExtensionValueResolver714eea0f4c980736bde0065fe73f573487f08e3a5FunctionClosure(CompletableFuture future$, EvaluatedParams params, EvalContext context) {
        this.future$ = future$;
        this.params = params;
        this.context = context;
    }
    @Override
    public void accept(Object _ignored, Object throwable$) { 
        if (throwable$ != null) { future$.completeExceptionally((Throwable) throwable$); return;} 
        try {
            // The first argument accepts any Object and is passed on as is; only the pattern and
            // the locale types are checked.
            if (!params.parameterTypesMatch(false, new Class<?>[] { java.lang.Object.class, java.lang.String.class, java.util.Locale.class}) ) {
                future$.complete(Results.NotFound.from(context));
                return;
            }
            future$.complete(TimeTemplateExtensions.format(params.getResult(0), (String) params.getResult(1), (Locale) params.getResult(2)));
        } catch(Throwable t$) {
            // Exceptions from format end up here rather than escaping the callback.
            future$.completeExceptionally(t$);
        }
    }
}
