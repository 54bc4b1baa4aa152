/*
 * Describes the decorator CatalogGenericTableEventServiceDelegator to the container and builds its
 * instances. The constructor loads three things by name: the decorator's bean types, the types it
 * decorates (CatalogAdapter and PolarisCatalogGenericTableApiService) and its delegate type
 * GenericTableCatalogAdapter. get(CreationalContext) calls create, which calls doCreate to build a
 * fresh decorator and fill its delegate field from a DecoratorDelegateProvider. Unchecked failures
 * leave unchanged, while checked ones from doCreate are wrapped in CreationException.
 */
package org.apache.polaris.service.catalog.generic;

import io.quarkus.arc.InjectableBean;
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

/*
 * Build time metadata recorded for a bean.
 */
public class CatalogGenericTableEventServiceDelegator_Bean
    implements InjectableDecorator, Supplier {
  private final Set types;

  private final Set decoratedTypes;
  private final java.lang.reflect.Type delegateType;
  private final Supplier delegateProviderSupplier;

  public CatalogGenericTableEventServiceDelegator_Bean() {
    try {
      // Classes are loaded with initialize set to false, so none of their static initializers run
      // here; a class that cannot be found lands in the catch below and is rethrown as is.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.delegateProviderSupplier =
          new FixedValueSupplier(new DecoratorDelegateProvider());
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.catalog.generic.CatalogGenericTableEventServiceDelegator",
                  false,
                  cl),
              Object.class);
      Set decoratedTypes = new HashSet<>();
      decoratedTypes.add(
          Class.forName(
              "org.apache.polaris.service.catalog.common.CatalogAdapter",
              false,
              Thread.currentThread().getContextClassLoader()));
      decoratedTypes.add(
          Class.forName(
              "org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService",
              false,
              Thread.currentThread().getContextClassLoader()));
      this.decoratedTypes = decoratedTypes;
      this.delegateType =
          Class.forName(
              "org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter",
              false,
              Thread.currentThread().getContextClassLoader());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "R_kSpjh9MccPHDOi2pONDhf9auI";
  }

  /**
   * Returning the bean itself lets it be passed wherever a Supplier is expected;
   * GenericTableCatalogAdapter_Bean reads its decorator from such a supplier and casts the result
   * to InjectableDecorator.
   */
  public Object get() {
    return this;
  }

  /*
   * Instantiates a new bean instance - invoked from the {@link #get(CreationalContext)} method.
   */
  private CatalogGenericTableEventServiceDelegator doCreate(CreationalContext creationalContext) {
    try {
      CatalogGenericTableEventServiceDelegator instance =
          new CatalogGenericTableEventServiceDelegator();

      try {
        InjectableReferenceProvider<Object> delegateProvider =
            (InjectableReferenceProvider<Object>) this.delegateProviderSupplier.get();
        // The delegate is fetched under a child of the caller's creational context, so whatever it
        // creates is recorded under this decorator's creation.
        CreationalContext delegateContext =
            CreationalContextImpl.child(delegateProvider, creationalContext);
        Object delegate = delegateProvider.get(delegateContext);
        instance.delegate = (GenericTableCatalogAdapter)delegate;
        return instance;
      } catch (RuntimeException e) {
        // The message names the injection point, the delegate field, so an injection failure can
        // be told apart from a failure in the decorator's own constructor.
        throw new RuntimeException(
            "Error injecting org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter org.apache.polaris.service.catalog.generic.CatalogGenericTableEventServiceDelegator.delegate",
            e);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public CatalogGenericTableEventServiceDelegator create(
      CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          // Unchecked exceptions keep their type; only checked ones, which doCreate can throw
          // through rethrow, become CreationException.
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public CatalogGenericTableEventServiceDelegator get(
      CreationalContext creationalContext) {
    CatalogGenericTableEventServiceDelegator instance = this.create(creationalContext);
    // A new decorator is built on every call; it is registered with the parent context only when
    // its creational context collected dependent instances, and otherwise it is returned with no
    // registration.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    } else {
      CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
      return instance;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return CatalogGenericTableEventServiceDelegator.class;
  }

  public Set getDecoratedTypes() {
    return this.decoratedTypes;
  }

  public Type getDelegateType() {
    return this.delegateType;
  }

  public int getPriority() {
    return 1000;
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T hides the checked type from the compiler, so throw rethrow(e)
    // compiles in methods that declare no exceptions.
    throw (T) thrown;
  }
}
