/*
 * Describes the ProtostreamProducer bean to the Quarkus container: types Object and
 * ProtostreamProducer, application scope and an identifier-based identity. create makes a new
 * ProtostreamProducer and injects an ObjectMapper into its mapper field from the supplied
 * provider; unlike the startup bean, no init step follows. get hands out one lazily built client
 * proxy. The producer-method beans in this package cast what their provider returns to
 * ClientProxy, which matches what get here returns.
 */
package org.kie.kogito.index.infinispan.protostream;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ProtostreamProducer_Bean implements InjectableBean, Supplier {

    /**
     * Fixed, unmodifiable set of the two bean types, built in the constructor.
     */
    private final Set types;

    /**
     * Lazily set by proxy(); volatile so the stored proxy is visible to all threads once written.
     */
    private volatile ProtostreamProducer_ClientProxy proxy;

    /**
     * A race can build two proxies, and the last write wins; both wrap this bean, so callers
     * behave alike.
     */
    private ProtostreamProducer_ClientProxy proxy() {

        ProtostreamProducer_ClientProxy clientProxy = proxy;
        if (clientProxy == null) {
            clientProxy = new ProtostreamProducer_ClientProxy(this);
            proxy = clientProxy;
        }
        return clientProxy;
    }

    /**
     * The mapper's provider is fetched afresh from this supplier on each create call.
     */
    private final Supplier injectProviderSupplier;

    public ProtostreamProducer_Bean(Supplier provider) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = provider;
            Set _types = new HashSet();
            // Loading goes through the thread's context class loader, and failures are rethrown
            // unchanged by the catch below.
            _types.add(Class.forName("java.lang.Object", true, classLoader));
            _types.add(Class.forName("org.kie.kogito.index.infinispan.protostream.ProtostreamProducer", true, classLoader));
            types = Collections.unmodifiableSet(_types);
            return;
        } catch (java.lang.Throwable ctorThrowable) {
            throw sneakyThrow(ctorThrowable);
        }
    }

    public java.lang.String getIdentifier() {
        return "7a9f281a2896aaab84ee1cb4047679bfd0bc6432";
    }

    public java.lang.Object get() {
        return this;
    }

    public ProtostreamProducer create(CreationalContext creationalContext) {
        try {
            ProtostreamProducer instance = new ProtostreamProducer();
            try {
                // The injected ObjectMapper is obtained with a child creational context of the
                // caller's, so it is tied to the instance being built.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
                instance.mapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (java.lang.RuntimeException e) {
                throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper org.kie.kogito.index.infinispan.protostream.ProtostreamProducer.mapper", e);
            }
            return instance;
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public org.kie.kogito.index.infinispan.protostream.ProtostreamProducer get(javax.enterprise.context.spi.CreationalContext ctx) {
        // Ignores the context and returns the shared proxy, never a raw ProtostreamProducer.
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean with the same identifier
     * matches.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    InjectableBean other = (InjectableBean) obj;
                    return getIdentifier().equals(other.getIdentifier());
                }
                return false;
            }
            return false;
        }
    }

    public int hashCode() {
        return -144886972;
    }

    public java.lang.Class getBeanClass() {
        return ProtostreamProducer.class;
    }

    /**
     * Rethrows the given throwable unchanged; the erased cast lets checked exceptions pass without
     * a throws clause.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
