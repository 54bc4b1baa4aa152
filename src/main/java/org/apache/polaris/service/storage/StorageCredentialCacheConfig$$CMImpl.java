/*
 * Maps one setting, max-entries, from configuration into an immutable value object, with a default
 * of 10000 listed in a static property table. The constructor reads the value relative to the name
 * prefix already held in the mapping context. equals and hashCode use only that value.
 */
package org.apache.polaris.service.storage;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StorageCredentialCacheConfig$$CMImpl implements StorageCredentialCacheConfig {

    private long maxEntries;
    
    public StorageCredentialCacheConfig$$CMImpl() {}
    
    public StorageCredentialCacheConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len records the prefix length so the builder can be cut back to it after this mapping
        // appends its own key.
        int len = (sb = mc.getNameBuilder()).length();
        // Kebab case and non-bean getters are set on the context before propertyName() is called,
        // so the key is written literally as "max-entries".
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();
        try {
            // The dot is added only when a prefix exists, so with a builder holding
            // "polaris.storage-credential-cache" the key read is
            // "polaris.storage-credential-cache.max-entries", and with an empty builder it is just
            // "max-entries".
            if (sb.length() != 0) sb.append('.');
            sb.append("max-entries");
            // The Long result is unboxed into a primitive; any RuntimeException here, including
            // one from unboxing, is reported rather than thrown, leaving the field at 0.
            this.maxEntries = ObjectCreator.value(mc, sb.toString(), Long.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the shared builder to its original prefix for whoever reads the next property.
        sb.setLength(len);
    }
    
    public long maxEntries() {
        return this.maxEntries;
    }
    
    /**
     * Relative property name to default value; returned as this same map, not a copy.
     */
    private static final Map<String, String> PROPERTIES;
    
    static {
        final Map<String, String> properties = new HashMap<>(2);
        properties.put("max-entries", "10000");
        PROPERTIES = properties;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    @Override
    public boolean equals(Object o) {
       if (this == o) return true;
       // Requires the exact same class, so a different implementation of the interface is never
       // equal even with the same value.
       if (o == null || getClass() != o.getClass()) return false;
       StorageCredentialCacheConfig$$CMImpl that = (StorageCredentialCacheConfig$$CMImpl) o;
       return maxEntries() == that.maxEntries();
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(maxEntries);
    }
    
}
