/*
 * Registers MessageBundles with the Arc container as a bean that is built anew on every request
 * for it. get(CreationalContext) calls create(), which instantiates the class reflectively through
 * its no-argument constructor. get() then ties the instance to the parent context only when that
 * context already tracks dependents. The observer for setupNamespaceResolvers names this bean as
 * its declaring bean through the same identifier string.
 */
package io.quarkus.qute.i18n;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class MessageBundles_Bean implements InjectableBean, Supplier {

    private final Set types;

    public MessageBundles_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The bean is injectable as MessageBundles or as Object. A class that fails to load is
            // rethrown unchecked by sneakyThrow.
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.i18n.MessageBundles", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "9756e18dce948e43b7fd922c8806e3ac0a2e0852";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MessageBundles create(CreationalContext creationalContext) {
        // the constructor is private
        return (MessageBundles) Reflections.newInstance(MessageBundles.class, new Class[0], new Object[0]);
    }

    @Override
    public MessageBundles get(CreationalContext creationalContext) {
        // Every call yields a new instance, because nothing here caches or looks up a context.
        MessageBundles instance = create(creationalContext);
        // The cast requires the container to pass a CreationalContextImpl. When the context
        // reports no dependent instances, the new instance is not registered with the parent.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return MessageBundles.class;
    }

    /**
     * Equality holds for any InjectableBean that reports this identifier.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "9756e18dce948e43b7fd922c8806e3ac0a2e0852".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * A constant hash fits equals, which compares a constant identifier.
     */
    public int hashCode() {
        return -822916932;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
