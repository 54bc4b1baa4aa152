/*
 * Holds the realms section of the authentication settings as a map from realm name to
 * AuthenticationRealmConfiguration, filled in by the constructor that takes a mapping context. A
 * static table lists the default value for each relative property name, both for keys directly
 * under the prefix and for the same keys under a single wildcard segment, and getProperties
 * exposes that table. equals and hashCode compare only the realms map.
 */
package org.apache.polaris.service.auth;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AuthenticationConfiguration$$CMImpl implements AuthenticationConfiguration {
    
    private java.util.Map<java.lang.String, org.apache.polaris.service.auth.AuthenticationRealmConfiguration> realms;
    
    /**
     * Null values mark keys that are listed without a default value.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);
    
    // <editor-fold desc="Static initializer">
    
    static {
        // Each key appears twice: once with a leading * segment standing for one map-key segment,
        // and once bare. For example, token-broker.type defaults to rsa-key-pair in both forms.
        PROPERTIES.put("*.active-roles-provider.type", "default");
        PROPERTIES.put("*.authenticator.type", "default");
        // PT1H is an ISO-8601 duration of one hour.
        PROPERTIES.put("*.token-broker.max-token-generation", "PT1H");
        PROPERTIES.put("*.token-broker.rsa-key-pair.private-key-file", null);
        PROPERTIES.put("*.token-broker.rsa-key-pair.public-key-file", null);
        PROPERTIES.put("*.token-broker.symmetric-key.file", null);
        PROPERTIES.put("*.token-broker.symmetric-key.secret", null);
        PROPERTIES.put("*.token-broker.type", "rsa-key-pair");
        PROPERTIES.put("*.token-service.type", "default");
        PROPERTIES.put("*.type", "internal");
        PROPERTIES.put("active-roles-provider.type", "default");
        PROPERTIES.put("authenticator.type", "default");
        PROPERTIES.put("token-broker.max-token-generation", "PT1H");
        PROPERTIES.put("token-broker.rsa-key-pair.private-key-file", null);
        PROPERTIES.put("token-broker.rsa-key-pair.public-key-file", null);
        PROPERTIES.put("token-broker.symmetric-key.file", null);
        PROPERTIES.put("token-broker.symmetric-key.secret", null);
        PROPERTIES.put("token-broker.type", "rsa-key-pair");
        PROPERTIES.put("token-service.type", "default");
        PROPERTIES.put("type", "internal");
        
    }
    
    // </editor-fold>

    // <editor-fold desc="Constructors">
    
    public AuthenticationConfiguration$$CMImpl() { }
    
    /**
     * The context's shared name builder holds the current property path; its length is saved first
     * so that the path can be cut back once realms has been read.
     */
    public AuthenticationConfiguration$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length = nameBuilder.length();
        // Property names are derived from method names in kebab case and without get or is
        // prefixes.
        context.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        context.propertyName();
    
        // A failure is reported to the context instead of being thrown, which leaves realms null
        // and lets the context collect further problems.
        try { realms = context.new ObjectCreator<java.util.Map<java.lang.String, org.apache.polaris.service.auth.AuthenticationRealmConfiguration>>(nameBuilder.toString()).map(String.class, null, "<default>", null, org.apache.polaris.service.auth.AuthenticationRealmConfiguration.class).lazyGroup(org.apache.polaris.service.auth.AuthenticationRealmConfiguration.class).get(); } catch (RuntimeException e) { context.reportProblem(e); }
        // Restores the path so that the caller's next property resolves from the same prefix.
        nameBuilder.setLength(length);
    }
    
    // </editor-fold>
    
    // <editor-fold desc="ConfigMapping interface">
    
    public java.util.Map<java.lang.String, org.apache.polaris.service.auth.AuthenticationRealmConfiguration> realms() { return this.realms; }
    
    // </editor-fold>
    
    // <editor-fold desc="Properties method">
    
    public static Map<String, String> getProperties() {
        return AuthenticationConfiguration$$CMImpl.PROPERTIES;
    }
    
    // </editor-fold>
    
    // <editor-fold desc="equals, hashCode">
    
    public boolean equals(Object o2) {
        if (this == o2) return true;
        if (o2 == null || getClass() != o2.getClass()) return false;
        AuthenticationConfiguration$$CMImpl other = (AuthenticationConfiguration$$CMImpl) o2;
        // Compares only the realms map, so two mappings with equal realm maps are equal.
        return Objects.equals(realms(), other.realms());
    }
    
    public int hashCode() {
        return Objects.hash(realms);
    }
    
    // </editor-fold>
    
}
