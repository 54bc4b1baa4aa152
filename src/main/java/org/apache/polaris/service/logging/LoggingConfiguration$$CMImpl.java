/*
 * Holds the values of the LoggingConfiguration mapping, filled from SmallRye Config. The
 * constructor takes a mapping context whose name builder already holds the prefix, appends each
 * member's kebab-case name, reads that key and cuts the builder back to the prefix. Each member's
 * RuntimeException is reported to the context, not thrown, so both members are tried and all
 * problems are gathered.
 */
package org.apache.polaris.service.logging;

import java.util.Map;
import java.util.function.Function;

/**
 * Configuration for Logging.
 */
public class LoggingConfiguration$$CMImpl implements org.apache.polaris.service.logging.LoggingConfiguration {

    private java.util.Map mdc;

    private java.lang.String requestIdHeaderName;

    /**
     * Property names relative to the prefix, each mapped to null, so no default is declared;
     * "mdc.*" stands for any key under mdc.
     */
    private static final java.util.Map<java.lang.String, java.lang.String> PROPERTIES;

    static {
        Map<String, String> p = new java.util.HashMap<>(3);
        p.put("mdc.*", null);
        p.put("request-id-header-name", null);
        PROPERTIES = p;
    }

    /**
     * Leaves both members null.
     */
    public LoggingConfiguration$$CMImpl() {
    }

    public LoggingConfiguration$$CMImpl(final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder sb = mappingContext.getNameBuilder();
        // Prefix length, kept so the builder can be reset after each member.
        final int len = sb.length();
        mappingContext.applyNamingStrategy(io.smallrye.config.ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        final Function<String, String> propertyNameFunction = mappingContext.propertyName();
        try {
            // No dot when the prefix is empty; with "polaris.log" in the builder, the key becomes
            // "polaris.log.mdc".
            if (sb.length() != 0)
                sb.append('.');
            sb.append(propertyNameFunction.apply("mdc"));
            // Collects every sub-key of mdc into a Map of String to String.
            this.mdc = (java.util.Map) io.smallrye.config.ConfigMappingContext.ObjectCreator.values(mappingContext, sb.toString(), java.lang.String.class, null, java.lang.String.class, null, null, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Restores the prefix before the next member is appended.
        sb.setLength(len);
        try {
            if (sb.length() != 0)
                sb.append('.');
            // Under the kebab-case strategy, "requestIdHeaderName" becomes
            // "request-id-header-name", which matches the entry in PROPERTIES.
            sb.append(propertyNameFunction.apply("requestIdHeaderName"));
            this.requestIdHeaderName = (java.lang.String) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(), java.lang.String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        sb.setLength(len);
    }

    public java.util.Map mdc() {
        return mdc;
    }

    public java.lang.String requestIdHeaderName() {
        return requestIdHeaderName;
    }

    public static java.util.Map<java.lang.String, java.lang.String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equal only to an object of exactly this class with equal mdc and requestIdHeaderName values;
     * either may be null.
     */
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null || getClass() != o.getClass())) {
            return false;
        }
        final org.apache.polaris.service.logging.LoggingConfiguration$$CMImpl other = (org.apache.polaris.service.logging.LoggingConfiguration$$CMImpl) o;
        return ((java.util.Objects.equals(mdc(), other.mdc())) && (java.util.Objects.equals(requestIdHeaderName(), other.requestIdHeaderName())));
    }

    public int hashCode() {
        return java.util.Objects.hash(mdc, requestIdHeaderName);
    }

}
