/*
 * Describes to the container a singleton-scoped producer method whose result is the Jackson
 * ObjectMapper returned by ObjectMapperProducer.objectMapper(). The constructor resolves the
 * bean's type set once and freezes it. get asks the active Singleton context for the shared
 * instance, and the context falls back to create when it holds none yet. create reaches the
 * declaring producer bean through declaringProviderSupplier, unwraps its client proxy to the real
 * instance and calls objectMapper() on it. Beans count as equal when their identifiers match.
 */
package org.kie.kogito.index.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class ObjectMapperProducer_ProducerMethod_objectMapper_cadf69d867b9c4006393a8529f6dd6b9807e242c_Bean implements InjectableBean, Supplier {

    /**
     * Types under which the ObjectMapper can be injected, fixed after construction and exposed
     * read-only by getTypes.
     */
    private final Set types;
    /**
     * Yields the declaring ObjectMapperProducer bean. It is read on each create and
     * getDeclaringBean call rather than once at construction.
     */
    private final Supplier declaringProviderSupplier;


    public ObjectMapperProducer_ProducerMethod_objectMapper_cadf69d867b9c4006393a8529f6dd6b9807e242c_Bean(Supplier declaringProviderSupplier) {
        try {    
            // Each Class.forName call loads and initializes its type through the thread's context
            // class loader. A missing class raises ClassNotFoundException, which the catch passes
            // on through rethrow without wrapping.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.declaringProviderSupplier = declaringProviderSupplier;
        HashSet typeSet = new HashSet();
        Class serializableClass = Class.forName("java.io.Serializable", true, classLoader);
        typeSet.add(serializableClass);
        Class objectCodecClass = Class.forName("com.fasterxml.jackson.core.ObjectCodec", true, classLoader);
        typeSet.add(objectCodecClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        typeSet.add(objectClass);
        Class objectMapperClass = Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, classLoader);
        typeSet.add(objectMapperClass);
        Class versionedClass = Class.forName("com.fasterxml.jackson.core.Versioned", true, classLoader);
        typeSet.add(versionedClass);
        Class treeCodecClass = Class.forName("com.fasterxml.jackson.core.TreeCodec", true, classLoader);
        typeSet.add(treeCodecClass);
        // Wrapping the set makes the view returned by getTypes reject any change.
        this.types = Collections.unmodifiableSet(typeSet);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "5152e59ebfb55d827eaba84c10f641faedbd2d3e";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself, so it can be handed over wherever a supplier of
        // this bean is expected.
        return this;
    }

    @Override
    public ObjectMapper create(CreationalContext creationalContext) {
        CreationalContextImpl childContext = new CreationalContextImpl(this);
        // The declaring provider hands back a ClientProxy, and arc_contextualInstance unwraps it
        // to the real ObjectMapperProducer before objectMapper() runs. If that reference is not a
        // ClientProxy, the cast throws ClassCastException.
        return ((ObjectMapperProducer)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(childContext)).arc_contextualInstance()).objectMapper();
    }

    @Override
    public ObjectMapper get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        Context context = container.getActiveContext(Singleton.class);
        CreationalContextImpl childContext = new CreationalContextImpl(this);
        // The Singleton context returns its stored instance, or calls create with childContext to
        // make and keep one. The caller receives that instance directly, not a proxy.
        return (ObjectMapper)context.get(this, childContext);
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
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return getIdentifier().equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns a fixed value, so all instances of this class hash alike and stay consistent
        // with equals among themselves.
        return -137448458;
    }




    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
