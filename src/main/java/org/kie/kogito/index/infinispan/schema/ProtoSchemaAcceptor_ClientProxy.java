/*
 * Stands in for the application-scoped ProtoSchemaAcceptor. Each call to accept or toString looks
 * up the current instance in the context captured at construction and forwards to it, so every
 * holder of the proxy reaches the container's single instance.
 */
package org.kie.kogito.index.infinispan.schema;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.persistence.api.schema.SchemaType;

public class ProtoSchemaAcceptor_ClientProxy extends ProtoSchemaAcceptor implements ClientProxy {
	private final ProtoSchemaAcceptor_Bean bean;
	private final InjectableContext context;

	public ProtoSchemaAcceptor_ClientProxy(ProtoSchemaAcceptor_Bean bean) {
		this.bean = bean;
		this.context = Arc.container().getActiveContext(bean.getScope());
	}

	private ProtoSchemaAcceptor arc$delegate() {
		ProtoSchemaAcceptor_Bean bean = this.bean;
		return (ProtoSchemaAcceptor) ClientProxies.getApplicationScopedDelegate(this.context, bean);
	}

	public Object arc_contextualInstance() {
		return this.arc$delegate();
	}

	public InjectableBean arc_bean() {
		return this.bean;
	}

	public String toString() {
		// bean is null only while the superclass constructor runs, so calls made during that time
		// fall back to the superclass code.
		return this.bean != null ? this.arc$delegate().toString() : super.toString();
	}

	public boolean accept(SchemaType schemaType) {
		return this.bean != null ? this.arc$delegate().accept(schemaType) : super.accept(schemaType);
	}
}
