/*
 * Application-scoped bean descriptor for the Kafka readiness health check, typed as HealthCheck,
 * KafkaHealthCheck and Object under the Readiness and Any qualifiers. create builds the instance,
 * injects its config map from a supplied provider and then calls init. destroy calls stop and then
 * releases the creational context. get hands out one lazily built client proxy rather than the
 * instance itself.
 */
package io.quarkus.kafka.client.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

public class KafkaHealthCheck_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Supplies the provider of the Map<String, Object> injected into the config field.
     */
    private final Supplier injectProviderSupplier1;
    private volatile KafkaHealthCheck_ClientProxy proxy;

    public KafkaHealthCheck_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.quarkus.kafka.client.health.KafkaHealthCheck", true, tccl));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            qualifiers.add(new Readiness_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The volatile field is read once into a local; when it is null, a proxy is built and cached.
     */
    private KafkaHealthCheck_ClientProxy proxy() {
        KafkaHealthCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaHealthCheck_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "1dd4917f71c0d3ceec8c8529628e401d2a2f6f14";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * init runs after config is assigned, so it can read the injected map. A RuntimeException
     * during injection is wrapped with a message naming the field, and init is then never reached.
     */
    @Override
    public KafkaHealthCheck create(CreationalContext creationalContext) {
        KafkaHealthCheck instance = new KafkaHealthCheck();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.config = (Map) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.util.Map<java.lang.String, java.lang.Object> io.quarkus.kafka.client.health.KafkaHealthCheck.config", e);
        }
        instance.init();
        return instance;
    }

    @Override
    public KafkaHealthCheck get(CreationalContext creationalContext) {
        return (KafkaHealthCheck) proxy();
    }

    /**
     * stop runs before release, so the instance shuts down while objects created for it through
     * the creational context still exist.
     */
    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        ((KafkaHealthCheck) instance).stop();
        creationalContext.release();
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
    public Class getBeanClass() {
        return KafkaHealthCheck.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        return (other instanceof InjectableBean) && "1dd4917f71c0d3ceec8c8529628e401d2a2f6f14".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 711757629;
    }

    /**
     * Rethrows the throwable unchanged, checked or not, through an unchecked cast to the type
     * variable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
