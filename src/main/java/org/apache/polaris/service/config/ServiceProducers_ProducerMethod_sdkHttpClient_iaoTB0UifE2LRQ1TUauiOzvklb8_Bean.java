/*
 * Registers the SdkHttpClient that ServiceProducers.sdkHttpClient produces as a singleton bean,
 * qualified with @Identifier("aws-sdk-http-client"). The bean disposes of the client through
 * ServiceProducers.closeSdkHttpClient. The constructor wraps the S3AccessConfig supplier together
 * with a description of the producer's parameter. get asks the active Singleton context for the
 * instance, and that context calls create on first use. destroy later hands the instance back to
 * the declaring bean for closing, and failures there are logged rather than thrown.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.storage.aws.S3AccessConfig;
import org.jboss.logging.Logger;

import software.amazon.awssdk.http.SdkHttpClient;

public class ServiceProducers_ProducerMethod_sdkHttpClient_iaoTB0UifE2LRQ1TUauiOzvklb8_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  private final Supplier declaringProviderSupplier;
  /**
   * After construction this always returns the same CurrentInjectionPointProvider built below.
   */
  private final Supplier s3AccessConfigProviderSupplier;

  public ServiceProducers_ProducerMethod_sdkHttpClient_iaoTB0UifE2LRQ1TUauiOzvklb8_Bean(final Supplier declaringProviderSupplier, final Supplier s3AccessConfigProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      Class[] parameterTypes = new Class[]{S3AccessConfig.class};
      // Reflective handle to sdkHttpClient(S3AccessConfig), recorded as the member that declares
      // the argument's injection point.
      Method method = (Method)Reflections.findMethod(ServiceProducers.class, "sdkHttpClient", parameterTypes);
      Class<?> s3AccessConfig = Class.forName("org.apache.polaris.service.storage.aws.S3AccessConfig", false, cl);
      // Wraps the S3AccessConfig provider with a description of parameter 0 of that method, using
      // default qualifiers and no extra annotations.
      CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, s3AccessConfigProviderSupplier, s3AccessConfig, defaultQualifiers, annotations, method, 0, false);
      this.s3AccessConfigProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      // The client is assignable to SdkHttpClient, AutoCloseable, Object and SdkAutoCloseable; the
      // AWS types are loaded without static initialization.
      this.types = Sets.of(Class.forName("software.amazon.awssdk.http.SdkHttpClient", false, cl), AutoCloseable.class, Object.class, Class.forName("software.amazon.awssdk.utils.SdkAutoCloseable", false, cl));
      this.qualifiers = Sets.of(new Identifier_ArcAnnotationLiteral("aws-sdk-http-client"), Any.Literal.INSTANCE);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "WZpPSVGJ6igZFhlp6cn2Fhm0Rv4";
  }

  public Object get() {
    return this;
  }

  @SuppressWarnings("unchecked")
  private void doDestroy(final SdkHttpClient instance, final CreationalContext creationalContext) {
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    CreationalContextImpl declaringCreationalContext = new CreationalContextImpl((Contextual)null);
    ServiceProducers produce = (ServiceProducers)declaringProvider.get(declaringCreationalContext);
    produce.closeSdkHttpClient(instance);
    declaringCreationalContext.release();
    ((InjectableBean)declaringProvider).destroy(produce, declaringCreationalContext);
    creationalContext.release();
  }

  /**
   * Catches every Throwable, so a failing close never reaches the caller that is tearing beans
   * down.
   */
  public void destroy(final SdkHttpClient instance, final CreationalContext creationalContext) {
    try {
      this.doDestroy(instance, creationalContext);
    } catch (Throwable t) {
      Logger logger = UncaughtExceptions.LOGGER;
      // With debug logging on, the throwable itself goes to the logger so its stack trace is
      // recorded; otherwise only its string form is appended to the message.
      if (logger.isDebugEnabled()) {
        logger.error("Error occurred while destroying instance of PRODUCER METHOD bean [types=[software.amazon.awssdk.http.SdkHttpClient, java.lang.AutoCloseable, java.lang.Object, software.amazon.awssdk.utils.SdkAutoCloseable], qualifiers=[@Identifier(\"aws-sdk-http-client\"), @Any], target=software.amazon.awssdk.http.SdkHttpClient sdkHttpClient(org.apache.polaris.service.storage.aws.S3AccessConfig config), declaringBean=org.apache.polaris.service.config.ServiceProducers]", t);
      } else {
        logger.error("Error occurred while destroying instance of PRODUCER METHOD bean [types=[software.amazon.awssdk.http.SdkHttpClient, java.lang.AutoCloseable, java.lang.Object, software.amazon.awssdk.utils.SdkAutoCloseable], qualifiers=[@Identifier(\"aws-sdk-http-client\"), @Any], target=software.amazon.awssdk.http.SdkHttpClient sdkHttpClient(org.apache.polaris.service.storage.aws.S3AccessConfig config), declaringBean=org.apache.polaris.service.config.ServiceProducers]" + ": " + t);
      }

    }
  }

  /**
   * The cast runs before the typed overload's try block, so an instance that is not an
   * SdkHttpClient raises ClassCastException to the caller instead of being logged.
   */
  public void destroy(final Object instance, final CreationalContext creationalContext) {
    this.destroy((SdkHttpClient)instance, creationalContext);
  }

  @SuppressWarnings("unchecked")
  private SdkHttpClient doCreate(final CreationalContext creationalContext) {
    CreationalContextImpl beanCreationalContext = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers declaringBean = (ServiceProducers)declaringProvider.get(beanCreationalContext);
    InjectableReferenceProvider parameterProvider1 = (InjectableReferenceProvider)this.s3AccessConfigProviderSupplier.get();
    CreationalContext parameterCreationalContext = CreationalContextImpl.child(parameterProvider1, creationalContext);
    Object parameterInstance1 = parameterProvider1.get(parameterCreationalContext);
    // Unlike the application-scoped producers, there is no null check here, so a null client is
    // returned as is.
    SdkHttpClient result = declaringBean.sdkHttpClient((S3AccessConfig)parameterInstance1);
    ((InjectableBean)declaringProvider).destroy(declaringBean, beanCreationalContext);
    return result;
  }

  /**
   * Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
   */
  public SdkHttpClient create(final CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public SdkHttpClient get(final CreationalContext arg0) {
    ArcContainer container = Arc.container();
    Class scope = Singleton.class;
    CreationalContextImpl beanCreationalContext = new CreationalContextImpl((Contextual)this);
    return (SdkHttpClient)((Context)container.getActiveContext(scope)).get(this, beanCreationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getQualifiers() {
    return this.qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean)this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return ServiceProducers.class;
  }

  public Class getImplementationClass() {
    return SdkHttpClient.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "WZpPSVGJ6igZFhlp6cn2Fhm0Rv4".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    return -1949261051;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
