/*
 * Holds client credential settings read from one configuration prefix: a boolean flag and two
 * optional strings. The context constructor builds each full name on the context's shared name
 * builder and reads it with ObjectCreator.value or optionalValue. It then restores the builder to
 * the saved prefix length. PROPERTIES gives "true" as the default for include-client-id and no
 * default for the other two. Accessors return the stored values, and equals and hashCode compare
 * all three.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$IntrospectionCredentials` config mapping.
 */
public class OidcTenantConfig$IntrospectionCredentials$$CMImpl implements OidcTenantConfig.IntrospectionCredentials {
    /**
     * Primitive, so it is false if its read throws, which differs from the "true" listed in
     * PROPERTIES.
     */
    private boolean includeClientId;
    private Optional name;
    private Optional secret;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("include-client-id", "true");
        PROPERTIES.put("name", null);
        PROPERTIES.put("secret", null);
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$IntrospectionCredentials$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$IntrospectionCredentials$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The builder is shared through the context, so its starting length must be restored after
        // every property.
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("includeClientId"));

            // The Boolean from value is unboxed here. A null would throw at this point and be
            // reported through the catch.
            this.includeClientId = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("name"));

            this.name = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("secret"));

            this.secret = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Leaves the builder as it came in, for whoever reads from the context next.
        nameBuilder.setLength(nameLength);
        
    }
    
    public boolean includeClientId() {
        return this.includeClientId;
    }

    public Optional name() {
        return this.name;
    }

    public Optional secret() {
        return this.secret;
    }
    
    /**
     * Returns the static map directly rather than a copy.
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
        OidcTenantConfig$IntrospectionCredentials$$CMImpl impl = (OidcTenantConfig$IntrospectionCredentials$$CMImpl)o;
        // includeClientId is boxed for Objects.equals, which then compares the Boolean values.
        return Objects.equals(includeClientId(), impl.includeClientId())
            && Objects.equals(name(), impl.name())
            && Objects.equals(secret(), impl.secret());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(includeClientId, name, secret);
    }
}
