/*
 * Implements UserTransaction as a proxy built from a bean id. The constructor looks up the bean in
 * the Arc container and keeps the first context for its scope, and arc$delegate fetches the
 * current instance from that context on every call. begin, commit, rollback and the other methods
 * forward unchanged, so checked exceptions such as RollbackException reach the caller straight
 * from the delegate.
 */
package jakarta.transaction;

// Forwards each call to the current contextual instance of the bean
public class NarayanaJtaProducers_ProducerMethod_userTransaction_bOQOXpdy6TtDnbUaLjvB8q962wo_ClientProxy implements io.quarkus.arc.ClientProxy, jakarta.transaction.UserTransaction {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_userTransaction_bOQOXpdy6TtDnbUaLjvB8q962wo_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // get(0) assumes the container returns at least one context for the scope; an empty list
        // makes the constructor throw.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * No caching: each forwarded call repeats the lookup through ClientProxies.
     */
    private jakarta.transaction.UserTransaction arc$delegate() {
        return (jakarta.transaction.UserTransaction) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Exposes the same instance the forwarding methods use, for callers that need the object
     * behind the proxy.
     */
    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void begin() throws jakarta.transaction.NotSupportedException, jakarta.transaction.SystemException {
        arc$delegate().begin();
    }

    @Override
    public void commit() throws jakarta.transaction.RollbackException, jakarta.transaction.HeuristicMixedException, jakarta.transaction.HeuristicRollbackException, java.lang.SecurityException, java.lang.IllegalStateException, jakarta.transaction.SystemException {
        arc$delegate().commit();
    }

    @Override
    public void setRollbackOnly() throws java.lang.IllegalStateException, jakarta.transaction.SystemException {
        arc$delegate().setRollbackOnly();
    }

    @Override
    public int getStatus() throws jakarta.transaction.SystemException {
        return arc$delegate().getStatus();
    }

    @Override
    public void setTransactionTimeout(int arg0) throws jakarta.transaction.SystemException {
        arc$delegate().setTransactionTimeout(arg0);
    }

    @Override
    public void rollback() throws java.lang.IllegalStateException, java.lang.SecurityException, jakarta.transaction.SystemException {
        arc$delegate().rollback();
    }

    @Override
    public java.lang.String toString() {
        return arc$delegate().toString();
    }
}
