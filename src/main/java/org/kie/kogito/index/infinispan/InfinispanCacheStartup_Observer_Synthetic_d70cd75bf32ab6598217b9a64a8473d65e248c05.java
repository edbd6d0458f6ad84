/*
 * Observes Quarkus StartupEvent on behalf of InfinispanCacheStartup. On notification it fetches
 * the bean from the container by the same identifier that
 * InfinispanCacheStartup_Bean.getIdentifier returns, takes its client proxy and asks for the
 * contextual instance. The two identifier strings must stay identical, or the lookup finds no
 * bean.
 */
package org.kie.kogito.index.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class InfinispanCacheStartup_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05 implements InjectableObserverMethod {

    private final Type observedType;

    private Supplier declaringProviderSupplier;

    public InfinispanCacheStartup_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05() {

        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            // The observed type is loaded once through the context class loader; any loading
            // failure is rethrown unchanged from the constructor.
            observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, classLoader);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public String getDeclaringBeanIdentifier() {
        return null;
    }

    public Class getBeanClass() {
        return InfinispanCacheStartup.class;
    }

    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        // Resolving the contextual instance creates the bean eagerly at startup
        ((ClientProxy) container.instance(container.bean("3e0845e56c0c0473c40427cb224d156c5587a355")).get()).arc_contextualInstance();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
