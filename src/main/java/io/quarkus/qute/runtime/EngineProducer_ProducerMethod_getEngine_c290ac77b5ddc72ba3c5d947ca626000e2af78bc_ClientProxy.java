/*
 * Stands in for Engine wherever it is injected. Every Engine method, and toString, forwards to
 * arc$delegate(). arc$delegate() asks ClientProxies for the current application-scoped instance,
 * using the context captured at construction and the bean. The proxy holds no Engine itself and
 * repeats the lookup on every call instead of caching the result. arc_contextualInstance and
 * arc_bean expose the resolved Engine and the bean to the container.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.qute.Engine;
import io.quarkus.qute.Evaluator;
import io.quarkus.qute.Expression;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.ResultMapper;
import io.quarkus.qute.SectionHelperFactory;
import io.quarkus.qute.Template;
import io.quarkus.qute.ValueResolver;
import io.quarkus.qute.Variant;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy
        implements ClientProxy, Engine {

    private final EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean bean;

    /**
     * The context is fetched once, for the bean's scope (ApplicationScoped), and reused by every
     * forwarded call.
     */
    private final InjectableContext context;

    public EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_ClientProxy(
            EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Every method funnels through here, so a change to how the Engine is found affects all of
     * them.
     */
    private Engine arc$delegate() {
        return (Engine) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // This returns the real Engine behind the proxy, which is the object the container unwraps
        // to.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void removeTemplates(Predicate<String> test) {
        arc$delegate().removeTemplates(test);
    }

    @Override
    public Template parse(String content, Variant variant) {
        return arc$delegate().parse(content, variant);
    }

    @Override
    public List<ResultMapper> getResultMappers() {
        return arc$delegate().getResultMappers();
    }

    @Override
    public Template parse(String content, Variant variant, String id) {
        return arc$delegate().parse(content, variant, id);
    }

    @Override
    public List<ValueResolver> getValueResolvers() {
        return arc$delegate().getValueResolvers();
    }

    @Override
    public List<NamespaceResolver> getNamespaceResolvers() {
        return arc$delegate().getNamespaceResolvers();
    }

    @Override
    public String toString() {
        // Even toString resolves the delegate, so printing the proxy shows the Engine's own text.
        return arc$delegate().toString();
    }

    @Override
    public void clearTemplates() {
        arc$delegate().clearTemplates();
    }

    @Override
    public String mapResult(Object result, Expression expression) {
        return arc$delegate().mapResult(result, expression);
    }

    @Override
    public Evaluator getEvaluator() {
        return arc$delegate().getEvaluator();
    }

    @Override
    public Template getTemplate(String id) {
        return arc$delegate().getTemplate(id);
    }

    @Override
    public SectionHelperFactory<?> getSectionHelperFactory(String name) {
        return arc$delegate().getSectionHelperFactory(name);
    }

    @Override
    public Template parse(String content) {
        return arc$delegate().parse(content);
    }

    @Override
    public Template putTemplate(String id, Template template) {
        return arc$delegate().putTemplate(id, template);
    }

    @Override
    public Map<String, SectionHelperFactory<?>> getSectionHelperFactories() {
        return arc$delegate().getSectionHelperFactories();
    }
}
