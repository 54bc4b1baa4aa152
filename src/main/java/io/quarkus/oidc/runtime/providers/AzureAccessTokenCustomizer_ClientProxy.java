/*
 * Acts as a client proxy for an application-scoped `AzureAccessTokenCustomizer`. The constructor
 * looks up the bean by id and takes the first context registered for its scope. Each proxied call
 * then fetches the current contextual instance through `ClientProxies` and forwards to it.
 */
package io.quarkus.oidc.runtime.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.json.JsonObject;

public class AzureAccessTokenCustomizer_ClientProxy extends AzureAccessTokenCustomizer implements ClientProxy {

    private final InjectableContext context;
    private final InjectableBean bean;

    public AzureAccessTokenCustomizer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private AzureAccessTokenCustomizer arc$delegate() {
        InjectableBean bean = this.bean;
        return (io.quarkus.oidc.runtime.providers.AzureAccessTokenCustomizer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public JsonObject customizeHeaders(JsonObject headers) {
        // `bean` is still null if the superclass constructor calls this method before the field is
        // assigned; in that case the inherited implementation runs.
        return bean != null ? arc$delegate().customizeHeaders(headers) : super.customizeHeaders(headers);
    }

    @Override
    public String toString() {
        // Uses the same null check on `bean` as `customizeHeaders`, falling back to the inherited
        // `toString`.
        return bean != null ? arc$delegate().toString() : super.toString();
    }

}
