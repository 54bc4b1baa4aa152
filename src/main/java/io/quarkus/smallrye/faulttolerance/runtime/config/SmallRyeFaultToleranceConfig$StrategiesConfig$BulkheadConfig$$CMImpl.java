/*
 * Fills the BulkheadConfig interface from a ConfigMappingContext with three optional settings: a
 * Boolean flag and two OptionalInt numbers. The context constructor reads them one after another
 * on the context's shared name builder, appending a segment for each key and removing it
 * afterwards. The flag comes from ObjectCreator.optionalValue, and the two numbers come from
 * ObjectCreator.value asked directly for OptionalInt. Any RuntimeException is passed to the
 * context and the next property is still read. equals and hashCode cover all three values.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig {

    private java.util.Optional enabled;
    /**
     * OptionalInt rather than Optional, so an absent number is OptionalInt.empty() once the lookup
     * succeeds; it is null only if the lookup failed or the no-argument constructor was used.
     */
    private java.util.OptionalInt value;
    private java.util.OptionalInt waitingTaskQueue;

    /**
     * The keys here are in dashed form, such as "waiting-task-queue", while the constructor passes
     * member names like "waitingTaskQueue" through the name function.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(5);
    static {
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
        PROPERTIES.put("waiting-task-queue", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl(
            final io.smallrye.config.ConfigMappingContext context) {
        StringBuilder nameBuilder;
        Function nameFunction;
        int nameLength;
        nameBuilder = context.getNameBuilder();
        // Saved once and restored after each of the three reads, so every key is built on the same
        // prefix.
        nameLength = nameBuilder.length();
        nameFunction = context.propertyName();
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
            // With prefix "b" and name function output "value", this read looks up "b.value".
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append((String) nameFunction.apply("value"));
            // Uses value with OptionalInt.class instead of optionalValue, so the context returns
            // the OptionalInt itself and no Optional wrapper is added.
            value = (OptionalInt) ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(),
                OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // Removes the "value" segment so the next read builds its key on the bare prefix again.
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            // The member name is camelCase here; the segment actually appended is whatever the
            // name function returns for it.
            nameBuilder.append((String) nameFunction.apply("waitingTaskQueue"));
            waitingTaskQueue = (OptionalInt) ConfigMappingContext.ObjectCreator
                .value(context, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            // A non-numeric queue size is reported here and leaves waitingTaskQueue null, while
            // the two earlier values are kept.
            context.reportProblem(e);
        }
        // Leaves the caller's builder exactly as long as it was on entry.
        nameBuilder.setLength(nameLength);
    }

    public Optional enabled() {
        return enabled;
    }

    public OptionalInt value() {
        return value;
    }

    public OptionalInt waitingTaskQueue() {
        return waitingTaskQueue;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ((Object) this).getClass() != o.getClass())
            return false;
        io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl that = (io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl) o;
        // All three pairs must be equal; the comparison stops at the first pair that differs.
        return Objects.equals(enabled(), that.enabled()) && Objects.equals(value(), that.value())
                && Objects.equals(waitingTaskQueue(), that.waitingTaskQueue());
    }

    public int hashCode() {
        // Hashes the same three values that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(enabled, value, waitingTaskQueue);
    }
}
