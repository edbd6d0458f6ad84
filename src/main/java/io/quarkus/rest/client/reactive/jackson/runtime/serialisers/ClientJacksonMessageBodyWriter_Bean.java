/*
 * Describes a CDI bean for ClientJacksonMessageBodyWriter to the ArC container, giving its type
 * set, bean class and identifier, and building its instances. create fetches an ObjectMapper from
 * the supplied reference provider under a child creational context and passes it to the writer's
 * constructor. get wraps create and records the instance with its parent context when dependents
 * exist. Equality rests only on the identifier string, so any InjectableBean reporting the same
 * identifier counts as equal.
 */
package io.quarkus.rest.client.reactive.jackson.runtime.serialisers;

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

public class ClientJacksonMessageBodyWriter_Bean implements InjectableBean, Supplier {
    /**
     * Fixed at construction as an unmodifiable set of Object, MessageBodyWriter<Object> and the
     * writer class.
     */
    private final Set types;
    /**
     * Called on each create rather than in the constructor, so the provider is obtained only when
     * an instance is built.
     */
    private final Supplier injectProviderSupplier;
    public ClientJacksonMessageBodyWriter_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader contextClassLoader$ = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            HashSet set$ = new java.util.HashSet();
            // bean types are loaded through the thread context class loader
            set$.add(Class.forName("java.lang.Object", true, contextClassLoader$));
            set$.add(new ParameterizedTypeImpl(Class.forName("javax.ws.rs.ext.MessageBodyWriter", true, contextClassLoader$),
                    new Type[] { Class.forName("java.lang.Object", true, contextClassLoader$) }));
            set$.add(Class.forName("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", true, contextClassLoader$));
            this.types = Collections.unmodifiableSet(set$);
        } catch (Throwable undeclared$) {
            // Any failure, such as a class that cannot be loaded, is rethrown unchanged rather
            // than wrapped.
            throw rethrow(undeclared$);
        }
    }
    @Override
    public String getIdentifier() { return "113e7dd3925ddd8d8c923557b442c90c27949b86"; }
    /**
     * Returns the bean itself, so the Supplier side hands out this descriptor rather than a writer
     * instance.
     */
    public Object get() { return this; }
    public ClientJacksonMessageBodyWriter create(CreationalContext context) {
        InjectableReferenceProvider injectProvider$ = (InjectableReferenceProvider) injectProviderSupplier.get();
        CreationalContextImpl injectContext$ = CreationalContextImpl.child(injectProvider$, context);
        ObjectMapper objectMapper = (ObjectMapper) injectProvider$.get(injectContext$);
        return new ClientJacksonMessageBodyWriter(objectMapper);
    }
    public ClientJacksonMessageBodyWriter get(CreationalContext context) {
        ClientJacksonMessageBodyWriter instance = create(context);
        // The cast assumes a CreationalContextImpl. When the context holds no dependent instances,
        // the writer is returned directly without being linked to the parent.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }
    @Override
    public Set getTypes() { return types; }
    @Override
    public Class getBeanClass() { return io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter.class; }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        return "113e7dd3925ddd8d8c923557b442c90c27949b86".equals(((InjectableBean) obj).getIdentifier());
    }
    @Override
    public int hashCode() { return -283839670; }

    // rethrows the original throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
