/*
 * Implements the SecurityConfig mapping by reading its single nested group, events, through a
 * SmallRye ConfigMappingContext with kebab-case names and bean-style getters turned off.
 * PROPERTIES records the mapping's default values keyed by path relative to this mapping;
 * events.enabled defaults to "true".
 */
package io.quarkus.security.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class SecurityConfig$$CMImpl implements SecurityConfig {

    private io.quarkus.security.runtime.SecurityConfig.SecurityEventsConfig events;

    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(2);
        PROPERTIES.put("events.enabled", "true");
    }

    /**
     * The no-argument constructor leaves events null.
     */
    public SecurityConfig$$CMImpl() {
    }

    public SecurityConfig$$CMImpl(final ConfigMappingContext mc) {
        int _length;
        final StringBuilder _nameBuilder = mc.getNameBuilder();
        // The context's shared name builder is also used by nested groups. Its current length is
        // saved so the prefix can be restored after this mapping appends to it.
        _length = _nameBuilder.length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function<String, String> propertyName1 = mc.propertyName();
        try {
            // A dot is added only when a prefix exists. For example, the prefix "a.b" becomes
            // "a.b.events", while an empty builder becomes just "events".
            if (_nameBuilder.length() != 0) {
                _nameBuilder.append('.');
            }
            _nameBuilder.append(propertyName1.apply("events"));
            events = (SecurityConfig.SecurityEventsConfig) mc.new ObjectCreator(_nameBuilder.toString()).group(SecurityConfig.SecurityEventsConfig.class).get();
        } catch (RuntimeException _ignored) {
            mc.reportProblem(_ignored);
        }
        // Truncating to the saved length removes ".events", so sibling properties build on the
        // original prefix.
        _nameBuilder.setLength(_length);
    }

    public io.quarkus.security.runtime.SecurityConfig.SecurityEventsConfig events() {
        return this.events;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SecurityConfig$$CMImpl that = (SecurityConfig$$CMImpl) o;
        return Objects.equals(events(), that.events());
    }

    @Override
    public int hashCode() {
        return Objects.hash(events);
    }
}
