/*
 * Describes HttpAuthenticator as an application-scoped bean and builds it together with its
 * dependencies. The constructor prepares a provider for each injection point: two Instance
 * parameters of the two-argument HttpAuthenticator constructor, an
 * Instance<PathMatchingHttpSecurityPolicy> field, and an IdentityProviderManager field whose
 * provider is passed in. create resolves the constructor arguments, calls the constructor, then
 * sets the two fields, each through a child of the caller's creational context.
 * get(CreationalContext) returns a lazily made client proxy instead of calling create.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

public class HttpAuthenticator_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile HttpAuthenticator_ClientProxy proxy;
    /**
     * Provider for the identityProviderManager field, supplied by the caller; the other three
     * providers are built in the constructor.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;

    /**
     * Created once and cached in the volatile field, so repeated get calls return the same proxy.
     */
    private HttpAuthenticator_ClientProxy proxy() {
        HttpAuthenticator_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HttpAuthenticator_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public HttpAuthenticator_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;

            Type policyType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy", true,
                            classLoader) });
            Set policyRequiredQualifiers = new HashSet();
            // This field injection point requires the @Inject qualifier literal, while the two
            // constructor points pass empty required-qualifier sets.
            policyRequiredQualifiers.add(InjectLiteral.INSTANCE);
            // Found reflectively by name, so the string must match the field name in
            // HttpAuthenticator.
            Field policyField = Reflections.findField(HttpAuthenticator.class, "pathMatchingPolicy");
            // The final argument is -1 for this field, while the constructor points below pass
            // their parameter positions, 0 and 1.
            this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(policyType, Qualifiers.IP_DEFAULT_QUALIFIERS,
                    this, policyRequiredQualifiers, policyField, -1));

            // Must match the constructor called in create: two Instance parameters, with
            // mechanisms first and identity providers second.
            Constructor constructor = Reflections.findConstructor(HttpAuthenticator.class, Instance.class, Instance.class);
            Type mechanismType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true,
                            classLoader) });
            this.injectProviderSupplier3 = new FixedValueSupplier(new InstanceProvider(mechanismType,
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet(), constructor, 0));

            // Builds IdentityProvider<? extends Object> and then wraps it in Instance, so the
            // lookup is not tied to one type argument.
            Type identityProviderType = new ParameterizedTypeImpl(
                    Class.forName("io.quarkus.security.identity.IdentityProvider", true, classLoader),
                    new Type[] { WildcardTypeImpl.withUpperBound(Class.forName("java.lang.Object", true, classLoader)) });
            Type providerType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader),
                    new Type[] { identityProviderType });
            this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(providerType,
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet(), constructor, 1));

            // The bean types are only HttpAuthenticator and Object, wrapped unmodifiable.
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticator", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            // Checked failures, such as a missing class, leave the constructor unchanged through
            // rethrow.
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "d464dbe1801605d19672b28af98d864be3ecec15";
    }

    public Object get() {
        return this;
    }

    /**
     * Order matters. Constructor arguments are resolved first, mechanisms (position 0) and then
     * identity providers (position 1), and the instance is built. Only then are fields injected,
     * the manager before the policy, because fields can only be set on an existing instance.
     */
    public HttpAuthenticator create(CreationalContext creationalContext) {
        try {
            Object mechanismProvider = this.injectProviderSupplier3.get();
            Object mechanisms = ((InjectableReferenceProvider) mechanismProvider)
                    .get(CreationalContextImpl.child((InjectableReferenceProvider) mechanismProvider, creationalContext));
            Object providerProvider = this.injectProviderSupplier4.get();
            Object providers = ((InjectableReferenceProvider) providerProvider)
                    .get(CreationalContextImpl.child((InjectableReferenceProvider) providerProvider, creationalContext));
            HttpAuthenticator instance = new HttpAuthenticator((Instance) mechanisms, (Instance) providers);
            // A RuntimeException while obtaining the manager is wrapped with a message naming the
            // injection point. It then passes through the outer catch unchanged.
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.identityProviderManager = (IdentityProviderManager) ((InjectableReferenceProvider) injectProvider)
                        .get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.identity.IdentityProviderManager io.quarkus.vertx.http.runtime.security.HttpAuthenticator.identityProviderManager",
                        e);
            }
            // Same wrapping for the policy field. Because this field is set last, a failure here
            // happens after the manager field was already set on an instance that is never
            // returned.
            try {
                Object injectProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl injectContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider2, creationalContext);
                instance.pathMatchingPolicy = (Instance) ((InjectableReferenceProvider) injectProvider2).get(injectContext2);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy> io.quarkus.vertx.http.runtime.security.HttpAuthenticator.pathMatchingPolicy",
                        e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    /**
     * Returns the cached proxy, not a new HttpAuthenticator; callers reach the real instance
     * through the proxy.
     */
    public HttpAuthenticator get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return HttpAuthenticator.class;
    }

    /**
     * Equal to any InjectableBean that reports the same identifier; hashCode below returns a fixed
     * value.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "d464dbe1801605d19672b28af98d864be3ecec15".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1566693487;
    }

    /**
     * Rethrows t unchanged. The generic T lets a checked Throwable through without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
