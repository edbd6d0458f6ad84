/*
 * Startup task that calls NettyRecorder.eagerlyInitChannelId on a new recorder, under the
 * NettyProcessor.eagerlyInitClass step name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass_1832577802 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NettyProcessor.eagerlyInitClass");
        // One array slot is enough, since only the recorder is kept.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new NettyRecorder();
        ((NettyRecorder) o[0]).eagerlyInitChannelId();
    }
}
