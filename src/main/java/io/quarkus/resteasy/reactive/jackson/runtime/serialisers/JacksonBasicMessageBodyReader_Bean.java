/*
 * Describes to the ArC container how to make a JacksonBasicMessageBodyReader. The constructor
 * records the bean's type set once. create builds a reader from an ObjectMapper fetched through
 * the supplied provider, and get wraps create with dependency tracking. Bean identity rests on the
 * fixed identifier string, which getIdentifier returns and equals compares.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class JacksonBasicMessageBodyReader_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable after construction; getTypes hands out this same set, so every caller shares
     * one instance.
     */
    private final Set types;

    /**
     * Provider supplier for the ObjectMapper; it is only dereferenced inside create, not in the
     * constructor.
     */
    private final Supplier injectProviderSupplier1;

    public JacksonBasicMessageBodyReader_Bean(Supplier injectProviderSupplier1) {
        try {
            // Types are loaded and initialized through the thread context class loader. Any
            // failure, checked or not, leaves through sneakyThrow unwrapped.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.JacksonBasicMessageBodyReader",
                    true, classLoader));
            types.add(Class.forName("org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader",
                    true, classLoader));
            // Registers MessageBodyReader<Object> as a parameterized type, so an injection point
            // asking for that exact generic form matches this bean.
            types.add(new ParameterizedTypeImpl(Class.forName("javax.ws.rs.ext.MessageBodyReader", true, classLoader),
                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "482415e9afd11aed425a43eb8c693ca690942232";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JacksonBasicMessageBodyReader create(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The mapper is obtained under a child of the caller's creational context, which ties it
        // to this reader's creation.
        Object mapper = provider.get(CreationalContextImpl.child(provider, creationalContext));
        return new JacksonBasicMessageBodyReader((ObjectMapper) mapper);
    }

    @Override
    public JacksonBasicMessageBodyReader get(CreationalContext creationalContext) {
        JacksonBasicMessageBodyReader instance = create(creationalContext);
        // Registration with the parent happens only when creating the reader left dependent
        // instances in the context; with none there is nothing to track.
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
    public Class getBeanClass() {
        return JacksonBasicMessageBodyReader.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even an instance of a
            // different class.
            return "482415e9afd11aed425a43eb8c693ca690942232".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1651699607;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The RuntimeException return
     * type only lets callers write throw sneakyThrow(e), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
