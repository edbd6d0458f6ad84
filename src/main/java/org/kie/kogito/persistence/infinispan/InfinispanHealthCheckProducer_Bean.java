/*
 * Describes InfinispanHealthCheckProducer to the Quarkus ArC container as an application-scoped
 * bean whose only types are the producer class and Object. The constructor loads those types once
 * through the thread context class loader. create builds a bare instance, while
 * get(CreationalContext) hands out one shared client proxy that resolves the real instance through
 * the application context. Equality rests on the fixed identifier string alone.
 */
package org.kie.kogito.persistence.infinispan;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * ApplicationScoped bean for {@link InfinispanHealthCheckProducer}, handed out through
 * {@link InfinispanHealthCheckProducer_ClientProxy}.
 */
public class InfinispanHealthCheckProducer_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable set built in the constructor and returned by getTypes on every call.
     */
    private final Set types;
    /**
     * Volatile, so a proxy written by one thread is seen fully constructed by any thread that
     * later reads it.
     */
    private volatile InfinispanHealthCheckProducer_ClientProxy proxy;
    @Override
    public String getIdentifier() {
        return "6fce68014b4cb0159b82c328e2a63d79e9cd2d1b";
    }

    public InfinispanHealthCheckProducer_Bean() {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            HashSet beanTypes = new HashSet();
            // Class.forName with true initializes the class. A missing class fails here and leaves
            // the constructor unwrapped via rethrow.
            Class clazz = Class.forName("org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer", true, cl);
            beanTypes.add(clazz);
            clazz = Class.forName("java.lang.Object", true, cl);
            beanTypes.add(clazz);
            this.types = Collections.unmodifiableSet(beanTypes);

        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }
    @Override
    public Object get() {
        // Supplier view returns this descriptor itself, which can serve as a declaring bean when
        // passed as a provider supplier.
        return this;
    }
    @Override
    public Class getBeanClass() {
        return InfinispanHealthCheckProducer.class;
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
    public InfinispanHealthCheckProducer create(CreationalContext creationalContext) {
        // No fields are injected; the plain instance is returned as is.
        return new InfinispanHealthCheckProducer();
    }
    /**
     * @param creationalContext
     * @return the client proxy, created lazily on first use
     */
    @Override
    public InfinispanHealthCheckProducer get(CreationalContext creationalContext) {
        return (InfinispanHealthCheckProducer) proxy();
    }
    private InfinispanHealthCheckProducer_ClientProxy proxy() {
        // The volatile field is read once, so the null check and the return act on the same
        // reference.
        InfinispanHealthCheckProducer_ClientProxy proxyOrNull = this.proxy;
        if (proxyOrNull == null) {
            proxyOrNull = new InfinispanHealthCheckProducer_ClientProxy(this);
            this.proxy = proxyOrNull;
        }
        return proxyOrNull;
    }
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    @Override
    public int hashCode() {
        return -358096758;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class; the constant hashCode stays consistent with this.
            return "6fce68014b4cb0159b82c328e2a63d79e9cd2d1b".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }
}
