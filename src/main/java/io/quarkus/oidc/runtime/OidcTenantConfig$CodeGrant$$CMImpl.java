/*
 * Reads two string-to-string maps, extra parameters and headers, from under one configuration
 * prefix. For each map, the context constructor appends the property name to the shared name
 * builder and has ObjectCreator.values collect the entries with String keys and String values. It
 * then truncates the builder back to the prefix. Both PROPERTIES keys end in ".*" and have no
 * default. Accessors, equals and hashCode all work on the two stored maps.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$CodeGrant` config mapping.
 */
public class OidcTenantConfig$CodeGrant$$CMImpl implements OidcTenantConfig.CodeGrant {
    /**
     * Raw Map types. A failed read leaves the field null rather than an empty map.
     */
    private Map extraParams;
    private Map headers;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("headers.*", null);
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$CodeGrant$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$CodeGrant$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The saved prefix length is used to undo each append.
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("extraParams"));

            // Passes String.class for both the key and value types; the remaining arguments are
            // null.
            this.extraParams = ConfigMappingContext.ObjectCreator.values(mc,  nameBuilder.toString(), String.class , null, String.class , null, null, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("headers"));

            this.headers = ConfigMappingContext.ObjectCreator.values(mc,  nameBuilder.toString(), String.class , null, String.class , null, null, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Resets the builder so the shared prefix is left as it was found when the constructor
        // returns.
        nameBuilder.setLength(nameLength);
        
    }
    
    public Map extraParams() {
        return this.extraParams;
    }

    public Map headers() {
        return this.headers;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$CodeGrant$$CMImpl impl = (OidcTenantConfig$CodeGrant$$CMImpl)o;
        // Map equality goes by entries, so two instances holding the same pairs compare equal.
        return Objects.equals(extraParams(), impl.extraParams())
            && Objects.equals(headers(), impl.headers());
    }

    @Override
    public int hashCode() {
        return Objects.hash(extraParams, headers);
    }
}
