/*
 * Maps configuration into two maps: flat string defaults read directly under the mapping's prefix,
 * and realm overrides read under the realmOverrides segment, each keyed by a string and holding a
 * lazily built RealmOverridable.RealmOverrides group. The context constructor fills the two fields
 * in order and shares the context's name builder, trimming it back to its starting length after
 * each step so that later readers see the original prefix. A RuntimeException in either step is
 * reported to the context instead of thrown, and the affected field stays null. PROPERTIES lists
 * the property name patterns this mapping covers.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class BehaviorChangesConfiguration$$CMImpl implements BehaviorChangesConfiguration {
    /**
     * String-to-String map read from properties directly under the prefix; null if reading it
     * failed.
     */
    private Map defaults;
    /**
     * Map from a string key to an override group; null if building it failed.
     */
    private Map realmOverrides;
    private static final Map<String, String> PROPERTIES;

    public BehaviorChangesConfiguration$$CMImpl() {
    }

    public int hashCode() {
        return Objects.hash(this.defaults, this.realmOverrides);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BehaviorChangesConfiguration$$CMImpl it = (BehaviorChangesConfiguration$$CMImpl) o;
            return Objects.equals(this.defaults(), it.defaults()) && Objects.equals(this.realmOverrides(), it.realmOverrides());
        } else {
            return false;
        }
    }

    public Map defaults() {
        return this.defaults;
    }

    public Map realmOverrides() {
        return this.realmOverrides;
    }

    /**
     * Remembers the builder's current length so every step can return the shared builder to
     * exactly this prefix.
     */
    public BehaviorChangesConfiguration$$CMImpl(ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        int length = nameBuilder.length();
        Function propertyName = mappingContext.propertyName();

        try {
            this.defaults = (Map) ConfigMappingContext.ObjectCreator.values(mappingContext, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // Trims the shared builder back to the prefix before the next property name is built.
        nameBuilder.setLength(length);

        try {
            // The dot separates the segment only when there is a prefix; an empty prefix yields
            // just the converted realmOverrides name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String) propertyName.apply("realmOverrides"));
            this.realmOverrides = (Map) (mappingContext.new ObjectCreator(nameBuilder.toString())).map(String.class, null, null, null, (Class<?>) null).lazyGroup(RealmOverridable.RealmOverrides.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // Leaves the shared builder as it was found, so the caller's own name building is
        // unaffected.
        nameBuilder.setLength(length);
    }

    static {
        HashMap<String, String> properties = new HashMap<>(3);
        // A single wildcard segment feeds defaults, and realm-overrides followed by two wildcards
        // covers one key and then one property inside its group.
        properties.put("*", null);
        properties.put("realm-overrides.*.*", null);
        PROPERTIES = properties;
    }
}
