package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        Object recorder = slots[0];
        context.putValue("proxykey131", ((VertxHttpRecorder) recorder).createGracefulShutdownHandler());
        Object value = context.getValue("proxykey128");
        Object value1 = context.getValue("proxykey129");
        ((VertxHttpRecorder) recorder).mountFrameworkRouter((RuntimeValue) value, (RuntimeValue) value1, "/q/");
        slots[7] = new ArrayList<>(3);
        slots[1] = new Filters.SimpleFilter();
        Object filter = slots[1];
        Object value2 = context.getValue("proxykey22");
        ((Filters.SimpleFilter) filter).setHandler((Handler) value2);
        Integer integer = 200;
        ((Filters.SimpleFilter) filter).setPriority((Integer) integer);
        slots[2] = filter;
        slots[3] = new Filters.SimpleFilter();
        Object filter1 = slots[3];
        Object value3 = context.getValue("proxykey25");
        ((Filters.SimpleFilter) filter1).setHandler((Handler) value3);
        Integer integer1 = 100;
        ((Filters.SimpleFilter) filter1).setPriority((Integer) integer1);
        slots[4] = filter1;
        slots[5] = new Filters.SimpleFilter();
        Object filter2 = slots[5];
        Object value4 = context.getValue("proxykey40");
        ((Filters.SimpleFilter) filter2).setHandler((Handler) value4);
        Integer integer2 = 300;
        ((Filters.SimpleFilter) filter2).setPriority((Integer) integer2);
        slots[6] = filter2;
        Object filters = slots[7];
        Object filterEntry = slots[2];
        ((Collection) filters).add(filterEntry);
        Object filterEntry1 = slots[4];
        ((Collection) filters).add(filterEntry1);
        Object filterEntry2 = slots[6];
        ((Collection) filters).add(filterEntry2);
        slots[8] = filters;
        slots[9] = Config.LiveReloadConfig_2;
        slots[10] = Optional.empty();
        slots[11] = Config.HttpConfiguration_2;
        slots[12] = Config.ShutdownConfig;
        Object value5 = context.getValue("proxykey120");
        Object value6 = context.getValue("proxykey122");
        Object filterList = slots[8];
        Object value7 = context.getValue("proxykey49");
        Object liveReloadConfig = slots[9];
        Object emptyOptional = slots[10];
        Object value8 = context.getValue("proxykey128");
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Boolean b = false;
        Object config = slots[11];
        Object value9 = context.getValue("proxykey131");
        Object shutdownConfig = slots[12];
        Object value10 = context.getValue("proxykey46");
        ((VertxHttpRecorder) recorder).finalizeRouter((BeanContainer) value5, (Consumer) value6, (List) filterList, (Supplier) value7, (LiveReloadConfig) liveReloadConfig, (Optional) emptyOptional, (RuntimeValue) value8, "/", mode, (Boolean) b, null, (HttpConfiguration) config, (GracefulShutdownFilter) value9, (ShutdownConfig) shutdownConfig, (Executor) value10);
    }
}
