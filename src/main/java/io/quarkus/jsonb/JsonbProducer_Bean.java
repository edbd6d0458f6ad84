/*
 * Defines a singleton bean for the JsonbProducer class. create builds a new JsonbProducer with its
 * no-argument constructor. get does not call create directly. It asks the container's active
 * Singleton context, which creates the instance on first request and returns the stored one
 * afterwards.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JsonbProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public JsonbProducer_Bean() {

        try {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.jsonb.JsonbProducer", true, classLoader));
            // Matched both as JsonbProducer and as plain Object.
            types.add(Class.forName("java.lang.Object", true, classLoader));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2ebec872623a36018a5368ccc7395f8279178145";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonbProducer create(CreationalContext creationalContext) {

        // A plain constructor call with no injection or initializer step; the singleton context
        // decides how often this runs.
        return new JsonbProducer();

    }

    @Override
    public JsonbProducer get(CreationalContext creationalContext) {

        // The caller's creationalContext is ignored, and a new context owned by this bean goes to
        // the singleton context, so the stored instance does not depend on any caller.
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (JsonbProducer) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Must match the context used in get, so lookups and scope checks agree.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return JsonbProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "2ebec872623a36018a5368ccc7395f8279178145".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -631326396;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
