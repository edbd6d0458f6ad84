/*
 * Describes the Router bean to the Arc container. It holds the bean's types and, when asked,
 * builds a real Router by calling produceRouter on the declaring RouterProducer instance. Callers
 * are handed a lazily made client proxy, not the Router itself. get(CreationalContext) returns
 * that proxy; create is the method that produces a new Router. Two beans are equal when their
 * identifier strings match.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.ext.web.Router;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types, fixed at construction and wrapped unmodifiable: Router, Object and
     * Handler<HttpServerRequest>.
     */
    private final Set types;

    private volatile RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy;

    private final Supplier declaringProviderSupplier;

    /**
     * Made on the first call and cached in the volatile field. The proxy holds only this bean, so
     * later calls reuse the same object.
     */
    private RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy() {
        RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
            Supplier declaringProviderSupplier) {
        // Classes are loaded and initialized through the thread context class loader. A missing
        // class raises a checked exception, which the catch passes on unchanged through
        // sneakyThrow.
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.ext.web.Router", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("io.vertx.core.Handler", true, classLoader),
                    new Type[] { Class.forName("io.vertx.core.http.HttpServerRequest", true, classLoader) }));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Router create(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The declaring RouterProducer is obtained from its own provider with a fresh context made
        // for this bean, and produceRouter is then called on it.
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        Router router = ((RouterProducer) declaringProvider.get(ctx)).produceRouter();
        // As the message states, a normal scoped producer may not yield null, so a null Router
        // becomes an IllegalProductException instead of being returned.
        if (router == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.RouterProducer.produceRouter()");
        }
        return router;
    }

    @Override
    public Router get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return RouterProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "2f4cbcc73234827699a8552d22b09a89e86fc75b".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1800698517;
    }

    /**
     * Rethrows t as is. The generic T lets a checked Throwable escape without a throws clause, and
     * the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
