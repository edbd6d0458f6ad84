/*
 * Stands in for the application-scoped GraphQLProtoSchemaMapper, passing domain-model registration
 * events and toString on to the instance held by the context captured at construction.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent;

public class GraphQLProtoSchemaMapper_ClientProxy extends GraphQLProtoSchemaMapper implements ClientProxy {
    private final GraphQLProtoSchemaMapper_Bean bean;
    private final InjectableContext context;

    /**
     * The context is fetched once, here, for the bean's scope. The bean must therefore be
     * non-null, or the getScope call fails.
     */
    public GraphQLProtoSchemaMapper_ClientProxy(GraphQLProtoSchemaMapper_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private GraphQLProtoSchemaMapper arc$delegate() {
        return (GraphQLProtoSchemaMapper) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public void onDomainModelRegisteredEvent(DomainModelRegisteredEvent event) {
        // The void method uses an early return instead of a ternary. With a non-null bean the
        // event reaches only the delegate; otherwise the inherited handler runs on the proxy.
        if (this.bean != null) {
            this.arc$delegate().onDomainModelRegisteredEvent(event);
            return;
        }
        super.onDomainModelRegisteredEvent(event);
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
