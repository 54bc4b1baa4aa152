/*
 * Describes the request-scoped GenericTableCatalogAdapter to the container and builds its
 * instances. The constructor stores a supplier for each constructor dependency and builds two more
 * itself: ReservedProperties with injection point data, and an Instance of ExternalCatalogFactory
 * with the @Any qualifier. get hands out one shared GenericTableCatalogAdapter_ClientProxy. create
 * and doCreate resolve every dependency, build a GenericTableCatalogAdapter_Subclass with the
 * decorator from decoratorSupplier and mark it constructed. Two beans are equal when their
 * identifiers match.
 */
package org.apache.polaris.service.catalog.generic;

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

import java.lang.reflect.Member;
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
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.config.ReservedProperties;

/*
 * Build time metadata recorded for a bean.
 */
public class GenericTableCatalogAdapter_Bean implements InjectableBean, Supplier {
  /**
   * Bean types returned by getTypes, fixed in the constructor: the adapter class, CatalogAdapter,
   * PolarisCatalogGenericTableApiService and Object.
   */
  private final Set types;
  private final Supplier catalogPrefixParserSupplier;
  private final Supplier authorizerSupplier;
  private final Supplier metaStoreManagerSupplier;
  private final Supplier realmContextSupplier;
  private final Supplier resolutionManifestFactorySupplier;
  private final Supplier callContextSupplier;
  private final Supplier reservedPropertiesSupplier;
  private final Supplier userSecretsManagerSupplier;
  /**
   * Provider of Instance<ExternalCatalogFactory>, built in the constructor rather than passed in.
   */
  private final Supplier instanceSupplier;
  /**
   * Source of the InjectableDecorator handed to each new subclass in doCreate.
   */
  private final Supplier decoratorSupplier;

  /**
   * Created on first use and then shared by every get call; volatile, so a proxy written by one
   * thread is seen fully built by others.
   */
  private volatile GenericTableCatalogAdapter_ClientProxy proxy;

  private GenericTableCatalogAdapter_ClientProxy proxy() {
    GenericTableCatalogAdapter_ClientProxy v = this.proxy;
    if (v == null) {
      // The identifier matches getIdentifier, so the proxy's constructor finds this bean in the
      // container and, through getScope, its request context.
      v = new GenericTableCatalogAdapter_ClientProxy("hHxEWK21saEfAIeg18RZfF0gibE");
      this.proxy = v;
    }

    return v;
  }

