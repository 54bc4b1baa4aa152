/*
 * Registers the ResolverFactory that ServiceProducers.resolverFactory produces as an
 * application-scoped bean. Injection requests through get receive one client proxy, built on first
 * use. The proxy carries the same fixed identifier that getIdentifier and equals use. create runs
 * the producer: it obtains a ServiceProducers instance and the MetaStoreManagerFactory and
 * PolarisMetaStoreManager arguments from the suppliers given to the constructor, then rejects a
 * null result.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.persistence.resolver.ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy;

public class ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean
    implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Cached client proxy; volatile so that a proxy stored by one thread is visible to others.
   */
  private volatile ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy proxy;
  private final Supplier declaringProviderSupplier;
  private final Supplier metaStoreManagerFactoryProviderSupplier;
  private final Supplier metaStoreManagerProviderSupplier;

  /**
   * Builds the proxy on first use without a lock, so concurrent first calls may each build one and
   * the last write is kept.
   */
  private ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy proxy() {
    ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy result = this.proxy;
    if (result == null) {
      result = new ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_ClientProxy(
          "ujcLJuatyj0fdhBLrfdXNmeRRhI");
      this.proxy = result;
    }
    return result;
  }

  /**
   * The suppliers are stored, not called here; each is resolved only inside doCreate or
   * getDeclaringBean, so the referenced beans need not exist yet when this bean is constructed.
   */
  public ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean(final Supplier declaringProviderSupplier,
      final Supplier metaStoreManagerFactoryProviderSupplier,
      final Supplier metaStoreManagerProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.metaStoreManagerFactoryProviderSupplier = metaStoreManagerFactoryProviderSupplier;
      this.metaStoreManagerProviderSupplier = metaStoreManagerProviderSupplier;
      // Loads ResolverFactory through the thread context class loader without running its static
      // initializer; the bean then matches injection points of that type or of Object.
      this.types = Sets.of(Class.forName("org.apache.polaris.core.persistence.resolver.ResolverFactory", false, cl),
          Object.class);
    } catch (Throwable t) {
      // Lets ClassNotFoundException or any other failure escape unwrapped, even though it is
      // checked.
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "ujcLJuatyj0fdhBLrfdXNmeRRhI";
  }

  public Object get() {
    return this;
  }

  @SuppressWarnings("unchecked")
  private ResolverFactory doCreate(final CreationalContext creationalContext) {
    // Context that owns only the declaring ServiceProducers instance, kept apart from the caller's
    // context so that instance can be destroyed right after the call.
    CreationalContextImpl beanCreationalContext = new CreationalContextImpl((Contextual) this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    ServiceProducers declaringBean = (ServiceProducers) declaringProvider.get(beanCreationalContext);
    InjectableReferenceProvider parameterProvider11 = (InjectableReferenceProvider) this.metaStoreManagerFactoryProviderSupplier
        .get();
    // Each argument gets a child of the caller's context, so its dependent objects belong to the
    // product and are released with it.
    CreationalContext parameterCreationalContext = CreationalContextImpl.child(parameterProvider11, creationalContext);
    Object parameterInstance1 = parameterProvider11.get(parameterCreationalContext);
    InjectableReferenceProvider parameterProvider21 = (InjectableReferenceProvider) this.metaStoreManagerProviderSupplier
        .get();
    CreationalContext parameterCreationalContext1 = CreationalContextImpl.child(parameterProvider21, creationalContext);
    Object parameterInstance2 = parameterProvider21.get(parameterCreationalContext1);
    // Arguments are fetched in parameter order, the factory first and then the manager, and cast
    // to the producer's parameter types.
    ResolverFactory result = declaringBean.resolverFactory((MetaStoreManagerFactory) parameterInstance1, (PolarisMetaStoreManager) parameterInstance2);
    // An application-scoped product may not be null; in that case the declaring instance is not
    // destroyed and IllegalProductException is thrown instead.
    if (result == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.config.ServiceProducers.resolverFactory()");
    } else {
      ((InjectableBean) declaringProvider).destroy(declaringBean, beanCreationalContext);
      return result;
    }
  }

  /**
   * Unchecked exceptions pass through unchanged; any checked one is wrapped in CreationException.
   */
  public ResolverFactory create(final CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Ignores the context argument and returns the shared client proxy rather than a product
   * instance.
   */
  public ResolverFactory get(final CreationalContext arg0) {
    return (ResolverFactory) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    // Resolves the declaring bean anew through the supplier on every call.
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return ServiceProducers.class;
  }

  public Class getImplementationClass() {
    return ResolverFactory.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "ujcLJuatyj0fdhBLrfdXNmeRRhI".equals(((InjectableBean) other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    return -348021650;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
