/*
 * Holds one tenant's OIDC settings as plain fields and answers each OidcTenantConfig accessor by
 * returning its field unchanged. The constructor that takes a SmallRye ConfigMappingContext fills
 * the fields in accessor-name order. For each one it builds the full property name on the
 * context's shared name builder, then reads a scalar, an Optional, a list or a nested group. Any
 * RuntimeException is handed to the context instead of stopping the constructor. A static map
 * lists every relative property name with a default string or null. Equality and hashing cover the
 * same forty fields.
 */
package io.quarkus.oidc.runtime;

import static io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue;
import static io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValues;
import static io.smallrye.config.ConfigMappingContext.ObjectCreator.value;

import java.util.function.Function;

/**
 * Fields are private and are assigned only in the context constructor, so after construction
 * nothing in this class changes them.
 */
public class OidcTenantConfig$$CMImpl implements OidcTenantConfig {

    /**
     * Primitive fields such as this one keep their Java default of false or 0 when their read
     * fails, because the assignment is skipped and the error is only reported.
     */
    private boolean allowTokenIntrospectionCache;
    private boolean allowUserInfoCache;
    /**
     * Optional fields stay null, not empty, after the no-argument constructor or when their read
     * throws, and the accessors then return that null.
     */
    private java.util.Optional applicationType;
    private java.util.Optional authServerUrl;
    /**
     * Nested group fields hold an object that the context creates for the group's own property
     * prefix, which is this object's prefix plus one more segment.
     */
    private io.quarkus.oidc.runtime.OidcTenantConfig.Authentication authentication;
    private java.util.Optional authorizationPath;
    private java.util.Optional cacheUserInfoInIdtoken;
    private io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain certificateChain;
    private java.util.Optional clientId;
    private java.util.Optional clientName;
    private io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant codeGrant;
    private java.util.Optional connectionDelay;
    private int connectionRetryCount;
    private java.time.Duration connectionTimeout;
    private io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials credentials;
    private java.util.Optional discoveryEnabled;
    private java.util.Optional endSessionPath;
    private boolean followRedirects;
    private io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials introspectionCredentials;
    private java.util.Optional introspectionPath;
    private io.quarkus.oidc.runtime.OidcTenantConfig.Jwks jwks;
    private java.util.Optional jwksPath;
    private io.quarkus.oidc.runtime.OidcTenantConfig.Logout logout;
    private java.util.OptionalInt maxPoolSize;
    private java.util.Optional provider;
    private io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy proxy;
    private java.util.Optional publicKey;
    private java.util.Optional registrationPath;
    private io.quarkus.oidc.runtime.OidcTenantConfig.ResourceMetadata resourceMetadata;
    private java.util.Optional revokePath;
    private io.quarkus.oidc.runtime.OidcTenantConfig.Roles roles;
    private boolean tenantEnabled;
    private java.util.Optional tenantId;
    /**
     * The only field read through optionalValues; it holds an Optional wrapping a List of String.
     */
    private java.util.Optional tenantPaths;
    private io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls tls;
    private io.quarkus.oidc.runtime.OidcTenantConfig.Token token;
    private java.util.Optional tokenPath;
    private io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager tokenStateManager;
    private boolean useBlockingDnsLookup;
    private java.util.Optional userInfoPath;

    /**
     * Leaves every field at its Java default: the booleans false, connectionRetryCount 0, and
     * every reference null, including each Optional, the OptionalInt and each group.
     */
    public OidcTenantConfig$$CMImpl() {
    }

