/*
 * Reads the principal mapper group: two optional claim path strings and a type string, each looked
 * up under the current name prefix. The claim paths go through optionalValue and the type through
 * value. PROPERTIES records "default" as the default for type and no default for either claim
 * path. Each read follows the same build-read-restore sequence on the context's shared name
 * builder, and equals and hashCode compare all three fields by value.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfiguration$PrincipalMapper$$CMImpl implements OidcTenantConfiguration.PrincipalMapper {
    /**
     * Holds the result of optionalValue; stays null if reading it failed and was reported.
     */
    private Optional idClaimPath;

    private Optional nameClaimPath;

    private String type;

    private static final Map<String, String> PROPERTIES;

    static {
        Map<String, String> properties = new HashMap<>(5);
        properties.put("id-claim-path", null);
        properties.put("name-claim-path", null);
        properties.put("type", "default");
        PROPERTIES = properties;
    }

    public OidcTenantConfiguration$PrincipalMapper$$CMImpl() {
    }

    public OidcTenantConfiguration$PrincipalMapper$$CMImpl(final ConfigMappingContext context) {
        StringBuilder sb = context.getNameBuilder();
        // Each property appends to the shared builder and then truncates back to this length, so
        // the three names are siblings under one prefix: for prefix "m" and mapped names
        // "id-claim-path" and "type", the names are "m.id-claim-path" and "m.type".
        final int length = sb.length();
        Function<String, String> propertyName = context.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("idClaimPath"));
            String name = sb.toString();
            this.idClaimPath = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name, String.class, null);
        } catch (RuntimeException e) {
            // Reported, not thrown: one bad property leaves its field null while later properties
            // are still read.
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("nameClaimPath"));
            String name = sb.toString();
            this.nameClaimPath = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name, String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("type"));
            String name = sb.toString();
            // Unlike the claim paths, type is read through value rather than optionalValue, so it
            // is held as a plain String.
            this.type = (String) ConfigMappingContext.ObjectCreator.value(context, name, String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
    }

    public Optional idClaimPath() {
        return idClaimPath;
    }

    public Optional nameClaimPath() {
        return nameClaimPath;
    }

    public String type() {
        return type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        // The getClass comparison lets only instances of this exact class match; Objects.equals
        // lets fields left null by a failed read compare as equal.
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OidcTenantConfiguration$PrincipalMapper$$CMImpl other = (OidcTenantConfiguration$PrincipalMapper$$CMImpl)o;
            if (!Objects.equals(idClaimPath(), other.idClaimPath())) {
                return false;
            } else if (!Objects.equals(nameClaimPath(), other.nameClaimPath())) {
                return false;
            } else {
                return Objects.equals(type(), other.type());
            }
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{idClaimPath, nameClaimPath, type});
    }
}
