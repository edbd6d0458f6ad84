/*
 * Describes the SecurityConstrainer bean to the ArC container and builds its instances. The
 * constructor stores suppliers for the SecurityIdentity and SecurityCheckStorage dependencies.
 * create() builds the object and injects identity first and then storage. get() does not call
 * create() itself. It asks the container's active Singleton context for the instance, so that
 * context decides whether a new one is created.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityConstrainer_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier provider1;
    private final Supplier provider;

    public SecurityConstrainer_Bean(Supplier supplier, Supplier supplier1) {
        try {
            Thread thread = Thread.currentThread();
            ClassLoader classLoader = thread.getContextClassLoader();
            // The first supplier feeds the identity field and the second feeds the storage field.
            this.provider = supplier;
            this.provider1 = supplier1;

            // The bean is exposed under two types, SecurityConstrainer and Object, held in an
            // unmodifiable set.
            HashSet set = new HashSet<>();
            set.add(Class.forName("io.quarkus.security.runtime.interceptor.SecurityConstrainer", true, classLoader));
            set.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(set);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "20276a2662fe9c7954a4032e0bcede55c7a12722";
    }

    public Object get() {
        return this;
    }

    /**
     * Each injection resolves through a child of the given context. A RuntimeException is wrapped
     * with a message naming the field that failed.
     */
    public SecurityConstrainer create(CreationalContext context) {
        try {
            SecurityConstrainer securityConstrainer = new SecurityConstrainer();
            try {
                Object instanceProvider = this.provider.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, context);
                Object identity = ((InjectableReferenceProvider) instanceProvider).get(childContext);
                securityConstrainer.identity = (SecurityIdentity) identity;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.security.runtime.interceptor.SecurityConstrainer.identity", runtimeException));
            }
            try {
                Object instanceProvider1 = this.provider1.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider1, context);
                Object storage = ((InjectableReferenceProvider) instanceProvider1).get(childContext);
                securityConstrainer.storage = (SecurityCheckStorage) storage;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting io.quarkus.security.spi.runtime.SecurityCheckStorage io.quarkus.security.runtime.interceptor.SecurityConstrainer.storage", runtimeException));
            }
            return securityConstrainer;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Ignores the passed context and builds a new CreationalContextImpl for this bean. The
     * Singleton context uses it only if it must create the instance.
     */
    public SecurityConstrainer get(CreationalContext context) {
        ArcContainer arc = Arc.container();
        CreationalContextImpl creationalContextImpl = new CreationalContextImpl<>(this);
        return (SecurityConstrainer) arc.getActiveContext(Singleton.class)
                .get(this, creationalContextImpl);
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * Singleton scope, which get() uses to select the active context.
     */
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return SecurityConstrainer.class;
    }

    public boolean equals(Object object) {
        if (this != object) {
        } else {
            return true;
        }
        if (object != null) {
        } else {
            return false;
        }
        // Any InjectableBean carrying this identifier counts as equal, whatever its class.
        return (object instanceof InjectableBean) ? "20276a2662fe9c7954a4032e0bcede55c7a12722".equals(((InjectableBean) object).getIdentifier()) : false;
    }

    /**
     * Constant hash that ignores state.
     */
    public int hashCode() {
        return -1505135745;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
