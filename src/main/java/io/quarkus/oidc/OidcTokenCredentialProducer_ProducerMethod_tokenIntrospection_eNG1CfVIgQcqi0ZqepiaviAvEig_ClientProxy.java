/*
 * Gives callers a single TokenIntrospection reference, while each method call looks up the current
 * instance in the bean's context. The constructor finds the bean in the ArC container by id and
 * keeps the first context for that bean's scope. Every overridden accessor then goes through
 * arc$delegate to reach the live instance. getJsonString and getListOfStrings are called
 * reflectively through AbstractJsonObject instead of directly. The bean served is set only by the
 * id handed to the constructor.
 */
package io.quarkus.oidc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.oidc.common.runtime.AbstractJsonObject;

import jakarta.json.JsonArray;
import jakarta.json.JsonObject;
import jakarta.json.JsonValue;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy
        extends TokenIntrospection
        implements
            ClientProxy {

    /**
     * Assigned after super() returns, so it is null only during superclass construction. Otherwise
     * the constructor's getScope call guarantees that it is non-null.
     */
    private final InjectableBean bean;
    /**
     * The single context used for every lookup, chosen once even when the scope has more than one
     * registered context.
     */
    private final InjectableContext context;

    /**
     * An id unknown to the container leaves bean null, and the getScope call then throws before
     * any field is usable.
     */
    public OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(beanId);
        this.bean = bean;
        // Reading element 0 of an empty context list fails here, at construction.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Holds no instance of its own, so each call asks the context again and may see a different
     * instance over time.
     */
    private TokenIntrospection arc$delegate() {
        InjectableBean bean = this.bean;
        return (TokenIntrospection) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        // Needs no context access, unlike arc_contextualInstance.
        return bean;
    }

    @Override
    public String getJsonString() {
        // A false result here means the superclass constructor is still running, so the call stays
        // on the proxy's inherited code.
        if (bean != null) {
            TokenIntrospection tokenIntrospection = arc$delegate();
            // Not directly callable on the delegate from here, so invoked reflectively
            Class[] cls = new Class[] {};
            java.lang.Object[] objArr = new java.lang.Object[] {};
            // The empty class array picks the zero-parameter getJsonString declared on
            // AbstractJsonObject, and the empty argument array matches it. The Object result is
            // cast to String.
            return (String) Reflections.invokeMethod(AbstractJsonObject.class, "getJsonString", cls, tokenIntrospection, objArr);
        } else {
            return super.getJsonString();
        }
    }

    @Override
    public Long getLong(String str) {
        if (bean != null) {
            return arc$delegate().getLong(str);
        } else {
            return super.getLong(str);
        }
    }

    @Override
    public String getIntrospectionString() {
        if (bean != null) {
            return arc$delegate().getIntrospectionString();
        } else {
            return super.getIntrospectionString();
        }
    }

    @Override
    public JsonObject getJsonObject() {
        if (bean != null) {
            return arc$delegate().getJsonObject();
        } else {
            return super.getJsonObject();
        }
    }

    @Override
    public Object get(String str) {
        if (bean != null) {
            return arc$delegate().get(str);
        } else {
            return super.get(str);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the delegate's answer, not anything stored on the proxy.
        if (bean != null) {
            return arc$delegate().isActive();
        } else {
            return super.isActive();
        }
    }

    @Override
    public List<String> getListOfStrings(String str) {
        if (bean != null) {
            TokenIntrospection tokenIntrospection = arc$delegate();
            // Not directly callable on the delegate from here, so invoked reflectively
            Class[] cls = new Class[] { String.class };
            java.lang.Object[] objArr = new java.lang.Object[] { str };
            // For getListOfStrings("groups"), the type array {String.class} selects the
            // one-argument method and objArr passes "groups". The raw List is returned as
            // List<String>.
            return (List) Reflections.invokeMethod(AbstractJsonObject.class, "getListOfStrings", cls, tokenIntrospection, objArr);
        } else {
            return super.getListOfStrings(str);
        }
    }

    @Override
    public Set<Map.Entry<String, JsonValue>> getAllProperties() {
        if (bean != null) {
            return arc$delegate().getAllProperties();
        } else {
            return super.getAllProperties();
        }
    }

    @Override
    public Set<String> getPropertyNames() {
        if (bean != null) {
            return arc$delegate().getPropertyNames();
        } else {
            return super.getPropertyNames();
        }
    }

    @Override
    public String getIssuer() {
        if (bean != null) {
            return arc$delegate().getIssuer();
        } else {
            return super.getIssuer();
        }
    }

    @Override
    public String getAudience() {
        if (bean != null) {
            return arc$delegate().getAudience();
        } else {
            return super.getAudience();
        }
    }

    @Override
    public JsonArray getArray(String str) {
        if (bean != null) {
            return arc$delegate().getArray(str);
        } else {
            return super.getArray(str);
        }
    }

    @Override
    public boolean contains(String str) {
        if (bean != null) {
            return arc$delegate().contains(str);
        } else {
            return super.contains(str);
        }
    }

    @Override
    public String getSubject() {
        if (bean != null) {
            return arc$delegate().getSubject();
        } else {
            return super.getSubject();
        }
    }

    @Override
    public Set<String> getScopes() {
        if (bean != null) {
            return arc$delegate().getScopes();
        } else {
            return super.getScopes();
        }
    }

    @Override
    public String getClientId() {
        if (bean != null) {
            return arc$delegate().getClientId();
        } else {
            return super.getClientId();
        }
    }

    @Override
    public JsonObject getObject(String str) {
        if (bean != null) {
            return arc$delegate().getObject(str);
        } else {
            return super.getObject(str);
        }
    }

    @Override
    public String getString(String str) {
        if (bean != null) {
            return arc$delegate().getString(str);
        } else {
            return super.getString(str);
        }
    }

    @Override
    public Boolean getBoolean(String str) {
        if (bean != null) {
            return arc$delegate().getBoolean(str);
        } else {
            return super.getBoolean(str);
        }
    }

    @Override
    public String toString() {
        // Even toString resolves the delegate, so logging the proxy depends on its context being
        // usable.
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public String getUsername() {
        // Any TokenIntrospection method not overridden in this class would execute on the proxy
        // itself rather than on the delegate.
        if (bean != null) {
            return arc$delegate().getUsername();
        } else {
            return super.getUsername();
        }
    }
}
