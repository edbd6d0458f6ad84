/*
 * Describes the application-scoped data index storage service to the container. It lists three
 * bean types and builds the service by filling its cacheService field from one injected provider.
 * Callers get a lazily made client proxy rather than the instance. Equality and hashing depend
 * only on a fixed identifier string.
 */
package org.kie.kogito.index;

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

public class DataIndexStorageServiceImpl_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Holds the single proxy once it is built; the field is volatile so a proxy stored by one
     * thread is seen by others.
     */
    private volatile DataIndexStorageServiceImpl_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    private DataIndexStorageServiceImpl_ClientProxy proxy() {
        DataIndexStorageServiceImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DataIndexStorageServiceImpl_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public DataIndexStorageServiceImpl_Bean(Supplier supplier1) {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // The supplier is kept unwrapped and is asked for its provider only when create runs.
            this.injectProviderSupplier1 = supplier1;
            // The interface, Object and the implementation are all registered, so injection by any
            // of these types resolves to this bean; any class-loading failure leaves unchecked
            // through rethrow.
            HashSet<Class<?>> collection = new HashSet<Class<?>>();
            Class<?> cls = Class.forName("org.kie.kogito.index.DataIndexStorageService", true, classLoader);
            collection.add(cls);
            Class<?> cls2 = Class.forName("java.lang.Object", true, classLoader);
            collection.add(cls2);
            Class<?> cls3 = Class.forName("org.kie.kogito.index.DataIndexStorageServiceImpl", true, classLoader);
            collection.add(cls3);
            this.types = Collections.unmodifiableSet(collection);
        }
        catch (Throwable throwable) {
            throw DataIndexStorageServiceImpl_Bean.rethrow(throwable);
        }
    }

    /**
     * This string is what equals compares against other beans' identifiers.
     */
    public String getIdentifier() {
        return "7b13444b79509a086ec2d51b9bcd2ef686a1f0cd";
    }

    public Object get() {
        return this;
    }

    public DataIndexStorageServiceImpl create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider;
        CreationalContextImpl creationalContextImpl;
        // The outer catch passes everything on unchanged through rethrow, so the only wrapping is
        // the inner one for the field.
        try {
            DataIndexStorageServiceImpl dataIndexStorageServiceImpl = new DataIndexStorageServiceImpl();
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                // The child creational context is derived from the one passed in, so objects
                // created for cacheService belong to this instance's creation.
                creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
                dataIndexStorageServiceImpl.cacheService = (StorageService)injectableReferenceProvider.get((CreationalContext)creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                // A provider failure becomes a RuntimeException that names the field's type and
                // declaring class and keeps the original cause.
                throw new RuntimeException("Error injecting org.kie.kogito.persistence.api.StorageService org.kie.kogito.index.DataIndexStorageServiceImpl.cacheService", runtimeException);
            }
            return dataIndexStorageServiceImpl;
        }
        catch (Throwable throwable) {
            throw DataIndexStorageServiceImpl_Bean.rethrow(throwable);
        }
    }

    public DataIndexStorageServiceImpl get(CreationalContext creationalContext) {
        // Callers receive the proxy, never the raw instance; the underlying service is built by
        // create.
        DataIndexStorageServiceImpl_ClientProxy proxy = this.proxy();
        return proxy;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DataIndexStorageServiceImpl.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "7b13444b79509a086ec2d51b9bcd2ef686a1f0cd".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1247300818;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
