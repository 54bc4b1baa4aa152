/*
 * Maps one strategies entry into two optional groups, before-retry and fallback, both read from
 * the shared name builder of the ConfigMappingContext. The constructor handles the groups in turn:
 * it appends a dot and the converted member name, creates the group under that name, then cuts the
 * builder back to its entry length so the second group starts from the same prefix. A failure in
 * either step is reported to the context and leaves that field null, while the other step still
 * runs. Equality and hashing use both Optionals.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig
{

    private Optional beforeRetry;
    private Optional fallback;
    private static final Map<String,String> PROPERTIES;
    static {
    PROPERTIES = new HashMap<>(3);
    // These keys are relative to the strategy's own prefix, unlike the * patterns in the top-level
    // mapping.
    PROPERTIES.put("before-retry.method-name", null);
    PROPERTIES.put("fallback.fallback-method", null);
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl() {
        super();
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        super();
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int nameLength = nameBuilder.length();
        Function propertyNameFunction;
        // The returned function turns Java member names into config names, for example beforeRetry
        // into before-retry under kebab-case.
        propertyNameFunction = mappingContext.propertyName();
        try {
            // A dot is added only when a prefix exists. With prefix "a" the name becomes
            // "a.before-retry"; with an empty prefix it is just "before-retry".
            if(nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("beforeRetry"));
            
            final ConfigMappingContext.ObjectCreator creator = mappingContext.new ObjectCreator(nameBuilder.toString());
            
            // The BeforeRetryConfig group is read from properties under the name just built and
            // returned wrapped in an Optional.
            beforeRetry = (Optional) creator.optionalGroup(SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.BeforeRetryConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Without this reset the next name would become "a.before-retry.fallback" instead of
        // "a.fallback".
        nameBuilder.setLength(nameLength);
        try {
            if(nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("fallback"));
            
            final ConfigMappingContext.ObjectCreator creator = mappingContext.new ObjectCreator(nameBuilder.toString());
            
            // The FallbackConfig group is read the same way, under the fallback name.
            fallback = (Optional) creator.optionalGroup(SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.FallbackConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Leaves the builder as the caller passed it in.
        nameBuilder.setLength(nameLength);
    }

    public Optional beforeRetry() {
        return beforeRetry;
    }

    public Optional fallback() {
        return fallback;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            if (this.getClass() == o.getClass()) {
                final SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl baseline = (SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl)o;
                // Comparing the Optionals themselves treats two empty groups as equal, and two
                // present groups are equal when their contents are.
                if (! Objects.equals(this.beforeRetry(), baseline.beforeRetry())) {
                    return false;
                }
                if (! Objects.equals(this.fallback(), baseline.fallback())) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(beforeRetry, fallback);
    }
}
