/*
 * Holds the common envelope of an incoming cloud event together with a typed payload. The envelope
 * covers its id, type, source and time and the process and root-process identifiers. Instances are
 * filled through the setters, and each subclass fixes the payload type.
 */
package org.kie.kogito.index.event;

import java.net.URI;
import java.time.ZonedDateTime;

/**
 * T is the payload type stored in data. Nothing here validates the fields, so any of them may stay
 * null.
 */
public abstract class KogitoCloudEvent<T> {

    private String id;
    private String type;
    private URI source;
    private ZonedDateTime time;
    private String processId;
    private String processInstanceId;
    private String rootProcessId;
    private String rootProcessInstanceId;
    private T data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public URI getSource() {
        return source;
    }

    public void setSource(URI source) {
        this.source = source;
    }

    public ZonedDateTime getTime() {
        return time;
    }

    public void setTime(ZonedDateTime time) {
        this.time = time;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getRootProcessId() {
        return rootProcessId;
    }

    public void setRootProcessId(String rootProcessId) {
        this.rootProcessId = rootProcessId;
    }

    public String getRootProcessInstanceId() {
        return rootProcessInstanceId;
    }

    public void setRootProcessInstanceId(String rootProcessInstanceId) {
        this.rootProcessInstanceId = rootProcessInstanceId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Uses getClass().getSimpleName(), so the output starts with the concrete subclass name. Only
     * id, type, source, time, processId and processInstanceId are printed; the root identifiers
     * and data are left out.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "', type='" + type + "', source=" + source + ", time=" + time
                + ", processId='" + processId + "', processInstanceId='" + processInstanceId + "'}";
    }
}
