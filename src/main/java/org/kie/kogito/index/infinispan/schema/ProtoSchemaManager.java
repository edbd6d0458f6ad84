/*
 * Handles each SchemaRegisteredEvent that the acceptor approves by registering the proto schema in
 * Infinispan's protobuf metadata cache and checking whether Infinispan recorded errors for it. A
 * rejected schema is removed and an IllegalArgumentException is raised. For a schema tied to a
 * process, it then creates the process's domain cache from a configured template name or from the
 * bundled XML template, and records the process id to process type mapping in
 * DataIndexStorageService's process-id model cache.
 */
package org.kie.kogito.index.infinispan.schema;

import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.eclipse.microprofile.config.ConfigProvider;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.commons.configuration.XMLStringConfiguration;
import org.kie.kogito.index.DataIndexStorageService;
import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.schema.SchemaDescriptor;
import org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent;
import org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.quarkus.qute.Location;
import io.quarkus.qute.Template;

import static org.infinispan.query.remote.client.ProtobufMetadataManagerConstants.ERRORS_KEY_SUFFIX;

@ApplicationScoped
public class ProtoSchemaManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProtoSchemaManager.class);

    @Inject
    ProtoSchemaAcceptor schemaAcceptor;

    @Inject
    ProtobufCacheService protobufCacheService;

    @Inject
    RemoteCacheManager manager;

    @Inject
    DataIndexStorageService cacheManager;

    @Inject
    @Location("kogito-cache-default.xml")
    Template cacheTemplate;

    public void onSchemaRegisteredEvent(@Observes SchemaRegisteredEvent event) {
        if (!schemaAcceptor.accept(event.getSchemaType())) {
            return;
        }
        SchemaDescriptor schema = event.getSchemaDescriptor();
        Storage<String, String> protobufCache = protobufCacheService.getProtobufCache();
        // Putting the content registers the schema under its name; Infinispan reports problems by
        // storing an entry under the name plus ERRORS_KEY_SUFFIX, which the next line reads back.
        protobufCache.put(schema.getName(), schema.getSchemaContent());
        String errors = protobufCache.get(schema.getName() + ERRORS_KEY_SUFFIX);
        if (errors != null) {
            // The rejected schema is removed so it does not stay registered, then the exception
            // reaches whoever fired the event.
            protobufCache.remove(schema.getName());
            throw new IllegalArgumentException("Infinispan refused proto file " + schema.getName() + ": " + errors);
        }
        LOGGER.info("Registered proto file {} in Infinispan", schema.getName());
        // Schemas without a process id end here: registered, but with no domain cache and no model
        // mapping.
        if (schema.getProcessId() == null) {
            return;
        }
        String cacheName = cacheManager.getDomainModelCacheName(schema.getProcessId());
        // Read on each event; when set, its value is passed to getOrCreateCache as the name of a
        // template.
        Optional<String> template = ConfigProvider.getConfig().getOptionalValue("kogito.cache.domain.template", String.class);
        if (template.isPresent()) {
            // getOrCreateCache reuses an existing cache of that name, so a repeat event for the
            // same process does not create a second one.
            manager.administration().getOrCreateCache(cacheName, template.get());
        } else {
            // The Qute template is rendered with cache_name set to the domain cache name and
            // handed to Infinispan as an XML configuration.
            manager.administration().getOrCreateCache(cacheName, new XMLStringConfiguration(cacheTemplate.data("cache_name", cacheName).render()));
        }
        // Written only after the domain cache exists; a later event for the same process id
        // overwrites the stored type.
        cacheManager.getProcessIdModelCache().put(schema.getProcessId(), schema.getProcessType());
        LOGGER.info("Domain cache {} ready for process {} ({})", cacheName, schema.getProcessId(), schema.getProcessType());
    }
}
