/*
 * Maps a single long setting, maxEntries, from a SmallRye ConfigMappingContext. The
 * mapping-context constructor appends the property's segment to the context's shared name builder,
 * reads the value as Long, then trims the builder back. Equality and hashing depend only on
 * maxEntries.
 */
package org.apache.polaris.core.storage.cache;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Automatically generated implementation of {@code io.smallrye.config.ConfigMapping} class for {@code org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig}.
 */
public class StorageCredentialCacheConfig$$CMImpl implements StorageCredentialCacheConfig {
    private long maxEntries;
    /**
     * Keys are property names and values are their defaults; the null value means max-entries has
     * no default.
     */
    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(2);
        PROPERTIES.put("max-entries", null);
    }

    /**
     * Leaves maxEntries at its default of 0.
     */
    public StorageCredentialCacheConfig$$CMImpl() {
    }

    public StorageCredentialCacheConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder builder;
        final int lengthPlusDot;
        builder = mappingContext.getNameBuilder();
        lengthPlusDot = builder.length();
        final Function<String, String> names = mappingContext.propertyName();
        try {
            // Set/update segment for 'maxEntries'
            if (builder.length() != 0) {
                builder.append('.');
            }
            builder.append(names.apply("maxEntries"));
            // If the lookup yields null, unboxing throws NullPointerException. The catch reports
            // it like any lookup failure and leaves maxEntries at 0.
            this.maxEntries = (Long) ConfigMappingContext.ObjectCreator.value(mappingContext, builder.toString(), Long.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Restores the caller's prefix for the mappings that use this builder next. For example, a
        // prefix "p" of length 1 becomes "p.<name>" and is cut back to "p".
        builder.setLength(lengthPlusDot);
    }

    public long maxEntries() {
        return maxEntries;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        final StorageCredentialCacheConfig$$CMImpl that = (StorageCredentialCacheConfig$$CMImpl) o;
        return this.maxEntries() == that.maxEntries();
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.maxEntries);
    }
}
