/*
 * Builds the root fault-tolerance settings object from a ConfigMappingContext: three optional
 * booleans plus a map of named strategy groups. The constructor works on one shared name builder.
 * For each property it appends that property's segment under the current prefix, reads the value,
 * then cuts the builder back so the next key starts from the same prefix. Read failures go to the
 * context instead of being thrown, so one bad value does not stop the remaining properties from
 * being read. PROPERTIES lists the relative key names of this mapping and its nested strategy
 * groups, with "*" marking the map-key position.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$$CMImpl implements SmallRyeFaultToleranceConfig {
    /**
     * Holds an Optional of Boolean read from "<prefix>.enabled". It is null if the read failed or
     * the no-argument constructor was used.
     */
    private Optional enabled;
    private Optional metricsEnabled;
    private Optional mpCompatibility;
    /**
     * Keyed by the strategy name segment that directly follows the prefix; each value is a
     * StrategiesConfig group that the context creates lazily.
     */
    private Map strategies;
    /**
     * 75 is roughly 56 / 0.75, so the 56 keys added in the static block fit without a resize.
     * Every value is null, so only the keys carry information.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(75);

    /**
     * Leaves every field null; only the context-taking constructor reads configuration.
     */
    public SmallRyeFaultToleranceConfig$$CMImpl() {
    }

    /**
     * The builder comes from the context and is shared with the caller, so it must be back at its
     * starting length when this constructor returns.
     */
    public SmallRyeFaultToleranceConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
      // Starting length of the prefix; every key below is built by appending to it and then
      // truncating back to this value.
      int len = sb.length();
        // Set before propertyName() is fetched, so nf turns camel-case names into kebab case.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        // With kebab case in effect, nf turns "mpCompatibility" into "mp-compatibility", which
        // matches the PROPERTIES entry.
        Function nf = mc.propertyName();
        try {
            // The dot is skipped for an empty prefix, so a root mapping yields "enabled" rather
            // than ".enabled".
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("enabled"));
            this.enabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the constructor carry on. The field stays null
            // and the context decides how to surface the collected problems.
            mc.reportProblem(e);
        }
        // Runs outside the try, so the builder is reset even when the read threw after the segment
        // was appended.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // Appended literally rather than through nf, already in its final dotted form.
            sb.append("metrics.enabled");
            this.metricsEnabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("mpCompatibility"));
            this.mpCompatibility = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            // No segment is appended, so the map's keys sit directly under the prefix, matching
            // the "*.retry.enabled" style entries in PROPERTIES.
            this.strategies = (Map)mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Final reset hands the shared builder back to the caller at its entry length.
        sb.setLength(len);
    }

    public Optional enabled() {
        return this.enabled;
    }

    public Optional metricsEnabled() {
        return this.metricsEnabled;
    }

    public Optional mpCompatibility() {
        return this.mpCompatibility;
    }

    public Map strategies() {
        return this.strategies;
    }

    /**
     * Returns the static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SmallRyeFaultToleranceConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$$CMImpl)o;
            // Requires the exact same class, then compares through the accessors. Optional and Map
            // equality compare contents, so two instances read from equal configuration are equal.
            return Objects.equals(this.enabled(), impl.enabled()) && Objects.equals(this.metricsEnabled(), impl.metricsEnabled()) && Objects.equals(this.mpCompatibility(), impl.mpCompatibility()) && Objects.equals(this.strategies(), impl.strategies());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(this.enabled, this.metricsEnabled, this.mpCompatibility, this.strategies);
    }

    static {
        // Keys are relative to the prefix. The "*" entries repeat the StrategiesConfig keys, with
        // "*" in place of the map key.
        PROPERTIES.put("*.apply-guard.enabled", null);
        PROPERTIES.put("*.apply-guard.value", null);
        PROPERTIES.put("*.asynchronous-non-blocking.enabled", null);
        PROPERTIES.put("*.asynchronous.enabled", null);
        PROPERTIES.put("*.before-retry.enabled", null);
        PROPERTIES.put("*.before-retry.value", null);
        PROPERTIES.put("*.bulkhead.enabled", null);
        PROPERTIES.put("*.bulkhead.value", null);
        PROPERTIES.put("*.bulkhead.waiting-task-queue", null);
        PROPERTIES.put("*.circuit-breaker.delay", null);
        PROPERTIES.put("*.circuit-breaker.delay-unit", null);
        PROPERTIES.put("*.circuit-breaker.enabled", null);
        PROPERTIES.put("*.circuit-breaker.fail-on", null);
        PROPERTIES.put("*.circuit-breaker.failure-ratio", null);
        PROPERTIES.put("*.circuit-breaker.request-volume-threshold", null);
        PROPERTIES.put("*.circuit-breaker.skip-on", null);
        PROPERTIES.put("*.circuit-breaker.success-threshold", null);
        PROPERTIES.put("*.custom-backoff.enabled", null);
        PROPERTIES.put("*.custom-backoff.value", null);
        PROPERTIES.put("*.exponential-backoff.enabled", null);
        PROPERTIES.put("*.exponential-backoff.factor", null);
        PROPERTIES.put("*.exponential-backoff.max-delay", null);
        PROPERTIES.put("*.exponential-backoff.max-delay-unit", null);
        PROPERTIES.put("*.fallback.apply-on", null);
        PROPERTIES.put("*.fallback.enabled", null);
        PROPERTIES.put("*.fallback.skip-on", null);
        PROPERTIES.put("*.fallback.value", null);
        PROPERTIES.put("*.fibonacci-backoff.enabled", null);
        PROPERTIES.put("*.fibonacci-backoff.max-delay", null);
        PROPERTIES.put("*.fibonacci-backoff.max-delay-unit", null);
        PROPERTIES.put("*.rate-limit.enabled", null);
        PROPERTIES.put("*.rate-limit.min-spacing", null);
        PROPERTIES.put("*.rate-limit.min-spacing-unit", null);
        PROPERTIES.put("*.rate-limit.type", null);
        PROPERTIES.put("*.rate-limit.value", null);
        PROPERTIES.put("*.rate-limit.window", null);
        PROPERTIES.put("*.rate-limit.window-unit", null);
        PROPERTIES.put("*.retry-when.enabled", null);
        PROPERTIES.put("*.retry-when.exception", null);
        PROPERTIES.put("*.retry-when.result", null);
        PROPERTIES.put("*.retry.abort-on", null);
        PROPERTIES.put("*.retry.delay", null);
        PROPERTIES.put("*.retry.delay-unit", null);
        PROPERTIES.put("*.retry.enabled", null);
        PROPERTIES.put("*.retry.jitter", null);
        PROPERTIES.put("*.retry.jitter-unit", null);
        PROPERTIES.put("*.retry.max-duration", null);
        PROPERTIES.put("*.retry.max-duration-unit", null);
        PROPERTIES.put("*.retry.max-retries", null);
        PROPERTIES.put("*.retry.retry-on", null);
        PROPERTIES.put("*.timeout.enabled", null);
        PROPERTIES.put("*.timeout.unit", null);
        PROPERTIES.put("*.timeout.value", null);
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("metrics.enabled", null);
        PROPERTIES.put("mp-compatibility", null);
    }
}
