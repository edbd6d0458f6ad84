/*
 * Describes the singleton InfinispanHealthCheck made by
 * InfinispanHealthCheckProducer.infinispanHealthCheck(Instance<RemoteCacheManager>). The
 * constructor builds a provider for that method's parameter, plus the bean types (HealthCheck,
 * Object, InfinispanHealthCheck) and the qualifiers (Readiness, Any). create obtains the declaring
 * producer through its client proxy, unwraps the real producer instance, resolves the Instance
 * argument and calls the producer method. get delegates to the active Singleton context, which
 * calls create only when it holds no instance yet.
 */
package org.kie.kogito.persistence.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;
import org.kie.kogito.infinispan.health.InfinispanHealthCheck;

public class InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean
        implements InjectableBean, Supplier {

    /**
     * Always returns the same InstanceProvider, built once in the constructor.
     */
    private final Supplier instanceProviderSupplier;
    /**
     * Supplies the declaring producer bean. It is cast to InjectableBean in getDeclaringBean and
     * to InjectableReferenceProvider in create.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types;
    private final Set qualifiers;

    public InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean(Supplier declaringProviderSupplier) {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;

            // provider for the Instance<RemoteCacheManager> parameter of the producer method
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Rebuilds the parameter type Instance<RemoteCacheManager> as a parameterized type, so
            // lookups made through the Instance are restricted to RemoteCacheManager.
            Type[] typeArguments = new Type[] { Class.forName("org.infinispan.client.hotrod.RemoteCacheManager", true, Thread.currentThread().getContextClassLoader()) };
            ParameterizedTypeImpl type = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()), typeArguments);
            // The method is the member of the injection point. Its single parameter sits at index
            // 0, the value passed last to InstanceProvider.
            Method method = Reflections.findMethod(InfinispanHealthCheckProducer.class, "infinispanHealthCheck", Instance.class);
            InstanceProvider instanceProvider = new InstanceProvider(type, qualifiers, this, new HashSet(), method, 0);
            this.instanceProviderSupplier = new FixedValueSupplier(instanceProvider);
            // types
            HashSet beanTypes = new HashSet();
            Class clazz = Class.forName("org.eclipse.microprofile.health.HealthCheck", true, cl);
            beanTypes.add(clazz);
            clazz = Class.forName("java.lang.Object", true, cl);
            beanTypes.add(clazz);
            clazz = Class.forName("org.kie.kogito.infinispan.health.InfinispanHealthCheck", true, cl);
            beanTypes.add(clazz);

            this.types = Collections.unmodifiableSet(beanTypes);
            // qualifiers

            HashSet beanQualifiers = new HashSet();
            // Readiness and Any are the only qualifiers and no Default is added. A HealthCheck
            // injection point without a qualifier therefore does not match this bean.
            beanQualifiers.add(new Readiness_Shared_AnnotationLiteral());
            beanQualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(beanQualifiers);

        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }
    @Override
    public String getIdentifier() {
        return "de843dabe6549aff3f404927d9ff9e61f829d88d";
    }

    @Override
    public Object get() {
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
    public Set getQualifiers() {
        return qualifiers;
    }
    @Override
    public Class getScope() {
        // Singleton scope, so get returns the one health check the container keeps.
        return Singleton.class;
    }
    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }
    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }
    @Override
    public InfinispanHealthCheck create(CreationalContext creationalContext) {

        // A fresh creational context owned by this bean is used just for looking up the declaring
        // producer.
        CreationalContext declaringCreationalContext = new CreationalContextImpl((Contextual) this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring bean's get returns a client proxy. The ClientProxy cast and
        // arc_contextualInstance unwrap it, so the producer method runs on the real instance
        // rather than through the proxy.
        InfinispanHealthCheckProducer declaringInstance = (InfinispanHealthCheckProducer) ((ClientProxy) declaringProvider.get(declaringCreationalContext)).arc_contextualInstance();

        Object instanceHandle = instanceProviderSupplier.get();
        // The child context records objects created for the Instance argument under the caller's
        // creational context.
        creationalContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceHandle, creationalContext);
        Object instance = ((InjectableReferenceProvider) instanceHandle).get(creationalContext);

        // The health check returned here is what the Singleton context stores.
        return declaringInstance.infinispanHealthCheck((Instance) instance);
    }
    @Override
    public InfinispanHealthCheck get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        InjectableContext ctx = container.getActiveContext(Singleton.class);

        // The creationalContext argument is not used. A new one owned by this bean goes to the
        // context, which passes it to create only on first creation.
        CreationalContextImpl beanCreationalContext = new CreationalContextImpl((Contextual) this);

        return (InfinispanHealthCheck) ctx.get((Contextual) this, beanCreationalContext);
    }
    @Override
    public int hashCode() {
        return -2004124907;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Equality is decided by the identifier string alone, in line with the constant
            // hashCode.
            return "de843dabe6549aff3f404927d9ff9e61f829d88d".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
