/*
 * Holds token cache settings read through a SmallRye config mapping: an optional clean-up timer
 * interval, a maximum size and a time to live. The mapping constructor builds each property's full
 * name on the context's shared name builder, then reads and converts the value. A failure is
 * reported to the context instead of being thrown, so all three properties are attempted.
 * getProperties() exposes the hyphenated property names with their default strings.
 */
package io.quarkus.oidc.runtime;

import java.util.Objects;

public class OidcConfig$TokenCache$$CMImpl implements io.quarkus.oidc.runtime.OidcConfig.TokenCache {

    private java.util.Optional cleanUpTimerInterval;

    private int maxSize;

    private java.time.Duration timeToLive;

    /**
     * Maps property names to their default strings; clean-up-timer-interval has a null entry.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(5);

    static {
        PROPERTIES.put("clean-up-timer-interval",
                null);
        PROPERTIES.put("max-size",
                "0");
        PROPERTIES.put("time-to-live",
                "3M");
    }

    /**
     * Leaves cleanUpTimerInterval and timeToLive null and maxSize 0.
     */
    public OidcConfig$TokenCache$$CMImpl() {
    }

    public OidcConfig$TokenCache$$CMImpl(final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Length of the parent prefix; each property appends to it, and the builder is cut back to
        // this length afterwards.
        int len = nameBuilder.length();

        java.util.function.Function propertyName = mappingContext.propertyName();
        try {
            // The dot is added only when a prefix exists, so an empty prefix yields just the
            // property name. With prefix a.b and a mapped name x, the key is a.b.x.
            if (nameBuilder.length() > 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cleanUpTimerInterval"));
            this.cleanUpTimerInterval = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator
                    .optionalValue(mappingContext, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Sits outside the try, so the prefix is restored even after a failed read and the next
        // key does not inherit a stale suffix.
        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() > 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("maxSize"));
            // If the read or conversion fails, the problem is reported and maxSize keeps 0.
            this.maxSize = (int) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext,
                    nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() > 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("timeToLive"));
            this.timeToLive = (java.time.Duration) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext,
                    nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(len);
    }

    @Override
    public java.util.Optional
            cleanUpTimerInterval() {
        return this.cleanUpTimerInterval;
    }

    @Override
    public int maxSize() {
        return this.maxSize;
    }

    @Override
    public java.time.Duration timeToLive() {
        return this.timeToLive;
    }

    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Matches only the exact same class and compares the three values through their accessors.
     * hashCode uses the same three fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        io.quarkus.oidc.runtime.OidcConfig$TokenCache$$CMImpl that = (io.quarkus.oidc.runtime.OidcConfig$TokenCache$$CMImpl) o;
        return Objects.equals(this.cleanUpTimerInterval(), that.cleanUpTimerInterval())
                && this.maxSize() == that.maxSize() && Objects.equals(this.timeToLive(), that.timeToLive());
    }

    @Override
    public int hashCode() {
        return Objects.hash(cleanUpTimerInterval, maxSize, timeToLive);
    }
}
