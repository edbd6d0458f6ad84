package org.kie.kogito.persistence.infinispan.cache;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.StorageService;

import static org.infinispan.query.remote.client.ProtobufMetadataManagerConstants.PROTOBUF_METADATA_CACHE_NAME;

@ApplicationScoped
public class ProtobufCacheService {

    @Inject
    StorageService storageService;

    public Storage<String, String> getProtobufCache() {
        return storageService.getCache(PROTOBUF_METADATA_CACHE_NAME);
    }
}
