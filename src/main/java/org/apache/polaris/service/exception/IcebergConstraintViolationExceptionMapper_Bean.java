/*
 * Registers IcebergConstraintViolationExceptionMapper with the ArC container as a singleton bean.
 * The constructor resolves the bean types once. get(CreationalContext) asks the active Singleton
 * context for the instance, and that context calls create, which builds the mapper, when it holds
 * none.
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

public class IcebergConstraintViolationExceptionMapper_Bean
  implements InjectableBean, Supplier {
  private final Set types;

  public IcebergConstraintViolationExceptionMapper_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Object[] beanTypes = new Object[3];
      Type[] typeArguments = new Type[1];
      // Loading with initialize set to false skips static initializers. A class missing from the
      // thread context class loader aborts construction through rethrow.
      typeArguments[0] = Class.forName("jakarta.validation.ConstraintViolationException", false, contextClassLoader);
      // Builds ExceptionMapper<ConstraintViolationException>, so lookups by that generic type
      // match this bean.
      beanTypes[0] = new ParameterizedTypeImpl((Type)Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), typeArguments, (Type)null);
      beanTypes[1] = Class.forName("org.apache.polaris.service.exception.IcebergConstraintViolationExceptionMapper", false, contextClassLoader);
      beanTypes[2] = Object.class;
      this.types = Sets.of(beanTypes);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "d0kl06xjUtHEoQd06cKT61M6kSM";
  }

  public Object get() {
    return this;
  }

  private IcebergConstraintViolationExceptionMapper doCreate(CreationalContext context) {
    return new IcebergConstraintViolationExceptionMapper();
  }

  public IcebergConstraintViolationExceptionMapper create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      try {
        // Unchecked exceptions pass through unchanged, while checked ones are wrapped in
        // CreationException.
        throw e instanceof RuntimeException ? e : new CreationException(e);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }
  }

  public IcebergConstraintViolationExceptionMapper get(CreationalContext context) {
    // The caller's context is ignored in favour of a fresh CreationalContextImpl bound to this
    // bean.
    return (IcebergConstraintViolationExceptionMapper)((Context)Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return IcebergConstraintViolationExceptionMapper.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      // Any InjectableBean reporting the same identifier is equal; null and other objects are not.
      return o != null ? o instanceof InjectableBean ? "d0kl06xjUtHEoQd06cKT61M6kSM".equals(((InjectableBean)o).getIdentifier()) : false : false;
    }
  }

  public int hashCode() {
    return 807730332;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at call sites, so checked throwables escape unwrapped
    // without a throws clause.
    throw (T) thrown;
  }
}
