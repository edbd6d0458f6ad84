/*
 * Adapts a dispatch call to ReactiveMessagingEventConsumer.onUserTaskInstanceEvent. invoke takes
 * an argument array, casts its first element to KogitoUserTaskCloudEvent and passes the consumer
 * method's return value straight back to the caller.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;

public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571 implements Invoker {
    private ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object[] args) {
        // Only the first argument is read. An empty array throws ArrayIndexOutOfBoundsException,
        // and a different event type throws ClassCastException.
        Object event = args[0];
        return this.beanInstance.onUserTaskInstanceEvent((KogitoUserTaskCloudEvent) event);
    }
}
