/*
 * Describes the HttpAuthorizer bean to the container and builds its instances. The constructor
 * stores three provider suppliers, makes a fourth that yields an Instance over HttpSecurityPolicy,
 * and records the bean's types. create first builds the authorizer from that Instance, then fills
 * its controller, httpAuthenticator and identityProviderManager fields in that order, each from
 * its own supplier. get hands the work to the singleton context, which calls create when it has no
 * instance yet. Equality uses only a fixed identifier, and hashing uses only a fixed number.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

public class HttpAuthorizer_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable set holding HttpAuthorizer and Object, handed out by getTypes.
     */
    private final Set types;
    /**
     * Suppliers 1 to 3 give the providers for the controller, authenticator and identity provider
     * manager fields, in the order create uses them; supplier 4 is not passed in but built in the
     * constructor.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;

    public HttpAuthorizer_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            // Builds the parameterized type Instance<HttpSecurityPolicy>, loading both classes
            // through the thread context class loader, so the provider knows which beans to look
            // up.
            Type policyType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", true, classLoader) });
            // The provider is tied to parameter index 0 of the HttpAuthorizer constructor that
            // takes an Instance, and it is wrapped so it has the same Supplier shape as the other
            // three.
            this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(policyType,
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet(),
                    Reflections.findConstructor(HttpAuthorizer.class, Instance.class), 0));
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthorizer", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13";
    }

    public Object get() {
        return this;
    }

    /**
     * The Instance must be resolved first because it is the constructor argument; fields can only
     * be set once the object exists. Each provider gets a child of the caller's creational
     * context, so what it creates is recorded under that context.
     */
    public HttpAuthorizer create(CreationalContext creationalContext) {
        try {
            Object policyProvider = this.injectProviderSupplier4.get();
            Object policies = ((InjectableReferenceProvider) policyProvider)
                    .get(CreationalContextImpl.child((InjectableReferenceProvider) policyProvider, creationalContext));
            HttpAuthorizer instance = new HttpAuthorizer((Instance) policies);
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                // A RuntimeException from one field lookup is wrapped with a message naming that
                // field, and the fields after it are left unset because the method exits.
                instance.controller = (AuthorizationController) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.vertx.http.runtime.security.HttpAuthorizer.controller",
                        e);
            }
            try {
                Object injectProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl injectContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider2, creationalContext);
                instance.httpAuthenticator = (HttpAuthenticator) ((InjectableReferenceProvider) injectProvider2)
                        .get(injectContext2);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.vertx.http.runtime.security.HttpAuthenticator io.quarkus.vertx.http.runtime.security.HttpAuthorizer.httpAuthenticator",
                        e);
            }
            try {
                Object injectProvider3 = this.injectProviderSupplier3.get();
                CreationalContextImpl injectContext3 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider3, creationalContext);
                instance.identityProviderManager = (IdentityProviderManager) ((InjectableReferenceProvider) injectProvider3)
                        .get(injectContext3);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.identity.IdentityProviderManager io.quarkus.vertx.http.runtime.security.HttpAuthorizer.identityProviderManager",
                        e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            // Wrapped injection errors, and any checked throwable raised during creation, pass
            // through rethrow unchanged.
            throw rethrow(localThrowable);
        }
    }

    public HttpAuthorizer get(CreationalContext creationalContext) {
        // The passed creational context is ignored; the singleton context is asked for this bean
        // with a fresh CreationalContextImpl, and under the CDI context contract it creates an
        // instance through this bean when none exists.
        return (HttpAuthorizer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return HttpAuthorizer.class;
    }

    public boolean equals(Object other) {
        // Another bean counts as equal when it is an InjectableBean that reports the same
        // identifier, whatever its class.
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1538657529;
    }

    /**
     * Casting to the unchecked type variable T lets any throwable, checked or not, be thrown
     * without a throws clause. The declared RuntimeException return value is never produced; it
     * exists so that callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
