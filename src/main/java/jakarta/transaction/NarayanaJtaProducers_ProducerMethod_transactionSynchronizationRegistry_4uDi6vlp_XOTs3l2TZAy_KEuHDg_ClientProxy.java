/*
 * Implements TransactionSynchronizationRegistry as a thin proxy registered with the Arc container.
 * The constructor resolves the bean and its context once from a bean id. Every interface method,
 * plus toString, then fetches the live instance through arc$delegate and calls the same method on
 * it. The proxy itself holds no transaction state.
 */
package jakarta.transaction;

// Forwards each call to the current contextual instance of the bean
public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy implements io.quarkus.arc.ClientProxy, jakarta.transaction.TransactionSynchronizationRegistry {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    /**
     * Only the first context registered for the bean's scope is kept; List.get(0) throws
     * IndexOutOfBoundsException if the container returns none.
     */
    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolved again on each call rather than cached, so calls reach whichever instance the
     * context holds at that moment.
     */
    private jakarta.transaction.TransactionSynchronizationRegistry arc$delegate() {
        return (jakarta.transaction.TransactionSynchronizationRegistry) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.lang.Object getResource(java.lang.Object arg0) {
        return arc$delegate().getResource(arg0);
    }

    @Override
    public java.lang.Object getTransactionKey() {
        return arc$delegate().getTransactionKey();
    }

    @Override
    public void putResource(java.lang.Object arg0, java.lang.Object arg1) {
        arc$delegate().putResource(arg0, arg1);
    }

    @Override
    public void registerInterposedSynchronization(jakarta.transaction.Synchronization arg0) {
        arc$delegate().registerInterposedSynchronization(arg0);
    }

    @Override
    public int getTransactionStatus() {
        return arc$delegate().getTransactionStatus();
    }

    @Override
    public void setRollbackOnly() {
        arc$delegate().setRollbackOnly();
    }

    @Override
    public boolean getRollbackOnly() {
        return arc$delegate().getRollbackOnly();
    }

    @Override
    public java.lang.String toString() {
        // Even toString goes to the delegate, so printing the proxy shows the underlying
        // registry's text.
        return arc$delegate().toString();
    }
}
