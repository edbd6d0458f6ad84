/*
 * Exposes TemplateProducer.getDefaultTemplate as a producer-method bean of type Template. create
 * obtains the declaring TemplateProducer from the declaring bean's provider, obtains the current
 * InjectionPoint from an InjectionPointProvider, and passes that point to getDefaultTemplate. get
 * builds a new Template on every call and links it to the caller's creational context only when
 * that context already holds dependent instances. The declaring supplier also serves
 * getDeclaringBean, so its value must be both a reference provider and an InjectableBean.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.Template;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InjectionPoint;

public class TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    /**
     * Template and Object, read-only; this class sets no qualifiers of its own.
     */
    private final Set types;
    private final Supplier declaringProviderSupplier;
    private final Supplier injectionPointProviderSupplier;


    public TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean(
            final java.util.function.Supplier declaringProviderSupplier) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // One InjectionPointProvider, fixed for the bean's life, yields the injection point
            // being served while create runs.
            this.injectionPointProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            final HashSet result = new HashSet();
            result.add(Class.forName("io.quarkus.qute.Template", true, classLoader));
            result.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "84dde47640808021ecaf9678eff5bdd4191c4769";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    @Override
    public Template create(final CreationalContext creationalContext) {

        // The declaring TemplateProducer is resolved under a fresh context owned by this bean, not
        // a child of the caller's context.
        final CreationalContextImpl childContext = new CreationalContextImpl(this);
        final io.quarkus.arc.InjectableReferenceProvider parentProvider = (io.quarkus.arc.InjectableReferenceProvider)this.declaringProviderSupplier.get();
        final TemplateProducer templateProducer = (TemplateProducer)parentProvider.get(childContext);

        final InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectionPointProviderSupplier.get();
        // Unlike the declaring instance, the injection point is resolved under a child of the
        // caller's context and passed to getDefaultTemplate as is.
        final CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
        final javax.enterprise.inject.spi.InjectionPoint injectionPoint = (InjectionPoint)provider.get(ctx);
        return templateProducer.getDefaultTemplate(injectionPoint);
    }

    @Override
    public Template get(final CreationalContext creationalContext)  {
        // create runs on every call and nothing is cached, so each call yields a new Template.
        final Template instance = create(creationalContext);
        // The cast requires a CreationalContextImpl; any other CreationalContext fails with
        // ClassCastException. With no dependents recorded, the instance is returned unlinked.
        if(!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        // Records the instance, with this bean, as a dependency of the caller's context.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // The same supplier that provides the TemplateProducer is cast to InjectableBean here.
        return (io.quarkus.arc.InjectableBean)this.declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            else if (obj instanceof InjectableBean) {
                // Beans are equal when they are the same object or both InjectableBean with equal
                // identifiers; null and non-bean objects are unequal.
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
        return 1484666424;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
