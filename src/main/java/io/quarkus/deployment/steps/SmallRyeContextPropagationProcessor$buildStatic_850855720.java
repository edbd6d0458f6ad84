/*
 * Prepares static-init context propagation by giving
 * SmallRyeContextPropagationRecorder.configureStaticInit two single-element lists. The first list,
 * of thread context providers, holds a new ArcContextProvider. The second, of context manager
 * extensions, holds a new MutinyContextManagerExtension. deploy records the step name and
 * delegates to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.Collection;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        // Nine slots: 0 is the recorder, 1 to 4 the provider and its list, 5 to 8 the extension
        // and its list.
        Object[] __loadedData = new Object[9];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            __loadedData[3] = (new java.util.ArrayList<java.lang.Object>(1));
            __loadedData[1] = (new io.quarkus.arc.runtime.context.ArcContextProvider());
            __loadedData[2] = __loadedData[1];

            Object list = __loadedData[3];
            Object element = __loadedData[2];
            ((Collection<java.lang.Object>) list).add(element);
            __loadedData[4] = list;
            __loadedData[7] = (new java.util.ArrayList<java.lang.Object>(1));
            __loadedData[5] = (new io.smallrye.mutiny.context.MutinyContextManagerExtension());
            __loadedData[6] = __loadedData[5];

            // The locals list and element are reused for the second list; the first list is
            // already saved in slot 4, so overwriting them loses nothing.
            list = __loadedData[7];
            element = __loadedData[6];
            ((Collection<java.lang.Object>) list).add(element);
            __loadedData[8] = list;
            __loadedData[0] = new SmallRyeContextPropagationRecorder();
            Object providers = __loadedData[4];
            Object extensions = __loadedData[8];
            Object recorder = __loadedData[0];
            ((SmallRyeContextPropagationRecorder) recorder).configureStaticInit((java.util.List<org.eclipse.microprofile.context.spi.ThreadContextProvider>) providers, (java.util.List<org.eclipse.microprofile.context.spi.ContextManagerExtension>) extensions);
        }
    }

}
