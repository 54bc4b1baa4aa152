/*
 * Builds one instance of the OIDC client settings interface by reading each member from a
 * ConfigMappingContext and exposing it through plain accessors. The constructor walks the sixteen
 * members in alphabetical order. For each one it appends the member's converted name to the
 * context's shared name builder and reads a scalar, an optional or a nested group under that full
 * name. It then cuts the builder back to its starting length. Any RuntimeException during a read
 * goes to the context's problem report instead of stopping construction, so one bad value leaves
 * its field at the Java default and the other members still load. The static PROPERTIES table
 * lists every relative key, nested groups included, with its default text.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Fields are set once in the constructor and there are no setters, so equals and hashCode depend
 * only on what was read.
 */
public class OidcClientCommonConfig$$CMImpl implements OidcClientCommonConfig {

    /**
     * Optional fields hold an empty Optional when no value exists; they are null only if their
     * read failed or the no-arg constructor was used.
     */
    private Optional<String> authServerUrl;
    private Optional<String> clientId;
    private Optional<String> clientName;
    private Optional<Duration> connectionDelay;
    /**
     * Primitive fields are filled by unboxing the Integer or Boolean that was read, so a failed
     * read leaves 0 or false here.
     */
    private int connectionRetryCount;
    private Duration connectionTimeout;
    /**
     * The three group fields (credentials, proxy, tls) hold nested mapping objects read under
     * their own sub-prefix.
     */
    private Credentials credentials;
    private Optional<Boolean> discoveryEnabled;
    private boolean followRedirects;
    private OptionalInt maxPoolSize;
    private Proxy proxy;
    private Optional<String> registrationPath;
    private Optional<String> revokePath;
    private Tls tls;
    private Optional<String> tokenPath;
    private boolean useBlockingDnsLookup;

