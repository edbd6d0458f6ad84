/*
 * Supplies CDI with six MessageMarshaller beans, one per indexed model type, each built with the
 * injected ObjectMapper. The producer methods carry no scope annotation, so they are
 * dependent-scoped and every injection point gets a new marshaller.
 */
package org.kie.kogito.index.infinispan.protostream;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import org.infinispan.protostream.MessageMarshaller;

import com.fasterxml.jackson.databind.ObjectMapper;

@ApplicationScoped
public class ProtostreamProducer {

    /**
     * Shared application mapper, passed into every marshaller this class creates.
     */
    @Inject
    ObjectMapper mapper;

    @Produces
    public MessageMarshaller processInstanceMarshaller() {
        return new ProcessInstanceMarshaller(mapper);
    }

    @Produces
    public MessageMarshaller nodeInstanceMarshaller() {
        return new NodeInstanceMarshaller(mapper);
    }

    @Produces
    public MessageMarshaller milestoneMarshaller() {
        return new MilestoneMarshaller(mapper);
    }

    @Produces
    public MessageMarshaller processInstanceErrorMarshaller() {
        return new ProcessInstanceErrorMarshaller(mapper);
    }

    @Produces
    public MessageMarshaller userTaskInstanceMarshaller() {
        return new UserTaskInstanceMarshaller(mapper);
    }

    @Produces
    public MessageMarshaller jobMarshaller() {
        return new JobMarshaller(mapper);
    }
}
