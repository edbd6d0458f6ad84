/*
 * Startup task that builds a one-element list holding the value stored under proxykey24 and passes
 * it to BlockingOperationRecorder.control. The value under that key must be stored before this
 * task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = new ArrayList<Object>(1);
        // The list is sized for one detector and filled with exactly one.
        Object detectors = o[1];
        ((Collection<Object>) detectors).add(context.getValue("proxykey24"));
        o[2] = detectors;
        o[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) o[0]).control((List) o[2]);
    }
}
