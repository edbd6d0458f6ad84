/*
 * Exposes TemplateProducer.getTemplate as a qualified producer-method bean of type Template. The
 * constructor fixes its types, its qualifiers (Any plus a Location literal) and an
 * InjectionPointProvider. create resolves the declaring TemplateProducer under a fresh context of
 * this bean, resolves the current InjectionPoint under a child of the caller's context, and
 * returns getTemplate for that point. get makes a new Template on each call and links it to the
 * caller's context only when that context already has dependent instances.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.Location_Shared_AnnotationLiteral;
import io.quarkus.qute.Template;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

public class TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Yields the declaring bean both as reference provider in create and as InjectableBean in
     * getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;
    private final Supplier injectionPointProviderSupplier;


    public TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(
            final java.util.function.Supplier declaringProviderSupplier) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // FixedValueSupplier returns this one InjectionPointProvider on every get.
            this.injectionPointProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            final HashSet result = new HashSet();
            result.add(Class.forName("io.quarkus.qute.Template", true, classLoader));
            result.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(result);
            // The qualifiers are Any and a Location literal built with the value "ignored", stored
            // read-only and returned by getQualifiers.
            final HashSet qualifiers = new HashSet();
            qualifiers.add(Any.Literal.INSTANCE);
            qualifiers.add(new Location_Shared_AnnotationLiteral("ignored"));
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable undeclared) {
            // Class.forName failures such as ClassNotFoundException leave here unchanged and
            // undeclared; throw marks the path as ended for the compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "e58c3a2789b51fca11fed865dc53380fdd9f7917";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    @Override
    public Template create(final CreationalContext creationalContext) {

        // A fresh context owned by this bean, not a child of the caller's, is used for the
        // declaring TemplateProducer.
        final CreationalContextImpl childContext = new CreationalContextImpl(this);
        final InjectableReferenceProvider parentProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
        final TemplateProducer templateProducer = (TemplateProducer)parentProvider.get(childContext);

        final InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectionPointProviderSupplier.get();
        // The injection point is resolved under a child of the caller's context and handed to
        // getTemplate unchanged.
        final CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
        final javax.enterprise.inject.spi.InjectionPoint injectionPoint = (InjectionPoint)provider.get(ctx);
        return templateProducer.getTemplate(injectionPoint);
    }

    @Override
    public Template get(final CreationalContext creationalContext)  {
        // Nothing is cached: each call runs create and yields a new Template.
        final Template instance = create(creationalContext);
        // The cast requires a CreationalContextImpl, else ClassCastException; if the context
        // records no dependents, the instance returns unlinked.
        if(!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        // Otherwise the instance is registered, with this bean, as a dependency of the caller's
        // context.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Set getQualifiers() {
        return this.qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    @Override
    public Kind getKind() {
        // Marks this bean as backed by a producer method, with getDeclaringBean naming its owner.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same object is equal; otherwise equality needs an InjectableBean with the same
        // identifier, and null or any other object is unequal.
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
        return 1610148916;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
