/*
 * Obtains the four storage caches once when the application starts: @Startup makes the container
 * create this bean eagerly, and the @PostConstruct hook calls each cache getter and discards the
 * result, so the caches are fetched before the first event or query.
 */
package org.kie.kogito.index.infinispan;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.index.DataIndexStorageService;

import io.quarkus.runtime.Startup;

@Startup
@ApplicationScoped
public class InfinispanCacheStartup {

    @Inject
    DataIndexStorageService storageService;

    @PostConstruct
    public void init() {
        storageService.getProcessInstancesCache();
        storageService.getUserTaskInstancesCache();
        storageService.getJobsCache();
        storageService.getProcessIdModelCache();
    }
}
