/*
 * Registers IcebergCatalogAdapter as a request-scoped bean in the Quarkus ArC container. The
 * constructor stores one supplier per adapter constructor dependency, plus two decorator
 * suppliers, and records the five bean types. When the container needs a real instance it calls
 * create, which resolves every dependency under its own child creational context and builds an
 * IcebergCatalogAdapter_Subclass wired with both decorators. Injection points do not get that
 * instance: get(CreationalContext) hands out one shared client proxy, which finds the current
 * request's instance on each call. A fixed identifier string ties together getIdentifier, equals
 * and the proxy's container lookup.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;

public class IcebergCatalogAdapter_Bean implements InjectableBean, Supplier {
  /**
   * Bean types, fixed in the constructor and returned by getTypes; the bean can be injected as any
   * of them.
   */
  private final Set types;
  /**
   * One proxy per bean object, built on first use. It is volatile so a proxy published by one
   * thread is seen fully built by others.
   */
  private volatile IcebergCatalogAdapter_ClientProxy proxy;
  /**
   * Each dependency supplier yields an InjectableReferenceProvider, and doCreate asks that
   * provider for the actual reference.
   */
  private final Supplier realmContextSupplier;
  private final Supplier externalCatalogFactorySupplier;
  private final Supplier callContextSupplier;
  private final Supplier catalogHandlerUtilsSupplier;
  private final Supplier callContextCatalogFactorySupplier;
  private final Supplier reservedPropertiesSupplier;
  private final Supplier authorizerSupplier;
  private final Supplier catalogPrefixParserSupplier;
  private final Supplier metaStoreManagerSupplier;
  private final Supplier resolutionManifestFactorySupplier;
  private final Supplier resolverFactorySupplier;
  private final Supplier userSecretsManagerSupplier;
  /**
   * The two decorator suppliers yield InjectableDecorator objects that go straight into the
   * subclass constructor rather than being resolved as references.
   */
  private final Supplier decoratorSupplier13;
  private final Supplier decoratorSupplier14;

  // Lazily creates the client proxy for this request-scoped bean.
  private IcebergCatalogAdapter_ClientProxy proxy() {
    IcebergCatalogAdapter_ClientProxy proxy = this.proxy;
    // Check-then-set without a lock: two threads may each build a proxy and the last write wins.
    // Both proxies look up the same bean by the same identifier, so either behaves the same.
    if (proxy == null) {
      proxy = new IcebergCatalogAdapter_ClientProxy("jERUcZHTfCJqY_ybaNsfhH2VA0g");
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * Parameters arrive in a different order from the field declarations. Most are stored as given,
   * but ReservedProperties and the external catalog Instance are wrapped below. Any failure is
   * rethrown unchanged by sneakyThrow.
   */
  public IcebergCatalogAdapter_Bean(Supplier realmContextProvider, Supplier callContextProvider, Supplier callContextCatalogFactoryProvider, Supplier resolverFactoryProvider, Supplier resolutionManifestFactoryProvider, Supplier metaStoreManagerProvider, Supplier userSecretsManagerProvider, Supplier authorizerProvider, Supplier catalogPrefixParserProvider, Supplier reservedPropertiesDelegateProvider, Supplier catalogHandlerUtilsProvider, Supplier decoratorProvider13, Supplier decoratorProvider14) {
    try {
      // Types below are loaded by name through this loader with initialize=false, so no static
      // initializers run here.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.realmContextSupplier = realmContextProvider;
      this.callContextSupplier = callContextProvider;
      this.callContextCatalogFactorySupplier = callContextCatalogFactoryProvider;
      this.resolverFactorySupplier = resolverFactoryProvider;
      this.resolutionManifestFactorySupplier = resolutionManifestFactoryProvider;
      this.metaStoreManagerSupplier = metaStoreManagerProvider;
      this.userSecretsManagerSupplier = userSecretsManagerProvider;
      this.authorizerSupplier = authorizerProvider;
      this.catalogPrefixParserSupplier = catalogPrefixParserProvider;
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      // These twelve classes must match the adapter's constructor signature exactly and in order.
      // The constructor found here lets the injection point report where it sits; if the signature
      // changes, the lookup fails and construction of this bean object fails.
      Class[] parameterTypes = new Class[12];
      parameterTypes[0] = RealmContext.class;
      parameterTypes[1] = CallContext.class;
      parameterTypes[2] = CallContextCatalogFactory.class;
      parameterTypes[3] = ResolverFactory.class;
      parameterTypes[4] = ResolutionManifestFactory.class;
      parameterTypes[5] = PolarisMetaStoreManager.class;
      parameterTypes[6] = UserSecretsManager.class;
      parameterTypes[7] = PolarisAuthorizer.class;
      parameterTypes[8] = CatalogPrefixParser.class;
      parameterTypes[9] = ReservedProperties.class;
      parameterTypes[10] = CatalogHandlerUtils.class;
      parameterTypes[11] = Instance.class;
      Constructor constructor = Reflections.findConstructor(IcebergCatalogAdapter.class, parameterTypes);
      // ReservedProperties is injected at constructor position 9 with injection point metadata
      Type reservedPropertiesType = Class.forName("org.apache.polaris.service.config.ReservedProperties", false, classLoader);
      // Wraps the raw ReservedProperties provider so the injection point (this bean, this
      // constructor, position 9, default qualifiers, no annotations) is known while the reference
      // is produced.
      CurrentInjectionPointProvider reservedPropertiesProvider = new CurrentInjectionPointProvider(this, reservedPropertiesDelegateProvider, reservedPropertiesType, qualifiers, annotations, constructor, 9, false);
      // FixedValueSupplier makes every later get() return this same wrapping provider.
      FixedValueSupplier reservedPropertiesFixedSupplier = new FixedValueSupplier(reservedPropertiesProvider);
      this.reservedPropertiesSupplier = reservedPropertiesFixedSupplier;
      this.catalogHandlerUtilsSupplier = catalogHandlerUtilsProvider;
      // @Any Instance<ExternalCatalogFactory> injected at constructor position 11
      HashSet instanceQualifiers = new HashSet();
      Any.Literal anyLiteral = Any.Literal.INSTANCE;
      ((Set)instanceQualifiers).add(anyLiteral);
      Type[] typeArguments = new Type[1];
      Type externalCatalogFactoryType = Class.forName("org.apache.polaris.core.catalog.ExternalCatalogFactory", false, Thread.currentThread().getContextClassLoader());
      typeArguments[0] = externalCatalogFactoryType;
      Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      // Builds the type Instance<ExternalCatalogFactory>, with no owner type.
      ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, (Type)null);
      Set instanceAnnotations = Set.of();
      // Position 11 matches parameterTypes[11], the adapter's Instance parameter.
      InstanceProvider instanceProvider = new InstanceProvider(instanceType, (Set)instanceQualifiers, null, instanceAnnotations, null, 11, false);
      FixedValueSupplier instanceSupplier = new FixedValueSupplier(instanceProvider);
      this.externalCatalogFactorySupplier = instanceSupplier;
      this.decoratorSupplier13 = decoratorProvider13;
      this.decoratorSupplier14 = decoratorProvider14;
      // Two REST API service interfaces, CatalogAdapter, Object and the adapter class itself make
      // up the five bean types.
      Object[] beanTypes = new Object[5];
      beanTypes[0] = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApiService", false, classLoader);
      beanTypes[1] = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService", false, classLoader);
      beanTypes[2] = Class.forName("org.apache.polaris.service.catalog.common.CatalogAdapter", false, classLoader);
      beanTypes[3] = Object.class;
      beanTypes[4] = Class.forName("org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter", false, classLoader);
      this.types = Sets.of(beanTypes);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "jERUcZHTfCJqY_ybaNsfhH2VA0g";
  }

  public Object get() {
    return this;
  }

  /**
   * Dependencies are resolved in the adapter constructor's parameter order. Each one gets its own
   * child of the incoming context, so what it creates is recorded under the adapter's creation.
   * Index i of the subclass constructor call must stay aligned with parameterTypes[i].
   */
  private IcebergCatalogAdapter doCreate(CreationalContext context) {
    Object provider = this.realmContextSupplier.get();
    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object realmContext = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.callContextSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object callContext = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.callContextCatalogFactorySupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object catalogFactory = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.resolverFactorySupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object resolverFactory = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.resolutionManifestFactorySupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object resolutionManifestFactory = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.metaStoreManagerSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object metaStoreManager = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.userSecretsManagerSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object userSecretsManager = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.authorizerSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object authorizer = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.catalogPrefixParserSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object prefixParser = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.reservedPropertiesSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object reservedProperties = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.catalogHandlerUtilsSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object catalogHandlerUtils = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.externalCatalogFactorySupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
    Object externalCatalogFactories = ((InjectableReferenceProvider)provider).get(childContext);
    // Decorators are taken directly from their suppliers, with no child context.
    Object decorator13 = this.decoratorSupplier13.get();
    Object decorator14 = this.decoratorSupplier14.get();
    // Besides the twelve dependencies, the subclass receives the parent creational context and
    // both decorators.
    IcebergCatalogAdapter_Subclass adapter = new IcebergCatalogAdapter_Subclass((RealmContext)realmContext, (CallContext)callContext, (CallContextCatalogFactory)catalogFactory, (ResolverFactory)resolverFactory, (ResolutionManifestFactory)resolutionManifestFactory, (PolarisMetaStoreManager)metaStoreManager, (UserSecretsManager)userSecretsManager, (PolarisAuthorizer)authorizer, (CatalogPrefixParser)prefixParser, (ReservedProperties)reservedProperties, (CatalogHandlerUtils)catalogHandlerUtils, (Instance)externalCatalogFactories, context, (InjectableDecorator)decorator13, (InjectableDecorator)decorator14);
    ((IcebergCatalogAdapter_Subclass)adapter).arc$markConstructed();
    return adapter;
  }

  /**
   * Builds a new adapter instance; the container calls this once per request scope that needs one.
   */
  public IcebergCatalogAdapter create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        // RuntimeExceptions pass through unchanged, while checked exceptions are wrapped in
        // CreationException. Errors are not Exceptions, so they skip this catch and are rethrown
        // as-is by the outer one.
        if (e instanceof RuntimeException) {
          throw (Throwable)e;
        } else {
          throw (Throwable)(Object)(new CreationException((Throwable)e));
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The creational context is ignored: every caller gets the same client proxy, never a new
   * instance.
   */
  public IcebergCatalogAdapter get(CreationalContext context) {
    return (IcebergCatalogAdapter)this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * One adapter instance exists per active request context.
   */
  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return IcebergCatalogAdapter.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Two beans are equal when the other InjectableBean reports the same identifier; anything that
   * is not an InjectableBean, or null, is unequal.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        if (other instanceof InjectableBean) {
          return "jERUcZHTfCJqY_ybaNsfhH2VA0g".equals(((InjectableBean)other).getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  /**
   * A constant hash is consistent with equals, because all beans equal to this one share this
   * identifier and so return this same value.
   */
  public int hashCode() {
    return -1655591136;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * T is inferred as RuntimeException at the call sites, so checked throwables escape without
   * being declared. The method never returns; its return type only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
