/*
 * Container bean descriptor for the singleton RegisterSerializersAndDeserializersCustomizer. The
 * constructor resolves the injectable types once through the thread context class loader. create
 * builds a plain instance with no injection, and get hands lookups to the active Singleton
 * context, which under the CDI context contract calls create only when it holds no instance yet.
 * Equality rests solely on the identifier string.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Read-only set of types the bean can be injected as: Comparable parameterized by
     * ObjectMapperCustomizer, the customizer class, ObjectMapperCustomizer and Object.
     */
    private final Set types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        // A class-loading failure here, such as ClassNotFoundException, is rethrown unchanged
        // through sneakyThrow, although the constructor declares no checked exceptions.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader) }));
            types.add(Class.forName("io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer", true,
                    classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext creationalContext) {
        return new RegisterSerializersAndDeserializersCustomizer();
    }

    /**
     * Each call makes a fresh CreationalContextImpl; the Singleton context decides whether to
     * reuse its stored instance.
     */
    @Override
    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (RegisterSerializersAndDeserializersCustomizer) container.getActiveContext(Singleton.class).get(this, ctx);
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
    public Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, whatever its class;
     * hashCode returns a fixed value, so equal descriptors always hash alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1552681415;
    }

    /**
     * The cast to the type variable is unchecked, so the original throwable propagates unwrapped;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
