/*
 * Implements RateLimiterFilterConfiguration by reading its single "type" property from
 * configuration. The value is read under whatever name prefix the mapping context's builder holds.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class RateLimiterFilterConfiguration$$CMImpl implements RateLimiterFilterConfiguration {

    private String type;
    private static final Map<String, String> PROPERTIES;

    public RateLimiterFilterConfiguration$$CMImpl() {
    }

    /**
     * Appends the property name to the shared name builder, reads the value, and then cuts the
     * builder back to its old length.
     */
    public RateLimiterFilterConfiguration$$CMImpl(ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // The saved length lets the builder return to the caller's prefix after the lookup.
        int l = (nameBuilder = mappingContext.getNameBuilder()).length();
        mappingContext.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        Function propertyName = mappingContext.propertyName();

        try {
            // Adds a dot only after a non-empty prefix. For example, a builder holding
            // "polaris.rate-limiter.filter" becomes "polaris.rate-limiter.filter.type", while an
            // empty builder becomes just "type".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("type"));
            // The null default means an absent property leaves type as null.
            this.type = (String) ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException re) {
            // A failed conversion is recorded with the context instead of thrown, so type stays
            // null and mapping of other properties can go on.
            mappingContext.reportProblem(re);
        }

        // Runs after both success and a reported failure, so later properties are not read under
        // this key.
        nameBuilder.setLength(l);
    }

    public String type() {
        return this.type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RateLimiterFilterConfiguration$$CMImpl that = (RateLimiterFilterConfiguration$$CMImpl) o;
            return Objects.equals(this.type(), that.type());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.type});
    }

    static {
        // Holds the one mapped key with no default value.
        PROPERTIES = new HashMap(2);
        PROPERTIES.put("type", null);
    }
}
