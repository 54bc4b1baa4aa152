/*
 * Describes the application-scoped TaskExecutorImpl to the Quarkus ArC container and builds it on
 * request. create runs doCreate, which takes six dependencies from the injected provider suppliers
 * and passes them to the TaskExecutorImpl constructor. get never builds an instance; it returns a
 * lazily made client proxy that forwards calls to the shared contextual instance. One identifier
 * string ties getIdentifier, the proxy constructor and equals together.
 */
package org.apache.polaris.service.task;

import io.opentelemetry.api.trace.Tracer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.time.Clock;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.events.PolarisEventListener;

public class TaskExecutorImpl_Bean
    implements InjectableBean,
        Supplier {

  /**
   * Types under which the bean can be injected: TaskExecutor, TaskExecutorImpl and Object.
   */
  private final Set types;
  /**
   * Provider suppliers in constructor order: 1 Executor, 2 Clock, 3 MetaStoreManagerFactory, 4
   * TaskFileIOSupplier, 5 PolarisEventListener, 6 Tracer. Swapping two of them makes the casts in
   * doCreate fail.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier5;
  private final Supplier injectProviderSupplier6;
  /**
   * Volatile, so a proxy stored by one thread is seen fully built by other threads.
   */
  private volatile TaskExecutorImpl_ClientProxy proxy;

  private TaskExecutorImpl_ClientProxy proxy() {
    TaskExecutorImpl_ClientProxy proxy = this.proxy;
    // The proxy is built on first use. If two threads arrive together, each may build one, and the
    // last one written stays cached. Both forward to the same contextual instance.
    if (proxy == null) {
      proxy = new TaskExecutorImpl_ClientProxy("FELc3HjqazFLVJShh6t1kc3ove4");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public String getIdentifier() {
    return "FELc3HjqazFLVJShh6t1kc3ove4";
  }

  public Class getBeanClass() {
    return TaskExecutorImpl.class;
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

  public TaskExecutorImpl_Bean(
      Supplier injectProviderSupplier1,
      Supplier injectProviderSupplier2,
      Supplier injectProviderSupplier3,
      Supplier injectProviderSupplier4,
      Supplier injectProviderSupplier5,
      Supplier injectProviderSupplier6) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
      this.injectProviderSupplier4 = injectProviderSupplier4;
      this.injectProviderSupplier5 = injectProviderSupplier5;
      this.injectProviderSupplier6 = injectProviderSupplier6;
      // Classes are loaded by name through the context class loader, without running their
      // initializers. A ClassNotFoundException or any other failure escapes unchecked through
      // sneakyThrow.
      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.task.TaskExecutor", false, contextClassLoader),
              Class.forName("org.apache.polaris.service.task.TaskExecutorImpl", false, contextClassLoader),
              Object.class);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Hands the bean itself to any caller that holds it as a Supplier.
   */
  public Object get() {
    return this;
  }

  // Each constructor dependency is resolved through its provider in a child creational context.
  private TaskExecutorImpl doCreate(CreationalContext context) {
    Object executorProvider = this.injectProviderSupplier1.get();
    CreationalContextImpl executorContext =
        CreationalContextImpl.child((InjectableReferenceProvider) executorProvider, context);
    Object executor = ((InjectableReferenceProvider) executorProvider).get(executorContext);

    Object clockProvider = this.injectProviderSupplier2.get();
    CreationalContextImpl clockContext =
        CreationalContextImpl.child((InjectableReferenceProvider) clockProvider, context);
    Object clock = ((InjectableReferenceProvider) clockProvider).get(clockContext);

    Object factoryProvider = this.injectProviderSupplier3.get();
    CreationalContextImpl factoryContext =
        CreationalContextImpl.child((InjectableReferenceProvider) factoryProvider, context);
    Object metaStoreManagerFactory =
        ((InjectableReferenceProvider) factoryProvider).get(factoryContext);

    Object fileIOSupplierProvider = this.injectProviderSupplier4.get();
    CreationalContextImpl fileIOSupplierContext =
        CreationalContextImpl.child((InjectableReferenceProvider) fileIOSupplierProvider, context);
    Object fileIOSupplier =
        ((InjectableReferenceProvider) fileIOSupplierProvider).get(fileIOSupplierContext);

    Object listenerProvider = this.injectProviderSupplier5.get();
    CreationalContextImpl listenerContext =
        CreationalContextImpl.child((InjectableReferenceProvider) listenerProvider, context);
    Object eventListener = ((InjectableReferenceProvider) listenerProvider).get(listenerContext);

    Object tracerProvider = this.injectProviderSupplier6.get();
    CreationalContextImpl tracerContext =
        CreationalContextImpl.child((InjectableReferenceProvider) tracerProvider, context);
    Object tracer = ((InjectableReferenceProvider) tracerProvider).get(tracerContext);

    // Each cast follows the supplier order. A provider that returns the wrong type fails here with
    // ClassCastException, and create passes that exception on unchanged.
    return new TaskExecutorImpl(
        (Executor) executor,
        (Clock) clock,
        (MetaStoreManagerFactory) metaStoreManagerFactory,
        (TaskFileIOSupplier) fileIOSupplier,
        (PolarisEventListener) eventListener,
        (Tracer) tracer);
  }

  /**
   * A RuntimeException from construction passes through as it is; a checked exception is wrapped
   * in CreationException.
   */
  public TaskExecutorImpl create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Ignores the creational context and returns the proxy, so every injection point shares one
   * proxy. The real instance is reached through the application context when the proxy is called.
   */
  public TaskExecutorImpl get(CreationalContext context) {
    return this.proxy();
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Another object is equal when it is any InjectableBean with the same identifier, so two
   * distinct objects describing this bean compare equal.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other == null) {
        return false;
      } else {
        return other instanceof InjectableBean ?
            "FELc3HjqazFLVJShh6t1kc3ove4".equals(((InjectableBean) other).getIdentifier()) :
            false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // A constant hash keeps equal beans, which share the identifier, consistent with equals.
    return 1592777548;
  }

  /**
   * Throws t without wrapping it. Because T is inferred as an unchecked type at call sites,
   * checked exceptions need no throws clause. The RuntimeException return type lets callers write
   * throw sneakyThrow(t), so the catch branch ends in a throw and the final fields count as
   * assigned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
