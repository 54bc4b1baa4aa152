/*
 * Builds a ReservedProperties configuration mapping as a synthetic CDI bean, using the Quarkus ArC
 * ConfigMappingCreator instead of a constructor. The constructor resolves the bean types and fills
 * a params map with the mapping prefix and target type. On each create call, doCreate resolves an
 * InjectionPoint reference and wraps it, together with those params, in a synthetic creational
 * context. createSynthetic then passes that context to the creator. get makes a new instance on
 * every call and links it to the parent context only when dependents were recorded.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean
    implements InjectableBean, Supplier {

  /**
   * Types used for type-safe resolution: Object and ReservedProperties, loaded through the context
   * class loader.
   */
  private final Set types;

  private final Supplier injectionPointProviderSupplier;

  /**
   * Read by the creator from the synthetic context: "prefix" selects the configuration root under
   * which values are bound, and "type" is the mapping class to build.
   */
  private final Map params;

  public ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      InjectionPointProvider provider =
          new InjectionPointProvider();
      this.injectionPointProviderSupplier = new FixedValueSupplier(provider);

      // Passing false to Class.forName loads the class without running its static initialisers.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.config.ReservedProperties", false, classLoader));

      Map m = new HashMap();
      m.put("prefix", "polaris.reserved-properties");
      m.put(
          "type",
          (Class<?>)
              Class.forName(
                  "org.apache.polaris.service.config.ReservedProperties",
                  false,
                  Thread.currentThread().getContextClassLoader()));
      this.params = m;
    } catch (Throwable undeclared) {
      // Any loading failure, checked or not, leaves the constructor unchanged through rethrow.
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "qBNDuSREgPQY9Q1D6Wo5dRwLoOI";
  }

  @Override
  public Object get() {
    // The definition supplies itself, so it can be registered wherever a Supplier of the bean is
    // expected.
    return this;
  }

  private ReservedProperties doCreate(
      CreationalContext context) {
    try {
      // Keyed by type plus qualifiers; only one entry is added, for InjectionPoint with null
      // qualifiers.
      Map injectionPoints = new HashMap();

      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      try {
        Class injectionPointType =
            Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
        SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers =
            new SyntheticCreationalContextImpl.TypeAndQualifiers(
                injectionPointType,
                null);
        InjectableReferenceProvider injectionPointProvider =
            (InjectableReferenceProvider) injectionPointProviderSupplier.get();
        // The reference is obtained under a child of the caller's context, so any dependents it
        // creates are released with that context.
        injectionPoints.put(
            typeAndQualifiers,
            injectionPointProvider
                .get(
                    CreationalContextImpl.child(
                        injectionPointProvider,
                        context)));
      } catch (RuntimeException e) {
        // Only runtime failures of the lookup are wrapped here, with the bean identifier added to
        // the message.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: qBNDuSREgPQY9Q1D6Wo5dRwLoOI",
            e);
      }

      SyntheticCreationalContext creationalContext =
          new SyntheticCreationalContextImpl(
              context,
              this.params,
              injectionPoints);
      try {
        ReservedProperties instance =
            createSynthetic(creationalContext);
        return instance;
      } catch (Exception e) {
        // Any exception from the creator becomes a CreationException whose message carries the
        // identifier and the cause's toString.
        throw new CreationException(
            "Error creating synthetic bean [" + "qBNDuSREgPQY9Q1D6Wo5dRwLoOI" + "]: " + e.toString(),
            e);
      }
    } catch (Throwable undeclared) {
      // The outer catch passes every remaining throwable on as is, including the CreationException
      // above.
      throw rethrow(undeclared);
    }
  }

  private ReservedProperties createSynthetic(
      SyntheticCreationalContext context) {

    // A new creator is made for each creation, so no creator state carries over between calls.
    ConfigMappingCreator creator = new ConfigMappingCreator();

    return (ReservedProperties) creator.create(context);
  }

  @Override
  public ReservedProperties create(
      CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      // Runtime exceptions pass through unchanged; a checked one is wrapped in CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public ReservedProperties get(
      CreationalContext context) {
    ReservedProperties properties = create(context);
    // If nothing dependent was created, the instance is returned without linking. Otherwise it is
    // registered with the parent context so that destroying the parent also destroys it.
    if (!((CreationalContextImpl) context)
        .hasDependentInstances()) {
      return properties;
    }
    CreationalContextImpl.addDependencyToParent(
        this, properties, context);
    return properties;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return ReservedProperties.class;
  }

  public Class getImplementationClass() {
    return ReservedProperties.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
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
      // Equality depends only on the identifier, so any InjectableBean reporting the same
      // identifier is equal, consistent with the constant hashCode.
      return "qBNDuSREgPQY9Q1D6Wo5dRwLoOI".equals(
          ((InjectableBean) other).getIdentifier());
    }
  }

  @Override
  public int hashCode() {
    return -1165659989;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T erases to Throwable at runtime, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
