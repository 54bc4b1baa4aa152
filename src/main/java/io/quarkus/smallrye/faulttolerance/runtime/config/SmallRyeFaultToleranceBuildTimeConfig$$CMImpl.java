/*
 * Maps the build-time fault tolerance configuration: a map from a String key to a StrategiesConfig
 * group, read through a ConfigMappingContext. PROPERTIES lists the two leaf property patterns,
 * where * stands for the map key. Equality and hashing depend on the strategies map alone.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SmallRyeFaultToleranceBuildTimeConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig
{

    private Map strategies;
    private static final Map<String,String> PROPERTIES;
    static {
    // Each pattern maps to null, so no default value is recorded for it.
    PROPERTIES = new HashMap<>(3);
    PROPERTIES.put("*.before-retry.method-name", null);
    PROPERTIES.put("*.fallback.fallback-method", null);
    }

    public SmallRyeFaultToleranceBuildTimeConfig$$CMImpl() {
        super();
    }

    public SmallRyeFaultToleranceBuildTimeConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        super();
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int nameLength = nameBuilder.length();
        // Kebab-case naming is set before any name is built, so nested member names such as
        // fallbackMethod appear as fallback-method, matching the PROPERTIES keys.
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        mappingContext.propertyName();
        try {
            
            final ConfigMappingContext.ObjectCreator creator = mappingContext.new ObjectCreator(nameBuilder.toString());
            
            // The map is keyed by String, and its StrategiesConfig values are created lazily per
            // key.
            strategies = (Map) creator.map(String.class, null, null, null, (Class<?>) null).lazyGroup(StrategiesConfig.class).get();
        } catch (RuntimeException e) {
            // A failure is reported to the context instead of thrown, so mapping goes on and
            // strategies stays null.
            mappingContext.reportProblem(e);
        }
        // Cuts the shared name builder back to its length on entry, so the caller's prefix is left
        // as it was.
        nameBuilder.setLength(nameLength);
    }

    public Map strategies() {
        return strategies;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            if (this.getClass() == o.getClass()) {
                final SmallRyeFaultToleranceBuildTimeConfig$$CMImpl baseline = (SmallRyeFaultToleranceBuildTimeConfig$$CMImpl)o;
                if (! Objects.equals(this.strategies(), baseline.strategies())) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(strategies);
    }
}
