/*
 * Producer-method bean that makes the singleton ObjectMapper by calling
 * ObjectMapperProducer.objectMapper. The constructor receives suppliers for the declaring bean and
 * for the JacksonConfigSupport argument, and builds the provider for the
 * Instance<ObjectMapperCustomizer> argument itself. On first lookup the Singleton context calls
 * create, which resolves the producer instance and both arguments and then invokes the method;
 * later lookups reuse the stored mapper. The type set is ObjectMapper and its supertypes.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

public class ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * create casts this supplier's result to InjectableReferenceProvider and getDeclaringBean
     * casts it to InjectableBean, so the supplied object must be both.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Fixed supplier around an InstanceProvider for the first parameter of objectMapper.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    public ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Instance<ObjectMapperCustomizer> as a parameterized type, so the InstanceProvider
            // looks up customizers by their element type with default qualifiers.
            Type customizersType = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader) });
            // The injection point is described by the objectMapper method, found by name and
            // parameter types, with position 0; these must stay in step with the method's real
            // signature.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(customizersType,
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet(),
                    Reflections.findMethod(ObjectMapperProducer.class, "objectMapper", Instance.class,
                            JacksonConfigSupport.class),
                    0));
            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types = new HashSet();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("com.fasterxml.jackson.core.ObjectCodec", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, classLoader));
            types.add(Class.forName("com.fasterxml.jackson.core.Versioned", true, classLoader));
            types.add(Class.forName("com.fasterxml.jackson.core.TreeCodec", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "12e59373f975c01d574f286979e4d078f2399bf8";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The declaring provider returns a client proxy, so arc_contextualInstance unwraps it and the
     * method runs on the real application-scoped instance. Arguments resolve in parameter order,
     * customizers first and then config. Each one resolves through a child of the caller's
     * creational context, so objects created for the arguments are tracked under that context.
     */
    @Override
    public ObjectMapper create(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        ObjectMapperProducer producer = (ObjectMapperProducer) ((ClientProxy) declaringProvider.get(ctx))
                .arc_contextualInstance();
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        Object customizers = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        Object jacksonConfigSupport = provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        return producer.objectMapper((Instance) customizers, (JacksonConfigSupport) jacksonConfigSupport);
    }

    @Override
    public ObjectMapper get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (ObjectMapper) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    /**
     * Returns true, so the container treats this mapper as a default bean.
     */
    @Override
    public boolean isDefaultBean() {
        return true;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "12e59373f975c01d574f286979e4d078f2399bf8".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -2107883232;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
