/*
 * Describes the IdentityProviderManagerCreator bean to the ArC container and builds its instances.
 * The constructor prepares two providers, one for Instance<SecurityIdentityAugmentor> and one for
 * Instance<IdentityProvider<?>>, with the generic types rebuilt reflectively through the thread
 * context class loader. create() makes a new object and fills its augmentors field and then its
 * identityProviders field from those providers. get() returns a lazily built client proxy instead,
 * matching the ApplicationScoped scope. Two beans are equal when their identifier strings match.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;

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

public class IdentityProviderManagerCreator_Bean implements InjectableBean, Supplier {
    /**
     * Bean types reported by getTypes(), fixed at construction and wrapped unmodifiable so callers
     * cannot alter them.
     */
    private final Set types;
    /**
     * Cached client proxy, set on the first call to proxy(); volatile so other threads see a proxy
     * that has already been set.
     */
    private volatile IdentityProviderManagerCreator_ClientProxy proxy;
    /**
     * Supplies the injection provider for the augmentors field; read on each create() call.
     */
    private final Supplier provider;
    /**
     * Supplies the injection provider for the identityProviders field; read on each create() call.
     */
    private final Supplier provider1;

    // Lazily creates the client proxy handed out for this application scoped bean.
    private IdentityProviderManagerCreator_ClientProxy proxy() {
        // Reads the volatile field once so the null check and the returned value refer to the same
        // reference.
        IdentityProviderManagerCreator_ClientProxy clientProxy = this.proxy;
        if (clientProxy == null) {
            clientProxy = new IdentityProviderManagerCreator_ClientProxy(this);
            this.proxy = clientProxy;
        }
        return clientProxy;
    }

    public IdentityProviderManagerCreator_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Builds the parameterized type Instance<SecurityIdentityAugmentor> as a one-element
            // type-argument array applied to Instance.
            Type[] augmentorTypeArguments = new Type[1];
            Class augmentorClass = Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", true,
                    (Thread.currentThread()).getContextClassLoader());
            augmentorTypeArguments[0] = augmentorClass;
            Class augmentorsInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    (Thread.currentThread()).getContextClassLoader());
            ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl(augmentorsInstanceClass,
                    augmentorTypeArguments);
            HashSet injectQualifiers = new HashSet<>();
            injectQualifiers.add(InjectLiteral.INSTANCE);
            // The target field and position -1 are passed to InstanceProvider as the details of
            // the injection point.
            Field augmentorsField = Reflections.findField(IdentityProviderManagerCreator.class, "augmentors");
            InstanceProvider instanceProvider = new InstanceProvider<>(parameterizedTypeImpl, qualifiers,
                    this, injectQualifiers, augmentorsField, -1);
            // The provider is kept behind a Supplier so create() obtains it through get().
            this.provider = new FixedValueSupplier<>(instanceProvider);

            Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] instanceTypeArguments = new Type[1];
            Type[] providerTypeArguments = new Type[1];
            Class objectClass = Class.forName("java.lang.Object", true,
                    (Thread.currentThread()).getContextClassLoader());
            // The wildcard bounded by Object gives IdentityProvider<?>, which then becomes the
            // argument of Instance, matching the identityProviders field type.
            Type wildcardType = WildcardTypeImpl.withUpperBound(objectClass);
            providerTypeArguments[0] = wildcardType;
            Class identityProviderClass = Class.forName("io.quarkus.security.identity.IdentityProvider", true,
                    (Thread.currentThread()).getContextClassLoader());
            ParameterizedTypeImpl parameterizedTypeImpl2 = new ParameterizedTypeImpl(identityProviderClass,
                    providerTypeArguments);
            instanceTypeArguments[0] = parameterizedTypeImpl2;
            Class instanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    (Thread.currentThread()).getContextClassLoader());
            ParameterizedTypeImpl parameterizedTypeImpl3 = new ParameterizedTypeImpl(instanceClass,
                    instanceTypeArguments);
            HashSet injectQualifiers1 = new HashSet<>();
            injectQualifiers1.add(InjectLiteral.INSTANCE);
            Field identityProvidersField = Reflections.findField(IdentityProviderManagerCreator.class,
                    "identityProviders");
            InstanceProvider instanceProvider1 = new InstanceProvider<>(parameterizedTypeImpl3, qualifiers1,
                    this, injectQualifiers1, identityProvidersField, -1);
            this.provider1 = new FixedValueSupplier<>(instanceProvider1);

            // The bean is exposed under two types: IdentityProviderManagerCreator and Object.
            HashSet beanTypes = new HashSet<>();
            beanTypes.add(Class.forName("io.quarkus.security.runtime.IdentityProviderManagerCreator", true,
                    classLoader));
            beanTypes.add(Class.forName("java.lang.Object", true,
                    classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);

        } catch (Throwable throwable) {
            // Any failure, including a checked ClassNotFoundException from Class.forName, leaves
            // the constructor unwrapped through rethrow.
            throw rethrow(throwable);
        }


    }

    /**
     * Identifier that equals() compares. Two bean objects with the same string count as the same
     * bean.
     */
    public String getIdentifier() {
        return "bf95b11b50e8ebfa6249399d0da133fd4dca1905";
    }

    public Object get() {
        return this;
    }

    /**
     * Fields are injected in a fixed order, augmentors first and then identityProviders. Each
     * provider resolves its value in a child context derived from the caller's context.
     */
    public IdentityProviderManagerCreator create(CreationalContext creationalContext) {
        try {
            IdentityProviderManagerCreator identityProviderManagerCreator = new IdentityProviderManagerCreator();
            try {
                Object instanceProvider = this.provider.get();
                CreationalContextImpl context = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, creationalContext);
                Instance instance = (Instance) ((InjectableReferenceProvider) instanceProvider).get(context);
                identityProviderManagerCreator.augmentors = instance;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.security.identity.SecurityIdentityAugmentor> io.quarkus.security.runtime.IdentityProviderManagerCreator.augmentors", runtimeException));
            }
            try {
                Object instanceProvider1 = this.provider1.get();
                CreationalContextImpl context = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider1, creationalContext);
                Instance instance = (Instance) ((InjectableReferenceProvider) instanceProvider1).get(context);
                identityProviderManagerCreator.identityProviders = instance;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>> io.quarkus.security.runtime.IdentityProviderManagerCreator.identityProviders", runtimeException));
            }
            return identityProviderManagerCreator;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Ignores the passed context and returns the shared proxy. Instances are produced only through
     * create().
     */
    public IdentityProviderManagerCreator get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    /**
     * Returns true for the same reference and false for null. Any other InjectableBean is equal
     * only if its getIdentifier() returns this bean's identifier.
     */
    public boolean equals(Object object) {
        if (this != object) {
        } else {
            return true;
        }
        if (object != null) {
        } else {
            return false;
        }
        return (object instanceof InjectableBean) ? "bf95b11b50e8ebfa6249399d0da133fd4dca1905".equals(((InjectableBean) object).getIdentifier()) : false;
    }

    /**
     * Constant value that does not depend on state, so every instance of this class hashes alike.
     */
    public int hashCode() {
        return -245285163;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
