/*
 * On application shutdown, destroys the storage service, but only when kogito.persistence.type is
 * infinispan and the injected StorageService is an InfinispanStorageService. Any other storage
 * type, or another implementation, is left alone.
 */
package org.kie.kogito.persistence.infinispan.cache;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.persistence.api.StorageService;

import io.quarkus.runtime.ShutdownEvent;

@ApplicationScoped
public class InfinispanCacheShutdownObserver {

    @Inject
    StorageService cacheService;

    @Inject
    @ConfigProperty(name = "kogito.persistence.type")
    String storageType;

    public void stop(@Observes ShutdownEvent event) {
        // The literal is placed first so that a null storageType yields false instead of a
        // NullPointerException.
        if ("infinispan".equals(storageType) && cacheService instanceof InfinispanStorageService) {
            ((InfinispanStorageService) cacheService).destroy();
        }
    }
}
