/*
 * Builds a config object for the token state manager settings of an OIDC tenant from a SmallRye
 * ConfigMappingContext. The constructor reads the properties one after another through the
 * context's shared name builder: it adds a dot and the mapped name, converts the value, reports
 * any RuntimeException to the context and cuts the builder back to its starting length. The
 * accessors return the stored values, equals and hashCode compare all fields, and a static table
 * pairs each property path with its default string.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Holds two enum settings, two flags and an optional string read from configuration; a field whose
 * read fails keeps null or false.
 */
public class OidcTenantConfig$TokenStateManager$$CMImpl
implements OidcTenantConfig.TokenStateManager
{
    private OidcTenantConfig.TokenStateManager.EncryptionAlgorithm encryptionAlgorithm;
    private boolean encryptionRequired;
    private Optional encryptionSecret;
    private boolean splitTokens;
    private OidcTenantConfig.TokenStateManager.Strategy strategy;
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(7);

    public OidcTenantConfig$TokenStateManager$$CMImpl() {
        super();
    }

    /**
     * Follows the same read pattern for every property: add the name, read inside try, report any
     * failure, restore the length, so the caller's prefix in the builder is left unchanged at the
     * end.
     */
    public OidcTenantConfig$TokenStateManager$$CMImpl(final ConfigMappingContext context) {
        super();
        StringBuilder nameBuilder = context.getNameBuilder();
        int length = nameBuilder.length();
        Function<String, String> nameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("encryptionAlgorithm"));
            // Converted straight to the EncryptionAlgorithm enum; PROPERTIES gives it a default
            // string, so a failure here is reported rather than thrown.
            this.encryptionAlgorithm = (OidcTenantConfig.TokenStateManager.EncryptionAlgorithm)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)OidcTenantConfig.TokenStateManager.EncryptionAlgorithm.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("encryptionRequired"));
            // A null result from the lookup fails the unboxing with NullPointerException, which is
            // caught and reported, leaving the field false.
            this.encryptionRequired = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("encryptionSecret"));
            // Optional String with no default in PROPERTIES.
            this.encryptionSecret = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("splitTokens"));
            this.splitTokens = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("strategy"));
            this.strategy = (OidcTenantConfig.TokenStateManager.Strategy)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)OidcTenantConfig.TokenStateManager.Strategy.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        // Restores the caller's prefix so sibling groups can reuse the same builder.
        nameBuilder.setLength(length);
    }

    @Override
    public OidcTenantConfig.TokenStateManager.EncryptionAlgorithm encryptionAlgorithm() {
        return this.encryptionAlgorithm;
    }

    @Override
    public boolean encryptionRequired() {
        return this.encryptionRequired;
    }

    @Override
    public Optional encryptionSecret() {
        return this.encryptionSecret;
    }

    @Override
    public boolean splitTokens() {
        return this.splitTokens;
    }

    @Override
    public OidcTenantConfig.TokenStateManager.Strategy strategy() {
        return this.strategy;
    }

    /**
     * Returns the live static map shared by all callers, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final OidcTenantConfig$TokenStateManager$$CMImpl that = (OidcTenantConfig$TokenStateManager$$CMImpl)o;
        // Compares the enums and the Optional with Objects.equals and the booleans with ==; only
        // exact instances of this class can be equal.
        return Objects.equals(this.encryptionAlgorithm(), that.encryptionAlgorithm()) && this.encryptionRequired() == that.encryptionRequired() && Objects.equals(this.encryptionSecret(), that.encryptionSecret()) && this.splitTokens() == that.splitTokens() && Objects.equals(this.strategy(), that.strategy());
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances always share a hash code.
        return Objects.hash(this.encryptionAlgorithm, this.encryptionRequired, this.encryptionSecret, this.splitTokens, this.strategy);
    }

    static {
        // Each default is a raw string converted on read; encryption-secret has null, meaning no
        // default.
        OidcTenantConfig$TokenStateManager$$CMImpl.PROPERTIES.put("encryption-algorithm", "A256GCMKW");
        OidcTenantConfig$TokenStateManager$$CMImpl.PROPERTIES.put("encryption-required", "true");
        OidcTenantConfig$TokenStateManager$$CMImpl.PROPERTIES.put("encryption-secret", null);
        OidcTenantConfig$TokenStateManager$$CMImpl.PROPERTIES.put("split-tokens", "false");
        OidcTenantConfig$TokenStateManager$$CMImpl.PROPERTIES.put("strategy", "keep_all_tokens");
    }
}
