/*
 * Runs at startup to create one empty GenericTypeMapping and hand it to a new
 * JaxrsClientReactiveRecorder through setGenericTypeMapping. deploy records the build step name on
 * the context, then deploy_0 builds both objects in a scratch array and puts nothing into the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.jboss.resteasy.reactive.common.core.GenericTypeMapping;

public class JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560 implements StartupTask {

    public JaxrsClientReactiveProcessor$registerInvocationCallbacks_765181560() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor" + ".registerInvocationCallbacks");
        // Three slots match indices 0 to 2 written by deploy_0; a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[1] = new GenericTypeMapping();
        obj[2] = obj[1];
        obj[0] = new JaxrsClientReactiveRecorder();
        Object genericTypeMapping = obj[2];
        ((JaxrsClientReactiveRecorder) obj[0]).setGenericTypeMapping((GenericTypeMapping) genericTypeMapping);
    }
}
