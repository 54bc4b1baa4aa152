/*
 * Reads the JWT credential settings from configuration once, in the constructor that takes a
 * ConfigMappingContext, and then returns them unchanged through the interface's accessors. Each
 * property is read the same way: its name is appended to the context's shared name builder,
 * ObjectCreator is asked for a plain or an optional value, and the builder is trimmed back, so
 * every property is read in turn against the same prefix. The secret-provider settings are built
 * as a nested group object rather than as one value. A static table lists each configuration key
 * with its default, and equals and hashCode cover all eighteen fields.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Jwt$$CMImpl implements OidcClientCommonConfig.Credentials.Jwt {

    /**
     * If a read fails, or the no-argument constructor is used, the primitive fields keep false and
     * 0 and the reference fields stay null.
     */
    private boolean assertion;
    /**
     * The Optional fields are raw: each holds an Optional of the type read below, which is String
     * for most of them and Path for tokenPath, and is empty when the key is absent.
     */
    private Optional audience;
    /**
     * Filled with String keys and String values, matching the claims.* wildcard entry in the
     * property table.
     */
    private Map claims;
    private Optional issuer;
    private Optional key;
    private Optional keyFile;
    private Optional keyId;
    private Optional keyPassword;
    private Optional keyStoreFile;
    private Optional keyStorePassword;
    private int lifespan;
    private Optional secret;
    /**
     * This is a nested group, not an Optional, and it is built whole from the keys under its own
     * name.
     */
    private OidcClientCommonConfig.Credentials.Provider secretProvider;
    private Optional signatureAlgorithm;
    private OidcClientCommonConfig.Credentials.Jwt.Source source;
    private Optional subject;
    private Optional tokenKeyId;
    private Optional tokenPath;

    /**
     * Leaves every field at its Java default; only the context constructor reads configuration.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl() {
    }

    /**
     * Reads the properties in a fixed sequence against one builder shared with the context. Each
     * block must cut the builder back before the next one starts, or the names would pile up: with
     * prefix p, a second read would see p.s1.s2 instead of p.s2.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Length of the caller's prefix on entry, kept so each block can cut the builder back to
        // it.
        final int namePosition = nameBuilder.length();
        // Maps the member name passed in, such as keyStoreFile, to the key segment that is
        // appended below.
        final Function propertyName = context.propertyName();

        // assertion
        try {
            // An empty builder means there is no prefix, so no leading dot is added. With prefix p
            // the name becomes p, a dot, and then the segment.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("assertion"));
            // The Boolean result is unboxed into a primitive field. If null came back, the
            // unboxing would throw NullPointerException, which the catch below reports.
            assertion = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // Failures are reported rather than thrown, so one bad property leaves its field at
            // its default while the remaining properties are still read.
            context.reportProblem(e);
        }

        // Sits after the try, so the builder is trimmed back to the prefix whether or not the read
        // succeeded.
        nameBuilder.setLength(namePosition);

        // audience
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("audience"));
            // optionalValue returns an Optional, so an absent audience is a normal case rather
            // than an error.
            audience = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // claims
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("claims"));
            // Reads every String-to-String entry found under the claims name into a map.
            claims = ConfigMappingContext.ObjectCreator.values(context, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // issuer
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("issuer"));
            issuer = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // key
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("key"));
            key = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyFile
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyFile"));
            keyFile = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyId
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyId"));
            keyId = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyPassword
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyPassword"));
            keyPassword = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyStoreFile
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyStoreFile"));
            keyStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // keyStorePassword
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("keyStorePassword"));
            keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // lifespan
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("lifespan"));
            // Follows the same unboxing rule as assertion; the property table lists 10 as the
            // default for this key.
            lifespan = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // secret
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("secret"));
            secret = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // secretProvider
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("secretProvider"));
            // Builds the nested Provider group under this name instead of reading a single value.
            // The property table lists its keys as secret-provider.key,
            // secret-provider.keyring-name and secret-provider.name.
            secretProvider = (OidcClientCommonConfig.Credentials.Provider) context.new ObjectCreator(nameBuilder.toString())
                    .group(OidcClientCommonConfig.Credentials.Provider.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // signatureAlgorithm
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("signatureAlgorithm"));
            signatureAlgorithm = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // source
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("source"));
            // Reads an enum-typed value and casts it; the property table lists client as the
            // default.
            source = (OidcClientCommonConfig.Credentials.Jwt.Source) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                    OidcClientCommonConfig.Credentials.Jwt.Source.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // subject
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("subject"));
            subject = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // tokenKeyId
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("tokenKeyId"));
            tokenKeyId = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(namePosition);

        // tokenPath
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("tokenPath"));
            // This is the only value read as a Path rather than a String.
            tokenPath = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        // The final reset returns the builder to exactly the length it had on entry, so the
        // caller's prefix is left intact.
        nameBuilder.setLength(namePosition);
    }

    /**
     * Each accessor returns the field read in the constructor, with no further lookup or
     * conversion.
     */
    @Override
    public boolean assertion() {
        return assertion;
    }

    @Override
    public Optional audience() {
        return audience;
    }

    @Override
    public Map claims() {
        return claims;
    }

    @Override
    public Optional issuer() {
        return issuer;
    }

    @Override
    public Optional key() {
        return key;
    }

    @Override
    public Optional keyFile() {
        return keyFile;
    }

    @Override
    public Optional keyId() {
        return keyId;
    }

    @Override
    public Optional keyPassword() {
        return keyPassword;
    }

    @Override
    public Optional keyStoreFile() {
        return keyStoreFile;
    }

    @Override
    public Optional keyStorePassword() {
        return keyStorePassword;
    }

    @Override
    public int lifespan() {
        return lifespan;
    }

    @Override
    public Optional secret() {
        return secret;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Provider secretProvider() {
        return secretProvider;
    }

    @Override
    public Optional signatureAlgorithm() {
        return signatureAlgorithm;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Jwt.Source source() {
        return source;
    }

    @Override
    public Optional subject() {
        return subject;
    }

    @Override
    public Optional tokenKeyId() {
        return tokenKeyId;
    }

    @Override
    public Optional tokenPath() {
        return tokenPath;
    }

    /**
     * Maps each key to its default value, or to null where it has none, with nested group keys
     * flattened with dots. A capacity of 27 rounds up to a 32-slot table whose resize threshold at
     * load factor 0.75 is 24, enough for the 20 entries without growing.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);

    static {
        PROPERTIES.put("assertion", "false");
        PROPERTIES.put("audience", null);
        PROPERTIES.put("claims.*", null);
        PROPERTIES.put("issuer", null);
        PROPERTIES.put("key", null);
        PROPERTIES.put("key-file", null);
        PROPERTIES.put("key-id", null);
        PROPERTIES.put("key-password", null);
        PROPERTIES.put("key-store-file", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("lifespan", "10");
        PROPERTIES.put("secret", null);
        PROPERTIES.put("secret-provider.key", null);
        PROPERTIES.put("secret-provider.keyring-name", null);
        PROPERTIES.put("secret-provider.name", null);
        PROPERTIES.put("signature-algorithm", null);
        PROPERTIES.put("source", "client");
        PROPERTIES.put("subject", null);
        PROPERTIES.put("token-key-id", null);
        PROPERTIES.put("token-path", null);
    }

    /**
     * Returns the same static map on every call, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same runtime class, so another implementation of the Jwt interface
     * holding identical values is not equal to this one.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final OidcClientCommonConfig$Credentials$Jwt$$CMImpl other = (OidcClientCommonConfig$Credentials$Jwt$$CMImpl) o;
        // The primitives are compared with !=, and everything else goes through Objects.equals, so
        // two fields left null by failed reads count as equal.
        if (this.assertion() != other.assertion())
            return false;
        if (!Objects.equals(this.audience(), other.audience()))
            return false;
        if (!Objects.equals(this.claims(), other.claims()))
            return false;
        if (!Objects.equals(this.issuer(), other.issuer()))
            return false;
        if (!Objects.equals(this.key(), other.key()))
            return false;
        if (!Objects.equals(this.keyFile(), other.keyFile()))
            return false;
        if (!Objects.equals(this.keyId(), other.keyId()))
            return false;
        if (!Objects.equals(this.keyPassword(), other.keyPassword()))
            return false;
        if (!Objects.equals(this.keyStoreFile(), other.keyStoreFile()))
            return false;
        if (!Objects.equals(this.keyStorePassword(), other.keyStorePassword()))
            return false;
        if (this.lifespan() != other.lifespan())
            return false;
        if (!Objects.equals(this.secret(), other.secret()))
            return false;
        // Delegates to the Provider group's own equals.
        if (!Objects.equals(this.secretProvider(), other.secretProvider()))
            return false;
        if (!Objects.equals(this.signatureAlgorithm(), other.signatureAlgorithm()))
            return false;
        if (!Objects.equals(this.source(), other.source()))
            return false;
        if (!Objects.equals(this.subject(), other.subject()))
            return false;
        if (!Objects.equals(this.tokenKeyId(), other.tokenKeyId()))
            return false;
        if (!Objects.equals(this.tokenPath(), other.tokenPath()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, so equal objects get equal hashes;
        // assertion and lifespan are boxed for Objects.hash.
        return Objects.hash(assertion, audience, claims, issuer, key, keyFile, keyId, keyPassword, keyStoreFile,
                keyStorePassword, lifespan, secret, secretProvider, signatureAlgorithm, source, subject, tokenKeyId,
                tokenPath);
    }
}
