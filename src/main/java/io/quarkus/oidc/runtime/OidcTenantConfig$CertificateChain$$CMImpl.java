/*
 * Reads five optional trust-store and certificate-chain settings for one configuration prefix. For
 * each one, the context constructor builds the full property name on the context's shared name
 * builder and asks ObjectCreator.optionalValue for it with the matching type. It then resets the
 * builder to the saved prefix length before the next setting. All five fields are Optional, and
 * PROPERTIES lists no default for any of them. Accessors hand the fields back as stored, and
 * equals and hashCode use all five.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$CertificateChain` config mapping.
 */
public class OidcTenantConfig$CertificateChain$$CMImpl implements OidcTenantConfig.CertificateChain {
    /**
     * Each of the five fields stays null, not empty, when its read throws, since the catch assigns
     * nothing.
     */
    private Optional leafCertificateName;
    private Optional trustStoreCertAlias;
    private Optional trustStoreFile;
    private Optional trustStoreFileType;
    private Optional trustStorePassword;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("leaf-certificate-name", null);
        PROPERTIES.put("trust-store-cert-alias", null);
        PROPERTIES.put("trust-store-file", null);
        PROPERTIES.put("trust-store-file-type", null);
        PROPERTIES.put("trust-store-password", null);
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$CertificateChain$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$CertificateChain$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The saved length marks where the parent prefix ends in the builder that the context
        // shares with other readers.
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            // If the prefix is "x" and nameFunction returns "y", the lookup name is "x.y". An
            // empty prefix gives "y" with no leading dot.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("leafCertificateName"));

            this.leafCertificateName = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the builder even after a reported failure, so the next property starts from the
        // bare prefix.
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("trustStoreCertAlias"));

            this.trustStoreCertAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("trustStoreFile"));

            // Only this property is converted to a Path; the other four are read as String.
            this.trustStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), Path.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("trustStoreFileType"));

            this.trustStoreFileType = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("trustStorePassword"));

            this.trustStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
    }
    
    public Optional leafCertificateName() {
        return this.leafCertificateName;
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
    
    /**
     * Returns the static map itself, in which all five keys map to null.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only instances of exactly this class can be equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$CertificateChain$$CMImpl impl = (OidcTenantConfig$CertificateChain$$CMImpl)o;
        // Compares the Optional values through the accessors, so two instances with empty
        // Optionals in the same places are equal. A field left null by a failed read only matches
        // another null.
        return Objects.equals(leafCertificateName(), impl.leafCertificateName())
            && Objects.equals(trustStoreCertAlias(), impl.trustStoreCertAlias())
            && Objects.equals(trustStoreFile(), impl.trustStoreFile())
            && Objects.equals(trustStoreFileType(), impl.trustStoreFileType())
            && Objects.equals(trustStorePassword(), impl.trustStorePassword());
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Objects.hash(leafCertificateName, trustStoreCertAlias, trustStoreFile, trustStoreFileType, trustStorePassword);
    }
}
