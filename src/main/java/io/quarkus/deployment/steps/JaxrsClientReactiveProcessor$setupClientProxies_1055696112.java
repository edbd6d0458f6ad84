/*
 * Runs at startup to fill the client's serialiser registry and then set up client proxies. A
 * JaxrsClientReactiveRecorder creates a Serialisers object stored under context key "proxykey134".
 * For each of six message body classes, the recorder builds a bean factory from the BeanContainer
 * under "proxykey120" and stores it under its own key. That factory is wrapped in a ResourceWriter
 * or ResourceReader for application/json and registered for Object, JsonArray or JsonObject. The
 * three writers come first, then the three readers, and finally setupClientProxies receives a new
 * empty HashMap and an empty map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

public class JaxrsClientReactiveProcessor$setupClientProxies_1055696112 implements StartupTask {

    public JaxrsClientReactiveProcessor$setupClientProxies_1055696112() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor" + ".setupClientProxies");
        // Fifteen slots cover indices 0 to 14: the recorder at 0, writers at 1 to 6, readers at 7
        // to 12 and the proxy map at 13 and 14, with each writer, reader or map filling two
        // adjacent slots.
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] obj) {
        obj[0] = new JaxrsClientReactiveRecorder();
        Object jaxrsClientReactiveRecorder = obj[0];
        // The Serialisers instance goes into the context before any registration, because every
        // registerWriter and registerReader call below reads it back from "proxykey134", so all
        // six registrations land in that one shared instance.
        context.putValue("proxykey134", ((JaxrsClientReactiveRecorder) jaxrsClientReactiveRecorder).createSerializers());
        // The BeanContainer must already be stored under "proxykey120" by a task that runs before
        // this one; it is fetched again for each of the six factories.
        Object beanContainer = context.getValue("proxykey120");
        // The same recorder object is cast to ResteasyReactiveCommonRecorder for factory and
        // registration calls, so JaxrsClientReactiveRecorder must be assignable to that type or
        // the cast throws ClassCastException; the factory is parked under "proxykey136" and read
        // back when the writer is configured.
        context.putValue("proxykey136", ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder)
                .factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter",
                        (BeanContainer) beanContainer));
        obj[1] = new ResourceWriter();
        Object resourceWriter = obj[1];
        Object mediaTypes = Collections.singletonList("application/json");
        ((ResourceWriter) resourceWriter).setMediaTypeStrings((List) mediaTypes);
        Object factory = context.getValue("proxykey136");
        ((ResourceWriter) resourceWriter).setFactory((BeanFactory) factory);
        // Writers are marked non-builtin, while the three readers below are marked builtin; all
        // six entries share priority 5000 and the single media type application/json.
        Object builtin = false;
        ((ResourceWriter) resourceWriter).setBuiltin((Boolean) builtin);
        Object priority = 5000;
        ((ResourceWriter) resourceWriter).setPriority((Integer) priority);
        obj[2] = resourceWriter;
        // Registration comes only after media type, factory, builtin flag and priority are set, so
        // each writer enters the registry fully configured.
        Object serialisers = context.getValue("proxykey134");
        Object writer = obj[2];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerWriter((Serialisers) serialisers,
                "java.lang.Object", (ResourceWriter) writer);
        // The same steps repeat for the JsonArray writer, whose factory is kept under
        // "proxykey137", and then for the JsonObject writer under "proxykey138".
        Object beanContainer2 = context.getValue("proxykey120");
        context.putValue("proxykey137",
                ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder)
                        .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter",
                                (BeanContainer) beanContainer2));
        obj[3] = new ResourceWriter();
        Object resourceWriter2 = obj[3];
        Object mediaTypes2 = Collections.singletonList("application/json");
        ((ResourceWriter) resourceWriter2).setMediaTypeStrings((List) mediaTypes2);
        Object factory2 = context.getValue("proxykey137");
        ((ResourceWriter) resourceWriter2).setFactory((BeanFactory) factory2);
        Object builtin2 = false;
        ((ResourceWriter) resourceWriter2).setBuiltin((Boolean) builtin2);
        Object priority2 = 5000;
        ((ResourceWriter) resourceWriter2).setPriority((Integer) priority2);
        obj[4] = resourceWriter2;
        Object serialisers2 = context.getValue("proxykey134");
        Object writer2 = obj[4];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerWriter((Serialisers) serialisers2,
                "io.vertx.core.json.JsonArray", (ResourceWriter) writer2);
        Object beanContainer3 = context.getValue("proxykey120");
        context.putValue("proxykey138",
                ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder)
                        .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter",
                                (BeanContainer) beanContainer3));
        obj[5] = new ResourceWriter();
        Object resourceWriter3 = obj[5];
        Object mediaTypes3 = Collections.singletonList("application/json");
        ((ResourceWriter) resourceWriter3).setMediaTypeStrings((List) mediaTypes3);
        Object factory3 = context.getValue("proxykey138");
        ((ResourceWriter) resourceWriter3).setFactory((BeanFactory) factory3);
        Object builtin3 = false;
        ((ResourceWriter) resourceWriter3).setBuiltin((Boolean) builtin3);
        Object priority3 = 5000;
        ((ResourceWriter) resourceWriter3).setPriority((Integer) priority3);
        obj[6] = resourceWriter3;
        Object serialisers3 = context.getValue("proxykey134");
        Object writer3 = obj[6];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerWriter((Serialisers) serialisers3,
                "io.vertx.core.json.JsonObject", (ResourceWriter) writer3);
        Object beanContainer4 = context.getValue("proxykey120");
        context.putValue("proxykey139",
                ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.JacksonBasicMessageBodyReader",
                        (BeanContainer) beanContainer4));
        // Readers follow the writers in the same order: the Jackson reader for java.lang.Object,
        // then the JsonArray and JsonObject readers, with factories under "proxykey139",
        // "proxykey140" and "proxykey141".
        obj[7] = new ResourceReader();
        Object resourceReader = obj[7];
        Object mediaTypes4 = Collections.singletonList("application/json");
        ((ResourceReader) resourceReader).setMediaTypeStrings((List) mediaTypes4);
        Object factory4 = context.getValue("proxykey139");
        ((ResourceReader) resourceReader).setFactory((BeanFactory) factory4);
        Object builtin4 = true;
        ((ResourceReader) resourceReader).setBuiltin((Boolean) builtin4);
        Object priority4 = 5000;
        ((ResourceReader) resourceReader).setPriority((Integer) priority4);
        obj[8] = resourceReader;
        Object serialisers4 = context.getValue("proxykey134");
        Object reader = obj[8];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerReader((Serialisers) serialisers4,
                "java.lang.Object", (ResourceReader) reader);
        Object beanContainer5 = context.getValue("proxykey120");
        context.putValue("proxykey140",
                ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder)
                        .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader",
                                (BeanContainer) beanContainer5));
        obj[9] = new ResourceReader();
        Object resourceReader2 = obj[9];
        Object mediaTypes5 = Collections.singletonList("application/json");
        ((ResourceReader) resourceReader2).setMediaTypeStrings((List) mediaTypes5);
        Object factory5 = context.getValue("proxykey140");
        ((ResourceReader) resourceReader2).setFactory((BeanFactory) factory5);
        Object builtin5 = true;
        ((ResourceReader) resourceReader2).setBuiltin((Boolean) builtin5);
        Object priority5 = 5000;
        ((ResourceReader) resourceReader2).setPriority((Integer) priority5);
        obj[10] = resourceReader2;
        Object serialisers5 = context.getValue("proxykey134");
        Object reader2 = obj[10];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerReader((Serialisers) serialisers5,
                "io.vertx.core.json.JsonArray", (ResourceReader) reader2);
        Object beanContainer6 = context.getValue("proxykey120");
        context.putValue("proxykey141",
                ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder)
                        .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader",
                                (BeanContainer) beanContainer6));
        obj[11] = new ResourceReader();
        Object resourceReader3 = obj[11];
        Object mediaTypes6 = Collections.singletonList("application/json");
        ((ResourceReader) resourceReader3).setMediaTypeStrings((List) mediaTypes6);
        Object factory6 = context.getValue("proxykey141");
        ((ResourceReader) resourceReader3).setFactory((BeanFactory) factory6);
        Object builtin6 = true;
        ((ResourceReader) resourceReader3).setBuiltin((Boolean) builtin6);
        Object priority6 = 5000;
        ((ResourceReader) resourceReader3).setPriority((Integer) priority6);
        obj[12] = resourceReader3;
        Object serialisers6 = context.getValue("proxykey134");
        Object reader3 = obj[12];
        ((ResteasyReactiveCommonRecorder) jaxrsClientReactiveRecorder).registerReader((Serialisers) serialisers6,
                "io.vertx.core.json.JsonObject", (ResourceReader) reader3);
        // The first map is a new empty HashMap and the second is the immutable
        // Collections.emptyMap, so no client proxy entries are supplied to setupClientProxies
        // here.
        obj[13] = new HashMap();
        obj[14] = obj[13];
        Object clientProxies = obj[14];
        Object emptyMap = Collections.emptyMap();
        ((JaxrsClientReactiveRecorder) jaxrsClientReactiveRecorder).setupClientProxies((Map) clientProxies,
                (Map) emptyMap);
    }
}
