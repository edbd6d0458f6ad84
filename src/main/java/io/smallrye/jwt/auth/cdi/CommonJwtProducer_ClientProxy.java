/*
 * Forwards CommonJwtProducer calls to the instance ClientProxies.getDelegate returns for bean,
 * resolved afresh on each call. Unlike the application-scoped proxies here, it captures no
 * context, and its constructor never dereferences bean. When bean is null, the inherited producer
 * code runs on this object instead.
 */
package io.smallrye.jwt.auth.cdi;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.inject.spi.InjectionPoint;
import javax.json.JsonValue;

public class CommonJwtProducer_ClientProxy extends CommonJwtProducer implements ClientProxy {

    private final CommonJwtProducer_Bean bean;

    public CommonJwtProducer_ClientProxy(CommonJwtProducer_Bean bean) {
        this.bean = bean;
    }

    private CommonJwtProducer arc$delegate() {
        // No context is involved. The lookup works from the bean alone, on every call.
        return (CommonJwtProducer) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public JsonValue generalJsonValueProducer(InjectionPoint injectionPoint) {
        // The InjectionPoint is handed through unchanged, so the delegate sees the caller's actual
        // injection point, not one describing the proxy.
        if (bean != null)
            return arc$delegate().generalJsonValueProducer(injectionPoint);
        return super.generalJsonValueProducer(injectionPoint);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public <T> T getValue(String name, boolean optional) {
        // name and optional pass through untouched. Whatever T the caller infers is what the
        // delegate's result is returned as.
        if (bean != null)
            return arc$delegate().getValue(name, optional);
        return super.getValue(name, optional);
    }

    @Override
    public String getName(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().getName(injectionPoint);
        return super.getName(injectionPoint);
    }
}
