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
    private final Supplier injectProviderSupplier1;
    private final Set types;
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;

    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultTenantConfigResolver_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public DefaultTenantConfigResolver_Bean(Supplier currentInjectionPointSupplier,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set persistenceInjectionPoint$qualifiers = new HashSet();
            persistenceInjectionPoint$qualifiers
                    .add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                            "quarkus.http.proxy.enable-forwarded-prefix"));
            Set persistenceInjectionPoint$requiredQualifiers = new HashSet();
            persistenceInjectionPoint$requiredQualifiers.add(InjectLiteral.INSTANCE);
            persistenceInjectionPoint$requiredQualifiers.add(
                    new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                            "quarkus.http.proxy.enable-forwarded-prefix"));
            Field persistenceField = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            Type persistenceType = boolean.class;
            CurrentInjectionPointProvider persistenceInjectionPointProvider = new CurrentInjectionPointProvider(
                    DefaultTenantConfigResolver_Bean.this, currentInjectionPointSupplier, persistenceType,
                    persistenceInjectionPoint$qualifiers, persistenceInjectionPoint$requiredQualifiers, persistenceField,
                    -1);
            this.injectProviderSupplier1 = new FixedValueSupplier(persistenceInjectionPointProvider);
            Set persistenceInjectionPoint$qualifiers2 = new HashSet();
            persistenceInjectionPoint$qualifiers2.add(Default.Literal.INSTANCE);
            Type persistenceType2 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.event.Event", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.SecurityEvent", true,
                            Thread.currentThread().getContextClassLoader()) });

            EventProvider field2Provider = new EventProvider(persistenceType2, persistenceInjectionPoint$qualifiers2);
            this.injectProviderSupplier2 = new FixedValueSupplier(field2Provider);
            this.injectProviderSupplier3 = injectProviderSupplier3;
            Set persistenceInjectionPoint$qualifiers3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type persistenceType3 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TenantConfigResolver", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set persistenceInjectionPoint$requiredQualifiers3 = new HashSet();
            persistenceInjectionPoint$requiredQualifiers3.add(InjectLiteral.INSTANCE);
            Field persistenceField3 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tenantConfigResolver");
            InstanceProvider field3Provider = new InstanceProvider(persistenceType3, persistenceInjectionPoint$qualifiers3,
                    this, persistenceInjectionPoint$requiredQualifiers3, persistenceField3, -1);
            this.injectProviderSupplier4 = new FixedValueSupplier(field3Provider);
            Set persistenceInjectionPoint$qualifiers4 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type persistenceType4 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TenantResolver", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set persistenceInjectionPoint$requiredQualifiers4 = new HashSet();
            persistenceInjectionPoint$requiredQualifiers4.add(InjectLiteral.INSTANCE);
            Field persistenceField4 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tenantResolver");
            InstanceProvider field4Provider = new InstanceProvider(persistenceType4, persistenceInjectionPoint$qualifiers4,
                    this, persistenceInjectionPoint$requiredQualifiers4, persistenceField4, -1);
            this.injectProviderSupplier5 = new FixedValueSupplier(field4Provider);
            Set persistenceInjectionPoint$qualifiers5 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type persistenceType5 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] { Class.forName("io.quarkus.oidc.TokenStateManager", true,
                            Thread.currentThread().getContextClassLoader()) });
            Set persistenceInjectionPoint$requiredQualifiers5 = new HashSet();
            persistenceInjectionPoint$requiredQualifiers5.add(InjectLiteral.INSTANCE);
            Field persistenceField5 = Reflections.findField(
                    io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class, "tokenStateManager");
            InstanceProvider field5Provider = new InstanceProvider(persistenceType5, persistenceInjectionPoint$qualifiers5,
                    this, persistenceInjectionPoint$requiredQualifiers5, persistenceField5, -1);
            this.injectProviderSupplier6 = new FixedValueSupplier(field5Provider);
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            return;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "ad4deb107bee08c9e03b4590711c2fb08198ddc3";
    }

    public Object get() {
        return this;
    }

    public DefaultTenantConfigResolver create(CreationalContext creationalContext) {
        try {
            DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver();
            try {
                Object persistenceParamProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl persistenceCreationalContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider, creationalContext);
                instance.enableHttpForwardedPrefix = ((Boolean) ((InjectableReferenceProvider) persistenceParamProvider)
                        .get(persistenceCreationalContext));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix",
                        e));
            }
            try {
                Object persistenceParamProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl persistenceCreationalContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider2, creationalContext);
                instance.securityEvent = ((Event) ((InjectableReferenceProvider) persistenceParamProvider2)
                        .get(persistenceCreationalContext2));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent",
                        e));
            }
            try {
                Object persistenceParamProvider3 = this.injectProviderSupplier3.get();
                CreationalContextImpl persistenceCreationalContext3 = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider3, creationalContext);
                instance.tenantConfigBean = ((TenantConfigBean) ((InjectableReferenceProvider) persistenceParamProvider3)
                        .get(persistenceCreationalContext3));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigBean",
                        e));
            }
            try {
                Object persistenceParamProvider4 = this.injectProviderSupplier4.get();
                CreationalContextImpl persistenceCreationalContext4 = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider4, creationalContext);
                instance.tenantConfigResolver = ((Instance) ((InjectableReferenceProvider) persistenceParamProvider4)
                        .get(persistenceCreationalContext4));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver",
                        e));
            }
            try {
                Object persistenceParamProvider5 = this.injectProviderSupplier5.get();
                CreationalContextImpl persistenceCreationalContext5 = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider5, creationalContext);
                instance.tenantResolver = ((Instance) ((InjectableReferenceProvider) persistenceParamProvider5)
                        .get(persistenceCreationalContext5));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantResolver",
                        e));
            }
            try {
                Object persistenceParamProvider6 = this.injectProviderSupplier6.get();
                CreationalContextImpl persistenceCreationalContext6 = CreationalContextImpl
                        .child((InjectableReferenceProvider) persistenceParamProvider6, creationalContext);
                instance.tokenStateManager = ((Instance) ((InjectableReferenceProvider) persistenceParamProvider6)
                        .get(persistenceCreationalContext6));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager",
                        e));
            }
            instance.verifyResolvers();
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public DefaultTenantConfigResolver get(CreationalContext paramCreationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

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
            if ((other instanceof io.quarkus.arc.InjectableBean))
                return "ad4deb107bee08c9e03b4590711c2fb08198ddc3".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 705008128;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
