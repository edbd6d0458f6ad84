/*
 * Client proxy that subclasses CurrentVertxRequest, so it can be injected wherever that class is
 * expected. Each overridden method resolves the current instance through
 * ClientProxies.getDelegate(bean) and forwards the call to it. As a result, the stored routing
 * context and the other object belong to whichever instance the bean's context supplies at the
 * time of the call.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

    private final CurrentVertxRequest_Bean bean;

    public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    private CurrentVertxRequest arc$delegate() {
        // Resolved again for every call, so the proxy itself stores no request data.
        return (CurrentVertxRequest) ClientProxies.getDelegate(this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object other) {
        // bean is null only while CurrentVertxRequest's constructor runs and calls an overridden
        // method, before this field is assigned. Such calls use the inherited implementation on
        // the proxy itself.
        if (bean != null)
            return arc$delegate().setCurrent(current, other);
        return super.setCurrent(current, other);
    }

    @Override
    public RoutingContext getCurrent() {
        if (bean != null)
            return arc$delegate().getCurrent();
        return super.getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        if (bean != null)
            return arc$delegate().setCurrent(current);
        return super.setCurrent(current);
    }

    @Override
    public Object getOtherHttpContextObject() {
        if (bean != null)
            return arc$delegate().getOtherHttpContextObject();
        return super.getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object other) {
        // The same null check for the void setter, written as if/else because there is no value to
        // return.
        if (bean != null)
            arc$delegate().setOtherHttpContextObject(other);
        else
            super.setOtherHttpContextObject(other);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
