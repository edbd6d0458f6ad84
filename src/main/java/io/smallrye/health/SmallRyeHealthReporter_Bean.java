/*
 * Describes the application-scoped SmallRyeHealthReporter bean to the container. The constructor
 * prepares one provider per injected field, create() builds a reporter and fills those fields, and
 * get() hands out a shared client proxy. Injection runs in a fixed order over nineteen fields: ten
 * check collections, the async factory, the bean manager, three config values and four registries.
 * Each failure is rethrown naming the field it was for, and initChecks() runs on the raw instance
 * only after every field is set. Equality and hashing rest on the identifier string alone.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.health.api.Wellness_Shared_AnnotationLiteral;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Startup_Shared_AnnotationLiteral;

public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {

    /**
     * The bean types, SmallRyeHealthReporter and Object, fixed in the constructor and read-only
     * after it.
     */
    private final Set types;
    /**
     * Supplier n yields the provider for the n-th field that create() assigns, so each number and
     * its target field must stay paired; the order follows the field names alphabetically, from
     * allAsyncHealthChecks to wellnessHealthRegistry.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;
    private final Supplier injectProviderSupplier9;
    private final Supplier injectProviderSupplier10;
    private final Supplier injectProviderSupplier11;
    private final Supplier injectProviderSupplier12;
    private final Supplier injectProviderSupplier13;
    private final Supplier injectProviderSupplier14;
    private final Supplier injectProviderSupplier15;
    private final Supplier injectProviderSupplier16;
    private final Supplier injectProviderSupplier17;
    private final Supplier injectProviderSupplier18;
    private final Supplier injectProviderSupplier19;
    /**
     * Lazily built client proxy, volatile so a proxy written by one thread is seen fully built by
     * others. Two threads racing on first use may each build one, and either works because each
     * forwards to the instance held by the application context.
     */
    private volatile SmallRyeHealthReporter_ClientProxy proxy;

    /**
     * Takes suppliers only for dependencies that come from elsewhere: the async factory, the four
     * registries and the three config values. It builds the check-collection and bean-manager
     * providers itself. Every type is loaded by name through the thread context class loader, so
     * the constructor must run where that loader can see the health and CDI classes.
     */
    public SmallRyeHealthReporter_Bean(Supplier asyncHealthCheckFactorySupplier,
            Supplier contextPropagatedSupplier,
            Supplier emptyChecksOutcomeSupplier,
            Supplier livenessHealthRegistrySupplier,
            Supplier readinessHealthRegistrySupplier,
            Supplier startupHealthRegistrySupplier,
            Supplier timeoutSecondsSupplier,
            Supplier wellnessHealthRegistrySupplier) {
        try {
            // Class.forName with initialize set to true also runs the static initialisers of each
            // named class as it loads.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // The qualifier set drives resolution: @Any matches every AsyncHealthCheck bean
            // whatever its other qualifiers. The annotation set, which adds @Inject, describes the
            // field as declared for injection-point metadata.
            Set allAsyncQualifiers = new HashSet();
            allAsyncQualifiers.add(Any.Literal.INSTANCE);
            Set allAsyncAnnotations = new HashSet();
            allAsyncAnnotations.add(new Any_Shared_AnnotationLiteral());
            allAsyncAnnotations.add(InjectLiteral.INSTANCE);
            // FixedValueSupplier holds the InstanceProvider built once here and returns that same
            // provider each time create() asks; Reflections.findField ties it to the field it will
            // fill.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.health.api.AsyncHealthCheck", true, tccl)),
                    allAsyncQualifiers, this, allAsyncAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "allAsyncHealthChecks"), -1));
            // Same shape as above for plain HealthCheck beans, again under @Any, so this
            // collection sees every synchronous check regardless of group.
            Set allQualifiers = new HashSet();
            allQualifiers.add(Any.Literal.INSTANCE);
            Set allAnnotations = new HashSet();
            allAnnotations.add(new Any_Shared_AnnotationLiteral());
            allAnnotations.add(InjectLiteral.INSTANCE);
            this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl)),
                    allQualifiers, this, allAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "allHealthChecks"), -1));
            // The factory supplier is stored as given; its get() must yield an
            // InjectableReferenceProvider, because create() casts it to one.
            this.injectProviderSupplier3 = asyncHealthCheckFactorySupplier;
            // The four async groups each narrow the Instance to one qualifier (@Liveness,
            // @Readiness, @Startup, then @Wellness), unlike the @Any collections above. A check
            // carrying several qualifiers therefore appears in each matching group.
            Set asyncLivenessQualifiers = new HashSet();
            asyncLivenessQualifiers.add(new Liveness_Shared_AnnotationLiteral());
            Set asyncLivenessAnnotations = new HashSet();
            asyncLivenessAnnotations.add(InjectLiteral.INSTANCE);
            asyncLivenessAnnotations.add(new Liveness_Shared_AnnotationLiteral());
            this.injectProviderSupplier4 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.health.api.AsyncHealthCheck", true, tccl)),
                    asyncLivenessQualifiers, this, asyncLivenessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "asyncLivenessChecks"), -1));
            Set asyncReadinessQualifiers = new HashSet();
            asyncReadinessQualifiers.add(new Readiness_Shared_AnnotationLiteral());
            Set asyncReadinessAnnotations = new HashSet();
            asyncReadinessAnnotations.add(InjectLiteral.INSTANCE);
            asyncReadinessAnnotations.add(new Readiness_Shared_AnnotationLiteral());
            this.injectProviderSupplier5 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.health.api.AsyncHealthCheck", true, tccl)),
                    asyncReadinessQualifiers, this, asyncReadinessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "asyncReadinessChecks"), -1));
            Set asyncStartupQualifiers = new HashSet();
            asyncStartupQualifiers.add(new Startup_Shared_AnnotationLiteral());
            Set asyncStartupAnnotations = new HashSet();
            asyncStartupAnnotations.add(InjectLiteral.INSTANCE);
            asyncStartupAnnotations.add(new Startup_Shared_AnnotationLiteral());
            this.injectProviderSupplier6 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.health.api.AsyncHealthCheck", true, tccl)),
                    asyncStartupQualifiers, this, asyncStartupAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "asyncStartupChecks"), -1));
            Set asyncWellnessQualifiers = new HashSet();
            asyncWellnessQualifiers.add(new Wellness_Shared_AnnotationLiteral());
            Set asyncWellnessAnnotations = new HashSet();
            asyncWellnessAnnotations.add(InjectLiteral.INSTANCE);
            asyncWellnessAnnotations.add(new Wellness_Shared_AnnotationLiteral());
            this.injectProviderSupplier7 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.health.api.AsyncHealthCheck", true, tccl)),
                    asyncWellnessQualifiers, this, asyncWellnessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "asyncWellnessChecks"), -1));
            // The bean manager provider needs no injection-point metadata, so it is wrapped on its
            // own.
            this.injectProviderSupplier8 = new FixedValueSupplier(new BeanManagerProvider());
            Set contextPropagatedQualifiers = new HashSet();
            // Config qualifiers carry the property key together with its default text, here
            // "false"; the annotation set repeats the same literal next to @Inject.
            contextPropagatedQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("false", "io.smallrye.health.context.propagation"));
            Set contextPropagatedAnnotations = new HashSet();
            contextPropagatedAnnotations.add(InjectLiteral.INSTANCE);
            contextPropagatedAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("false", "io.smallrye.health.context.propagation"));
            // CurrentInjectionPointProvider wraps the passed-in config supplier with this field's
            // injection point (primitive boolean type, qualifier, field). This lets the value
            // lookup see which property and default the field asked for.
            this.injectProviderSupplier9 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, contextPropagatedSupplier, Boolean.TYPE,
                    contextPropagatedQualifiers, contextPropagatedAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "contextPropagated"), -1));
            Set emptyChecksOutcomeQualifiers = new HashSet();
            // Default text "UP" for the empty-checks outcome property.
            emptyChecksOutcomeQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("UP", "io.smallrye.health.emptyChecksOutcome"));
            Set emptyChecksOutcomeAnnotations = new HashSet();
            emptyChecksOutcomeAnnotations.add(InjectLiteral.INSTANCE);
            emptyChecksOutcomeAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("UP", "io.smallrye.health.emptyChecksOutcome"));
            // The declared type is String, so create() casts the result straight to String with no
            // unboxing.
            this.injectProviderSupplier10 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, emptyChecksOutcomeSupplier, Class.forName("java.lang.String", true, tccl),
                    emptyChecksOutcomeQualifiers, emptyChecksOutcomeAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "emptyChecksOutcome"), -1));
            Set livenessQualifiers = new HashSet();
            livenessQualifiers.add(new Liveness_Shared_AnnotationLiteral());
            Set livenessAnnotations = new HashSet();
            livenessAnnotations.add(InjectLiteral.INSTANCE);
            livenessAnnotations.add(new Liveness_Shared_AnnotationLiteral());
            this.injectProviderSupplier11 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl)),
                    livenessQualifiers, this, livenessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "livenessChecks"), -1));
            // Registry suppliers (here liveness, later readiness, startup and wellness) are kept
            // as passed, like the factory above.
            this.injectProviderSupplier12 = livenessHealthRegistrySupplier;
            Set readinessQualifiers = new HashSet();
            readinessQualifiers.add(new Readiness_Shared_AnnotationLiteral());
            Set readinessAnnotations = new HashSet();
            readinessAnnotations.add(InjectLiteral.INSTANCE);
            readinessAnnotations.add(new Readiness_Shared_AnnotationLiteral());
            // Synchronous groups mirror the async ones, each filtered to a single qualifier.
            this.injectProviderSupplier13 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl)),
                    readinessQualifiers, this, readinessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "readinessChecks"), -1));
            this.injectProviderSupplier14 = readinessHealthRegistrySupplier;
            Set startupQualifiers = new HashSet();
            startupQualifiers.add(new Startup_Shared_AnnotationLiteral());
            Set startupAnnotations = new HashSet();
            startupAnnotations.add(InjectLiteral.INSTANCE);
            startupAnnotations.add(new Startup_Shared_AnnotationLiteral());
            this.injectProviderSupplier15 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl)),
                    startupQualifiers, this, startupAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "startupChecks"), -1));
            this.injectProviderSupplier16 = startupHealthRegistrySupplier;
            Set timeoutSecondsQualifiers = new HashSet();
            // Default text "60" for the timeout property.
            timeoutSecondsQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("60", "io.smallrye.health.timeout.seconds"));
            Set timeoutSecondsAnnotations = new HashSet();
            timeoutSecondsAnnotations.add(InjectLiteral.INSTANCE);
            timeoutSecondsAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("60", "io.smallrye.health.timeout.seconds"));
            this.injectProviderSupplier17 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, timeoutSecondsSupplier, Integer.TYPE,
                    timeoutSecondsQualifiers, timeoutSecondsAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "timeoutSeconds"), -1));
            Set wellnessQualifiers = new HashSet();
            wellnessQualifiers.add(new Wellness_Shared_AnnotationLiteral());
            Set wellnessAnnotations = new HashSet();
            wellnessAnnotations.add(InjectLiteral.INSTANCE);
            wellnessAnnotations.add(new Wellness_Shared_AnnotationLiteral());
            this.injectProviderSupplier18 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("org.eclipse.microprofile.health.HealthCheck", true, tccl)),
                    wellnessQualifiers, this, wellnessAnnotations, Reflections.findField(SmallRyeHealthReporter.class, "wellnessChecks"), -1));
            this.injectProviderSupplier19 = wellnessHealthRegistrySupplier;

            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.health.SmallRyeHealthReporter", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            // Wrapped unmodifiable so callers of getTypes() cannot change the types the bean
            // claims.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // rethrow lets checked exceptions from Class.forName, such as ClassNotFoundException,
            // leave the constructor unwrapped even though it declares none.
            throw rethrow(e);
        }
    }

    /**
     * Reads the field once into a local so the null check and the return see the same value, even
     * if another thread writes the field in between.
     */
    private SmallRyeHealthReporter_ClientProxy proxy() {
        SmallRyeHealthReporter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SmallRyeHealthReporter_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        // The identifier compared by equals(); both places must use the same string.
        return "33f68fc5dcbad20b8b7391bf05d322785d0983fe";
    }

    @Override
    public Object get() {
        // Returns the bean itself. It can then be passed wherever another bean's constructor
        // expects a supplier of its provider, the same way this constructor receives its own
        // dependencies.
        return this;
    }

    @Override
    public SmallRyeHealthReporter create(CreationalContext creationalContext) {
        // The reporter is built with its no-argument constructor, and all its state arrives by
        // field injection afterwards.
        SmallRyeHealthReporter instance = new SmallRyeHealthReporter();
        try {
            // Each value is requested under a child of the caller's creational context, so
            // dependents made for this field are tracked with the reporter. A RuntimeException
            // here is rewrapped with the field's type and name, and the half-filled reporter is
            // never returned.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.allAsyncHealthChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.allAsyncHealthChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
            instance.allHealthChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.allHealthChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier3.get();
            // The cast must match what the supplier's provider yields; a mismatch throws
            // ClassCastException, which is wrapped like any other failure here.
            instance.asyncHealthCheckFactory = (AsyncHealthCheckFactory) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.SmallRyeHealthReporter.asyncHealthCheckFactory", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier4.get();
            instance.asyncLivenessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncLivenessChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier5.get();
            instance.asyncReadinessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncReadinessChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier6.get();
            instance.asyncStartupChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncStartupChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier7.get();
            instance.asyncWellnessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncWellnessChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier8.get();
            instance.beanManager = (BeanManager) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.spi.BeanManager io.smallrye.health.SmallRyeHealthReporter.beanManager", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier9.get();
            // The provider returns a boxed Boolean. Unboxing a null throws NullPointerException,
            // which is reported as an injection error for contextPropagated.
            instance.contextPropagated = ((Boolean) provider.get(CreationalContextImpl.child(provider, creationalContext))).booleanValue();
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting boolean io.smallrye.health.SmallRyeHealthReporter.contextPropagated", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier10.get();
            instance.emptyChecksOutcome = (String) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String io.smallrye.health.SmallRyeHealthReporter.emptyChecksOutcome", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier11.get();
            instance.livenessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.livenessChecks", e);
        }
        try {
            // Provider 12 is the passed-in liveness registry supplier, not one built in the
            // constructor.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier12.get();
            instance.livenessHealthRegistry = (LivenessHealthRegistry) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.health.registry.LivenessHealthRegistry io.smallrye.health.SmallRyeHealthReporter.livenessHealthRegistry", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier13.get();
            instance.readinessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.readinessChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier14.get();
            instance.readinessHealthRegistry = (ReadinessHealthRegistry) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.health.registry.ReadinessHealthRegistry io.smallrye.health.SmallRyeHealthReporter.readinessHealthRegistry", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier15.get();
            instance.startupChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.startupChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier16.get();
            instance.startupHealthRegistry = (StartupHealthRegistry) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.health.registry.StartupHealthRegistry io.smallrye.health.SmallRyeHealthReporter.startupHealthRegistry", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier17.get();
            // Unboxed into the primitive int field, so a null value throws here and is reported as
            // an injection error for timeoutSeconds.
            instance.timeoutSeconds = ((Integer) provider.get(CreationalContextImpl.child(provider, creationalContext))).intValue();
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting int io.smallrye.health.SmallRyeHealthReporter.timeoutSeconds", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier18.get();
            instance.wellnessChecks = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.wellnessChecks", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier19.get();
            instance.wellnessHealthRegistry = (WellnessHealthRegistry) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.health.registry.WellnessHealthRegistry io.smallrye.health.SmallRyeHealthReporter.wellnessHealthRegistry", e);
        }
        // Runs only after all nineteen fields are set, and on the raw instance rather than through
        // the proxy. Its work therefore sees the complete injected state before the reporter is
        // handed back.
        instance.initChecks();
        return instance;
    }

    @Override
    public SmallRyeHealthReporter get(CreationalContext creationalContext) {
        // Hands out the shared client proxy, not a new reporter; the real instance comes from
        // create().
        return (SmallRyeHealthReporter) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope is what both client proxies resolve against through
        // getActiveContext(getScope()).
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return SmallRyeHealthReporter.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean reporting the same identifier string counts as equal, even a
        // different object or class.
        return (other instanceof InjectableBean) && "33f68fc5dcbad20b8b7391bf05d322785d0983fe".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Every instance of this class returns the same constant, so equal instances of this class
        // always hash alike.
        return -1097071369;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
