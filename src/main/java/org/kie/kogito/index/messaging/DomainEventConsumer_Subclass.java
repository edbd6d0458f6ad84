/*
 * Wraps DomainEventConsumer.onDomainEvent in an around-invoke chain with one interceptor whose
 * binding is a WRITE Lock. The constructor builds the chain, the reflected method and the binding
 * set once into arc$1; each call then runs the chain, and its final step forwards to the
 * superclass body through onDomainEvent$$superforward1. Calls made before the constructor finishes
 * bypass the interceptor.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Lock;
import io.quarkus.arc.Lock_Shared_AnnotationLiteral;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;
import javax.interceptor.InvocationContext;

import org.kie.kogito.index.event.KogitoCloudEvent;

public class DomainEventConsumer_Subclass extends DomainEventConsumer implements Subclass {
    /**
     * Set last in the constructor, so an onDomainEvent call made while super() runs sees false and
     * skips the chain.
     */
    private final boolean arc$constructed;
    private final InterceptedMethodMetadata arc$1;

    public DomainEventConsumer_Subclass(CreationalContext creationalContext, InjectableInterceptor interceptorProvider) {
        super();
        // The interceptor instance is created in a child creational context, so it is tracked as a
        // dependent of this bean.
        Object interceptor = interceptorProvider.get(CreationalContextImpl.child(creationalContext));
        List chain = Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptorProvider, interceptor));
        // Looked up with the exact parameter type, so it must match onDomainEvent's signature.
        Method method = Reflections.findMethod(DomainEventConsumer.class, "onDomainEvent", new Class[] { KogitoCloudEvent.class });
        // The binding passed to the interceptor is a Lock of type WRITE with the given time and
        // unit.
        Set bindings = Collections.singleton(new Lock_Shared_AnnotationLiteral(-1L, TimeUnit.MILLISECONDS, Lock.Type.WRITE));
        this.arc$1 = new InterceptedMethodMetadata(chain, method, bindings);
        this.arc$constructed = true;
    }

    /**
     * Calls the superclass body directly, so the end of the chain does not re-enter the
     * intercepted override.
     */
    public void onDomainEvent$$superforward1(KogitoCloudEvent event) {
        super.onDomainEvent(event);
    }

    @Override
    public void onDomainEvent(KogitoCloudEvent event) {
        Object[] params = new Object[] { event };
        if (!this.arc$constructed) {
            onDomainEvent$$superforward1(event);
            return;
        }
        Function<InvocationContext, Object> forward = ctx -> {
            // The event is taken from the invocation context, so an interceptor that replaces the
            // parameters changes what the superclass receives.
            onDomainEvent$$superforward1((KogitoCloudEvent) ctx.getParameters()[0]);
            return null;
        };
        try {
            InvocationContexts.performAroundInvoke(this, this.arc$1.method, forward, params, this.arc$1.chain, this.arc$1.bindings);
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped because
            // onDomainEvent declares none.
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }
    }
}
