/*
 * Forwards every call on the SmallRyeHealthReporter API (synchronous reports and their
 * Uni-returning async forms, check registration and removal, initialisation and output) to the
 * application-scoped reporter instance that the context holds for SmallRyeHealthReporter_Bean. The
 * bean hands this proxy out from get(), so all injection points share one reporter through it.
 * Each call resolves the instance again, and delegated calls never touch the fields the proxy
 * inherits.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import java.io.OutputStream;

import org.eclipse.microprofile.health.HealthCheck;

public class SmallRyeHealthReporter_ClientProxy extends SmallRyeHealthReporter implements ClientProxy {

    private final SmallRyeHealthReporter_Bean bean;
    private final InjectableContext context;

    public SmallRyeHealthReporter_ClientProxy(SmallRyeHealthReporter_Bean bean) {
        this.bean = bean;
        // The context is captured once at construction; the bean's scope is application scope, so
        // this is the application context.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SmallRyeHealthReporter arc$delegate() {
        // Resolves through ClientProxies on every call instead of keeping a reference, so the
        // proxy itself never holds the reporter.
        return (SmallRyeHealthReporter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the resolved reporter to container code that needs the real object behind the
        // proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Uni<SmallRyeHealth> getStartupAsync() {
        // bean is null only during the inherited constructor, before this constructor assigns it,
        // so any overridden method called then runs the proxy's own inherited code. Once
        // constructed, every call takes the delegating branch, because a null bean would already
        // have failed at bean.getScope().
        if (bean != null) {
            return arc$delegate().getStartupAsync();
        }
        return super.getStartupAsync();
    }

    @Override
    public Uni<SmallRyeHealth> getWellnessAsync() {
        if (bean != null) {
            return arc$delegate().getWellnessAsync();
        }
        return super.getWellnessAsync();
    }

    @Override
    public Uni<SmallRyeHealth> getHealthGroupAsync(String name) {
        if (bean != null) {
            return arc$delegate().getHealthGroupAsync(name);
        }
        return super.getHealthGroupAsync(name);
    }

    @Override
    public Uni<SmallRyeHealth> getHealthGroupsAsync() {
        if (bean != null) {
            return arc$delegate().getHealthGroupsAsync();
        }
        return super.getHealthGroupsAsync();
    }

    @Override
    public void addHealthCheck(AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            // Registration is applied to the shared instance, so a check added through one
            // injected proxy is seen by every other holder.
            arc$delegate().addHealthCheck(asyncHealthCheck);
            return;
        }
        super.addHealthCheck(asyncHealthCheck);
    }

    @Override
    public void addHealthCheck(HealthCheck healthCheck) {
        if (bean != null) {
            arc$delegate().addHealthCheck(healthCheck);
            return;
        }
        super.addHealthCheck(healthCheck);
    }

    @Override
    public void removeHealthCheck(HealthCheck healthCheck) {
        if (bean != null) {
            // The HealthCheck and AsyncHealthCheck overloads stay separate. Java picks one from
            // the argument's static type, and each forwards to the same overload on the instance.
            arc$delegate().removeHealthCheck(healthCheck);
            return;
        }
        super.removeHealthCheck(healthCheck);
    }

    @Override
    public void removeHealthCheck(AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            arc$delegate().removeHealthCheck(asyncHealthCheck);
            return;
        }
        super.removeHealthCheck(asyncHealthCheck);
    }

    @Override
    public void initChecks() {
        if (bean != null) {
            // Calling initChecks through the proxy repeats it on the shared instance, which
            // create() has already initialised once.
            arc$delegate().initChecks();
            return;
        }
        super.initChecks();
    }

    @Override
    public void setEmptyChecksOutcome(String name) {
        if (bean != null) {
            arc$delegate().setEmptyChecksOutcome(name);
            return;
        }
        super.setEmptyChecksOutcome(name);
    }

    @Override
    public void reportHealth(OutputStream outputStream, SmallRyeHealth smallRyeHealth) {
        if (bean != null) {
            // The stream and the health result pass through unchanged; writing happens inside the
            // instance.
            arc$delegate().reportHealth(outputStream, smallRyeHealth);
            return;
        }
        super.reportHealth(outputStream, smallRyeHealth);
    }

    @Override
    public SmallRyeHealth getHealth() {
        if (bean != null) {
            return arc$delegate().getHealth();
        }
        return super.getHealth();
    }

    @Override
    public SmallRyeHealth getLiveness() {
        if (bean != null) {
            return arc$delegate().getLiveness();
        }
        return super.getLiveness();
    }

    @Override
    public SmallRyeHealth getReadiness() {
        if (bean != null) {
            return arc$delegate().getReadiness();
        }
        return super.getReadiness();
    }

    @Override
    public SmallRyeHealth getStartup() {
        if (bean != null) {
            return arc$delegate().getStartup();
        }
        return super.getStartup();
    }

    @Override
    public SmallRyeHealth getWellness() {
        if (bean != null) {
            return arc$delegate().getWellness();
        }
        return super.getWellness();
    }

    @Override
    public SmallRyeHealth getHealthGroup(String name) {
        if (bean != null) {
            return arc$delegate().getHealthGroup(name);
        }
        return super.getHealthGroup(name);
    }

    @Override
    public SmallRyeHealth getHealthGroups() {
        if (bean != null) {
            return arc$delegate().getHealthGroups();
        }
        return super.getHealthGroups();
    }

    @Override
    public Uni<SmallRyeHealth> getHealthAsync() {
        if (bean != null) {
            // Returns the instance's Uni as is; the instance is resolved when this method runs,
            // not when the Uni is subscribed.
            return arc$delegate().getHealthAsync();
        }
        return super.getHealthAsync();
    }

    @Override
    public Uni<SmallRyeHealth> getLivenessAsync() {
        if (bean != null) {
            return arc$delegate().getLivenessAsync();
        }
        return super.getLivenessAsync();
    }

    @Override
    public Uni<SmallRyeHealth> getReadinessAsync() {
        if (bean != null) {
            return arc$delegate().getReadinessAsync();
        }
        return super.getReadinessAsync();
    }

    @Override
    public String toString() {
        if (bean != null) {
            // Reports the resolved reporter, not the proxy object.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
