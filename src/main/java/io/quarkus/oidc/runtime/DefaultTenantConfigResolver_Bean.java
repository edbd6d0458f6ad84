/*
 * Registers DefaultTenantConfigResolver as an application-scoped bean whose callers receive a
 * shared client proxy instead of the instance itself. The constructor prepares one provider per
 * injected field: a boolean config property, an Event<SecurityEvent>, the TenantConfigBean from
 * the caller, and three Instance handles for TenantConfigResolver, TenantResolver and
 * TokenStateManager. create builds the object with its no-argument constructor and fills the six
 * fields in that fixed order. Each failure is wrapped in a message that names the field, and
 * verifyResolvers runs only after all six are set. The proxy field is the only state that changes
 * after construction; proxy() fills it on first use.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class DefaultTenantConfigResolver_Bean implements InjectableBean, Supplier {
    /**
     * Provides the boolean read from the quarkus.http.proxy.enable-forwarded-prefix config
     * property for the enableHttpForwardedPrefix field.
     */
    private final Supplier injectProviderSupplier1;
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is seen fully built by others reading it without a
     * lock.
     */
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;

    /**
     * Reads the field once into a local so the null check and the return use the same value; a new
     * proxy is made and stored only when none is stored yet.
     */
    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultTenantConfigResolver_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Only two providers come from outside: the current injection point supplier, which the config
     * property field needs, and the TenantConfigBean provider; the other four are built here.
     */
    public DefaultTenantConfigResolver_Bean(Supplier currentInjectionPointSupplier,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The config property literal is both a qualifier and a required qualifier, and the
            // required set also holds Inject, describing a field marked with both annotations.
            Set injectionPoint$qualifiers = new HashSet();
            injectionPoint$qualifiers
                    .add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                            "quarkus.http.proxy.enable-forwarded-prefix"));
            Set injectionPoint$requiredQualifiers = new HashSet();
            injectionPoint$requiredQualifiers.add(InjectLiteral.INSTANCE);
            injectionPoint$requiredQualifiers.add(
                    new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                            "quarkus.http.proxy.enable-forwarded-prefix"));
            Field injectionPointField = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            // The field type is the primitive boolean, not Boolean, which is why create unboxes
            // the provided value.
            Type injectionPointType = boolean.class;
            // The -1 marks a field injection point, which has no parameter position.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(
                    this, currentInjectionPointSupplier, injectionPointType,
                    injectionPoint$qualifiers, injectionPoint$requiredQualifiers, injectionPointField,
                    -1);
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
            Set injectionPoint$qualifiers2 = new HashSet();
            // The event is fired with the Default qualifier only, so observers see it without any
            // extra qualifier.
            injectionPoint$qualifiers2.add(Default.Literal.INSTANCE);
            Type injectionPointType2 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.event.Event", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.SecurityEvent", true,
                            Thread.currentThread().getContextClassLoader()) });

            // Unlike the config field, the Event needs no injection point member; its provider
            // gets only the type and qualifiers.
            EventProvider field2Provider = new EventProvider(injectionPointType2, injectionPoint$qualifiers2);
            this.injectProviderSupplier2 = new FixedValueSupplier(field2Provider);
            // Passed through unchanged, so create reads the TenantConfigBean through whatever
            // provider the caller supplied.
            this.injectProviderSupplier3 = injectProviderSupplier3;
            Set injectionPoint$qualifiers3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type injectionPointType3 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TenantConfigResolver", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set injectionPoint$requiredQualifiers3 = new HashSet();
            injectionPoint$requiredQualifiers3.add(InjectLiteral.INSTANCE);
            Field injectionPointField3 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tenantConfigResolver");
            // Each Instance provider gets this bean, the field and the required Inject qualifier,
            // so lookups made through the handle know which field they serve; the next two blocks
            // repeat this for TenantResolver and TokenStateManager.
            InstanceProvider field3Provider = new InstanceProvider(injectionPointType3, injectionPoint$qualifiers3,
                    this, injectionPoint$requiredQualifiers3, injectionPointField3, -1);
            this.injectProviderSupplier4 = new FixedValueSupplier(field3Provider);
            Set injectionPoint$qualifiers4 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type injectionPointType4 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TenantResolver", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set injectionPoint$requiredQualifiers4 = new HashSet();
            injectionPoint$requiredQualifiers4.add(InjectLiteral.INSTANCE);
            Field injectionPointField4 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tenantResolver");
            InstanceProvider field4Provider = new InstanceProvider(injectionPointType4, injectionPoint$qualifiers4,
                    this, injectionPoint$requiredQualifiers4, injectionPointField4, -1);
            this.injectProviderSupplier5 = new FixedValueSupplier(field4Provider);
            Set injectionPoint$qualifiers5 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type injectionPointType5 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TokenStateManager", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set injectionPoint$requiredQualifiers5 = new HashSet();
            injectionPoint$requiredQualifiers5.add(InjectLiteral.INSTANCE);
            Field injectionPointField5 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tokenStateManager");
            InstanceProvider field5Provider = new InstanceProvider(injectionPointType5, injectionPoint$qualifiers5,
                    this, injectionPoint$requiredQualifiers5, injectionPointField5, -1);
            this.injectProviderSupplier6 = new FixedValueSupplier(field5Provider);
            // Exposed only as its own class and Object; no qualifiers are declared here.
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            return;
        } catch (Throwable localThrowable) {
            // Any failure, including ClassNotFoundException from Class.forName or a missing field,
            // leaves the constructor unwrapped through rethrow.
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "ad4deb107bee08c9e03b4590711c2fb08198ddc3";
    }

    /**
     * As a Supplier the bean hands itself out, so it can be passed wherever a provider supplier is
     * expected.
     */
    public Object get() {
        return this;
    }

    public DefaultTenantConfigResolver create(CreationalContext creationalContext) {
        try {
            // The object is made with its no-argument constructor, and every dependency is then
            // written straight into its fields.
            DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectCreationalContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                // Each field gets its own child creational context, so what that provider creates
                // is tied to the context create was given. Casting to Boolean and unboxing means a
                // null would fail with NullPointerException, which the catch wraps like any other
                // failure.
                instance.enableHttpForwardedPrefix = ((Boolean) ((InjectableReferenceProvider) injectProvider)
                        .get(injectCreationalContext));
            } catch (RuntimeException e) {
                // rethrow always throws, so the missing throw keyword does not let control reach
                // the next field; the first failing field ends creation.
                rethrow(new RuntimeException(
                        "Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix",
                        e));
            }
            try {
                Object injectProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl injectCreationalContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider2, creationalContext);
                // Each step casts the provider's result to the declared field type; a mismatch
                // throws ClassCastException, which the catch wraps with the field name.
                instance.securityEvent = ((Event) ((InjectableReferenceProvider) injectProvider2)
                        .get(injectCreationalContext2));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent",
                        e));
            }
            try {
                Object injectProvider3 = this.injectProviderSupplier3.get();
                CreationalContextImpl injectCreationalContext3 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider3, creationalContext);
                // The TenantConfigBean arrives through the caller's provider, not one built in the
                // constructor.
                instance.tenantConfigBean = ((TenantConfigBean) ((InjectableReferenceProvider) injectProvider3)
                        .get(injectCreationalContext3));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigBean",
                        e));
            }
            try {
                Object injectProvider4 = this.injectProviderSupplier4.get();
                CreationalContextImpl injectCreationalContext4 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider4, creationalContext);
                // The field holds an Instance handle, not a resolved TenantConfigResolver; the
                // same holds for tenantResolver and tokenStateManager below.
                instance.tenantConfigResolver = ((Instance) ((InjectableReferenceProvider) injectProvider4)
                        .get(injectCreationalContext4));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver",
                        e));
            }
            try {
                Object injectProvider5 = this.injectProviderSupplier5.get();
                CreationalContextImpl injectCreationalContext5 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider5, creationalContext);
                instance.tenantResolver = ((Instance) ((InjectableReferenceProvider) injectProvider5)
                        .get(injectCreationalContext5));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantResolver",
                        e));
            }
            try {
                Object injectProvider6 = this.injectProviderSupplier6.get();
                CreationalContextImpl injectCreationalContext6 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider6, creationalContext);
                instance.tokenStateManager = ((Instance) ((InjectableReferenceProvider) injectProvider6)
                        .get(injectCreationalContext6));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager",
                        e));
            }
            // Runs last, so any of the six fields it reads already hold their injected values; an
            // exception it throws leaves through the outer catch unwrapped.
            instance.verifyResolvers();
            return instance;
        } catch (Throwable localThrowable) {
            // Wrapped field errors and any other Throwable, checked or not, pass through
            // unchanged.
            throw rethrow(localThrowable);
        }
    }

    public DefaultTenantConfigResolver get(CreationalContext paramCreationalContext) {
        // Callers always get the proxy, never the instance that create builds; the
        // paramCreationalContext is not used.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * Application scope means the container keeps one instance, reached through the proxy.
     */
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            // Equality rests only on the identifier string, so any InjectableBean with the same
            // identifier counts as equal.
            if ((other instanceof io.quarkus.arc.InjectableBean))
                return "ad4deb107bee08c9e03b4590711c2fb08198ddc3".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A fixed hash stays consistent with equals, since every object of this class carries the
        // same identifier.
        return 705008128;
    }

    /**
     * Rethrows t unchanged: the unchecked cast to T lets checked exceptions pass without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
