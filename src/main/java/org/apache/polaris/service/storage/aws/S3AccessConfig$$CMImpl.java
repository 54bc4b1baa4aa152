/*
 * Maps eight optional HTTP and client settings for S3 access from configuration into a value
 * object. The constructor reads each setting in turn under the context's current prefix,
 * converting names with the function from mc.propertyName(), and restores the prefix after each
 * one. None has a default in the static property table, so any setting may be absent. equals and
 * hashCode cover all eight values.
 */
package org.apache.polaris.service.storage.aws;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class S3AccessConfig$$CMImpl implements S3AccessConfig {

    /**
     * Integer settings use OptionalInt read through value(); the Duration and Boolean settings are
     * held as raw Optional read through optionalValue().
     */
    private OptionalInt clientsCacheMaxSize;
    
    private Optional connectTimeout;
    
    private Optional connectionAcquisitionTimeout;
    
    private Optional connectionMaxIdleTime;
    
    private Optional connectionTimeToLive;
    
    private Optional expectContinueEnabled;
    
    private OptionalInt maxHttpConnections;
    
    private Optional readTimeout;
    
    public S3AccessConfig$$CMImpl() {}
    
    public S3AccessConfig$$CMImpl(final ConfigMappingContext mc) {
        Function<String, String> nameFunction;
        StringBuilder sb;
        // len is the prefix length; each block below appends one key and then cuts back to it.
        int len = (sb = mc.getNameBuilder()).length();
        // Keys come from this function rather than from a naming strategy set here, so their exact
        // form depends on the strategy already active in mc.
        nameFunction = mc.propertyName();
        try {
            // With prefix "p" the key becomes "p." plus the converted name; with an empty prefix
            // it is just the converted name.
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("clientsCacheMaxSize"));
            this.clientsCacheMaxSize = ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Without this reset the next key would be appended to this one, for example "p.a.b"
        // instead of "p.b".
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("connectTimeout"));
            this.connectTimeout = ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("connectionAcquisitionTimeout"));
            this.connectionAcquisitionTimeout = ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("connectionMaxIdleTime"));
            this.connectionMaxIdleTime = ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("connectionTimeToLive"));
            this.connectionTimeToLive = ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("expectContinueEnabled"));
            // Read as Boolean, unlike the other optional settings, which are Durations.
            this.expectContinueEnabled = ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("maxHttpConnections"));
            this.maxHttpConnections = ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append(nameFunction.apply("readTimeout"));
            this.readTimeout = ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }
    
    public OptionalInt clientsCacheMaxSize() {
        return this.clientsCacheMaxSize;
    }
    
    public Optional connectTimeout() {
        return this.connectTimeout;
    }
    
    public Optional connectionAcquisitionTimeout() {
        return this.connectionAcquisitionTimeout;
    }
    
    public Optional connectionMaxIdleTime() {
        return this.connectionMaxIdleTime;
    }
    
    public Optional connectionTimeToLive() {
        return this.connectionTimeToLive;
    }
    
    public Optional expectContinueEnabled() {
        return this.expectContinueEnabled;
    }
    
    public OptionalInt maxHttpConnections() {
        return this.maxHttpConnections;
    }
    
    public Optional readTimeout() {
        return this.readTimeout;
    }
    
    private static final Map<String, String> PROPERTIES;
    
    static {
        // Kebab-case names of all eight settings.
        final Map<String, String> properties = new HashMap<>(11);
        // A null value means the property has no default.
        properties.put("clients-cache-max-size", null);
        properties.put("connect-timeout", null);
        properties.put("connection-acquisition-timeout", null);
        properties.put("connection-max-idle-time", null);
        properties.put("connection-time-to-live", null);
        properties.put("expect-continue-enabled", null);
        properties.put("max-http-connections", null);
        properties.put("read-timeout", null);
        PROPERTIES = properties;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    @Override
    public boolean equals(Object o) {
       if (this == o) return true;
       if (o == null || getClass() != o.getClass()) return false;
       S3AccessConfig$$CMImpl that = (S3AccessConfig$$CMImpl) o;
       // Objects.equals also handles fields left null by a failed read.
       return Objects.equals(clientsCacheMaxSize(), that.clientsCacheMaxSize()) && Objects.equals(connectTimeout(), that.connectTimeout()) && Objects.equals(connectionAcquisitionTimeout(), that.connectionAcquisitionTimeout()) && Objects.equals(connectionMaxIdleTime(), that.connectionMaxIdleTime()) && Objects.equals(connectionTimeToLive(), that.connectionTimeToLive()) && Objects.equals(expectContinueEnabled(), that.expectContinueEnabled()) && Objects.equals(maxHttpConnections(), that.maxHttpConnections()) && Objects.equals(readTimeout(), that.readTimeout());
    }
    
    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances hash alike.
        return Objects.hash(clientsCacheMaxSize, connectTimeout, connectionAcquisitionTimeout, connectionMaxIdleTime, connectionTimeToLive, expectContinueEnabled, maxHttpConnections, readTimeout);
    }
    
}
