/*
 * Describes the ObjectMapperProducer component to the CDI container as an application-scoped bean,
 * reporting its bean types, scope, class and identifier. get(CreationalContext) hands out one
 * lazily built client proxy, while create constructs a new ObjectMapperProducer each time it is
 * called. Beans compare equal by identifier.
 */
package org.kie.kogito.index.json;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {

    /**
     * Filled once in the constructor with ObjectMapperProducer and Object, both loaded through the
     * thread context class loader, then wrapped as unmodifiable.
     */
    private final Set types;

    private volatile ObjectMapperProducer_ClientProxy proxy;

    private ObjectMapperProducer_ClientProxy proxy() {
        // Reads the volatile field once into a local; two threads racing on the first call may
        // each build a proxy, and the last write is kept.
        ObjectMapperProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ObjectMapperProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public ObjectMapperProducer_Bean() {
        try {    
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        HashSet typeSet = new HashSet();
        // Class.forName throws checked exceptions, which the catch passes through rethrow so the
        // constructor declares none.
        Class producerClass = Class.forName("org.kie.kogito.index.json.ObjectMapperProducer", true, classLoader);
        typeSet.add(producerClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        typeSet.add(objectClass);
        this.types = Collections.unmodifiableSet(typeSet);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "1de5f0ce0cd3220b93de4ee1b6c8670efffe29b2";
    }

    @Override
    public Object get() {
        // As a Supplier this yields the bean descriptor itself, not an ObjectMapperProducer.
        return this;
    }

    @Override
    public ObjectMapperProducer create(CreationalContext creationalContext) {
        return new ObjectMapperProducer();
    }

    @Override
    public ObjectMapperProducer get(CreationalContext creationalContext) {
        // The creational context is ignored here; every caller receives the same cached proxy.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, and the constant hashCode
        // stays consistent with that.
        if (o instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1460802992;
    }




    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
