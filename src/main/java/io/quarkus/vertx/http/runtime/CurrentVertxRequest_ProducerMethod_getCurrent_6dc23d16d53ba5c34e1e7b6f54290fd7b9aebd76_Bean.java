/*
 * Request-scoped producer bean that exposes the RoutingContext held by CurrentVertxRequest, with
 * RoutingContext and Object as its types. Injection points receive a lazily built client proxy
 * from get(CreationalContext). When the request context needs the actual value it calls create().
 * create() gets the declaring CurrentVertxRequest bean's instance, reads getCurrent() and fails if
 * that returns null.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * A proxy shared by all injection points; volatile, so other threads see it fully built.
     */
    private volatile CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy;

    private final Supplier declaringProviderSupplier;

    private CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy() {
        CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy = this.proxy;
        // A race may build two proxies. Both wrap the same bean, so either one serves.
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.vertx.ext.web.RoutingContext", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "829d4c411ba464dc4404d780931853771c3a2740";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RoutingContext create(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        CurrentVertxRequest currentVertxRequest = (CurrentVertxRequest) ((ClientProxy) declaringProvider.get(ctx))
                .arc_contextualInstance();
        // The value is read once, when the context first creates this bean for the request, and
        // comes from the request's CurrentVertxRequest instance.
        RoutingContext routingContext = currentVertxRequest.getCurrent();
        // A null result is rejected because a normal-scoped bean may not produce null. A
        // RoutingContext reached before one has been stored therefore fails when the context
        // creates it.
        if (routingContext == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()");
        }
        return routingContext;
    }

    @Override
    public RoutingContext get(CreationalContext creationalContext) {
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
    public InjectableBean getDeclaringBean() {
        // Fetched through the supplier at each call rather than stored.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return CurrentVertxRequest.class;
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
            return "829d4c411ba464dc4404d780931853771c3a2740".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 907082657;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Lets the constructor pass on any throwable unchanged, checked ones included.
        throw (T) t;
    }
}
