/*
 * Opens each data index store by asking the injected StorageService for a cache under a fixed name
 * and value class. A domain store takes two steps: the processidmodel store maps the process id to
 * a root type, and only when that entry exists is the cache named after the process id opened with
 * that type.
 */
package org.kie.kogito.index;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.index.model.Job;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.UserTaskInstance;
import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.StorageService;

import com.fasterxml.jackson.databind.node.ObjectNode;

@ApplicationScoped
public class DataIndexStorageServiceImpl implements DataIndexStorageService {

    static final String PROCESS_INSTANCES_STORAGE = "processinstances";
    static final String USER_TASK_INSTANCES_STORAGE = "usertaskinstances";
    static final String JOBS_STORAGE = "jobs";
    static final String PROCESS_ID_MODEL_STORAGE = "processidmodel";
    static final String DOMAIN_STORAGE_SUFFIX = "_domain";

    @Inject
    StorageService cacheService;

    @Override
    public Storage<String, ProcessInstance> getProcessInstancesCache() {
        return cacheService.getCache(PROCESS_INSTANCES_STORAGE, ProcessInstance.class);
    }

    @Override
    public Storage<String, UserTaskInstance> getUserTaskInstancesCache() {
        return cacheService.getCache(USER_TASK_INSTANCES_STORAGE, UserTaskInstance.class);
    }

    @Override
    public Storage<String, Job> getJobsCache() {
        return cacheService.getCache(JOBS_STORAGE, Job.class);
    }

    @Override
    public Storage<String, ObjectNode> getDomainModelCache(String processId) {
        // Returns null instead of a store when no root type is recorded for processId, so callers
        // must handle null.
        String rootType = getProcessIdModelCache().get(processId);
        return rootType == null ? null : cacheService.getCache(getDomainModelCacheName(processId), ObjectNode.class, rootType);
    }

    @Override
    public String getDomainModelCacheName(String processId) {
        // For example, process id orders gives orders_domain, and a null id gives null_domain
        // through string concatenation.
        return processId + DOMAIN_STORAGE_SUFFIX;
    }

    @Override
    public Storage<String, String> getProcessIdModelCache() {
        return cacheService.getCache(PROCESS_ID_MODEL_STORAGE);
    }
}
