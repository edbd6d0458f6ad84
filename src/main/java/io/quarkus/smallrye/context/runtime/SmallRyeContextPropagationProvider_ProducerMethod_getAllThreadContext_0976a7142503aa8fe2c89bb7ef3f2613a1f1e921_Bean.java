/*
 * Registers the SmallRyeThreadContext returned by
 * SmallRyeContextPropagationProvider.getAllThreadContext() as a singleton default bean, injectable
 * as ThreadContext, SmallRyeThreadContext or Object. Lookups go through get(CreationalContext),
 * which asks the active Singleton context for the instance; that context calls create() only when
 * no instance exists yet. create() borrows an instance of the declaring provider, calls the
 * producer method on it and then destroys that instance, so only the produced thread context
 * outlives the call.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.context.SmallRyeThreadContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types loaded by name through the thread context class loader and wrapped read-only; if
     * a class cannot be loaded, the constructor fails.
     */
    private final Set types;

    /**
     * Lets create() and getDeclaringBean() fetch the declaring provider bean when they run, rather
     * than holding it from construction.
     */
    private final Supplier declaringProviderSupplier;

    public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("org.eclipse.microprofile.context.ThreadContext", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.smallrye.context.SmallRyeThreadContext", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped, including checked ones such as
            // ClassNotFoundException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "aae49735de9751589ef161fe3527821f203be213";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeThreadContext create(CreationalContext creationalContext) {
        // A fresh creational context bound to this bean holds the dependents of the declaring
        // instance borrowed below.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        Object declaringInstance = declaringProvider.get(ctx);
        SmallRyeThreadContext threadContext = ((SmallRyeContextPropagationProvider) declaringInstance).getAllThreadContext();
        ((InjectableBean) declaringProvider).destroy(declaringInstance, ctx);
        return threadContext;
    }

    @Override
    public SmallRyeThreadContext get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Under CDI context rules, the Singleton context returns the existing instance or creates
        // one through create() on the first request, so all callers share one thread context.
        return (SmallRyeThreadContext) container.getActiveContext(Singleton.class).get(this, ctx);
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
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    @Override
    public boolean isDefaultBean() {
        return true;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Two beans are equal when they report the same identifier, whatever their class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "aae49735de9751589ef161fe3527821f203be213".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 848977616;
    }

    /**
     * The type parameter lets the compiler treat any throwable as unchecked. The method never
     * returns, and callers write throw before it only so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
