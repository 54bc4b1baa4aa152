/*
 * Registers the no-op event listener as an application-scoped bean with no dependencies. It
 * carries the Any qualifier and the Identifier qualifier "no-op", so injection points can choose
 * it by that identifier. create builds a plain NoOpPolarisEventListener, while get hands out one
 * lazily built client proxy that resolves the instance through the application context. Equality
 * goes by the identifier string alone.
 */
package org.apache.polaris.service.events;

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

public class NoOpPolarisEventListener_Bean implements InjectableBean, Supplier {

  private final Set types;

  /**
   * Returned by getQualifiers; an injection point asking for Identifier "no-op" matches this bean.
   */
  private final Set qualifiers;

  private volatile NoOpPolarisEventListener_ClientProxy proxy;

  public NoOpPolarisEventListener_Bean() {
    // Any failure, such as a missing class in Class.forName, is rethrown unchanged; classes are
    // loaded without running their static initializers.
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      types = Sets.of(
              Class.forName("org.apache.polaris.service.events.PolarisEventListener", false, cl),
              Class.forName("org.apache.polaris.service.events.NoOpPolarisEventListener", false, cl),
              java.lang.Object.class);
      qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("no-op"));
    } catch (Throwable fault) {
      throw rethrow(fault);
    }
  }

  /**
   * Lazy and unlocked; racing first calls may build two proxies, and the last one written is kept.
   */
  private NoOpPolarisEventListener_ClientProxy proxy() {
    NoOpPolarisEventListener_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new NoOpPolarisEventListener_ClientProxy("JUMpbie40a1MtSK8f71hFIJIH48");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public String getIdentifier() {
    return "JUMpbie40a1MtSK8f71hFIJIH48";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * No dependencies are looked up, so the creational context goes unused.
   */
  private NoOpPolarisEventListener doCreate(CreationalContext arcCreationalContext) {
    return new NoOpPolarisEventListener();
  }

  @Override
  public NoOpPolarisEventListener create(CreationalContext arcCreationalContext) {
    // RuntimeExceptions pass through unchanged, checked ones are wrapped in CreationException, and
    // anything else leaves through rethrow.
    try {
      NoOpPolarisEventListener instance;
      try {
        instance = doCreate(arcCreationalContext);
        return instance;
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable fault) {
      throw rethrow(fault);
    }
  }

  /**
   * Always returns the shared proxy; the creational context is ignored.
   */
  @Override
  public NoOpPolarisEventListener get(CreationalContext creationalContext) {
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
    return NoOpPolarisEventListener.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier is equal to this one, whatever its class.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else {
      if (obj instanceof InjectableBean) {
        return "JUMpbie40a1MtSK8f71hFIJIH48".equals(((InjectableBean) obj).getIdentifier());
      }
      return false;
    }
  }

  @Override
  public int hashCode() {
    return -62875995;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The erased cast lets a checked Throwable escape undeclared, and the return type lets callers
   * write throw rethrow(fault).
   */
  private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable fault
      ) throws T {
    throw (T) fault;
  }
}
