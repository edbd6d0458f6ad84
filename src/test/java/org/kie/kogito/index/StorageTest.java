/*
 * Starts the program, then connects its own Hot Rod client to check that the three index caches
 * exist and that the two Kogito protobuf schemas are registered without error entries, and finally
 * that readiness reports Infinispan as UP.
 */
package org.kie.kogito.index;

import java.util.Set;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.configuration.ConfigurationBuilder;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StorageTest {

    @Test
    void startCreatesTheCachesAndRegistersTheKogitoTypes() throws Exception {
        DataIndexProgram.start();
        RemoteCacheManager manager = new RemoteCacheManager(new ConfigurationBuilder().addServer().host("localhost").port(11222).build());
        try {
            assertTrue(manager.getCacheNames().containsAll(Set.of("processinstances", "usertaskinstances", "jobs")),
                    manager.getCacheNames().toString());
            // Registered schemas appear as keys of this metadata cache.
            Set<Object> protos = manager.getCache("___protobuf_metadata").keySet();
            assertTrue(protos.containsAll(Set.of("kogito-index.proto", "kogito-types.proto")), protos.toString());
            assertFalse(protos.stream().anyMatch(key -> key.toString().endsWith(".errors")), protos.toString());
        } finally {
            manager.stop();
        }
        String ready = DataIndexProgram.get("/q/health/ready").body();
        // (?s) lets .* span the line breaks of the pretty-printed health JSON.
        assertTrue(ready.matches("(?s).*\"name\": \"Infinispan\",\\s*\"status\": \"UP\".*"), ready);
    }
}
