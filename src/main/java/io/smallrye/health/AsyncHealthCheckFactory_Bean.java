/*
 * Bean for the application-scoped AsyncHealthCheckFactory. create builds the object with its
 * no-argument constructor, then fills the uncheckedExceptionDataStyle field from a config
 * property. The constructor prepares a CurrentInjectionPointProvider that describes that field as
 * a String injection point qualified by ConfigProperty, and it wraps the supplier it is given. get
 * hands out one lazily built client proxy rather than the instance from create. Identity is the
 * fixed identifier string used by equals, with a constant hashCode.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class AsyncHealthCheckFactory_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Fixed supplier of the provider for uncheckedExceptionDataStyle. It is built once and is the
     * only value create injects.
     */
    private final Supplier injectProviderSupplier1;
    private volatile AsyncHealthCheckFactory_ClientProxy proxy;

    public AsyncHealthCheckFactory_Bean(Supplier configPropertySupplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            // qualifiers holds only the ConfigProperty literal, while annotations holds that
            // literal plus Inject. The provider receives both sets along with the field's type and
            // the Field object.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("rootCause", "io.smallrye.health.uncheckedExceptionDataStyle"));
            Set annotations = new HashSet();
            annotations.add(InjectLiteral.INSTANCE);
            annotations.add(new ConfigProperty_Shared_AnnotationLiteral("rootCause", "io.smallrye.health.uncheckedExceptionDataStyle"));
            // The String class and the field are looked up during construction. A lookup failure
            // goes to the catch block and is rethrown unchanged.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, configPropertySupplier,
                    Class.forName("java.lang.String", true, tccl), qualifiers, annotations,
                    Reflections.findField(AsyncHealthCheckFactory.class, "uncheckedExceptionDataStyle"), -1));

            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.health.AsyncHealthCheckFactory", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private AsyncHealthCheckFactory_ClientProxy proxy() {
        // The field is read once into a local. The first call builds and stores the proxy; later
        // calls return the stored one.
        AsyncHealthCheckFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AsyncHealthCheckFactory_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "a369207d86fcb9dd9049f7ac1b5b996bb7f9346c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AsyncHealthCheckFactory create(CreationalContext creationalContext) {
        // The field is assigned after construction, so the AsyncHealthCheckFactory constructor
        // runs while uncheckedExceptionDataStyle is still unset.
        AsyncHealthCheckFactory instance = new AsyncHealthCheckFactory();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The value is resolved under a child of the caller's context, so dependents created
            // for it are tracked there. The cast requires the provider to yield a String or null.
            instance.uncheckedExceptionDataStyle = (String) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Only a RuntimeException is wrapped, with a message naming the field; an Error
            // propagates unchanged.
            throw new RuntimeException("Error injecting java.lang.String io.smallrye.health.AsyncHealthCheckFactory.uncheckedExceptionDataStyle", e);
        }
        return instance;
    }

    @Override
    public AsyncHealthCheckFactory get(CreationalContext creationalContext) {
        // Callers always receive the single shared proxy, never the object create returns, and the
        // creational context is ignored.
        return (AsyncHealthCheckFactory) proxy();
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
        return AsyncHealthCheckFactory.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return (other instanceof InjectableBean) && "a369207d86fcb9dd9049f7ac1b5b996bb7f9346c".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -375449663;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