    /**
     * Whatever text the context's name builder holds on entry is used as the prefix of every
     * property name. The builder is cut back to that length after each property, so it leaves with
     * the same content it came in with.
     */
    public OidcTenantConfig$$CMImpl(final io.smallrye.config.ConfigMappingContext mc) {
        // nb is the context's shared name builder, pl0 the prefix length to restore, and pn the
        // context's function that turns an accessor name into a property name segment.
        StringBuilder nb; int pl0; Function pn;
        // Worked case: if the builder holds a.b, pl0 is 3. For the first property the builder
        // grows to a.b, a dot and the mapped segment, is read as one string, and is then cut back
        // to its first 3 characters.
        pl0 = (nb = mc.getNameBuilder()).length();
        pn = mc.propertyName();
        // The dot is added only when a prefix exists, so at the root the property name is just the
        // mapped segment with no leading dot.
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        // The segment comes from pn rather than the raw accessor name, so the key looked up can
        // differ in case or separators from the Java name.
        nb.append(pn.apply("allowTokenIntrospectionCache"));
        // value yields a Boolean that is unboxed into the primitive field. A null result would
        // throw NullPointerException on this line, and the catch below reports it like any other
        // failure.
        allowTokenIntrospectionCache = value(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        // Reporting instead of rethrowing lets the constructor carry on with the remaining
        // properties, so one pass collects the problems of every property in the context.
        mc.reportProblem(e);
        }
        // Sits outside the try so the prefix is restored even after a failed read; without it the
        // next name would be appended to the failed one.
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("allowUserInfoCache"));
        allowUserInfoCache = value(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("applicationType"));
        // The enum class is the target type, so the raw text is converted to an ApplicationType
        // constant, and any RuntimeException from reading or converting is reported.
        applicationType = optionalValue(mc, nb.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.ApplicationType.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("authServerUrl"));
        authServerUrl = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("authentication"));
        // A group is built by a new ObjectCreator rooted at the full group name, the prefix plus
        // the mapped authentication segment, and the result is cast to the group type before it is
        // stored.
        authentication = (io.quarkus.oidc.runtime.OidcTenantConfig.Authentication) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Authentication.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("authorizationPath"));
        authorizationPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("cacheUserInfoInIdtoken"));
        // Unlike the primitive Boolean reads above, this one goes through optionalValue, so the
        // field is an Optional rather than a plain boolean.
        cacheUserInfoInIdtoken = optionalValue(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("certificateChain"));
        // The certificate chain group's own properties are named one segment below this object's
        // prefix, not at this object's level.
        certificateChain = (io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("clientId"));
        clientId = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("clientName"));
        clientName = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("codeGrant"));
        codeGrant = (io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("connectionDelay"));
        // connectionDelay is read with optionalValue into an Optional of Duration, while
        // connectionTimeout below uses value into a plain Duration, so the context handles an
        // unset property differently for the two.
        connectionDelay = optionalValue(mc, nb.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("connectionRetryCount"));
        // Read as an Integer and unboxed into the int field, with the same null-unboxing case as
        // the Boolean reads.
        connectionRetryCount = value(mc, nb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("connectionTimeout"));
        // connectionTimeout is a plain Duration reference, so a failed read leaves it null rather
        // than empty.
        connectionTimeout = value(mc, nb.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("credentials"));
        // Credentials, and the Proxy and Tls groups below, use types from the common OIDC
        // configuration, yet they are read under this object's prefix like the tenant groups.
        credentials = (io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("discoveryEnabled"));
        discoveryEnabled = optionalValue(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("endSessionPath"));
        endSessionPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("followRedirects"));
        followRedirects = value(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("introspectionCredentials"));
        introspectionCredentials = (io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("introspectionPath"));
        introspectionPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("jwks"));
        jwks = (io.quarkus.oidc.runtime.OidcTenantConfig.Jwks) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Jwks.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("jwksPath"));
        jwksPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("logout"));
        logout = (io.quarkus.oidc.runtime.OidcTenantConfig.Logout) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Logout.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("maxPoolSize"));
        // maxPoolSize goes through value with OptionalInt as the target type, unlike the other
        // optional reads that use optionalValue. Whether an unset property yields an empty
        // OptionalInt therefore rests on the context's conversion for that type.
        maxPoolSize = value(mc, nb.toString(), java.util.OptionalInt.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("provider"));
        // Converted to the Provider enum the same way applicationType is converted to
        // ApplicationType.
        provider = optionalValue(mc, nb.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.Provider.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("proxy"));
        proxy = (io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("publicKey"));
        publicKey = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("registrationPath"));
        registrationPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("resourceMetadata"));
        resourceMetadata = (io.quarkus.oidc.runtime.OidcTenantConfig.ResourceMetadata) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.ResourceMetadata.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("revokePath"));
        revokePath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("roles"));
        roles = (io.quarkus.oidc.runtime.OidcTenantConfig.Roles) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Roles.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tenantEnabled"));
        // tenantEnabled uses the same Boolean read and unboxing as the first two fields, so a
        // failure here leaves it false.
        tenantEnabled = value(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tenantId"));
        tenantId = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tenantPaths"));
        // optionalValues gets the element type String and the collection type List, and produces
        // an Optional of a List. The static map below lists this property in both a plain and an
        // indexed form.
        tenantPaths = optionalValues(mc, nb.toString(), String.class, null, java.util.List.class);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tls"));
        tls = (io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("token"));
        // The token group is created like the other groups; a failure while building it leaves the
        // token field null and is reported.
        token = (io.quarkus.oidc.runtime.OidcTenantConfig.Token) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Token.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tokenPath"));
        tokenPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("tokenStateManager"));
        // The token state manager group is created like the other groups and is stored only if get
        // returns without throwing.
        tokenStateManager = (io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager) mc.new ObjectCreator(nb.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager.class).get();
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("useBlockingDnsLookup"));
        useBlockingDnsLookup = value(mc, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        nb.setLength(pl0);
        try { if (nb.length() != 0) {
        nb.append('.');
        }
        nb.append(pn.apply("userInfoPath"));
        userInfoPath = optionalValue(mc, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
        mc.reportProblem(e);
        }
        // Final restore, so the caller gets its name builder back exactly as it was passed in,
        // even when the last read failed.
        nb.setLength(pl0);
    }

    /**
     * Accessors return the stored field as is, with nothing computed or defaulted here. A field
     * whose read failed therefore surfaces as false, 0 or null.
     */
    public boolean allowTokenIntrospectionCache() {
        return allowTokenIntrospectionCache;
    }

    public boolean allowUserInfoCache() {
        return allowUserInfoCache;
    }

    /**
     * Returns a raw Optional whose content, when present, is the ApplicationType constant
     * converted in the constructor.
     */
    public java.util.Optional applicationType() {
        return applicationType;
    }

    public java.util.Optional authServerUrl() {
        return authServerUrl;
    }

    /**
     * Returns the same group object on every call, the one created once during construction.
     */
    public io.quarkus.oidc.runtime.OidcTenantConfig.Authentication authentication() {
        return authentication;
    }

    public java.util.Optional authorizationPath() {
        return authorizationPath;
    }

    public java.util.Optional cacheUserInfoInIdtoken() {
        return cacheUserInfoInIdtoken;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain certificateChain() {
        return certificateChain;
    }

    public java.util.Optional clientId() {
        return clientId;
    }

    public java.util.Optional clientName() {
        return clientName;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant codeGrant() {
        return codeGrant;
    }

    public java.util.Optional connectionDelay() {
        return connectionDelay;
    }

    public int connectionRetryCount() {
        return connectionRetryCount;
    }

    /**
     * Returns null, not a Duration, if the connectionTimeout read failed or the no-argument
     * constructor was used.
     */
    public java.time.Duration connectionTimeout() {
        return connectionTimeout;
    }

    public io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials credentials() {
        return credentials;
    }

    public java.util.Optional discoveryEnabled() {
        return discoveryEnabled;
    }

    public java.util.Optional endSessionPath() {
        return endSessionPath;
    }

    public boolean followRedirects() {
        return followRedirects;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials introspectionCredentials() {
        return introspectionCredentials;
    }

    public java.util.Optional introspectionPath() {
        return introspectionPath;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.Jwks jwks() {
        return jwks;
    }

    public java.util.Optional jwksPath() {
        return jwksPath;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.Logout logout() {
        return logout;
    }

    /**
     * Returns the OptionalInt reference itself, which is null in the same cases as the Optional
     * fields.
     */
    public java.util.OptionalInt maxPoolSize() {
        return maxPoolSize;
    }

    public java.util.Optional provider() {
        return provider;
    }

    public io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy proxy() {
        return proxy;
    }

    public java.util.Optional publicKey() {
        return publicKey;
    }

    public java.util.Optional registrationPath() {
        return registrationPath;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.ResourceMetadata resourceMetadata() {
        return resourceMetadata;
    }

    public java.util.Optional revokePath() {
        return revokePath;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.Roles roles() {
        return roles;
    }

    public boolean tenantEnabled() {
        return tenantEnabled;
    }

    public java.util.Optional tenantId() {
        return tenantId;
    }

    /**
     * The Optional wraps the List of String built by optionalValues in the constructor, or is null
     * if that read failed.
     */
    public java.util.Optional tenantPaths() {
        return tenantPaths;
    }

    public io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls tls() {
        return tls;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.Token token() {
        return token;
    }

    public java.util.Optional tokenPath() {
        return tokenPath;
    }

    public io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager tokenStateManager() {
        return tokenStateManager;
    }

    public boolean useBlockingDnsLookup() {
        return useBlockingDnsLookup;
    }

    public java.util.Optional userInfoPath() {
        return userInfoPath;
    }

    /**
     * Maps each property name, relative to this object's prefix, to a default value string, or to
     * null where no default is listed. The number given is only the HashMap's initial capacity,
     * not a limit on entries.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(229);

    /**
     * Returns the map instance itself rather than a copy, so every caller sees the same entries
     * put in by the static block.
     */
    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }

    static {
        // Entries are put in sorted key order, but a HashMap keeps no order, so iterating
        // getProperties does not follow it. This map converts nothing: values such as true, 3 or
        // 10s stay strings.
        PROPERTIES.put("allow-token-introspection-cache", "true");
        PROPERTIES.put("allow-user-info-cache", "true");
        PROPERTIES.put("application-type", null);
        PROPERTIES.put("auth-server-url", null);
        // A dotted key walks into a nested group that matches a group field read by the
        // constructor, so this entry belongs to the authentication group.
        PROPERTIES.put("authentication.add-openid-scope", null);
        PROPERTIES.put("authentication.allow-multiple-code-flows", "true");
        PROPERTIES.put("authentication.cookie-domain", null);
        PROPERTIES.put("authentication.cookie-force-secure", "false");
        PROPERTIES.put("authentication.cookie-path", "/");
        PROPERTIES.put("authentication.cookie-path-header", null);
        PROPERTIES.put("authentication.cookie-same-site", "lax");
        PROPERTIES.put("authentication.cookie-suffix", null);
        PROPERTIES.put("authentication.error-path", null);
        // A trailing .* marks a map property whose keys are free-form, so any key under
        // authentication.extra-params is covered by this one entry.
        PROPERTIES.put("authentication.extra-params.*", null);
        PROPERTIES.put("authentication.fail-on-missing-state-param", "false");
        PROPERTIES.put("authentication.fail-on-unresolved-kid", "true");
        PROPERTIES.put("authentication.force-redirect-https-scheme", null);
        PROPERTIES.put("authentication.forward-params", null);
        // List properties appear twice, once by plain name and once with [*] for indexed elements,
        // and here neither form has a default.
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
        // Credentials entries span two nested levels, client-secret and jwt, and each level has
        // its own provider sub-group with key, keyring-name and name.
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
        // Logout entries reach two levels deep: backchannel and frontchannel sit under logout,
        // each with its own path.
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
        // proxy.port has a default while proxy.host does not, so a port value exists even when no
        // proxy host is set.
        PROPERTIES.put("proxy.port", "80");
        PROPERTIES.put("proxy.username", null);
        PROPERTIES.put("public-key", null);
        PROPERTIES.put("registration-path", null);
        PROPERTIES.put("resource-metadata.enabled", "false");
        PROPERTIES.put("resource-metadata.force-https-scheme", "true");
        PROPERTIES.put("resource-metadata.resource", null);
        PROPERTIES.put("revoke-path", null);
        PROPERTIES.put("roles.role-claim-path", null);
        PROPERTIES.put("roles.role-claim-path[*]", null);
        PROPERTIES.put("roles.role-claim-separator", null);
        PROPERTIES.put("roles.source", null);
        // tenant-enabled lists a default of true, and the constructor reads that property into a
        // primitive boolean with value.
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
        PROPERTIES.put("token-path", null);
        // Defaults for the token state manager group are plain strings, such as an algorithm name
        // and a strategy name.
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
        // A map of lists: .* stands for the claim name, and [*] for each element of that claim's
        // list.
        PROPERTIES.put("token.required-claims.*[*]", null);
        PROPERTIES.put("token.signature-algorithm", null);
        PROPERTIES.put("token.subject-required", "false");
        PROPERTIES.put("token.token-type", null);
        PROPERTIES.put("token.verify-access-token-with-user-info", null);
        PROPERTIES.put("use-blocking-dns-lookup", "false");
        // Last entry; use-blocking-dns-lookup comes before user-info-path because a hyphen sorts
        // before the letter r.
        PROPERTIES.put("user-info-path", null);
    }

    /**
     * Requires exactly the same class, so an instance of any other OidcTenantConfig implementation
     * is never equal to this one, even with identical settings.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        OidcTenantConfig$$CMImpl that = (OidcTenantConfig$$CMImpl) other;
        // Primitives are compared with != and references with Objects.equals, which treats two
        // null fields as equal; nested groups are compared by their own equals.
        if (allowTokenIntrospectionCache() != that.allowTokenIntrospectionCache()) return false;
        if (allowUserInfoCache() != that.allowUserInfoCache()) return false;
        if (!java.util.Objects.equals(applicationType(), that.applicationType())) return false;
        if (!java.util.Objects.equals(authServerUrl(), that.authServerUrl())) return false;
        if (!java.util.Objects.equals(authentication(), that.authentication())) return false;
        if (!java.util.Objects.equals(authorizationPath(), that.authorizationPath())) return false;
        if (!java.util.Objects.equals(cacheUserInfoInIdtoken(), that.cacheUserInfoInIdtoken())) return false;
        if (!java.util.Objects.equals(certificateChain(), that.certificateChain())) return false;
        if (!java.util.Objects.equals(clientId(), that.clientId())) return false;
        if (!java.util.Objects.equals(clientName(), that.clientName())) return false;
        if (!java.util.Objects.equals(codeGrant(), that.codeGrant())) return false;
        if (!java.util.Objects.equals(connectionDelay(), that.connectionDelay())) return false;
        if (connectionRetryCount() != that.connectionRetryCount()) return false;
        if (!java.util.Objects.equals(connectionTimeout(), that.connectionTimeout())) return false;
        if (!java.util.Objects.equals(credentials(), that.credentials())) return false;
        if (!java.util.Objects.equals(discoveryEnabled(), that.discoveryEnabled())) return false;
        if (!java.util.Objects.equals(endSessionPath(), that.endSessionPath())) return false;
        if (followRedirects() != that.followRedirects()) return false;
        if (!java.util.Objects.equals(introspectionCredentials(), that.introspectionCredentials())) return false;
        if (!java.util.Objects.equals(introspectionPath(), that.introspectionPath())) return false;
        if (!java.util.Objects.equals(jwks(), that.jwks())) return false;
        if (!java.util.Objects.equals(jwksPath(), that.jwksPath())) return false;
        if (!java.util.Objects.equals(logout(), that.logout())) return false;
        // OptionalInt values compare with Objects.equals, so two empty ones, or two holding the
        // same int, are equal.
        if (!java.util.Objects.equals(maxPoolSize(), that.maxPoolSize())) return false;
        if (!java.util.Objects.equals(provider(), that.provider())) return false;
        if (!java.util.Objects.equals(proxy(), that.proxy())) return false;
        if (!java.util.Objects.equals(publicKey(), that.publicKey())) return false;
        if (!java.util.Objects.equals(registrationPath(), that.registrationPath())) return false;
        if (!java.util.Objects.equals(resourceMetadata(), that.resourceMetadata())) return false;
        if (!java.util.Objects.equals(revokePath(), that.revokePath())) return false;
        if (!java.util.Objects.equals(roles(), that.roles())) return false;
        if (tenantEnabled() != that.tenantEnabled()) return false;
        if (!java.util.Objects.equals(tenantId(), that.tenantId())) return false;
        if (!java.util.Objects.equals(tenantPaths(), that.tenantPaths())) return false;
        if (!java.util.Objects.equals(tls(), that.tls())) return false;
        if (!java.util.Objects.equals(token(), that.token())) return false;
        if (!java.util.Objects.equals(tokenPath(), that.tokenPath())) return false;
        if (!java.util.Objects.equals(tokenStateManager(), that.tokenStateManager())) return false;
        if (useBlockingDnsLookup() != that.useBlockingDnsLookup()) return false;
        // Checks run in field order and stop at the first difference; all forty fields are
        // covered, the same set that hashCode uses.
        if (!java.util.Objects.equals(userInfoPath(), that.userInfoPath())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives and hashes the same forty fields, so instances that
        // equals accepts get the same hash, provided each nested group's hashCode agrees with its
        // equals.
        return java.util.Objects.hash(allowTokenIntrospectionCache, allowUserInfoCache, applicationType, authServerUrl, authentication, authorizationPath, cacheUserInfoInIdtoken, certificateChain, clientId, clientName, codeGrant, connectionDelay, connectionRetryCount, connectionTimeout, credentials, discoveryEnabled, endSessionPath, followRedirects, introspectionCredentials, introspectionPath, jwks, jwksPath, logout, maxPoolSize, provider, proxy, publicKey, registrationPath, resourceMetadata, revokePath, roles, tenantEnabled, tenantId, tenantPaths, tls, token, tokenPath, tokenStateManager, useBlockingDnsLookup, userInfoPath);
    }
}
