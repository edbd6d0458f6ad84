package org.kie.kogito.index.model;

public enum ProcessInstanceState {
    PENDING,
    ACTIVE,
    COMPLETED,
    ABORTED,
    SUSPENDED,
    ERROR;

    public static ProcessInstanceState fromStatus(Integer status) {
        return status == null ? null : values()[status];
    }
}
