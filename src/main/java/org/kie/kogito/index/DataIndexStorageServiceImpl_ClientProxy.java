/*
 * Forwards each storage lookup to the application-scoped service instance fetched from the context
 * captured at construction. This covers the process instance, user task, job, domain model and
 * process id caches, and the domain model cache name. Nothing is cached in the proxy, so each call
 * repeats the delegate lookup, and all callers share whatever storages that instance returns.
 */
package org.kie.kogito.index;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.index.model.Job;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.UserTaskInstance;
import org.kie.kogito.persistence.api.Storage;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class DataIndexStorageServiceImpl_ClientProxy extends DataIndexStorageServiceImpl implements ClientProxy {
    private final DataIndexStorageServiceImpl_Bean bean;
    private final InjectableContext context;

    public DataIndexStorageServiceImpl_ClientProxy(DataIndexStorageServiceImpl_Bean bean) {
        this.bean = bean;
        // The application context is fetched once here, so the container must be active when the
        // first proxy is created.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private DataIndexStorageServiceImpl arc$delegate() {
        return (DataIndexStorageServiceImpl) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public Storage<String, ProcessInstance> getProcessInstancesCache() {
        // While the superclass constructor runs, bean is still null, so calls made then fall back
        // to the inherited method instead of a lookup.
        return this.bean != null ? this.arc$delegate().getProcessInstancesCache() : super.getProcessInstancesCache();
    }

    @Override
    public Storage<String, UserTaskInstance> getUserTaskInstancesCache() {
        return this.bean != null ? this.arc$delegate().getUserTaskInstancesCache() : super.getUserTaskInstancesCache();
    }

    @Override
    public Storage<String, Job> getJobsCache() {
        return this.bean != null ? this.arc$delegate().getJobsCache() : super.getJobsCache();
    }

    @Override
    public Storage<String, ObjectNode> getDomainModelCache(String string) {
        // The name argument is passed through unchanged; the delegate decides which storage it
        // selects.
        return this.bean != null ? this.arc$delegate().getDomainModelCache(string) : super.getDomainModelCache(string);
    }

    @Override
    public String getDomainModelCacheName(String string) {
        return this.bean != null ? this.arc$delegate().getDomainModelCacheName(string) : super.getDomainModelCacheName(string);
    }

    @Override
    public Storage<String, String> getProcessIdModelCache() {
        return this.bean != null ? this.arc$delegate().getProcessIdModelCache() : super.getProcessIdModelCache();
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
