/*
 * Handles the time namespace, where only format is recognised and the branch is chosen by argument
 * count: 3, 4 or 2. Each branch starts evaluating all arguments, attaches a callback object that
 * runs the type check and the call once evaluation ends, and returns the pending future straight
 * away. Any other name or count answers not-found.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Expression;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5
        implements NamespaceResolver {
    @Override
    public String getNamespace() {return "time";}
    @Override
    public CompletionStage<Object> resolve(EvalContext context) {
        String  name$ = context.getName();
        java.util.List<Expression> params = context.getParams();
        // Example: time:format(now, 'd MMM', locale) has three parameters and goes to the callback
        // expecting an Object, a String and a Locale.
        if ("format".equals(name$) && 3 == params.size()) {
            CompletableFuture<Object> future$ = new CompletableFuture<>();
            EvaluatedParams evaluatedParams = EvaluatedParams.evaluate(context);
            // Only the callback completes future$.
            evaluatedParams.stage.whenComplete(new TimeTemplateExtensionsNamespaceExtensionValueResolver714eea0f4c980736bde0065fe73f573487f08e3a5FunctionClosure(future$,
                    evaluatedParams, context));
            return future$;
        }
        if ("format".equals(name$) && 4 == params.size()) {
            CompletableFuture<Object> future$ = new CompletableFuture<>();
            EvaluatedParams evaluatedParams = EvaluatedParams.evaluate(context);
            evaluatedParams.stage.whenComplete(new TimeTemplateExtensionsNamespaceExtensionValueResolver714eea0f4c980736bde0065fe73f573487f08e3a5FunctionClosure2(future$,
                    evaluatedParams, context));
            return future$;
        }
        if ("format".equals(name$) && 2 == params.size()) {
            CompletableFuture<Object> future$ = new CompletableFuture<>();
            EvaluatedParams evaluatedParams = EvaluatedParams.evaluate(context);
            evaluatedParams.stage.whenComplete(new TimeTemplateExtensionsNamespaceExtensionValueResolver714eea0f4c980736bde0065fe73f573487f08e3a5FunctionClosure3(future$,
                    evaluatedParams, context));
            return future$;
        }
        // Reached by, for example, time:format(x) with one argument, or by any name other than
        // format.
        return Results.notFound(context);
    }
    @Override
    public int getPriority() {return 5;}
}
