/*
 * Stands in for the BlockingSecurityExecutor made by a producer method. executeBlocking and
 * toString resolve the application-scoped instance through arc$delegate on each call and forward
 * to it. The proxy keeps no state besides the bean and its scope's first context, both fixed in
 * the constructor.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import java.util.function.Supplier;

public class IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy
        implements ClientProxy, BlockingSecurityExecutor {

    private final InjectableBean bean;
    private final InjectableContext context;

    public IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy(
            String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private BlockingSecurityExecutor arc$delegate() {
        return (BlockingSecurityExecutor) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public <T> Uni<T> executeBlocking(Supplier<? extends T> supplier) {
        // The supplier is passed through unchanged; when and on which thread it runs is left to
        // the delegate's executeBlocking.
        return arc$delegate().executeBlocking(supplier);
    }

    @Override
    public String toString() {
        return arc$delegate().toString();
    }
}
