/*
 * Loads the fallback settings from configuration: the enabled flag, the handler class, and two
 * arrays of exception classes. The mapping constructor builds each key by appending a segment to
 * the context's shared name builder, reads the value, and then truncates the builder back to its
 * starting length. This keeps the builder reusable by the caller. A lookup that throws is passed
 * to mappingContext.reportProblem, which leaves that field null and lets the remaining keys still
 * be read. The accessors, equals and hashCode all work on those same four fields.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.microprofile.faulttolerance.FallbackHandler;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig {


    private Optional<Class<? extends Throwable>[]> applyOn;
    private Optional<Boolean> enabled;
    private Optional<Class<? extends Throwable>[]> skipOn;
    private Optional<Class<? extends FallbackHandler<?>>> value;


    /**
     * Leaves all four fields null.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl() {
    }

    @SuppressWarnings("unchecked")

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Marks where the prefix ends, so each key can be cut back to it. If the builder held "x",
        // it becomes "x.applyOn" and is then reset to "x".
        final int lengthLimit = nameBuilder.length();
        final Function<String, String> propertyName = mappingContext.propertyName();
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("applyOn"));

                // The array is read as raw Class[] and then passed through Optional<?>, so that
                // the unchecked cast to the Throwable-bounded element type compiles.
                this.applyOn = (Optional<Class<? extends Throwable>[]>) (Optional<?>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Class[].class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        // Runs after the catch, so a failed lookup cannot leave its segment in front of the next
        // key.
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("enabled"));

                this.enabled = (Optional<Boolean>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("skipOn"));

                this.skipOn = (Optional<Class<? extends Throwable>[]>) (Optional<?>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Class[].class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
        try {
                if (nameBuilder.length() != 0) nameBuilder.append('.');
                nameBuilder.append(propertyName.apply("value"));

                // The handler type is read as a raw Class, and the double cast narrows it to a
                // FallbackHandler subtype without any check at this point.
                this.value = (Optional<Class<? extends FallbackHandler<?>>>) (Optional<?>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Class.class, null);
        } catch (RuntimeException ex) { mappingContext.reportProblem(ex); }
        nameBuilder.setLength(lengthLimit);
    }

    @Override
    public Optional<Class<? extends Throwable>[]> applyOn() {
        return this.applyOn;
    }

    @Override
    public Optional<Boolean> enabled() {
        return this.enabled;
    }

    @Override
    public Optional<Class<? extends Throwable>[]> skipOn() {
        return this.skipOn;
    }

    @Override
    public Optional<Class<? extends FallbackHandler<?>>> value() {
        return this.value;
    }

    /**
     * Lists the keys in dashed form, with null values.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);
    static { PROPERTIES.put("apply-on", null); PROPERTIES.put("enabled", null); PROPERTIES.put("skip-on", null); PROPERTIES.put("value", null); }
    public static Map<String, String> getProperties() { return PROPERTIES; }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl) o;
        // For applyOn and skipOn, Optional.equals falls back to array equals, which compares the
        // references. Two instances that hold different arrays with the same classes are therefore
        // not equal.
        return Objects.equals(this.applyOn(), other.applyOn()) && Objects.equals(this.enabled(), other.enabled()) && Objects.equals(this.skipOn(), other.skipOn()) && Objects.equals(this.value(), other.value());
    }

    @Override
    public int hashCode() {
        // Objects.hash uses each Optional's hashCode, which for the array fields is the identity
        // hash of the array, so this stays consistent with equals.
        return Objects.hash(this.applyOn, this.enabled, this.skipOn, this.value);
    }
}
