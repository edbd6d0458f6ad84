/*
 * Registers with the ArC container a request-scoped bean of type Principal whose value comes from
 * calling principal() on the SecurityIdentityAssociation instance. Injection points receive a
 * shared client proxy from get(CreationalContext), and the actual Principal is produced by create
 * when the container fills the request context. create reaches the declaring bean through the
 * supplier given to the constructor and unwraps its client proxy before calling the producer
 * method. Equality between bean objects depends only on the identifier string, and the hash code
 * is fixed.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Built lazily by proxy(); volatile so a thread reading it sees a fully constructed proxy. Two
     * threads racing can each build one, and the field keeps the last one written.
     */
    private volatile SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy;
    private final Supplier declaringProviderSupplier;

    /**
     * Reads the field once into a local so the null check and the returned value refer to the same
     * object.
     */
    private SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy() {
        SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(Supplier declaringProviderSupplier) {
        try {
            // Types are resolved and initialized through the calling thread's context class
            // loader; a missing class surfaces through rethrow as the original exception.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.security.Principal", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0";
    }

    public Object get() {
        return this;
    }

    public Principal create(CreationalContext creationalContext) {
        // The caller's context is not used. The declaring instance is looked up under a fresh
        // context owned by this bean.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The provider hands back a client proxy; arc_contextualInstance unwraps it so principal()
        // runs on the real association object.
        SecurityIdentityAssociation declaringInstance = (SecurityIdentityAssociation) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        Principal product = declaringInstance.principal();
        // A null result cannot sit behind the client proxy of a normal-scoped bean, so it is
        // rejected with IllegalProductException naming the producer method.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.security.runtime.SecurityIdentityAssociation.principal()");
        }
        return product;
    }

    /**
     * Returns the proxy, not a Principal; the container calls create separately to obtain the real
     * value.
     */
    public Principal get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, which keeps equals
     * consistent with the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 580061243;
    }

    /**
     * The unchecked cast is erased, so the original Throwable, checked or not, is thrown unchanged
     * without being declared. The return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
