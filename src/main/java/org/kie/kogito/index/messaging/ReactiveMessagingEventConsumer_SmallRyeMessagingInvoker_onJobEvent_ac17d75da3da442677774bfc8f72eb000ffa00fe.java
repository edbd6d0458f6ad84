/*
 * Adapts a dispatch call to ReactiveMessagingEventConsumer.onJobEvent. invoke takes an argument
 * array, casts its first element to KogitoJobCloudEvent and returns whatever onJobEvent returns.
 */
package org.kie.kogito.index.messaging;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.index.event.KogitoJobCloudEvent;

public class ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe implements Invoker {
    private ReactiveMessagingEventConsumer beanInstance;

    public ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe(Object beanInstance) {
        // The cast happens once, here, so a bean of the wrong type fails at construction instead
        // of on each message.
        this.beanInstance = (ReactiveMessagingEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object[] args) {
        // Only the first argument is read. An empty array throws ArrayIndexOutOfBoundsException,
        // and a payload of another type throws ClassCastException.
        Object event = args[0];
        return this.beanInstance.onJobEvent((KogitoJobCloudEvent) event);
    }
}
