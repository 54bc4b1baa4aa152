/*
 * Binds OIDC configuration from a SmallRye Config mapping context into an object that holds three
 * values: a map of named tenant configurations, a flag for resolving tenants by issuer, and a
 * token cache group. The static PROPERTIES table lists property paths with their default values,
 * where null means the path has no default. The context-taking constructor reads the three values
 * in order through one shared name builder, trimming it back to the starting prefix after each
 * read. Read failures go to the context instead of escaping. The accessors, equals and hashCode
 * all work from the same three stored values.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Implements OidcConfig by holding values read once at construction, so each accessor only returns
 * a field and does no lookup of its own. An instance built with the no-argument constructor keeps
 * Java defaults: null for both references and false for the flag.
 */
public class OidcConfig$$CMImpl implements OidcConfig {
    /**
     * Raw Map of tenant configurations read at the mapping prefix itself. Tenant names are
     * therefore the path segment directly under the prefix, which is what the "*." keys in
     * PROPERTIES stand for.
     */
    private Map namedTenants;
    private boolean resolveTenantsWithIssuer;
    /**
     * Group read from the "token-cache" sub-path. It stays null if creating the group threw and
     * the problem was reported instead.
     */
    private OidcConfig.TokenCache tokenCache;
    // Mapped property names and their default values; null means no default.
    private static final Map<String, String> PROPERTIES = new HashMap<>(462);

