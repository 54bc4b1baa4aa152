/*
 * Supplies IcebergExceptionMapper to ArC as a singleton bean registered as
 * ExceptionMapper<RuntimeException>. Bean types are fixed at construction, and create makes a
 * mapper with its no-argument constructor. get(CreationalContext) defers to the active Singleton
 * context, which keeps one instance and calls create only when it holds none.
 */
package org.apache.polaris.service.exception;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class IcebergExceptionMapper_Bean implements InjectableBean, Supplier {
  /**
   * Bean types used for container type matching; assigned once and returned as is by getTypes.
   */
  private final Set types;

  public IcebergExceptionMapper_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Object[] beanTypes = new Object[3];
      beanTypes[0] = Class.forName("org.apache.polaris.service.exception.IcebergExceptionMapper", false, contextClassLoader);
      beanTypes[1] = Object.class;
      Type[] typeArguments = new Type[1];
      typeArguments[0] = RuntimeException.class;
      // RuntimeException is a bootstrap class referenced directly, whereas ExceptionMapper is
      // loaded by name without initialization.
      beanTypes[2] = new ParameterizedTypeImpl((Type)Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), typeArguments, (Type)null);
      this.types = Sets.of(beanTypes);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "UFq-M820glGe6fVphZBamwNMLpI";
  }

  public Object get() {
    return this;
  }

  /**
   * The creational context goes unused, and no injection is performed here.
   */
  private IcebergExceptionMapper doCreate(CreationalContext context) {
    return new IcebergExceptionMapper();
  }

  public IcebergExceptionMapper create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      try {
        throw e instanceof RuntimeException ? e : new CreationException(e);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }
  }

  public IcebergExceptionMapper get(CreationalContext context) {
    // Ignores the argument and passes a new CreationalContextImpl for this bean to the Singleton
    // context.
    return (IcebergExceptionMapper)((Context)Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return IcebergExceptionMapper.class;
  }

  public boolean isSuppressed() {
    // Returning false keeps this bean eligible for resolution.
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      return o != null ? o instanceof InjectableBean ? "UFq-M820glGe6fVphZBamwNMLpI".equals(((InjectableBean)o).getIdentifier()) : false : false;
    }
  }

  public int hashCode() {
    // A fixed value, shared by every instance of this class.
    return -1766795736;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast never fails at runtime because of erasure, so the original throwable is
    // thrown as is.
    throw (T) thrown;
  }
}
