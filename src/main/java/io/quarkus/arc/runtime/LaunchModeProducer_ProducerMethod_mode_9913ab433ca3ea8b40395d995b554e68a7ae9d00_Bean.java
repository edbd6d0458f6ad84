/*
 * Exposes the result of LaunchModeProducer.mode() as a LaunchMode bean. The constructor keeps a
 * supplier for the declaring bean and builds a type set covering LaunchMode and its supertypes.
 * Each create obtains a temporary declaring instance through that supplier and reads mode() from
 * it. It then destroys the declaring instance and returns the mode, so only the enum value
 * outlives the call. The get method returns the create result and ties it to the parent context
 * only when dependents already exist.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.runtime.LaunchMode;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class LaunchModeProducer_ProducerMethod_mode_9913ab433ca3ea8b40395d995b554e68a7ae9d00_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Resolved on each use rather than at construction, so the declaring bean need not exist when
     * this descriptor is built.
     */
    private final Supplier declaringProviderSupplier;

    public LaunchModeProducer_ProducerMethod_mode_9913ab433ca3ea8b40395d995b554e68a7ae9d00_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loaded once and reused for the type arguments below, so all entries refer to the
            // same LaunchMode class.
            Class launchMode = Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader);
            Set types = new HashSet();
            types.add(launchMode);
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            // Enum<LaunchMode> and Comparable<LaunchMode> are listed as parameterized types; for
            // example an injection point of type Comparable<LaunchMode> resolves here, while a raw
            // Enum one need not.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Enum", true, classLoader), new Type[] { launchMode }));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    new Type[] { launchMode }));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "58bcfb2c10d37a21b2e4b6595e7a2c2b98bc26d2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LaunchMode create(CreationalContext creationalContext) {
        // A context owned by this producer bean, so the declaring instance's dependents are
        // tracked here and released with it, not in the caller's context.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring bean's own get method supplies the producer instance.
        Object declaringInstance = declaringProvider.get(ctx);
        LaunchMode mode = ((LaunchModeProducer) declaringInstance).mode();
        ((InjectableBean) declaringProvider).destroy(declaringInstance, ctx);
        // Destroying the declaring instance before returning is safe only because mode is already
        // read; the enum value does not depend on it.
        return mode;
    }

    @Override
    public LaunchMode get(CreationalContext creationalContext) {
        LaunchMode instance = create(creationalContext);
        // Requires a CreationalContextImpl; the mode is registered with the parent only when
        // dependents are already present.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Calls the supplier each time, so it reflects whatever descriptor the supplier currently
        // returns.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return LaunchModeProducer.class;
    }

    @Override
    public Kind getKind() {
        // Marks this descriptor as a producer method rather than a class bean.
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "58bcfb2c10d37a21b2e4b6595e7a2c2b98bc26d2".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 173477420;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
