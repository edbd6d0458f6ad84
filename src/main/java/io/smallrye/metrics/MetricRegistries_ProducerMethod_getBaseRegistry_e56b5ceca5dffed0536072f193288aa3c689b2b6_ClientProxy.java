/*
 * Acts as the injectable MetricRegistry for the base-registry producer bean. It implements the
 * interface directly and forwards every call, argument for argument, to the registry found in the
 * application-scoped context. The active context is fixed at construction from the bean's scope,
 * and arc$delegate looks the delegate up anew on each call, so the proxy holds no registry of its
 * own. No superclass body exists to fall back on, so unlike the proxies that extend a class, no
 * method checks bean for null.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.metrics.ConcurrentGauge;
import org.eclipse.microprofile.metrics.Counter;
import org.eclipse.microprofile.metrics.Gauge;
import org.eclipse.microprofile.metrics.Histogram;
import org.eclipse.microprofile.metrics.Metadata;
import org.eclipse.microprofile.metrics.Meter;
import org.eclipse.microprofile.metrics.Metric;
import org.eclipse.microprofile.metrics.MetricFilter;
import org.eclipse.microprofile.metrics.MetricID;
import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.SimpleTimer;
import org.eclipse.microprofile.metrics.Tag;
import org.eclipse.microprofile.metrics.Timer;

public class MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy implements MetricRegistry, ClientProxy {

    private final MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean bean;
    private final InjectableContext context;

    public MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_ClientProxy(MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean bean) {
        this.bean = bean;
        // The context active for the bean's scope when the proxy is built serves every later
        // lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MetricRegistry arc$delegate() {
        // Not cached, so each method reaches whatever instance the stored context holds for bean
        // at that moment.
        return (MetricRegistry) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real MetricRegistry, letting a holder of the proxy reach the registry
        // directly.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        // Returns the producer bean this proxy was built for.
        return bean;
    }

    @Override
    public boolean remove(MetricID metricID) {
        // Removal acts on the shared registry, so every holder of this proxy sees the metric gone;
        // the boolean is the delegate's answer.
        return arc$delegate().remove(metricID);
    }

    @Override
    public boolean remove(String name) {
        return arc$delegate().remove(name);
    }

    @Override
    public <T extends Metric> T register(Metadata metadata, T metric) throws IllegalArgumentException {
        // The declared IllegalArgumentException can only come from the delegate; the proxy neither
        // checks nor catches it.
        return arc$delegate().register(metadata, metric);
    }

    @Override
    public <T extends Metric> T register(String name, T metric) throws IllegalArgumentException {
        return arc$delegate().register(name, metric);
    }

    @Override
    public <T extends Metric> T register(Metadata metadata, T metric, Tag... tags) throws IllegalArgumentException {
        // The tags varargs array is handed on as the same array object, not copied.
        return arc$delegate().register(metadata, metric, tags);
    }

    @Override
    public MetricRegistry.Type getType() {
        // Forwarded like the rest; the proxy keeps no registry type of its own.
        return arc$delegate().getType();
    }

    @Override
    public Counter counter(Metadata metadata, Tag... tags) {
        // The counter overloads pass each key form, whether Metadata, MetricID or name with
        // optional tags, through unchanged; any get-or-create behaviour belongs to the delegate.
        return arc$delegate().counter(metadata, tags);
    }

    @Override
    public Counter counter(MetricID metricID) {
        return arc$delegate().counter(metricID);
    }

    @Override
    public Counter counter(String name) {
        return arc$delegate().counter(name);
    }

    @Override
    public Counter counter(String name, Tag... tags) {
        return arc$delegate().counter(name, tags);
    }

    @Override
    public Counter counter(Metadata metadata) {
        return arc$delegate().counter(metadata);
    }

    @Override
    public Metadata getMetadata(String name) {
        // Lookup by name alone; the single-name and whole-map forms both read from the current
        // delegate.
        return arc$delegate().getMetadata(name);
    }

    @Override
    public Map<String, Metadata> getMetadata() {
        return arc$delegate().getMetadata();
    }

    @Override
    public SortedMap<MetricID, ConcurrentGauge> getConcurrentGauges() {
        // The sorted map comes straight from the delegate, with no copy or wrapping made here.
        return arc$delegate().getConcurrentGauges();
    }

    @Override
    public SortedMap<MetricID, ConcurrentGauge> getConcurrentGauges(MetricFilter metricFilter) {
        return arc$delegate().getConcurrentGauges(metricFilter);
    }

    @Override
    public ConcurrentGauge getConcurrentGauge(MetricID metricID) {
        // Lookup by MetricID; a missing entry gives whatever the delegate returns.
        return arc$delegate().getConcurrentGauge(metricID);
    }

    @Override
    public Meter meter(Metadata metadata) {
        // Each meter overload forwards its key and tags to the same delegate method of the same
        // shape.
        return arc$delegate().meter(metadata);
    }

    @Override
    public Meter meter(MetricID metricID) {
        return arc$delegate().meter(metricID);
    }

    @Override
    public Meter meter(String name, Tag... tags) {
        return arc$delegate().meter(name, tags);
    }

    @Override
    public Meter meter(String name) {
        return arc$delegate().meter(name);
    }

    @Override
    public Meter meter(Metadata metadata, Tag... tags) {
        return arc$delegate().meter(metadata, tags);
    }

    @Override
    public Timer timer(MetricID metricID) {
        // The timer overloads mirror the counter ones, forwarding MetricID, name or Metadata forms
        // with optional tags.
        return arc$delegate().timer(metricID);
    }

    @Override
    public Timer timer(String name, Tag... tags) {
        return arc$delegate().timer(name, tags);
    }

    @Override
    public Timer timer(String name) {
        return arc$delegate().timer(name);
    }

    @Override
    public Timer timer(Metadata metadata) {
        return arc$delegate().timer(metadata);
    }

    @Override
    public Timer timer(Metadata metadata, Tag... tags) {
        return arc$delegate().timer(metadata, tags);
    }

    @Override
    public SimpleTimer simpleTimer(Metadata metadata) {
        // The simple timer overloads are forwarded in the same way; the proxy adds no naming or
        // tag handling.
        return arc$delegate().simpleTimer(metadata);
    }

    @Override
    public SimpleTimer simpleTimer(MetricID metricID) {
        return arc$delegate().simpleTimer(metricID);
    }

    @Override
    public SimpleTimer simpleTimer(Metadata metadata, Tag... tags) {
        return arc$delegate().simpleTimer(metadata, tags);
    }

    @Override
    public SimpleTimer simpleTimer(String name, Tag... tags) {
        return arc$delegate().simpleTimer(name, tags);
    }

    @Override
    public SimpleTimer simpleTimer(String name) {
        return arc$delegate().simpleTimer(name);
    }

    @Override
    public <T extends Metric> T getMetric(MetricID metricID, Class<T> type) {
        // The typed lookup passes the Class on, so any cast or type check happens in the delegate.
        return arc$delegate().getMetric(metricID, type);
    }

    @Override
    public Metric getMetric(MetricID metricID) {
        return arc$delegate().getMetric(metricID);
    }

    @Override
    public Counter getCounter(MetricID metricID) {
        // The per-type getters each forward a MetricID and return the delegate's metric of that
        // kind.
        return arc$delegate().getCounter(metricID);
    }

    @Override
    public Gauge<?> getGauge(MetricID metricID) {
        return arc$delegate().getGauge(metricID);
    }

    @Override
    public Histogram getHistogram(MetricID metricID) {
        return arc$delegate().getHistogram(metricID);
    }

    @Override
    public Meter getMeter(MetricID metricID) {
        return arc$delegate().getMeter(metricID);
    }

    @Override
    public Timer getTimer(MetricID metricID) {
        return arc$delegate().getTimer(metricID);
    }

    @Override
    public SimpleTimer getSimpleTimer(MetricID metricID) {
        return arc$delegate().getSimpleTimer(metricID);
    }

    @Override
    public void removeMatching(MetricFilter metricFilter) {
        // Has no result; the filter is applied by the delegate to the shared registry.
        arc$delegate().removeMatching(metricFilter);
    }

    @Override
    public SortedSet<String> getNames() {
        // The sorted set of names is the delegate's own; the proxy does not copy it.
        return arc$delegate().getNames();
    }

    @Override
    public SortedSet<MetricID> getMetricIDs() {
        // Returns the delegate's sorted set of metric IDs.
        return arc$delegate().getMetricIDs();
    }

    @Override
    public SortedMap<MetricID, Gauge> getGauges() {
        // The raw Gauge value type in the map follows the interface signature.
        return arc$delegate().getGauges();
    }

    @Override
    public SortedMap<MetricID, Gauge> getGauges(MetricFilter metricFilter) {
        return arc$delegate().getGauges(metricFilter);
    }

    @Override
    public SortedMap<MetricID, Counter> getCounters(MetricFilter metricFilter) {
        // The filtered and unfiltered map getters forward to the overload of matching shape.
        return arc$delegate().getCounters(metricFilter);
    }

    @Override
    public SortedMap<MetricID, Counter> getCounters() {
        return arc$delegate().getCounters();
    }

    @Override
    public SortedMap<MetricID, Histogram> getHistograms() {
        return arc$delegate().getHistograms();
    }

    @Override
    public SortedMap<MetricID, Histogram> getHistograms(MetricFilter metricFilter) {
        return arc$delegate().getHistograms(metricFilter);
    }

    @Override
    public SortedMap<MetricID, Meter> getMeters() {
        return arc$delegate().getMeters();
    }

    @Override
    public SortedMap<MetricID, Meter> getMeters(MetricFilter metricFilter) {
        return arc$delegate().getMeters(metricFilter);
    }

    @Override
    public SortedMap<MetricID, Timer> getTimers() {
        return arc$delegate().getTimers();
    }

    @Override
    public SortedMap<MetricID, Timer> getTimers(MetricFilter metricFilter) {
        return arc$delegate().getTimers(metricFilter);
    }

    @Override
    public SortedMap<MetricID, SimpleTimer> getSimpleTimers(MetricFilter metricFilter) {
        return arc$delegate().getSimpleTimers(metricFilter);
    }

    @Override
    public SortedMap<MetricID, SimpleTimer> getSimpleTimers() {
        return arc$delegate().getSimpleTimers();
    }

    @Override
    public <T extends Metric> SortedMap<MetricID, T> getMetrics(Class<T> type, MetricFilter metricFilter) {
        // Both the type and the filter go to the delegate, which picks the entries for the
        // returned map.
        return arc$delegate().getMetrics(type, metricFilter);
    }

    @Override
    public Map<MetricID, Metric> getMetrics() {
        // The no-argument form is typed as a plain Map rather than a SortedMap, matching the
        // interface signature.
        return arc$delegate().getMetrics();
    }

    @Override
    public SortedMap<MetricID, Metric> getMetrics(MetricFilter metricFilter) {
        return arc$delegate().getMetrics(metricFilter);
    }

    @Override
    public ConcurrentGauge concurrentGauge(Metadata metadata, Tag... tags) {
        // The concurrent gauge overloads forward each key form unchanged to the delegate.
        return arc$delegate().concurrentGauge(metadata, tags);
    }

    @Override
    public ConcurrentGauge concurrentGauge(String name) {
        return arc$delegate().concurrentGauge(name);
    }

    @Override
    public ConcurrentGauge concurrentGauge(String name, Tag... tags) {
        return arc$delegate().concurrentGauge(name, tags);
    }

    @Override
    public ConcurrentGauge concurrentGauge(MetricID metricID) {
        return arc$delegate().concurrentGauge(metricID);
    }

    @Override
    public ConcurrentGauge concurrentGauge(Metadata metadata) {
        return arc$delegate().concurrentGauge(metadata);
    }

    @Override
    public <T extends Number> Gauge<T> gauge(MetricID metricID, Supplier<T> supplier) {
        // The supplier is handed over unchanged; this proxy never calls it.
        return arc$delegate().gauge(metricID, supplier);
    }

    @Override
    public <T extends Number> Gauge<T> gauge(Metadata metadata, Supplier<T> supplier, Tag... tags) {
        return arc$delegate().gauge(metadata, supplier, tags);
    }

    @Override
    public <T, R extends Number> Gauge<R> gauge(MetricID metricID, T object, Function<T, R> function) {
        // The object and the function go to the delegate unchanged, and the proxy keeps no
        // reference to either.
        return arc$delegate().gauge(metricID, object, function);
    }

    @Override
    public <T, R extends Number> Gauge<R> gauge(String name, T object, Function<T, R> function, Tag... tags) {
        return arc$delegate().gauge(name, object, function, tags);
    }

    @Override
    public <T extends Number> Gauge<T> gauge(String name, Supplier<T> supplier, Tag... tags) {
        return arc$delegate().gauge(name, supplier, tags);
    }

    @Override
    public <T, R extends Number> Gauge<R> gauge(Metadata metadata, T object, Function<T, R> function, Tag... tags) {
        return arc$delegate().gauge(metadata, object, function, tags);
    }

    @Override
    public Histogram histogram(Metadata metadata) {
        // Each histogram overload forwards its Metadata, MetricID or name with any tags.
        return arc$delegate().histogram(metadata);
    }

    @Override
    public Histogram histogram(Metadata metadata, Tag... tags) {
        return arc$delegate().histogram(metadata, tags);
    }

    @Override
    public Histogram histogram(MetricID metricID) {
        return arc$delegate().histogram(metricID);
    }

    @Override
    public Histogram histogram(String name, Tag... tags) {
        return arc$delegate().histogram(name, tags);
    }

    @Override
    public Histogram histogram(String name) {
        return arc$delegate().histogram(name);
    }

    @Override
    public String toString() {
        // Forwarded, so printing the proxy shows the underlying registry.
        return arc$delegate().toString();
    }
}
