/*
 * Binds the proxy settings of an OIDC configuration from a ConfigMappingContext into four fields
 * and returns them through the OidcCommonConfig.Proxy accessors. The constructor that takes a
 * context does all the reading, one property at a time under the context's current name prefix.
 * The static PROPERTIES map lists the same four names with their defaults, and only port has one,
 * 80.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcCommonConfig$Proxy$$CMImpl implements OidcCommonConfig.Proxy {

    public OidcCommonConfig$Proxy$$CMImpl() {
    }

    /**
     * Each property is read in its own try block, so a bad value goes to mc.reportProblem and the
     * remaining properties are still read. A failed read leaves its field at the default, which is
     * null, or 0 for port.
     */
    public OidcCommonConfig$Proxy$$CMImpl(final ConfigMappingContext mc) {
        // Trivial properties
        StringBuilder sb;
        // len marks where the incoming prefix ends so each step can cut the shared builder back to
        // it. With prefix a.b the key for host becomes a.b. followed by nf's result. With an empty
        // builder no dot is added, so the key is nf's result alone.
        int len = (sb = mc.getNameBuilder()).length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("host"));
            host = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("password"));
            password = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("port"));
            // Unlike the others, port is read with value rather than optionalValue and unboxed
            // into an int, so it is not wrapped in Optional.
            port = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nf.apply("username"));
            username = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    // --- Fields and Accessors --- //

    private Optional host;
    private Optional password;
    private int port;
    private Optional username;

    public Optional host() {
        return this.host;
    }

    public Optional password() {
        return this.password;
    }

    public int port() {
        return this.port;
    }

    public Optional username() {
        return this.username;
    }

    // --- Properties, equals/hashCode --- //

    public static Map<String, String> getProperties(){
        return OidcCommonConfig$Proxy$$CMImpl.PROPERTIES;
    }

    /**
     * Capacity 6 holds the four entries without resizing under HashMap's default 0.75 load factor,
     * since 4 / 0.75 is about 5.3.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);
    static {
        PROPERTIES.put("host", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("port", "80");
        PROPERTIES.put("username", null);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcCommonConfig$Proxy$$CMImpl other = (OidcCommonConfig$Proxy$$CMImpl) o;
        return Objects.equals(this.host(), other.host()) &&
               Objects.equals(this.password(), other.password()) &&
               this.port() == other.port() &&
               Objects.equals(this.username(), other.username());
    }

    public int hashCode() {
        return Objects.hash(this.host, this.password, this.port, this.username);
    }

}
