/*
 * Builds a config object for the Token settings of an OIDC tenant from a SmallRye
 * ConfigMappingContext. The constructor visits each property in turn, always in the same steps: it
 * extends the context's shared name builder with a dot and the mapped property name, reads and
 * converts the value, and cuts the builder back to its starting length. A failed read is handed to
 * context.reportProblem instead of being thrown, so one bad property does not stop the others from
 * being read. The accessors return the stored fields, and equals and hashCode compare all of them.
 * A static table pairs each property path with its default string, or null when there is no
 * default.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Function;

/**
 * Each instance holds one converted value per Token accessor; the Optional and Map fields use raw
 * types, so element types are fixed only by the Class arguments passed in the constructor.
 */
public class OidcTenantConfig$Token$$CMImpl
implements OidcTenantConfig.Token
{
    /**
     * A field whose read failed keeps its Java default: null for object fields and false for the
     * boolean ones.
     */
    private Optional age;
    private boolean allowJwtIntrospection;
    private boolean allowOpaqueTokenIntrospection;
    private Optional audience;
    private String authorizationScheme;
    private OidcTenantConfig.Binding binding;
    private Optional customizerName;
    private boolean decryptAccessToken;
    private Optional decryptIdToken;
    private Optional decryptionKeyLocation;
    private Duration forcedJwkRefreshInterval;
    private Optional header;
    private boolean issuedAtRequired;
    private Optional issuer;
    private OptionalInt lifespanGrace;
    private Optional principalClaim;
    private boolean refreshExpired;
    private Optional refreshTokenTimeSkew;
    private boolean requireJwtIntrospectionOnly;
    private Map requiredClaims;
    private Optional signatureAlgorithm;
    private boolean subjectRequired;
    private Optional tokenType;
    private Optional verifyAccessTokenWithUserInfo;
    /**
     * Property paths relative to this group, in the same dashed form the keys below use, mapped to
     * their default value as a string; null means the property has no default. It is filled once,
     * by the static block at the end of the class.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(35);

    /**
     * Leaves every field at its Java default, so the Optional, Map and object accessors return
     * null rather than an empty value until something else sets them.
     */
    public OidcTenantConfig$Token$$CMImpl() {
        super();
    }

    /**
     * The name builder is owned by the context and shared with whoever called this constructor, so
     * every change made here is undone before the next property is read and again at the end.
     */
    public OidcTenantConfig$Token$$CMImpl(final ConfigMappingContext context) {
        super();
        StringBuilder nameBuilder = context.getNameBuilder();
        // Length of the caller's prefix; each property block truncates back to it, even after a
        // failure, because setLength sits outside the try.
        int length = nameBuilder.length();
        Function<String, String> nameFunction = context.propertyName();
        try {
            // The dot is skipped when the prefix is empty, so a root-level mapping reads "age" and
            // not ".age". With the prefix "a.b" (length 3), the builder holds "a.b.age" while the
            // value is read and "a.b" again afterwards.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // The context's name function turns the Java-style member name into the key that is
            // looked up. If it applies the dashed form used by PROPERTIES, "allowJwtIntrospection"
            // becomes "allow-jwt-introspection".
            nameBuilder.append(nameFunction.apply("age"));
            this.age = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)Duration.class, null);
        }
        catch (RuntimeException ex) {
            // The problem is collected by the context instead of being rethrown, so the remaining
            // properties are still read and all errors can be reported together.
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("allowJwtIntrospection"));
            // The (boolean) cast unboxes a Boolean. A null result throws NullPointerException,
            // which is a RuntimeException, so it is reported like any conversion error and the
            // field stays false.
            this.allowJwtIntrospection = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("allowOpaqueTokenIntrospection"));
            this.allowOpaqueTokenIntrospection = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("audience"));
            // Reads a multi-valued property into a List of Strings wrapped in an Optional.
            // PROPERTIES registers both "audience" and "audience[*]", so the plain key and its
            // indexed form are both known to this mapping.
            this.audience = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), (Class)String.class, null, (Class)List.class);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("authorizationScheme"));
            // Read as a plain required value, not an Optional. PROPERTIES supplies "Bearer" as its
            // default.
            this.authorizationScheme = (String)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("binding"));
            // Binding is a nested group, not a single value. The context builds a whole object
            // under the current path (for example "a.b.binding"), which is why PROPERTIES lists
            // the nested key "binding.certificate" and not "binding".
            this.binding = (OidcTenantConfig.Binding)context.new ObjectCreator(nameBuilder.toString()).group((Class)OidcTenantConfig.Binding.class).get();
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("customizerName"));
            this.customizerName = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("decryptAccessToken"));
            this.decryptAccessToken = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("decryptIdToken"));
            // Optional of Boolean rather than a primitive, so "not configured" stays apart from
            // false. PROPERTIES gives it no default.
            this.decryptIdToken = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("decryptionKeyLocation"));
            this.decryptionKeyLocation = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("forcedJwkRefreshInterval"));
            // Plain Duration, not Optional, so a value is expected to exist. PROPERTIES supplies a
            // default string for it that the Duration converter parses.
            this.forcedJwkRefreshInterval = (Duration)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Duration.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("header"));
            this.header = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("issuedAtRequired"));
            this.issuedAtRequired = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("issuer"));
            this.issuer = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("lifespanGrace"));
            // Requested as an OptionalInt value through value(), not optionalValue(); the field
            // holds whatever OptionalInt the context converts, and null only if this read fails.
            this.lifespanGrace = (OptionalInt)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)OptionalInt.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("principalClaim"));
            this.principalClaim = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("refreshExpired"));
            this.refreshExpired = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("refreshTokenTimeSkew"));
            this.refreshTokenTimeSkew = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)Duration.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("requireJwtIntrospectionOnly"));
            this.requireJwtIntrospectionOnly = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("requiredClaims"));
            // Builds a Map from String claim names to Sets of Strings, with each set element
            // converted by TrimmedStringConverter. The keys are the wildcard segment after
            // "required-claims", matching the "required-claims.*" and "required-claims.*[*]"
            // entries in PROPERTIES.
            this.requiredClaims = (Map)ConfigMappingContext.ObjectCreator.values(context, nameBuilder.toString(), (Class)String.class, null, (Class)String.class, (Class)TrimmedStringConverter.class, (Class)Set.class, null, (String)null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("signatureAlgorithm"));
            // The raw string is converted to the SignatureAlgorithm enum; a value that does not
            // convert is reported through reportProblem like any other failure.
            this.signatureAlgorithm = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)OidcTenantConfig.SignatureAlgorithm.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("subjectRequired"));
            this.subjectRequired = (boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("tokenType"));
            this.tokenType = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)String.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(nameFunction.apply("verifyAccessTokenWithUserInfo"));
            // Optional Boolean, like decryptIdToken, so an unset value can be told apart from an
            // explicit false.
            this.verifyAccessTokenWithUserInfo = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), (Class)Boolean.class, null);
        }
        catch (RuntimeException ex) {
            context.reportProblem(ex);
        }
        // Leaves the shared builder exactly as the caller passed it in, so the caller can append
        // its next sibling property to the same prefix.
        nameBuilder.setLength(length);
    }

    /**
     * The accessors return the stored references as they are, with no copying or defaulting, so a
     * field whose read failed shows up here as null or false.
     */
    @Override
    public Optional age() {
        return this.age;
    }

    @Override
    public boolean allowJwtIntrospection() {
        return this.allowJwtIntrospection;
    }

    @Override
    public boolean allowOpaqueTokenIntrospection() {
        return this.allowOpaqueTokenIntrospection;
    }

    @Override
    public Optional audience() {
        return this.audience;
    }

    @Override
    public String authorizationScheme() {
        return this.authorizationScheme;
    }

    @Override
    public OidcTenantConfig.Binding binding() {
        return this.binding;
    }

    @Override
    public Optional customizerName() {
        return this.customizerName;
    }

    @Override
    public boolean decryptAccessToken() {
        return this.decryptAccessToken;
    }

    @Override
    public Optional decryptIdToken() {
        return this.decryptIdToken;
    }

    @Override
    public Optional decryptionKeyLocation() {
        return this.decryptionKeyLocation;
    }

    @Override
    public Duration forcedJwkRefreshInterval() {
        return this.forcedJwkRefreshInterval;
    }

    @Override
    public Optional header() {
        return this.header;
    }

    @Override
    public boolean issuedAtRequired() {
        return this.issuedAtRequired;
    }

    @Override
    public Optional issuer() {
        return this.issuer;
    }

    @Override
    public OptionalInt lifespanGrace() {
        return this.lifespanGrace;
    }

    @Override
    public Optional principalClaim() {
        return this.principalClaim;
    }

    @Override
    public boolean refreshExpired() {
        return this.refreshExpired;
    }

    @Override
    public Optional refreshTokenTimeSkew() {
        return this.refreshTokenTimeSkew;
    }

    @Override
    public boolean requireJwtIntrospectionOnly() {
        return this.requireJwtIntrospectionOnly;
    }

    @Override
    public Map requiredClaims() {
        return this.requiredClaims;
    }

    @Override
    public Optional signatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    @Override
    public boolean subjectRequired() {
        return this.subjectRequired;
    }

    @Override
    public Optional tokenType() {
        return this.tokenType;
    }

    @Override
    public Optional verifyAccessTokenWithUserInfo() {
        return this.verifyAccessTokenWithUserInfo;
    }

    /**
     * Returns the static map itself, not a copy; a change made through it is seen by every other
     * caller of getProperties.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equal only to another instance of exactly this class; the getClass test also rejects
     * subclasses.
     */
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
        final OidcTenantConfig$Token$$CMImpl that = (OidcTenantConfig$Token$$CMImpl)o;
        // Compares every field through its accessor: booleans with ==, all others with
        // Objects.equals, so two nulls count as equal.
        return Objects.equals(this.age(), that.age()) && this.allowJwtIntrospection() == that.allowJwtIntrospection() && this.allowOpaqueTokenIntrospection() == that.allowOpaqueTokenIntrospection() && Objects.equals(this.audience(), that.audience()) && Objects.equals(this.authorizationScheme(), that.authorizationScheme()) && Objects.equals(this.binding(), that.binding()) && Objects.equals(this.customizerName(), that.customizerName()) && this.decryptAccessToken() == that.decryptAccessToken() && Objects.equals(this.decryptIdToken(), that.decryptIdToken()) && Objects.equals(this.decryptionKeyLocation(), that.decryptionKeyLocation()) && Objects.equals(this.forcedJwkRefreshInterval(), that.forcedJwkRefreshInterval()) && Objects.equals(this.header(), that.header()) && this.issuedAtRequired() == that.issuedAtRequired() && Objects.equals(this.issuer(), that.issuer()) && Objects.equals(this.lifespanGrace(), that.lifespanGrace()) && Objects.equals(this.principalClaim(), that.principalClaim()) && this.refreshExpired() == that.refreshExpired() && Objects.equals(this.refreshTokenTimeSkew(), that.refreshTokenTimeSkew()) && this.requireJwtIntrospectionOnly() == that.requireJwtIntrospectionOnly() && Objects.equals(this.requiredClaims(), that.requiredClaims()) && Objects.equals(this.signatureAlgorithm(), that.signatureAlgorithm()) && this.subjectRequired() == that.subjectRequired() && Objects.equals(this.tokenType(), that.tokenType()) && Objects.equals(this.verifyAccessTokenWithUserInfo(), that.verifyAccessTokenWithUserInfo());
    }

    /**
     * Hashes the same fields that equals compares, so instances equal by equals share a hash code;
     * the booleans are boxed by Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.age, this.allowJwtIntrospection, this.allowOpaqueTokenIntrospection, this.audience, this.authorizationScheme, this.binding, this.customizerName, this.decryptAccessToken, this.decryptIdToken, this.decryptionKeyLocation, this.forcedJwkRefreshInterval, this.header, this.issuedAtRequired, this.issuer, this.lifespanGrace, this.principalClaim, this.refreshExpired, this.refreshTokenTimeSkew, this.requireJwtIntrospectionOnly, this.requiredClaims, this.signatureAlgorithm, this.subjectRequired, this.tokenType, this.verifyAccessTokenWithUserInfo);
    }
    static {
        // Keys follow the dashed property form; a null value marks a property with no default,
        // while a non-null value is the raw string converted on read.
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("age", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("allow-jwt-introspection", "true");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("allow-opaque-token-introspection", "true");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("audience", null);
        // The "[*]" entry stands for the indexed form of a list property, added alongside the
        // plain key.
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("audience[*]", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("authorization-scheme", "Bearer");
        // A nested group contributes its own keys, prefixed with the group name and a dot, rather
        // than a key of its own.
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("binding.certificate", "false");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("customizer-name", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("decrypt-access-token", "false");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("decrypt-id-token", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("decryption-key-location", null);
        // Defaults are stored as strings and converted to the field's type on read, here a
        // Duration.
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("forced-jwk-refresh-interval", "10M");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("header", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("issued-at-required", "true");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("issuer", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("lifespan-grace", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("principal-claim", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("refresh-expired", "false");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("refresh-token-time-skew", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("require-jwt-introspection-only", "false");
        // The "*" stands for any claim name under required-claims, and "*[*]" for any index in
        // that claim's list of values.
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("required-claims.*", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("required-claims.*[*]", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("signature-algorithm", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("subject-required", "false");
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("token-type", null);
        OidcTenantConfig$Token$$CMImpl.PROPERTIES.put("verify-access-token-with-user-info", null);
    }
}
