/*
 * Wires up the JsonDataFormatMarshaller bean for the ArC container. The constructor stores the
 * supplier of the ObjectMapper provider and the types the bean is injectable as. create builds a
 * marshaller and sets its mapper field, with no init step after injection. get(CreationalContext)
 * returns one shared client proxy, and the real instance is built through create when that proxy
 * is first used.
 */
package org.kie.kogito.persistence.infinispan.cache;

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

public class JsonDataFormatMarshaller_Bean implements InjectableBean, Supplier {
    /**
     * Lists AbstractMarshaller and Marshaller as well as the class and Object, so injection points
     * typed by either marshaller type can match this bean.
     */
    private final Set types;
    private volatile JsonDataFormatMarshaller_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * Reads the volatile field once, builds the proxy only on first call and keeps it for later
     * calls.
     */
    private JsonDataFormatMarshaller_ClientProxy proxy() {
        JsonDataFormatMarshaller_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new JsonDataFormatMarshaller_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public JsonDataFormatMarshaller_Bean(Supplier mapperSupplier) {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // The supplier is kept as given; its provider is fetched again on each create.
            this.injectProviderSupplier1 = mapperSupplier;
            HashSet<Class<?>> beanTypes = new HashSet<Class<?>>();
            beanTypes.add(Class.forName("org.infinispan.commons.marshall.AbstractMarshaller", true, classLoader));
            beanTypes.add(Class.forName("org.infinispan.commons.marshall.Marshaller", true, classLoader));
            beanTypes.add(Class.forName("org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller", true, classLoader));
            beanTypes.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);
        }
        catch (Throwable throwable) {
            throw JsonDataFormatMarshaller_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "a85a66b2fd7956be36edef0219627251181a1ae0";
    }

    /**
     * Returns the bean itself so it can act as its own Supplier.
     */
    public Object get() {
        return this;
    }

    /**
     * The mapper is fetched through a child of the caller's context, so anything created for it is
     * released with the marshaller. A RuntimeException is wrapped with a message naming the mapper
     * field; other failures pass through rethrow unchanged.
     */
    public JsonDataFormatMarshaller create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider;
        CreationalContextImpl creationalContextImpl;
        try {
            JsonDataFormatMarshaller jsonDataFormatMarshaller = new JsonDataFormatMarshaller();
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                jsonDataFormatMarshaller.mapper = (ObjectMapper)injectableReferenceProvider.get(creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller.mapper", runtimeException);
            }
            return jsonDataFormatMarshaller;
        }
        catch (Throwable throwable) {
            throw JsonDataFormatMarshaller_Bean.rethrow(throwable);
        }
    }

    /**
     * Hands out the shared proxy rather than a new marshaller.
     */
    public JsonDataFormatMarshaller get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return JsonDataFormatMarshaller.class;
    }

    /**
     * Equality rests only on the identifier string, so any InjectableBean reporting the same
     * identifier equals this one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "a85a66b2fd7956be36edef0219627251181a1ae0".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 178063689;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
