/*
 * Implements TokenBroker by forwarding every broker method and toString to the instance the
 * container holds for the tokenBroker producer bean. The bean and its scope's first context are
 * resolved once from the identifier at construction. Each call then fetches the current instance
 * from that context. Callers can therefore keep the proxy while the actual broker is chosen by the
 * producer.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.service.types.TokenType;

/**
 * ArC generated client proxy for <code>org.apache.polaris.service.auth.TokenBroker</code>.
 */
public class ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy
        implements
        ClientProxy,
        TokenBroker {

    private final InjectableBean bean;

    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        // The first context for the bean's scope is kept and used by every delegate lookup.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private TokenBroker arc$delegate() {
        InjectableBean bean = this.bean;
        // No null check on bean is needed here, since this class implements interfaces only and
        // has no inherited methods to fall back to.
        return (TokenBroker) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public boolean supportsRequestedTokenType(TokenType tokenType) {
        // The supportsRequestedTokenType and supportsGrantType answers come entirely from the
        // delegate; the proxy adds no filtering.
        return arc$delegate().supportsRequestedTokenType(tokenType);
    }

    public DecodedToken verify(java.lang.String token) {
        // The token string is handed to the delegate unchanged; any exception from verification
        // reaches the caller as is.
        return arc$delegate().verify(token);
    }

    public TokenResponse generateFromClientSecrets(
            java.lang.String clientId,
            java.lang.String clientSecret,
            java.lang.String grantType,
            java.lang.String scope,
            PolarisCallContext polarisCallContext,
            TokenType requestedTokenType) {
        // All six arguments are passed in their declared order, so the delegate sees exactly what
        // the caller supplied.
        return arc$delegate().generateFromClientSecrets(clientId, clientSecret, grantType, scope, polarisCallContext,
                requestedTokenType);
    }

    public TokenResponse generateFromToken(
            TokenType subjectTokenType,
            java.lang.String subjectToken,
            java.lang.String grantType,
            java.lang.String scope,
            PolarisCallContext polarisCallContext,
            TokenType requestedTokenType) {
        // Like generateFromClientSecrets, it forwards all six arguments unchanged and returns the
        // delegate's TokenResponse.
        return arc$delegate().generateFromToken(subjectTokenType, subjectToken, grantType, scope, polarisCallContext,
                requestedTokenType);
    }

    public java.lang.String toString() {
        // Reports the delegate's text, not the proxy's, so logs show the actual broker.
        return arc$delegate().toString();
    }

    public boolean supportsGrantType(java.lang.String grantType) {
        return arc$delegate().supportsGrantType(grantType);
    }

}
