/*
 * Implements RealmContextConfiguration over four fields filled from a ConfigMappingContext. For
 * each property the constructor builds the full key from the current prefix plus the kebab-case
 * property name and reads the value. If the read fails, it reports the problem instead of
 * throwing, so later properties are still read. PROPERTIES lists the keys this mapping accepts.
 */
package org.apache.polaris.service.context;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class RealmContextConfiguration$$CMImpl implements RealmContextConfiguration {
    private String headerName;
    private List realms;
    private boolean requireHeader;
    private String type;

    /**
     * Values are all null; only the keys matter. realms[*] covers the indexed entries of the
     * realms list.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("header-name", null);
        PROPERTIES.put("realms", null);
        PROPERTIES.put("realms[*]", null);
        PROPERTIES.put("require-header", null);
        PROPERTIES.put("type", null);
    }

    /**
     * Leaves every field at its Java default: null, or false for requireHeader.
     */
    public RealmContextConfiguration$$CMImpl() {
    }

    public RealmContextConfiguration$$CMImpl(final ConfigMappingContext configContext) {
        StringBuilder nb = configContext.getNameBuilder();
        // The prefix length is saved so the builder can be cut back to the prefix after each
        // property.
        final int nbRootSize = nb.length();
        // Kebab case turns headerName into header-name, so with a prefix of polaris.realm-context
        // the key read is polaris.realm-context.header-name.
        configContext.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        // Method names are used as they stand, not stripped of get or is.
        configContext.applyBeanStyleGetters(false);
        Function<String, String> propertyName = configContext.propertyName();
        try {
            // The dot is added only after a non-empty prefix, so an empty root gives the bare
            // name, such as header-name.
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(propertyName.apply("headerName"));
            headerName = ObjectCreator.value(configContext, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            // The problem is recorded in the context, the field keeps its default, and
            // construction goes on to the next property.
            configContext.reportProblem(e);
        }
        nb.setLength(nbRootSize);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(propertyName.apply("realms"));
            // Reads the values under the key as a List of String.
            realms = ObjectCreator.values(configContext, nb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            configContext.reportProblem(e);
        }
        nb.setLength(nbRootSize);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(propertyName.apply("requireHeader"));
            requireHeader = ObjectCreator.value(configContext, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            configContext.reportProblem(e);
        }
        nb.setLength(nbRootSize);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(propertyName.apply("type"));
            type = ObjectCreator.value(configContext, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            configContext.reportProblem(e);
        }
        nb.setLength(nbRootSize);
    }

    @Override
    public String headerName() {
        return headerName;
    }

    @Override
    public List realms() {
        return realms;
    }

    @Override
    public boolean requireHeader() {
        return requireHeader;
    }

    @Override
    public String type() {
        return type;
    }

    public static Map<String, String> getProperties() {
        // Hands out the static map itself, shared by all callers.
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // Only an object of this exact class can be equal, not another implementation of the
        // interface.
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        RealmContextConfiguration$$CMImpl other = (RealmContextConfiguration$$CMImpl) obj;
        if (!Objects.equals(headerName(), other.headerName())) return false;
        if (!Objects.equals(realms(), other.realms())) return false;
        if (requireHeader() != other.requireHeader()) return false;
        if (!Objects.equals(type(), other.type())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four values that equals compares.
        return Objects.hash(headerName, realms, requireHeader, type);
    }
}
