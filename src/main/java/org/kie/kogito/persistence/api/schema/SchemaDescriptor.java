/*
 * Describes a registered schema by name, content, process id and process type. The values are set
 * in the constructor and exposed only through getters.
 */
package org.kie.kogito.persistence.api.schema;

public class SchemaDescriptor {

    private String name;
    private String schemaContent;
    private String processId;
    private String processType;

    public SchemaDescriptor(String name, String schemaContent, String processId, String processType) {
        this.name = name;
        this.schemaContent = schemaContent;
        this.processId = processId;
        this.processType = processType;
    }

    public String getName() {
        return name;
    }

    public String getSchemaContent() {
        return schemaContent;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessType() {
        return processType;
    }

    @Override
    public String toString() {
        // schemaContent is left out of toString, so the possibly large schema body never reaches
        // log output.
        return "SchemaDescriptor{name='" + name + "', processId='" + processId + "', processType='" + processType + "'}";
    }
}