    static {
        // The first block, up to the entries without a prefix, uses a leading "*." segment. Each
        // key there matches the same setting under any tenant name, for example a tenant called
        // "a" gives "a.client-id". These defaults mirror the ones for the root keys.
        PROPERTIES.put("*.allow-token-introspection-cache", "true");

        PROPERTIES.put("*.allow-user-info-cache", "true");

        PROPERTIES.put("*.application-type", null);

        PROPERTIES.put("*.auth-server-url", null);

        PROPERTIES.put("*.authentication.add-openid-scope", null);

        PROPERTIES.put("*.authentication.allow-multiple-code-flows", "true");

        PROPERTIES.put("*.authentication.cookie-domain", null);

        PROPERTIES.put("*.authentication.cookie-force-secure", "false");

        PROPERTIES.put("*.authentication.cookie-path", "/");

        PROPERTIES.put("*.authentication.cookie-path-header", null);

        PROPERTIES.put("*.authentication.cookie-same-site", "lax");

        PROPERTIES.put("*.authentication.cookie-suffix", null);

        PROPERTIES.put("*.authentication.error-path", null);

        // A trailing ".*" marks a map-valued property whose keys are chosen by the user. For
        // example, "authentication.extra-params.foo" would supply the entry whose key is "foo".
        PROPERTIES.put("*.authentication.extra-params.*", null);

        PROPERTIES.put("*.authentication.fail-on-missing-state-param", "false");

        PROPERTIES.put("*.authentication.fail-on-unresolved-kid", "true");

        PROPERTIES.put("*.authentication.force-redirect-https-scheme", null);

        PROPERTIES.put("*.authentication.forward-params", null);

        // A "[*]" suffix lists the indexed form of a list property, such as "forward-params[0]",
        // next to the plain key on the line above. A list can then be given either as one value or
        // element by element.
        PROPERTIES.put("*.authentication.forward-params[*]", null);

        PROPERTIES.put("*.authentication.id-token-required", null);

        PROPERTIES.put("*.authentication.internal-id-token-lifespan", null);

        PROPERTIES.put("*.authentication.java-script-auto-redirect", "true");

        PROPERTIES.put("*.authentication.nonce-required", "false");

        PROPERTIES.put("*.authentication.pkce-required", null);

        PROPERTIES.put("*.authentication.pkce-secret", null);

        PROPERTIES.put("*.authentication.redirect-path", null);

        PROPERTIES.put("*.authentication.remove-redirect-parameters", "true");

        PROPERTIES.put("*.authentication.response-mode", null);

        PROPERTIES.put("*.authentication.restore-path-after-redirect", "false");

        PROPERTIES.put("*.authentication.scope-separator", null);

        PROPERTIES.put("*.authentication.scopes", null);

        PROPERTIES.put("*.authentication.scopes[*]", null);

        // Duration defaults are kept as strings like "5M" or "10s". They are converted only when
        // the tenant group reads them, so a malformed edit here surfaces as a reported problem at
        // that point, not while this class loads.
        PROPERTIES.put("*.authentication.session-age-extension", "5M");

        PROPERTIES.put("*.authentication.session-expired-path", null);

        PROPERTIES.put("*.authentication.state-cookie-age", "5M");

        PROPERTIES.put("*.authentication.state-secret", null);

        PROPERTIES.put("*.authentication.user-info-required", null);

        PROPERTIES.put("*.authentication.verify-access-token", "false");

        PROPERTIES.put("*.authorization-path", null);

        PROPERTIES.put("*.cache-user-info-in-idtoken", null);

        PROPERTIES.put("*.certificate-chain.leaf-certificate-name", null);

        PROPERTIES.put("*.certificate-chain.trust-store-cert-alias", null);

        PROPERTIES.put("*.certificate-chain.trust-store-file", null);

        PROPERTIES.put("*.certificate-chain.trust-store-file-type", null);

        PROPERTIES.put("*.certificate-chain.trust-store-password", null);

        PROPERTIES.put("*.client-id", null);

        PROPERTIES.put("*.client-name", null);

        PROPERTIES.put("*.code-grant.extra-params.*", null);

        PROPERTIES.put("*.code-grant.headers.*", null);

        PROPERTIES.put("*.connection-delay", null);

        PROPERTIES.put("*.connection-retry-count", "3");

        PROPERTIES.put("*.connection-timeout", "10s");

        PROPERTIES.put("*.credentials.client-secret.method", null);

        PROPERTIES.put("*.credentials.client-secret.provider.key", null);

        PROPERTIES.put("*.credentials.client-secret.provider.keyring-name", null);

        PROPERTIES.put("*.credentials.client-secret.provider.name", null);

        PROPERTIES.put("*.credentials.client-secret.value", null);

        PROPERTIES.put("*.credentials.jwt.assertion", "false");

        PROPERTIES.put("*.credentials.jwt.audience", null);

        PROPERTIES.put("*.credentials.jwt.claims.*", null);

        PROPERTIES.put("*.credentials.jwt.issuer", null);

        PROPERTIES.put("*.credentials.jwt.key", null);

        PROPERTIES.put("*.credentials.jwt.key-file", null);

        PROPERTIES.put("*.credentials.jwt.key-id", null);

        PROPERTIES.put("*.credentials.jwt.key-password", null);

        PROPERTIES.put("*.credentials.jwt.key-store-file", null);

        PROPERTIES.put("*.credentials.jwt.key-store-password", null);

        PROPERTIES.put("*.credentials.jwt.lifespan", "10");

        PROPERTIES.put("*.credentials.jwt.secret", null);

        PROPERTIES.put("*.credentials.jwt.secret-provider.key", null);

        PROPERTIES.put("*.credentials.jwt.secret-provider.keyring-name", null);

        PROPERTIES.put("*.credentials.jwt.secret-provider.name", null);

        PROPERTIES.put("*.credentials.jwt.signature-algorithm", null);

        PROPERTIES.put("*.credentials.jwt.source", "client");

        PROPERTIES.put("*.credentials.jwt.subject", null);

        PROPERTIES.put("*.credentials.jwt.token-key-id", null);

        PROPERTIES.put("*.credentials.jwt.token-path", null);

        PROPERTIES.put("*.credentials.secret", null);

        PROPERTIES.put("*.discovery-enabled", null);

        PROPERTIES.put("*.end-session-path", null);

        PROPERTIES.put("*.follow-redirects", "true");

        PROPERTIES.put("*.introspection-credentials.include-client-id", "true");

        PROPERTIES.put("*.introspection-credentials.name", null);

        PROPERTIES.put("*.introspection-credentials.secret", null);

        PROPERTIES.put("*.introspection-path", null);

        PROPERTIES.put("*.jwks-path", null);

        PROPERTIES.put("*.jwks.cache-size", "10");

        PROPERTIES.put("*.jwks.cache-time-to-live", "10M");

        PROPERTIES.put("*.jwks.clean-up-timer-interval", null);

        PROPERTIES.put("*.jwks.resolve-early", "true");

        PROPERTIES.put("*.jwks.try-all", "false");

        PROPERTIES.put("*.logout.backchannel.clean-up-timer-interval", null);

        PROPERTIES.put("*.logout.backchannel.logout-token-key", "sub");

        PROPERTIES.put("*.logout.backchannel.path", null);

        PROPERTIES.put("*.logout.backchannel.token-cache-size", "10");

        PROPERTIES.put("*.logout.backchannel.token-cache-time-to-live", "10M");

        PROPERTIES.put("*.logout.clear-site-data", null);

        PROPERTIES.put("*.logout.clear-site-data[*]", null);

        PROPERTIES.put("*.logout.extra-params.*", null);

        PROPERTIES.put("*.logout.frontchannel.path", null);

        PROPERTIES.put("*.logout.logout-mode", "query");

        PROPERTIES.put("*.logout.path", null);

        PROPERTIES.put("*.logout.post-logout-path", null);

        PROPERTIES.put("*.logout.post-logout-uri-param", "post_logout_redirect_uri");

        PROPERTIES.put("*.max-pool-size", null);

        PROPERTIES.put("*.provider", null);

        PROPERTIES.put("*.proxy.host", null);

        PROPERTIES.put("*.proxy.password", null);

        PROPERTIES.put("*.proxy.port", "80");

        PROPERTIES.put("*.proxy.username", null);

        PROPERTIES.put("*.public-key", null);

        PROPERTIES.put("*.registration-path", null);

        PROPERTIES.put("*.resource-metadata.enabled", "false");

        PROPERTIES.put("*.resource-metadata.force-https-scheme", "true");

        PROPERTIES.put("*.resource-metadata.resource", null);

        PROPERTIES.put("*.revoke-path", null);

        PROPERTIES.put("*.roles.role-claim-path", null);

        PROPERTIES.put("*.roles.role-claim-path[*]", null);

        PROPERTIES.put("*.roles.role-claim-separator", null);

        PROPERTIES.put("*.roles.source", null);

        PROPERTIES.put("*.tenant-enabled", "true");

        PROPERTIES.put("*.tenant-id", null);

        PROPERTIES.put("*.tenant-paths", null);

        PROPERTIES.put("*.tenant-paths[*]", null);

        PROPERTIES.put("*.tls.key-store-file", null);

        PROPERTIES.put("*.tls.key-store-file-type", null);

        PROPERTIES.put("*.tls.key-store-key-alias", null);

        PROPERTIES.put("*.tls.key-store-key-password", null);

        PROPERTIES.put("*.tls.key-store-password", null);

        PROPERTIES.put("*.tls.key-store-provider", null);

        PROPERTIES.put("*.tls.tls-configuration-name", null);

        PROPERTIES.put("*.tls.trust-store-cert-alias", null);

        PROPERTIES.put("*.tls.trust-store-file", null);

        PROPERTIES.put("*.tls.trust-store-file-type", null);

        PROPERTIES.put("*.tls.trust-store-password", null);

        PROPERTIES.put("*.tls.trust-store-provider", null);

        PROPERTIES.put("*.tls.verification", null);

        PROPERTIES.put("*.token-path", null);

        PROPERTIES.put("*.token-state-manager.encryption-algorithm", "A256GCMKW");

        PROPERTIES.put("*.token-state-manager.encryption-required", "true");

        PROPERTIES.put("*.token-state-manager.encryption-secret", null);

        PROPERTIES.put("*.token-state-manager.split-tokens", "false");

        PROPERTIES.put("*.token-state-manager.strategy", "keep_all_tokens");

        PROPERTIES.put("*.token.age", null);

        PROPERTIES.put("*.token.allow-jwt-introspection", "true");

        PROPERTIES.put("*.token.allow-opaque-token-introspection", "true");

        PROPERTIES.put("*.token.audience", null);

        PROPERTIES.put("*.token.audience[*]", null);

        PROPERTIES.put("*.token.authorization-scheme", "Bearer");

        PROPERTIES.put("*.token.binding.certificate", "false");

        PROPERTIES.put("*.token.customizer-name", null);

        PROPERTIES.put("*.token.decrypt-access-token", "false");

        PROPERTIES.put("*.token.decrypt-id-token", null);

        PROPERTIES.put("*.token.decryption-key-location", null);

        PROPERTIES.put("*.token.forced-jwk-refresh-interval", "10M");

        PROPERTIES.put("*.token.header", null);

        PROPERTIES.put("*.token.issued-at-required", "true");

        PROPERTIES.put("*.token.issuer", null);

        PROPERTIES.put("*.token.lifespan-grace", null);

        PROPERTIES.put("*.token.principal-claim", null);

        PROPERTIES.put("*.token.refresh-expired", "false");

        PROPERTIES.put("*.token.refresh-token-time-skew", null);

        PROPERTIES.put("*.token.require-jwt-introspection-only", "false");

        PROPERTIES.put("*.token.required-claims.*", null);

        // Combines both patterns: a map of user-named claims whose values are lists, so a key such
        // as "token.required-claims.x[0]" gives the first element for claim "x".
        PROPERTIES.put("*.token.required-claims.*[*]", null);

        PROPERTIES.put("*.token.signature-algorithm", null);

        PROPERTIES.put("*.token.subject-required", "false");

        PROPERTIES.put("*.token.token-type", null);

        PROPERTIES.put("*.token.verify-access-token-with-user-info", null);

        PROPERTIES.put("*.use-blocking-dns-lookup", "false");

        PROPERTIES.put("*.user-info-path", null);

        // The block without a prefix holds the keys read directly under the mapping root. It has
        // 175 entries against 171 in the wildcard block because it adds the four root-only
        // settings.
        PROPERTIES.put("allow-token-introspection-cache", "true");

        PROPERTIES.put("allow-user-info-cache", "true");

        PROPERTIES.put("application-type", null);

        PROPERTIES.put("auth-server-url", null);

        PROPERTIES.put("authentication.add-openid-scope", null);

        PROPERTIES.put("authentication.allow-multiple-code-flows", "true");

        PROPERTIES.put("authentication.cookie-domain", null);

        PROPERTIES.put("authentication.cookie-force-secure", "false");

        PROPERTIES.put("authentication.cookie-path", "/");

        PROPERTIES.put("authentication.cookie-path-header", null);

        PROPERTIES.put("authentication.cookie-same-site", "lax");

        PROPERTIES.put("authentication.cookie-suffix", null);

        PROPERTIES.put("authentication.error-path", null);

        PROPERTIES.put("authentication.extra-params.*", null);

        PROPERTIES.put("authentication.fail-on-missing-state-param", "false");

        PROPERTIES.put("authentication.fail-on-unresolved-kid", "true");

        PROPERTIES.put("authentication.force-redirect-https-scheme", null);

        PROPERTIES.put("authentication.forward-params", null);

        PROPERTIES.put("authentication.forward-params[*]", null);

        PROPERTIES.put("authentication.id-token-required", null);

        PROPERTIES.put("authentication.internal-id-token-lifespan", null);

        PROPERTIES.put("authentication.java-script-auto-redirect", "true");

        PROPERTIES.put("authentication.nonce-required", "false");

        PROPERTIES.put("authentication.pkce-required", null);

        PROPERTIES.put("authentication.pkce-secret", null);

        PROPERTIES.put("authentication.redirect-path", null);

        PROPERTIES.put("authentication.remove-redirect-parameters", "true");

        PROPERTIES.put("authentication.response-mode", null);

        PROPERTIES.put("authentication.restore-path-after-redirect", "false");

        PROPERTIES.put("authentication.scope-separator", null);

        PROPERTIES.put("authentication.scopes", null);

        PROPERTIES.put("authentication.scopes[*]", null);

        PROPERTIES.put("authentication.session-age-extension", "5M");

        PROPERTIES.put("authentication.session-expired-path", null);

        PROPERTIES.put("authentication.state-cookie-age", "5M");

        PROPERTIES.put("authentication.state-secret", null);

        PROPERTIES.put("authentication.user-info-required", null);

        PROPERTIES.put("authentication.verify-access-token", "false");

        PROPERTIES.put("authorization-path", null);

        PROPERTIES.put("cache-user-info-in-idtoken", null);

        PROPERTIES.put("certificate-chain.leaf-certificate-name", null);

        PROPERTIES.put("certificate-chain.trust-store-cert-alias", null);

        PROPERTIES.put("certificate-chain.trust-store-file", null);

        PROPERTIES.put("certificate-chain.trust-store-file-type", null);

        PROPERTIES.put("certificate-chain.trust-store-password", null);

        PROPERTIES.put("client-id", null);

        PROPERTIES.put("client-name", null);

        PROPERTIES.put("code-grant.extra-params.*", null);

        PROPERTIES.put("code-grant.headers.*", null);

        PROPERTIES.put("connection-delay", null);

        PROPERTIES.put("connection-retry-count", "3");

        PROPERTIES.put("connection-timeout", "10s");

        PROPERTIES.put("credentials.client-secret.method", null);

        PROPERTIES.put("credentials.client-secret.provider.key", null);

        PROPERTIES.put("credentials.client-secret.provider.keyring-name", null);

        PROPERTIES.put("credentials.client-secret.provider.name", null);

        PROPERTIES.put("credentials.client-secret.value", null);

        PROPERTIES.put("credentials.jwt.assertion", "false");

        PROPERTIES.put("credentials.jwt.audience", null);

        PROPERTIES.put("credentials.jwt.claims.*", null);

        PROPERTIES.put("credentials.jwt.issuer", null);

        PROPERTIES.put("credentials.jwt.key", null);

        PROPERTIES.put("credentials.jwt.key-file", null);

        PROPERTIES.put("credentials.jwt.key-id", null);

        PROPERTIES.put("credentials.jwt.key-password", null);

        PROPERTIES.put("credentials.jwt.key-store-file", null);

        PROPERTIES.put("credentials.jwt.key-store-password", null);

        PROPERTIES.put("credentials.jwt.lifespan", "10");

        PROPERTIES.put("credentials.jwt.secret", null);

        PROPERTIES.put("credentials.jwt.secret-provider.key", null);

        PROPERTIES.put("credentials.jwt.secret-provider.keyring-name", null);

        PROPERTIES.put("credentials.jwt.secret-provider.name", null);

        PROPERTIES.put("credentials.jwt.signature-algorithm", null);

        PROPERTIES.put("credentials.jwt.source", "client");

        PROPERTIES.put("credentials.jwt.subject", null);

        PROPERTIES.put("credentials.jwt.token-key-id", null);

        PROPERTIES.put("credentials.jwt.token-path", null);

        PROPERTIES.put("credentials.secret", null);

        PROPERTIES.put("discovery-enabled", null);

        PROPERTIES.put("end-session-path", null);

        PROPERTIES.put("follow-redirects", "true");

        PROPERTIES.put("introspection-credentials.include-client-id", "true");

        PROPERTIES.put("introspection-credentials.name", null);

        PROPERTIES.put("introspection-credentials.secret", null);

        PROPERTIES.put("introspection-path", null);

        PROPERTIES.put("jwks-path", null);

        PROPERTIES.put("jwks.cache-size", "10");

        PROPERTIES.put("jwks.cache-time-to-live", "10M");

        PROPERTIES.put("jwks.clean-up-timer-interval", null);

        PROPERTIES.put("jwks.resolve-early", "true");

        PROPERTIES.put("jwks.try-all", "false");

        PROPERTIES.put("logout.backchannel.clean-up-timer-interval", null);

        PROPERTIES.put("logout.backchannel.logout-token-key", "sub");

        PROPERTIES.put("logout.backchannel.path", null);

        PROPERTIES.put("logout.backchannel.token-cache-size", "10");

        PROPERTIES.put("logout.backchannel.token-cache-time-to-live", "10M");

        PROPERTIES.put("logout.clear-site-data", null);

        PROPERTIES.put("logout.clear-site-data[*]", null);

        PROPERTIES.put("logout.extra-params.*", null);

        PROPERTIES.put("logout.frontchannel.path", null);

        PROPERTIES.put("logout.logout-mode", "query");

        PROPERTIES.put("logout.path", null);

        PROPERTIES.put("logout.post-logout-path", null);

        PROPERTIES.put("logout.post-logout-uri-param", "post_logout_redirect_uri");

        PROPERTIES.put("max-pool-size", null);

        PROPERTIES.put("provider", null);

        PROPERTIES.put("proxy.host", null);

        PROPERTIES.put("proxy.password", null);

        PROPERTIES.put("proxy.port", "80");

        PROPERTIES.put("proxy.username", null);

        PROPERTIES.put("public-key", null);

        PROPERTIES.put("registration-path", null);

        // Exists only at the root, with no "*." counterpart, because the constructor reads it from
        // the prefix itself and not per tenant. Its "false" default is the value the boolean field
        // receives when nothing is configured.
        PROPERTIES.put("resolve-tenants-with-issuer", "false");

        PROPERTIES.put("resource-metadata.enabled", "false");

        PROPERTIES.put("resource-metadata.force-https-scheme", "true");

        PROPERTIES.put("resource-metadata.resource", null);

        PROPERTIES.put("revoke-path", null);

        PROPERTIES.put("roles.role-claim-path", null);

        PROPERTIES.put("roles.role-claim-path[*]", null);

        PROPERTIES.put("roles.role-claim-separator", null);

        PROPERTIES.put("roles.source", null);

        PROPERTIES.put("tenant-enabled", "true");

        PROPERTIES.put("tenant-id", null);

        PROPERTIES.put("tenant-paths", null);

        PROPERTIES.put("tenant-paths[*]", null);

        PROPERTIES.put("tls.key-store-file", null);

        PROPERTIES.put("tls.key-store-file-type", null);

        PROPERTIES.put("tls.key-store-key-alias", null);

        PROPERTIES.put("tls.key-store-key-password", null);

        PROPERTIES.put("tls.key-store-password", null);

        PROPERTIES.put("tls.key-store-provider", null);

        PROPERTIES.put("tls.tls-configuration-name", null);

        PROPERTIES.put("tls.trust-store-cert-alias", null);

        PROPERTIES.put("tls.trust-store-file", null);

        PROPERTIES.put("tls.trust-store-file-type", null);

        PROPERTIES.put("tls.trust-store-password", null);

        PROPERTIES.put("tls.trust-store-provider", null);

        PROPERTIES.put("tls.verification", null);

        // The three token-cache keys are root-only as well. They match the group the constructor
        // reads from the "token-cache" sub-path, so the cache settings are shared by all tenants
        // and not set per tenant.
        PROPERTIES.put("token-cache.clean-up-timer-interval", null);

        PROPERTIES.put("token-cache.max-size", "0");

        PROPERTIES.put("token-cache.time-to-live", "3M");

        PROPERTIES.put("token-path", null);

        PROPERTIES.put("token-state-manager.encryption-algorithm", "A256GCMKW");

        PROPERTIES.put("token-state-manager.encryption-required", "true");

        PROPERTIES.put("token-state-manager.encryption-secret", null);

        PROPERTIES.put("token-state-manager.split-tokens", "false");

        PROPERTIES.put("token-state-manager.strategy", "keep_all_tokens");

        PROPERTIES.put("token.age", null);

        PROPERTIES.put("token.allow-jwt-introspection", "true");

        PROPERTIES.put("token.allow-opaque-token-introspection", "true");

        PROPERTIES.put("token.audience", null);

        PROPERTIES.put("token.audience[*]", null);

        PROPERTIES.put("token.authorization-scheme", "Bearer");

        PROPERTIES.put("token.binding.certificate", "false");

        PROPERTIES.put("token.customizer-name", null);

        PROPERTIES.put("token.decrypt-access-token", "false");

        PROPERTIES.put("token.decrypt-id-token", null);

        PROPERTIES.put("token.decryption-key-location", null);

        PROPERTIES.put("token.forced-jwk-refresh-interval", "10M");

        PROPERTIES.put("token.header", null);

        PROPERTIES.put("token.issued-at-required", "true");

        PROPERTIES.put("token.issuer", null);

        PROPERTIES.put("token.lifespan-grace", null);

        PROPERTIES.put("token.principal-claim", null);

        PROPERTIES.put("token.refresh-expired", "false");

        PROPERTIES.put("token.refresh-token-time-skew", null);

        PROPERTIES.put("token.require-jwt-introspection-only", "false");

        PROPERTIES.put("token.required-claims.*", null);

        PROPERTIES.put("token.required-claims.*[*]", null);

        PROPERTIES.put("token.signature-algorithm", null);

        PROPERTIES.put("token.subject-required", "false");

        PROPERTIES.put("token.token-type", null);

        PROPERTIES.put("token.verify-access-token-with-user-info", null);

        PROPERTIES.put("use-blocking-dns-lookup", "false");

        PROPERTIES.put("user-info-path", null);

    };

