/*
 * Forwards each business call made on this proxy to the application-scoped GraphQLSchemaManager
 * instance held by the container, so that injection points share one instance. Every override
 * follows the same pattern: if bean metadata is present, it resolves the current instance through
 * arc$delegate() and calls the same method there. Otherwise it runs the inherited body on the
 * proxy object itself. The proxy keeps no schema or client state of its own; that state lives on
 * the delegate.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for type org.kie.kogito.index.graphql.GraphQLSchemaManager
 */
public class GraphQLSchemaManager_ClientProxy extends org.kie.kogito.index.graphql.GraphQLSchemaManager implements io.quarkus.arc.ClientProxy {

    /**
     * Bean metadata that decides the path in every method below. If it is null, calls fall through
     * to the superclass code instead of reaching a container-managed instance.
     */
    private final org.kie.kogito.index.graphql.GraphQLSchemaManager_Bean bean;
    /**
     * Captured once in the constructor and reused for every lookup, so later scope changes are not
     * re-read here.
     */
    private final io.quarkus.arc.InjectableContext context;

    public GraphQLSchemaManager_ClientProxy(org.kie.kogito.index.graphql.GraphQLSchemaManager_Bean bean) {
        this.bean = bean;
        // Resolves the context for the bean's declared scope, which requires the container to be
        // running when the proxy is constructed.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the contextual instance through ClientProxies on each call rather than caching it
     * in a field, so the proxy always reaches the instance the context currently holds.
     */
    private org.kie.kogito.index.graphql.GraphQLSchemaManager arc$delegate() {
        org.kie.kogito.index.graphql.GraphQLSchemaManager_Bean bean = this.bean;
        return (org.kie.kogito.index.graphql.GraphQLSchemaManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        // Exposes the underlying managed instance, which is distinct from this proxy object.
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public java.lang.String toString() {
        // Makes the proxy print as the managed instance does. It falls back to the superclass
        // string only when no bean is attached.
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void transform(java.util.function.Consumer<graphql.schema.GraphQLSchema.Builder> consumer) {
        if (bean != null) {
            // The consumer is applied by the delegate, so schema changes land on the shared
            // instance and not on this proxy.
            arc$delegate().transform(consumer);
        } else {
            super.transform(consumer);
        }
    }

    @Override
    public java.util.concurrent.CompletableFuture<java.lang.String> retryProcessInstance(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            // Retry, skip and abort return the delegate's futures unchanged, and completion and
            // failure come only from the delegate.
            return arc$delegate().retryProcessInstance(environment);
        } else {
            return super.retryProcessInstance(environment);
        }
    }

    @Override
    public void setDataIndexApiExecutor(org.kie.kogito.index.api.KogitoRuntimeClient client) {
        if (bean != null) {
            // Sets the client on the shared instance, so every other holder of this proxy sees the
            // same executor afterwards.
            arc$delegate().setDataIndexApiExecutor(client);
        } else {
            super.setDataIndexApiExecutor(client);
        }
    }

    @Override
    public java.lang.String getProcessInstanceServiceUrl(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().getProcessInstanceServiceUrl(environment);
        }
        return super.getProcessInstanceServiceUrl(environment);
    }

    @Override
    public java.lang.String getProcessInstanceJsonServiceUrl(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().getProcessInstanceJsonServiceUrl(environment);
        }
        return super.getProcessInstanceJsonServiceUrl(environment);
    }

    @Override
    public java.util.concurrent.CompletableFuture<java.util.List<org.kie.kogito.index.model.Node>> getProcessNodes(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().getProcessNodes(environment);
        }
        return super.getProcessNodes(environment);
    }

    @Override
    public graphql.schema.DataFetcher<java.util.Collection<com.fasterxml.jackson.databind.node.ObjectNode>> getDomainModelDataFetcher(java.lang.String type) {
        if (bean != null) {
            // The returned fetcher is built by the delegate for the given type name. This proxy
            // does no caching or per-type bookkeeping.
            return arc$delegate().getDomainModelDataFetcher(type);
        }
        return super.getDomainModelDataFetcher(type);
    }

    @Override
    public graphql.schema.GraphQLSchema getGraphQLSchema() {
        if (bean != null) {
            // Returns whatever schema the delegate currently holds, which may reflect earlier
            // setup and transform calls.
            return arc$delegate().getGraphQLSchema();
        }
        return super.getGraphQLSchema();
    }

    @Override
    public void setup() {
        if (bean != null) {
            // Runs setup on the shared instance, so state it initialises becomes visible to later
            // calls through any proxy.
            arc$delegate().setup();
        } else {
            super.setup();
        }
    }

    @Override
    public java.util.concurrent.CompletableFuture<java.lang.String> skipProcessInstance(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().skipProcessInstance(environment);
        } else {
            return super.skipProcessInstance(environment);
        }
    }

    @Override
    public java.util.concurrent.CompletableFuture getProcessInstanceDiagram(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().getProcessInstanceDiagram(environment);
        } else {
            return super.getProcessInstanceDiagram(environment);
        }
    }

    @Override
    public graphql.schema.DataFetcher<org.reactivestreams.Publisher<com.fasterxml.jackson.databind.node.ObjectNode>> getDomainModelAddedDataFetcher(java.lang.String type) {
        if (bean != null) {
            // Subscription fetchers for added and updated domain data are both produced by the
            // delegate per type name.
            return arc$delegate().getDomainModelAddedDataFetcher(type);
        } else {
            return super.getDomainModelAddedDataFetcher(type);
        }
    }

    @Override
    public graphql.schema.DataFetcher<org.reactivestreams.Publisher<com.fasterxml.jackson.databind.node.ObjectNode>> getDomainModelUpdatedDataFetcher(java.lang.String type) {
        if (bean != null) {
            return arc$delegate().getDomainModelUpdatedDataFetcher(type);
        } else {
            return super.getDomainModelUpdatedDataFetcher(type);
        }
    }

    @Override
    public java.util.concurrent.CompletableFuture<java.lang.String> abortProcessInstance(graphql.schema.DataFetchingEnvironment environment) {
        if (bean != null) {
            return arc$delegate().abortProcessInstance(environment);
        } else {
            return super.abortProcessInstance(environment);
        }
    }
}
