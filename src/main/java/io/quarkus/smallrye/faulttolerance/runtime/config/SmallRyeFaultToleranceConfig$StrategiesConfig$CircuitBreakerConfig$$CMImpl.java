/*
 * Builds the CircuitBreakerConfig view of eight optional settings from a ConfigMappingContext: a
 * long delay and its ChronoUnit, a Boolean flag, two Class arrays, a double ratio and two int
 * thresholds. The context constructor reads them in alphabetical order of member name, and every
 * read follows the same steps on the context's shared name builder. It appends a dot if a prefix
 * exists, appends the name returned by the name function, looks up the value and truncates back to
 * the saved length. Reference types go through ObjectCreator.optionalValue, and primitives go
 * through ObjectCreator.value with an OptionalLong, OptionalDouble or OptionalInt class. Failures
 * are reported to the context one property at a time.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig {

    /**
     * Paired with delayUnit; the two are read separately, so either can be set without the other.
     */
    private java.util.OptionalLong delay;
    private java.util.Optional delayUnit;
    private java.util.Optional enabled;
    /**
     * Optional holding a Class array; skipOn has the same form.
     */
    private java.util.Optional failOn;
    private java.util.OptionalDouble failureRatio;
    private java.util.OptionalInt requestVolumeThreshold;
    private java.util.Optional skipOn;
    private java.util.OptionalInt successThreshold;

    /**
     * Lists the eight property names in dashed form, each mapped to null.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(11);
    static {
        PROPERTIES.put("delay", null);
        PROPERTIES.put("delay-unit", null);
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("fail-on", null);
        PROPERTIES.put("failure-ratio", null);
        PROPERTIES.put("request-volume-threshold", null);
        PROPERTIES.put("skip-on", null);
        PROPERTIES.put("success-threshold", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl(
            final io.smallrye.config.ConfigMappingContext context) {
        StringBuilder nameBuilder;
        Function nameFunction;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        // Every one of the eight reads returns the builder to this length, so each key is the
        // common prefix plus one segment.
        nameLength = nameBuilder.length();
        // Fetched once and reused for all eight names.
        nameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            // With prefix "cb" and name function output "delay", the key is "cb.delay".
            nameBuilder.append((String) nameFunction.apply("delay"));
            // OptionalLong is requested directly, so a missing delay yields an empty OptionalLong,
            // not null.
            delay = (OptionalLong) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                OptionalLong.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Must run before the next read; otherwise "delayUnit" would be appended after "delay" and
        // the key would be wrong.
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("delayUnit"));
            // The configured string is converted to a ChronoUnit constant inside an Optional.
            delayUnit = ((Optional) (ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                ChronoUnit.class, null)));
        } catch (RuntimeException e) {
            // An unknown unit is reported here, and delay keeps its value because it was assigned
            // earlier.
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("enabled"));
            enabled = ((Optional) (ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                Boolean.class, null)));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("failOn"));
            // Requesting Class[].class makes the context turn the configured value into an array
            // of classes.
            failOn = ((Optional) (ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                Class[].class, null)));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("failureRatio"));
            // OptionalDouble keeps the ratio as a primitive double; any range check on it is not
            // made in this class.
            failureRatio = (OptionalDouble) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                OptionalDouble.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("requestVolumeThreshold"));
            // Read as OptionalInt through value, like successThreshold further down.
            requestVolumeThreshold = (OptionalInt) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("skipOn"));
            // Read the same way as failOn, as an Optional holding a Class array.
            skipOn = ((Optional) (ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                Class[].class, null)));
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("successThreshold"));
            successThreshold = (OptionalInt) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                OptionalInt.class, null);
        } catch (RuntimeException e) {
            // The last read is reported like the others, so one bad setting never blocks the rest
            // and only its own field stays null.
            context.reportProblem(e);
        }
        // After the final reset the caller's builder is back to the prefix it held on entry.
        nameBuilder.setLength(nameLength);
    }

    public OptionalLong delay() {
        return delay;
    }

    public Optional delayUnit() {
        return delayUnit;
    }

    public Optional enabled() {
        return enabled;
    }

    public Optional failOn() {
        return failOn;
    }

    public OptionalDouble failureRatio() {
        return failureRatio;
    }

    public OptionalInt requestVolumeThreshold() {
        return requestVolumeThreshold;
    }

    public Optional skipOn() {
        return skipOn;
    }

    public OptionalInt successThreshold() {
        return successThreshold;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An instance of any other class, even one that implements the same interface, is never
        // equal to this one.
        if (o == null || ((Object) this).getClass() != o.getClass())
            return false;
        io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl that = (io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl) o;
        // Compares through the accessors in field order; && stops at the first pair that differs.
        return Objects.equals(delay(), that.delay()) && Objects.equals(delayUnit(), that.delayUnit())
                && Objects.equals(enabled(), that.enabled()) && Objects.equals(failOn(), that.failOn())
                && Objects.equals(failureRatio(), that.failureRatio())
                && Objects.equals(requestVolumeThreshold(), that.requestVolumeThreshold())
                && Objects.equals(skipOn(), that.skipOn())
                && Objects.equals(successThreshold(), that.successThreshold());
    }

    public int hashCode() {
        // Covers the same eight fields as equals, so equal instances hash alike; changing the
        // argument order changes the hash values but not equality.
        return Objects.hash(delay, delayUnit, enabled, failOn, failureRatio, requestVolumeThreshold, skipOn,
                successThreshold);
    }
}
