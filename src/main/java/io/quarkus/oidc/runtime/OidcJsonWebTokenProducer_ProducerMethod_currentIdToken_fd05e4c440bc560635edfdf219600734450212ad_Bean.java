/*
 * Registers the request-scoped JsonWebToken returned by OidcJsonWebTokenProducer.currentIdToken().
 * It has the same types as the access token bean but adds the IdToken qualifier, so injection
 * points can tell the two tokens apart. create() resolves the declaring producer through its
 * supplier, unwraps its client proxy, calls currentIdToken() and refuses a null result. get()
 * returns one lazily created client proxy. Beans are compared by identifier only.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.IdToken_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.IllegalProductException;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The qualifiers: the IdToken literal plus Any. The IdToken qualifier is what separates this
     * bean from the access token bean, which has the same types.
     */
    private final Set qualifiers;
    /**
     * Created on first use by proxy(); volatile so that other threads see the written reference.
     */
    private volatile OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy proxy;
    /**
     * Supplier of the declaring producer bean. It is cast to a reference provider in create() and
     * to an InjectableBean in getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;

    private OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy proxy() {
        OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.security.Principal", true, classLoader));
            types$builder.add(Class.forName("org.eclipse.microprofile.jwt.JsonWebToken", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            Set qualifiers$builder = new HashSet();
            // A new literal instance is added here. Annotation literals compare by type and
            // members, so a fresh object still matches.
            qualifiers$builder.add(new IdToken_Shared_AnnotationLiteral());
            // Adding Any keeps the bean reachable by lookups that ask for any qualifier.
            qualifiers$builder.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "51fc753f1a0fe7442c48334a3ab1df700bb79f9c";
    }

    public Object get() {
        return this;
    }

    public JsonWebToken create(CreationalContext creationalContext) {
        // The declaring instance is resolved in a fresh context owned by this bean; the argument
        // passed in is ignored.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // Unwraps the declaring bean's client proxy so that currentIdToken runs on the real
        // instance.
        OidcJsonWebTokenProducer declaringInstance = (OidcJsonWebTokenProducer) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        JsonWebToken product = declaringInstance.currentIdToken();
        // A null token cannot sit behind the proxy, so it is rejected here with
        // IllegalProductException.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.currentIdToken()");
        }
        return product;
    }

    public JsonWebToken get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a token; the token itself comes from create().
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * Returns the fixed qualifier set built in the constructor.
     */
    public Set getQualifiers() {
        return this.qualifiers;
    }

    /**
     * Fetched from the supplier on every call.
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
     * Equality is decided only by the other bean's identifier.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "51fc753f1a0fe7442c48334a3ab1df700bb79f9c".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1337844250;
    }

    /**
     * Throws the Throwable unchanged; the cast to T avoids wrapping checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
