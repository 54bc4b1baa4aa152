/*
 * Holds the values of the StorageConfiguration mapping, read once from a ConfigMappingContext when
 * the second constructor runs. For each property it appends the key to the context's shared name
 * builder, reads and converts the value, stores it, and cuts the builder back to the prefix. Keys
 * derived from method names pass through the kebab-case naming function, while the aws.* and gcp.*
 * keys are fixed strings. A failed read is reported to the context rather than thrown, so every
 * property is attempted and the failed field stays null. The static PROPERTIES map lists the keys
 * relative to the mapping's prefix.
 */
package org.apache.polaris.service.storage;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class StorageConfiguration$$CMImpl implements StorageConfiguration {
   private Optional awsAccessKey;
   private Optional awsSecretKey;
   /**
    * The two OptionalInt fields are read with value() rather than optionalValue(), since
    * OptionalInt already expresses an absent value.
    */
   private OptionalInt clientsCacheMaxSize;
   private Optional connectTimeout;
   private Optional connectionAcquisitionTimeout;
   private Optional connectionMaxIdleTime;
   private Optional connectionTimeToLive;
   private Optional expectContinueEnabled;
   private Optional gcpAccessToken;
   private Optional gcpAccessTokenLifespan;
   private OptionalInt maxHttpConnections;
   private Optional readTimeout;
   /**
    * The twelve keys of this mapping, each mapped to null, filled by the static block.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(17);

   /**
    * Leaves every field null, so the getters return null rather than an empty Optional.
    */
   public StorageConfiguration$$CMImpl() {
   }

   public StorageConfiguration$$CMImpl(ConfigMappingContext mc) {
      // len marks where the enclosing prefix ends, so each key can be appended and later cut off.
      StringBuilder sb = mc.getNameBuilder();
      int len = sb.length();
      // With kebab case, nf turns "clientsCacheMaxSize" into "clients-cache-max-size", which
      // matches the entry in PROPERTIES.
      mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
      mc.applyBeanStyleGetters(false);
      Function nf = mc.propertyName();

      try {
         // The dot is added only after a non-empty prefix: with prefix "polaris.storage" the key
         // becomes "polaris.storage.aws.access-key", and with none it is just "aws.access-key".
         if (sb.length() != 0) {
            sb.append('.');
         }

         // Written as a literal, so the naming function is skipped and the dotted key stays as
         // given.
         sb.append("aws.access-key");
         this.awsAccessKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
      } catch (RuntimeException e) {
         // Reporting instead of throwing lets the remaining properties still be read; awsAccessKey
         // stays null.
         mc.reportProblem(e);
      }

      // Without this reset the next key would be appended to the previous one, giving
      // "prefix.aws.access-keyaws.secret-key".
      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append("aws.secret-key");
         this.awsSecretKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("clientsCacheMaxSize"));
         // An unparsable value lands in the catch below and leaves the field null.
         this.clientsCacheMaxSize = (OptionalInt)ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("connectTimeout"));
         // The text value is converted to a Duration; a conversion failure is reported like any
         // other.
         this.connectTimeout = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("connectionAcquisitionTimeout"));
         this.connectionAcquisitionTimeout = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("connectionMaxIdleTime"));
         this.connectionMaxIdleTime = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("connectionTimeToLive"));
         this.connectionTimeToLive = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("expectContinueEnabled"));
         // Converted to Boolean; a missing key gives an empty Optional.
         this.expectContinueEnabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         // The key "gcp.token" is independent of the field name gcpAccessToken, so renaming the
         // accessor does not change the key.
         sb.append("gcp.token");
         this.gcpAccessToken = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append("gcp.lifespan");
         // Likewise "gcp.lifespan" is a fixed key for the gcpAccessTokenLifespan accessor.
         this.gcpAccessTokenLifespan = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("maxHttpConnections"));
         this.maxHttpConnections = (OptionalInt)ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("readTimeout"));
         this.readTimeout = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // The final reset hands the builder back to the caller exactly as it was received.
      sb.setLength(len);
   }

   public Optional awsAccessKey() {
      // May return null if reading this property failed or the no-arg constructor was used; the
      // same holds for every getter below.
      return this.awsAccessKey;
   }

   public Optional awsSecretKey() {
      return this.awsSecretKey;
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

   public Optional gcpAccessToken() {
      return this.gcpAccessToken;
   }

   public Optional gcpAccessTokenLifespan() {
      return this.gcpAccessTokenLifespan;
   }

   public OptionalInt maxHttpConnections() {
      return this.maxHttpConnections;
   }

   public Optional readTimeout() {
      return this.readTimeout;
   }

   public static Map<String, String> getProperties() {
      // Returns the shared map itself, not a copy.
      return PROPERTIES;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         StorageConfiguration$$CMImpl that = (StorageConfiguration$$CMImpl)other;
         return Objects.equals(this.awsAccessKey(), that.awsAccessKey()) && Objects.equals(this.awsSecretKey(), that.awsSecretKey()) && Objects.equals(this.clientsCacheMaxSize(), that.clientsCacheMaxSize()) && Objects.equals(this.connectTimeout(), that.connectTimeout()) && Objects.equals(this.connectionAcquisitionTimeout(), that.connectionAcquisitionTimeout()) && Objects.equals(this.connectionMaxIdleTime(), that.connectionMaxIdleTime()) && Objects.equals(this.connectionTimeToLive(), that.connectionTimeToLive()) && Objects.equals(this.expectContinueEnabled(), that.expectContinueEnabled()) && Objects.equals(this.gcpAccessToken(), that.gcpAccessToken()) && Objects.equals(this.gcpAccessTokenLifespan(), that.gcpAccessTokenLifespan()) && Objects.equals(this.maxHttpConnections(), that.maxHttpConnections()) && Objects.equals(this.readTimeout(), that.readTimeout());
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the fields directly; this agrees with equals because each accessor returns its
      // field unchanged.
      return Objects.hash(new Object[]{this.awsAccessKey, this.awsSecretKey, this.clientsCacheMaxSize, this.connectTimeout, this.connectionAcquisitionTimeout, this.connectionMaxIdleTime, this.connectionTimeToLive, this.expectContinueEnabled, this.gcpAccessToken, this.gcpAccessTokenLifespan, this.maxHttpConnections, this.readTimeout});
   }

   static {
      // Key order here does not matter, since the map is a HashMap.
      PROPERTIES.put("aws.access-key", (String)null);
      PROPERTIES.put("aws.secret-key", (String)null);
      PROPERTIES.put("clients-cache-max-size", (String)null);
      PROPERTIES.put("connect-timeout", (String)null);
      PROPERTIES.put("connection-acquisition-timeout", (String)null);
      PROPERTIES.put("connection-max-idle-time", (String)null);
      PROPERTIES.put("connection-time-to-live", (String)null);
      PROPERTIES.put("expect-continue-enabled", (String)null);
      PROPERTIES.put("gcp.lifespan", (String)null);
      PROPERTIES.put("gcp.token", (String)null);
      PROPERTIES.put("max-http-connections", (String)null);
      PROPERTIES.put("read-timeout", (String)null);
   }
}
