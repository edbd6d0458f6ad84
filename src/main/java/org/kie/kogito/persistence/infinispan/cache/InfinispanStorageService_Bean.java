package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.infinispan.client.hotrod.RemoteCacheManager;

public class InfinispanStorageService_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile InfinispanStorageService_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier2;

    private InfinispanStorageService_ClientProxy proxy() {
        InfinispanStorageService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new InfinispanStorageService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public InfinispanStorageService_Bean(Supplier supplier1, Supplier supplier2, Supplier supplier3) {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            HashSet<Annotation> hashSet = new HashSet<Annotation>();
            ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.cache.domain.template");
            hashSet.add(configPropertyLiteral);
            HashSet<Annotation> hashSet2 = new HashSet<Annotation>();
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            hashSet2.add(injectLiteral);
            ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.cache.domain.template");
            hashSet2.add(configPropertyLiteral2);
            Field field = Reflections.findField(InfinispanStorageService.class, "cacheTemplateName");
            Type[] typeArray = new Type[]{Class.forName("java.lang.String", true, classLoader)};
            Class<?> cls = Class.forName("java.util.Optional", true, classLoader);
            ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl((Type)cls, typeArray);
            CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, supplier1, (Type)parameterizedTypeImpl, hashSet, hashSet2, (Member)field, -1);
            FixedValueSupplier fixedValueSupplier = new FixedValueSupplier(currentInjectionPointProvider);
            this.injectProviderSupplier1 = fixedValueSupplier;
            this.injectProviderSupplier2 = supplier2;
            this.injectProviderSupplier3 = supplier3;
            HashSet<Class<?>> collection = new HashSet<Class<?>>();
            Class<?> cls2 = Class.forName("org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService", true, classLoader);
            collection.add(cls2);
            Class<?> cls3 = Class.forName("org.kie.kogito.persistence.api.StorageService", true, classLoader);
            collection.add(cls3);
            Class<?> cls4 = Class.forName("java.lang.Object", true, classLoader);
            collection.add(cls4);
            this.types = Collections.unmodifiableSet(collection);
        }
        catch (Throwable throwable) {
            throw InfinispanStorageService_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "368ef9484c1637158d118501dbb83ceaceaa1c10";
    }

    public Object get() {
        return this;
    }

    public void destroy(InfinispanStorageService infinispanStorageService, CreationalContext creationalContext) {
        infinispanStorageService.destroy();
        creationalContext.release();
    }

    public void destroy(Object object, CreationalContext creationalContext) {
        this.destroy((InfinispanStorageService)object, creationalContext);
    }

    public InfinispanStorageService create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider;
        CreationalContextImpl creationalContextImpl;
        try {
            InfinispanStorageService infinispanStorageService = new InfinispanStorageService();
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
                infinispanStorageService.cacheTemplateName = (Optional)injectableReferenceProvider.get((CreationalContext)creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting java.util.Optional<java.lang.String> org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.cacheTemplateName", runtimeException);
            }
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
                creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
                infinispanStorageService.manager = (RemoteCacheManager)injectableReferenceProvider.get((CreationalContext)creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.infinispan.client.hotrod.RemoteCacheManager org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.manager", runtimeException);
            }
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
                creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
                infinispanStorageService.marshaller = (JsonDataFormatMarshaller)injectableReferenceProvider.get((CreationalContext)creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.marshaller", runtimeException);
            }
            infinispanStorageService.init();
            return infinispanStorageService;
        }
        catch (Throwable throwable) {
            throw InfinispanStorageService_Bean.rethrow(throwable);
        }
    }

    public InfinispanStorageService get(CreationalContext creationalContext) {
        InfinispanStorageService_ClientProxy proxy = this.proxy();
        return proxy;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return InfinispanStorageService.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "368ef9484c1637158d118501dbb83ceaceaa1c10".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -399220480;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
