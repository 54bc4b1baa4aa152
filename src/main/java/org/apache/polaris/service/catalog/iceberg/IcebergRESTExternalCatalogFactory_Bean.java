/*
 * Describes the IcebergRESTExternalCatalogFactory bean to the Arc container: its bean types, its
 * qualifiers, its application scope, its identifier, and how to build the instance. create
 * constructs the real object with its no-argument constructor. get(CreationalContext) does not
 * create anything and instead returns one lazily built client proxy keyed by getIdentifier.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class IcebergRESTExternalCatalogFactory_Bean implements
    InjectableBean, Supplier {

  private final Set types;

  private final Set qualifiers;

  private volatile IcebergRESTExternalCatalogFactory_ClientProxy proxy;

  /**
   * Lazy creation without locking: two racing threads may each build a proxy, and the last write
   * wins. Both proxies carry the same identifier.
   */
  private IcebergRESTExternalCatalogFactory_ClientProxy proxy() {
    IcebergRESTExternalCatalogFactory_ClientProxy v = proxy;
    if (v == null) {
      v = new IcebergRESTExternalCatalogFactory_ClientProxy(getIdentifier());
      proxy = v;
    }
    return v;
  }

  public IcebergRESTExternalCatalogFactory_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Loads the bean types by name from the context class loader without initializing them. Any
      // failure, such as a missing class, is rethrown unchecked.
      types = Sets.of(
          Class.forName("org.apache.polaris.service.catalog.iceberg.IcebergRESTExternalCatalogFactory",
              false, cl), Object.class,
          Class.forName("org.apache.polaris.core.catalog.ExternalCatalogFactory", false,
              cl));
      // The @Any qualifier plus an @Identifier of iceberg_rest, so the bean can be chosen by that
      // identifier among ExternalCatalogFactory beans.
      qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral(
          "iceberg_rest"));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "sFJWXBF86c_v96LEOl8KTx9cuNo";
  }

  @Override
  public Object get() {
    return this;
  }

  private IcebergRESTExternalCatalogFactory doCreate(
      CreationalContext creationalContext) {
    return new org.apache.polaris.service.catalog.iceberg.IcebergRESTExternalCatalogFactory();
  }

  @Override
  public IcebergRESTExternalCatalogFactory create(CreationalContext creationalContext) {
    // Runtime exceptions pass through unchanged, and checked ones are wrapped in
    // CreationException.
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public IcebergRESTExternalCatalogFactory get(CreationalContext creationalContext) {
    return proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Set getQualifiers() {
    return qualifiers;
  }

  @Override
  public Class getBeanClass() {
    return IcebergRESTExternalCatalogFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || obj instanceof InjectableBean == false) {
      return false;
    }
    // Equality depends only on the identifier, so any InjectableBean that reports the same
    // identifier counts as equal.
    return getIdentifier().equals(
        ((InjectableBean) obj).getIdentifier());
  }

  @Override
  public int hashCode() {
    return 1245943042;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Throws t unchanged, checked exceptions included, because the cast to E is erased. The declared
   * return type only lets callers write throw rethrow(t).
   */
  private static <E extends Throwable> RuntimeException rethrow(Throwable t)
      throws E {
    throw (E) t;
  }
}
