/*
 * Describes the application-scoped MetricDecorator to the container; the bean resolves as itself,
 * as PublisherDecorator or as Object. The constructor prepares a provider for an Instance of
 * MetricRegistry qualified with RegistryType BASE. create builds the decorator and passes that
 * Instance to setMetricRegistry by reflection. get(CreationalContext) returns one
 * MetricDecorator_ClientProxy, built lazily, in place of the real object.
 */
package io.smallrye.reactive.messaging.metrics;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.annotation.RegistryType_Shared_AnnotationLiteral;

public class MetricDecorator_Bean implements InjectableBean, Supplier {

    /**
     * Includes PublisherDecorator, so lookups of publisher decorators find this bean.
     */
    private final Set types;
    /**
     * Wraps a single InstanceProvider, so each create call uses the provider prepared in the
     * constructor.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile for cross-thread visibility of the lazily built proxy. No lock is taken, so
     * concurrent first calls may each construct one.
     */
    private volatile MetricDecorator_ClientProxy proxy;

    public MetricDecorator_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set registryQualifiers = new HashSet();
            // Only MetricRegistry beans carrying RegistryType BASE are reachable through the
            // injected Instance.
            registryQualifiers.add(new RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type.BASE));
            Set registryAnnotations = new HashSet();
            registryAnnotations.add(new RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type.BASE));
            // The injection point is the setMetricRegistry method taking an Instance, located by
            // reflection. The provider is bound to this bean as its owner.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.metrics.MetricRegistry", true, tccl)),
                    registryQualifiers, this, registryAnnotations, Reflections.findMethod(MetricDecorator.class, "setMetricRegistry", Instance.class), 0));

            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.metrics.MetricDecorator", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // ClassNotFoundException and other checked exceptions leave the constructor unwrapped,
            // and the leading throw marks this path as ending for the compiler.
            throw rethrow(e);
        }
    }

    private MetricDecorator_ClientProxy proxy() {
        MetricDecorator_ClientProxy proxy = this.proxy;
        // Created on first request because the proxy constructor captures the active application
        // context.
        if (proxy == null) {
            proxy = new MetricDecorator_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "41ca58909f05f7cb762f9991ab1eecf13e1ad06b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricDecorator create(CreationalContext creationalContext) {
        MetricDecorator instance = new MetricDecorator();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The child creational context ties the Instance's lifecycle to this decorator's, so
            // the Instance is released with it.
            Object registryInstance = provider.get(CreationalContextImpl.child(provider, creationalContext));
            // The setter is called by reflection with Instance.class as its parameter type. A
            // RuntimeException from the lookup, the provider or the setter is rewrapped with the
            // injection point named; an Error propagates unchanged.
            Reflections.invokeMethod(MetricDecorator.class, "setMetricRegistry", new Class[] { Instance.class }, instance, new Object[] { registryInstance });
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.metrics.MetricRegistry> registryInstance", e);
        }
        return instance;
    }

    @Override
    public MetricDecorator get(CreationalContext creationalContext) {
        // Returns the proxy, so all holders share access to the one contextual decorator.
        return (MetricDecorator) proxy();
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
        return MetricDecorator.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean that reports this identifier is treated as equal, even a distinct
        // object.
        return (other instanceof InjectableBean) && "41ca58909f05f7cb762f9991ab1eecf13e1ad06b".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 174931482;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
