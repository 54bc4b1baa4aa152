/*
 * Describes to the ArC container how to build and hand out the application-scoped
 * InMemoryPolarisMetaStoreManagerFactory. The constructor fixes its bean types and its qualifiers
 * (@Any and @Identifier("in-memory")). create pulls a Clock, PolarisDiagnostics and
 * PolarisStorageIntegrationProvider from the supplied providers and calls the factory's
 * constructor. get does not build an instance: it returns a lazily made client proxy that finds
 * this bean again by its identifier string. Equality and hashing rest on that same identifier, so
 * the string must stay the same in getIdentifier, proxy() and equals.
 */
package org.apache.polaris.service.persistence;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.time.Clock;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

public class InMemoryPolarisMetaStoreManagerFactory_Bean implements InjectableBean, Supplier
{
  private final Set types;

  private final Set qualifiers;

  /**
   * Created on first call to proxy(). The field is volatile so a proxy built by one thread is seen
   * whole by others.
   */
  private volatile InMemoryPolarisMetaStoreManagerFactory_ClientProxy proxy;

  private final Supplier clockProviderSupplier;

  private final Supplier diagnosticsProviderSupplier;

  private final Supplier storageIntegrationProviderSupplier;

  private InMemoryPolarisMetaStoreManagerFactory_ClientProxy proxy()
  {
    // The field is read once into a local, so the null check and the return both act on the same
    // value.
    InMemoryPolarisMetaStoreManagerFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The identifier passed here must equal getIdentifier(), because the proxy's constructor
      // asks the container for the bean with this identifier.
      proxy = new InMemoryPolarisMetaStoreManagerFactory_ClientProxy("Rh1s6bJjfVtPnkXh63MkuR-P1ck");
      this.proxy = proxy;
    }
    return proxy;
  }

  public InMemoryPolarisMetaStoreManagerFactory_Bean(
      Supplier clockProviderSupplier,
      Supplier diagnosticsProviderSupplier,
      Supplier storageIntegrationProviderSupplier)
  {
    // Class.forName throws a checked ClassNotFoundException, which rethrow passes on unchanged and
    // without declaring it.
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.clockProviderSupplier = clockProviderSupplier;
      this.diagnosticsProviderSupplier = diagnosticsProviderSupplier;
      this.storageIntegrationProviderSupplier = storageIntegrationProviderSupplier;
      Type treeMapMetaStoreType;
      // Passing false loads the class without running its static initializers, through the
      // thread's context class loader.
      treeMapMetaStoreType = Class.forName("org.apache.polaris.core.persistence.transactional.TreeMapMetaStore", false, cl);
      Type localFactoryType;
      Class localFactoryClass;
      localFactoryClass = Class.forName("org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory", false, cl);
      // Models LocalPolarisMetaStoreManagerFactory<TreeMapMetaStore>, so an injection point asking
      // for that parameterized type can resolve to this bean.
      localFactoryType = new ParameterizedTypeImpl(localFactoryClass, new Type[] { treeMapMetaStoreType }, null);
      Type objectType;
      objectType = Object.class;
      Type metaStoreManagerFactoryType;
      Class metaStoreManagerFactoryClass;
      metaStoreManagerFactoryClass = Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, cl);
      metaStoreManagerFactoryType = metaStoreManagerFactoryClass;
      Type inMemoryFactoryType;
      Class inMemoryFactoryClass;
      inMemoryFactoryClass = Class.forName("org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory", false, cl);
      inMemoryFactoryType = inMemoryFactoryClass;
      types = Sets.of(new Object[] { localFactoryType, objectType, metaStoreManagerFactoryType, inMemoryFactoryType });
      // Injection points qualified with @Identifier("in-memory") match this bean, and @Any lets
      // lookups that enumerate every bean see it.
      qualifiers = Sets.of(new Object[] { Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("in-memory") });
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier()
  {
    return "Rh1s6bJjfVtPnkXh63MkuR-P1ck";
  }

  /**
   * Lets the bean object act as a Supplier of itself.
   */
  public Object get()
  {
    return this;
  }

  /**
   * Each dependency is taken in turn (clock, then diagnostics, then storage integration): the
   * supplier yields a provider, and the provider is read under a child of the given context, so
   * objects made for the dependency are tied to this creation.
   */
  private InMemoryPolarisMetaStoreManagerFactory doCreate(CreationalContext creationalContext)
  {
    InjectableReferenceProvider clockProvider;
    clockProvider = (InjectableReferenceProvider) clockProviderSupplier.get();
    CreationalContext clockContext;
    clockContext = CreationalContextImpl.child(clockProvider, creationalContext);
    Clock clock;
    clock = (Clock) clockProvider.get(clockContext);
    InjectableReferenceProvider diagnosticsProvider;
    diagnosticsProvider = (InjectableReferenceProvider) diagnosticsProviderSupplier.get();
    CreationalContext diagnosticsContext;
    diagnosticsContext = CreationalContextImpl.child(diagnosticsProvider, creationalContext);
    PolarisDiagnostics diagnostics;
    diagnostics = (PolarisDiagnostics) diagnosticsProvider.get(diagnosticsContext);
    InjectableReferenceProvider storageIntegrationProvider;
    storageIntegrationProvider = (InjectableReferenceProvider) storageIntegrationProviderSupplier.get();
    CreationalContext storageIntegrationContext;
    storageIntegrationContext = CreationalContextImpl.child(storageIntegrationProvider, creationalContext);
    PolarisStorageIntegrationProvider storageIntegration;
    storageIntegration = (PolarisStorageIntegrationProvider) storageIntegrationProvider.get(storageIntegrationContext);
    return new InMemoryPolarisMetaStoreManagerFactory(clock, diagnostics, storageIntegration);
  }

  /**
   * A RuntimeException is thrown again unchanged, and a checked exception is wrapped in a
   * CreationException; the outer catch rethrows either one without declaring it.
   */
  public InMemoryPolarisMetaStoreManagerFactory create(CreationalContext creationalContext)
  {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception throwable) {
        Throwable cause;
        cause = throwable;
        Throwable runtimeCause;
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
   * The context argument is ignored. Every caller gets the same proxy, and the real instance is
   * reached through the application context only when a method is called on it.
   */
  public InMemoryPolarisMetaStoreManagerFactory get(CreationalContext creationalContext)
  {
    return proxy();
  }

  public Set getTypes()
  {
    return types;
  }

  public Class getScope()
  {
    return ApplicationScoped.class;
  }

  public Set getQualifiers()
  {
    return qualifiers;
  }

  public Class getBeanClass()
  {
    return InMemoryPolarisMetaStoreManagerFactory.class;
  }

  public boolean isSuppressed()
  {
    return false;
  }

  /**
   * Two beans are equal whenever their identifiers match, even if they are different objects or
   * classes.
   */
  public boolean equals(Object obj)
  {
    Object self;
    self = this;
    if (self == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (obj instanceof InjectableBean) {
      return "Rh1s6bJjfVtPnkXh63MkuR-P1ck".equals(((InjectableBean) obj).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode()
  {
    // A fixed value, which agrees with equals because equal beans share one identifier.
    return 1242552961;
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
