/*
 * Adapts a dispatch call to ReactiveMessagingEventConsumer.onProcessInstanceEvent. invoke takes an
 * argument array, casts its first element to KogitoProcessCloudEvent and returns the consumer
 * method's result unchanged.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoProcessCloudEvent;

public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659 implements Invoker {
    private ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659(Object beanInstance) {
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object[] args) {
        // Only the first argument is used. An empty array throws ArrayIndexOutOfBoundsException,
        // and a non-process event throws ClassCastException on the next line.
        Object event = args[0];
        return this.beanInstance.onProcessInstanceEvent((KogitoProcessCloudEvent) event);
    }
}
