/*
 * Implements ScheduledExecutorService as a client proxy whose only state is the bean and its
 * context, both fixed at construction. Every method resolves the executor again through
 * arc$delegate and passes its arguments through unchanged. No instance is kept in the proxy, so
 * each scheduling, submission or shutdown call reaches whatever instance the context holds at that
 * moment. Return values and exceptions come straight from that instance.
 */
package io.quarkus.arc.generator;

// Forwards each call to the current contextual instance of the bean
public class ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy implements io.quarkus.arc.ClientProxy, java.util.concurrent.ScheduledExecutorService {

    /**
     * Bean descriptor looked up by id at construction; arc_bean returns it as is.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * Context for the bean's scope; with bean it is all arc$delegate needs to find the instance.
     */
    private final io.quarkus.arc.InjectableContext context;

    public ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope, so at least one must exist; on
        // an empty list get(0) throws IndexOutOfBoundsException and construction fails.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private java.util.concurrent.ScheduledExecutorService arc$delegate() {
        // Resolved anew on every call instead of being stored, so the proxy follows the context;
        // the cast requires the bean's instance to be a ScheduledExecutorService.
        return (java.util.concurrent.ScheduledExecutorService) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        // Returns the instance behind the proxy, resolved the same way as for the forwarded calls.
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.util.concurrent.ScheduledFuture<?> schedule(java.lang.Runnable arg0, long arg1, java.util.concurrent.TimeUnit arg2) {
        return arc$delegate().schedule(arg0, arg1, arg2);
    }

    @Override
    public <V> java.util.concurrent.ScheduledFuture<V> schedule(java.util.concurrent.Callable<V> arg0, long arg1, java.util.concurrent.TimeUnit arg2) {
        return arc$delegate().schedule(arg0, arg1, arg2);
    }

    @Override
    public java.util.concurrent.ScheduledFuture<?> scheduleAtFixedRate(java.lang.Runnable arg0, long arg1, long arg2, java.util.concurrent.TimeUnit arg3) {
        return arc$delegate().scheduleAtFixedRate(arg0, arg1, arg2, arg3);
    }

    @Override
    public java.util.concurrent.ScheduledFuture<?> scheduleWithFixedDelay(java.lang.Runnable arg0, long arg1, long arg2, java.util.concurrent.TimeUnit arg3) {
        return arc$delegate().scheduleWithFixedDelay(arg0, arg1, arg2, arg3);
    }

    @Override
    public void shutdown() {
        // Shutdown and the state queries act on the instance the context currently holds, so a
        // shutdown here is seen by every other proxy that resolves the same instance.
        arc$delegate().shutdown();
    }

    @Override
    public boolean isShutdown() {
        return arc$delegate().isShutdown();
    }

    @Override
    public java.util.concurrent.Future<?> submit(java.lang.Runnable arg0) {
        return arc$delegate().submit(arg0);
    }

    @Override
    public <T> java.util.concurrent.Future<T> submit(java.lang.Runnable arg0, T arg1) {
        return arc$delegate().submit(arg0, arg1);
    }

    @Override
    public <T> java.util.concurrent.Future<T> submit(java.util.concurrent.Callable<T> arg0) {
        return arc$delegate().submit(arg0);
    }

    @Override
    public <T> T invokeAny(java.util.Collection<? extends java.util.concurrent.Callable<T>> arg0, long arg1, java.util.concurrent.TimeUnit arg2) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        return arc$delegate().invokeAny(arg0, arg1, arg2);
    }

    @Override
    public <T> T invokeAny(java.util.Collection<? extends java.util.concurrent.Callable<T>> arg0) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException {
        return arc$delegate().invokeAny(arg0);
    }

    @Override
    public <T> java.util.List<java.util.concurrent.Future<T>> invokeAll(java.util.Collection<? extends java.util.concurrent.Callable<T>> arg0) throws java.lang.InterruptedException {
        return arc$delegate().invokeAll(arg0);
    }

    @Override
    public <T> java.util.List<java.util.concurrent.Future<T>> invokeAll(java.util.Collection<? extends java.util.concurrent.Callable<T>> arg0, long arg1, java.util.concurrent.TimeUnit arg2) throws java.lang.InterruptedException {
        return arc$delegate().invokeAll(arg0, arg1, arg2);
    }

    @Override
    public java.util.List<java.lang.Runnable> shutdownNow() {
        return arc$delegate().shutdownNow();
    }

    @Override
    public boolean isTerminated() {
        return arc$delegate().isTerminated();
    }

    @Override
    public boolean awaitTermination(long arg0, java.util.concurrent.TimeUnit arg1) throws java.lang.InterruptedException {
        return arc$delegate().awaitTermination(arg0, arg1);
    }

    @Override
    public void execute(java.lang.Runnable arg0) {
        arc$delegate().execute(arg0);
    }

    @Override
    public java.lang.String toString() {
        // toString is forwarded so it shows the real executor, but equals and hashCode are not
        // overridden and stay those of the proxy object.
        return arc$delegate().toString();
    }
}
