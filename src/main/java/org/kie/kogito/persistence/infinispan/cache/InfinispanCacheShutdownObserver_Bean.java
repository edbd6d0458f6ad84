/*
 * Describes the application-scoped InfinispanCacheShutdownObserver and injects two of its fields:
 * cacheService, a StorageService, and storageType, a String bound to the config property
 * kogito.persistence.type. The constructor keeps the cacheService provider as given. It wraps the
 * storageType input provider together with that field's injection-point data (type, qualifiers,
 * annotations, Field). create constructs the object, then fills cacheService and then storageType,
 * each through a child creational context. A failed injection is rethrown as a RuntimeException
 * naming the field, and the later field is never attempted. get returns a lazily built client
 * proxy rather than the raw instance.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.kie.kogito.persistence.api.StorageService;

public class InfinispanCacheShutdownObserver_Bean implements InjectableBean, Supplier {

    /**
     * Holds the injection-point wrapper built in the constructor, not the raw config input
     * provider.
     */
    private final Supplier storageTypeProviderSupplier;
    private final Supplier cacheServiceProviderSupplier;
    private final Set types;
    private volatile InfinispanCacheShutdownObserver_ClientProxy proxy;

    /**
     * The argument order is the cacheService provider first, then the storageType input provider.
     */
    public InfinispanCacheShutdownObserver_Bean(Supplier cacheServiceProviderSupplier, Supplier storageTypeInputProviderSupplier) {

        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.cacheServiceProviderSupplier = cacheServiceProviderSupplier;
            // qualifiers of the storageType injection point
            Set qualifiers = new HashSet();
            // The qualifier set for storageType holds only the ConfigProperty literal for
            // kogito.persistence.type.
            Annotation qualifierOrInterceptorBinding = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.persistence.type");
            qualifiers.add(qualifierOrInterceptorBinding);

            // annotations of the storageType field
            Set annotations = new HashSet();
            // The annotation set is separate from the qualifiers. It lists everything on the
            // field: the same ConfigProperty literal plus @Inject.
            qualifierOrInterceptorBinding = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.persistence.type");
            annotations.add(qualifierOrInterceptorBinding);
            qualifierOrInterceptorBinding = InjectLiteral.INSTANCE;
            annotations.add(qualifierOrInterceptorBinding);
            Field javaField = Reflections.findField(InfinispanCacheShutdownObserver.class, "storageType");
            // Position -1 marks a field injection point rather than a method parameter.
            CurrentInjectionPointProvider injectionPointHandle = new CurrentInjectionPointProvider(this, storageTypeInputProviderSupplier, Class.forName("java.lang.String", true, cl), qualifiers, annotations, javaField, -1);
            // The wrapper is built once and returned by every call to
            // storageTypeProviderSupplier.get.
            this.storageTypeProviderSupplier = new FixedValueSupplier(injectionPointHandle);

            // types
            HashSet beanTypes = new HashSet();
            Class clazz = Class.forName("java.lang.Object", true, cl);
            beanTypes.add(clazz);
            clazz = Class.forName("org.kie.kogito.persistence.infinispan.cache.InfinispanCacheShutdownObserver", true, cl);
            beanTypes.add(clazz);

            this.types = Collections.unmodifiableSet(beanTypes);

        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }
    @Override
    public String getIdentifier() {
        return "9a772276b4405b5d01cefe93a79f2026f4c5dc00";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Class getBeanClass() {
        return InfinispanCacheShutdownObserver.class;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public InfinispanCacheShutdownObserver create(CreationalContext creationalContext) {
        InfinispanCacheShutdownObserver instance;
        Object instanceHandle;
        {
            // Fields are assigned directly after the no-arg constructor, so cacheService and
            // storageType must not be private.
            instance = new InfinispanCacheShutdownObserver();
            try {
                instanceHandle = cacheServiceProviderSupplier.get();
                CreationalContext ccFromContext;
                {
                    // The child context records dependent objects made for this field under the
                    // creational context passed to create.
                    ccFromContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceHandle, creationalContext);
                    instanceHandle = ((InjectableReferenceProvider) instanceHandle).get(ccFromContext);
                    instance.cacheService = (StorageService) instanceHandle;
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is wrapped. The message names the target field and the
                // original stays attached as the cause.
                throw new RuntimeException("Error injecting org.kie.kogito.persistence.api.StorageService org.kie.kogito.persistence.infinispan.cache.InfinispanCacheShutdownObserver.cacheService", e);
            }
        }
        {
            try {
                // Runs only after cacheService succeeded, because a failure above leaves create
                // before this block.
                instanceHandle = storageTypeProviderSupplier.get();
                CreationalContext ccFromContext;
                {
                    ccFromContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceHandle, creationalContext);
                    instanceHandle = ((InjectableReferenceProvider) instanceHandle).get(ccFromContext);
                    // The resolved config value is cast to String for the field's declared type.
                    instance.storageType = (String) instanceHandle;
                }
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.persistence.infinispan.cache.InfinispanCacheShutdownObserver.storageType", e);
            }

        }

        // The raw, fully injected instance goes to the context; callers of get receive the proxy
        // instead.
        return instance;
    }

    @Override
    public InfinispanCacheShutdownObserver get(CreationalContext creationalContext) {
        // The creationalContext argument is ignored; every caller shares the same proxy.
        return (InfinispanCacheShutdownObserver) proxy();
    }

    private InfinispanCacheShutdownObserver_ClientProxy proxy() {
        // The volatile field is read once, so the check and the return use one reference.
        InfinispanCacheShutdownObserver_ClientProxy proxyOrNull = this.proxy;
        if (proxyOrNull == null) {
            proxyOrNull = new InfinispanCacheShutdownObserver_ClientProxy(this);
            this.proxy = proxyOrNull;
        }
        return proxyOrNull;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    @Override
    public int hashCode() {
        return 1150524849;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean with this identifier counts as equal. The observer method reports
            // the same string as its declaring bean identifier.
            return "9a772276b4405b5d01cefe93a79f2026f4c5dc00".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }
}
