/*
 * Registers DomainEventConsumer with the container as an application-scoped bean. The constructor
 * builds an injection-point provider for the Boolean field indexDomain, qualified by a
 * ConfigProperty literal that carries "true" and "kogito.data-index.domain-indexing". It also
 * keeps the caller's suppliers for the IndexingService and the interceptor. create builds an
 * intercepted subclass and injects indexDomain first, then indexingService. get never builds an
 * instance itself; it returns one client proxy that is made lazily and shared.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.kie.kogito.index.service.IndexingService;

public class DomainEventConsumer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile, so a proxy stored by one thread is visible to all others. It stays null until
     * proxy() first runs.
     */
    private volatile DomainEventConsumer_ClientProxy proxy;


    /**
     * Supplies the IndexingService provider that the caller passes in.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Wraps the injection-point provider built in the constructor for the indexDomain field.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Supplies the interceptor handed to the DomainEventConsumer_Subclass constructor.
     */
    private final Supplier interceptorProviderSupplier3;


    private DomainEventConsumer_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return use the
        // same value. If two threads race past the check, each builds a proxy, and the field keeps
        // the one written last.
        DomainEventConsumer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DomainEventConsumer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public DomainEventConsumer_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier2, Supplier interceptorProviderSupplier3) {
        try {    
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // The qualifiers set is used to match the config value. The annotations set describes the
        // field as declared, so it also holds @Inject.
        HashSet qualifiers = new HashSet();
        ConfigProperty_Shared_AnnotationLiteral qualifierLiteral = new ConfigProperty_Shared_AnnotationLiteral("true","kogito.data-index.domain-indexing");
        qualifiers.add(qualifierLiteral);
        HashSet annotations = new HashSet();
        ConfigProperty_Shared_AnnotationLiteral annotationLiteral = new ConfigProperty_Shared_AnnotationLiteral("true","kogito.data-index.domain-indexing");
        annotations.add(annotationLiteral);
        annotations.add(InjectLiteral.INSTANCE);
        Field field = Reflections.findField(DomainEventConsumer.class, "indexDomain");
        Class booleanClass = Class.forName("java.lang.Boolean", true, classLoader);
        // The provider is given the field and its Boolean type, so the config value is resolved
        // against that injection point.
        CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, declaringProviderSupplier, booleanClass, qualifiers, annotations, field, -1);
        // FixedValueSupplier returns this same provider on every get.
        this.injectProviderSupplier1 = new FixedValueSupplier(provider);
        this.injectProviderSupplier2 = injectProviderSupplier2;
        this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
        HashSet typeSet = new HashSet();
        Class consumerClass = Class.forName("org.kie.kogito.index.messaging.DomainEventConsumer", true, classLoader);
        typeSet.add(consumerClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        typeSet.add(objectClass);
        this.types = Collections.unmodifiableSet(typeSet);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "19e4f3188b962f75353638d5683c2f0e5b3a710a";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public DomainEventConsumer create(CreationalContext creationalContext) {
        try {
        Object interceptor = this.interceptorProviderSupplier3.get();
        // The interceptor is fetched before anything else because the subclass constructor needs
        // it. Both fields are then injected into that subclass instance, which is also what create
        // returns.
        DomainEventConsumer_Subclass consumer = new DomainEventConsumer_Subclass(creationalContext, (InjectableInterceptor)interceptor);
        try {
            Object provider = this.injectProviderSupplier1.get();
            // Each dependency gets a child creational context tied to the caller's
            // creationalContext.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            // A RuntimeException from resolving or casting the value is wrapped in a message that
            // names the indexDomain field.
            consumer.indexDomain = (Boolean)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.Boolean org.kie.kogito.index.messaging.DomainEventConsumer.indexDomain", e);
        }
        try {
            Object provider = this.injectProviderSupplier2.get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            // indexingService is injected only after indexDomain has succeeded. A failure here is
            // wrapped in a message that names this field.
            consumer.indexingService = (IndexingService)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.index.service.IndexingService org.kie.kogito.index.messaging.DomainEventConsumer.indexingService", e);
        }
        return consumer;
        }
        catch (Throwable t) {
            // Any throwable not already wrapped above, such as an Error, leaves through rethrow
            // unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public DomainEventConsumer get(CreationalContext creationalContext) {
        // Returns the shared client proxy rather than an instance. The real instance is made
        // through create when the proxy is first used through the application context.
        return proxy();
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
    public Class getBeanClass() {
        return DomainEventConsumer.class;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Equality rests only on the identifier string returned above.
            return getIdentifier().equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed value, so all instances of this class hash alike.
        return -2120105216;
    }




    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions pass without being declared.
        throw (T) thrown;
    }
}
