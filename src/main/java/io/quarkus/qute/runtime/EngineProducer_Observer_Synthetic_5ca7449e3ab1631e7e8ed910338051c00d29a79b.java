/*
 * Listens for StartupEvent and, on each one, asks the container for the EngineProducer bean by its
 * identifier and obtains an instance. This forces the singleton to be built at startup instead of
 * on first injection. The observer has no declaring bean and runs at priority 0.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;

public class EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b implements InjectableObserverMethod {

    private final Type observedType;

    public EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loading the type here makes notify receive only StartupEvent.
            observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, classLoader);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public Type getObservedType() {
        return observedType;
    }

    public Class getBeanClass() {
        return EngineProducer.class;
    }

    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        // Obtaining the singleton instance creates the bean eagerly at startup
        container.instance(container.bean("80f487c919f9e73d18568c759df63392f3e385a5"));
    }

    /**
     * Priority 0 sets where this observer runs relative to other StartupEvent observers.
     */
    public int getPriority() {
        return 0;
    }

    public String getDeclaringBeanIdentifier() {
        // No declaring bean is named, so the container needs no bean instance to deliver the
        // event.
        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
