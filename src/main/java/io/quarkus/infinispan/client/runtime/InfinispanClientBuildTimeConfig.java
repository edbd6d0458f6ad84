/*
 * Holds the near cache's maximum entry count under the infinispan-client config root, in a phase
 * where the value is fixed at build time and still readable at run time.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

@ConfigRoot(name = "infinispan-client", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class InfinispanClientBuildTimeConfig {

    /**
     * The maximum number of entries of the near cache.
     */
    @ConfigItem
    public int nearCacheMaxEntries;

    @Override
    public String toString() {
        // Renders only the one configured field, for logging or debugging.
        return "InfinispanClientBuildTimeConfig{" +
                "nearCacheMaxEntries=" + nearCacheMaxEntries +
                '}';
    }
}
