/*
 * Registers with Arc an application-scoped Engine bean produced by EngineProducer.getEngine().
 * Injection points get the shared client proxy. The proxy resolves the real Engine through the
 * active application context and this bean. create() obtains EngineProducer through
 * declaringProviderSupplier, calls getEngine() on it and refuses a null result. The identifier
 * drives equals, and the hash is constant.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * The cached client proxy is created on first use by proxy(). The field is volatile so other
     * threads see a fully built proxy.
     */
    private volatile EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy proxy;

    /**
     * This yields EngineProducer_Bean, which serves both as the provider used in create() and as
     * the bean returned by getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;

    /**
     * proxy() reads the volatile field once into a local, creates the proxy only when that local
     * is null, then stores and returns it.
     */
    private EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy proxy() {
        EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.Engine", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "165f12e94049de99105a7bf41d730c6e744503f2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Engine create(CreationalContext creationalContext) {
        // This context is owned by this bean, not by the caller.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The result is cast straight to EngineProducer, with no client-proxy unwrapping, because
        // EngineProducer_Bean.get returns the object held by the singleton context.
        Engine engine = ((EngineProducer) declaringProvider.get(ctx)).getEngine();
        // An application-scoped product is reached through a proxy, so getEngine() may not return
        // null. A null result is turned into IllegalProductException.
        if (engine == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.qute.runtime.EngineProducer.getEngine()");
        }
        return engine;
    }

    @Override
    public Engine get(CreationalContext creationalContext) {
        // Callers always receive the same proxy, never an Engine produced directly.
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
        return EngineProducer.class;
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
            return "165f12e94049de99105a7bf41d730c6e744503f2".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1151481937;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
