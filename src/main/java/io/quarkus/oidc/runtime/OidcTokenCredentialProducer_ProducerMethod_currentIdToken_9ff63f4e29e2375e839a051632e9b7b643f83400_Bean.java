/*
 * Registers with the Arc container a request-scoped bean whose instances come from
 * OidcTokenCredentialProducer.currentIdToken(). Injection points get a shared client proxy from
 * get(CreationalContext). Only create() calls the producer, and it does so on the declaring bean's
 * contextual instance, refusing a null result. The constructor fixes the five types the product
 * can be injected as. Identity rests on the identifier string: equals matches any InjectableBean
 * that reports the same identifier.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.IdTokenCredential;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The client proxy is cached here and built lazily by proxy(). The field is volatile so that a
     * proxy written by one thread is seen fully built by other threads.
     */
    private volatile OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy proxy;
    /**
     * This is resolved on each use rather than at construction. create() casts its result to
     * InjectableReferenceProvider, and getDeclaringBean() casts it to InjectableBean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Reading the field into a local means the volatile field is read only once when the proxy
     * already exists. Later calls return the cached proxy.
     */
    private OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy proxy() {
        OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean(Supplier declaringProviderSupplier) {
        try {
            // Each type is loaded by name through the thread context class loader and initialized.
            // A missing class throws ClassNotFoundException, which leaves the constructor through
            // rethrow.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.security.credential.TokenCredential", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.security.credential.Credential", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.oidc.OidcTokenCredential", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.oidc.IdTokenCredential", true, classLoader));
            // getTypes() hands out this unmodifiable view, so callers cannot alter the bean's
            // types.
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            // rethrow throws the caught Throwable unchanged, whether it is checked or not. Its
            // RuntimeException return type only lets this line be written as a throw, so the final
            // fields count as assigned on every path.
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "4faf4286139eace08fa4835886d589d3b50d5c92";
    }

    public Object get() {
        return this;
    }

    /**
     * The declaring bean is fetched with a new creational context owned by this bean, not with the
     * one passed in. Its reference is a ClientProxy, so arc_contextualInstance() unwraps it to the
     * real producer object before currentIdToken() is called.
     */
    public IdTokenCredential create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        OidcTokenCredentialProducer declaringInstance = (OidcTokenCredentialProducer) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        IdTokenCredential product = declaringInstance.currentIdToken();
        // A normal-scoped product is only reached through a proxy, and a proxy cannot stand for
        // null. A null product is therefore refused with IllegalProductException instead of being
        // kept.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcTokenCredentialProducer.currentIdToken()");
        }
        return product;
    }

    /**
     * This returns the shared proxy and never calls create(), so the passed context is ignored.
     */
    public IdTokenCredential get(CreationalContext creationalContext) {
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
        return OidcTokenCredentialProducer.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Beans count as equal when their identifiers match, whatever their class.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "4faf4286139eace08fa4835886d589d3b50d5c92".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * The hash is fixed, which keeps it consistent with equals, since equals compares a fixed
     * identifier.
     */
    public int hashCode() {
        return -1372763494;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
