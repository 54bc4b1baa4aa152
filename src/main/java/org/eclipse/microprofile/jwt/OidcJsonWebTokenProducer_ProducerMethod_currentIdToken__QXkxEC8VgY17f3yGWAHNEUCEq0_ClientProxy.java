/*
 * Forwards each JsonWebToken call to the instance its bean currently has in its scoped context.
 * The bean is found by identifier at construction, and the first context for the bean's scope is
 * kept. arc$delegate asks that context for the instance on every call, and all interface methods,
 * plus toString, hashCode and equals, pass their arguments straight through. Nothing about the
 * token is stored here, so the same proxy follows the context as its instance changes.
 */
package org.eclipse.microprofile.jwt;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;
import java.util.Set;

import javax.security.auth.Subject;

public class OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy implements ClientProxy, JsonWebToken
{
    private final InjectableBean bean;
    private final InjectableContext context;

    public OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy(String identifier)
    {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Only the first context registered for the scope is used; an empty list of contexts would
        // make construction fail.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private JsonWebToken arc$delegate()
    {
        // No caching: each forwarded method looks the instance up afresh, so results always
        // reflect the context's current instance.
        return (JsonWebToken) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance()
    {
        return arc$delegate();
    }

    /**
     * Gives back the cached bean directly; unlike the other methods it never resolves a delegate.
     */
    public InjectableBean arc_bean()
    {
        return this.bean;
    }

    public <T> Optional<T> claim(String claimName)
    {
        return arc$delegate().claim(claimName);
    }

    public long getIssuedAtTime()
    {
        return arc$delegate().getIssuedAtTime();
    }

    public String getIssuer()
    {
        return arc$delegate().getIssuer();
    }

    public Set<String> getClaimNames()
    {
        return arc$delegate().getClaimNames();
    }

    public boolean implies(Subject subject)
    {
        return arc$delegate().implies(subject);
    }

    public <T> T getClaim(String claimName)
    {
        return arc$delegate().getClaim(claimName);
    }

    public String getSubject()
    {
        return arc$delegate().getSubject();
    }

    public String getName()
    {
        return arc$delegate().getName();
    }

    public String getTokenID()
    {
        return arc$delegate().getTokenID();
    }

    public long getExpirationTime()
    {
        return arc$delegate().getExpirationTime();
    }

    public <T> T getClaim(Claims claim)
    {
        return arc$delegate().getClaim(claim);
    }

    public String toString()
    {
        return arc$delegate().toString();
    }

    public <T> Optional<T> claim(Claims claim)
    {
        return arc$delegate().claim(claim);
    }

    public Set<String> getAudience()
    {
        return arc$delegate().getAudience();
    }

    /**
     * Hash code, like equals and toString, belongs to the delegate, so it may differ between calls
     * made in different contexts.
     */
    public int hashCode()
    {
        return arc$delegate().hashCode();
    }

    public boolean equals(Object other)
    {
        return arc$delegate().equals(other);
    }

    public String getRawToken()
    {
        return arc$delegate().getRawToken();
    }

    public boolean containsClaim(String claimName)
    {
        return arc$delegate().containsClaim(claimName);
    }

    public Set<String> getGroups()
    {
        return arc$delegate().getGroups();
    }
}
