/*
 * Startup task that builds a set of thirteen ConfigValidationMetadata entries and passes it once
 * to ConfigRecorder.validateConfigProperties. Each entry gives a property name, its Java type
 * name, an empty list and a default value as a string. Two entries,
 * quarkus.http.proxy.enable-forwarded-prefix and kogito.persistence.type, have null defaults.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = new HashSet<ConfigValidationMetadata>();
        Set<ConfigValidationMetadata> properties = (Set<ConfigValidationMetadata>) o[1];
        // The type is the name of a Java type such as int, java.lang.String or java.lang.Boolean;
        // the default is always text, for example "60" for an int here.
        properties.add(new ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int", Collections.emptyList(), "60"));
        properties.add(new ConfigValidationMetadata("kogito.data-index.vertx-graphql.ui.path", "java.lang.String", Collections.emptyList(), "/graphiql"));
        properties.add(new ConfigValidationMetadata("mp.messaging.emitter.default-buffer-size", "int", Collections.emptyList(), "128"));
        properties.add(new ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle", "java.lang.String", Collections.emptyList(), "rootCause"));
        properties.add(new ConfigValidationMetadata("smallrye-messaging-strict-binding", "boolean", Collections.emptyList(), "false"));
        properties.add(new ConfigValidationMetadata("smallrye.messaging.emitter.default-buffer-size", "int", Collections.emptyList(), "128"));
        properties.add(new ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome", "java.lang.String", Collections.emptyList(), "UP"));
        properties.add(new ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean", Collections.emptyList(), "false"));
        // A null default, unlike the entries above, which all carry a value.
        properties.add(new ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean", Collections.emptyList(), null));
        properties.add(new ConfigValidationMetadata("kogito.persistence.type", "java.lang.String", Collections.emptyList(), null));
        // Boxed java.lang.Boolean is named here, while the entries with primitive types above use
        // boolean or int.
        properties.add(new ConfigValidationMetadata("kogito.protobuf.watch", "java.lang.Boolean", Collections.emptyList(), "false"));
        properties.add(new ConfigValidationMetadata("quarkus.oidc.enabled", "java.lang.Boolean", Collections.emptyList(), "false"));
        properties.add(new ConfigValidationMetadata("kogito.data-index.domain-indexing", "java.lang.Boolean", Collections.emptyList(), "true"));
        o[2] = properties;
        o[0] = new ConfigRecorder();
        ((ConfigRecorder) o[0]).validateConfigProperties((Set<ConfigValidationMetadata>) o[2]);
    }
}
