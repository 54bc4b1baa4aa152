/*
 * Maps three optional retry settings, an initial delay, a maximum duration and a retry count, from
 * SmallRye Config. The mapping-context constructor handles each key in turn. It appends the
 * kebab-case property name to the context's shared name builder and reads the value as an
 * Optional. It reports a RuntimeException to the context instead of throwing. It then truncates
 * the builder back to its starting length. equals and hashCode compare all three Optionals.
 */
package org.apache.polaris.quarkus.common.config.jdbc;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class QuarkusRelationalJdbcConfiguration$$CMImpl implements QuarkusRelationalJdbcConfiguration {
    private Optional initialDelayInMs;
    private Optional maxDurationInMs;
    private Optional maxRetries;
    /**
     * Known property names, each mapped to a null default; capacity 3 + 2 leaves room above the
     * three entries.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3 + 2);

    static {
        PROPERTIES.put("initial-delay-in-ms", null);
        PROPERTIES.put("max-duration-in-ms", null);
        PROPERTIES.put("max-retries", null);
    }

    /**
     * Leaves every field null, so the accessors then return null rather than an empty Optional.
     */
    public QuarkusRelationalJdbcConfiguration$$CMImpl() {
    }

    public QuarkusRelationalJdbcConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder sb = mappingContext.getNameBuilder();
        // Saved so each key below can be built on the same prefix and the builder is left as
        // found.
        int length = sb.length();
        // With kebab case, initialDelayInMs becomes initial-delay-in-ms; a builder holding
        // "polaris.persistence.relational.jdbc" then yields
        // "polaris.persistence.relational.jdbc.initial-delay-in-ms".
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        Function function = mappingContext.propertyName();
        try {
            // A separator is added only when there is a prefix, so an empty builder gives the bare
            // name.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) function.apply("initialDelayInMs"));
            initialDelayInMs = ConfigMappingContext.ObjectCreator.<Long> optionalValue(mappingContext,
                    sb.toString(),
                    Long.class, null);
        } catch (RuntimeException e) {
            // The field stays null and the problem is collected by the context, so the remaining
            // keys are still read.
            mappingContext.reportProblem(e);
        }
        // Drops the appended name so the next key starts from the original prefix.
        sb.setLength(length);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) function.apply("maxDurationInMs"));
            maxDurationInMs = ConfigMappingContext.ObjectCreator.<Long> optionalValue(mappingContext,
                    sb.toString(),
                    Long.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) function.apply("maxRetries"));
            maxRetries = ConfigMappingContext.ObjectCreator.<Integer> optionalValue(mappingContext,
                    sb.toString(),
                    Integer.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        sb.setLength(length);
    }

    public Optional<Long> initialDelayInMs() {
        return this.initialDelayInMs;
    }

    public Optional<Long> maxDurationInMs() {
        return this.maxDurationInMs;
    }

    public Optional<Integer> maxRetries() {
        return this.maxRetries;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuarkusRelationalJdbcConfiguration$$CMImpl that = (QuarkusRelationalJdbcConfiguration$$CMImpl) o;
        return Objects.equals(this.initialDelayInMs(), that.initialDelayInMs())
                && Objects.equals(this.maxDurationInMs(), that.maxDurationInMs())
                && Objects.equals(this.maxRetries(), that.maxRetries());
    }

    public int hashCode() {
        return Objects.hash(this.initialDelayInMs, this.maxDurationInMs, this.maxRetries);
    }
}
