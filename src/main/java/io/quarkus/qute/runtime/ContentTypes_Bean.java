/*
 * Registers ContentTypes with Arc as a singleton that has one injected field, config of type
 * QuteConfig. The constructor wraps the QuteConfig provider in a CurrentInjectionPointProvider
 * that carries the field's metadata: its type, the default qualifiers, @Inject and the reflected
 * field. get() defers to the active singleton context, which reuses the stored instance or has
 * create() make it. create() builds ContentTypes with new and assigns config directly.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

public class ContentTypes_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * This holds the wrapped provider for the config field, not the raw supplier passed to the
     * constructor.
     */
    private final Supplier injectProviderSupplier1;

    public ContentTypes_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set annotations = new HashSet();
            annotations.add(InjectLiteral.INSTANCE);
            // The wrapper is built once and held in a FixedValueSupplier, so every create() gets
            // the same provider object. Reflections.findField needs ContentTypes to have a field
            // named config; a failure there leaves through sneakyThrow.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    injectProviderSupplier1, Class.forName("io.quarkus.qute.runtime.QuteConfig", true, classLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, Reflections.findField(ContentTypes.class, "config"), -1));
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.runtime.ContentTypes", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "ec928e095cf4570db60b2fe2cfcf4bb89077d7f1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ContentTypes create(CreationalContext creationalContext) {
        ContentTypes instance = new ContentTypes();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The child of creationalContext ties anything created for the field to the
            // ContentTypes instance being built.
            instance.config = (QuteConfig) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // The failure is re-raised with a message naming the field, and the original exception
            // is kept as the cause.
            throw new RuntimeException(
                    "Error injecting io.quarkus.qute.runtime.QuteConfig io.quarkus.qute.runtime.ContentTypes.config", e);
        }
        return instance;
    }

    @Override
    public ContentTypes get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // A fresh context owned by this bean is used, and the caller's context is ignored. This
        // means the singleton's dependents are not attached to whoever asked first.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (ContentTypes) container.getActiveContext(Singleton.class).get(this, ctx);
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
        return ContentTypes.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "ec928e095cf4570db60b2fe2cfcf4bb89077d7f1".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 869819429;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
