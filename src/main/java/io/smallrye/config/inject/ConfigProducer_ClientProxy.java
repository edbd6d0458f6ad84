/*
 * Forwards every overridden ConfigProducer method, covering each typed property producer,
 * getConfig and toString, to the current application-scoped instance. That instance is found
 * through the context captured when the proxy was built. The InjectionPoint argument is passed
 * along unchanged, so the delegate decides which property to read and how to convert it. The proxy
 * stores only the bean and the context and never caches the delegate.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.InjectionPoint;

public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {

    private final ConfigProducer_Bean bean;

    private final InjectableContext context;

    public ConfigProducer_ClientProxy(ConfigProducer_Bean bean) {
        this.bean = bean;
        // The context is read once here from the bean's scope and used for every later delegate
        // lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ConfigProducer arc$delegate() {
        // Runs on each forwarded call, so a call always reaches whatever instance the context
        // holds at that time.
        return (ConfigProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real instance behind the proxy, which code needing the object itself rather
        // than a forwarding wrapper can use.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public OptionalInt produceOptionalIntConfigProperty(InjectionPoint injectionPoint) {
        // bean is null only while the ConfigProducer constructor runs, before this constructor
        // assigns it, so calls made then use the superclass's own code.
        if (bean != null)
            return arc$delegate().produceOptionalIntConfigProperty(injectionPoint);
        return super.produceOptionalIntConfigProperty(injectionPoint);
    }

    @Override
    public Long getLongValue(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().getLongValue(injectionPoint);
        return super.getLongValue(injectionPoint);
    }

    @Override
    public <T> List<T> producesListConfigProperty(InjectionPoint injectionPoint) {
        // The element type T comes from the caller's target type; the proxy adds no checks and
        // returns the delegate's list as it receives it.
        if (bean != null)
            return arc$delegate().producesListConfigProperty(injectionPoint);
        return super.producesListConfigProperty(injectionPoint);
    }

    @Override
    public Boolean produceBooleanConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceBooleanConfigProperty(injectionPoint);
        return super.produceBooleanConfigProperty(injectionPoint);
    }

    @Override
    public OptionalLong produceOptionalLongConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceOptionalLongConfigProperty(injectionPoint);
        return super.produceOptionalLongConfigProperty(injectionPoint);
    }

    @Override
    public SmallRyeConfig getConfig() {
        // The config comes from the current delegate, never from fields of the proxy object
        // itself.
        if (bean != null)
            return arc$delegate().getConfig();
        return super.getConfig();
    }

    @Override
    public <T> Set<T> producesSetConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().producesSetConfigProperty(injectionPoint);
        return super.producesSetConfigProperty(injectionPoint);
    }

    @Override
    public Float produceFloatConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceFloatConfigProperty(injectionPoint);
        return super.produceFloatConfigProperty(injectionPoint);
    }

    @Override
    public OptionalDouble produceOptionalDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceOptionalDoubleConfigProperty(injectionPoint);
        return super.produceOptionalDoubleConfigProperty(injectionPoint);
    }

    @Override
    public Short produceShortConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceShortConfigProperty(injectionPoint);
        return super.produceShortConfigProperty(injectionPoint);
    }

    @Override
    public <T> Optional<T> produceOptionalConfigValue(InjectionPoint injectionPoint) {
        // An empty Optional from the delegate is passed back as is; the proxy never substitutes a
        // value.
        if (bean != null)
            return arc$delegate().produceOptionalConfigValue(injectionPoint);
        return super.produceOptionalConfigValue(injectionPoint);
    }

    @Override
    public ConfigValue produceConfigValue(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceConfigValue(injectionPoint);
        return super.produceConfigValue(injectionPoint);
    }

    @Override
    public Byte produceByteConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceByteConfigProperty(injectionPoint);
        return super.produceByteConfigProperty(injectionPoint);
    }

    @Override
    public String produceStringConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceStringConfigProperty(injectionPoint);
        return super.produceStringConfigProperty(injectionPoint);
    }

    @Override
    public Integer getIntegerValue(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().getIntegerValue(injectionPoint);
        return super.getIntegerValue(injectionPoint);
    }

    @Override
    public <K, V> Map<K, V> producesMapConfigProperty(InjectionPoint injectionPoint) {
        // Key and value types are fixed by the caller; only the delegate decides how the map is
        // built.
        if (bean != null)
            return arc$delegate().producesMapConfigProperty(injectionPoint);
        return super.producesMapConfigProperty(injectionPoint);
    }

    @Override
    public <T> Supplier<T> produceSupplierConfigValue(InjectionPoint injectionPoint) {
        // Returns the delegate's Supplier itself, so later get calls on it run in the delegate's
        // code, not through this proxy.
        if (bean != null)
            return arc$delegate().produceSupplierConfigValue(injectionPoint);
        return super.produceSupplierConfigValue(injectionPoint);
    }

    @Override
    public Double produceDoubleConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceDoubleConfigProperty(injectionPoint);
        return super.produceDoubleConfigProperty(injectionPoint);
    }

    @Override
    public Character produceCharacterConfigProperty(InjectionPoint injectionPoint) {
        if (bean != null)
            return arc$delegate().produceCharacterConfigProperty(injectionPoint);
        return super.produceCharacterConfigProperty(injectionPoint);
    }

    @Override
    public String toString() {
        // Even toString is forwarded, so logging the proxy shows the delegate's text rather than
        // the proxy class.
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
