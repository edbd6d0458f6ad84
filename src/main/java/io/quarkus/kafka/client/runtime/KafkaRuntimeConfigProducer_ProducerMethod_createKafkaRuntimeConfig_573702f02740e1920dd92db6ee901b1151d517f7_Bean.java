/*
 * Registers a singleton producer for a Map<String, Object> qualified with the identifier
 * default-kafka-broker, built by calling createKafkaRuntimeConfig on the declaring
 * KafkaRuntimeConfigProducer. The constructor turns the producer method's two parameters into
 * providers once. get asks the active Singleton context for the instance, and that context calls
 * create when it holds none yet. create fetches the declaring bean, resolves the Config and
 * ApplicationConfig arguments in parameter order, and invokes the method.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.common.annotation.Identifier_Shared_AnnotationLiteral;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

public class KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_573702f02740e1920dd92db6ee901b1151d517f7_Bean
        implements InjectableBean, Supplier {
    /**
     * Yields the provider of the KafkaRuntimeConfigProducer bean, whose instance receives the
     * producer-method call and which getDeclaringBean also returns.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Built in the constructor around the injection-point provider for the second method
     * parameter, the ApplicationConfig.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * Comes from the caller; create uses its provider for the first method parameter, the Config.
     */
    private final Supplier injectProviderSupplier1;
    private final Set types;
    private final Set qualifiers;

    public KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_573702f02740e1920dd92db6ee901b1151d517f7_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier1,
            Supplier currentInjectionPointSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // The ApplicationConfig parameter carries the default qualifiers and no required ones.
            Set injectionPoint$qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set injectionPoint$requiredQualifiers = new HashSet();
            // The exact parameter types pick out the producer method, which the injection point
            // records as its member.
            Method injectionPointMember = Reflections.findMethod(
                    io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer.class, "createKafkaRuntimeConfig",
                    new Class[] { org.eclipse.microprofile.config.Config.class,
                            io.quarkus.runtime.ApplicationConfig.class });
            Type injectionPointType = Class.forName("io.quarkus.runtime.ApplicationConfig", true, classLoader);

            // The final 1 is the parameter position: counting from 0, ApplicationConfig is the
            // second argument of createKafkaRuntimeConfig.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this,
                    currentInjectionPointSupplier, injectionPointType, injectionPoint$qualifiers,
                    injectionPoint$requiredQualifiers, injectionPointMember, 1);
            this.injectProviderSupplier2 = new FixedValueSupplier(injectionPointProvider);
            // The bean is exposed as Object and as Map<String, Object>, matching the producer's
            // Map result.
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            types$builder.add(new ParameterizedTypeImpl(Class.forName("java.util.Map", true, classLoader), new Type[] {
                    Class.forName("java.lang.String", true, classLoader), Class.forName("java.lang.Object", true, classLoader) }));

            this.types = Collections.unmodifiableSet(types$builder);
            Set qualifiers$builder = new HashSet();
            // Default is not among these qualifiers, so an injection point must name the
            // default-kafka-broker identifier to receive this Map.
            qualifiers$builder.add(new Identifier_Shared_AnnotationLiteral("default-kafka-broker"));
            qualifiers$builder.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers$builder);
            return;
        } catch (Throwable localThrowable) {
            // Any failure, checked or not, such as ClassNotFoundException from Class.forName,
            // leaves the constructor unwrapped through rethrow.
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "89f52c0cb4b303dc092ae844ae9891d3fadcd208";
    }

    /**
     * As a Supplier the bean hands itself out, so it can be passed wherever a provider supplier is
     * expected.
     */
    public Object get() {
        return this;
    }

    public Map create(CreationalContext creationalContext) {
        // The declaring instance is fetched with a fresh context owned by this bean rather than a
        // child of the caller's context, while each argument gets a child of creationalContext.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        Object declaringInstance = ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(ctx);
        Object injectProvider = this.injectProviderSupplier1.get();
        CreationalContextImpl injectCreationalContext = CreationalContextImpl.child(
                (InjectableReferenceProvider) injectProvider, creationalContext);
        Object config = ((InjectableReferenceProvider) injectProvider).get(injectCreationalContext);
        // Supplier order must match the method signature: the first fills Config, the second fills
        // ApplicationConfig.
        injectProvider = this.injectProviderSupplier2.get();
        injectCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) injectProvider,
                creationalContext);
        Object applicationConfig = ((InjectableReferenceProvider) injectProvider).get(injectCreationalContext);
        return ((KafkaRuntimeConfigProducer) declaringInstance)
                .createKafkaRuntimeConfig((org.eclipse.microprofile.config.Config) config,
                        (io.quarkus.runtime.ApplicationConfig) applicationConfig);
    }

    public Map get(CreationalContext paramCreationalContext) {
        ArcContainer arc = Arc.container();
        CreationalContextImpl contextualInstanceCreationalContext = new CreationalContextImpl(this);
        // The Singleton context returns its stored Map, or calls create with the context made
        // above on the first request, so later calls get the same Map.
        Context context = arc.getActiveContext(Singleton.class);
        return (Map) context.get(this, contextualInstanceCreationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return ((InjectableBean) this.declaringProviderSupplier.get());
    }

    public Class getBeanClass() {
        return io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer.class;
    }

    /**
     * Marked as a default bean, so another bean with the same type and qualifiers can take its
     * place.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            // Equality rests only on the identifier string, so two bean objects with the same
            // identifier count as equal.
            if ((other instanceof io.quarkus.arc.InjectableBean))
                return "89f52c0cb4b303dc092ae844ae9891d3fadcd208".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed hash stays consistent with equals, since every object of this class carries the same
     * identifier.
     */
    public int hashCode() {
        return -1139333250;
    }

    /**
     * Rethrows t unchanged: the unchecked cast to T lets checked exceptions pass without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
