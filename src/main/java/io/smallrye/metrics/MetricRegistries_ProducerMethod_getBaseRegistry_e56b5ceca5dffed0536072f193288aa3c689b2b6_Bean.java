/*
 * Describes to ArC an application-scoped bean of type MetricRegistry, qualified with RegistryType
 * BASE and @Any, whose value comes from calling getBaseRegistry on a MetricRegistries instance.
 * The supplier passed to the constructor stands for the declaring bean. create asks that supplier
 * for a reference, unwraps the client proxy to the real MetricRegistries and calls the method,
 * while getDeclaringBean returns the same supplied object as an InjectableBean. Injection points
 * get one shared proxy that implements MetricRegistry, not the registry itself.
 */
package io.smallrye.metrics;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.IllegalProductException;

import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.annotation.RegistryType_Shared_AnnotationLiteral;

public class MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Its get() must return an object that is both an InjectableReferenceProvider and an
     * InjectableBean, because create and getDeclaringBean cast it to each.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Volatile so the proxy built in proxy() is visible to other threads once it is stored.
     */
    private volatile MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy proxy;

    public MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("org.eclipse.microprofile.metrics.MetricRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            // The BASE member limits matches to injection points that ask for that registry type,
            // plus those that use @Any.
            qualifiers.add(new RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type.BASE));
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            // Rethrows a class-loading or other failure without wrapping it.
            throw rethrow(e);
        }
    }

    private MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy proxy() {
        MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "4c9ba4aca294e732742c0f78640e68d85aff423b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricRegistry create(CreationalContext creationalContext) {
        // A new context owned by this bean is used to obtain the declaring reference instead of
        // the one passed in.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The reference is cast to ClientProxy, so the declaring bean has to hand out proxies;
        // arc_contextualInstance then yields the real MetricRegistries to call the method on.
        Object declaringInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(ctx))
                .arc_contextualInstance();
        MetricRegistry registry = ((MetricRegistries) declaringInstance).getBaseRegistry();
        // CDI forbids a normal-scoped producer from returning null, so a null registry fails here
        // with IllegalProductException instead of reaching the proxy.
        if (registry == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.smallrye.metrics.MetricRegistries.getBaseRegistry()");
        }
        return registry;
    }

    @Override
    public MetricRegistry get(CreationalContext creationalContext) {
        // Returns the single shared proxy, not the result of create.
        return (MetricRegistry) proxy();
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
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Asks the same supplier that create uses, so the declaring bean and the provider are one
        // object.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        // The bean class is the declaring class, not the produced MetricRegistry type.
        return MetricRegistries.class;
    }

    @Override
    public Kind getKind() {
        // Marks this bean as a producer method, which matches the value being obtained by calling
        // getBaseRegistry.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equal to any InjectableBean that reports the same identifier.
        return (other instanceof InjectableBean) && "4c9ba4aca294e732742c0f78640e68d85aff423b".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1382172657;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the Throwable unchanged.
        throw (T) thrown;
    }
}
