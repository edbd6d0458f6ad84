/*
 * Gives access to the data index's stores, each keyed by string: fixed stores for process
 * instances, user task instances and jobs, a store mapping process ids to strings, and one domain
 * store of JSON nodes per process id.
 */
package org.kie.kogito.index;

import org.kie.kogito.index.model.Job;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.UserTaskInstance;
import org.kie.kogito.persistence.api.Storage;

import com.fasterxml.jackson.databind.node.ObjectNode;

public interface DataIndexStorageService {

    Storage<String, ProcessInstance> getProcessInstancesCache();

    Storage<String, UserTaskInstance> getUserTaskInstancesCache();

    Storage<String, Job> getJobsCache();

    Storage<String, ObjectNode> getDomainModelCache(String processId);

    String getDomainModelCacheName(String processId);

    Storage<String, String> getProcessIdModelCache();
}
