/*
 * Registers TemplateProducer as a Singleton-scoped bean: it records the bean's types and scope and
 * builds the instance from its three constructor arguments. The constructor keeps one
 * reference-provider supplier per argument, building the QuteContext one from an injection-point
 * provider. create takes a provider from each supplier, resolves it under a child creational
 * context and passes the results to the TemplateProducer constructor in Engine, QuteContext,
 * ContentTypes order. get goes through the active Singleton context, so create runs only when that
 * context holds no instance yet.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.qute.Engine;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class TemplateProducer_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    /**
     * Bean types used for matching, TemplateProducer and Object, held as a read-only set.
     */
    private final Set types;
    /**
     * Each supplier yields an InjectableReferenceProvider for one constructor argument; create
     * casts the supplied value without checking.
     */
    private final Supplier engineProviderSupplier;
    private final Supplier contentTypesProviderSupplier;
    private final Supplier quteContextProviderSupplier;


    public TemplateProducer_Bean(
            final java.util.function.Supplier engineProviderSupplier,
            final java.util.function.Supplier injectionPointProviderSupplier,
            final java.util.function.Supplier contentTypesProviderSupplier) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.engineProviderSupplier = engineProviderSupplier;
            final Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            final Constructor constructor = Reflections.findConstructor(TemplateProducer.class, Engine.class, QuteRecorder.QuteContext.class, ContentTypes.class);
            // Loaded through the thread's context class loader; a missing class raises
            // ClassNotFoundException, which the catch below rethrows unchecked.
            final Class cls = Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader);
            // Resolving QuteContext is described as parameter 1 of the constructor found above
            // (Engine is 0, ContentTypes is 2), with the default qualifiers and an empty
            // annotation set.
            final CurrentInjectionPointProvider quteContextProvider = new CurrentInjectionPointProvider(this,
              injectionPointProviderSupplier, cls, qualifiers, new HashSet(), constructor, 1);
            // FixedValueSupplier hands back this same provider, built once here, on every get.
            this.quteContextProviderSupplier = new FixedValueSupplier(quteContextProvider);

            this.contentTypesProviderSupplier = contentTypesProviderSupplier;
            final HashSet result = new HashSet();
            result.add(Class.forName("io.quarkus.qute.runtime.TemplateProducer", true, classLoader));
            result.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(result);
        } catch (Throwable undeclared) {
            // The original Throwable leaves the constructor unchanged and undeclared; the throw
            // keyword tells the compiler this path ends, so the final fields need no assignment on
            // it.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares beans by this fixed identifier.
        return "b14657d670102a2cf49f762a10493797e72fb13b";
    }

    @Override
    public java.lang.Object get() {
        // As a Supplier the bean yields itself.
        return this;
    }

    @Override
    public TemplateProducer create(final CreationalContext creationalContext) {

        // Arguments are resolved in constructor order, each under its own child context made from
        // the caller's creational context.
        final InjectableReferenceProvider provider = (InjectableReferenceProvider)this.engineProviderSupplier.get();
        final CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
        final Object engine = provider.get(childContext);

        final InjectableReferenceProvider provider2 = (InjectableReferenceProvider)this.quteContextProviderSupplier.get();
        final CreationalContextImpl childContext2 = CreationalContextImpl.child(provider2, creationalContext);
        final Object quteContext = provider2.get(childContext2);

        final InjectableReferenceProvider provider3 = (InjectableReferenceProvider)this.contentTypesProviderSupplier.get();
        final CreationalContextImpl childContext3 = CreationalContextImpl.child(provider3, creationalContext);
        final Object contentTypes = provider3.get(childContext3);
        // A provider that returns some other type makes these casts fail with ClassCastException.
        return new TemplateProducer((Engine)engine, (QuteRecorder.QuteContext)quteContext, (ContentTypes)contentTypes);
    }

    @Override
    public TemplateProducer get(final CreationalContext creationalContext) {
        // The passed context is not used: the Singleton context is asked for this bean with a
        // fresh CreationalContextImpl and calls create only if it holds no instance, so callers
        // share one TemplateProducer.
        return (TemplateProducer) Arc.container().getActiveContext(Singleton.class)
          .get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity first; otherwise both objects must be InjectableBean with equal identifiers,
        // and null or any non-bean object is unequal.
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            else if (obj instanceof InjectableBean) {
                return getIdentifier().equals(((InjectableBean)obj).getIdentifier());
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike, which agrees with equals
        // since they all share one identifier.
        return -1520512336;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
