/*
 * Client proxy that stands in for the application-scoped SmallRyeManagedExecutor. It extends that
 * class, so it can be injected wherever the type is expected, and each overridden method forwards
 * to the contextual instance held by the application context. The owning bean builds it once and
 * caches it; the constructor captures that bean and the active context for the bean's scope. Every
 * call goes through arc$delegate, so the real executor is looked up at call time rather than at
 * injection.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.context.impl.ThreadContextProviderPlan;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy extends SmallRyeManagedExecutor implements ClientProxy {

    /**
     * Owning bean, returned by arc_bean and passed to ClientProxies for every lookup of the
     * instance.
     */
    private final SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean bean;

    private final InjectableContext context;

    public SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean bean) {
        // the class has no no-args constructor in the jar (ArC adds one at build time); this one only stores its arguments
        super(0, 0, null, null, null);
        this.bean = bean;
        // The active context is fetched once here and reused for every call, so a context for
        // ApplicationScoped must be active when the proxy is built. A null bean argument fails on
        // this line with a NullPointerException.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the contextual instance on each call and caches nothing. Every forwarded method
     * therefore reaches whatever instance the context currently holds.
     */
    private SmallRyeManagedExecutor arc$delegate() {
        return (SmallRyeManagedExecutor) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives code that casts to ClientProxy the real executor instead of this proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public boolean isShutdown() {
        if (bean != null)
            return arc$delegate().isShutdown();
        return super.isShutdown();
    }

    @Override
    public String toString() {
        // Even toString forwards, so printing the proxy shows the real executor's text.
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public int getMaxAsync() {
        // The proxy's own inherited state comes from super(0, 0, null, null, null). Answering from
        // super after construction would report those zero or null values instead of the
        // delegate's.
        if (bean != null)
            return arc$delegate().getMaxAsync();
        return super.getMaxAsync();
    }

    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        if (bean != null)
            return arc$delegate().newIncompleteFuture();
        return super.newIncompleteFuture();
    }

    @Override
    public <U> CompletionStage<U> failedStage(Throwable throwable) {
        if (bean != null)
            return arc$delegate().failedStage(throwable);
        return super.failedStage(throwable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        // Both invokeAll overloads, like the invokeAny and submit overloads, pass their arguments
        // through unchanged. Checked exceptions from the delegate propagate as declared.
        if (bean != null)
            return arc$delegate().invokeAll(collection);
        return super.invokeAll(collection);
    }

    @Override
    public SmallRyeThreadContext getThreadContext() {
        if (bean != null)
            return arc$delegate().getThreadContext();
        return super.getThreadContext();
    }

    @Override
    public <U> CompletableFuture<U> failedFuture(Throwable throwable) {
        if (bean != null)
            return arc$delegate().failedFuture(throwable);
        return super.failedFuture(throwable);
    }

    @Override
    public void execute(Runnable runnable) {
        // The void methods use if/else instead of return, so exactly one of the two paths runs.
        if (bean != null)
            arc$delegate().execute(runnable);
        else
            super.execute(runnable);
    }

    @Override
    public <T> CompletableFuture<T> copy(CompletableFuture<T> completableFuture) {
        if (bean != null)
            return arc$delegate().copy(completableFuture);
        return super.copy(completableFuture);
    }

    @Override
    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        // awaitTermination, shutdown, shutdownNow and isTerminated act on the shared
        // application-scoped instance. A shutdown through one injected proxy therefore affects
        // every holder of it.
        if (bean != null)
            return arc$delegate().awaitTermination(l, timeUnit);
        return super.awaitTermination(l, timeUnit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        if (bean != null)
            return arc$delegate().submit(callable);
        return super.submit(callable);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        if (bean != null)
            return arc$delegate().invokeAny(collection);
        return super.invokeAny(collection);
    }

    @Override
    public void shutdown() {
        if (bean != null)
            arc$delegate().shutdown();
        else
            super.shutdown();
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
        if (bean != null)
            return arc$delegate().invokeAll(collection, l, timeUnit);
        return super.invokeAll(collection, l, timeUnit);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        if (bean != null)
            return arc$delegate().submit(runnable);
        return super.submit(runnable);
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (bean != null)
            return arc$delegate().shutdownNow();
        return super.shutdownNow();
    }

    @Override
    public String getInjectionPointName() {
        if (bean != null)
            return arc$delegate().getInjectionPointName();
        return super.getInjectionPointName();
    }

    @Override
    public CompletableFuture<Void> runAsync(Runnable runnable) {
        if (bean != null)
            return arc$delegate().runAsync(runnable);
        return super.runAsync(runnable);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (bean != null)
            return arc$delegate().invokeAny(collection, l, timeUnit);
        return super.invokeAny(collection, l, timeUnit);
    }

    @Override
    public <U> CompletableFuture<U> supplyAsync(Supplier<U> supplier) {
        if (bean != null)
            return arc$delegate().supplyAsync(supplier);
        return super.supplyAsync(supplier);
    }

    @Override
    public <U> CompletableFuture<U> completedFuture(U value) {
        if (bean != null)
            return arc$delegate().completedFuture(value);
        return super.completedFuture(value);
    }

    @Override
    public <T> CompletionStage<T> copy(CompletionStage<T> completionStage) {
        if (bean != null)
            return arc$delegate().copy(completionStage);
        return super.copy(completionStage);
    }

    @Override
    public <U> CompletionStage<U> completedStage(U value) {
        if (bean != null)
            return arc$delegate().completedStage(value);
        return super.completedStage(value);
    }

    @Override
    public ThreadContextProviderPlan getThreadContextProviderPlan() {
        // Forwarded for the same reason as the getters above: super received a null plan.
        if (bean != null)
            return arc$delegate().getThreadContextProviderPlan();
        return super.getThreadContextProviderPlan();
    }

    @Override
    public int getMaxQueued() {
        if (bean != null)
            return arc$delegate().getMaxQueued();
        return super.getMaxQueued();
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T value) {
        if (bean != null)
            return arc$delegate().submit(runnable, value);
        return super.submit(runnable, value);
    }

    @Override
    public boolean isTerminated() {
        // Reports the delegate's state. The proxy object itself is never shut down, because all
        // lifecycle calls after construction are forwarded.
        if (bean != null)
            return arc$delegate().isTerminated();
        return super.isTerminated();
    }
}
