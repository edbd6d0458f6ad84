/*
 * Converts a Job to and from its protobuf message by reading and writing seventeen named fields.
 * The two timestamps, expirationTime and lastUpdate, pass through the base class's
 * epoch-millisecond helpers; every other field goes across with no conversion.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;

import org.kie.kogito.index.model.Job;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JobMarshaller extends AbstractMarshaller<Job> {

    public JobMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public Job readFrom(ProtoStreamReader reader) throws IOException {
        Job job = new Job();
        job.setId(reader.readString("id"));
        job.setProcessId(reader.readString("processId"));
        job.setProcessInstanceId(reader.readString("processInstanceId"));
        job.setNodeInstanceId(reader.readString("nodeInstanceId"));
        job.setRootProcessInstanceId(reader.readString("rootProcessInstanceId"));
        job.setRootProcessId(reader.readString("rootProcessId"));
        job.setStatus(reader.readString("status"));
        // readLong yields a boxed Long that is null when the field is absent, and toDate maps that
        // null to a null expiration time rather than the epoch.
        job.setExpirationTime(toDate(reader.readLong("expirationTime")));
        job.setPriority(reader.readInt("priority"));
        job.setCallbackEndpoint(reader.readString("callbackEndpoint"));
        // repeatInterval is a plain number carried as is, unlike the two timestamp fields.
        job.setRepeatInterval(reader.readLong("repeatInterval"));
        job.setRepeatLimit(reader.readInt("repeatLimit"));
        job.setScheduledId(reader.readString("scheduledId"));
        job.setRetries(reader.readInt("retries"));
        // A stored lastUpdate of 1000 reads back as 1970-01-01T00:00:01Z in UTC, whatever offset
        // the original value carried.
        job.setLastUpdate(toDate(reader.readLong("lastUpdate")));
        job.setExecutionCounter(reader.readInt("executionCounter"));
        job.setEndpoint(reader.readString("endpoint"));
        return job;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, Job job) throws IOException {
        writer.writeString("id", job.getId());
        writer.writeString("processId", job.getProcessId());
        writer.writeString("processInstanceId", job.getProcessInstanceId());
        writer.writeString("nodeInstanceId", job.getNodeInstanceId());
        writer.writeString("rootProcessInstanceId", job.getRootProcessInstanceId());
        writer.writeString("rootProcessId", job.getRootProcessId());
        writer.writeString("status", job.getStatus());
        // toMillis turns a null expiration time into a null Long, so the conversion step itself
        // does not throw for a job without one.
        writer.writeLong("expirationTime", toMillis(job.getExpirationTime()));
        writer.writeInt("priority", job.getPriority());
        writer.writeString("callbackEndpoint", job.getCallbackEndpoint());
        writer.writeLong("repeatInterval", job.getRepeatInterval());
        writer.writeInt("repeatLimit", job.getRepeatLimit());
        writer.writeString("scheduledId", job.getScheduledId());
        writer.writeInt("retries", job.getRetries());
        // Same conversion as expirationTime; reading it back yields the same instant with offset
        // Z.
        writer.writeLong("lastUpdate", toMillis(job.getLastUpdate()));
        writer.writeInt("executionCounter", job.getExecutionCounter());
        writer.writeString("endpoint", job.getEndpoint());
    }

    @Override
    public Class<? extends Job> getJavaClass() {
        // getTypeName in the base class is built from this, giving the protobuf type name
        // org.kie.kogito.index.model.Job.
        return Job.class;
    }
}
