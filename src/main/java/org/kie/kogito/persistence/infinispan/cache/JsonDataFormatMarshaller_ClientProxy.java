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
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private JsonDataFormatMarshaller arc$delegate() {
        JsonDataFormatMarshaller_Bean jsonDataFormatMarshaller_Bean = this.bean;
        return (JsonDataFormatMarshaller)ClientProxies.getApplicationScopedDelegate(this.context, jsonDataFormatMarshaller_Bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void initialize(ClassAllowList classAllowList) {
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
    public byte[] objectToByteBuffer(Object object, int n) throws IOException, InterruptedException {
        return this.bean != null ? this.arc$delegate().objectToByteBuffer(object, n) : super.objectToByteBuffer(object, n);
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
    public ByteBuffer objectToBuffer(Object object, int n) {
        return this.bean != null ? this.arc$delegate().objectToBuffer(object, n) : super.objectToBuffer(object, n);
    }

    @Override
    public Object objectFromInputStream(InputStream inputStream) throws IOException, ClassNotFoundException {
        return this.bean != null ? this.arc$delegate().objectFromInputStream(inputStream) : super.objectFromInputStream(inputStream);
    }

    @Override
    public void start() {
        if (this.bean != null) {
            this.arc$delegate().start();
            return;
        }
        super.start();
    }

    @Override
    public Object objectFromByteBuffer(byte[] bytes, int n, int n2) throws IOException {
        return this.bean != null ? this.arc$delegate().objectFromByteBuffer(bytes, n, n2) : super.objectFromByteBuffer(bytes, n, n2);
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
