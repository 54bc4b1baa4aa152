package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$Binding` config mapping.
 */
public class OidcTenantConfig$Binding$$CMImpl implements OidcTenantConfig.Binding {
    /**
     * This field is false after a failed read or the no-argument constructor, which matches the
     * "false" listed in PROPERTIES.
     */
    private boolean certificate;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("certificate", "false");
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$Binding$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$Binding$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("certificate"));

            // The Boolean read is unboxed into the primitive field.
            this.certificate = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // This restores the shared builder to the prefix it held on entry, so the context gets it
        // back unchanged.
        nameBuilder.setLength(nameLength);
        
    }
    
    public boolean certificate() {
        return this.certificate;
    }
    
    /**
     * This returns the shared static map itself, not a copy.
     */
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
        OidcTenantConfig$Binding$$CMImpl impl = (OidcTenantConfig$Binding$$CMImpl)o;
        return Objects.equals(certificate(), impl.certificate());
    }

    @Override
    public int hashCode() {
        return Objects.hash(certificate);
    }
}
