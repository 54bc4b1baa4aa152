/*
 * Reads the client-secret settings: an optional method enum, an optional String value and a nested
 * provider group, each under the prefix held by the context's name builder. The constructor
 * performs the three reads in turn, reporting any RuntimeException to the context instead of
 * throwing, and resets the builder to its entry length after each one. Accessors return the stored
 * results, a static table lists the keys with no defaults, and equals and hashCode cover all three
 * fields.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Secret$$CMImpl implements OidcClientCommonConfig.Credentials.Secret {

    private Optional method;
    private OidcClientCommonConfig.Credentials.Provider provider;
    private Optional value;

    public OidcClientCommonConfig$Credentials$Secret$$CMImpl() {
    }

    public OidcClientCommonConfig$Credentials$Secret$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int namePosition = nameBuilder.length();
        final Function propertyName = context.propertyName();

        // method
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("method"));
            // Converts the value to the Method enum; an absent key gives an empty Optional.
            method = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                    OidcClientCommonConfig.Credentials.Secret.Method.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // provider
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("provider"));
            // The provider is a group read as a whole from the keys under this name, not a single
            // value. The property table flattens it to provider.key, provider.keyring-name and
            // provider.name.
            provider = (OidcClientCommonConfig.Credentials.Provider) context.new ObjectCreator(nameBuilder.toString())
                    .group(OidcClientCommonConfig.Credentials.Provider.class).get();
        } catch (RuntimeException e) {
            // If this fails, provider stays null, and provider() then returns null.
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // value
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("value"));
            value = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        // The last reset leaves the builder at its entry length for the caller.
        nameBuilder.setLength(namePosition);
    }

    @Override
    public Optional method() {
        return method;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Provider provider() {
        return provider;
    }

    @Override
    public Optional value() {
        return value;
    }

    /**
     * The five entries fit a capacity of 7, which becomes an 8-slot table with threshold 6.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("method", null);
        PROPERTIES.put("provider.key", null);
        PROPERTIES.put("provider.keyring-name", null);
        PROPERTIES.put("provider.name", null);
        PROPERTIES.put("value", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Requires an exact class match; the provider field is compared through its own equals.
        if (o == null || getClass() != o.getClass())
            return false;
        final OidcClientCommonConfig$Credentials$Secret$$CMImpl other = (OidcClientCommonConfig$Credentials$Secret$$CMImpl) o;
        if (!Objects.equals(this.method(), other.method()))
            return false;
        if (!Objects.equals(this.provider(), other.provider()))
            return false;
        if (!Objects.equals(this.value(), other.value()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike.
        return Objects.hash(method, provider, value);
    }
}