    /**
     * Precondition: the context's name builder holds this mapping's prefix, possibly empty; the
     * saved length is what every member read starts from and returns to.
     */
    public OidcClientCommonConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder;
        int length;
        final Function<String, String> propertyName;
        nameBuilder = context.getNameBuilder();
        length = nameBuilder.length();
        propertyName = context.propertyName();
        try {
            // An empty prefix means no leading dot, so the key is just the converted member name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // Example: with prefix "oidc" (length 4) and a name function turning authServerUrl
            // into auth-server-url, the builder holds "oidc.auth-server-url" for this read and
            // "oidc" again after the reset below.
            nameBuilder.append(propertyName.apply("authServerUrl"));
            // optionalValue gives an empty Optional when the key has no value; the null last
            // argument means no explicit converter is passed.
            this.authServerUrl = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            // Failures are collected rather than thrown, so the remaining members are still read
            // and the context can report all problems together; this field stays null.
            context.reportProblem(ignored);
        }
        // The reset sits after the catch so that a failing read cannot leave its suffix on the
        // builder and corrupt the next key.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("clientId"));
            this.clientId = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("clientName"));
            this.clientName = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("connectionDelay"));
            this.connectionDelay = ObjectCreator.optionalValue(context, nameBuilder.toString(),
                    java.time.Duration.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("connectionRetryCount"));
            // value() yields an Integer that is unboxed into the int field; a null result would
            // throw NullPointerException, which the catch reports like any other failure. The
            // table gives "3" as default text.
            this.connectionRetryCount = ObjectCreator.value(context, nameBuilder.toString(), java.lang.Integer.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("connectionTimeout"));
            // A required Duration; its default text in the table is "10s".
            this.connectionTimeout = ObjectCreator.value(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("credentials"));
            // Reads the nested Credentials group under the "…credentials" name; if anything in
            // that group throws a RuntimeException, it is reported here and credentials stays
            // null.
            this.credentials = (Credentials) context.new ObjectCreator(nameBuilder.toString())
                    .group(Credentials.class)
                    .get();
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("discoveryEnabled"));
            // Unlike followRedirects, this Boolean is optional and has no default, so an unset key
            // leaves an empty Optional rather than false.
            this.discoveryEnabled = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.Boolean.class,
                    null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("followRedirects"));
            // Unboxed like connectionRetryCount; default text "true".
            this.followRedirects = ObjectCreator.value(context, nameBuilder.toString(), java.lang.Boolean.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("maxPoolSize"));
            // Read with value() using OptionalInt as the target type, so emptiness comes from the
            // conversion to OptionalInt rather than from optionalValue.
            this.maxPoolSize = ObjectCreator.value(context, nameBuilder.toString(), java.util.OptionalInt.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("proxy"));
            // Nested proxy group; its only default in the table is port "80".
            this.proxy = (Proxy) context.new ObjectCreator(nameBuilder.toString()).group(Proxy.class)
                    .get();
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("registrationPath"));
            this.registrationPath = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("revokePath"));
            this.revokePath = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("tls"));
            // Nested tls group; none of its keys has a default in the table.
            this.tls = (Tls) context.new ObjectCreator(nameBuilder.toString()).group(Tls.class).get();
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("tokenPath"));
            this.tokenPath = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("useBlockingDnsLookup"));
            // Unboxed Boolean; default text "false".
            this.useBlockingDnsLookup = ObjectCreator.value(context, nameBuilder.toString(), java.lang.Boolean.class, null);
        } catch (RuntimeException ignored) {
            context.reportProblem(ignored);
        }
        // The final reset leaves the builder exactly as the caller passed it.
        nameBuilder.setLength(length);
    }

    /**
     * Leaves every field null, 0 or false, so for example authServerUrl() then returns null, not
     * an empty Optional.
     */
    public OidcClientCommonConfig$$CMImpl() {
    }

    /**
     * Accessors return the stored field itself; Optional and group objects are shared with every
     * caller.
     */
    @Override
    public Optional<String> authServerUrl() {
        return this.authServerUrl;
    }

    @Override
    public Optional<String> clientId() {
        return this.clientId;
    }

    @Override
    public Optional<String> clientName() {
        return this.clientName;
    }

    @Override
    public Optional<Duration> connectionDelay() {
        return this.connectionDelay;
    }

    @Override
    public int connectionRetryCount() {
        return this.connectionRetryCount;
    }

    @Override
    public Duration connectionTimeout() {
        return this.connectionTimeout;
    }

    @Override
    public Credentials credentials() {
        return this.credentials;
    }

    @Override
    public Optional<Boolean> discoveryEnabled() {
        return this.discoveryEnabled;
    }

    @Override
    public boolean followRedirects() {
        return this.followRedirects;
    }

    @Override
    public OptionalInt maxPoolSize() {
        return this.maxPoolSize;
    }

    @Override
    public Proxy proxy() {
        return this.proxy;
    }

    @Override
    public Optional<String> registrationPath() {
        return this.registrationPath;
    }

    @Override
    public Optional<String> revokePath() {
        return this.revokePath;
    }

    @Override
    public Tls tls() {
        return this.tls;
    }

    @Override
    public Optional<String> tokenPath() {
        return this.tokenPath;
    }

    @Override
    public boolean useBlockingDnsLookup() {
        return this.useBlockingDnsLookup;
    }

    /**
     * Returns the same static map on each call, keyed by property names relative to this mapping's
     * prefix.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Only an instance of exactly this class can be equal (getClass check, not instanceof). Every
     * member is compared through its accessor, and Objects.equals treats two nulls as equal, which
     * matters for fields a failed read left null.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$$CMImpl other = (OidcClientCommonConfig$$CMImpl) o;
        // Comparisons follow constructor order and return false at the first mismatch; the
        // primitive members use != instead of Objects.equals.
        if (!java.util.Objects.equals(this.authServerUrl(), other.authServerUrl())) {
            return false;
        }
        if (!java.util.Objects.equals(this.clientId(), other.clientId())) {
            return false;
        }
        if (!java.util.Objects.equals(this.clientName(), other.clientName())) {
            return false;
        }
        if (!java.util.Objects.equals(this.connectionDelay(), other.connectionDelay())) {
            return false;
        }
        if (this.connectionRetryCount() != other.connectionRetryCount()) {
            return false;
        }
        if (!java.util.Objects.equals(this.connectionTimeout(), other.connectionTimeout())) {
            return false;
        }
        if (!java.util.Objects.equals(this.credentials(), other.credentials())) {
            return false;
        }
        if (!java.util.Objects.equals(this.discoveryEnabled(), other.discoveryEnabled())) {
            return false;
        }
        if (this.followRedirects() != other.followRedirects()) {
            return false;
        }
        if (!java.util.Objects.equals(this.maxPoolSize(), other.maxPoolSize())) {
            return false;
        }
        if (!java.util.Objects.equals(this.proxy(), other.proxy())) {
            return false;
        }
        if (!java.util.Objects.equals(this.registrationPath(), other.registrationPath())) {
            return false;
        }
        if (!java.util.Objects.equals(this.revokePath(), other.revokePath())) {
            return false;
        }
        if (!java.util.Objects.equals(this.tls(), other.tls())) {
            return false;
        }
        if (!java.util.Objects.equals(this.tokenPath(), other.tokenPath())) {
            return false;
        }
        if (this.useBlockingDnsLookup() != other.useBlockingDnsLookup()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal instances hash alike;
        // primitives are boxed and null fields contribute 0.
        return java.util.Objects.hash(this.authServerUrl,
                this.clientId,
                this.clientName,
                this.connectionDelay,
                this.connectionRetryCount,
                this.connectionTimeout,
                this.credentials,
                this.discoveryEnabled,
                this.followRedirects,
                this.maxPoolSize,
                this.proxy,
                this.registrationPath,
                this.revokePath,
                this.tls,
                this.tokenPath,
                this.useBlockingDnsLookup);
    }

    // Relative property names of this mapping with their default values (null when none)
    private static final Map<String, String> PROPERTIES = new HashMap<>(75);
    static {
        // Capacity 75 at the default load factor 0.75 allows about 56 entries, which matches the
        // 56 put here. Defaults are text converted when read, for example "10s" for the connection
        // timeout and "3" for the retry count.
        PROPERTIES.put("auth-server-url", null);
        PROPERTIES.put("client-id", null);
        PROPERTIES.put("client-name", null);
        PROPERTIES.put("connection-delay", null);
        PROPERTIES.put("connection-retry-count", "3");
        PROPERTIES.put("connection-timeout", "10s");
        // Keys of nested groups carry the group name as a prefix; these credentials entries are
        // the Credentials mapping's own keys with "credentials." prepended.
        PROPERTIES.put("credentials.client-secret.method", null);
        PROPERTIES.put("credentials.client-secret.provider.key", null);
        PROPERTIES.put("credentials.client-secret.provider.keyring-name", null);
        PROPERTIES.put("credentials.client-secret.provider.name", null);
        PROPERTIES.put("credentials.client-secret.value", null);
        PROPERTIES.put("credentials.jwt.assertion", "false");
        PROPERTIES.put("credentials.jwt.audience", null);
        // The * entry matches any claim name under claims rather than a literal key segment.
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
        PROPERTIES.put("follow-redirects", "true");
        PROPERTIES.put("max-pool-size", null);
        // Only port has a default here; host, user name and password are unset unless configured.
        PROPERTIES.put("proxy.host", null);
        PROPERTIES.put("proxy.password", null);
        PROPERTIES.put("proxy.port", "80");
        PROPERTIES.put("proxy.username", null);
        PROPERTIES.put("registration-path", null);
        PROPERTIES.put("revoke-path", null);
        // The tls keys all lack defaults, so each is unset until configured.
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
        PROPERTIES.put("use-blocking-dns-lookup", "false");
    }

}
