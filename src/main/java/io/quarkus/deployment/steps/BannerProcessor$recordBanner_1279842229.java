/*
 * Startup task that builds the banner supplier from the fixed banner text and the runtime banner
 * config, and stores it in the startup context under proxykey44 for later tasks to fetch.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        // Slot 1 holds the config and slot 0 the recorder; deploy sizes the array at 2 to fit
        // both.
        o[1] = Config.BannerRuntimeConfig;
        o[0] = new BannerRecorder();
        context.putValue("proxykey44", ((BannerRecorder) o[0]).provideBannerSupplier(
                "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n",
                (BannerRuntimeConfig) o[1]));
    }
}
