/*
 * Registers a fixed set of health UI paths with StaticResourcesRecorder at static init. deploy
 * records the step name on the context, then deploy_0 fills a HashSet, places it in slot 2 of a
 * three-slot array and passes it to the recorder's staticInit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        o[1] = new HashSet<>();
        Collection resources = (Collection) o[1];
        resources.add("/health-ui/index.html");
        resources.add("/health-ui/jquery.min.js");
        resources.add("/health-ui/settings.png");
        resources.add("/health-ui/logo.png");
        resources.add("/health-ui/favicon.ico");
        resources.add("/health-ui/style.css");
        resources.add("/health-ui/refresh.png");
        resources.add("/health-ui/healthui.js");
        resources.add("/health-ui/bootstrap.min.css");
        resources.add("/health-ui/bootstrap.min.js");
        // The directory path goes into the set as its own entry, separate from index.html.
        resources.add("/health-ui/");
        o[2] = resources;
        // The recorder is created only after the set is complete, so staticInit receives all
        // eleven paths.
        o[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) o[0]).staticInit((Set) o[2]);
    }
}
