/*
 * Exposes an injectable FileDescriptorSource built from two protobuf schema resources,
 * kogito-index.proto and kogito-types.proto. It loads them through the current thread's context
 * class loader and lets any IOException propagate to the caller.
 */
package org.kie.kogito.index.protobuf;

import java.io.IOException;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import org.infinispan.protostream.FileDescriptorSource;

@ApplicationScoped
public class ProtostreamProducer {

    @Produces
    public FileDescriptorSource kogitoTypesDescriptor() throws IOException {
        return FileDescriptorSource.fromResources(Thread.currentThread().getContextClassLoader(), "kogito-index.proto", "kogito-types.proto");
    }
}
