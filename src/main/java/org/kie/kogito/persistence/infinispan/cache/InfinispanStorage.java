/*
 * Wraps a Hot Rod remote cache as key-value storage whose JSON values can carry a root type tag.
 * Jackson ObjectNode values written through put are stored as a copy that holds a _type field.
 * Reads through get and remove, query results and listener callbacks all pass through strip, which
 * drops that field before callers see the value. Listeners are attached lazily: the first consumer
 * added of any kind installs one CacheObjectListener on the remote cache, and all later consumers
 * share it.
 */
package org.kie.kogito.persistence.infinispan.cache;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.annotation.ClientCacheEntryCreated;
import org.infinispan.client.hotrod.annotation.ClientCacheEntryModified;
import org.infinispan.client.hotrod.annotation.ClientCacheEntryRemoved;
import org.infinispan.client.hotrod.annotation.ClientListener;
import org.infinispan.client.hotrod.event.ClientCacheEntryCreatedEvent;
import org.infinispan.client.hotrod.event.ClientCacheEntryModifiedEvent;
import org.infinispan.client.hotrod.event.ClientCacheEntryRemovedEvent;
import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.query.Query;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class InfinispanStorage<V> implements Storage<String, V> {

    /**
     * Name of the JSON field that put writes with the root type and strip removes.
     */
    static final String TYPE_FIELD = "_type";

    private final RemoteCache<String, V> delegate;
    private final Class<V> type;
    /**
     * Null when the storage was made without a root type, which turns off tagging in put.
     */
    private final String rootType;
    /**
     * Null unless query results may arrive as JSON strings; fromQueryResult only unmarshals when
     * this is set.
     */
    private final JsonDataFormatMarshaller marshaller;
    /**
     * Created on first use by listener() and stays null while no consumer has been added.
     */
    private CacheObjectListener listener;

    public InfinispanStorage(RemoteCache<String, V> delegate, Class<V> type, String rootType, JsonDataFormatMarshaller marshaller) {
        this.delegate = delegate;
        this.type = type;
        this.rootType = rootType;
        this.marshaller = marshaller;
    }

    @Override
    public void addObjectCreatedListener(Consumer<V> consumer) {
        listener().created.add(consumer);
    }

    @Override
    public void addObjectUpdatedListener(Consumer<V> consumer) {
        listener().updated.add(consumer);
    }

    @Override
    public void addObjectRemovedListener(Consumer<String> consumer) {
        listener().removed.add(consumer);
    }

    @Override
    public Query<V> query() {
        // Query results are mapped through fromQueryResult, so they are unmarshalled and stripped
        // just like the results of get.
        return new InfinispanQuery<>(delegate, rootType, this::fromQueryResult);
    }

    @Override
    public V get(String key) {
        // strip edits the returned node in place, removing the _type tag.
        return strip(delegate.get(key));
    }

    @Override
    public V put(String key, V value) {
        // Only JSON object values are tagged, and only when a root type is known; anything else is
        // stored as given.
        if (value instanceof ObjectNode && rootType != null) {
            // A fresh node is built so the caller's node is not changed: _type goes in first, then
            // every caller field is copied, so a caller field also named _type would replace the
            // tag.
            ObjectNode node = ((ObjectNode) value).objectNode();
            node.put(TYPE_FIELD, rootType);
            node.setAll((ObjectNode) value);
            delegate.put(key, (V) node);
            // Returns the value passed in, not the value previously stored under the key.
            return value;
        }
        return delegate.put(key, value);
    }

    @Override
    public V remove(String key) {
        return strip(delegate.remove(key));
    }

    @Override
    public boolean containsKey(String key) {
        return delegate.containsKey(key);
    }

    @Override
    public String getRootType() {
        return rootType;
    }

    /**
     * Synchronized so that concurrent first registrations create and attach only one listener; a
     * second attached listener would deliver every event twice.
     */
    private synchronized CacheObjectListener listener() {
        if (listener == null) {
            listener = new CacheObjectListener();
            delegate.addClientListener(listener);
        }
        return listener;
    }

    private V strip(V value) {
        if (value instanceof ObjectNode) {
            ((ObjectNode) value).remove(TYPE_FIELD);
        }
        return value;
    }

    private V fromQueryResult(Object result) {
        // With a marshaller, string results are treated as JSON text, encoded as UTF-8 bytes,
        // unmarshalled, cast to the storage type and stripped of the tag.
        if (result instanceof String && marshaller != null) {
            try {
                return strip(type.cast(marshaller.objectFromByteBuffer(((String) result).getBytes(StandardCharsets.UTF_8))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Other results are cast as they are; a result of the wrong class fails with
        // ClassCastException.
        return type.cast(result);
    }

    @ClientListener
    public class CacheObjectListener {

        /**
         * Copy-on-write lists let consumers be added while an event is being dispatched without
         * disturbing that iteration.
         */
        final List<Consumer<V>> created = new CopyOnWriteArrayList<>();
        final List<Consumer<V>> updated = new CopyOnWriteArrayList<>();
        final List<Consumer<String>> removed = new CopyOnWriteArrayList<>();

        @ClientCacheEntryCreated
        public void onCreated(ClientCacheEntryCreatedEvent<String> event) {
            notify(event.getKey(), created);
        }

        @ClientCacheEntryModified
        public void onModified(ClientCacheEntryModifiedEvent<String> event) {
            notify(event.getKey(), updated);
        }

        @ClientCacheEntryRemoved
        public void onRemoved(ClientCacheEntryRemovedEvent<String> event) {
            // Removal consumers get only the key, since the value is no longer in the cache.
            removed.forEach(c -> c.accept(event.getKey()));
        }

        /**
         * Events carry only the key, so the value is fetched asynchronously. Nothing is fetched
         * when no consumer is registered, and no consumer is called if the entry is already gone
         * (null). Every consumer receives the same stripped object.
         */
        private void notify(String key, List<Consumer<V>> consumers) {
            if (!consumers.isEmpty()) {
                delegate.getAsync(key).thenAccept(value -> {
                    if (value != null) {
                        V object = strip(value);
                        consumers.forEach(c -> c.accept(object));
                    }
                });
            }
        }
    }
}
