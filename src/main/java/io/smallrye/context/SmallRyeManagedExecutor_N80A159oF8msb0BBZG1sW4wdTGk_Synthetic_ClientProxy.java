package io.smallrye.context;

public class SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_ClientProxy extends io.smallrye.context.SmallRyeManagedExecutor implements
        io.quarkus.arc.ClientProxy {

    /**
     * Set once in the constructor; every forwarding method reads a null here as "no bean" and
     * falls back to the superclass code.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * Fixed at construction; every delegate lookup goes through this one context.
     */
    private final io.quarkus.arc.InjectableContext context;

    public SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_ClientProxy(String beanId) {
        // The superclass receives only zeros and nulls, so the proxy's inherited state matters
        // only on the fallback path taken when bean is null.
        super(0, 0, null, null, null);
        // Must run before the next line, which reads the scope from this bean.
        this.bean = (io.quarkus.arc.InjectableBean) io.quarkus.arc.Arc.container().bean(beanId);
        // Takes only the first context listed for the scope, so at least one context must be
        // registered for it.
        this.context = (io.quarkus.arc.InjectableContext) io.quarkus.arc.Arc.container().getContexts(bean.getScope()).get(0);
    }

    /**
     * Does the lookup on each call and caches nothing, so every forwarded method reaches whatever
     * instance the context currently holds for the bean.
     */
    private io.smallrye.context.SmallRyeManagedExecutor arc$delegate() {
        return (io.smallrye.context.SmallRyeManagedExecutor) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.util.concurrent.CompletableFuture<Void> runAsync(java.lang.Runnable runnable) {
        if (bean != null) {
            return arc$delegate().runAsync(runnable);
        } else {
            return super.runAsync(runnable);
        }
    }

    /**
     * The timeout and unit pass through unchanged, so the waiting happens inside the delegate.
     */
    @Override
    public <T> java.util.List<java.util.concurrent.Future<T>> invokeAll(java.util.Collection<? extends java.util.concurrent.Callable<T>> tasks, long timeout, java.util.concurrent.TimeUnit unit) throws java.lang.InterruptedException {
        if (bean != null) {
            return arc$delegate().invokeAll(tasks, timeout, unit);
        } else {
            return super.invokeAll(tasks, timeout, unit);
        }
    }

    @Override
    public java.util.List<java.lang.Runnable> shutdownNow() {
        if (bean != null) {
            return arc$delegate().shutdownNow();
        } else {
            return super.shutdownNow();
        }
    }

    @Override
    public <T> T invokeAny(java.util.Collection<? extends java.util.concurrent.Callable<T>> tasks, long timeout, java.util.concurrent.TimeUnit unit) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        if (bean != null) {
            return arc$delegate().invokeAny(tasks, timeout, unit);
        } else {
            return super.invokeAny(tasks, timeout, unit);
        }
    }

    @Override
    public java.lang.String getInjectionPointName() {
        if (bean != null) {
            return arc$delegate().getInjectionPointName();
        } else {
            return super.getInjectionPointName();
        }
    }

    @Override
    public java.util.concurrent.Future<?> submit(java.lang.Runnable runnable) {
        if (bean != null) {
            return arc$delegate().submit(runnable);
        } else {
            return super.submit(runnable);
        }
    }

    @Override
    public <U> java.util.concurrent.CompletableFuture<U> supplyAsync(java.util.function.Supplier<U> supplier) {
        if (bean != null) {
            return arc$delegate().supplyAsync(supplier);
        } else {
            return super.supplyAsync(supplier);
        }
    }

    @Override
    public <U> java.util.concurrent.CompletableFuture<U> completedFuture(U value) {
        if (bean != null) {
            return arc$delegate().completedFuture(value);
        } else {
            return super.completedFuture(value);
        }
    }

    @Override
    public boolean isTerminated() {
        if (bean != null) {
            return arc$delegate().isTerminated();
        } else {
            return super.isTerminated();
        }
    }

    @Override
    public io.smallrye.context.impl.ThreadContextProviderPlan getThreadContextProviderPlan() {
        if (bean != null) {
            return arc$delegate().getThreadContextProviderPlan();
        } else {
            return super.getThreadContextProviderPlan();
        }
    }

    @Override
    public <T> java.util.concurrent.CompletionStage<T> copy(java.util.concurrent.CompletionStage<T> stage) {
        if (bean != null) {
            return arc$delegate().copy(stage);
        } else {
            return super.copy(stage);
        }
    }

    @Override
    public int getMaxQueued() {
        if (bean != null) {
            return arc$delegate().getMaxQueued();
        } else {
            return super.getMaxQueued();
        }
    }

    @Override
    public <T> java.util.concurrent.Future<T> submit(java.lang.Runnable runnable, T result) {
        if (bean != null) {
            return arc$delegate().submit(runnable, result);
        } else {
            return super.submit(runnable, result);
        }
    }

    @Override
    public <U> java.util.concurrent.CompletionStage<U> completedStage(U value) {
        if (bean != null) {
            return arc$delegate().completedStage(value);
        } else {
            return super.completedStage(value);
        }
    }

    @Override
    public boolean isShutdown() {
        if (bean != null) {
            return arc$delegate().isShutdown();
        } else {
            return super.isShutdown();
        }
    }

    @Override
    public <U> java.util.concurrent.CompletableFuture<U> newIncompleteFuture() {
        if (bean != null) {
            return arc$delegate().newIncompleteFuture();
        } else {
            return super.newIncompleteFuture();
        }
    }

    @Override
    public <U> java.util.concurrent.CompletionStage<U> failedStage(java.lang.Throwable error) {
        if (bean != null) {
            return arc$delegate().failedStage(error);
        } else {
            return super.failedStage(error);
        }
    }

    @Override
    public int getMaxAsync() {
        if (bean != null) {
            return arc$delegate().getMaxAsync();
        } else {
            return super.getMaxAsync();
        }
    }

    @Override
    public <T> java.util.List<java.util.concurrent.Future<T>> invokeAll(java.util.Collection<? extends java.util.concurrent.Callable<T>> tasks) throws java.lang.InterruptedException {
        if (bean != null) {
            return arc$delegate().invokeAll(tasks);
        } else {
            return super.invokeAll(tasks);
        }
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public io.smallrye.context.SmallRyeThreadContext getThreadContext() {
        if (bean != null) {
            return arc$delegate().getThreadContext();
        } else {
            return super.getThreadContext();
        }
    }

    @Override
    public <U> java.util.concurrent.CompletableFuture<U> failedFuture(java.lang.Throwable error) {
        if (bean != null) {
            return arc$delegate().failedFuture(error);
        } else {
            return super.failedFuture(error);
        }
    }

    @Override
    public void execute(java.lang.Runnable runnable) {
        if (bean != null) {
            arc$delegate().execute(runnable);
        } else {
            super.execute(runnable);
        }
    }

    @Override
    public <T> java.util.concurrent.Future<T> submit(java.util.concurrent.Callable<T> callable) {
        if (bean != null) {
            return arc$delegate().submit(callable);
        } else {
            return super.submit(callable);
        }
    }

    @Override
    public <T> java.util.concurrent.CompletableFuture<T> copy(java.util.concurrent.CompletableFuture<T> future) {
        if (bean != null) {
            return arc$delegate().copy(future);
        } else {
            return super.copy(future);
        }
    }

    @Override
    public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) throws java.lang.InterruptedException {
        if (bean != null) {
            return arc$delegate().awaitTermination(timeout, unit);
        } else {
            return super.awaitTermination(timeout, unit);
        }
    }

    @Override
    public <T> T invokeAny(java.util.Collection<? extends java.util.concurrent.Callable<T>> tasks) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException {
        if (bean != null) {
            return arc$delegate().invokeAny(tasks);
        } else {
            return super.invokeAny(tasks);
        }
    }

    @Override
    public void shutdown() {
        if (bean != null) {
            arc$delegate().shutdown();
        } else {
            super.shutdown();
        }
    }
}
