/*
 * Describes PolicyCatalogAdapter to the Quarkus ArC container as a request-scoped bean and builds
 * its instances. Injection points receive one shared client proxy from get. create resolves seven
 * dependencies from supplied providers plus an Instance over every ExternalCatalogFactory bean. It
 * then constructs PolicyCatalogAdapter_Subclass with them, the creational context and the
 * decorator. The subclass object is what create returns, and it is marked constructed only after
 * its constructor returns. The bean types include PolarisCatalogPolicyApiService and
 * CatalogAdapter, the same interfaces the policy decorator lists as decorated.
 */
package org.apache.polaris.service.catalog.policy;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;

@SuppressWarnings("deprecation")
public class PolicyCatalogAdapter_Bean implements InjectableBean<PolicyCatalogAdapter>, Supplier<InjectableBean<PolicyCatalogAdapter>> {
  /**
   * The adapter class, its two interfaces and Object, set once in the constructor.
   */
  private final Set<Type> types;

  /**
   * Lazily built proxy shared by every injection point, volatile so other threads see it fully
   * constructed.
   */
  private volatile PolicyCatalogAdapter_ClientProxy proxy;

  private final Supplier<InjectableReferenceProvider<RealmContext>> injectProviderSupplier1;

  private final Supplier<InjectableReferenceProvider<CallContext>> injectProviderSupplier2;

  private final Supplier<InjectableReferenceProvider<ResolutionManifestFactory>> injectProviderSupplier3;

  private final Supplier<InjectableReferenceProvider<PolarisMetaStoreManager>> injectProviderSupplier4;

  private final Supplier<InjectableReferenceProvider<PolarisAuthorizer>> injectProviderSupplier5;

  private final Supplier<InjectableReferenceProvider<CatalogPrefixParser>> injectProviderSupplier6;

  private final Supplier<InjectableReferenceProvider<UserSecretsManager>> injectProviderSupplier7;

  /**
   * Not passed in like the others: the constructor builds this provider itself.
   */
  private final Supplier<InjectableReferenceProvider<Instance<ExternalCatalogFactory>>> injectProviderSupplier8;

  /**
   * Supplies the decorator handed to each new subclass instance; it arrives as p9.
   */
  private final Supplier<InjectableDecorator<PolicyCatalogAdapter>> decoratorProviderSupplier9;

