/*
 * Stands in for the application-scoped IndexingService. Each of the five indexing methods first
 * resolves the current contextual instance through the Arc container and calls the same method on
 * it. The proxy runs the inherited implementation on itself only when it was built without a bean.
 * No state is held beyond the bean and its context.
 */
package org.kie.kogito.index.service;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.index.model.Job;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.UserTaskInstance;

public class IndexingService_ClientProxy extends IndexingService implements ClientProxy {
    private final IndexingService_Bean bean;
    private final InjectableContext context;

    public IndexingService_ClientProxy(IndexingService_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is taken once, at construction. Every later
        // delegate lookup reads the instance from it.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private IndexingService arc$delegate() {
        // The instance is resolved on every call, not cached in a field, so callers always reach
        // the instance the context currently holds.
        return (IndexingService) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public void indexProcessInstance(ProcessInstance pi) {
        // The same pattern repeats in each method below: with a bean, forward and return; without
        // one, run the superclass logic against the proxy's own fields.
        if (this.bean != null) {
            this.arc$delegate().indexProcessInstance(pi);
            return;
        }
        super.indexProcessInstance(pi);
    }

    @Override
    public void indexUserTaskInstance(UserTaskInstance task) {
        if (this.bean != null) {
            this.arc$delegate().indexUserTaskInstance(task);
            return;
        }
        super.indexUserTaskInstance(task);
    }

    @Override
    public void indexJob(Job job) {
        if (this.bean != null) {
            this.arc$delegate().indexJob(job);
            return;
        }
        super.indexJob(job);
    }

    @Override
    public void indexProcessInstanceModel(ProcessInstance pi) {
        if (this.bean != null) {
            this.arc$delegate().indexProcessInstanceModel(pi);
            return;
        }
        super.indexProcessInstanceModel(pi);
    }

    @Override
    public void indexUserTaskInstanceModel(UserTaskInstance task) {
        if (this.bean != null) {
            this.arc$delegate().indexUserTaskInstanceModel(task);
            return;
        }
        super.indexUserTaskInstanceModel(task);
    }

    @Override
    public String toString() {
        // toString also forwards, so printing the proxy shows the underlying instance instead of
        // the proxy.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
