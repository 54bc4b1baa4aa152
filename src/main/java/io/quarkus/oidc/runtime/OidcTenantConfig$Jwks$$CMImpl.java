/*
 * Reads the key-set cache and resolution settings for one configuration prefix: a cache size, a
 * time to live, an optional clean-up interval and two flags. The context constructor walks the
 * five properties in a fixed order. Each time it appends the mapped name to the context's shared
 * name builder, reads the value through ObjectCreator, reports any RuntimeException to the
 * context, and cuts the builder back to the prefix. PROPERTIES records the defaults "10", "10M",
 * none, "true" and "false". Accessors return the fields unchanged, and equals and hashCode cover
 * the same five.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/*
 * Implementation of the `OidcTenantConfig$Jwks` config mapping.
 */
public class OidcTenantConfig$Jwks$$CMImpl implements OidcTenantConfig.Jwks {
    /**
     * cacheSize, resolveEarly and tryAll are primitives, so a failed read leaves 0 or false
     * instead of null.
     */
    private int cacheSize;
    private Duration cacheTimeToLive;
    /**
     * The only Optional here. cacheTimeToLive is a plain Duration and stays null on a failed read.
     */
    private Optional cleanUpTimerInterval;
    private boolean resolveEarly;
    private boolean tryAll;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("cache-size", "10");
        PROPERTIES.put("cache-time-to-live", "10M");
        PROPERTIES.put("clean-up-timer-interval", null);
        PROPERTIES.put("resolve-early", "true");
        PROPERTIES.put("try-all", "false");
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$Jwks$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$Jwks$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The length saved here is the end of the parent prefix, which every property restores
        // before the next one starts.
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            // Adds a separator only when there is a prefix: "p" plus mapped name "q" gives "p.q",
            // and an empty prefix gives "q".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("cacheSize"));

            // The Integer result is unboxed into the int field. A null would raise
            // NullPointerException inside the try and be reported.
            this.cacheSize = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Integer.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("cacheTimeToLive"));

            // Read with value, not optionalValue, so unlike the clean-up interval it is not
            // wrapped in an Optional.
            this.cacheTimeToLive = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Duration.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("cleanUpTimerInterval"));

            this.cleanUpTimerInterval = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), Duration.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("resolveEarly"));

            // The Boolean results for resolveEarly and tryAll are unboxed the same way as
            // cacheSize.
            this.resolveEarly = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("tryAll"));

            this.tryAll = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Boolean.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restoring after the last property returns the shared builder to the length the caller
        // handed in.
        nameBuilder.setLength(nameLength);
        
    }
    
    public int cacheSize() {
        return this.cacheSize;
    }

    public Duration cacheTimeToLive() {
        return this.cacheTimeToLive;
    }

    public Optional cleanUpTimerInterval() {
        return this.cleanUpTimerInterval;
    }

    public boolean resolveEarly() {
        return this.resolveEarly;
    }

    public boolean tryAll() {
        return this.tryAll;
    }
    
    /**
     * Returns the shared static map itself.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass never equals an instance of this class.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$Jwks$$CMImpl impl = (OidcTenantConfig$Jwks$$CMImpl)o;
        // Primitives are boxed before Objects.equals, so they are compared by value.
        return Objects.equals(cacheSize(), impl.cacheSize())
            && Objects.equals(cacheTimeToLive(), impl.cacheTimeToLive())
            && Objects.equals(cleanUpTimerInterval(), impl.cleanUpTimerInterval())
            && Objects.equals(resolveEarly(), impl.resolveEarly())
            && Objects.equals(tryAll(), impl.tryAll());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(cacheSize, cacheTimeToLive, cleanUpTimerInterval, resolveEarly, tryAll);
    }
}
