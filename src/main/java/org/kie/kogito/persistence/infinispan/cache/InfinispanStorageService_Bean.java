/*
 * Wires up the InfinispanStorageService bean for the ArC container. The constructor records
 * suppliers for three field dependencies and the set of types the bean can be injected as. create
 * builds a new instance, fills cacheTemplateName, manager and marshaller in that order, then calls
 * init. get(CreationalContext) hands out a shared client proxy instead of an instance, and that
 * proxy looks up the real application-scoped instance, which the container builds through create
 * on first use. destroy runs the instance's own destroy before releasing its creational context.
 */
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
    /**
     * Immutable set of bean types fixed in the constructor; listing StorageService and Object as
     * well as the class lets injection points of those types match this bean.
     */
    private final Set types;
    /**
     * Client proxy created on first request and then shared by every get(CreationalContext) call;
     * volatile so a proxy stored by one thread is seen by others.
     */
    private volatile InfinispanStorageService_ClientProxy proxy;
    /**
     * Provider supplier for cacheTemplateName: the given config supplier wrapped with the field's
     * injection-point metadata, so the config lookup knows which field it fills.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier2;

    /**
     * Reads the volatile field once into a local, builds the proxy only if none is stored yet, and
     * keeps it for later calls.
     */
    private InfinispanStorageService_ClientProxy proxy() {
        InfinispanStorageService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new InfinispanStorageService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Suppliers arrive in field order: cacheTemplateName, manager, marshaller. Only the first is
     * wrapped; the other two are stored as given.
     */
    public InfinispanStorageService_Bean(Supplier cacheTemplateNameSupplier, Supplier managerSupplier, Supplier marshallerSupplier) {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // Both sets carry a ConfigProperty literal for kogito.cache.domain.template; the
            // annotations set also holds Inject, mirroring what the field declares.
            HashSet<Annotation> qualifiers = new HashSet<Annotation>();
            ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.cache.domain.template");
            qualifiers.add(configPropertyLiteral);
            HashSet<Annotation> annotations = new HashSet<Annotation>();
            annotations.add(InjectLiteral.INSTANCE);
            ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.cache.domain.template");
            annotations.add(configPropertyLiteral2);
            Field field = Reflections.findField(InfinispanStorageService.class, "cacheTemplateName");
            // Describes the field's declared type Optional<String> to the config provider.
            Type[] typeArguments = new Type[]{Class.forName("java.lang.String", true, classLoader)};
            ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("java.util.Optional", true, classLoader), typeArguments);
            CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this, cacheTemplateNameSupplier, parameterizedTypeImpl, qualifiers, annotations, field, -1);
            this.injectProviderSupplier1 = new FixedValueSupplier(currentInjectionPointProvider);
            this.injectProviderSupplier2 = managerSupplier;
            this.injectProviderSupplier3 = marshallerSupplier;
            HashSet<Class<?>> beanTypes = new HashSet<Class<?>>();
            beanTypes.add(Class.forName("org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService", true, classLoader));
            beanTypes.add(Class.forName("org.kie.kogito.persistence.api.StorageService", true, classLoader));
            beanTypes.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);
        }
        catch (Throwable throwable) {
            // Any failure, such as Class.forName not finding a class, is rethrown unchanged,
            // checked exceptions included; the leading throw only satisfies the compiler, since
            // rethrow never returns.
            throw InfinispanStorageService_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "368ef9484c1637158d118501dbb83ceaceaa1c10";
    }

    /**
     * Returns the bean itself, so it can serve as its own Supplier.
     */
    public Object get() {
        return this;
    }

    /**
     * Runs the instance's own destroy first, then releases the context that holds whatever was
     * created for its injected fields.
     */
    public void destroy(InfinispanStorageService infinispanStorageService, CreationalContext creationalContext) {
        infinispanStorageService.destroy();
        creationalContext.release();
    }

    public void destroy(Object object, CreationalContext creationalContext) {
        this.destroy((InfinispanStorageService)object, creationalContext);
    }

    /**
     * For each field, fetches the provider, opens a child of the caller's context so anything
     * created for that field is released with the bean, and assigns the result. A RuntimeException
     * is wrapped with a message naming the field, so a failing manager lookup reports the manager
     * field.
     */
    public InfinispanStorageService create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider;
        CreationalContextImpl creationalContextImpl;
        try {
            InfinispanStorageService infinispanStorageService = new InfinispanStorageService();
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                infinispanStorageService.cacheTemplateName = (Optional)injectableReferenceProvider.get(creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting java.util.Optional<java.lang.String> org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.cacheTemplateName", runtimeException);
            }
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
                creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                infinispanStorageService.manager = (RemoteCacheManager)injectableReferenceProvider.get(creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.infinispan.client.hotrod.RemoteCacheManager org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.manager", runtimeException);
            }
            try {
                injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
                creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                infinispanStorageService.marshaller = (JsonDataFormatMarshaller)injectableReferenceProvider.get(creationalContextImpl);
            }
            catch (RuntimeException runtimeException) {
                throw new RuntimeException("Error injecting org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService.marshaller", runtimeException);
            }
            // init runs only after all three fields are set; if it throws, the exception leaves
            // through rethrow unchanged and no instance is returned.
            infinispanStorageService.init();
            return infinispanStorageService;
        }
        catch (Throwable throwable) {
            throw InfinispanStorageService_Bean.rethrow(throwable);
        }
    }

    /**
     * Returns the shared proxy rather than calling create.
     */
    public InfinispanStorageService get(CreationalContext creationalContext) {
        return this.proxy();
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

    /**
     * Equality rests only on the identifier string, so any InjectableBean reporting the same
     * identifier equals this one.
     */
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
