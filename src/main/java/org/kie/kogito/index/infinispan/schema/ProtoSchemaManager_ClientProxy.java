/*
 * Resolves the real ProtoSchemaManager from the bean's active context on each call and forwards
 * the call to it. The context is captured once at construction, and forwarded methods fall back to
 * the superclass when no bean is set.
 */
package org.kie.kogito.index.infinispan.schema;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent;

public class ProtoSchemaManager_ClientProxy extends ProtoSchemaManager implements ClientProxy {
	private final ProtoSchemaManager_Bean bean;
	private final InjectableContext context;

	public ProtoSchemaManager_ClientProxy(ProtoSchemaManager_Bean bean) {
		this.bean = bean;
		// Fetched once here and reused by every later delegate lookup.
		this.context = Arc.container().getActiveContext(bean.getScope());
	}

	/**
	 * The proxy holds no instance itself; each call asks the captured context for the current one.
	 */
	private ProtoSchemaManager arc$delegate() {
		ProtoSchemaManager_Bean bean = this.bean;
		return (ProtoSchemaManager) ClientProxies.getApplicationScopedDelegate(this.context, bean);
	}

	public Object arc_contextualInstance() {
		return this.arc$delegate();
	}

	public InjectableBean arc_bean() {
		return this.bean;
	}

	public void onSchemaRegisteredEvent(SchemaRegisteredEvent schemaRegisteredEvent) {
		// Without a bean, the superclass's own logic runs on this object.
		if (this.bean != null) {
			ProtoSchemaManager delegate = this.arc$delegate();
			delegate.onSchemaRegisteredEvent(schemaRegisteredEvent);
		} else {
			super.onSchemaRegisteredEvent(schemaRegisteredEvent);
		}
	}

	public String toString() {
		return this.bean != null ? this.arc$delegate().toString() : super.toString();
	}
}
