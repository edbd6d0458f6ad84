/*
 * Request-scoped producer bean that exposes the HttpServerRequest returned by
 * CurrentRequestProducer.getCurrentRequest(RoutingContext), under the name vertxRequest. Injection
 * points receive a client proxy from get(CreationalContext), and the proxy resolves the real
 * request on each call. When the request context needs a new instance it calls create(). create()
 * gets the declaring producer and the RoutingContext to inject from the two suppliers, calls the
 * producer method and rejects a null result.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.IllegalProductException;
import javax.inject.Named_Shared_AnnotationLiteral;

public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Set qualifiers;

    /**
     * A lazily built proxy shared by all injection points; volatile, so a proxy published by one
     * thread is seen fully built by others.
     */
    private volatile CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy proxy;

    private final Supplier declaringProviderSupplier;

    private final Supplier injectProviderSupplier1;

    private CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy proxy() {
        CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy proxy = this.proxy;
        // Two threads may both see null and each build a proxy. Each proxy holds only this bean,
        // so both copies behave the same and it does not matter which write is kept.
        if (proxy == null) {
            proxy = new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy(
                    this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.core.streams.StreamBase", true, classLoader));
            // Registered as ReadStream<Buffer>, so injection points that declare this
            // parameterized type match this bean.
            types.add(new ParameterizedTypeImpl(Class.forName("io.vertx.core.streams.ReadStream", true, classLoader),
                    new Type[] { Class.forName("io.vertx.core.buffer.Buffer", true, classLoader) }));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.vertx.core.http.HttpServerRequest", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            // The vertxRequest qualifier is stored alongside Default and Any; Default lets
            // unqualified injection points match as well.
            qualifiers.add(new Named_Shared_AnnotationLiteral("vertxRequest"));
            qualifiers.add(Default.Literal.INSTANCE);
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "c786212c50efeac37ecc96f8570579f64be3bb5b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HttpServerRequest create(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring producer is created under this bean's own context ctx, not the caller's.
        CurrentRequestProducer producer = (CurrentRequestProducer) declaringProvider.get(ctx);
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The RoutingContext dependency is created under a child of the caller's creational
        // context, so its dependents are released together with the produced request.
        Object routingContext = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        HttpServerRequest request = producer.getCurrentRequest((RoutingContext) routingContext);
        // A normal-scoped bean may not produce null, because the client proxy needs a real
        // instance to forward its calls to.
        if (request == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentRequestProducer.getCurrentRequest()");
        }
        return request;
    }

    @Override
    public HttpServerRequest get(CreationalContext creationalContext) {
        // Returns the proxy rather than a request, so one injected reference reaches the request
        // held by the context at each call.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Fetched through the supplier at each call rather than stored.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return CurrentRequestProducer.class;
    }

    @Override
    public String getName() {
        return "vertxRequest";
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "c786212c50efeac37ecc96f8570579f64be3bb5b".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1446910217;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
