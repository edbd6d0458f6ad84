/*
 * Stands in for the application-scoped MediatorFactory. It extends the factory so it can be
 * injected as one, and it sends create and toString on to the instance that the application
 * context holds for the bean. That instance is looked up again through the context captured at
 * construction each time a method is called.
 */
package io.smallrye.reactive.messaging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class MediatorFactory_ClientProxy extends MediatorFactory implements ClientProxy {

    private final MediatorFactory_Bean bean;
    private final InjectableContext context;

    public MediatorFactory_ClientProxy(MediatorFactory_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MediatorFactory arc$delegate() {
        // Resolves the instance on every call instead of holding it.
        return (MediatorFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public AbstractMediator create(MediatorConfiguration mediatorConfiguration) {
        // bean is null only if a call comes in before the field is set, as from the superclass
        // constructor; the factory's own create runs then.
        if (bean != null) {
            return arc$delegate().create(mediatorConfiguration);
        }
        return super.create(mediatorConfiguration);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
