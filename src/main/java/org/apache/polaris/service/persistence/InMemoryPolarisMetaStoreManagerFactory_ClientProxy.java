package org.apache.polaris.service.persistence;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;

import java.time.Clock;
import java.util.Map;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.bootstrap.BootstrapOptions;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.persistence.transactional.TreeMapMetaStore;

public class InMemoryPolarisMetaStoreManagerFactory_ClientProxy extends InMemoryPolarisMetaStoreManagerFactory implements ClientProxy
{
  /**
   * Null only while the superclass constructor runs, before this field is assigned. The null
   * checks send any overridden call made during that time to the inherited code instead of to
   * delegate().
   */
  private final InjectableBean bean;

  private final InjectableContext context;

  public InMemoryPolarisMetaStoreManagerFactory_ClientProxy(String beanIdentifier)
  {
    ArcContainer container;
    container = Arc.container();
    InjectableBean resolvedBean;
    resolvedBean = container.bean(beanIdentifier);
    bean = resolvedBean;
    // The bean's scope comes from the bean itself, which is application scope for this factory,
    // and only the first context in the returned list is used.
    context = (InjectableContext) container.getContexts(resolvedBean.getScope()).get(0);
  }

  /**
   * Nothing is cached here. Each call asks the application context again, and that context makes
   * the instance through the bean on first use and returns the same one afterwards.
   */
  private InMemoryPolarisMetaStoreManagerFactory delegate()
  {
    InjectableBean bean;
    bean = this.bean;
    InjectableContext context;
    context = this.context;
    return (InMemoryPolarisMetaStoreManagerFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  /**
   * Exposes the real instance behind the proxy, so container code can unwrap it.
   */
  public Object arc_contextualInstance()
  {
    return delegate();
  }

  public InjectableBean arc_bean()
  {
    return bean;
  }

  /**
   * This overload takes BootstrapOptions; the one further down takes realm names and a
   * RootCredentialsSet. Both forward the same way.
   */
  public Map<String, PrincipalSecretsResult> bootstrapRealms(BootstrapOptions options)
  {
    Map<String, PrincipalSecretsResult> result;
    if (null != bean) {
      result = delegate().bootstrapRealms(options);
    } else {
      result = super.bootstrapRealms(options);
    }
    return result;
  }

  public PrincipalSecretsGenerator secretsGenerator(RealmContext realmContext, RootCredentialsSet rootCredentialsSet)
  {
    PrincipalSecretsGenerator result;
    if (null != bean) {
      InMemoryPolarisMetaStoreManagerFactory instance;
      instance = delegate();
      Class[] paramTypes;
      paramTypes = new Class[2];
      paramTypes[0] = RealmContext.class;
      paramTypes[1] = RootCredentialsSet.class;
      Object[] args;
      args = new Object[2];
      args[0] = realmContext;
      args[1] = rootCredentialsSet;
      // The target is looked up by name and by the parameter types RealmContext and
      // RootCredentialsSet on LocalPolarisMetaStoreManagerFactory, then invoked on the delegate.
      // Renaming the method or changing its parameters breaks this only when it runs.
      result = (PrincipalSecretsGenerator) Reflections.invokeMethod(LocalPolarisMetaStoreManagerFactory.class, "secretsGenerator", paramTypes, instance, args);
    } else {
      result = super.secretsGenerator(realmContext, rootCredentialsSet);
    }
    return result;
  }

  /**
   * Forwards to the delegate's createBackingStore_2, which returns Object; createBackingStore,
   * further down, returns TreeMapMetaStore.
   */
  public Object createBackingStore_2(PolarisDiagnostics diagnostics)
  {
    Object result;
    if (null != bean) {
      result = delegate().createBackingStore_2(diagnostics);
    } else {
      result = super.createBackingStore_2(diagnostics);
    }
    return result;
  }

  public BasePersistence getOrCreateSession(RealmContext realmContext)
  {
    BasePersistence result;
    if (null != bean) {
      result = delegate().getOrCreateSession(realmContext);
    } else {
      result = super.getOrCreateSession(realmContext);
    }
    return result;
  }

  public PolarisMetaStoreManager createNewMetaStoreManager(Clock clock, PolarisDiagnostics diagnostics)
  {
    PolarisMetaStoreManager result;
    if (null != bean) {
      InMemoryPolarisMetaStoreManagerFactory instance;
      instance = delegate();
      Class[] paramTypes;
      paramTypes = new Class[2];
      paramTypes[0] = Clock.class;
      paramTypes[1] = PolarisDiagnostics.class;
      Object[] args;
      args = new Object[2];
      args[0] = clock;
      args[1] = diagnostics;
      // Same reflective call as in secretsGenerator, with the parameter types Clock and
      // PolarisDiagnostics.
      result = (PolarisMetaStoreManager) Reflections.invokeMethod(LocalPolarisMetaStoreManagerFactory.class, "createNewMetaStoreManager", paramTypes, instance, args);
    } else {
      result = super.createNewMetaStoreManager(clock, diagnostics);
    }
    return result;
  }

  public TransactionalPersistence getOrCreateSession_2(RealmContext realmContext)
  {
    TransactionalPersistence result;
    if (null != bean) {
      result = delegate().getOrCreateSession_2(realmContext);
    } else {
      result = super.getOrCreateSession_2(realmContext);
    }
    return result;
  }

  public Map<String, BaseResult> purgeRealms(Iterable<String> realms)
  {
    Map<String, BaseResult> result;
    if (null != bean) {
      result = delegate().purgeRealms(realms);
    } else {
      result = super.purgeRealms(realms);
    }
    return result;
  }

  /**
   * This overload takes the store as Object; the one further down takes a TreeMapMetaStore. Each
   * one forwards to the delegate's method with the matching signature.
   */
  public TransactionalPersistence createMetaStoreSession(Object store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics)
  {
    TransactionalPersistence result;
    if (null != bean) {
      result = delegate().createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
    } else {
      result = super.createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
    }
    return result;
  }

  /**
   * Returns the delegate's text, so logging the proxy shows the real factory.
   */
  public String toString()
  {
    String result;
    if (null != bean) {
      result = delegate().toString();
    } else {
      result = super.toString();
    }
    return result;
  }

  public EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig)
  {
    EntityCache result;
    if (null != bean) {
      result = delegate().getOrCreateEntityCache(realmContext, realmConfig);
    } else {
      result = super.getOrCreateEntityCache(realmContext, realmConfig);
    }
    return result;
  }

  public Map<String, PrincipalSecretsResult> bootstrapRealms(Iterable<String> realms, RootCredentialsSet rootCredentialsSet)
  {
    Map<String, PrincipalSecretsResult> result;
    if (null != bean) {
      result = delegate().bootstrapRealms(realms, rootCredentialsSet);
    } else {
      result = super.bootstrapRealms(realms, rootCredentialsSet);
    }
    return result;
  }

  /**
   * The compile-time type of store chooses this overload over the Object version both here and on
   * the delegate.
   */
  public TransactionalPersistence createMetaStoreSession(TreeMapMetaStore store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics)
  {
    TransactionalPersistence result;
    if (null != bean) {
      result = delegate().createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
    } else {
      result = super.createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics);
    }
    return result;
  }

  public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext)
  {
    PolarisMetaStoreManager result;
    if (null != bean) {
      result = delegate().getOrCreateMetaStoreManager(realmContext);
    } else {
      result = super.getOrCreateMetaStoreManager(realmContext);
    }
    return result;
  }

  public TreeMapMetaStore createBackingStore(PolarisDiagnostics diagnostics)
  {
    TreeMapMetaStore result;
    if (null != bean) {
      result = delegate().createBackingStore(diagnostics);
    } else {
      result = super.createBackingStore(diagnostics);
    }
    return result;
  }
}
