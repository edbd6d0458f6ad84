/*
 * Stands in for the application-scoped KafkaConnector. It extends KafkaConnector so it can be
 * injected wherever that type is wanted, and each overridden method fetches the current instance
 * through the application context and forwards the call to it. The context is captured once when
 * the proxy is built, while the target is fetched again on every call instead of being cached.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.health.HealthReport;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.eclipse.microprofile.reactive.streams.operators.SubscriberBuilder;

public class KafkaConnector_ClientProxy

	extends KafkaConnector
        implements ClientProxy
{

	/**
	 * Active context for the bean's scope, taken once in the constructor; arc$delegate() resolves
	 * the instance from it on each call.
	 */
	private final InjectableContext context;

    private final KafkaConnector_Bean bean;

    public KafkaConnector_ClientProxy(KafkaConnector_Bean bean)
	{
		this.bean = bean;
		// bean must already be assigned here because its getScope() picks the context; a null bean
		// fails at this line with a NullPointerException.
		this.context = Arc.container().getActiveContext(bean.getScope());
	}

	private KafkaConnector arc$delegate()
	{
		// Asks ClientProxies for the instance held by the captured context; the proxy keeps no
		// reference to the result.
		return ClientProxies
                .getApplicationScopedDelegate(this.context,this.bean);
	}

	@Override
	public Object arc_contextualInstance()
	{
		return this.arc$delegate();
	}

    @Override
    public InjectableBean arc_bean()
    {
        return this.bean;
    }

	/**
	 * bean is null only while the KafkaConnector constructor is still running, before this
	 * constructor assigns it. A method called then runs the inherited body on the proxy itself
	 * instead of forwarding; every method below follows the same rule.
	 */
	public void terminate(Object event)
	{
        if(bean != null)
            arc$delegate().terminate(event);
        else
            super.terminate(event);
	}

	public PublisherBuilder getPublisherBuilder(Config config)
	{
        if(bean != null)
            return arc$delegate().getPublisherBuilder(config);
        else
            return super.getPublisherBuilder(config);
	}

	public KafkaProducer getProducer(String channel)
	{
        if(bean != null)
            return arc$delegate().getProducer(channel);
        else
            return super.getProducer(channel);
	}

	@Override
	public String toString()
	{
            // toString is forwarded as well, so printing the proxy shows the real instance's text
            // and resolves that instance.
            if(bean != null)
                return arc$delegate().toString();
            else
                return super.toString();
	}

	public KafkaConsumer getConsumer(String channel)
	{
        if(bean != null)
            return arc$delegate().getConsumer(channel);
        else
            return super.getConsumer(channel);
	}

	public void init()
	{
        if(bean != null)
            arc$delegate().init();
        else
            super.init();
	}

	public HealthReport getReadiness()
	{
        if(bean != null)
            return arc$delegate().getReadiness();
        else
            return super.getReadiness();
	}

	public HealthReport getStartup()
	{
        if(bean != null)
            return arc$delegate().getStartup();
        else
            return super.getStartup();
	}

	public HealthReport getLiveness()
	{
        if(bean != null)
            return arc$delegate().getLiveness();
        else
            return super.getLiveness();
	}

	public SubscriberBuilder getSubscriberBuilder(Config config)
	{
        if(bean != null)
            return arc$delegate().getSubscriberBuilder(config);
        else
            return super.getSubscriberBuilder(config);
	}
}