  public GenericTableCatalogAdapter_Bean(
      Supplier realmContextSupplier,
      Supplier callContextSupplier,
      Supplier resolutionManifestFactorySupplier,
      Supplier metaStoreManagerSupplier,
      Supplier authorizerSupplier,
      Supplier catalogPrefixParserSupplier,
      Supplier currentInjectionPointProvider,
      Supplier userSecretsManagerSupplier,
      Supplier decoratorSupplier) {
    try {
      // Class loader for the type lookups below; classes are loaded with initialize set to false,
      // so none of their static initializers run here.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.realmContextSupplier = realmContextSupplier;
      this.callContextSupplier = callContextSupplier;
      this.resolutionManifestFactorySupplier = resolutionManifestFactorySupplier;
      this.metaStoreManagerSupplier = metaStoreManagerSupplier;
      this.authorizerSupplier = authorizerSupplier;
      this.catalogPrefixParserSupplier = catalogPrefixParserSupplier;
      // The given currentInjectionPointProvider supplier is wrapped with a description of the
      // injection point: the ReservedProperties type, default qualifiers, no annotations, and the
      // GenericTableCatalogAdapter constructor found by its nine parameter types. If that
      // constructor's parameter list changes, this lookup and the argument order in doCreate must
      // change with it.
      this.reservedPropertiesSupplier =
          new FixedValueSupplier(
              new CurrentInjectionPointProvider(
                  this,
                  currentInjectionPointProvider,
                  Class.forName("org.apache.polaris.service.config.ReservedProperties", false, cl),
                  Qualifiers.IP_DEFAULT_QUALIFIERS,
                  Collections.emptySet(),
                  (Member)
                      Reflections.findConstructor(
                          GenericTableCatalogAdapter.class,
                          RealmContext.class,
                          CallContext.class,
                          ResolutionManifestFactory.class,
                          PolarisMetaStoreManager.class,
                          PolarisAuthorizer.class,
                          CatalogPrefixParser.class,
                          ReservedProperties.class,
                          UserSecretsManager.class,
                          Instance.class),
                  6,
                  false));
      this.userSecretsManagerSupplier = userSecretsManagerSupplier;
      // @Any matches beans with any qualifiers, so the Instance can reach every
      // ExternalCatalogFactory bean, not just those with the default qualifier.
      Set instanceQualifiers = new HashSet<>();
      instanceQualifiers.add(Any.Literal.INSTANCE);
      // The injected type is Instance<ExternalCatalogFactory>, built as a parameterized type with
      // no owner type.
      this.instanceSupplier =
          new FixedValueSupplier(
              new InstanceProvider(
                  new ParameterizedTypeImpl(
                      Class.forName(
                          "jakarta.enterprise.inject.Instance",
                          false,
                          Thread.currentThread().getContextClassLoader()),
                      new Type[] {
                        Class.forName(
                            "org.apache.polaris.core.catalog.ExternalCatalogFactory",
                            false,
                            Thread.currentThread().getContextClassLoader())
                      },
                      (Type) null),
                  instanceQualifiers,
                  null,
                  Set.of(),
                  null,
                  8,
                  false));
      this.decoratorSupplier = decoratorSupplier;
      // These are the types the bean is exposed as through getTypes; if any class cannot be
      // loaded, the constructor fails and the exception is rethrown unchanged.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter",
                  false,
                  cl),
              Class.forName(
                  "org.apache.polaris.service.catalog.common.CatalogAdapter",
                  false,
                  Thread.currentThread().getContextClassLoader()),
              Class.forName(
                  "org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService",
                  false,
                  Thread.currentThread().getContextClassLoader()),
              Object.class);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "hHxEWK21saEfAIeg18RZfF0gibE";
  }

  /**
   * Returning itself lets this bean serve as a Supplier of its own metadata.
   */
  public Object get() {
    return this;
  }

  private GenericTableCatalogAdapter doCreate(CreationalContext creationalContext) {
    // Dependencies are resolved one after another in constructor order, each through a child of
    // the given creational context so that what it creates is recorded under this bean's creation.
    // A failure in any provider stops doCreate before the subclass exists.
    InjectableReferenceProvider realmContextProvider =
        (InjectableReferenceProvider) this.realmContextSupplier.get();
    CreationalContext realmContextChild =
        CreationalContextImpl.child(realmContextProvider, creationalContext);
    RealmContext realmContext = (RealmContext) realmContextProvider.get(realmContextChild);
    InjectableReferenceProvider callContextProvider =
        (InjectableReferenceProvider) this.callContextSupplier.get();
    CreationalContext callContextChild =
        CreationalContextImpl.child(callContextProvider, creationalContext);
    CallContext callContext = (CallContext) callContextProvider.get(callContextChild);
    InjectableReferenceProvider resolutionManifestFactoryProvider =
        (InjectableReferenceProvider) this.resolutionManifestFactorySupplier.get();
    CreationalContext resolutionManifestFactoryChild =
        CreationalContextImpl.child(resolutionManifestFactoryProvider, creationalContext);
    ResolutionManifestFactory resolutionManifestFactory =
        (ResolutionManifestFactory)
            resolutionManifestFactoryProvider.get(resolutionManifestFactoryChild);
    InjectableReferenceProvider metaStoreManagerProvider =
        (InjectableReferenceProvider) this.metaStoreManagerSupplier.get();
    CreationalContext metaStoreManagerChild =
        CreationalContextImpl.child(metaStoreManagerProvider, creationalContext);
    PolarisMetaStoreManager metaStoreManager =
        (PolarisMetaStoreManager) metaStoreManagerProvider.get(metaStoreManagerChild);
    InjectableReferenceProvider authorizerProvider =
        (InjectableReferenceProvider) this.authorizerSupplier.get();
    CreationalContext authorizerChild =
        CreationalContextImpl.child(authorizerProvider, creationalContext);
    PolarisAuthorizer authorizer = (PolarisAuthorizer) authorizerProvider.get(authorizerChild);
    InjectableReferenceProvider catalogPrefixParserProvider =
        (InjectableReferenceProvider) this.catalogPrefixParserSupplier.get();
    CreationalContext catalogPrefixParserChild =
        CreationalContextImpl.child(catalogPrefixParserProvider, creationalContext);
    CatalogPrefixParser catalogPrefixParser =
        (CatalogPrefixParser) catalogPrefixParserProvider.get(catalogPrefixParserChild);
    InjectableReferenceProvider reservedPropertiesProvider =
        (InjectableReferenceProvider) this.reservedPropertiesSupplier.get();
    CreationalContext reservedPropertiesChild =
        CreationalContextImpl.child(reservedPropertiesProvider, creationalContext);
    ReservedProperties reservedProperties =
        (ReservedProperties) reservedPropertiesProvider.get(reservedPropertiesChild);
    InjectableReferenceProvider userSecretsManagerProvider =
        (InjectableReferenceProvider) this.userSecretsManagerSupplier.get();
    CreationalContext userSecretsManagerChild =
        CreationalContextImpl.child(userSecretsManagerProvider, creationalContext);
    UserSecretsManager userSecretsManager =
        (UserSecretsManager) userSecretsManagerProvider.get(userSecretsManagerChild);
    InjectableReferenceProvider instanceProvider =
        (InjectableReferenceProvider) this.instanceSupplier.get();
    CreationalContext instanceChild =
        CreationalContextImpl.child(instanceProvider, creationalContext);
    // A CDI Instance is a lookup handle, so no ExternalCatalogFactory bean is chosen at this
    // point.
    Instance externalCatalogFactories =
        (Instance) instanceProvider.get(instanceChild);
    // The cast is needed because the supplier is untyped; any other object in decoratorSupplier
    // fails here with ClassCastException.
    InjectableDecorator decorator = (InjectableDecorator) this.decoratorSupplier.get();
    // Arguments follow the adapter constructor's parameter order and are followed by the
    // creational context and the decorator, which the subclass takes on top of the adapter's nine
    // parameters.
    GenericTableCatalogAdapter instance = (GenericTableCatalogAdapter)
        new GenericTableCatalogAdapter_Subclass(
            realmContext,
            callContext,
            resolutionManifestFactory,
            metaStoreManager,
            authorizer,
            catalogPrefixParser,
            reservedProperties,
            userSecretsManager,
            externalCatalogFactories,
            creationalContext,
            decorator);

    GenericTableCatalogAdapter_Subclass subclass =
        (GenericTableCatalogAdapter_Subclass) instance;
    // Called only after the subclass constructor has returned, so the mark is set on a fully built
    // instance.
    subclass.arc$markConstructed();
    return instance;
  }

  /**
   * Unchecked exceptions from doCreate keep their type and checked ones are wrapped in
   * CreationException; errors reach the outer catch and leave unchanged.
   */
  public GenericTableCatalogAdapter create(
      CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Ignores the creational context and never builds an instance: every caller gets the same client
   * proxy, which looks up the current request's adapter on each method call.
   */
  public GenericTableCatalogAdapter get(
      CreationalContext creationalContext) {
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * The client proxy uses this scope to pick its context, so each request sees its own adapter
   * built by create.
   */
  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return GenericTableCatalogAdapter.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Two bean objects are equal when both are InjectableBeans with this identifier, whatever their
   * class; null and objects of other types are never equal.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else {
      return obj instanceof InjectableBean
          ? "hHxEWK21saEfAIeg18RZfF0gibE".equals(((InjectableBean) obj).getIdentifier())
          : false;
    }
  }

  public int hashCode() {
    // A fixed value, so all objects that are equal under equals share the same hash code.
    return -2050498355;
  }

  public String toString() {
    return Beans.toString((InjectableBean) this);
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T hides the checked type from the compiler, so throw rethrow(e)
    // compiles in methods that declare no exceptions.
    throw (T) thrown;
  }
}
