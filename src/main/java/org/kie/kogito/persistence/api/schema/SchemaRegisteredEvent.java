/*
 * Carrier pairing a SchemaDescriptor with its SchemaType, both fixed at construction. toString
 * relies on the descriptor's own toString.
 */
package org.kie.kogito.persistence.api.schema;

public class SchemaRegisteredEvent {

    private SchemaDescriptor schemaDescriptor;
    private SchemaType schemaType;

    public SchemaRegisteredEvent(SchemaDescriptor schemaDescriptor, SchemaType schemaType) {
        this.schemaDescriptor = schemaDescriptor;
        this.schemaType = schemaType;
    }

    public SchemaDescriptor getSchemaDescriptor() {
        return schemaDescriptor;
    }

    public SchemaType getSchemaType() {
        return schemaType;
    }

    @Override
    public String toString() {
        return "SchemaRegisteredEvent{schemaDescriptor=" + schemaDescriptor + ", schemaType=" + schemaType + "}";
    }
}
