/*
 * Describes a producer-method bean that builds a `JsonbConfig` by calling
 * `JsonbProducer.jsonbConfig` with an `Instance` of `JsonbConfigCustomizer`. The constructor fixes
 * the bean types and prepares an `InstanceProvider` for that method's single parameter. `create`
 * then resolves the declaring `JsonbProducer` bean, obtains the customizer `Instance` through a
 * child creational context and invokes the producer method. `get` wraps `create` and hands
 * dependents to the caller's context, while equality rests only on the identifier string.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.InjectableBean;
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

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.json.bind.JsonbConfig;

public class JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean
        implements
        InjectableBean,
        Supplier {

    /**
     * Unmodifiable bean types reported by `getTypes`, namely `JsonbConfig` and `Object`.
     */
    private final Set types;

    /**
     * Yields the `JsonbProducer` bean, used both to obtain the instance the producer method runs
     * on and as the declaring bean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Always returns the one `InstanceProvider` built in the constructor for the customizers
     * parameter.
     */
    private final Supplier injectProviderSupplier;

    public JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean(
            Supplier declaringProviderSupplier) {

        try {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // The required type of the injection point, `Instance<JsonbConfigCustomizer>`,
            // matching the producer method's parameter.
            Type type = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("io.quarkus.jsonb.JsonbConfigCustomizer", true, Thread.currentThread().getContextClassLoader()));
            // The reflective method together with position 0 below identifies the injection point
            // as the first parameter of `jsonbConfig`.
            Method method = Reflections.findMethod(JsonbProducer.class, "jsonbConfig", Instance.class);
            InstanceProvider instanceProvider = new InstanceProvider(type, qualifiers, this, new HashSet(), method, 0);
            injectProviderSupplier = new FixedValueSupplier(instanceProvider);

            Set types = new HashSet();
            types.add(Class.forName("javax.json.bind.JsonbConfig", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Rethrows any failure, such as a `ClassNotFoundException`, unwrapped, without the
            // constructor declaring checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "e1bca0dc0fd47827ae210aa53645c9b0d628adc1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonbConfig create(CreationalContext creationalContext) {

        // The context for the declaring instance is a fresh one, not a child of the caller's
        // context.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        JsonbProducer instance = (JsonbProducer) declaringProvider.get(ctx);
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
        // A child of the caller's context, so dependent objects created for the customizers are
        // tracked under the caller.
        CreationalContext injectCreationalContext = CreationalContextImpl.child(injectProvider, creationalContext);
        Instance customizers = (Instance) injectProvider.get(injectCreationalContext);
        return instance.jsonbConfig(customizers);

    }

    @Override
    public JsonbConfig get(CreationalContext creationalContext) {

        JsonbConfig beanInstance = create(creationalContext);
        // Assumes the caller passes a `CreationalContextImpl`; the instance is recorded on the
        // parent only when dependents exist, so they can be destroyed with it.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, beanInstance, creationalContext);
        }
        return beanInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return JsonbProducer.class;
    }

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
            // Any bean reporting the same identifier counts as equal, whatever its class.
            return "e1bca0dc0fd47827ae210aa53645c9b0d628adc1".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -889404640;
    }

    /**
     * `T` is inferred as an unchecked type at the call site, letting a checked throwable escape;
     * the return type only lets callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
