/*
 * Describes TestPolarisEventListener as an application-scoped bean typed as PolarisEventListener,
 * TestPolarisEventListener and Object, qualified with Any and Identifier "test". get never builds
 * a listener; it returns one client proxy created lazily and tied to this bean by its identifier
 * string. create builds the real listener with its no-argument constructor. Types and qualifiers
 * are fixed once in the constructor.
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

public class TestPolarisEventListener_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  /**
   * Declared volatile so that a proxy written by one thread is seen fully built by others reading
   * this field.
   */
  private volatile TestPolarisEventListener_ClientProxy proxy;

  private TestPolarisEventListener_ClientProxy proxy() {
    TestPolarisEventListener_ClientProxy clientProxy = this.proxy;
    // Built on the first call and cached, so later calls return the same proxy.
    if (clientProxy == null) {
      clientProxy = new TestPolarisEventListener_ClientProxy("Ecn_GvHP1tDJ-4XL7XOdeAv-Dco");
      this.proxy = clientProxy;
    }
    return clientProxy;
  }

  public TestPolarisEventListener_Bean() {
    try {
      Object[] qualifierArray;
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Object[] typeArray = new Object[3];
      typeArray[0] = Class.forName("org.apache.polaris.service.events.PolarisEventListener", false, classLoader);
      typeArray[1] = Class.forName("org.apache.polaris.service.events.TestPolarisEventListener", false, classLoader);
      typeArray[2] = Object.class;
      this.types = Sets.of((Object[])typeArray);
      qualifierArray = new Object[2];
      qualifierArray[0] = Any.Literal.INSTANCE;
      // This qualifier lets injection points select the listener by the name "test".
      qualifierArray[1] = new Identifier_ArcAnnotationLiteral("test");
      this.qualifiers = Sets.of((Object[])qualifierArray);
    }
    catch (Throwable throwable) {
      // Type-loading failures leave the constructor unchanged.
      throw TestPolarisEventListener_Bean.rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "Ecn_GvHP1tDJ-4XL7XOdeAv-Dco";
  }

  public Object get() {
    return this;
  }

  private TestPolarisEventListener doCreate(CreationalContext creationalContext) {
    // The creational context is ignored because the listener takes no injected dependencies.
    return new TestPolarisEventListener();
  }

  public TestPolarisEventListener create(CreationalContext creationalContext) {
    try {
      TestPolarisEventListener testPolarisEventListener;
      try {
        testPolarisEventListener = this.doCreate(creationalContext);
      }
      catch (Exception exception) {
        // Runtime exceptions propagate unchanged; checked ones become CreationException.
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        }
        throw new CreationException((Throwable) exception);
      }
      return testPolarisEventListener;
    }
    catch (Throwable throwable) {
      throw TestPolarisEventListener_Bean.rethrow(throwable);
    }
  }

  public TestPolarisEventListener get(CreationalContext creationalContext) {
    // Callers get the shared client proxy, not a fresh instance; building the instance is left to
    // create.
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return this.qualifiers;
  }

  public Class getBeanClass() {
    return TestPolarisEventListener.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Equal to any bean reporting the same identifier.
    if (object instanceof InjectableBean) {
      return "Ecn_GvHP1tDJ-4XL7XOdeAv-Dco".equals(((InjectableBean) object).getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    // A constant hash keeps beans that are equal by identifier consistent with equals.
    return -1587062051;
  }

  public String toString() {
    return Beans.toString((InjectableBean) this);
  }

  // Rethrows the given throwable unchanged without declaring it as checked.
  private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
    throw (E) throwable;
  }

}
