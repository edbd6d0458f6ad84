/*
 * Stands in for a StartupHealthRegistry wherever one is injected. It extends the registry type so
 * it can be assigned to it, but it forwards each registry operation to the instance that the
 * application-scoped context holds for its bean. The active context is captured once in the
 * constructor from the bean's scope. Every call looks the delegate up again through ClientProxies,
 * so the proxy keeps no registry reference of its own.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.HealthRegistry;
import io.smallrye.mutiny.Uni;

import java.util.Collection;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

public class StartupHealthRegistry_ClientProxy extends StartupHealthRegistry implements ClientProxy {

    private final StartupHealthRegistry_Bean bean;
    private final InjectableContext context;

    public StartupHealthRegistry_ClientProxy(StartupHealthRegistry_Bean bean) {
        this.bean = bean;
        // The context that is active for the bean's scope at construction time serves every later
        // lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private StartupHealthRegistry arc$delegate() {
        // Resolves the contextual instance for bean from the stored context on each call instead
        // of caching it.
        return (StartupHealthRegistry) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the real registry behind the proxy, in the same way the metrics producer bean
        // unwraps a MetricRegistries proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public HealthRegistry remove(String name) {
        // bean is final and is set in the constructor, so it reads null only in calls made before
        // that assignment, such as calls from the superclass constructor; in that case the
        // superclass's own method runs on this object.
        if (bean != null) {
            return arc$delegate().remove(name);
        }
        return super.remove(name);
    }

    @Override
    public HealthRegistry register(String name, HealthCheck healthCheck) {
        if (bean != null) {
            return arc$delegate().register(name, healthCheck);
        }
        return super.register(name, healthCheck);
    }

    @Override
    public HealthRegistry register(String name, AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            return arc$delegate().register(name, asyncHealthCheck);
        }
        return super.register(name, asyncHealthCheck);
    }

    @Override
    public Collection<Uni<HealthCheckResponse>> getChecks() {
        if (bean != null) {
            return arc$delegate().getChecks();
        }
        return super.getChecks();
    }

    @Override
    public void setAsyncHealthCheckFactory(AsyncHealthCheckFactory asyncHealthCheckFactory) {
        if (bean != null) {
            // Returning right after forwarding stops the superclass setter from also running on
            // the proxy object.
            arc$delegate().setAsyncHealthCheckFactory(asyncHealthCheckFactory);
            return;
        }
        super.setAsyncHealthCheckFactory(asyncHealthCheckFactory);
    }

    @Override
    public boolean checksChanged() {
        if (bean != null) {
            // Forwarded so the answer reflects the checks of the delegate, not the inherited state
            // of the proxy.
            return arc$delegate().checksChanged();
        }
        return super.checksChanged();
    }

    @Override
    public HealthRegistry remove(HealthCheck healthCheck) {
        if (bean != null) {
            return arc$delegate().remove(healthCheck);
        }
        return super.remove(healthCheck);
    }

    @Override
    public HealthRegistry remove(AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            return arc$delegate().remove(asyncHealthCheck);
        }
        return super.remove(asyncHealthCheck);
    }

    @Override
    public HealthRegistry register(AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            return arc$delegate().register(asyncHealthCheck);
        }
        return super.register(asyncHealthCheck);
    }

    @Override
    public HealthRegistry register(HealthCheck healthCheck) {
        if (bean != null) {
            return arc$delegate().register(healthCheck);
        }
        return super.register(healthCheck);
    }

    @Override
    public String toString() {
        if (bean != null) {
            // toString is forwarded as well, so printing the proxy shows the underlying registry.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
