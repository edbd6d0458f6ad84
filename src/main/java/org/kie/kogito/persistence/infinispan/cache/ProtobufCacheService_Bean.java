/*
 * Wires up the ProtobufCacheService bean for the ArC container. The constructor stores the
 * supplier for the StorageService provider and the two types the bean is injectable as. create
 * builds the service and sets its storageService field. get(CreationalContext) returns one shared
 * client proxy, and the instance is built through create when that proxy first needs it.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.persistence.api.StorageService;

public class ProtobufCacheService_Bean implements InjectableBean, Supplier {
    /**
     * Only ProtobufCacheService and Object are listed, so this bean is not offered to
     * StorageService injection points.
     */
    private final Set types;
    private volatile ProtobufCacheService_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * Reads the volatile field once, creates the proxy only on first call and stores it for reuse.
     */
    private ProtobufCacheService_ClientProxy proxy() {
        ProtobufCacheService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ProtobufCacheService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public ProtobufCacheService_Bean(Supplier storageServiceSupplier) {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = storageServiceSupplier;
            HashSet<Class<?>> beanTypes = new HashSet<Class<?>>();
            beanTypes.add(Class.forName("java.lang.Object", true, classLoader));
            beanTypes.add(Class.forName("org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService", true, classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);
        }
        catch (Throwable throwable) {
            throw ProtobufCacheService_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "d71b32a81beb166304cc3e4c708e2b44297e559d";
    }

    public Object get() {
        return this;
    }

    /**
     * The StorageService is obtained through a child of the caller's context, so any dependent
     * object created for it is released with this service. A RuntimeException is wrapped with a
     * message naming the storageService field, and no init step follows injection.
     */
    public ProtobufCacheService create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider;
        CreationalContextImpl creationalContextImpl;
        try {
            ProtobufCacheService protobufCacheService = new ProtobufCacheService();
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                protobufCacheService.storageService = (StorageService)injectableReferenceProvider.get(creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.kie.kogito.persistence.api.StorageService org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService.storageService", runtimeException);
            }
            return protobufCacheService;
        }
        catch (Throwable throwable) {
            throw ProtobufCacheService_Bean.rethrow(throwable);
        }
    }

    /**
     * Returns the shared proxy, not a new instance.
     */
    public ProtobufCacheService get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ProtobufCacheService.class;
    }

    /**
     * Equality depends only on the identifier string; hashCode is a fixed constant for this bean.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "d71b32a81beb166304cc3e4c708e2b44297e559d".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -2142933339;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
