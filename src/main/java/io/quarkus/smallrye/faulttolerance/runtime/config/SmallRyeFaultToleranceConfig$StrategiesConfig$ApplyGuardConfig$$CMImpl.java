/*
 * Reads the two settings of the apply-guard group: an optional Boolean at "<prefix>.enabled" and
 * an optional String at "<prefix>.value". It uses the same append, read, report and truncate steps
 * as the other groups, so the shared name builder ends at its entry length.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.ApplyGuardConfig {
    private Optional enabled;
    private Optional value;
    /**
     * Capacity 3 is roughly 2 / 0.75, enough for the two keys below without a resize.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl() {
    }

    /**
     * A RuntimeException from either read goes to the context and leaves that field null. The
     * other field is still read, and the builder is restored after each step.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
      int len = sb.length();
        Function nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("enabled"));
            this.enabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("value"));
            // Kept as text; unlike enabled, no Boolean conversion is applied.
            this.value = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    public Optional enabled() {
        return this.enabled;
    }

    public Optional value() {
        return this.value;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl)o;
            // Equal only for the exact same class with equal Optional contents in both fields.
            // hashCode below uses the same two fields.
            return Objects.equals(this.enabled(), impl.enabled()) && Objects.equals(this.value(), impl.value());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.enabled, this.value);
    }

    static {
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
    }
}
