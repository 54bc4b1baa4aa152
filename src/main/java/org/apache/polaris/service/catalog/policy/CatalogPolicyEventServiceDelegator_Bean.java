/*
 * Registers CatalogPolicyEventServiceDelegator as a decorator with priority 1000. It covers the
 * PolarisCatalogPolicyApiService and CatalogAdapter interfaces and takes a PolicyCatalogAdapter as
 * its delegate. Each get call makes a fresh decorator through create. create instantiates the
 * class with its no-argument constructor and then fills its delegate field from a provider. An
 * instance is recorded with the parent creational context only when the passed context holds
 * dependent instances.
 */
package org.apache.polaris.service.catalog.policy;

import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.DecoratorDelegateProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

@SuppressWarnings("deprecation")
public class CatalogPolicyEventServiceDelegator_Bean
    implements InjectableDecorator<CatalogPolicyEventServiceDelegator>,
        Supplier<InjectableDecorator<CatalogPolicyEventServiceDelegator>> {
  private final Set<Type> types;
  private final Set<Type> decoratedTypes;
  private final Type delegateType;

  private final Supplier<InjectableReferenceProvider<PolicyCatalogAdapter>> injectProviderSupplier1;

  public CatalogPolicyEventServiceDelegator_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // A single DecoratorDelegateProvider, wrapped so every get returns that same provider,
      // yields the delegate that doCreate assigns.
      this.injectProviderSupplier1 =
          new FixedValueSupplier(
              new DecoratorDelegateProvider());
      // Bean types are only Object and the decorator class itself, not the decorated interfaces.
      this.types =
          Sets.of(
              Object.class,
              Class.forName(
                  "org.apache.polaris.service.catalog.policy.CatalogPolicyEventServiceDelegator",
                  false,
                  cl));
      // Interfaces this decorator decorates, collected in a mutable set and stored in the field
      // only once both are added.
      Set<Type> decoratedTypes = new HashSet<>();
      ClassLoader cl1 = Thread.currentThread().getContextClassLoader();

      {
        Class<?> decoratedLoadedClazz =
            Class.forName(
                "org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApiService",
                false,
                cl1);
        decoratedTypes.add(decoratedLoadedClazz);
      }
      {
        Class<?> decoratedLoadedClazz =
            Class.forName("org.apache.polaris.service.catalog.common.CatalogAdapter", false, cl1);
        decoratedTypes.add(decoratedLoadedClazz);
      }
      this.decoratedTypes = decoratedTypes;
      // Type of the delegate injection point: the concrete PolicyCatalogAdapter class rather than
      // one of the decorated interfaces.
      this.delegateType =
          Class.forName(
              "org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter", false, cl1);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "vUu9-bgl7EY1qFZ9jSL8KIUNXs0";
  }

  @Override
  public InjectableDecorator<CatalogPolicyEventServiceDelegator> get() {
    return this;
  }

  private CatalogPolicyEventServiceDelegator doCreate(
      CreationalContext<CatalogPolicyEventServiceDelegator> creationalContext) {
    // Built first with no arguments and given its delegate only afterwards, so the constructor
    // cannot use the delegate.
    CatalogPolicyEventServiceDelegator instance = new CatalogPolicyEventServiceDelegator();
    PolicyCatalogAdapter delegate;
    try {
      InjectableReferenceProvider<PolicyCatalogAdapter> delegateProvider =
          injectProviderSupplier1.get();
      delegate =
          delegateProvider.get(
              CreationalContextImpl.child(delegateProvider, creationalContext));
    } catch (RuntimeException e) {
      // Failures resolving the delegate are wrapped with a message naming the injection point
      // field, so the cause shows which field could not be filled.
      throw new RuntimeException(
          "Error injecting org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter org.apache.polaris.service.catalog.policy.CatalogPolicyEventServiceDelegator.delegate",
          e);
    }
    instance.delegate = delegate;
    return instance;
  }

  @Override
  public CatalogPolicyEventServiceDelegator create(
      CreationalContext<CatalogPolicyEventServiceDelegator> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  @Override
  public CatalogPolicyEventServiceDelegator get(
      CreationalContext<CatalogPolicyEventServiceDelegator> creationalContext) {
    CatalogPolicyEventServiceDelegator instance = create(creationalContext);
    CreationalContextImpl<CatalogPolicyEventServiceDelegator> ctx =
        (CreationalContextImpl<CatalogPolicyEventServiceDelegator>) creationalContext;
    // With no dependent objects in the context there is nothing to release later, so the instance
    // is returned without being registered with the parent context.
    if (!ctx.hasDependentInstances()) return instance;
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<?> getBeanClass() {
    return CatalogPolicyEventServiceDelegator.class;
  }

  @Override
  public Set<Type> getDecoratedTypes() {
    return decoratedTypes;
  }

  @Override
  public Type getDelegateType() {
    return delegateType;
  }

  @Override
  public int getPriority() {
    // Fixed priority 1000 sets this decorator's place in the order of enabled decorators.
    return 1000;
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown unchanged and unwrapped.
    throw (T) thrown;
  }
}
