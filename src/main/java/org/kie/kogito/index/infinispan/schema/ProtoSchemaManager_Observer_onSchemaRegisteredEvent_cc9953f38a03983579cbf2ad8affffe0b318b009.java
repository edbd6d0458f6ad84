/*
 * Delivers SchemaRegisteredEvent to ProtoSchemaManager. notify takes the declaring bean from its
 * supplier, finds or creates that bean's instance in the active application context, and calls
 * onSchemaRegisteredEvent with the event. The declaring bean identifier matches the one
 * ProtoSchemaManager_Bean returns, which links this observer to that bean.
 */
package org.kie.kogito.index.infinispan.schema;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

import org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent;

public class ProtoSchemaManager_Observer_onSchemaRegisteredEvent_cc9953f38a03983579cbf2ad8affffe0b318b009
		implements InjectableObserverMethod {
	private final Type observedType;
	private final Supplier declaringProviderSupplier;

	public ProtoSchemaManager_Observer_onSchemaRegisteredEvent_cc9953f38a03983579cbf2ad8affffe0b318b009(
			Supplier declaringProviderSupplier) {
		try {
			this.declaringProviderSupplier = declaringProviderSupplier;
			// Resolved through the thread's context class loader; a missing class surfaces
			// unwrapped from the constructor.
			this.observedType = Class.forName("org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent", true,
					Thread.currentThread().getContextClassLoader());
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public Type getObservedType() {
		return this.observedType;
	}

	public Class getBeanClass() {
		return ProtoSchemaManager.class;
	}

	public void notify(EventContext eventContext) {
		try {
			Object declaringProvider = this.declaringProviderSupplier.get();
			InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
			if (context != null) {
				// An existing instance is reused; only when none exists yet is one created with a
				// fresh creational context, so events within the context's lifetime reach the same
				// manager.
				Object instance = context.get((Contextual) declaringProvider);
				if (instance == null) {
					CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) declaringProvider);
					instance = context.get((Contextual) declaringProvider, creationalContext);
				}

				Object event = eventContext.getEvent();
				((ProtoSchemaManager) instance).onSchemaRegisteredEvent((SchemaRegisteredEvent) event);
			} else {
				// With no active application context the event cannot be delivered, so notify
				// fails instead of creating an instance outside the context.
				throw new ContextNotActiveException(
						"Context not active: javax.enterprise.context.ApplicationScoped");
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public String getDeclaringBeanIdentifier() {
		return "0dddfbb64f872503de386c2eae092b3b6691007e";
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
		throw (T) throwable;
	}
}
