/*
 * Implements the OidcConfiguration mapping by reading values out of a SmallRye
 * ConfigMappingContext. The constructor appends each property's suffix to the context's shared
 * name builder, reads the value, and then cuts the builder back to the prefix. It reads the tenant
 * resolver type and a map of tenant groups. A read that fails is reported to the context rather
 * than thrown, so later reads still run. PROPERTIES lists the known property patterns with their
 * defaults, where "*" matches any tenant key.
 */
package org.apache.polaris.service.auth.external;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration;

public class OidcConfiguration$$CMImpl implements OidcConfiguration {

    /**
     * Value of "tenant-resolver.type" under the mapping prefix; it stays null if the read failed
     * and was reported.
     */
    private String tenantResolver;

    private java.util.Map tenants;

    /**
     * A capacity of 21 fits the 15 entries below without a resize, since 21 × 0.75 = 15.75 exceeds
     * 15.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(21);

    public OidcConfiguration$$CMImpl() {
    }

    public OidcConfiguration$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len is the prefix length, so each read can append its own suffix and then restore the
        // builder with setLength(len).
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();
        try {
            // The dot is only added after a non-empty prefix: prefix "polaris.oidc" gives
            // "polaris.oidc.tenant-resolver.type", and an empty prefix gives
            // "tenant-resolver.type".
            if (sb.length() != 0)
                sb.append('.');
            sb.append("tenant-resolver.type");
            this.tenantResolver = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mc,sb.toString(),String.class,null);
        } catch (RuntimeException re) {
            // Collecting the problem lets the constructor go on to read tenants, so all errors
            // surface together.
            mc.reportProblem(re);
        }
        // The builder must be back at the bare prefix before the tenants read, or the map would be
        // looked up under "tenant-resolver.type".
        sb.setLength(len);
        try {
            // Builds a String-keyed map whose values are OidcTenantConfiguration groups created
            // lazily; "<default>" is passed as the unnamed-key argument, matching the unprefixed
            // entries in PROPERTIES.
            this.tenants = mc.new ObjectCreator<java.util.Map>(sb.toString()).map(String.class,null,"<default>", null,OidcTenantConfiguration.class).lazyGroup(OidcTenantConfiguration.class).get();
        } catch (RuntimeException re) {
            mc.reportProblem(re);
        }
        // Leaves the shared builder exactly as the caller passed it.
        sb.setLength(len);
    }

    public java.lang.String tenantResolver() {
        return tenantResolver;
    }

    public java.util.Map tenants() {
        return tenants;
    }


    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OidcConfiguration$$CMImpl other = (OidcConfiguration$$CMImpl) o;
        return Objects.equals(tenantResolver(), other.tenantResolver()) && Objects.equals(tenants(), other.tenants());
    }

    @Override
    public int hashCode() {
        return Objects.hash(tenantResolver,tenants);
    }

    static {
        // Keys starting with "*" apply to every tenant key, and the unprefixed keys apply to the
        // unnamed one; null means no default, and both mapper types default to "default".
        PROPERTIES.put("*.principal-mapper.id-claim-path", null);
        PROPERTIES.put("*.principal-mapper.name-claim-path", null);
        PROPERTIES.put("*.principal-mapper.type", "default");
        PROPERTIES.put("*.principal-roles-mapper.filter", null);
        PROPERTIES.put("*.principal-roles-mapper.mappings[*].regex", null);
        PROPERTIES.put("*.principal-roles-mapper.mappings[*].replacement", null);
        PROPERTIES.put("*.principal-roles-mapper.type", "default");
        PROPERTIES.put("principal-mapper.id-claim-path", null);
        PROPERTIES.put("principal-mapper.name-claim-path", null);
        PROPERTIES.put("principal-mapper.type", "default");
        PROPERTIES.put("principal-roles-mapper.filter", null);
        PROPERTIES.put("principal-roles-mapper.mappings[*].regex", null);
        PROPERTIES.put("principal-roles-mapper.mappings[*].replacement", null);
        PROPERTIES.put("principal-roles-mapper.type", "default");
        PROPERTIES.put("tenant-resolver.type", "default");
    }
}
