package org.apache.polaris.service.auth;

import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/**
 * Creates the {@link TokenBroker} of a realm. Implementations are CDI beans qualified with
 * {@code @Identifier}, selected by {@code polaris.authentication.token-broker.type}.
 */
public interface TokenBrokerFactory extends Function<RealmContext, TokenBroker> {}
