/*
 * Stands in for JsonDataFormatMarshaller wherever the bean is injected. Each marshalling,
 * lifecycle and toString call looks up the single application-scoped marshaller from the context
 * captured at construction and forwards to it. Every holder of the proxy therefore uses the same
 * mapper-backed instance. When bean is null, calls run the superclass code on the proxy itself
 * instead.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.io.InputStream;

import org.infinispan.commons.configuration.ClassAllowList;
import org.infinispan.commons.dataconversion.MediaType;
import org.infinispan.commons.io.ByteBuffer;
import org.infinispan.commons.marshall.BufferSizePredictor;

public class JsonDataFormatMarshaller_ClientProxy
extends JsonDataFormatMarshaller
implements ClientProxy {
    private final JsonDataFormatMarshaller_Bean bean;
    private final InjectableContext context;

    public JsonDataFormatMarshaller_ClientProxy(JsonDataFormatMarshaller_Bean bean) {
        this.bean = bean;
        // Captures the active application context once; later lookups reuse it.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Returns the existing marshaller for this bean, or has the container build one through the
     * bean's create on first call.
     */
    private JsonDataFormatMarshaller arc$delegate() {
        return (JsonDataFormatMarshaller)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Passes the allow list to the shared instance, so setting it through any proxy changes the
     * one instance every holder uses.
     */
    public void initialize(ClassAllowList classAllowList) {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // the field; calls made then run the inherited method.
        if (this.bean != null) {
            this.arc$delegate().initialize(classAllowList);
            return;
        }
        super.initialize(classAllowList);
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    @Override
    public byte[] objectToByteBuffer(Object object, int estimatedSize) throws IOException, InterruptedException {
        // Checked exceptions from the delegate propagate unchanged, since this method declares the
        // same ones.
        return this.bean != null ? this.arc$delegate().objectToByteBuffer(object, estimatedSize) : super.objectToByteBuffer(object, estimatedSize);
    }

    @Override
    public byte[] objectToByteBuffer(Object object) throws IOException, InterruptedException {
        return this.bean != null ? this.arc$delegate().objectToByteBuffer(object) : super.objectToByteBuffer(object);
    }

    @Override
    public MediaType mediaType() {
        return this.bean != null ? this.arc$delegate().mediaType() : super.mediaType();
    }

    @Override
    public Object objectFromByteBuffer(byte[] bytes) throws IOException, ClassNotFoundException {
        return this.bean != null ? this.arc$delegate().objectFromByteBuffer(bytes) : super.objectFromByteBuffer(bytes);
    }

    @Override
    public ByteBuffer objectToBuffer(Object object, int estimatedSize) {
        return this.bean != null ? this.arc$delegate().objectToBuffer(object, estimatedSize) : super.objectToBuffer(object, estimatedSize);
    }

    @Override
    public Object objectFromInputStream(InputStream inputStream) throws IOException, ClassNotFoundException {
        return this.bean != null ? this.arc$delegate().objectFromInputStream(inputStream) : super.objectFromInputStream(inputStream);
    }

    /**
     * start and stop are forwarded like the rest, so starting or stopping through one proxy acts
     * on the instance all holders share.
     */
    @Override
    public void start() {
        if (this.bean != null) {
            this.arc$delegate().start();
            return;
        }
        super.start();
    }

    @Override
    public Object objectFromByteBuffer(byte[] bytes, int offset, int length) throws IOException {
        // Unlike the single-argument form, this overload declares only IOException, so no
        // ClassNotFoundException can leave it as a checked exception.
        return this.bean != null ? this.arc$delegate().objectFromByteBuffer(bytes, offset, length) : super.objectFromByteBuffer(bytes, offset, length);
    }

    @Override
    public ByteBuffer objectToBuffer(Object object) throws IOException, InterruptedException {
        return this.bean != null ? this.arc$delegate().objectToBuffer(object) : super.objectToBuffer(object);
    }

    @Override
    public boolean isMarshallable(Object object) {
        return this.bean != null ? this.arc$delegate().isMarshallable(object) : super.isMarshallable(object);
    }

    @Override
    public BufferSizePredictor getBufferSizePredictor(Object object) {
        return this.bean != null ? this.arc$delegate().getBufferSizePredictor(object) : super.getBufferSizePredictor(object);
    }

    @Override
    public void stop() {
        if (this.bean != null) {
            this.arc$delegate().stop();
            return;
        }
        super.stop();
    }
}
