/*
 * Maps two persistence settings from a SmallRye ConfigMappingContext: an optional configuration
 * file Path and a persistence-unit name. The mapping-context constructor first fixes the naming
 * rules, then resolves each property in turn against the same name builder, resetting it in
 * between. Equality and hashing compare both fields.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Automatically generated implementation of {@code io.smallrye.config.ConfigMapping} class for {@code org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration}.
 */
public class EclipseLinkConfiguration$$CMImpl implements EclipseLinkConfiguration {
    private Optional<Path> configurationFile;
    private String persistenceUnit;
    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(3);
        PROPERTIES.put("configuration-file", null);
        // persistence-unit lists "polaris" as its default; configuration-file has none.
        PROPERTIES.put("persistence-unit", "polaris");
    }

    public EclipseLinkConfiguration$$CMImpl() {
    }

    public EclipseLinkConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder builder;
        final int lengthPlusDot;
        builder = mappingContext.getNameBuilder();
        lengthPlusDot = builder.length();
        // Both naming rules are set before propertyName() is taken, so names turns
        // "configurationFile" into "configuration-file" and "persistenceUnit" into
        // "persistence-unit", matching the PROPERTIES keys.
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        final Function<String, String> names = mappingContext.propertyName();
        try {
            // Set/update segment for 'configurationFile'
            if (builder.length() != 0) {
                builder.append('.');
            }
            builder.append(names.apply("configurationFile"));
            // optionalValue returns an Optional, so an absent setting gives an empty Optional
            // rather than a failure.
            this.configurationFile = (Optional<Path>) ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, builder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            // Each property has its own try, so a failure is reported through the context and the
            // other property is still read.
            mappingContext.reportProblem(e);
        }
        // Without this reset, the second name would be appended after the first. With prefix
        // "polaris.persistence.eclipselink", the builder goes to
        // "...eclipselink.configuration-file", back to the prefix, then to
        // "...eclipselink.persistence-unit".
        builder.setLength(lengthPlusDot);
        try {
            // Set/update segment for 'persistenceUnit'
            if (builder.length() != 0) {
                builder.append('.');
            }
            builder.append(names.apply("persistenceUnit"));
            this.persistenceUnit = (String) ConfigMappingContext.ObjectCreator.value(mappingContext, builder.toString(), String.class, null);
        } catch (RuntimeException e) {
            // On failure persistenceUnit stays null. equals and hashCode tolerate this through
            // Objects.equals and Objects.hash.
            mappingContext.reportProblem(e);
        }
        builder.setLength(lengthPlusDot);
    }

    public Optional<Path> configurationFile() {
        return configurationFile;
    }

    public String persistenceUnit() {
        return persistenceUnit;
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
        final EclipseLinkConfiguration$$CMImpl that = (EclipseLinkConfiguration$$CMImpl) o;
        return Objects.equals(this.configurationFile(), that.configurationFile()) && Objects.equals(this.persistenceUnit(), that.persistenceUnit());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.configurationFile, this.persistenceUnit);
    }
}
