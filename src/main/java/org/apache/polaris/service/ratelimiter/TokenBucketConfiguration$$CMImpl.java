/*
 * Holds three token bucket settings read from configuration: requests per second, type and window.
 * The mapping constructor reads each one under the current name prefix, using kebab-case names. It
 * hands any read failure to the mapping context instead of throwing, so all three settings are
 * attempted. Equality and hashing use the same three values.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Config mapping implementation of {@link TokenBucketConfiguration}.
 *
 * @see TokenBucketConfiguration
 */
public class TokenBucketConfiguration$$CMImpl implements TokenBucketConfiguration {

    private long requestsPerSecond;
    private String type;
    private Duration window;

    /**
     * Names of the mapped keys, each mapped to null; getProperties returns this static map.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("requests-per-second", null);
        PROPERTIES.put("type", null);
        PROPERTIES.put("window", null);
    }

    /**
     * Leaves requestsPerSecond at 0, and type and window at null.
     */
    public TokenBucketConfiguration$$CMImpl() {
    }

    /**
     * len records the prefix length, so the builder can be cut back to the prefix after each key.
     */
    public TokenBucketConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder sb;
        int len = (sb = mappingContext.getNameBuilder()).length();
        final ConfigMappingContext mc = mappingContext;

        // With kebab-case names, requestsPerSecond is looked up as requests-per-second, matching
        // the key in PROPERTIES.
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);

        Function<String, String> nf = mc.propertyName();

        try {
            // Adds a dot only when a prefix exists. With the prefix a.b the key becomes
            // a.b.requests-per-second; with an empty prefix it is just requests-per-second.
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nf.apply("requestsPerSecond"));
            // If the lookup yields null, unboxing into the long field throws NullPointerException,
            // which the catch reports like any other problem.
            this.requestsPerSecond = ObjectCreator.value(mc, sb.toString(),
                    Long.class, null);
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the remaining keys still be read, so several
            // problems can be collected in one pass.
            mc.reportProblem(e);
        }
        // Restores the builder to the prefix, so the next key and the caller see it unchanged.
        sb.setLength(len);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nf.apply("type"));
            this.type = ObjectCreator.value(mc, sb.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nf.apply("window"));
            this.window = ObjectCreator.value(mc, sb.toString(),
                    Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    @Override
    public long requestsPerSecond() {
        return this.requestsPerSecond;
    }

    @Override
    public String type() {
        return this.type;
    }

    @Override
    public Duration window() {
        return this.window;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;
        // An exact class match is required, so an instance of a subclass never equals this one.
        if (object == null || this.getClass() != object.getClass())
            return false;
        TokenBucketConfiguration$$CMImpl that = (TokenBucketConfiguration$$CMImpl) object;

        return requestsPerSecond() == that.requestsPerSecond() && Objects.equals(type(), that.type())
                && Objects.equals(window(), that.window());
    }

    public int hashCode() {
        // Hashes the same three values that equals compares, so equal mappings hash alike.
        return Objects.hash(requestsPerSecond, type, window);
    }
}
