/*
 * Synthetic singleton bean for JacksonConfigSupport whose instance is not constructed here. It is
 * taken from a supplier that must already sit in ArcRecorder.supplierMap under a fixed key.
 * Lookups go through the active Singleton context, which calls create on first use; create then
 * fetches and invokes that supplier. The type set holds only JacksonConfigSupport, and getKind
 * reports the bean as synthetic.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.jackson.runtime.JacksonConfigSupport", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2f081b3bc62b448881ad566ec539714deb03ce0d";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Fails with CreationException naming the key when the map has no entry, that is, when the
     * bean is requested before its supplier was registered. Otherwise the supplier's result is
     * cast to JacksonConfigSupport, so a supplier yielding another type raises ClassCastException
     * here.
     */
    @Override
    public JacksonConfigSupport create(CreationalContext creationalContext) {
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.jackson.runtime.JacksonConfigSupport not initialized yet: io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        return (JacksonConfigSupport) supplier.get();
    }

    /**
     * Each call wraps this bean in a new CreationalContextImpl; repeat calls receive the instance
     * the Singleton context already holds instead of a new supplier result.
     */
    @Override
    public JacksonConfigSupport get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (JacksonConfigSupport) container.getActiveContext(Singleton.class).get(this, ctx);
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
        return JacksonConfigSupport.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Equality and hashing follow the same identifier-based rule as the other descriptors, with a
     * fixed hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "2f081b3bc62b448881ad566ec539714deb03ce0d".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1867810877;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
