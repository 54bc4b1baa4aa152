/*
 * Stands in for the application-scoped TestRealmContextResolver wherever it is injected. Both
 * resolveRealmContext overloads, one taking a String-to-String function and one taking a map,
 * fetch the current contextual instance on every call. They pass their arguments on to it
 * unchanged.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import org.apache.polaris.core.context.RealmContext;

public class TestRealmContextResolver_ClientProxy
extends TestRealmContextResolver
implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Resolves the bean by its identifier and takes the first context listed for its scope, so
     * Arc.container() must already be running.
     */
    public TestRealmContextResolver_ClientProxy(String string) {
        ArcContainer arcContainer = Arc.container();
        this.bean = arcContainer.bean(string);
        this.context = (InjectableContext) arcContainer.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Not cached, so each call reaches the instance currently held by the context.
     */
    private TestRealmContextResolver arc$delegate() {
        InjectableBean injectableBean = this.bean;
        return (TestRealmContextResolver)ClientProxies.getApplicationScopedDelegate(this.context, injectableBean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * With a non-null bean, the call goes to the contextual instance. Otherwise the inherited
     * implementation runs on this proxy.
     */
    public CompletionStage<RealmContext> resolveRealmContext(String string, String string2, String string3, Function<String, String> function) {
        return this.bean != null ? this.arc$delegate().resolveRealmContext(string, string2, string3, function) : super.resolveRealmContext(string, string2, string3, function);
    }

    /**
     * The map overload follows the same rule: forward when the bean is set, else run the inherited
     * code.
     */
    public CompletionStage<RealmContext> resolveRealmContext(String string, String string2, String string3, Map<String, String> map) {
        return this.bean != null ? this.arc$delegate().resolveRealmContext(string, string2, string3, map) : super.resolveRealmContext(string, string2, string3, map);
    }

    /**
     * Prints the real instance when a bean is bound, otherwise the proxy's own inherited text.
     */
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
