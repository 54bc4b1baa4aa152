/*
 * Singleton storage subclass whose method-to-policy-name lookup always returns an empty immutable
 * map.
 */
package io.quarkus.vertx.http.runtime.security;

import jakarta.inject.Singleton;

import java.util.Map;

@Singleton
public class AuthorizationPolicyStorage_Impl extends AuthorizationPolicyStorage {

    @Override
    public Map getMethodToPolicyName() {
        return Map.of();
    }
}
