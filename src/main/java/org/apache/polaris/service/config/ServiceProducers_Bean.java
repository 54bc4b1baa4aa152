/*
 * Defines the bean for ServiceProducers. The instance is made with its no-argument constructor,
 * and a new one is handed out on every get call. The maybeBootstrap startup observer reports this
 * bean's identifier as its declaring bean and obtains its ServiceProducers instance through this
 * definition.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ServiceProducers_Bean implements InjectableBean, Supplier {

  private final Set types;

  public ServiceProducers_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      // Types are Object and ServiceProducers, loaded through the context class loader without
      // initialisation.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.config.ServiceProducers", false, classLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "KcmVvUTQfYB8vJmNAEmTdQCPNGY";
  }

  @Override
  public Object get() {
    return this;
  }

  private ServiceProducers doCreate(
      CreationalContext context) {

    // The class takes nothing injected here, so the context is not used during creation.
    return new ServiceProducers();
  }

  @Override
  public ServiceProducers create(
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
  public ServiceProducers get(
      CreationalContext context) {
    ServiceProducers producers = create(context);
    // The instance is linked to the parent context only when dependents were recorded, so
    // destroying the parent also destroys it.
    if (!((CreationalContextImpl) context)
        .hasDependentInstances()) {
      return producers;
    }
    CreationalContextImpl.addDependencyToParent(
        this, producers, context);
    return producers;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return ServiceProducers.class;
  }

  public boolean isSuppressed() {
    // Never suppressed, so this bean stays eligible for resolution.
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
      // Equality is by identifier alone, consistent with the constant hashCode.
      return "KcmVvUTQfYB8vJmNAEmTdQCPNGY".equals(
          ((InjectableBean) other).getIdentifier());
    }
  }

  @Override
  public int hashCode() {
    return -656224160;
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
