/*
 * Defines the application-scoped bean for ResolvedFeaturesConfiguration, whose instance is built
 * by passing a RawFeaturesConfiguration to its constructor. The constructor wraps the raw
 * configuration supplier in a CurrentInjectionPointProvider that describes constructor parameter
 * 0. get never builds an instance; it returns a lazily made client proxy. The container calls
 * create when that proxy first needs the shared instance. The bean is an enabled alternative with
 * priority 1, and its types include RealmOverridable and FeaturesConfiguration, so it also answers
 * injection of either of those.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class ResolvedFeaturesConfiguration_Bean implements InjectableBean, Supplier {

  private final Set types;

  /**
   * volatile so that a proxy written by one thread is seen fully constructed by the others.
   */
  private volatile ResolvedFeaturesConfiguration_ClientProxy proxy;

  private ResolvedFeaturesConfiguration_ClientProxy proxy() {
    // The field is read once into a local. Racing threads may each build a proxy, and the last
    // write wins; each of those proxies resolves the same bean by identifier.
    ResolvedFeaturesConfiguration_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new ResolvedFeaturesConfiguration_ClientProxy("WHOQuzq5ktfD48ecoZbO08QxP4g");
      this.proxy = proxy;
    }
    return proxy;
  }

  private final Supplier injectionPointProviderSupplier;

  public ResolvedFeaturesConfiguration_Bean(Supplier rawFeaturesConfigurationSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      // Describes parameter 0 of the ResolvedFeaturesConfiguration(RawFeaturesConfiguration)
      // constructor with default qualifiers and no extra annotations, so the raw bean is resolved
      // with this injection point in effect.
      CurrentInjectionPointProvider provider =
          new CurrentInjectionPointProvider(
              this,
              rawFeaturesConfigurationSupplier,
              (Class<?>)
                  Class.forName(
                      "org.apache.polaris.service.config.RawFeaturesConfiguration",
                      false,
                      classLoader),
              Qualifiers.IP_DEFAULT_QUALIFIERS,
              Collections.<Annotation>emptySet(),
              Reflections.findConstructor(
                  ResolvedFeaturesConfiguration.class, new Class<?>[] {RawFeaturesConfiguration.class}),
              0,
              false);
      this.injectionPointProviderSupplier = new FixedValueSupplier(provider);

      // Four bean types, each loaded without initialisation: RealmOverridable,
      // ResolvedFeaturesConfiguration, Object and FeaturesConfiguration.
      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.config.RealmOverridable", false, classLoader),
              Class.forName(
                  "org.apache.polaris.service.config.ResolvedFeaturesConfiguration",
                  false,
                  classLoader),
              Object.class,
              Class.forName(
                  "org.apache.polaris.service.config.FeaturesConfiguration", false, classLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "WHOQuzq5ktfD48ecoZbO08QxP4g";
  }

  @Override
  public Object get() {
    return this;
  }

  private ResolvedFeaturesConfiguration doCreate(
      CreationalContext context) {
    InjectableReferenceProvider provider =
        (InjectableReferenceProvider) injectionPointProviderSupplier.get();
    // Resolved under a child of the given context, so a dependent raw instance is destroyed
    // together with this bean's instance.
    Object rawConfiguration =
        provider
            .get(
                CreationalContextImpl.child(
                    provider,
                    context));
    return new ResolvedFeaturesConfiguration(
        (RawFeaturesConfiguration) rawConfiguration);
  }

  @Override
  public ResolvedFeaturesConfiguration create(
      CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      // Runtime exceptions pass through; checked ones become a CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public ResolvedFeaturesConfiguration get(
      CreationalContext context) {
    // Every caller receives the same proxy. The real instance comes from the application context
    // when a proxied method is first called.
    return (ResolvedFeaturesConfiguration) proxy();
  }

  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  public boolean isAlternative() {
    // Together with hasPriority and priority 1, this makes the bean an enabled alternative, chosen
    // over non-alternative beans of the same types.
    return true;
  }

  public boolean hasPriority() {
    return true;
  }

  public int getPriority() {
    return 1;
  }

  public Class getBeanClass() {
    return ResolvedFeaturesConfiguration.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else if (!(other instanceof InjectableBean)) {
      return false;
    } else {
      // Equal to any InjectableBean reporting the same identifier, matching the fixed hashCode.
      return "WHOQuzq5ktfD48ecoZbO08QxP4g".equals(
          ((InjectableBean) other).getIdentifier());
    }
  }

  @Override
  public int hashCode() {
    return 1942551127;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
