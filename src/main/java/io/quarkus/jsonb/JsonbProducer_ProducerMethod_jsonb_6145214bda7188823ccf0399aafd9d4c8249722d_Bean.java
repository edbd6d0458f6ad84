/*
 * Defines the bean for the Jsonb produced by JsonbProducer.jsonb(JsonbConfig). It takes two
 * suppliers: one for the declaring JsonbProducer bean and one for the bean that provides the
 * JsonbConfig argument. create resolves the producer instance first, then the config under a child
 * of the caller's context, and passes the config to jsonb. get goes through the Singleton context,
 * so create runs only when no Jsonb is stored yet. It is marked as a default bean, so the
 * container uses it only when no other bean supplies Jsonb.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbConfig;

public class JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean
        implements
        InjectableBean,
        Supplier {

    private final Set types;

    private final Supplier declaringProviderSupplier;

    /**
     * Supplier of the provider for the JsonbConfig argument, resolved at call time in create.
     */
    private final Supplier injectProviderSupplier;

    public JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier) {

        try {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier = injectProviderSupplier;

            Set types = new HashSet();
            types.add(Class.forName("java.lang.AutoCloseable", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            // Jsonb is registered together with its supertypes AutoCloseable and Object, so
            // injection points of any of these can match.
            types.add(Class.forName("javax.json.bind.Jsonb", true, classLoader));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "eadc32419c2f73917f0321fe10c30cbf741def32";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Jsonb create(CreationalContext creationalContext) {

        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring instance is cast directly to JsonbProducer, with no client-proxy unwrap as
        // in the remoteCacheManager bean.
        JsonbProducer instance = (JsonbProducer) declaringProvider.get(ctx);
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
        // The child context makes any dependent objects created for the config belong to the
        // caller's context rather than to ctx.
        CreationalContext injectCreationalContext = CreationalContextImpl.child(injectProvider, creationalContext);
        JsonbConfig config = (JsonbConfig) injectProvider.get(injectCreationalContext);
        // Both the producer instance and its config are resolved before the call, so a failure in
        // either happens before jsonb runs.
        return instance.jsonb(config);
    }

    @Override
    public Jsonb get(CreationalContext creationalContext) {

        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // After the first creation, the singleton context returns the stored Jsonb, so the config
        // provider is consulted only once.
        return (Jsonb) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return JsonbProducer.class;
    }

    @Override
    public boolean isDefaultBean() {
        // A default bean is set aside by the container whenever another bean of the same type
        // exists.
        return true;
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
            return "eadc32419c2f73917f0321fe10c30cbf741def32".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -561080849;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
