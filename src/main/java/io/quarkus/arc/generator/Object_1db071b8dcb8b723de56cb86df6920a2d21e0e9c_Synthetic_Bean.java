/*
 * Exposes a String[] bean qualified with CommandLineArguments, whose value comes from a supplier
 * that ArcRecorder.supplierMap must hold under a fixed key. The constructor builds the type set,
 * which holds both String[] and Object, and the qualifier set. The get method calls create on
 * every call and then records the array as a dependent of the caller's creational context, so
 * nothing is cached here. If the supplier is not yet registered, create throws CreationException.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;

public class Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set qualifiers;

    private final Map params;

    public Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // GenericArrayTypeImpl over String stands for the type String[]; with Object also
            // listed, an Object injection point carrying the same qualifier also resolves to this
            // bean.
            types.add(new GenericArrayTypeImpl(Class.forName("java.lang.String", true, classLoader)));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            // Injection points must carry the CommandLineArguments qualifier; Any is added
            // alongside it, so Any lookups match as well.
            qualifiers.add(new CommandLineArguments_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "1db071b8dcb8b723de56cb86df6920a2d21e0e9c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public String[] create(CreationalContext creationalContext) {
        // Lookup key and identifier differ; the supplier is found only under this exact key.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707");
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for java.lang.Object not initialized yet: java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        // The supplier's value must be a String[]; any other value fails here with
        // ClassCastException.
        return (String[]) supplier.get();
    }

    @Override
    public String[] get(CreationalContext creationalContext) {
        // A new call to create runs each time, so two injections each get whatever the supplier
        // returns on that call.
        String[] instance = create(creationalContext);
        // Unlike the other beans here, the array is attached to the parent context without first
        // checking for existing dependents.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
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
    public Class getBeanClass() {
        // The bean class is Object rather than String[], while the type set still carries the
        // array type.
        return Object.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality rests on the identifier alone.
            return "1db071b8dcb8b723de56cb86df6920a2d21e0e9c".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -409783088;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
