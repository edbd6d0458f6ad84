/*
 * Registers EngineProducer with Arc as a singleton that is built through a seven-parameter
 * constructor. The constructor of this class prepares one provider supplier per parameter, in
 * parameter order. The QuteContext, QuteConfig and QuteRuntimeConfig providers are wrapped with
 * injection-point metadata. The two Event parameters get EventProviders typed to EngineBuilder and
 * Engine. The ContentTypes and LaunchMode suppliers are kept as given. create() resolves all seven
 * in that order and passes them to the constructor. get() goes through the singleton context, so
 * the instance is made once.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.runtime.LaunchMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

public class EngineProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Suppliers 1 to 7 match constructor parameters 0 to 6 in order.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier4;

    private final Supplier injectProviderSupplier5;

    private final Supplier injectProviderSupplier6;

    private final Supplier injectProviderSupplier7;

    public EngineProducer_Bean(Supplier quteContextSupplier, Supplier quteConfigSupplier,
            Supplier quteRuntimeConfigSupplier, Supplier contentTypesSupplier, Supplier launchModeSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The constructor is looked up by its exact parameter types and serves only as
            // injection-point metadata; create() still calls new. If EngineProducer's constructor
            // signature changes, this lookup must change with it.
            Constructor constructor = Reflections.findConstructor(EngineProducer.class, QuteRecorder.QuteContext.class,
                    QuteConfig.class, QuteRuntimeConfig.class, Event.class, Event.class, ContentTypes.class,
                    LaunchMode.class);
            // Positions 0, 1 and 2 mark which constructor parameter each of these three injection
            // points stands for.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    quteContextSupplier, Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), constructor, 0));
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    quteConfigSupplier, Class.forName("io.quarkus.qute.runtime.QuteConfig", true, classLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), constructor, 1));
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    quteRuntimeConfigSupplier, Class.forName("io.quarkus.qute.runtime.QuteRuntimeConfig", true, classLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), constructor, 2));
            // Each Event parameter gets its own qualifier set holding only @Default.
            Set builderQualifiers = new HashSet();
            builderQualifiers.add(Default.Literal.INSTANCE);
            // Event<EngineBuilder> is built as a parameterized type, so events fired through it
            // carry EngineBuilder as their type. This is the type the MessageBundles observer
            // listens for.
            this.injectProviderSupplier4 = new FixedValueSupplier(new EventProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, classLoader),
                            new Type[] { Class.forName("io.quarkus.qute.EngineBuilder", true, classLoader) }),
                    builderQualifiers));
            Set engineQualifiers = new HashSet();
            engineQualifiers.add(Default.Literal.INSTANCE);
            // Event<Engine> is the second Event parameter. It is a separate provider so that
            // Engine events do not share the EngineBuilder type.
            this.injectProviderSupplier5 = new FixedValueSupplier(new EventProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, classLoader),
                            new Type[] { Class.forName("io.quarkus.qute.Engine", true, classLoader) }),
                    engineQualifiers));
            // These two are used without a CurrentInjectionPointProvider wrapper, so no
            // injection-point metadata is attached to them.
            this.injectProviderSupplier6 = contentTypesSupplier;
            this.injectProviderSupplier7 = launchModeSupplier;
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.quarkus.qute.runtime.EngineProducer", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "80f487c919f9e73d18568c759df63392f3e385a5";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public EngineProducer create(CreationalContext creationalContext) {
        // Each provider is called with a child of creationalContext, so dependents made for a
        // parameter belong to this EngineProducer. If any provider throws, construction stops
        // before new is reached.
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        Object quteContext = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        Object quteConfig = provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        InjectableReferenceProvider provider3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
        Object quteRuntimeConfig = provider3.get(CreationalContextImpl.child(provider3, creationalContext));
        InjectableReferenceProvider provider4 = (InjectableReferenceProvider) injectProviderSupplier4.get();
        Object builderEvent = provider4.get(CreationalContextImpl.child(provider4, creationalContext));
        InjectableReferenceProvider provider5 = (InjectableReferenceProvider) injectProviderSupplier5.get();
        Object engineEvent = provider5.get(CreationalContextImpl.child(provider5, creationalContext));
        InjectableReferenceProvider provider6 = (InjectableReferenceProvider) injectProviderSupplier6.get();
        Object contentTypes = provider6.get(CreationalContextImpl.child(provider6, creationalContext));
        InjectableReferenceProvider provider7 = (InjectableReferenceProvider) injectProviderSupplier7.get();
        Object launchMode = provider7.get(CreationalContextImpl.child(provider7, creationalContext));
        // Parameters 3 and 4 are both Event. Swapping builderEvent and engineEvent would still
        // compile, but each event would then be fired with the wrong type.
        return new EngineProducer((QuteRecorder.QuteContext) quteContext, (QuteConfig) quteConfig,
                (QuteRuntimeConfig) quteRuntimeConfig, (Event) builderEvent, (Event) engineEvent,
                (ContentTypes) contentTypes, (LaunchMode) launchMode);
    }

    @Override
    public EngineProducer get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // A fresh context owned by this bean is passed and the caller's is ignored. The singleton
        // context calls create() only when no instance exists yet.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (EngineProducer) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return EngineProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "80f487c919f9e73d18568c759df63392f3e385a5".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 482511626;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
