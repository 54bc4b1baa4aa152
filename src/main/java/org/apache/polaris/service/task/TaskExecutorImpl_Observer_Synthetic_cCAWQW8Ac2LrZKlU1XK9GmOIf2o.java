/*
 * Calls TaskExecutorImpl.init once the application starts. The observer watches
 * io.quarkus.runtime.StartupEvent, and notify looks up the executor bean by its identifier and
 * calls init on the instance the container returns.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

public class TaskExecutorImpl_Observer_Synthetic_cCAWQW8Ac2LrZKlU1XK9GmOIf2o
    implements InjectableObserverMethod {

  private final Type observedType;
  private Supplier declaringProviderSupplier;
  private final Map params = Collections.emptyMap();

  public TaskExecutorImpl_Observer_Synthetic_cCAWQW8Ac2LrZKlU1XK9GmOIf2o() {
    try {
      // The event class is loaded without running its initializer. Any failure escapes unchecked
      // through sneakyThrow, so the observer cannot be built if that class is absent.
      this.observedType =
          (Type)
              Class.forName(
                  "io.quarkus.runtime.StartupEvent",
                  false,
                  Thread.currentThread().getContextClassLoader());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null; notify finds the executor by identifier instead of through a declaring bean.
   */
  public String getDeclaringBeanIdentifier() {
    return null;
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return TaskExecutorImpl.class;
  }

  public void notify(EventContext eventContext) {
    // The event payload is ignored. init goes through whatever instance container.instance returns
    // for the executor bean, so the proxy's forwarding applies.
    ArcContainer container = Arc.container();
    ((TaskExecutorImpl)
            container.instance(container.bean("FELc3HjqazFLVJShh6t1kc3ove4"))
                .get())
        .init();
  }

  public String toString() {
    return "Synthetic observer [id=FELc3HjqazFLVJShh6t1kc3ove4void init()]";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
