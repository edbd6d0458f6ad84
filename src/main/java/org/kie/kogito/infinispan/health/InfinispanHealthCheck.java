/*
 * Health check for the Infinispan connection. It reports DOWN with an error message when no
 * RemoteCacheManager can be resolved, when the manager is not started, when pinging the protobuf
 * metadata cache fails, or when any exception occurs. It reports UP only after a successful ping
 * that completes within TIMEOUT_SECONDS.
 */
package org.kie.kogito.infinispan.health;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.Instance;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.HealthCheckResponseBuilder;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.impl.InternalRemoteCache;
import org.infinispan.client.hotrod.impl.operations.PingResponse;

import static org.infinispan.query.remote.client.ProtobufMetadataManagerConstants.PROTOBUF_METADATA_CACHE_NAME;

public class InfinispanHealthCheck implements HealthCheck {

    /**
     * This is the upper bound, in seconds, that call() waits for the ping. When it is exceeded,
     * get throws TimeoutException, and the catch block turns that into a DOWN response.
     */
    private static final long TIMEOUT_SECONDS = 5;

    private final Instance<RemoteCacheManager> cacheManagerInstance;

    public InfinispanHealthCheck(Instance<RemoteCacheManager> cacheManagerInstance) {
        this.cacheManagerInstance = cacheManagerInstance;
    }

    @Override
    public HealthCheckResponse call() {
        HealthCheckResponseBuilder builder = HealthCheckResponse.named("Infinispan");
        // An unresolvable or ambiguous instance is reported as DOWN here, before get() could
        // throw.
        if (!cacheManagerInstance.isResolvable()) {
            return builder.down().withData("error", "No RemoteCacheManager available").build();
        }
        try {
            RemoteCacheManager manager = cacheManagerInstance.get();
            if (!manager.isStarted()) {
                return builder.down().withData("error", "RemoteCacheManager stopped").build();
            }
            // The cache lookup runs asynchronously on the common pool, and the ping is then
            // chained on it. A failure or a failed cast in either stage surfaces from get as an
            // ExecutionException.
            PingResponse response = CompletableFuture
                    .supplyAsync(() -> (InternalRemoteCache<?, ?>) manager.getCache(PROTOBUF_METADATA_CACHE_NAME))
                    .thenCompose(InternalRemoteCache::ping)
                    .get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!response.isSuccess()) {
                return builder.down().withData("error", "Ping failed").build();
            }
            return builder.up().build();
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text null, so the response
            // still carries an error value.
            return builder.down().withData("error", String.valueOf(e.getMessage())).build();
        }
    }
}
