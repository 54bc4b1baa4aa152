/*
 * Describes WasbTranslatingFileIOFactory to the Quarkus ArC container as an application-scoped
 * bean qualified with @Identifier("wasb"), and builds its instances. Callers asking for a
 * reference through get(CreationalContext) receive one shared client proxy. create builds the real
 * object by resolving a StorageCredentialCache and a MetaStoreManagerFactory from the two provider
 * suppliers and passing them to the constructor. The proxy looks the bean up again by the
 * identifier string this class reports, so getIdentifier, the proxy constructor argument and
 * equals must all use the same string.
 */
package org.apache.polaris.service.catalog.io;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;

@SuppressWarnings("deprecation")
public class WasbTranslatingFileIOFactory_Bean implements InjectableBean<WasbTranslatingFileIOFactory>, Supplier<InjectableBean<WasbTranslatingFileIOFactory>> {
  /**
   * Bean types this bean can be injected as: Object, FileIOFactory and the concrete factory class,
   * set once in the constructor and never changed.
   */
  private final Set<Type> types;

  private final Set<Annotation> qualifiers;

  /**
   * Lazily created client proxy, volatile so a proxy written by one thread is seen fully built by
   * others.
   */
  private volatile WasbTranslatingFileIOFactory_ClientProxy proxy;

  private final Supplier<InjectableReferenceProvider<StorageCredentialCache>> injectProviderSupplier1;

  private final Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> injectProviderSupplier2;

  private WasbTranslatingFileIOFactory_ClientProxy proxy() {
    WasbTranslatingFileIOFactory_ClientProxy proxy = this.proxy;
    // The first call builds the proxy and later calls reuse the cached one, so injected references
    // share the same proxy object.
    if (proxy == null) {
      proxy = new WasbTranslatingFileIOFactory_ClientProxy("eFDOXe4st6C8OM3MStwCoUSUwJs");
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * The suppliers are stored, not called, so the dependency beans are looked up only when an
   * instance is created.
   */
  public WasbTranslatingFileIOFactory_Bean(Supplier<InjectableReferenceProvider<StorageCredentialCache>> p1, Supplier<InjectableReferenceProvider<MetaStoreManagerFactory>> p2) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = p1;
      this.injectProviderSupplier2 = p2;
      // Classes are loaded by name through the context class loader without being initialized; a
      // missing class raises ClassNotFoundException, which the catch below passes on.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.catalog.io.FileIOFactory", false, cl), Class.forName("org.apache.polaris.service.catalog.io.WasbTranslatingFileIOFactory", false, cl));
      this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("wasb"));
    } catch (Throwable e) {
      // rethrow$ throws the original throwable itself, so the constructor fails with the real
      // cause rather than a wrapper.
      throw rethrow$(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "eFDOXe4st6C8OM3MStwCoUSUwJs";
  }

  @Override
  public InjectableBean<WasbTranslatingFileIOFactory> get() {
    return this;
  }

  /**
   * Resolves each dependency in constructor argument order, each under a child of the caller's
   * creational context so any dependent objects it creates are tied to this instance.
   */
  private WasbTranslatingFileIOFactory doCreate(CreationalContext<WasbTranslatingFileIOFactory> creationalContext) {
    InjectableReferenceProvider<StorageCredentialCache> storageCredentialCacheProvider = injectProviderSupplier1.get();
    StorageCredentialCache storageCredentialCache = storageCredentialCacheProvider.get(CreationalContextImpl.child(storageCredentialCacheProvider, creationalContext));
    InjectableReferenceProvider<MetaStoreManagerFactory> metaStoreManagerFactoryProvider = injectProviderSupplier2.get();
    MetaStoreManagerFactory metaStoreManagerFactory = metaStoreManagerFactoryProvider.get(CreationalContextImpl.child(metaStoreManagerFactoryProvider, creationalContext));
    return new WasbTranslatingFileIOFactory(storageCredentialCache, metaStoreManagerFactory);
  }

  @Override
  public WasbTranslatingFileIOFactory create(CreationalContext<WasbTranslatingFileIOFactory> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  @Override
  public WasbTranslatingFileIOFactory get(CreationalContext<WasbTranslatingFileIOFactory> cc) {
    // Returns the shared proxy, never a new instance; the proxy reaches the real factory through
    // the application context, which holds the single instance.
    return proxy();
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Set<Annotation> getQualifiers() {
    return qualifiers;
  }

  @Override
  public Class<?> getBeanClass() {
    return WasbTranslatingFileIOFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    // Equal when it is the same object or another InjectableBean reports the same identifier
    // string; hashCode is a constant, so equal beans always hash alike.
    return this == obj ? true : obj != null && obj instanceof InjectableBean ? "eFDOXe4st6C8OM3MStwCoUSUwJs".equals(((InjectableBean<?>) obj).getIdentifier()) : false;
  }

  @Override
  public int hashCode() {
    return 1683860420;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves as is; the declared
    // RuntimeException return type only lets callers write throw rethrow$(e).
    throw (T) thrown;
  }
}
