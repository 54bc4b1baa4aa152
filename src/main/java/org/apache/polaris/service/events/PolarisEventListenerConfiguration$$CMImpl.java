/*
 * Holds the one configured value, type, read through a SmallRye Config mapping. The constructor
 * adds "type" to the mapping context's current key prefix, reads a String there, and restores the
 * prefix afterwards. A read failure is reported to the context rather than thrown, leaving type
 * null. Equality and hash use type only.
 */
package org.apache.polaris.service.events;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class PolarisEventListenerConfiguration$$CMImpl implements PolarisEventListenerConfiguration {
    private String type;

    /**
     * Lists the property names this mapping knows; "type" maps to null, so no default value is
     * given.
     */
    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(2);
        PROPERTIES.put("type", null);
    }

    public PolarisEventListenerConfiguration$$CMImpl() {
    }

    public PolarisEventListenerConfiguration$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder = mc.getNameBuilder();
        // Saves the prefix length so the shared name builder can be trimmed back at the end, for
        // the caller's next key.
        int length = nameBuilder.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            // The dot is added only after a non-empty prefix. With prefix "a.b" the key becomes
            // "a.b.type"; with an empty prefix it is just "type". Kebab-case leaves "type"
            // unchanged.
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("type"));
            type = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    @Override
    public String type() {
        return type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Two mappings are equal only if they are the same class and hold equal type values, nulls
     * included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PolarisEventListenerConfiguration$$CMImpl that = (PolarisEventListenerConfiguration$$CMImpl) o;

        return Objects.equals(type(), that.type());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
