/*
 * Holds three optional String settings read under whatever prefix the context's name builder
 * carries, reading each in the context constructor and returning it through an accessor. Each read
 * appends a dot and the member's key segment, fetches an Optional, reports any RuntimeException to
 * the context, and trims the builder back. The JWT and secret credential property tables list
 * these same three keys under their own prefixes.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Provider$$CMImpl implements OidcClientCommonConfig.Credentials.Provider {

    private Optional key;
    private Optional keyringName;
    private Optional name;

    public OidcClientCommonConfig$Credentials$Provider$$CMImpl() {
    }

    public OidcClientCommonConfig$Credentials$Provider$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Each block cuts the builder back to this length, so all three names share one prefix.
        final int namePosition = nameBuilder.length();
        final Function propertyName = context.propertyName();

        // key
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("key"));
            key = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            // A failed read leaves the field null, and reading moves on to the next key.
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyringName
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyringName"));
            keyringName = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // name
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("name"));
            name = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);
    }

    @Override
    public Optional key() {
        return key;
    }

    @Override
    public Optional keyringName() {
        return keyringName;
    }

    @Override
    public Optional name() {
        return name;
    }

    /**
     * A capacity of 5 becomes an 8-slot table with threshold 6, which is room for the three
     * entries.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("key", null);
        PROPERTIES.put("keyring-name", null);
        PROPERTIES.put("name", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Requires an exact class match. The three Optional fields are compared with
        // Objects.equals, so two fields left null by failed reads are equal.
        if (o == null || getClass() != o.getClass())
            return false;
        final OidcClientCommonConfig$Credentials$Provider$$CMImpl other = (OidcClientCommonConfig$Credentials$Provider$$CMImpl) o;
        if (!Objects.equals(this.key(), other.key()))
            return false;
        if (!Objects.equals(this.keyringName(), other.keyringName()))
            return false;
        if (!Objects.equals(this.name(), other.name()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps the hash consistent with it.
        return Objects.hash(key, keyringName, name);
    }
}
