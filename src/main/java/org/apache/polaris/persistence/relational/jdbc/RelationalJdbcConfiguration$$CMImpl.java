/*
 * Holds three optional settings: initialDelayInMs and maxDurationInMs are read as Long, and
 * maxRetries as Integer. The mapping constructor reads each one from a ConfigMappingContext under
 * a key built from the current name prefix. A setting that fails to read is reported rather than
 * thrown. PROPERTIES lists the three keys, and equality compares the three values.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Optional;

public class RelationalJdbcConfiguration$$CMImpl
    implements RelationalJdbcConfiguration
{
    private Optional initialDelayInMs;
    private Optional maxDurationInMs;
    private Optional maxRetries;

    public Optional initialDelayInMs()
    {
        return initialDelayInMs;
    }

    public Optional maxDurationInMs()
    {
        return maxDurationInMs;
    }

    public Optional maxRetries()
    {
        return maxRetries;
    }

    public static Map<String, String> getProperties()
    {
        return PROPERTIES;
    }

    /**
     * Capacity 5 holds the three entries below the default load factor, so the map is not resized
     * while it is filled.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(5);

    static
    {
        // Each key maps to null, so no default value is stored here.
        PROPERTIES.put("initial-delay-in-ms", null);
        PROPERTIES.put("max-duration-in-ms", null);
        PROPERTIES.put("max-retries", null);
    }

    /**
     * This constructor leaves all three fields null rather than set to empty Optionals, so the
     * accessors return null.
     */
    public RelationalJdbcConfiguration$$CMImpl() {
    }

    /**
     * length saves the incoming prefix. For example, if the builder holds a.b and the naming
     * function turns initialDelayInMs into initial-delay-in-ms, the key read is
     * a.b.initial-delay-in-ms. setLength(length) then puts a.b back before the next setting is
     * read.
     */
    public RelationalJdbcConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int length = nameBuilder.length();
        final java.util.function.Function propertyName = mappingContext.propertyName();
        try {
            // A dot is added only after a non-empty prefix. With no prefix the key is just the
            // converted name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("initialDelayInMs"));
            this.initialDelayInMs = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), java.lang.Long.class, null);
        } catch (RuntimeException e) {
            // The problem is reported instead of thrown, so the other settings are still read and
            // this field stays null.
            mappingContext.reportProblem(e);
        }
        // The reset sits outside the try, so the prefix is restored even when reading the setting
        // failed.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("maxDurationInMs"));
            this.maxDurationInMs = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), java.lang.Long.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("maxRetries"));
            // Unlike the two settings above, maxRetries is read as Integer.
            this.maxRetries = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), java.lang.Integer.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass or another RelationalJdbcConfiguration
        // implementation is never equal.
        if (o == null || getClass() != o.getClass()) return false;
        final RelationalJdbcConfiguration$$CMImpl that = (RelationalJdbcConfiguration$$CMImpl) o;
        return java.util.Objects.equals(this.initialDelayInMs(), that.initialDelayInMs())
            && java.util.Objects.equals(this.maxDurationInMs(), that.maxDurationInMs())
            && java.util.Objects.equals(this.maxRetries(), that.maxRetries());
    }

    public int hashCode() {
        // Hashes the same three values that equals compares, so equal objects get equal hashes.
        return java.util.Objects.hash(initialDelayInMs, maxDurationInMs, maxRetries);
    }
}
