package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$Frontchannel` config mapping.
 */
public class OidcTenantConfig$Frontchannel$$CMImpl implements OidcTenantConfig.Frontchannel {
    /**
     * This field is null until read, not Optional.empty.
     */
    private Optional path;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("path", null);
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$Frontchannel$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$Frontchannel$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The prefix length is saved so the builder can be cut back after appending "path".
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("path"));

            // There is no default for "path" in PROPERTIES, so the result may be empty.
            this.path = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The builder is shared with the context and must be returned with only the prefix it had
        // on entry.
        nameBuilder.setLength(nameLength);
        
    }
    
    public Optional path() {
        return this.path;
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
        OidcTenantConfig$Frontchannel$$CMImpl impl = (OidcTenantConfig$Frontchannel$$CMImpl)o;
        // Equality rests only on the Optional path.
        return Objects.equals(path(), impl.path());
    }

    @Override
    public int hashCode() {
        return Objects.hash(path);
    }
}
