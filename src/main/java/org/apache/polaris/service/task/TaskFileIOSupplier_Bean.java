/*
 * Describes the application-scoped TaskFileIOSupplier to the ArC container. create builds it from
 * the one FileIOFactory obtained through the injected provider supplier, while get returns a
 * lazily made client proxy. One identifier string links getIdentifier, the proxy and equals, and
 * the bean can be injected as TaskFileIOSupplier or Object.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.catalog.io.FileIOFactory;

public class TaskFileIOSupplier_Bean
    implements InjectableBean,
        Supplier {

  private final Set types;
  private final Supplier injectProviderSupplier1;
  /**
   * Volatile, so a proxy stored by one thread is seen fully built by other threads.
   */
  private volatile TaskFileIOSupplier_ClientProxy proxy;

  private TaskFileIOSupplier_ClientProxy proxy() {
    TaskFileIOSupplier_ClientProxy proxy = this.proxy;
    // If two threads arrive together, each may build a proxy, and the last one written stays
    // cached. Both forward to the same contextual instance.
    if (proxy == null) {
      proxy = new TaskFileIOSupplier_ClientProxy("q3nPpIVrYXXmVJ7QSj35W0FqvkE");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public String getIdentifier() {
    return "q3nPpIVrYXXmVJ7QSj35W0FqvkE";
  }

  public Class getBeanClass() {
    return TaskFileIOSupplier.class;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public Set getTypes() {
    return this.types;
  }

  public TaskFileIOSupplier_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      // A class that fails to load escapes unchecked through sneakyThrow and stops the bean from
      // being built.
      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.task.TaskFileIOSupplier", false, contextClassLoader),
              Object.class);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Object get() {
    return this;
  }

  // The FileIOFactory dependency is resolved through its provider in a child creational context.
  private TaskFileIOSupplier doCreate(CreationalContext context) {
    Object factoryProvider = this.injectProviderSupplier1.get();
    CreationalContextImpl factoryContext =
        CreationalContextImpl.child((InjectableReferenceProvider) factoryProvider, context);
    Object fileIOFactory = ((InjectableReferenceProvider) factoryProvider).get(factoryContext);
    // If the provider returns something other than a FileIOFactory, this throws
    // ClassCastException, which create rethrows unchanged.
    return new TaskFileIOSupplier((FileIOFactory) fileIOFactory);
  }

  /**
   * A RuntimeException passes through as it is; a checked exception is wrapped in
   * CreationException.
   */
  public TaskFileIOSupplier create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Ignores the creational context and returns the shared proxy instead of a new instance.
   */
  public TaskFileIOSupplier get(CreationalContext context) {
    return this.proxy();
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Any InjectableBean with the same identifier counts as equal.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other == null) {
        return false;
      } else {
        return other instanceof InjectableBean ?
            "q3nPpIVrYXXmVJ7QSj35W0FqvkE".equals(((InjectableBean) other).getIdentifier()) :
            false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // A constant hash keeps equal beans, which share the identifier, consistent with equals.
    return 850369688;
  }

  /**
   * Rethrows t unwrapped, checked or not. The return type lets callers write throw sneakyThrow(t),
   * so the final fields count as assigned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
