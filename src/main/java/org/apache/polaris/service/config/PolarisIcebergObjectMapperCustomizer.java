package org.apache.polaris.service.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadConstraints;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.runtime.configuration.MemorySize;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import org.apache.iceberg.rest.RESTSerializers;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configures the application's {@link ObjectMapper} (used by Quarkus REST for request and response
 * bodies) like Iceberg's REST object mapper, so that the Iceberg REST types are read and written
 * in the Iceberg REST wire format:
 *
 * <ul>
 *   <li>the Iceberg REST (de)serializers ({@link RESTSerializers#registerAll}) are registered;
 *   <li>properties use kebab-case names and fields are auto-detected (Iceberg request/response
 *       classes without custom serializers rely on both; Polaris model classes name their
 *       properties explicitly);
 *   <li>unknown properties are ignored ({@link DeserializationFeature#FAIL_ON_UNKNOWN_PROPERTIES}
 *       off), for forward compatibility with newer clients.
 * </ul>
 *
 * <p>In addition, the maximum length of a JSON document the mapper reads is the maximum HTTP body
 * size ({@code quarkus.http.limits.max-body-size}); single strings may be as long (Jackson's
 * default string limit would otherwise reject large, valid metadata documents).
 */
@Singleton
public class PolarisIcebergObjectMapperCustomizer implements ObjectMapperCustomizer {

  private static final Logger LOGGER =
      LoggerFactory.getLogger(PolarisIcebergObjectMapperCustomizer.class);

  private final long maxBodySize;

  @Inject
  public PolarisIcebergObjectMapperCustomizer(
      @ConfigProperty(name = "quarkus.http.limits.max-body-size") MemorySize maxBodySize) {
    this.maxBodySize = maxBodySize.asLongValue();
  }

  @Override
  public void customize(ObjectMapper objectMapper) {
    objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.setPropertyNamingStrategy(new PropertyNamingStrategies.KebabCaseStrategy());
    RESTSerializers.registerAll(objectMapper);

    if (maxBodySize > 0) {
      JsonFactory factory = objectMapper.getFactory();
      StreamReadConstraints current = factory.streamReadConstraints();
      int maxStringLength =
          (int) Math.min(Integer.MAX_VALUE, Math.max(current.getMaxStringLength(), maxBodySize));
      factory.setStreamReadConstraints(
          current.rebuild()
              .maxDocumentLength(maxBodySize)
              .maxStringLength(maxStringLength)
              .build());
      LOGGER.debug(
          "JSON documents limited to {} bytes (quarkus.http.limits.max-body-size)", maxBodySize);
    }
  }
}
