/*
 * Stands in for the PolarisAuthorizer bean, so callers can hold one fixed reference while the real
 * instance is looked up when each call is made. The constructor finds the bean in the ArC
 * container by its identifier and keeps the first context registered for that bean's scope. Both
 * authorizeOrThrow overloads and toString fetch the current instance through arc$delegate and pass
 * their arguments to it unchanged.
 */
package org.apache.polaris.core.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Set;

import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;

public class ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy
        implements ClientProxy,
                PolarisAuthorizer {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_ClientProxy(
            String string) {
        ArcContainer arcContainer = Arc.container();
        this.bean = (InjectableBean) arcContainer.bean(string);
        // Only the first context for the scope is kept. If that list is empty, get(0) throws
        // IndexOutOfBoundsException and no proxy is built.
        this.context =
                (InjectableContext) arcContainer.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * The instance is looked up on every call and never cached, so two calls can reach different
     * instances if the context's current instance changes between them.
     */
    private PolarisAuthorizer arc$delegate() {
        InjectableBean injectableBean = this.bean;
        return (PolarisAuthorizer)
                ClientProxies.getSingleContextDelegate(this.context, injectableBean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Returns nothing and adds no catch, so any exception the delegate throws passes straight
     * through to the caller.
     */
    public void authorizeOrThrow(
            PolarisPrincipal polarisPrincipal,
            Set<PolarisBaseEntity> set,
            PolarisAuthorizableOperation polarisAuthorizableOperation,
            PolarisResolvedPathWrapper polarisResolvedPathWrapper,
            PolarisResolvedPathWrapper polarisResolvedPathWrapper2) {
        this.arc$delegate()
                .authorizeOrThrow(
                        polarisPrincipal,
                        set,
                        polarisAuthorizableOperation,
                        polarisResolvedPathWrapper,
                        polarisResolvedPathWrapper2);
    }

    /**
     * Same as the overload above, but takes lists of paths. The lists are handed over by reference
     * and are not copied here.
     */
    public void authorizeOrThrow(
            PolarisPrincipal polarisPrincipal,
            Set<PolarisBaseEntity> set,
            PolarisAuthorizableOperation polarisAuthorizableOperation,
            List<PolarisResolvedPathWrapper> list,
            List<PolarisResolvedPathWrapper> list2) {
        this.arc$delegate()
                .authorizeOrThrow(
                        polarisPrincipal, set, polarisAuthorizableOperation, list, list2);
    }

    public String toString() {
        return this.arc$delegate().toString();
    }
}