    /**
     * Leaves every field at its Java default and reads nothing, so equals on two such instances
     * compares null maps, false flags and null groups.
     */
    public OidcConfig$$CMImpl() {
    }

    /**
     * Must be called with the context's name builder holding the prefix of this mapping. Each of
     * the three reads appends to that same builder and then trims it back, so the builder leaves
     * in the state it arrived in.
     */
    public OidcConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder name;
        // Records the prefix length once. Every later setLength(len) restores exactly this prefix,
        // so one property's suffix never leaks into the next property's name.
        int len = (name = context.getNameBuilder()).length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        // With bean-style getters turned off, method names are used as they stand; a "get" or "is"
        // prefix is not stripped before kebab-casing.
        context.applyBeanStyleGetters(false);
        Function propertyName = context.propertyName();
        try {
            // Creates the tenant map at the unchanged prefix, so no dot or segment is appended
            // first. Any RuntimeException leaves the field null and goes to the context, and the
            // flag and token cache are still read afterwards.
            namedTenants = (Map ) context.new ObjectCreator(name.toString()).map(String.class, null, "<default>", null, OidcTenantConfig.class).lazyGroup(OidcTenantConfig.class).get();
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the context gather every failing property from
            // one construction and not stop at the first.
            context.reportProblem(e);
        }
        // Restores the prefix even when the map read failed part-way, so the next name is built
        // from a clean base.
        name.setLength(len);
        try {
            // The dot is added only when the prefix is non-empty. With prefix "p" the name becomes
            // "p.resolve-tenants-with-issuer"; with an empty prefix it is just
            // "resolve-tenants-with-issuer", with no leading dot.
            if (name.length() != 0) {
                name.append('.');
            }
            name.append((String) propertyName.apply("resolveTenantsWithIssuer"));
            // The Boolean result is unboxed into the primitive field. A null would throw
            // NullPointerException, which the catch below reports like any other failure, leaving
            // the field false.
            resolveTenantsWithIssuer = (Boolean) ConfigMappingContext.ObjectCreator.value(context, name.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Trims the builder back so the token cache path is built from the prefix again and not
        // appended after "resolve-tenants-with-issuer".
        name.setLength(len);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            // Appends "token-cache" by the same kebab-case rule, giving for example
            // "p.token-cache" with prefix "p".
            name.append((String) propertyName.apply("tokenCache"));
            // The group is built from the path assembled above, and its own properties are read
            // beneath it, so this call must happen while the builder still holds that path and
            // before it is trimmed.
            tokenCache = (OidcConfig.TokenCache ) context.new ObjectCreator(name.toString()).group(OidcConfig.TokenCache.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Leaves the builder exactly as the caller passed it in, which later reads that share the
        // same context depend on.
        name.setLength(len);
    }

    /**
     * Returns the stored map as it is, with no copy; it is null if reading it failed or the
     * no-argument constructor was used.
     */
    public Map namedTenants() {
        return namedTenants;
    }

    /**
     * Returns the value read at construction, or false if that read failed.
     */
    public boolean resolveTenantsWithIssuer() {
        return resolveTenantsWithIssuer;
    }

    /**
     * Returns the group read at construction, or null if its creation was reported as a problem.
     */
    public OidcConfig.TokenCache tokenCache() {
        return tokenCache;
    }

    /**
     * Returns the one static map itself, not a copy, so every caller shares the same instance of
     * paths and defaults.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equality needs the exact same runtime class and equal values from all three accessors. A
     * subclass instance is therefore never equal to a direct instance, even when the values match.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass() check, unlike instanceof, keeps equals symmetric across subclasses and
        // also rejects null before the cast below.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcConfig$$CMImpl other = (OidcConfig$$CMImpl) o;
        // Objects.equals treats two null maps or two null groups as equal, so two instances with
        // the same failed reads still compare equal.
        return Objects.equals(namedTenants(), other.namedTenants()) &&
            resolveTenantsWithIssuer() == other.resolveTenantsWithIssuer() &&
            Objects.equals(tokenCache(), other.tokenCache());
    }

    /**
     * Hashes the same three values that equals compares, so equal instances give equal hash codes.
     * Objects.hash boxes the boolean and returns a fixed hash for null fields.
     */
    public int hashCode() {
        return Objects.hash(namedTenants, resolveTenantsWithIssuer, tokenCache);
    }
}
