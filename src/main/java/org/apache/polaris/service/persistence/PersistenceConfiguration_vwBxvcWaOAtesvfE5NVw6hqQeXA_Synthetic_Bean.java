/*
 * Supplies PersistenceConfiguration as a synthetic bean whose values come from the configuration
 * mapped under the prefix "polaris.persistence". The constructor records the bean types and puts
 * the prefix and the mapping type into a parameter map. doCreate obtains the current
 * InjectionPoint, wraps it with that map in a SyntheticCreationalContext, and passes the context
 * to ConfigMappingCreator to build the object. Each get call runs create again, and the result is
 * tied to the caller's context when that context tracks dependents.
 */
package org.apache.polaris.service.persistence;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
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

public class PersistenceConfiguration_vwBxvcWaOAtesvfE5NVw6hqQeXA_Synthetic_Bean implements InjectableBean, Supplier
{
  private final Set types;

  /**
   * A fixed supplier around one InjectionPointProvider, which supplies the injection point for the
   * bean being created.
   */
  private final Supplier injectionPointProviderSupplier;

  /**
   * Passed unchanged into every SyntheticCreationalContext, so the creator sees "prefix" and
   * "type".
   */
  private final Map params;

  public PersistenceConfiguration_vwBxvcWaOAtesvfE5NVw6hqQeXA_Synthetic_Bean()
  {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InjectableReferenceProvider injectionPointProvider;
      injectionPointProvider = (InjectableReferenceProvider) new InjectionPointProvider();
      injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      Type configurationType;
      Class configurationClass;
      configurationClass = Class.forName("org.apache.polaris.service.persistence.PersistenceConfiguration", false, cl);
      configurationType = configurationClass;
      Type objectType;
      objectType = Object.class;
      types = Sets.of(new Object[] { configurationType, objectType });
      HashMap<String, Object> beanParams = new HashMap<>();
      beanParams.put("prefix", "polaris.persistence");
      // Puts the same class as configurationClass into the map; it is loaded again here instead of
      // reusing that variable.
      beanParams.put("type", Class.forName("org.apache.polaris.service.persistence.PersistenceConfiguration", false, Thread.currentThread().getContextClassLoader()));
      params = beanParams;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier()
  {
    return "vwBxvcWaOAtesvfE5NVw6hqQeXA";
  }

  public Object get()
  {
    return this;
  }

  private PersistenceConfiguration doCreate(CreationalContext creationalContext)
  {
    try {
      Map injectedReferences;
      injectedReferences = new HashMap();
      ClassLoader cl;
      cl = Thread.currentThread().getContextClassLoader();
      try {
        Class injectionPointClass;
        injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        TypeAndQualifiers typeAndQualifiers;
        // The null qualifiers make this the key under which the InjectionPoint is stored among the
        // injected references.
        typeAndQualifiers = new TypeAndQualifiers(injectionPointClass, null);
        InjectableReferenceProvider ip;
        ip = (InjectableReferenceProvider) injectionPointProviderSupplier.get();
        CreationalContext icc;
        // A child context, so anything the provider makes for this lookup belongs to the creation
        // in progress.
        icc = CreationalContextImpl.child(ip, creationalContext);
        Object injectionPoint;
        injectionPoint = ip.get(icc);
        injectedReferences.put(typeAndQualifiers, injectionPoint);
      } catch (RuntimeException e) {
        // Wraps the failure with a message that names this bean's identifier, keeping the original
        // as the cause.
        throw new RuntimeException("Error injecting synthetic injection point of bean: vwBxvcWaOAtesvfE5NVw6hqQeXA", e);
      }
      SyntheticCreationalContext sccc;
      sccc = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
      try {
        return this.createSynthetic(sccc);
      } catch (Exception e) {
        String message;
        // Uses e.toString(), so the message carries the cause's class and message after the
        // identifier.
        message = "Error creating synthetic bean [" + "vwBxvcWaOAtesvfE5NVw6hqQeXA" + "]: " + e.toString();
        throw new CreationException(message, e);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private PersistenceConfiguration createSynthetic(SyntheticCreationalContext syntheticCreationalContext)
  {
    PersistenceConfiguration configuration;
    BeanCreator creator;
    // A new creator on each call; it reads the prefix and type from the synthetic context.
    creator = new ConfigMappingCreator();
    configuration = (PersistenceConfiguration) creator.create(syntheticCreationalContext);
    return configuration;
  }

  public PersistenceConfiguration create(CreationalContext creationalContext)
  {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception throwable) {
        Throwable cause;
        cause = throwable;
        Throwable runtimeCause;
        // Runtime failures, including the CreationException and RuntimeException thrown by
        // doCreate, pass on unchanged; only checked exceptions are wrapped here.
        if (cause instanceof RuntimeException) {
          runtimeCause = cause;
          throw runtimeCause;
        }
        throw new CreationException(cause);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Does not cache: every call builds a new configuration object. It is added to the parent only
   * when the context reports dependent instances, so it is then released together with that
   * context.
   */
  public PersistenceConfiguration get(CreationalContext creationalContext)
  {
    PersistenceConfiguration configuration;
    configuration = create(creationalContext);
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, configuration, creationalContext);
    }
    return configuration;
  }

  public Set getTypes()
  {
    return types;
  }

  public Class getBeanClass()
  {
    return PersistenceConfiguration.class;
  }

  public Class getImplementationClass()
  {
    return PersistenceConfiguration.class;
  }

  /**
   * Marks the bean as synthetic, defined by this class and not by a class the container scanned.
   */
  public Kind getKind()
  {
    return Kind.SYNTHETIC;
  }

  /**
   * Equality, like the one in the in-memory factory bean, depends only on the identifier reported
   * by the other InjectableBean.
   */
  public boolean equals(Object obj)
  {
    {
      if (this == obj) {
        return true;
      } else if (obj == null) {
        return false;
      } else if (obj instanceof InjectableBean) {
        return "vwBxvcWaOAtesvfE5NVw6hqQeXA".equals(((InjectableBean) obj).getIdentifier());
      } else {
        return false;
      }
    }
  }

  public int hashCode()
  {
    // A constant, which agrees with equals because equal beans have the same identifier.
    return 2101545359;
  }

  public String toString()
  {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
