/*
 * Declares a synthetic bean that produces PolarisEventListenerConfiguration by handing
 * ConfigMappingCreator the prefix "polaris.event-listener" and the mapping interface. The
 * constructor loads the bean types through the thread context class loader and stores fixed
 * creation parameters. create runs doCreate, which fetches an InjectionPoint reference under a
 * child creational context and packs it, with the parameters, into a SyntheticCreationalContext
 * for the creator. get wraps create and also records the instance with the parent context when
 * that context holds dependent instances.
 */
package org.apache.polaris.service.events;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Synthetic bean that creates the PolarisEventListenerConfiguration config mapping.
 */
public class PolarisEventListenerConfiguration_RHr3IOtdeQeTt9SMSzn_xuHdOYc_Synthetic_Bean
    implements InjectableBean, Supplier {

  /**
   * Bean types exposed to resolution are Object and the configuration interface.
   */
  private final Set types;
  /**
   * Always yields the same InjectionPointProvider, so each creation asks that one provider for the
   * current injection point.
   */
  private final Supplier injectProviderSupplier;
  /**
   * Fixed parameters passed to the creator through the synthetic context: "prefix" names the
   * configuration subtree and "type" the mapping class.
   */
  private final Map params;

  public PolarisEventListenerConfiguration_RHr3IOtdeQeTt9SMSzn_xuHdOYc_Synthetic_Bean() {
    try {
      ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
      this.injectProviderSupplier = (Supplier) new FixedValueSupplier(injectionPointProvider);
      Object[] typeArray = new Object[2];
      typeArray[0] = Object.class;
      // Passing false for initialize means the interface is loaded without running static
      // initialization; a ClassNotFoundException reaches the catch below.
      typeArray[1] = Class.forName("org.apache.polaris.service.events.PolarisEventListenerConfiguration", false, tccl);
      this.types = Sets.of((Object[]) typeArray);
      HashMap<String, Object> paramMap = new HashMap<String, Object>();
      paramMap.put("prefix", "polaris.event-listener");
      Class configurationClass = Class.forName("org.apache.polaris.service.events.PolarisEventListenerConfiguration", false, Thread.currentThread().getContextClassLoader());
      paramMap.put("type", configurationClass);
      this.params = paramMap;
      return;
    }
    catch (Throwable throwable) {
      // Any failure, checked or not, leaves the constructor unchanged rather than wrapped.
      throw PolarisEventListenerConfiguration_RHr3IOtdeQeTt9SMSzn_xuHdOYc_Synthetic_Bean.rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "RHr3IOtdeQeTt9SMSzn_xuHdOYc";
  }

  public Object get() {
    return this;
  }

  private PolarisEventListenerConfiguration doCreate(CreationalContext creationalContext) {
    try {
      HashMap<TypeAndQualifiers, Object> injectedReferences = new HashMap<TypeAndQualifiers, Object>();
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      try {
        // Key with null qualifiers under which the InjectionPoint reference is stored in the map
        // the creator reads.
        TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers((Type) Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader), null);
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // The provider is looked up under a child of the caller's context rather than the caller's
        // context itself.
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider) injectableReferenceProvider, (CreationalContext) creationalContext);
        Object reference = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
        injectedReferences.put(typeAndQualifiers, reference);
      }
      catch (RuntimeException runtimeException) {
        // Lookup failures are wrapped with the bean identifier so the failing bean can be told
        // apart in the stack trace.
        String message = "Error injecting synthetic injection point of bean: RHr3IOtdeQeTt9SMSzn_xuHdOYc";
        throw new RuntimeException(message, (Throwable) runtimeException);
      }
      Map<String, Object> params = this.params;
      // Bundles the caller's context, the fixed parameters and the injected references;
      // createSynthetic sees only this object.
      SyntheticCreationalContextImpl syntheticCreationalContextImpl = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
      try {
        return this.createSynthetic((SyntheticCreationalContext) syntheticCreationalContextImpl);
      }
      catch (Exception exception) {
        // Message reads "Error creating synthetic bean [<id>]: " followed by the cause's toString,
        // and the cause is kept as the CreationException's cause.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error creating synthetic bean [").append("RHr3IOtdeQeTt9SMSzn_xuHdOYc");
        stringBuilder.append("]: ").append(exception.toString());
        String message = stringBuilder.toString();
        throw new CreationException(message, (Throwable) exception);
      }
    }
    catch (Throwable throwable) {
      // Rethrows whatever escaped above, including the wrapped exceptions, without changing its
      // type.
      throw rethrow(throwable);
    }
  }

  private PolarisEventListenerConfiguration createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
    // The mapping instance is built from the "prefix" and "type" parameters and cast to the
    // configuration interface.
    BeanCreator beanCreator = new ConfigMappingCreator();
    Object created = beanCreator.create(syntheticCreationalContext);
    return (PolarisEventListenerConfiguration) created;
  }

  public PolarisEventListenerConfiguration create(CreationalContext creationalContext) {
    try {
      PolarisEventListenerConfiguration polarisEventListenerConfiguration;
      try {
        polarisEventListenerConfiguration = this.doCreate(creationalContext);
      }
      catch (Exception exception) {
        // Runtime exceptions pass through as they are; only checked ones are wrapped in
        // CreationException.
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        }
        throw new CreationException((Throwable) exception);
      }
      return polarisEventListenerConfiguration;
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public PolarisEventListenerConfiguration get(CreationalContext creationalContext) {
    PolarisEventListenerConfiguration polarisEventListenerConfiguration = this.create(creationalContext);
    // The cast requires the caller to pass a CreationalContextImpl; the instance is added to the
    // parent only when dependents were collected.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return polarisEventListenerConfiguration;
    }
    CreationalContextImpl.addDependencyToParent((InjectableBean) this, polarisEventListenerConfiguration, creationalContext);
    return polarisEventListenerConfiguration;
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    // Bean class and implementation class are both the mapping interface, since no concrete class
    // is known here.
    return PolarisEventListenerConfiguration.class;
  }

  public Class getImplementationClass() {
    return PolarisEventListenerConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Equality rests on the identifier alone, so any bean reporting the same identifier counts as
    // equal.
    if (object instanceof InjectableBean) {
      return "RHr3IOtdeQeTt9SMSzn_xuHdOYc".equals(((InjectableBean) object).getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    // A constant hash keeps beans that are equal by identifier hashing alike.
    return 766012449;
  }

  public String toString() {
    return Beans.toString((InjectableBean) this);
  }

  // Rethrows the given throwable unchanged without declaring it as checked.
  private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
    throw (E) throwable;
  }
}
