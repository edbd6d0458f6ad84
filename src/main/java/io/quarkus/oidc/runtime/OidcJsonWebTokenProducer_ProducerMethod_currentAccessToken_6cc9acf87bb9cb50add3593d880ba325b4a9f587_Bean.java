/*
 * Registers the request-scoped JsonWebToken returned by
 * OidcJsonWebTokenProducer.currentAccessToken(), injectable as JsonWebToken, Principal or Object.
 * create() resolves the declaring producer through its supplier, unwraps the client proxy to the
 * real instance, calls the producer method and refuses a null token. Callers of get() receive one
 * lazily made client proxy, not the token itself. Unlike the ID token bean, it declares no
 * qualifier set of its own.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean implements InjectableBean, Supplier {
    /**
     * The product types: Principal, JsonWebToken and Object.
     */
    private final Set types;
    /**
     * Made once by proxy(); volatile so that other threads see the written reference.
     */
    private volatile OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy proxy;
    /**
     * Supplier of the declaring producer bean, used both to create the token and to answer
     * getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;

    private OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy proxy() {
        OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.security.Principal", true, classLoader));
            types$builder.add(Class.forName("org.eclipse.microprofile.jwt.JsonWebToken", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "088fd58e764035af689c3564663e4c789d49d37b";
    }

    public Object get() {
        return this;
    }

    public JsonWebToken create(CreationalContext creationalContext) {
        // A fresh creational context owned by this bean is used for the declaring lookup; the
        // parameter passed in is not used.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The declaring bean returns a client proxy, and arc_contextualInstance unwraps it so that
        // currentAccessToken runs on the real instance.
        OidcJsonWebTokenProducer declaringInstance = (OidcJsonWebTokenProducer) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        JsonWebToken product = declaringInstance.currentAccessToken();
        // Null cannot stand behind a normal-scoped proxy, so a missing token is reported as
        // IllegalProductException instead of being returned.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.currentAccessToken()");
        }
        return product;
    }

    public JsonWebToken get(CreationalContext creationalContext) {
        // Always the same proxy object, whatever creational context is passed.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * The declaring bean is fetched from the supplier on each call.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return OidcJsonWebTokenProducer.class;
    }

    /**
     * Marks the bean as coming from a producer method.
     */
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Equality depends only on matching identifiers.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "088fd58e764035af689c3564663e4c789d49d37b".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1977017714;
    }

    /**
     * Rethrows unchanged; the cast to T hides checked exceptions from the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
