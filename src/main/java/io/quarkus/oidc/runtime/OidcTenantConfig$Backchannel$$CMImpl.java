/*
 * Maps five settings found under one configuration prefix into fields. The constructor that takes
 * a ConfigMappingContext reads each setting by appending its name to the context's shared name
 * builder, looking it up through ObjectCreator, and then cutting the builder back to its original
 * length. Accessors return the stored fields unchanged, and equals and hashCode compare the same
 * five values. The static PROPERTIES map lists the kebab-case property names with their default
 * text, for example "10" for the token cache size and "10M" for its time to live.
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
 * Implementation of the `OidcTenantConfig$Backchannel` config mapping.
 */
public class OidcTenantConfig$Backchannel$$CMImpl implements OidcTenantConfig.Backchannel {
    /**
     * Read with optionalValue as a Duration, so it holds an Optional rather than a plain value, as
     * path does. It stays null if the read throws, because the catch assigns nothing.
     */
    private Optional cleanUpTimerInterval;
    private String logoutTokenKey;
    private Optional path;
    /**
     * Primitive, so a failed read leaves 0 rather than null. A null from ObjectCreator.value would
     * fail on unboxing and be reported like any other problem.
     */
    private int tokenCacheSize;
    private Duration tokenCacheTimeToLive;
    /*
     * Property names of this mapping and their default values; null where there is no default.
     */
    private static final Map<String,String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("clean-up-timer-interval", null);
        PROPERTIES.put("logout-token-key", "sub");
        PROPERTIES.put("path", null);
        PROPERTIES.put("token-cache-size", "10");
        PROPERTIES.put("token-cache-time-to-live", "10M");
    }

    /*
     * Creates an instance with all properties left unset.
     */
    public OidcTenantConfig$Backchannel$$CMImpl(){
    }

    /*
     * Reads each property from the mapping context; a failure is reported to the context
     * and the property stays unset.
     */
    public OidcTenantConfig$Backchannel$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // The builder belongs to the context and holds the parent prefix. Its length is saved so
        // that each property below can restore it, whatever that property appended and whether or
        // not its read threw.
        int nameLength = (nameBuilder = mc.getNameBuilder()).length();
        Function nameFunction = mc.propertyName();

        try {

            // With an empty prefix no dot is added: a prefix "a.b" and a looked-up name "path"
            // give "a.b.path", while an empty prefix gives just "path".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // nameFunction turns the Java-style name into the name used for lookup. The result is
            // cast because the Function is raw.
            nameBuilder.append((String) nameFunction.apply("cleanUpTimerInterval"));

            this.cleanUpTimerInterval = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), Duration.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Runs after the try, so the prefix is restored even when the read failed. Without it, the
        // next property name would be appended onto this one.
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("logoutTokenKey"));

            this.logoutTokenKey = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("path"));

            this.path = ConfigMappingContext.ObjectCreator.optionalValue(mc, nameBuilder.toString(), String.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("tokenCacheSize"));

            // The Integer returned by value is unboxed into the int field here.
            this.tokenCacheSize = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Integer.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
        try {

            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) nameFunction.apply("tokenCacheTimeToLive"));

            this.tokenCacheTimeToLive = ConfigMappingContext.ObjectCreator.value(mc, nameBuilder.toString(), Duration.class , null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
        
    }
    
    public Optional cleanUpTimerInterval() {
        return this.cleanUpTimerInterval;
    }

    public String logoutTokenKey() {
        return this.logoutTokenKey;
    }

    public Optional path() {
        return this.path;
    }

    public int tokenCacheSize() {
        return this.tokenCacheSize;
    }

    public Duration tokenCacheTimeToLive() {
        return this.tokenCacheTimeToLive;
    }
    
    /**
     * Returns the shared static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals this one.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$Backchannel$$CMImpl impl = (OidcTenantConfig$Backchannel$$CMImpl)o;
        // Primitive values are boxed for Objects.equals, so tokenCacheSize is compared by value.
        return Objects.equals(cleanUpTimerInterval(), impl.cleanUpTimerInterval())
            && Objects.equals(logoutTokenKey(), impl.logoutTokenKey())
            && Objects.equals(path(), impl.path())
            && Objects.equals(tokenCacheSize(), impl.tokenCacheSize())
            && Objects.equals(tokenCacheTimeToLive(), impl.tokenCacheTimeToLive());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(cleanUpTimerInterval, logoutTokenKey, path, tokenCacheSize, tokenCacheTimeToLive);
    }
}
