/*
 * Loads the rate limit settings from configuration: the enabled flag, the limit type, a count
 * value, a time window and a minimum spacing, where the window and the spacing each have a
 * ChronoUnit. The mapping constructor reads seven keys in a fixed order, each built by appending
 * one segment to the context's shared name builder and then truncating it back to the original
 * length. This truncation keeps the builder intact for the caller and for the next key. A lookup
 * that throws is handed to mappingContext.reportProblem, so that field stays null while the
 * remaining keys are still attempted. The accessors return the fields as stored, and equals and
 * hashCode compare all seven.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.faulttolerance.api.RateLimitType;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig {


    private Optional<Boolean> enabled;
    /**
     * Each amount and its unit are stored as separate optionals that are read independently, so
     * one of a pair can be present while the other is absent.
     */
    private OptionalLong minSpacing;
    private Optional<ChronoUnit> minSpacingUnit;
    private Optional<RateLimitType> type;
    private OptionalInt value;
    private OptionalLong window;
    private Optional<ChronoUnit> windowUnit;


    /**
     * Leaves all seven fields null, so every accessor returns null on an instance built this way.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl() {
    }

    @SuppressWarnings("unchecked")

    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Saves the prefix length that every key is cut back to. With the prefix "r" of length 1,
        // the builder goes "r" to "r.minSpacing" and back to "r", and then to "r.minSpacingUnit".
        final int lengthLimit = nameBuilder.length();
        // Turns each member name, such as "minSpacing", into the key segment. The PROPERTIES map
        // lists these segments in dashed form.
        final Function<String, String> propertyName = mappingContext.propertyName();
        try {
                // Inserts a separator only after a non-empty prefix, so with no prefix the key is
                // the bare segment.
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("enabled"));

                this.enabled = (Optional<Boolean>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        // Placed after the catch, so the reset happens whether or not the lookup succeeded.
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("minSpacing"));

                // The numeric fields use value() with OptionalLong or OptionalInt as the requested
                // type. The enum and Boolean fields use optionalValue() with their element class.
                this.minSpacing = (OptionalLong) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("minSpacingUnit"));

                this.minSpacingUnit = (Optional<ChronoUnit>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("type"));

                // The RateLimitType enum is requested directly as the element class, and any
                // conversion failure is reported below like the other lookups.
                this.type = (Optional<RateLimitType>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), RateLimitType.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("value"));

                this.value = (OptionalInt) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("window"));

                this.window = (OptionalLong) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("windowUnit"));

                this.windowUnit = (Optional<ChronoUnit>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        // Leaves the builder exactly as it was received.
        nameBuilder.setLength(lengthLimit);
    }

    @Override
    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    @Override
    public OptionalLong minSpacing() {
        return this.minSpacing;
    }

    @Override
    public Optional<ChronoUnit> minSpacingUnit() {
        return this.minSpacingUnit;
    }

    @Override
    public Optional<RateLimitType> type() {
        return this.type;
    }

    @Override
    public OptionalInt value() {
        return this.value;
    }

    @Override
    public OptionalLong window() {
        return this.window;
    }

    @Override
    public Optional<ChronoUnit> windowUnit() {
        return this.windowUnit;
    }

    /**
     * Lists the seven keys in dashed form, with null values, and the same map is returned to every
     * caller of getProperties.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(10);
    static { PROPERTIES.put("enabled", null); PROPERTIES.put("min-spacing", null); PROPERTIES.put("min-spacing-unit", null); PROPERTIES.put("type", null); PROPERTIES.put("value", null); PROPERTIES.put("window", null); PROPERTIES.put("window-unit", null); }
    public static Map<String, String> getProperties() { return PROPERTIES; }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl) o;
        // Compares all seven settings through their optional wrappers, so an absent value matches
        // only an absent value.
        return Objects.equals(this.enabled(), other.enabled()) && Objects.equals(this.minSpacing(), other.minSpacing()) && Objects.equals(this.minSpacingUnit(), other.minSpacingUnit()) && Objects.equals(this.type(), other.type()) && Objects.equals(this.value(), other.value()) && Objects.equals(this.window(), other.window()) && Objects.equals(this.windowUnit(), other.windowUnit());
    }

    @Override
    public int hashCode() {
        // Hashes the raw fields, which agrees with equals because each accessor returns its field
        // unchanged.
        return Objects.hash(this.enabled, this.minSpacing, this.minSpacingUnit, this.type, this.value, this.window, this.windowUnit);
    }
}
