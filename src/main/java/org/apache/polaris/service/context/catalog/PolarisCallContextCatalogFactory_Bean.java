/*
 * Registers the catalog factory with the ArC container as an application-scoped bean and builds
 * the real instance when asked. create runs doCreate, which pulls six dependencies from provider
 * suppliers, each under a child of the caller's creational context, and passes them to the
 * PolarisCallContextCatalogFactory constructor. get never returns that instance. It hands out one
 * lazily built client proxy, which finds the instance through the application context on each
 * call. Types, scope, bean class and identifier are fixed values, and equality goes by the
 * identifier alone.
 */
package org.apache.polaris.service.context.catalog;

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

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.task.TaskExecutor;

public class PolarisCallContextCatalogFactory_Bean implements InjectableBean, Supplier {

  /**
   * Built once in the constructor and returned as-is by getTypes; a lookup by any type in this set
   * can resolve to this bean.
   */
  private final Set types;

  /**
   * Volatile so a proxy written by one thread is fully visible to others. proxy() takes no lock,
   * so two threads racing on first use may each build one; both forward to the same bean.
   */
  private volatile PolarisCallContextCatalogFactory_ClientProxy proxy;

  /**
   * Field order does not matter, but the number does. In doCreate supplier 1 gives the credential
   * cache, 2 the resolver factory, 3 the metastore manager factory, 4 the task executor, 5 the
   * file IO factory and 6 the event listener.
   */
  private final Supplier injectProviderSupplier5;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier6;

  public PolarisCallContextCatalogFactory_Bean(
      Supplier injectProviderSupplier1,
      Supplier injectProviderSupplier2,
      Supplier injectProviderSupplier3,
      Supplier injectProviderSupplier4,
      Supplier injectProviderSupplier5,
      Supplier injectProviderSupplier6) {
    // Any failure, including a ClassNotFoundException from Class.forName, leaves through rethrow
    // unchanged and unwrapped.
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
      this.injectProviderSupplier4 = injectProviderSupplier4;
      this.injectProviderSupplier5 = injectProviderSupplier5;
      this.injectProviderSupplier6 = injectProviderSupplier6;
      // Classes are loaded with initialize set to false, so registering the bean does not run
      // their static initializers.
      types =
          Sets.of(
              Class.forName("org.apache.polaris.service.context.catalog.CallContextCatalogFactory", false, cl),
              Class.forName("org.apache.polaris.service.context.catalog.PolarisCallContextCatalogFactory", false, cl),
              java.lang.Object.class);
    } catch (Throwable fault) {
      throw rethrow(fault);
    }
  }

  /**
   * Builds the proxy on first call and reuses it afterwards.
   */
  private PolarisCallContextCatalogFactory_ClientProxy proxy() {
    PolarisCallContextCatalogFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new PolarisCallContextCatalogFactory_ClientProxy("DK3xttx3YzTLemRNaZ3dPfy0nYA");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public String getIdentifier() {
    // The same literal is passed to the proxy in proxy() and compared in equals; all three must
    // stay identical.
    return "DK3xttx3YzTLemRNaZ3dPfy0nYA";
  }

  @Override
  public Object get() {
    // As a Supplier, the bean yields itself, so a holder of the supplier can reach the bean
    // object.
    return this;
  }

  /**
   * Each dependency is fetched from its provider under CreationalContextImpl.child(provider,
   * arcCreationalContext), so dependents made for it are tracked under the context of this
   * creation. The six lookups run in a fixed order, and any exception stops creation before the
   * constructor runs.
   */
  private PolarisCallContextCatalogFactory doCreate(CreationalContext arcCreationalContext) {
    InjectableReferenceProvider credentialCacheProvider =
        (InjectableReferenceProvider) injectProviderSupplier1.get();
    StorageCredentialCache storageCredentialCache =
        (StorageCredentialCache)
            credentialCacheProvider.get(
                CreationalContextImpl.child(credentialCacheProvider, arcCreationalContext));

    InjectableReferenceProvider resolverFactoryProvider =
        (InjectableReferenceProvider) injectProviderSupplier2.get();
    ResolverFactory resolverFactory =
        (ResolverFactory)
            resolverFactoryProvider.get(
                CreationalContextImpl.child(resolverFactoryProvider, arcCreationalContext));

    InjectableReferenceProvider metaStoreManagerFactoryProvider =
        (InjectableReferenceProvider) injectProviderSupplier3.get();
    MetaStoreManagerFactory metaStoreManagerFactory =
        (MetaStoreManagerFactory)
            metaStoreManagerFactoryProvider.get(
                CreationalContextImpl.child(metaStoreManagerFactoryProvider, arcCreationalContext));

    InjectableReferenceProvider taskExecutorProvider =
        (InjectableReferenceProvider) injectProviderSupplier4.get();
    TaskExecutor taskExecutor =
        (TaskExecutor)
            taskExecutorProvider.get(
                CreationalContextImpl.child(taskExecutorProvider, arcCreationalContext));

    InjectableReferenceProvider fileIOFactoryProvider =
        (InjectableReferenceProvider) injectProviderSupplier5.get();
    FileIOFactory fileIOFactory =
        (FileIOFactory)
            fileIOFactoryProvider.get(
                CreationalContextImpl.child(fileIOFactoryProvider, arcCreationalContext));

    InjectableReferenceProvider eventListenerProvider =
        (InjectableReferenceProvider) injectProviderSupplier6.get();
    PolarisEventListener eventListener =
        (PolarisEventListener)
            eventListenerProvider.get(
                CreationalContextImpl.child(eventListenerProvider, arcCreationalContext));

    // Argument order must match the constructor's parameter order; swapping two would not compile,
    // since the types differ.
    return new PolarisCallContextCatalogFactory(
        storageCredentialCache,
        resolverFactory,
        metaStoreManagerFactory,
        taskExecutor,
        fileIOFactory,
        eventListener);
  }

  @Override
  public PolarisCallContextCatalogFactory create(CreationalContext arcCreationalContext) {
    // RuntimeExceptions pass through as they are, while checked exceptions are wrapped in
    // CreationException; the outer catch sends anything else, such as an Error, on through
    // rethrow.
    try {
      PolarisCallContextCatalogFactory instance;
      try {
        instance = doCreate(arcCreationalContext);
        return instance;
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable fault) {
      throw rethrow(fault);
    }
  }

  /**
   * The creational context is ignored; every caller gets the shared proxy, never a fresh instance.
   */
  @Override
  public PolarisCallContextCatalogFactory get(CreationalContext creationalContext) {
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
  public Class getBeanClass() {
    return PolarisCallContextCatalogFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean reporting the same identifier counts as equal, whatever its class.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else {
      if (obj instanceof InjectableBean) {
        return "DK3xttx3YzTLemRNaZ3dPfy0nYA".equals(((InjectableBean) obj).getIdentifier());
      }
      return false;
    }
  }

  /**
   * A fixed value, the same for every instance of this class.
   */
  @Override
  public int hashCode() {
    return 2068326331;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The cast to T is erased at runtime, so a checked Throwable escapes without a throws clause.
   * The RuntimeException return type lets callers write throw rethrow(fault) so the branch ends
   * there.
   */
  private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable fault
      ) throws T {
    throw (T) fault;
  }
}
