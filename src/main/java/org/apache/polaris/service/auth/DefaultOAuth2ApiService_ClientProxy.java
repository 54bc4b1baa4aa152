/*
 * Subclasses DefaultOAuth2ApiService so it can be injected in its place. Each overridden call is
 * sent to the service instance held by the current request context, which is found through the
 * bean and context looked up once by identifier in the constructor. The inherited code runs
 * instead only while bean is null, as in the superclass constructor that runs before these fields
 * are set.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

public class DefaultOAuth2ApiService_ClientProxy extends DefaultOAuth2ApiService implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   private DefaultOAuth2ApiService delegate() {
      InjectableBean bean = this.bean;
      // The lookup is repeated on every call, so the proxy never holds onto an instance from an
      // earlier request.
      return (DefaultOAuth2ApiService)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public Response getToken(String authHeader, String grantType, String scope, String clientId, String clientSecret, TokenType requestedTokenType, String subjectToken, TokenType subjectTokenType, String actorToken, TokenType actorTokenType, RealmContext realmContext, SecurityContext securityContext) {
      // Passes all twelve arguments in the same order, including realm and security context, and
      // returns the delegate's response unchanged.
      return this.bean != null ? this.delegate().getToken(authHeader, grantType, scope, clientId, clientSecret, requestedTokenType, subjectToken, subjectTokenType, actorToken, actorTokenType, realmContext, securityContext) : super.getToken(authHeader, grantType, scope, clientId, clientSecret, requestedTokenType, subjectToken, subjectTokenType, actorToken, actorTokenType, realmContext, securityContext);
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public DefaultOAuth2ApiService_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // The first context registered for the request scope is the one used for every lookup.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }
}
