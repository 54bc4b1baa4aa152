/*
 * Binds the TLS settings of an OIDC configuration from a ConfigMappingContext: key store and trust
 * store files, their types, passwords, providers and aliases, a named TLS configuration and a
 * verification mode. The constructor that takes a context reads all thirteen properties in a fixed
 * sequence, each as an Optional. It stores them in private fields, which the OidcCommonConfig.Tls
 * accessors return unchanged. The static PROPERTIES map names the same thirteen properties in
 * dashed form, none with a default. equals and hashCode cover every field, so two instances match
 * only when all thirteen values match.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcCommonConfig$Tls$$CMImpl implements OidcCommonConfig.Tls {

    /**
     * Leaves every field null, since with no context there is nothing to read.
     */
    public OidcCommonConfig$Tls$$CMImpl() {
    }

    /**
     * A failure on one property is handed to mc.reportProblem and does not stop the rest, so a
     * single pass collects every problem. The failed field keeps its default of null.
     */
    public OidcCommonConfig$Tls$$CMImpl(final ConfigMappingContext mc) {
        // Trivial properties
        StringBuilder sb;
        // The builder comes from mc and may already hold a prefix, for example a.b. len marks
        // where that prefix ends so each property name can be appended and then cut off again.
        int len = (sb = mc.getNameBuilder()).length();
        // nf turns the name passed to it into the property name the context uses. PROPERTIES lists
        // the same names in dashed form, such as key-store-file.
        Function<String, String> nf = mc.propertyName();
        try {
            // The separator is added only when a prefix exists. With prefix a.b the key becomes
            // a.b. followed by nf's result, and with an empty builder it is nf's result alone.
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStoreFile"));
            // Requested as Path, so the raw value is converted to a file path here, and any
            // RuntimeException from that conversion is caught below.
            keyStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Cutting back to len before the next property is needed, because without it the next name
        // would be appended onto this one instead of onto the prefix.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStoreFileType"));
            keyStoreFileType = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStoreKeyAlias"));
            keyStoreKeyAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStoreKeyPassword"));
            keyStoreKeyPassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStorePassword"));
            keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("keyStoreProvider"));
            keyStoreProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("tlsConfigurationName"));
            tlsConfigurationName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("trustStoreCertAlias"));
            trustStoreCertAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("trustStoreFile"));
            // Like keyStoreFile, this is converted to a Path, while the other store settings stay
            // strings.
            trustStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("trustStoreFileType"));
            trustStoreFileType = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("trustStorePassword"));
            trustStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("trustStoreProvider"));
            trustStoreProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("verification"));
            // The raw value is converted to OidcCommonConfig.Tls.Verification rather than kept as
            // text, so a value whose conversion throws is reported through mc.reportProblem.
            verification = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), OidcCommonConfig.Tls.Verification.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Ending with the builder at len returns it to mc holding only the prefix it had on entry.
        sb.setLength(len);
    }

    // --- Fields and Accessors --- //

    private Optional keyStoreFile;
    private Optional keyStoreFileType;
    private Optional keyStoreKeyAlias;
    private Optional keyStoreKeyPassword;
    private Optional keyStorePassword;
    private Optional keyStoreProvider;
    private Optional tlsConfigurationName;
    private Optional trustStoreCertAlias;
    private Optional trustStoreFile;
    private Optional trustStoreFileType;
    private Optional trustStorePassword;
    private Optional trustStoreProvider;
    private Optional verification;

    public Optional keyStoreFile() {
        return this.keyStoreFile;
    }

    public Optional keyStoreFileType() {
        return this.keyStoreFileType;
    }

    public Optional keyStoreKeyAlias() {
        return this.keyStoreKeyAlias;
    }

    public Optional keyStoreKeyPassword() {
        return this.keyStoreKeyPassword;
    }

    public Optional keyStorePassword() {
        return this.keyStorePassword;
    }

    public Optional keyStoreProvider() {
        return this.keyStoreProvider;
    }

    public Optional tlsConfigurationName() {
        return this.tlsConfigurationName;
    }

    public Optional trustStoreCertAlias() {
        return this.trustStoreCertAlias;
    }

    public Optional trustStoreFile() {
        return this.trustStoreFile;
    }

    public Optional trustStoreFileType() {
        return this.trustStoreFileType;
    }

    public Optional trustStorePassword() {
        return this.trustStorePassword;
    }

    public Optional trustStoreProvider() {
        return this.trustStoreProvider;
    }

    public Optional verification() {
        return this.verification;
    }

    // --- Properties, equals/hashCode --- //

    public static Map<String, String> getProperties(){
        return OidcCommonConfig$Tls$$CMImpl.PROPERTIES;
    }

    /**
     * Capacity 18 fits thirteen entries without resizing under HashMap's default 0.75 load factor,
     * since 13 / 0.75 is about 17.3.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(18);
    static {
        // A null value marks a property with no default, and that holds for all thirteen entries
        // here.
        PROPERTIES.put("key-store-file", null);
        PROPERTIES.put("key-store-file-type", null);
        PROPERTIES.put("key-store-key-alias", null);
        PROPERTIES.put("key-store-key-password", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("key-store-provider", null);
        PROPERTIES.put("tls-configuration-name", null);
        PROPERTIES.put("trust-store-cert-alias", null);
        PROPERTIES.put("trust-store-file", null);
        PROPERTIES.put("trust-store-file-type", null);
        PROPERTIES.put("trust-store-password", null);
        PROPERTIES.put("trust-store-provider", null);
        PROPERTIES.put("verification", null);
    }

    /**
     * An exact class match is required, so a different implementation of OidcCommonConfig.Tls
     * never equals this one even with the same values. Fields are compared with Objects.equals,
     * which also makes two all-null instances from the no-argument constructor equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcCommonConfig$Tls$$CMImpl other = (OidcCommonConfig$Tls$$CMImpl) o;
        return Objects.equals(this.keyStoreFile(), other.keyStoreFile()) &&
               Objects.equals(this.keyStoreFileType(), other.keyStoreFileType()) &&
               Objects.equals(this.keyStoreKeyAlias(), other.keyStoreKeyAlias()) &&
               Objects.equals(this.keyStoreKeyPassword(), other.keyStoreKeyPassword()) &&
               Objects.equals(this.keyStorePassword(), other.keyStorePassword()) &&
               Objects.equals(this.keyStoreProvider(), other.keyStoreProvider()) &&
               Objects.equals(this.tlsConfigurationName(), other.tlsConfigurationName()) &&
               Objects.equals(this.trustStoreCertAlias(), other.trustStoreCertAlias()) &&
               Objects.equals(this.trustStoreFile(), other.trustStoreFile()) &&
               Objects.equals(this.trustStoreFileType(), other.trustStoreFileType()) &&
               Objects.equals(this.trustStorePassword(), other.trustStorePassword()) &&
               Objects.equals(this.trustStoreProvider(), other.trustStoreProvider()) &&
               Objects.equals(this.verification(), other.verification());
    }

    /**
     * Hashes the fields directly while equals goes through the accessors, which return those same
     * fields, so equal instances always produce equal hashes.
     */
    public int hashCode() {
        return Objects.hash(this.keyStoreFile, this.keyStoreFileType, this.keyStoreKeyAlias, this.keyStoreKeyPassword, this.keyStorePassword, this.keyStoreProvider, this.tlsConfigurationName, this.trustStoreCertAlias, this.trustStoreFile, this.trustStoreFileType, this.trustStorePassword, this.trustStoreProvider, this.verification);
    }

}
