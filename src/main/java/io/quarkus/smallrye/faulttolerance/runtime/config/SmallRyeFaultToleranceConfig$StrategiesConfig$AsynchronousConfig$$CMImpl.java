/*
 * Reads one optional Boolean setting from a ConfigMappingContext and serves it through the
 * AsynchronousConfig interface. The context constructor appends the property name to the context's
 * shared name builder and asks ObjectCreator for the value. A RuntimeException is handed to the
 * context rather than thrown, and the builder is then cut back to its original length. equals and
 * hashCode treat two instances as equal when their single value matches.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig {

    /**
     * Stays null after the no-argument constructor, or when the lookup in the context constructor
     * fails.
     */
    private java.util.Optional enabled;

    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(2);
    static {
        PROPERTIES.put("enabled", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl(
            final io.smallrye.config.ConfigMappingContext context) {
        StringBuilder nameBuilder;
        Function nameFunction;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        // The builder belongs to the context and is shared with the caller, so its current length
        // is saved here for the reset at the end.
        nameLength = nameBuilder.length();
        nameFunction = context.propertyName();
        try {
            // The dot goes only after an existing prefix: with "a.b" in the builder and the name
            // function returning "enabled", the key becomes "a.b.enabled"; an empty builder gives
            // "enabled".
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("enabled"));
            enabled = ((Optional) (ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                Boolean.class, null)));
        } catch (RuntimeException e) {
            // The problem is recorded on the context and construction goes on, leaving enabled
            // null.
            context.reportProblem(e);
        }
        // Runs whether or not the lookup failed, so the caller gets its builder back with the
        // prefix it passed in.
        nameBuilder.setLength(nameLength);
    }

    public Optional enabled() {
        return enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ((Object) this).getClass() != o.getClass())
            return false;
        io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl that = (io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl) o;
        return Objects.equals(enabled(), that.enabled());
    }

    public int hashCode() {
        return Objects.hash(enabled);
    }
}
