/*
 * Reads one named set of fault-tolerance strategies: fourteen optional groups, each a nested
 * settings object such as retry, timeout or bulkhead, built from the keys under its own segment.
 * The constructor repeats one pattern per group. It extends the context's shared name builder with
 * ".<segment>", asks the context for an optional group of the matching interface type, reports any
 * RuntimeException to the context, then truncates the builder back to the starting prefix.
 * Accessors return what the constructor stored, and equals and hashCode cover all fourteen fields.
 * PROPERTIES holds the relative leaf keys of the nested groups.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig {
    /**
     * Each field is an Optional of its nested group, read from "<prefix>.<segment>". A field stays
     * null if its read threw or the no-argument constructor was used.
     */
    private Optional applyGuard;
    private Optional asynchronous;
    private Optional asynchronousNonBlocking;
    private Optional beforeRetry;
    private Optional bulkhead;
    private Optional circuitBreaker;
    private Optional customBackoff;
    private Optional exponentialBackoff;
    private Optional fallback;
    private Optional fibonacciBackoff;
    private Optional rateLimit;
    private Optional retry;
    private Optional retryWhen;
    private Optional timeout;
    /**
     * 71 is roughly 53 / 0.75, so the 53 keys added below fit without a resize. Every value is
     * null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(71);

    /**
     * Leaves all fourteen fields null.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl() {
    }

    /**
     * Reads the groups in alphabetical order of their names. Each step is independent of the
     * others because it starts again from the same prefix length.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
      // Prefix length on entry, for example 5 for "p.foo". After each group the builder is cut
      // back to it, so "p.foo.retry" never leaks into the next key.
      int len = sb.length();
        // No naming strategy is applied here, so nf converts names with whatever strategy the
        // context currently has. The kebab-case keys in PROPERTIES assume kebab case is in effect.
        Function nf = mc.propertyName();
        try {
            // Skips the separator for an empty prefix so the key never starts with a dot.
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("applyGuard"));
            // The context builds an ApplyGuardConfig group at "<prefix>.apply-guard" and wraps it
            // in an Optional. The cast to raw Optional matches the field's raw type.
            this.applyGuard = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.ApplyGuardConfig.class).get();
        } catch (RuntimeException e) {
            // Swallowed after reporting, so the remaining thirteen groups are still read;
            // applyGuard stays null.
            mc.reportProblem(e);
        }
        // Outside the try, so the reset happens even if the group read threw.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("asynchronous"));
            this.asynchronous = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // "asynchronousNonBlocking" becomes "asynchronous-non-blocking". That segment is
            // distinct from "asynchronous" even though one name starts with the other.
            sb.append(nf.apply("asynchronousNonBlocking"));
            this.asynchronousNonBlocking = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousNonBlockingConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("beforeRetry"));
            this.beforeRetry = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.BeforeRetryConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("bulkhead"));
            this.bulkhead = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // "circuitBreaker" becomes "circuit-breaker". Its group has the eight keys listed in
            // PROPERTIES, from "delay" to "success-threshold".
            sb.append(nf.apply("circuitBreaker"));
            this.circuitBreaker = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("customBackoff"));
            this.customBackoff = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.CustomBackoffConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("exponentialBackoff"));
            this.exponentialBackoff = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("fallback"));
            this.fallback = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("fibonacciBackoff"));
            this.fibonacciBackoff = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.FibonacciBackoffConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // Yields "rate-limit". Its group holds seven keys below, including paired value and
            // unit keys such as "window" and "window-unit".
            sb.append(nf.apply("rateLimit"));
            this.rateLimit = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("retry"));
            this.retry = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RetryConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // "retryWhen" becomes "retry-when", a path separate from "retry", so
            // "<prefix>.retry-when.enabled" and "<prefix>.retry.enabled" do not collide.
            sb.append(nf.apply("retryWhen"));
            this.retryWhen = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RetryWhenConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("timeout"));
            this.timeout = (Optional)(mc.new ObjectCreator(sb.toString())).optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.TimeoutConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Final reset returns the shared builder to the caller at the length it had on entry.
        sb.setLength(len);
    }

    public Optional applyGuard() {
        return this.applyGuard;
    }

    public Optional asynchronous() {
        return this.asynchronous;
    }

    public Optional asynchronousNonBlocking() {
        return this.asynchronousNonBlocking;
    }

    public Optional beforeRetry() {
        return this.beforeRetry;
    }

    public Optional bulkhead() {
        return this.bulkhead;
    }

    public Optional circuitBreaker() {
        return this.circuitBreaker;
    }

    public Optional customBackoff() {
        return this.customBackoff;
    }

    public Optional exponentialBackoff() {
        return this.exponentialBackoff;
    }

    public Optional fallback() {
        return this.fallback;
    }

    public Optional fibonacciBackoff() {
        return this.fibonacciBackoff;
    }

    public Optional rateLimit() {
        return this.rateLimit;
    }

    public Optional retry() {
        return this.retry;
    }

    public Optional retryWhen() {
        return this.retryWhen;
    }

    public Optional timeout() {
        return this.timeout;
    }

    /**
     * Returns the static map itself rather than a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl)o;
            // Requires the exact same class, then compares all fourteen accessors. Optional.equals
            // compares the contained groups, so the result depends on those groups' own equals.
            return Objects.equals(this.applyGuard(), impl.applyGuard()) && Objects.equals(this.asynchronous(), impl.asynchronous()) && Objects.equals(this.asynchronousNonBlocking(), impl.asynchronousNonBlocking()) && Objects.equals(this.beforeRetry(), impl.beforeRetry()) && Objects.equals(this.bulkhead(), impl.bulkhead()) && Objects.equals(this.circuitBreaker(), impl.circuitBreaker()) && Objects.equals(this.customBackoff(), impl.customBackoff()) && Objects.equals(this.exponentialBackoff(), impl.exponentialBackoff()) && Objects.equals(this.fallback(), impl.fallback()) && Objects.equals(this.fibonacciBackoff(), impl.fibonacciBackoff()) && Objects.equals(this.rateLimit(), impl.rateLimit()) && Objects.equals(this.retry(), impl.retry()) && Objects.equals(this.retryWhen(), impl.retryWhen()) && Objects.equals(this.timeout(), impl.timeout());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(this.applyGuard, this.asynchronous, this.asynchronousNonBlocking, this.beforeRetry, this.bulkhead, this.circuitBreaker, this.customBackoff, this.exponentialBackoff, this.fallback, this.fibonacciBackoff, this.rateLimit, this.retry, this.retryWhen, this.timeout);
    }

    static {
        // Keys are relative to one strategy name. The root mapping repeats them with a "*." prefix
        // for the map-key position.
        PROPERTIES.put("apply-guard.enabled", null);
        PROPERTIES.put("apply-guard.value", null);
        PROPERTIES.put("asynchronous-non-blocking.enabled", null);
        PROPERTIES.put("asynchronous.enabled", null);
        PROPERTIES.put("before-retry.enabled", null);
        PROPERTIES.put("before-retry.value", null);
        PROPERTIES.put("bulkhead.enabled", null);
        PROPERTIES.put("bulkhead.value", null);
        PROPERTIES.put("bulkhead.waiting-task-queue", null);
        PROPERTIES.put("circuit-breaker.delay", null);
        PROPERTIES.put("circuit-breaker.delay-unit", null);
        PROPERTIES.put("circuit-breaker.enabled", null);
        PROPERTIES.put("circuit-breaker.fail-on", null);
        PROPERTIES.put("circuit-breaker.failure-ratio", null);
        PROPERTIES.put("circuit-breaker.request-volume-threshold", null);
        PROPERTIES.put("circuit-breaker.skip-on", null);
        PROPERTIES.put("circuit-breaker.success-threshold", null);
        PROPERTIES.put("custom-backoff.enabled", null);
        PROPERTIES.put("custom-backoff.value", null);
        PROPERTIES.put("exponential-backoff.enabled", null);
        PROPERTIES.put("exponential-backoff.factor", null);
        PROPERTIES.put("exponential-backoff.max-delay", null);
        PROPERTIES.put("exponential-backoff.max-delay-unit", null);
        PROPERTIES.put("fallback.apply-on", null);
        PROPERTIES.put("fallback.enabled", null);
        PROPERTIES.put("fallback.skip-on", null);
        PROPERTIES.put("fallback.value", null);
        PROPERTIES.put("fibonacci-backoff.enabled", null);
        PROPERTIES.put("fibonacci-backoff.max-delay", null);
        PROPERTIES.put("fibonacci-backoff.max-delay-unit", null);
        PROPERTIES.put("rate-limit.enabled", null);
        PROPERTIES.put("rate-limit.min-spacing", null);
        PROPERTIES.put("rate-limit.min-spacing-unit", null);
        PROPERTIES.put("rate-limit.type", null);
        PROPERTIES.put("rate-limit.value", null);
        PROPERTIES.put("rate-limit.window", null);
        PROPERTIES.put("rate-limit.window-unit", null);
        PROPERTIES.put("retry-when.enabled", null);
        PROPERTIES.put("retry-when.exception", null);
        PROPERTIES.put("retry-when.result", null);
        PROPERTIES.put("retry.abort-on", null);
        PROPERTIES.put("retry.delay", null);
        PROPERTIES.put("retry.delay-unit", null);
        PROPERTIES.put("retry.enabled", null);
        PROPERTIES.put("retry.jitter", null);
        PROPERTIES.put("retry.jitter-unit", null);
        PROPERTIES.put("retry.max-duration", null);
        PROPERTIES.put("retry.max-duration-unit", null);
        PROPERTIES.put("retry.max-retries", null);
        PROPERTIES.put("retry.retry-on", null);
        PROPERTIES.put("timeout.enabled", null);
        PROPERTIES.put("timeout.unit", null);
        PROPERTIES.put("timeout.value", null);
    }
}
