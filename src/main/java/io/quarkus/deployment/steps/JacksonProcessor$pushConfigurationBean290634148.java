/*
 * Startup task that fills a JacksonBuildTimeConfig with fixed settings and stores the result of
 * JacksonRecorder.jacksonConfigSupport under proxykey63. The time zone comes from
 * ZoneIdSubstitution deserializing "UTC", and serialization inclusion is left empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.recording.substitutions.ZoneIdSubstitution;

import java.util.Optional;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[4] = new JacksonBuildTimeConfig();
        // ZoneIdSubstitution turns the stored text "UTC" back into a ZoneId.
        o[1] = ((ObjectSubstitution) new ZoneIdSubstitution()).deserialize("UTC");
        // ofNullable yields an empty Optional if deserialization returns null instead of failing.
        o[2] = Optional.ofNullable(o[1]);
        // An empty Optional means no serialization inclusion setting is given.
        o[3] = Optional.empty();
        JacksonBuildTimeConfig config = (JacksonBuildTimeConfig) o[4];
        // Unknown properties are tolerated, while empty beans fail and dates are not written as
        // timestamps.
        config.failOnUnknownProperties = false;
        config.failOnEmptyBeans = true;
        config.writeDatesAsTimestamps = false;
        config.acceptCaseInsensitiveEnums = false;
        config.timezone = (Optional) o[2];
        config.serializationInclusion = (Optional) o[3];
        o[5] = config;
        o[0] = new JacksonRecorder();
        context.putValue("proxykey63", ((JacksonRecorder) o[0]).jacksonConfigSupport((JacksonBuildTimeConfig) o[5]));
    }
}
