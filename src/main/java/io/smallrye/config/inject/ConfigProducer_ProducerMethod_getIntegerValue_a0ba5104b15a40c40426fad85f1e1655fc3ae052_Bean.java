/*
 * Exposes ConfigProducer.getIntegerValue as a producer-method bean of type Integer, with a
 * ConfigProperty literal and Any as qualifiers. create resolves the declaring ConfigProducer
 * through its client proxy, then asks an InjectionPointProvider for the current injection point
 * and passes it to getIntegerValue. The produced value can therefore differ from one injection
 * site to the next. get wraps create and links the instance to the parent context when that
 * context has dependents. Bean identity is a fixed identifier string checked by equals.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;

    /**
     * Always returns the same InjectionPointProvider, which is built once in the constructor and
     * read in create.
     */
    private final Supplier injectProviderSupplier1;

    public ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Integer", true, classLoader));
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            // Comparable is added as the parameterized type Comparable<Integer>, not the raw
            // class, so resolution against that generic type can match this bean.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    new Type[] { Class.forName("java.lang.Integer", true, classLoader) }));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            // The qualifier set holds this ConfigProperty literal, built from the two strings
            // shown, plus Any.Literal. It is made read-only before getQualifiers can hand it out.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "7614d554465a42123af466f0ff9687b05f2d2ff7";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Integer create(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The declaring provider is fetched with the local ctx. The injection point below uses a
        // child of the caller's context instead.
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        ConfigProducer producer = (ConfigProducer) ((ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance();
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // Creating a child of the caller's creationalContext ties anything the provider creates to
        // the caller's lifecycle rather than to the local ctx.
        Object injectionPoint = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        // The cast assumes the provider yields an InjectionPoint. Whatever getIntegerValue
        // returns, null included, is passed back unchanged.
        return producer.getIntegerValue((InjectionPoint) injectionPoint);
    }

    @Override
    public Integer get(CreationalContext creationalContext) {
        Integer instance = create(creationalContext);
        // As in the other producer beans, the cast requires a CreationalContextImpl. The instance
        // is linked to the parent only when dependents are already present.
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
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Equality compares identifier strings only, so two bean objects describing this producer are
     * interchangeable in sets and maps.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "7614d554465a42123af466f0ff9687b05f2d2ff7".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 738792439;
    }

    /**
     * Throws the caught throwable unchanged; the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
