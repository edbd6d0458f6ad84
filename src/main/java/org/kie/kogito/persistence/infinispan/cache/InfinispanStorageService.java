/*
 * Hands out storages backed by Hot Rod remote caches and creates each named cache on the server
 * the first time it is requested. The JSON marshaller is registered with the cache manager after
 * injection. getCache then chooses plain or JSON-format access from the value type and wraps the
 * cache in an InfinispanStorage. On shutdown the manager is stopped if it is running.
 */
package org.kie.kogito.persistence.infinispan.cache;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.DataFormat;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.commons.configuration.XMLStringConfiguration;
import org.infinispan.commons.dataconversion.MediaType;
import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.StorageService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.node.ObjectNode;

@ApplicationScoped
public class InfinispanStorageService implements StorageService {

    private static final Logger LOGGER = LoggerFactory.getLogger(InfinispanStorageService.class);

    /**
     * Fallback configuration used when no template name is set; %s is replaced by the cache name,
     * giving a local cache with protostream encoding.
     */
    private static final String CACHE_CONFIG = "<local-cache name=\"%s\"><encoding media-type=\"application/x-protostream\"/></local-cache>";

    @Inject
    @ConfigProperty(name = "kogito.cache.domain.template")
    Optional<String> cacheTemplateName;

    @Inject
    RemoteCacheManager manager;

    @Inject
    JsonDataFormatMarshaller marshaller;

    /**
     * Names already obtained through this service, so later calls skip asking the server for its
     * list of cache names.
     */
    private final Set<String> knownCaches = ConcurrentHashMap.newKeySet();

    @PostConstruct
    public void init() {
        manager.getMarshallerRegistry().registerMarshaller(marshaller);
    }

    @Override
    public Storage<String, String> getCache(String name) {
        // Plain string storage: with no root type and no marshaller, put stores values untouched
        // and query results are cast directly.
        return new InfinispanStorage<>(getOrCreateCache(name), String.class, null, null);
    }

    @Override
    public <T> Storage<String, T> getCache(String name, Class<T> type) {
        // Uses the class name as root type; for example, a type of ObjectNode gives
        // com.fasterxml.jackson.databind.node.ObjectNode.
        return getCache(name, type, type.getName());
    }

    @Override
    public <T> Storage<String, T> getCache(String name, Class<T> type, String rootType) {
        RemoteCache<String, T> cache = getOrCreateCache(name);
        if (ObjectNode.class.isAssignableFrom(type)) {
            // ObjectNode values are exchanged with the server as JSON, and the marshaller is
            // passed on so that string query results can be turned back into nodes.
            cache = cache.withDataFormat(DataFormat.builder().valueType(MediaType.APPLICATION_JSON).build());
            return new InfinispanStorage<>(cache, type, rootType, marshaller);
        }
        return new InfinispanStorage<>(cache, type, rootType, null);
    }

    public RemoteCache createCache(String name) {
        LOGGER.info("Creating cache {}", name);
        if (cacheTemplateName.isPresent()) {
            // A configured template takes precedence over the built-in local cache XML.
            return manager.administration().getOrCreateCache(name, cacheTemplateName.get());
        }
        return manager.administration().getOrCreateCache(name, new XMLStringConfiguration(String.format(CACHE_CONFIG, name)));
    }

    public RemoteCache getOrCreateCache(String name) {
        // A name that is already known or listed by the server is fetched; any other name is
        // created. In both cases the name is then recorded as known.
        RemoteCache cache = knownCaches.contains(name) || manager.getCacheNames().contains(name) ? manager.getCache(name) : createCache(name);
        knownCaches.add(name);
        return cache;
    }

    @PreDestroy
    public void destroy() {
        // Only a started manager is stopped, so shutdown does nothing when it never started or was
        // stopped already.
        if (manager.isStarted()) {
            LOGGER.info("Stopping the Infinispan cache manager");
            manager.stop();
        }
    }
}
