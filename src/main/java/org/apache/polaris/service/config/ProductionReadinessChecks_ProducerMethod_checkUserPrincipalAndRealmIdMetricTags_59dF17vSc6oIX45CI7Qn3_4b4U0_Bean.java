/*
 * Exposes the ProductionReadinessCheck returned by checkUserPrincipalAndRealmIdMetricTags as a
 * container bean. The constructor wraps the incoming MetricsConfiguration provider in an
 * injection-point provider describing parameter 0 of that method, and pins it in a fixed supplier.
 * At creation, the declaring ProductionReadinessChecks instance is unwrapped from its client proxy
 * and the metrics configuration is resolved under a child creational context. The declaring method
 * is then called with that configuration. Checked failures become CreationException, and equality
 * rests on a fixed identifier.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.service.metrics.MetricsConfiguration;

public class ProductionReadinessChecks_ProducerMethod_checkUserPrincipalAndRealmIdMetricTags_59dF17vSc6oIX45CI7Qn3_4b4U0_Bean
    implements InjectableBean<ProductionReadinessCheck>, Supplier<Object> {
  /**
   * Bean types offered for resolution, Object and ProductionReadinessCheck, built once in the
   * constructor.
   */
  private final Set<Type> types;

  /**
   * Looked up through the supplier on each use rather than held as a bean reference.
   */
  private final Supplier<InjectableBean<ProductionReadinessChecks>> declaringProviderSupplier;

  /**
   * After construction this holds the injection-point wrapper, not the supplier passed in.
   */
  private final Supplier<InjectableReferenceProvider<?>> metricsConfigSupplier;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ProductionReadinessChecks_ProducerMethod_checkUserPrincipalAndRealmIdMetricTags_59dF17vSc6oIX45CI7Qn3_4b4U0_Bean(
      Supplier<InjectableBean<ProductionReadinessChecks>> declaringProviderSupplier,
      Supplier<InjectableReferenceProvider<?>> metricsConfigSupplier) {
    try {
      // The context class loader loads types by name without initializing them.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      this.declaringProviderSupplier = declaringProviderSupplier;

      // Default qualifiers and an empty annotation set describe the unannotated parameter.
      Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> annotations = Collections.emptySet();
      // Finds the method by name and its single MetricsConfiguration parameter type, so renaming
      // it or changing its parameter requires a matching change here.
      Method method = Reflections.findMethod(ProductionReadinessChecks.class, "checkUserPrincipalAndRealmIdMetricTags", MetricsConfiguration.class);

      // Wraps the original supplier with the parameter type, qualifiers, annotations, method and
      // parameter index 0.
      CurrentInjectionPointProvider<?> injectionPoint = new CurrentInjectionPointProvider(this, metricsConfigSupplier, 
          Class.forName("org.apache.polaris.service.metrics.MetricsConfiguration", false, cl),
          qualifiers, 
          annotations,
          method, 
          0,
          false
      );

      // The fixed supplier returns this same wrapper on every call.
      this.metricsConfigSupplier = new FixedValueSupplier<>(injectionPoint);

      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, cl));
    } catch (Throwable e) {
      // Any failure, checked or not, is rethrown unchanged rather than wrapped.
      throw rethrow(e);
    }
  }

  /**
   * Fixed identifier; equals compares other beans by this value alone.
   */
  @Override
  public String getIdentifier() {
    return "oJ2EU23TGjpPMQrCSZI71SDgk74";
  }

  /**
   * The Supplier view returns the bean itself.
   */
  @Override
  public Object get() {
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private ProductionReadinessCheck doCreate(CreationalContext<ProductionReadinessCheck> creationalContext) {

    // A fresh creational context, not a child of the one passed in, is used, so the declaring
    // instance is not a dependent of the produced check. The declaring bean must hand back a
    // client proxy for this cast to succeed.
    ProductionReadinessChecks instance =
        (ProductionReadinessChecks) ((ClientProxy) declaringProviderSupplier.get()
            .get(new CreationalContextImpl<ProductionReadinessChecks>((Contextual) this))).arc_contextualInstance();

    final InjectableReferenceProvider<Object> provider = (InjectableReferenceProvider<Object>) metricsConfigSupplier.get();

    // The child context ties any dependents created for the metrics configuration to
    // creationalContext.
    MetricsConfiguration metricsConfiguration = (MetricsConfiguration) provider.get(
        CreationalContextImpl.child(provider, creationalContext));

    // The check is returned exactly as the declaring method produced it.
    return instance.checkUserPrincipalAndRealmIdMetricTags(metricsConfiguration);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext<ProductionReadinessCheck> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Unchecked exceptions pass through; only checked ones are wrapped below.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  @Override
  public ProductionReadinessCheck get(CreationalContext<ProductionReadinessCheck> creationalContext) {
    ProductionReadinessCheck instance = create(creationalContext);
    // The context must be a CreationalContextImpl or this cast fails. With no recorded dependents,
    // the instance is returned directly.
    if (!((CreationalContextImpl<ProductionReadinessCheck>) creationalContext).hasDependentInstances()) {
      return instance;
    }
    // Otherwise this bean and its instance are registered with the parent along with the recorded
    // dependents.
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  /**
   * Calls the supplier each time rather than caching.
   */
  @Override
  public InjectableBean<ProductionReadinessChecks> getDeclaringBean() {
    return declaringProviderSupplier.get();
  }

  /**
   * The bean class is the declaring class, while the implementation class is the produced
   * interface.
   */
  @Override
  public Class<?> getBeanClass() {
    return ProductionReadinessChecks.class;
  }

  @Override
  public Class<?> getImplementationClass() {
    return ProductionReadinessCheck.class;
  }

  @Override
  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
      if (this == other) {
          return true;
      }
      if (other == null) {
          return false;
      }
      if (!(other instanceof InjectableBean)) {
          return false;
      } else {
          // Any InjectableBean with the same identifier counts as equal, whatever its class.
          return "oJ2EU23TGjpPMQrCSZI71SDgk74".equals(((InjectableBean)other).getIdentifier());
      }
  }

  /**
   * Constant regardless of state, so every instance of this class shares one hash.
   */
  @Override
  public int hashCode() {
    return -301150518;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without wrapping it, including checked ones
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
