/*
 * Reads the principal roles mapper group: an optional filter string, a list of regex mapping
 * groups and a type string, each under the current name prefix. The list elements are built as
 * RegexMapping groups, matching the keys mappings[*].regex and mappings[*].replacement recorded in
 * PROPERTIES. As in the sibling groups, every read restores the shared name builder afterwards,
 * and failures are reported to the context instead of thrown.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl implements OidcTenantConfiguration.PrincipalRolesMapper {
    private Optional filter;

    /**
     * List of RegexMapping groups; stays null if reading it failed and was reported.
     */
    private List mappings;

    private String type;

    private static final Map<String, String> PROPERTIES;

    static {
        Map<String, String> properties = new HashMap<>(6);
        properties.put("filter", null);
        properties.put("mappings[*].regex", null);
        properties.put("mappings[*].replacement", null);
        properties.put("type", "default");
        PROPERTIES = properties;
    }

    public OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl() {
    }

    public OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl(final ConfigMappingContext context) {
        StringBuilder sb = context.getNameBuilder();
        // Saved prefix length; every property below truncates back to it, so the names come out as
        // siblings, for example "r.filter" and "r.type" under prefix "r" when propertyName yields
        // those names.
        final int length = sb.length();
        Function<String, String> propertyName = context.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("filter"));
            String name = sb.toString();
            this.filter = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name, String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("mappings"));
            String name = sb.toString();
            // Builds a List whose elements are RegexMapping groups, each read by its own mapping
            // class under this name.
            this.mappings = (List) context.new ObjectCreator(name).collection(List.class).group(OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping.class).get();
        } catch (RuntimeException e) {
            // The failure is reported on the context and leaves mappings null; the type property
            // is still read afterwards.
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("type"));
            String name = sb.toString();
            this.type = (String) ConfigMappingContext.ObjectCreator.value(context, name, String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
    }

    public Optional filter() {
        return filter;
    }

    public List mappings() {
        return mappings;
    }

    public String type() {
        return type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        // Compares filter, mappings and type in that order and stops at the first difference; the
        // mappings comparison is element by element through List equals.
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl other = (OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl)o;
            if (!Objects.equals(filter(), other.filter())) {
                return false;
            } else if (!Objects.equals(mappings(), other.mappings())) {
                return false;
            } else {
                return Objects.equals(type(), other.type());
            }
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike.
        return Objects.hash(new Object[]{filter, mappings, type});
    }
}
