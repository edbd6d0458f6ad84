/*
 * Describes to the Arc container a singleton EventLoopGroup bean whose instance is not constructed
 * here but taken from a supplier in ArcRecorder.supplierMap. The constructor loads the bean type
 * through the thread context class loader and fixes the type and qualifier sets. The Singleton
 * context reached from get calls create when it needs an instance, and create reads the supplier
 * under a fixed key and casts its result. That supplier must be registered before the first get,
 * or create throws CreationException.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.MainEventLoopGroup_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable after construction and holds only the EventLoopGroup class, so only injection
     * points of that type match this bean.
     */
    private final Set types;

    private final Set qualifiers;

    private final Map params;

    public EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Loading with initialize set to true runs the class's static setup now; a
            // ClassNotFoundException lands in the catch below.
            types.add(Class.forName("io.netty.channel.EventLoopGroup", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            // Besides Any, the bean carries the MainEventLoopGroup qualifier, so an injection
            // point must name that qualifier to resolve here.
            qualifiers.add(new MainEventLoopGroup_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable unchanged, checked ones included,
            // instead of wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Used by equals, so two descriptors with this identifier count as the same bean.
        return "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a";
    }

    @Override
    public Object get() {
        // As a Supplier, the descriptor hands out itself rather than an EventLoopGroup.
        return this;
    }

    @Override
    public EventLoopGroup create(CreationalContext creationalContext) {
        // The lookup key is not the bean identifier; both strings must be kept as they are for the
        // supplier to be found.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0");
        // A missing entry means the supplier has not been recorded yet, which the message ties to
        // accessing the bean before runtime initialisation.
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.netty.channel.EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (EventLoopGroup) supplier.get();
    }

    @Override
    public EventLoopGroup get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Going through the Singleton context means repeated calls share one instance; the fresh
        // CreationalContextImpl is used only if the context has to create it.
        return (EventLoopGroup) container.getActiveContext(Singleton.class).get(this, ctx);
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
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return EventLoopGroup.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Equality depends only on the identifier, not on the concrete descriptor class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A fixed constant, so every instance of this descriptor hashes alike.
        return -1291201692;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
