/*
 * Stands in for an HttpHeaders bean by resolving the bean and the first scope context once by id.
 * It then forwards each header, cookie, media-type, language, date and length query to the
 * instance the context currently holds. Unlike the transaction proxies, arc$delegate here goes
 * through getSingleContextDelegate.
 */
package jakarta.ws.rs.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy implements ClientProxy, HttpHeaders {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Only the first entry of the scope's context list is used, so the list must not be empty.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Called on every method, so a proxy held across requests reads headers from whatever instance
     * its context supplies at call time.
     */
    private HttpHeaders arc$delegate() {
        return (HttpHeaders) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public List<String> getRequestHeader(String name) {
        return arc$delegate().getRequestHeader(name);
    }

    @Override
    public String getHeaderString(String name) {
        return arc$delegate().getHeaderString(name);
    }

    @Override
    public MultivaluedMap<String, String> getRequestHeaders() {
        return arc$delegate().getRequestHeaders();
    }

    @Override
    public List<MediaType> getAcceptableMediaTypes() {
        return arc$delegate().getAcceptableMediaTypes();
    }

    @Override
    public List<Locale> getAcceptableLanguages() {
        return arc$delegate().getAcceptableLanguages();
    }

    @Override
    public MediaType getMediaType() {
        return arc$delegate().getMediaType();
    }

    @Override
    public Locale getLanguage() {
        return arc$delegate().getLanguage();
    }

    @Override
    public Map<String, Cookie> getCookies() {
        return arc$delegate().getCookies();
    }

    @Override
    public Date getDate() {
        return arc$delegate().getDate();
    }

    @Override
    public int getLength() {
        // Returns the delegate's value unchanged; no defaulting happens in the proxy.
        return arc$delegate().getLength();
    }

    /**
     * toString is forwarded as well, so it reports the delegate's text, not the proxy's.
     */
    @Override
    public String toString() {
        return arc$delegate().toString();
    }
}
