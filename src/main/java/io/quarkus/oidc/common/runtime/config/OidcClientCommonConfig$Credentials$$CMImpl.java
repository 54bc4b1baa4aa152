/*
 * Reads the credentials group of the OIDC client settings: two nested groups (client secret and
 * JWT) and one optional secret string. Each member is read under the name builder's prefix plus a
 * dot and the converted member name. Each read is wrapped so that a RuntimeException goes to the
 * context's problem report, and the builder is cut back to its starting length before the next
 * member. Accessors return the stored fields. equals, hashCode and the static PROPERTIES table of
 * relative keys and defaults follow the same pattern as the outer settings mapping.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$$CMImpl implements OidcClientCommonConfig.Credentials {

    private OidcClientCommonConfig.Credentials.Secret clientSecret;
    private OidcClientCommonConfig.Credentials.Jwt jwt;
    private Optional<String> secret;

    /**
     * The starting length is saved so every member is read from the same prefix. For example, with
     * prefix "x.credentials" and a name function turning clientSecret into client-secret, the
     * first read uses "x.credentials.client-secret".
     */
    public OidcClientCommonConfig$Credentials$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int length;
        final Function<String, String> propertyName;
        nameBuilder = context.getNameBuilder();
        length = nameBuilder.length();
        propertyName = context.propertyName();
        try {
            // An empty prefix adds no dot, so the key is just the converted member name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("clientSecret"));
            // Reads the nested Secret group; if that group throws a RuntimeException, it is
            // reported and clientSecret stays null.
            this.clientSecret = (OidcClientCommonConfig.Credentials.Secret) context.new ObjectCreator(
                    nameBuilder.toString())
                    .group(OidcClientCommonConfig.Credentials.Secret.class)
                    .get();
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        // The reset after the catch keeps a failed read's suffix out of the next key.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("jwt"));
            // Reads the nested Jwt group the same way; on failure jwt stays null.
            this.jwt = (OidcClientCommonConfig.Credentials.Jwt) context.new ObjectCreator(
                    nameBuilder.toString())
                    .group(OidcClientCommonConfig.Credentials.Jwt.class)
                    .get();
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("secret"));
            // An empty Optional when the key is unset; the null argument passes no explicit
            // converter.
            this.secret = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        // Restores the builder to exactly the prefix the caller passed in.
        nameBuilder.setLength(length);
    }

    /**
     * Leaves all three fields null, so every accessor returns null until the context constructor
     * is used instead.
     */
    public OidcClientCommonConfig$Credentials$$CMImpl() {
    }

    @Override
    public OidcClientCommonConfig.Credentials.Secret clientSecret() {
        return this.clientSecret;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Jwt jwt() {
        return this.jwt;
    }

    @Override
    public Optional<String> secret() {
        return this.secret;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Only an instance of exactly this class can be equal; the three members are compared in
     * constructor order, and two nulls count as equal.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$Credentials$$CMImpl other = (OidcClientCommonConfig$Credentials$$CMImpl) o;
        if (!java.util.Objects.equals(this.clientSecret(), other.clientSecret())) {
            return false;
        }
        if (!java.util.Objects.equals(this.jwt(), other.jwt())) {
            return false;
        }
        if (!java.util.Objects.equals(this.secret(), other.secret())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, so equal instances hash alike.
        return java.util.Objects.hash(this.clientSecret,
                this.jwt,
                this.secret);
    }

    // Relative property names of this mapping with their default values (null when none)
    private static final Map<String, String> PROPERTIES = new HashMap<>(35);
    static {
        // Holds 26 keys, which fit the initial capacity of 35 at load factor 0.75. The keys are
        // relative to this group; the outer table lists the same keys prefixed with
        // "credentials.".
        PROPERTIES.put("client-secret.method", null);
        PROPERTIES.put("client-secret.provider.key", null);
        PROPERTIES.put("client-secret.provider.keyring-name", null);
        PROPERTIES.put("client-secret.provider.name", null);
        PROPERTIES.put("client-secret.value", null);
        // The only defaults in this group are JWT text values: assertion "false", lifespan "10"
        // and source "client", converted when read.
        PROPERTIES.put("jwt.assertion", "false");
        PROPERTIES.put("jwt.audience", null);
        PROPERTIES.put("jwt.claims.*", null);
        PROPERTIES.put("jwt.issuer", null);
        PROPERTIES.put("jwt.key", null);
        PROPERTIES.put("jwt.key-file", null);
        PROPERTIES.put("jwt.key-id", null);
        PROPERTIES.put("jwt.key-password", null);
        PROPERTIES.put("jwt.key-store-file", null);
        PROPERTIES.put("jwt.key-store-password", null);
        PROPERTIES.put("jwt.lifespan", "10");
        PROPERTIES.put("jwt.secret", null);
        PROPERTIES.put("jwt.secret-provider.key", null);
        PROPERTIES.put("jwt.secret-provider.keyring-name", null);
        PROPERTIES.put("jwt.secret-provider.name", null);
        PROPERTIES.put("jwt.signature-algorithm", null);
        PROPERTIES.put("jwt.source", "client");
        PROPERTIES.put("jwt.subject", null);
        PROPERTIES.put("jwt.token-key-id", null);
        PROPERTIES.put("jwt.token-path", null);
        // This is the group's only direct scalar key; with no default, secret() stays empty unless
        // it is configured.
        PROPERTIES.put("secret", null);
    }

}
