/*
 * Holds the two nested groups of a tenant's OIDC settings, the principal mapper and the principal
 * roles mapper, read from configuration by the context-taking constructor. Each group is built by
 * its own mapping class through ConfigMappingContext, under a name formed from the current prefix
 * plus the group's property name. PROPERTIES lists every leaf key beneath this level with its
 * default, and equals and hashCode compare the two groups by value.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class OidcTenantConfiguration$$CMImpl implements OidcTenantConfiguration {
    private OidcTenantConfiguration.PrincipalMapper principalMapper;

    private OidcTenantConfiguration.PrincipalRolesMapper principalRolesMapper;

    /**
     * Maps each relative key to its default value; null marks a key with no default, while both
     * type keys default to "default".
     */
    private static final Map<String, String> PROPERTIES;

    static {
        Map<String, String> properties = new HashMap<>(10);
        properties.put("principal-mapper.id-claim-path", null);
        properties.put("principal-mapper.name-claim-path", null);
        properties.put("principal-mapper.type", "default");
        properties.put("principal-roles-mapper.filter", null);
        properties.put("principal-roles-mapper.mappings[*].regex", null);
        properties.put("principal-roles-mapper.mappings[*].replacement", null);
        properties.put("principal-roles-mapper.type", "default");
        PROPERTIES = properties;
    }

    /**
     * Leaves both groups null; only the context constructor fills them.
     */
    public OidcTenantConfiguration$$CMImpl() {
    }

    public OidcTenantConfiguration$$CMImpl(final ConfigMappingContext context) {
        StringBuilder sb = context.getNameBuilder();
        // Length of the caller's prefix, restored after each group so the second name is built
        // from the same prefix instead of being appended to the first.
        final int length = sb.length();
        Function<String, String> propertyName = context.propertyName();
        try {
            // No dot at the root: if propertyName yields "principal-mapper", prefix "t" gives
            // "t.principal-mapper" and an empty prefix gives just "principal-mapper".
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("principalMapper"));
            String name = sb.toString();
            this.principalMapper = (OidcTenantConfiguration.PrincipalMapper) context.new ObjectCreator(name).group(OidcTenantConfiguration.PrincipalMapper.class).get();
        } catch (RuntimeException e) {
            // The failure is recorded on the context instead of thrown, leaving this group null
            // while the next group is still read.
            context.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(propertyName.apply("principalRolesMapper"));
            String name = sb.toString();
            this.principalRolesMapper = (OidcTenantConfiguration.PrincipalRolesMapper) context.new ObjectCreator(name).group(OidcTenantConfiguration.PrincipalRolesMapper.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(length);
    }

    public OidcTenantConfiguration.PrincipalMapper principalMapper() {
        return principalMapper;
    }

    public OidcTenantConfiguration.PrincipalRolesMapper principalRolesMapper() {
        return principalRolesMapper;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OidcTenantConfiguration$$CMImpl other = (OidcTenantConfiguration$$CMImpl)o;
            return Objects.equals(principalMapper(), other.principalMapper()) && Objects.equals(principalRolesMapper(), other.principalRolesMapper());
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{principalMapper, principalRolesMapper});
    }
}
