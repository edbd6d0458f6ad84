/*
 * Describes the IdentityProviderManager returned by IdentityProviderManagerCreator.ipm as an
 * application-scoped producer bean. get never creates the product: it returns one lazily built
 * client proxy, which looks up the real instance through the context on each call. create makes
 * the product by unwrapping the declaring bean's proxy and calling ipm on the instance behind it,
 * and it rejects null results.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is seen fully by others; it is built on the first
     * get.
     */
    private volatile IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy;
    private final Supplier declaringProviderSupplier;

    private IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.security.identity.IdentityProviderManager", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "37649690a7c829cbe64bf9c20b28df60672899be";
    }

    public Object get() {
        return this;
    }

    public IdentityProviderManager create(CreationalContext creationalContext) {
        // A fresh creational context owned by this bean is used for the declaring instance, rather
        // than the caller's context.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The declaring provider hands back a client proxy; arc_contextualInstance unwraps it, so
        // ipm runs on the underlying instance and not through the proxy.
        IdentityProviderManagerCreator declaringInstance = (IdentityProviderManagerCreator) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        IdentityProviderManager product = declaringInstance.ipm();
        // Null is rejected because the bean is normal scoped (ApplicationScoped, per getScope),
        // the rule named in the exception message.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.ipm()");
        }
        return product;
    }

    /**
     * Returns the shared proxy, never a fresh product; the creational context argument is not
     * used.
     */
    public IdentityProviderManager get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        // Resolved through the supplier on each call rather than stored.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "37649690a7c829cbe64bf9c20b28df60672899be".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1318651418;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
