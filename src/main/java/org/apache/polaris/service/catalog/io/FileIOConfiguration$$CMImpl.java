/*
 * Holds the single mapped setting `type` of FileIOConfiguration, read through SmallRye Config
 * under the name prefix that the mapping context supplies. The context constructor appends the
 * kebab-case property name to the shared name builder, reads the value as a String, and then
 * restores the builder to its earlier length so the next mapping sees the prefix unchanged.
 */
package org.apache.polaris.service.catalog.io;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class FileIOConfiguration$$CMImpl implements FileIOConfiguration {
    private String type;
    /**
     * Static and mutable, shared by all instances; it holds the single key type, mapped to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(2);

    static {
        PROPERTIES.put("type", null);
    }

    public FileIOConfiguration$$CMImpl() {
    }

    public FileIOConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // The starting length is saved so the shared builder can be cut back to the caller's
        // prefix once this property is read.
        int len = (nameBuilder = mappingContext.getNameBuilder()).length();
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        Function<String, String> propertyName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                // A separator character (char 46) is added only when a prefix is already present,
                // so a mapping at the root gets the bare property name.
                nameBuilder.append((char) 46);
            }
            nameBuilder.append((String) propertyName.apply("type"));
            this.type = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, (Class) null);
        } catch (RuntimeException e) {
            // Failures are reported to the context instead of thrown, leaving type null, so the
            // context can gather several configuration problems in one pass.
            mappingContext.reportProblem(e);
        }
        // Runs after a reported failure as well, so sibling mappings always start from the
        // restored prefix.
        nameBuilder.setLength(len);
    }

    @Override
    public String type() {
        return this.type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileIOConfiguration$$CMImpl that = (FileIOConfiguration$$CMImpl) o;
        return Objects.equals(type(), that.type());
    }

    public int hashCode() {
        return Objects.hash(this.type);
    }
}
