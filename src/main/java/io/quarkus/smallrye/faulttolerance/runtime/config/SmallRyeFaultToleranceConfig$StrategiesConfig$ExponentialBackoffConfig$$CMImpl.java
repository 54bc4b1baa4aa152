/*
 * Loads the exponential backoff settings from configuration. The mapping constructor looks up four
 * properties under the prefix held in the context's shared name builder and stores each one as an
 * optional. The accessors then return them unchanged. Each lookup appends one segment to the
 * builder and then cuts it back, so the builder leaves the constructor as it arrived. A failed
 * lookup is reported to the context instead of thrown, and that field stays null while the others
 * still load.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig {


    private Optional<Boolean> enabled;
    private OptionalInt factor;
    private OptionalLong maxDelay;
    private Optional<ChronoUnit> maxDelayUnit;


    /**
     * Leaves every field null, so the accessors on an instance built this way return null rather
     * than an optional.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl() {
    }

    @SuppressWarnings("unchecked")

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Records the prefix length so that each property below can cut the builder back to it.
        // With the prefix "a.b" of length 3, appending ".enabled" gives "a.b.enabled", and
        // setLength(3) restores "a.b".
        final int lengthLimit = nameBuilder.length();
        final Function<String, String> propertyName = mappingContext.propertyName();
        try {
                // The dot is added only after a non-empty prefix, so at the root the key is just
                // the bare segment.
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("enabled"));

                this.enabled = (Optional<Boolean>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        // Sits outside the try block, so the prefix is restored even when the lookup threw and was
        // reported.
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("factor"));

                // OptionalInt is requested through value() with the optional type itself, while
                // the Boolean and ChronoUnit fields go through optionalValue() with their element
                // class.
                this.factor = (OptionalInt) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("maxDelay"));

                this.maxDelay = (OptionalLong) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("maxDelayUnit"));

                this.maxDelayUnit = (Optional<ChronoUnit>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
    }

    @Override
    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    @Override
    public OptionalInt factor() {
        return this.factor;
    }

    @Override
    public OptionalLong maxDelay() {
        return this.maxDelay;
    }

    @Override
    public Optional<ChronoUnit> maxDelayUnit() {
        return this.maxDelayUnit;
    }

    /**
     * Holds the keys in dashed form with null values, and the same map instance is handed to every
     * caller of getProperties.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);
    static { PROPERTIES.put("enabled", null); PROPERTIES.put("factor", null); PROPERTIES.put("max-delay", null); PROPERTIES.put("max-delay-unit", null); }
    public static Map<String, String> getProperties() { return PROPERTIES; }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl) o;
        // Optional.equals compares the wrapped values, so two instances match when each setting is
        // equal or absent on both sides.
        return Objects.equals(this.enabled(), other.enabled()) && Objects.equals(this.factor(), other.factor()) && Objects.equals(this.maxDelay(), other.maxDelay()) && Objects.equals(this.maxDelayUnit(), other.maxDelayUnit());
    }

    @Override
    public int hashCode() {
        // Hashes the fields directly, which agrees with equals because the accessors return these
        // same fields.
        return Objects.hash(this.enabled, this.factor, this.maxDelay, this.maxDelayUnit);
    }
}
