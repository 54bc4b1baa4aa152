package io.quarkus.security.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class SecurityConfig$SecurityEventsConfig$$CMImpl implements SecurityConfig.SecurityEventsConfig {

    private boolean enabled;

    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(2);
        PROPERTIES.put("enabled", "true");
    }

    public SecurityConfig$SecurityEventsConfig$$CMImpl() {
    }

    /**
     * Reads the enabled flag under the prefix held in the context's shared name builder and keeps
     * its default in PROPERTIES, where the path enabled maps to "true". Problems go to the context
     * rather than being thrown, and the builder is restored afterward.
     */
    public SecurityConfig$SecurityEventsConfig$$CMImpl(final ConfigMappingContext mc) {
        int _length;
        final StringBuilder _nameBuilder = mc.getNameBuilder();
        _length = _nameBuilder.length();
        // No naming strategy is set here, so property names follow whatever the context already
        // has applied.
        final Function<String, String> propertyName1 = mc.propertyName();
        try {
            // With the prefix "x.events", for example, the full name becomes "x.events.enabled";
            // with an empty builder it is just "enabled".
            if (_nameBuilder.length() != 0) {
                _nameBuilder.append('.');
            }
            _nameBuilder.append(propertyName1.apply("enabled"));
            // The value is converted to Boolean and then unboxed into the primitive field.
            enabled = (Boolean) (ConfigMappingContext.ObjectCreator.value(mc, _nameBuilder.toString(), Boolean.class, null));
        } catch (RuntimeException _ignored) {
            // The problem is reported to the context, and enabled keeps its initial false.
            mc.reportProblem(_ignored);
        }
        // The builder is cut back to its saved length, so the caller's prefix is unchanged for the
        // properties that follow.
        _nameBuilder.setLength(_length);
    }

    @Override
    public boolean enabled() {
        return this.enabled;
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
        SecurityConfig$SecurityEventsConfig$$CMImpl that = (SecurityConfig$SecurityEventsConfig$$CMImpl) o;
        // Two mappings are equal only when they are the same class and their enabled flags match.
        return enabled() == that.enabled();
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled);
    }
}
