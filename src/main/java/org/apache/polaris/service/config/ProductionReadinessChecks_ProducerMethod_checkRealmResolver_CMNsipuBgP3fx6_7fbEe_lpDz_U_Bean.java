/*
 * Exposes the ProductionReadinessCheck returned by checkRealmResolver as a container bean.
 * Creating it fetches the declaring ProductionReadinessChecks instance through its client proxy.
 * It then resolves a Config and a RealmContextResolver from the two injected providers under child
 * creational contexts and passes both to checkRealmResolver. get(CreationalContext) wraps create,
 * which wraps doCreate, so checked failures surface as CreationException. Identity rests on a
 * fixed identifier string that equals compares against.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.service.context.RealmContextResolver;
import org.eclipse.microprofile.config.Config;

public class ProductionReadinessChecks_ProducerMethod_checkRealmResolver_CMNsipuBgP3fx6_7fbEe_lpDz_U_Bean
    implements InjectableBean<ProductionReadinessCheck>, Supplier<Object> {
  /**
   * Bean types offered for resolution, Object and ProductionReadinessCheck, built once in the
   * constructor.
   */
  private final Set<Type> types;

  /**
   * Looked up through the supplier on each use, so the declaring bean is not needed while this
   * bean is constructed.
   */
  private final Supplier<InjectableBean<ProductionReadinessChecks>> declaringProviderSupplier;

  /**
   * This and realmResolverSupplier are stored as received, with no injection-point wrapper, and
   * are cast to InjectableReferenceProvider<Object> at creation time.
   */
  private final Supplier<InjectableReferenceProvider<?>> configSupplier;

  private final Supplier<InjectableReferenceProvider<?>> realmResolverSupplier;

  public ProductionReadinessChecks_ProducerMethod_checkRealmResolver_CMNsipuBgP3fx6_7fbEe_lpDz_U_Bean(
      Supplier<InjectableBean<ProductionReadinessChecks>> declaringProviderSupplier,
      Supplier<InjectableReferenceProvider<?>> configSupplier,
      Supplier<InjectableReferenceProvider<?>> realmResolverSupplier) {
    try {
      // The context class loader is used to load the check interface by name without initializing
      // it.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      this.declaringProviderSupplier = declaringProviderSupplier;

      this.configSupplier = configSupplier;

      this.realmResolverSupplier = realmResolverSupplier;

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
    return "jFyDGFJj870_Kn9UAJX3kG7GRXo";
  }

  /**
   * The Supplier view returns the bean itself, so a supplier handle to it yields this object
   * directly.
   */
  @Override
  public Object get() {
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private ProductionReadinessCheck doCreate(CreationalContext<ProductionReadinessCheck> creationalContext) {

    // A fresh creational context, not a child of the one passed in, is used here, so the declaring
    // instance is not recorded as a dependent of the produced check. The result is cast to
    // ClientProxy and unwrapped to the underlying contextual instance, so the declaring bean must
    // hand back a client proxy or this cast fails.
    ProductionReadinessChecks instance =
        (ProductionReadinessChecks) ((ClientProxy) declaringProviderSupplier.get()
            .get(new CreationalContextImpl<ProductionReadinessChecks>((Contextual) this))).arc_contextualInstance();

    final InjectableReferenceProvider<Object> configProvider =
        (InjectableReferenceProvider<Object>) configSupplier.get();

    // Each child context is linked to creationalContext, so dependent objects created while
    // resolving Config are tracked by the parent, which get later inspects.
    Config config = (Config) configProvider.get(CreationalContextImpl.child(configProvider, creationalContext));

    final InjectableReferenceProvider<Object> realmResolverProvider =
        (InjectableReferenceProvider<Object>) realmResolverSupplier.get();

    RealmContextResolver realmContextResolver = (RealmContextResolver) realmResolverProvider.get(
        CreationalContextImpl.child(realmResolverProvider, creationalContext));

    // Arguments follow checkRealmResolver(Config, RealmContextResolver); its result, including
    // null, is returned unchanged.
    return instance.checkRealmResolver(config, realmContextResolver);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext<ProductionReadinessCheck> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Unchecked exceptions pass through as thrown; only checked ones are wrapped in
      // CreationException below.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  @Override
  public ProductionReadinessCheck get(CreationalContext<ProductionReadinessCheck> creationalContext) {
    ProductionReadinessCheck instance = create(creationalContext);
    // The context must be a CreationalContextImpl or this cast fails. If no dependents were
    // recorded, the instance is returned without touching the parent.
    if (!((CreationalContextImpl<ProductionReadinessCheck>) creationalContext).hasDependentInstances()) {
      return instance;
    }
    // Otherwise this bean and its instance are registered with the parent context together with
    // the recorded dependents.
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  /**
   * Calls the supplier each time rather than caching its result.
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
          return "jFyDGFJj870_Kn9UAJX3kG7GRXo".equals(((InjectableBean)other).getIdentifier());
      }
  }

  /**
   * Constant regardless of state, so every instance of this class shares one hash.
   */
  @Override
  public int hashCode() {
    return 1448536742;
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