  private PolicyCatalogAdapter_ClientProxy proxy() {
    PolicyCatalogAdapter_ClientProxy proxy = this.proxy;
    // The first call creates the proxy and later calls reuse it, so all injected references are
    // the same object.
    if (proxy == null) {
      proxy = new PolicyCatalogAdapter_ClientProxy("g-MGDMECk-DoYwRwCRQWyv8hLl4");
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * There is no p8 because the Instance<ExternalCatalogFactory> provider is created inside the
   * constructor instead of being passed in.
   */
  public PolicyCatalogAdapter_Bean(Supplier<InjectableReferenceProvider<RealmContext>> p1, Supplier<InjectableReferenceProvider<CallContext>> p2, Supplier<InjectableReferenceProvider<ResolutionManifestFactory>> p3, Supplier<InjectableReferenceProvider<PolarisMetaStoreManager>> p4, Supplier<InjectableReferenceProvider<PolarisAuthorizer>> p5, Supplier<InjectableReferenceProvider<CatalogPrefixParser>> p6, Supplier<InjectableReferenceProvider<UserSecretsManager>> p7, Supplier<InjectableDecorator<PolicyCatalogAdapter>> p9) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = p1;
      this.injectProviderSupplier2 = p2;
      this.injectProviderSupplier3 = p3;
      this.injectProviderSupplier4 = p4;
      this.injectProviderSupplier5 = p5;
      this.injectProviderSupplier6 = p6;
      this.injectProviderSupplier7 = p7;
      {
        // Any as the only qualifier lets the Instance match every ExternalCatalogFactory bean
        // whatever its other qualifiers.
        final Set<Annotation> qualifiers = new HashSet<>();
        qualifiers.add(Any.Literal.INSTANCE);
        final Type type = Class.forName("org.apache.polaris.core.catalog.ExternalCatalogFactory", false, Thread.currentThread().getContextClassLoader());
        // Builds the type Instance<ExternalCatalogFactory> at runtime, with no owner type, for the
        // provider to resolve against.
        final ParameterizedType paramType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{type}, null);
        // FixedValueSupplier returns this one provider on every get, so each adapter instance
        // obtains its Instance from the same provider.
        this.injectProviderSupplier8 = new FixedValueSupplier(new InstanceProvider<ExternalCatalogFactory>(
          paramType,
          qualifiers,
          null, Set.of(), null, 7, false
        ));
      }
      this.decoratorProviderSupplier9 = p9;
      // Classes are loaded without initialization; any loading failure is rethrown unchanged by
      // the catch below.
      this.types = Sets.of(Class.forName("org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter", false, cl), Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApiService", false, cl), Class.forName("org.apache.polaris.service.catalog.common.CatalogAdapter", false, cl), Object.class);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "g-MGDMECk-DoYwRwCRQWyv8hLl4";
  }

  @Override
  public InjectableBean<PolicyCatalogAdapter> get() {
    return this;
  }

  /**
   * Resolves the dependencies in the order the subclass constructor takes them, each under a child
   * of the caller's creational context so dependent objects are tied to this adapter.
   */
  private PolicyCatalogAdapter doCreate(CreationalContext<PolicyCatalogAdapter> creationalContext) {
    InjectableReferenceProvider<RealmContext> realmContextProvider = injectProviderSupplier1.get();
    RealmContext realmContext = realmContextProvider.get(CreationalContextImpl.child(realmContextProvider, creationalContext));
    InjectableReferenceProvider<CallContext> callContextProvider = injectProviderSupplier2.get();
    CallContext callContext = callContextProvider.get(CreationalContextImpl.child(callContextProvider, creationalContext));
    InjectableReferenceProvider<ResolutionManifestFactory> resolutionManifestFactoryProvider = injectProviderSupplier3.get();
    ResolutionManifestFactory resolutionManifestFactory = resolutionManifestFactoryProvider.get(CreationalContextImpl.child(resolutionManifestFactoryProvider, creationalContext));
    InjectableReferenceProvider<PolarisMetaStoreManager> metaStoreManagerProvider = injectProviderSupplier4.get();
    PolarisMetaStoreManager metaStoreManager = metaStoreManagerProvider.get(CreationalContextImpl.child(metaStoreManagerProvider, creationalContext));
    InjectableReferenceProvider<PolarisAuthorizer> authorizerProvider = injectProviderSupplier5.get();
    PolarisAuthorizer authorizer = authorizerProvider.get(CreationalContextImpl.child(authorizerProvider, creationalContext));
    InjectableReferenceProvider<CatalogPrefixParser> catalogPrefixParserProvider = injectProviderSupplier6.get();
    CatalogPrefixParser catalogPrefixParser = catalogPrefixParserProvider.get(CreationalContextImpl.child(catalogPrefixParserProvider, creationalContext));
    InjectableReferenceProvider<UserSecretsManager> userSecretsManagerProvider = injectProviderSupplier7.get();
    UserSecretsManager userSecretsManager = userSecretsManagerProvider.get(CreationalContextImpl.child(userSecretsManagerProvider, creationalContext));
    // The Instance is resolved here, but which factories it yields is decided only when the
    // adapter iterates or selects from it.
    InjectableReferenceProvider<Instance<ExternalCatalogFactory>> externalCatalogFactoriesProvider = injectProviderSupplier8.get();
    Instance<ExternalCatalogFactory> externalCatalogFactories = externalCatalogFactoriesProvider.get(CreationalContextImpl.child(externalCatalogFactoriesProvider, creationalContext));
    // Instantiates the subclass rather than PolicyCatalogAdapter itself. It also passes the
    // creational context and the decorator, fetched now from decoratorProviderSupplier9.
    PolicyCatalogAdapter instance = new PolicyCatalogAdapter_Subclass(realmContext, callContext, resolutionManifestFactory, metaStoreManager, authorizer, catalogPrefixParser, userSecretsManager, externalCatalogFactories, creationalContext, decoratorProviderSupplier9.get());
    PolicyCatalogAdapter_Subclass subclass = (PolicyCatalogAdapter_Subclass) instance;
    // Called only once the constructor has returned, so the subclass can tell calls made during
    // construction from later ones.
    subclass.arc$markConstructed();
    return instance;
  }

  @Override
  public PolicyCatalogAdapter create(CreationalContext<PolicyCatalogAdapter> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      // Runtime exceptions from any dependency lookup pass through as thrown; checked ones become
      // CreationException.
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  @Override
  public PolicyCatalogAdapter get(CreationalContext<PolicyCatalogAdapter> cc) {
    // The proxy is returned even though the bean is request scoped; each call on it reaches the
    // adapter belonging to the request active at that moment.
    return proxy();
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends Annotation> getScope() {
    // Request scope: the request context creates one adapter per request through create, and the
    // proxy forwards to it.
    return RequestScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return PolicyCatalogAdapter.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    // Equal when it is the same object or any InjectableBean reports the same identifier string;
    // the constant hashCode keeps equal beans hashing alike.
    return this == obj ? true : obj != null && obj instanceof InjectableBean ? "g-MGDMECk-DoYwRwCRQWyv8hLl4".equals(((InjectableBean<?>) obj).getIdentifier()) : false;
  }

  @Override
  public int hashCode() {
    return 1776974331;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The erased cast lets checked throwables from the constructor escape without being declared
    // or wrapped.
    throw (T) thrown;
  }
}
