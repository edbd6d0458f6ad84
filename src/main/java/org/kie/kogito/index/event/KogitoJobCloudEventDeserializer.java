/*
 * Builds a Job from a job cloud event. Missing process ids are completed from the envelope, and
 * the endpoint is taken from the event source.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.Job;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class KogitoJobCloudEventDeserializer extends KogitoCloudEventDeserializer<Job, KogitoJobCloudEvent> {

    @Override
    protected KogitoJobCloudEvent newEvent() {
        return new KogitoJobCloudEvent();
    }

    @Override
    protected Job toData(ObjectNode data, KogitoJobCloudEvent event) throws Exception {
        setIfAbsent(data, "processInstanceId", event.getProcessInstanceId());
        setIfAbsent(data, "processId", event.getProcessId());
        Job job = MAPPER.treeToValue(data, Job.class);
        job.setEndpoint(event.getSource() == null ? null : event.getSource().toString());
        // Unlike the process and task payloads, a lastUpdate already present in the data is kept;
        // only a missing one takes the event time.
        if (job.getLastUpdate() == null) {
            job.setLastUpdate(event.getTime());
        }
        return job;
    }
}
