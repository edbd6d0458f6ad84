/*
 * Registers with ArC a request-scoped bean for CommonJwtProducer whose bean types are that class
 * and Object. Injection points receive one lazily built client proxy. create makes the real
 * producer and fills its currentToken field with a JsonWebToken obtained through the provider in
 * injectProviderSupplier1, using a child of the caller's creational context. There is no
 * getQualifiers override, so the qualifiers come from whatever InjectableBean declares by default.
 */
package io.smallrye.jwt.auth.cdi;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class CommonJwtProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so the proxy stored by proxy() is seen fully built by other threads.
     */
    private volatile CommonJwtProducer_ClientProxy proxy;
    /**
     * Supplies the provider of the JsonWebToken for currentToken; create calls it for each new
     * producer.
     */
    private final Supplier injectProviderSupplier1;

    private CommonJwtProducer_ClientProxy proxy() {
        CommonJwtProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CommonJwtProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public CommonJwtProducer_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            // Loaded and initialised through the context class loader, so a class that cannot be
            // loaded fails construction.
            types$builder.add(Class.forName("io.smallrye.jwt.auth.cdi.CommonJwtProducer", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            // Rethrows the original Throwable unwrapped, checked or not.
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "237613c1329b339f363645b826c361338c71e489";
    }

    public Object get() {
        return this;
    }

    public CommonJwtProducer create(CreationalContext creationalContext) {
        try {
            CommonJwtProducer instance = new CommonJwtProducer();
            try {
                // The provider is fetched for each instance, and the token it returns is recorded
                // against this creation through injectContext.
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.currentToken = (JsonWebToken) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                // Runtime failures are wrapped with the injection point's name; checked throwables
                // escape to the outer catch.
                throw new RuntimeException("Error injecting org.eclipse.microprofile.jwt.JsonWebToken io.smallrye.jwt.auth.cdi.CommonJwtProducer.currentToken", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            // The outer catch passes every Throwable, including the wrapped RuntimeException
            // above, to rethrow, which throws it unchanged.
            throw rethrow(localThrowable);
        }
    }

    public CommonJwtProducer get(CreationalContext creationalContext) {
        // Returned without a cast, so the proxy class must be a subtype of CommonJwtProducer.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // Under CDI request scope, each active request context has its own contextual instance.
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return CommonJwtProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            // Any InjectableBean that reports the same identifier is equal to this one; null and
            // other types are not.
            if (other instanceof InjectableBean)
                return "237613c1329b339f363645b826c361338c71e489".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -745026586;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The erased cast throws the argument as it is, so the method never returns.
        throw ((T) t);
    }
}
