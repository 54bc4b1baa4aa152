/*
 * Stands in for the OidcJsonWebTokenProducer bean and forwards currentAccessToken, currentIdToken
 * and toString to the instance the bean's context holds at each call. The constructor resolves the
 * bean by identifier and keeps the first context listed for its scope. arc$delegate fetches the
 * delegate on every call rather than caching it.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ClientProxy extends OidcJsonWebTokenProducer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public OidcJsonWebTokenProducer_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private OidcJsonWebTokenProducer arc$delegate() {
        return (OidcJsonWebTokenProducer) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public JsonWebToken currentAccessToken() {
        // The super branch runs only before the constructor has set bean, as when the superclass
        // constructor calls this method.
        if (bean != null) {
            return arc$delegate().currentAccessToken();
        } else {
            return super.currentAccessToken();
        }
    }

    @Override
    public JsonWebToken currentIdToken() {
        if (bean != null) {
            return arc$delegate().currentIdToken();
        } else {
            return super.currentIdToken();
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
}
