/*
 * Describes UnsafeInMemorySecretsManagerFactory to the ArC container as an application-scoped bean
 * qualified with Any and the "in-memory" identifier. Its types are the factory interface, the
 * class and Object. Injection goes through get, which hands out one lazily built client proxy. The
 * container calls create to build the real instance, which the proxy then looks up through the
 * application context. Equality and hash code rest on the bean identifier.
 */
package org.apache.polaris.service.secrets;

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

public class UnsafeInMemorySecretsManagerFactory_Bean implements InjectableBean, Supplier {

  private final Set types;

  private final Set qualifiers;

  /**
   * Volatile so a proxy written by one thread is seen by others. Two threads racing on first use
   * may each build one, and the last write wins; both delegate to the same contextual instance.
   */
  private volatile UnsafeInMemorySecretsManagerFactory_ClientProxy proxy;

  public UnsafeInMemorySecretsManagerFactory_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      types = Sets.of(
              Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, cl),
              Class.forName("org.apache.polaris.service.secrets.UnsafeInMemorySecretsManagerFactory", false, cl),
              java.lang.Object.class);
      qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("in-memory"));
    } catch (Throwable fault) {
      throw rethrow(fault);
    }
  }

  private UnsafeInMemorySecretsManagerFactory_ClientProxy proxy() {
    UnsafeInMemorySecretsManagerFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The proxy finds this bean in the container by the same identifier that getIdentifier
      // returns.
      proxy = new UnsafeInMemorySecretsManagerFactory_ClientProxy("85I-X3FOJypaL_X6R2D1ozfFeh4");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public String getIdentifier() {
    return "85I-X3FOJypaL_X6R2D1ozfFeh4";
  }

  @Override
  public Object get() {
    return this;
  }

  private UnsafeInMemorySecretsManagerFactory doCreate(CreationalContext arcCreationalContext) {
    return new UnsafeInMemorySecretsManagerFactory();
  }

  @Override
  public UnsafeInMemorySecretsManagerFactory create(CreationalContext arcCreationalContext) {
    try {
      UnsafeInMemorySecretsManagerFactory instance;
      try {
        instance = doCreate(arcCreationalContext);
        return instance;
      } catch (Exception e) {
        // Unchecked exceptions propagate as they are; checked ones are wrapped in
        // CreationException.
        if (e instanceof RuntimeException) {
          throw e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable fault) {
      // rethrow passes any throwable on unchanged without a throws clause.
      throw rethrow(fault);
    }
  }

  @Override
  public UnsafeInMemorySecretsManagerFactory get(CreationalContext creationalContext) {
    // Callers get the proxy, never the real instance; the creational context is not used.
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
    return UnsafeInMemorySecretsManagerFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else {
      if (obj instanceof InjectableBean) {
        // Any InjectableBean with the same identifier is equal to this one.
        return "85I-X3FOJypaL_X6R2D1ozfFeh4".equals(((InjectableBean) obj).getIdentifier());
      }
      return false;
    }
  }

  @Override
  public int hashCode() {
    return -811862045;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable fault
      ) throws T {
    throw (T) fault;
  }
}
