/*
 * Maps a before-retry group that holds one optional String, the method name. The constructor
 * appends the converted key to the shared name builder, reads an optional String value at that
 * full name, then restores the builder. Equality and hashing use only that Optional.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.BeforeRetryConfig
{

    private Optional methodName;
    private static final Map<String,String> PROPERTIES;
    static {
    PROPERTIES = new HashMap<>(2);
    // Keys are relative to the group's prefix.
    PROPERTIES.put("method-name", null);
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl() {
        super();
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        super();
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int nameLength = nameBuilder.length();
        Function propertyNameFunction;
        propertyNameFunction = mappingContext.propertyName();
        try {
            if(nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // With prefix "a.before-retry" and kebab-case naming, the key read is
            // "a.before-retry.method-name".
            nameBuilder.append(propertyNameFunction.apply("methodName"));
            // The value is read as an optional String at the full name built above.
            methodName = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            // A failure is reported to the context instead of thrown, leaving methodName null.
            mappingContext.reportProblem(e);
        }
        // Restores the caller's prefix, whether or not the read succeeded.
        nameBuilder.setLength(nameLength);
    }

    public Optional methodName() {
        return methodName;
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
                final SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl baseline = (SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl)o;
                // Two instances are equal when both Optionals are equal, including when both are
                // empty.
                if (! Objects.equals(this.methodName(), baseline.methodName())) {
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
        return Objects.hash(methodName);
    }
}
