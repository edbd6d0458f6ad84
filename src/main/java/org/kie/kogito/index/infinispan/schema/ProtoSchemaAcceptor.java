/*
 * Accepts a schema only when the configured kogito.persistence.type is exactly "infinispan" and
 * the schema's type equals PROTO_SCHEMA_TYPE; in any other case it returns false.
 */
package org.kie.kogito.index.infinispan.schema;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.persistence.api.schema.SchemaAcceptor;
import org.kie.kogito.persistence.api.schema.SchemaType;

import static org.kie.kogito.persistence.protobuf.ProtobufService.PROTO_SCHEMA_TYPE;

@ApplicationScoped
public class ProtoSchemaAcceptor implements SchemaAcceptor {

    @Inject
    @ConfigProperty(name = "kogito.persistence.type")
    String storageType;

    @Override
    public boolean accept(SchemaType type) {
        // Both comparisons call equals on the constant, so a null storageType or a null schema
        // type gives false rather than an exception; the match is case-sensitive.
        return "infinispan".equals(storageType) && PROTO_SCHEMA_TYPE.equals(type.getType());
    }
}
