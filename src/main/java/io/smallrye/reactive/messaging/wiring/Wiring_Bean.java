/*
 * Describes the application-scoped wiring component to the container. It records the bean types,
 * builds a Wiring by filling three fields through injected providers, and hands out one lazily
 * made client proxy instead of the instance. The constructor wraps the two config-backed suppliers
 * so that their providers see the exact int field and qualifiers they fill. The third supplier,
 * for the mediator manager, is kept as given. Equality and hashing rest on a fixed identifier, so
 * any bean reporting the same identifier counts as equal.
 */
package io.smallrye.reactive.messaging.wiring;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.extension.MediatorManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class Wiring_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private volatile Wiring_ClientProxy proxy;

    public Wiring_Bean(Supplier defaultBufferSizeSupplier,
            Supplier defaultBufferSizeLegacySupplier,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Qualifiers carry only the config property (key
            // mp.messaging.emitter.default-buffer-size, default "128"); the annotation set also
            // holds @Inject, describing the field as declared.
            Set defaultBufferSizeQualifiers = new HashSet();
            defaultBufferSizeQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("128", "mp.messaging.emitter.default-buffer-size"));
            Set defaultBufferSizeAnnotations = new HashSet();
            defaultBufferSizeAnnotations.add(InjectLiteral.INSTANCE);
            defaultBufferSizeAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("128", "mp.messaging.emitter.default-buffer-size"));
            // FixedValueSupplier makes every get() return this one provider, which is bound to the
            // int field that reflection finds on Wiring.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, defaultBufferSizeSupplier, Integer.TYPE,
                    defaultBufferSizeQualifiers, defaultBufferSizeAnnotations, Reflections.findField(Wiring.class, "defaultBufferSize"), -1));
            // Same setup for the key smallrye.messaging.emitter.default-buffer-size, also
            // defaulting to "128", aimed at the separate defaultBufferSizeLegacy field.
            Set defaultBufferSizeLegacyQualifiers = new HashSet();
            defaultBufferSizeLegacyQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("128", "smallrye.messaging.emitter.default-buffer-size"));
            Set defaultBufferSizeLegacyAnnotations = new HashSet();
            defaultBufferSizeLegacyAnnotations.add(InjectLiteral.INSTANCE);
            defaultBufferSizeLegacyAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("128", "smallrye.messaging.emitter.default-buffer-size"));
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, defaultBufferSizeLegacySupplier, Integer.TYPE,
                    defaultBufferSizeLegacyQualifiers, defaultBufferSizeLegacyAnnotations, Reflections.findField(Wiring.class, "defaultBufferSizeLegacy"), -1));
            this.injectProviderSupplier3 = injectProviderSupplier3;

            Set types = new HashSet();
            // Classes load through the thread context class loader; a ClassNotFoundException,
            // though checked, leaves through rethrow without a throws clause.
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.wiring.Wiring", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds the proxy on first use and caches it in the volatile field, so a proxy stored by one
     * thread is visible to later calls on other threads.
     */
    private Wiring_ClientProxy proxy() {
        Wiring_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new Wiring_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "15d676983412a5c749cf298855b690054220034d";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Wiring create(CreationalContext creationalContext) {
        // Fields are filled in a fixed order: buffer size, then legacy buffer size, then manager.
        // The first failure stops creation and is wrapped with that field's full signature.
        Wiring instance = new Wiring();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // If the provider returns null, intValue() throws a NullPointerException, which the
            // catch wraps like any other runtime failure.
            instance.defaultBufferSize = ((Integer) provider.get(CreationalContextImpl.child(provider, creationalContext))).intValue();
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.wiring.Wiring.defaultBufferSize", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
            instance.defaultBufferSizeLegacy = ((Integer) provider.get(CreationalContextImpl.child(provider, creationalContext))).intValue();
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.wiring.Wiring.defaultBufferSizeLegacy", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier3.get();
            instance.manager = (MediatorManager) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.extension.MediatorManager io.smallrye.reactive.messaging.wiring.Wiring.manager", e);
        }
        return instance;
    }

    @Override
    public Wiring get(CreationalContext creationalContext) {
        // Callers get the shared proxy rather than a new object; the real Wiring is built by
        // create when the proxy's context needs one.
        return (Wiring) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return Wiring.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        return (other instanceof InjectableBean) && "15d676983412a5c749cf298855b690054220034d".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 2047808396;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, propagate unchanged. The
     * declared RuntimeException return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
