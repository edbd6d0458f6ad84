/*
 * Runs at startup to call classLoaderHack on a new ReactiveStreamsOperatorsRecorder, after deploy
 * records the build step name on the context. The step reads nothing from the StartupContext and
 * stores nothing in it, so its only effect is whatever that call does.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.reactive.operators.runtime.ReactiveStreamsOperatorsRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957 implements StartupTask {

    public MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyReactiveStreamsOperatorsProcessor" + ".classLoadingHack");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[0] = new ReactiveStreamsOperatorsRecorder();
        Object recorder = obj[0];
        ((ReactiveStreamsOperatorsRecorder) recorder).classLoaderHack();
    }
}
