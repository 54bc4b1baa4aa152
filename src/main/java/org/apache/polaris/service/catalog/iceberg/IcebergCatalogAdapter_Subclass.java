/*
 * Extends IcebergCatalogAdapter so that each REST catalog operation can pass through one of two
 * decorator instances before the adapter's own code runs. The constructor runs the superclass
 * constructor first. It then builds a configuration decorator and a catalog decorator, each from a
 * child creational context whose current delegate is a delegate subclass wrapping this instance.
 * Every public override reads the volatile constructed flag. After arc$markConstructed sets it,
 * getConfig goes to the configuration decorator and every other operation goes to the catalog
 * decorator. Before that, each call goes to the matching $$superforward method, which invokes the
 * superclass method directly and never re-enters a decorator.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.DecoratorDelegateProvider;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * Generated subclass that routes REST calls through the configuration and catalog event service
 * decorators once construction has finished; before that, calls go straight to the adapter.
 */
public class IcebergCatalogAdapter_Subclass extends IcebergCatalogAdapter
    implements Subclass {

  /**
   * Built by configurerc in the constructor and held as Object, so each override casts it to
   * IcebergRestCatalogEventServiceDelegator on every call; it receives every operation except
   * getConfig once constructed is true.
   */
  private final Object catalogEventDelegate;
  /**
   * Built by configurerd and cast to IcebergRestConfigurationEventServiceDelegator; getConfig is
   * the only override that reads it.
   */
  private final Object configurationEventDelegate;

  /**
   * Starts false, so calls made while this object is still being built run the adapter code
   * directly. This includes calls from the superclass constructor, which runs while both delegate
   * fields are still null. Being volatile makes the single write in arc$markConstructed visible to
   * request threads without locking.
   */
  private volatile boolean constructed = false;

  /**
   * Takes the adapter's twelve dependencies, then the creational context and two decorator beans:
   * configurerd yields the configuration decorator and configurerc the catalog decorator.
   */
  public IcebergCatalogAdapter_Subclass(
      RealmContext realmContext,
      CallContext callContext,
      CallContextCatalogFactory catalogFactory,
      ResolverFactory resolverFactory,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      UserSecretsManager userSecretsManager,
      PolarisAuthorizer polarisAuthorizer,
      CatalogPrefixParser prefixParser,
      ReservedProperties reservedProperties,
      CatalogHandlerUtils catalogHandlerUtils,
      Instance<ExternalCatalogFactory> externalCatalogFactories,
      CreationalContext<?> ctx, InjectableDecorator configurerd,
      InjectableDecorator configurerc
  ) {
    // Runs before either decorator exists. Since constructed is still false, any override invoked
    // during this call falls through to its $$superforward path instead of touching a null
    // delegate field.
    super(realmContext, callContext, catalogFactory, resolverFactory, resolutionManifestFactory,
        metaStoreManager, userSecretsManager, polarisAuthorizer, prefixParser, reservedProperties, catalogHandlerUtils,
        externalCatalogFactories);
    // Each decorator is built under its own child of ctx rather than under ctx itself, so the
    // delegate registration below applies to one decorator's creation at a time.
    var childCtx = CreationalContextImpl.child(ctx);
    // Wraps this instance as the object the configuration decorator receives as its delegate.
    var delegate = new IcebergRestConfigurationEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass(
        this);
    // Registers the wrapper as the current delegate while configurerd.get builds the decorator,
    // and keeps whatever was registered before so it can be restored afterwards.
    var prev = DecoratorDelegateProvider.setCurrent(childCtx, delegate);
    this.configurationEventDelegate = configurerd.get(childCtx);
    // Puts the previous delegate back so this registration does not carry over into the catalog
    // decorator's creation or into any creation already in progress around this one.
    DecoratorDelegateProvider.setCurrent(childCtx, prev);

    // Repeats the same three steps for the catalog decorator with a fresh child context and its
    // own delegate wrapper. The two builds are independent because each override reads only one of
    // the two fields.
    childCtx = CreationalContextImpl.child(ctx);
    var catalogDelegate = new IcebergRestCatalogEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass(
        this);
    prev = DecoratorDelegateProvider.setCurrent(childCtx, catalogDelegate);
    this.catalogEventDelegate = configurerc.get(childCtx);
    DecoratorDelegateProvider.setCurrent(childCtx, prev);
    var metadata = new HashMap<Class<?>, Set<Annotation>>();
    var interceptedMethods = new HashMap<Method, Set<Annotation>>();

    initMetadata(metadata, interceptedMethods);
  }

  /**
   * Calls the adapter's own commitTransaction, skipping the override below and so both decorators.
   * Every $$superforward method follows this shape, passing its operation's parameters unchanged
   * and in the same order.
   */
  public Response commitTransaction$$superforward(String prefix,
      CommitTransactionRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.commitTransaction(prefix, request, realmContext, securityContext);
  }

  public Response createNamespace$$superforward(String prefix,
      CreateNamespaceRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.createNamespace(prefix, request, realmContext, securityContext);
  }

  public Response createTable$$superforward(String prefix, String namespace,
      CreateTableRequest request, String accessDelegationMode, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.createTable(prefix, namespace, request, accessDelegationMode, realmContext, securityContext);
  }

  public Response createView$$superforward(String prefix, String namespace,
      CreateViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.createView(prefix, namespace, request, realmContext, securityContext);
  }

  public Response dropNamespace$$superforward(String prefix, String namespace,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.dropNamespace(prefix, namespace, realmContext, securityContext);
  }

  public Response dropTable$$superforward(String prefix, String namespace, String table,
      Boolean purgeRequested, RealmContext realmContext, SecurityContext securityContext) {
    return super.dropTable(prefix, namespace, table, purgeRequested, realmContext, securityContext);
  }

  public Response dropView$$superforward(String prefix, String namespace, String view,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.dropView(prefix, namespace, view, realmContext, securityContext);
  }

  /**
   * Undecorated getConfig; its public override is the only one whose post-construction path leads
   * to the configuration decorator instead of the catalog decorator.
   */
  public Response getConfig$$superforward(String warehouse, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.getConfig(warehouse, realmContext, securityContext);
  }

  public Response listNamespaces$$superforward(String prefix, String pageToken,
      Integer pageSize, String parent, RealmContext realmContext, SecurityContext securityContext) {
    return super.listNamespaces(prefix, pageToken, pageSize, parent, realmContext, securityContext);
  }

  public Response listTables$$superforward(String prefix, String namespace,
      String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
    return super.listTables(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  public Response listViews$$superforward(String prefix, String namespace, String pageToken,
      Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
    return super.listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  public Response loadCredentials$$superforward(String prefix, String namespace,
      String table, RealmContext realmContext, SecurityContext securityContext) {
    return super.loadCredentials(prefix, namespace, table, realmContext, securityContext);
  }

  public Response loadNamespaceMetadata$$superforward(String prefix, String namespace,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.loadNamespaceMetadata(prefix, namespace, realmContext, securityContext);
  }

  /**
   * Passes ifNoneMatch and snapshots straight through, so the adapter receives exactly what the
   * caller sent, including null values.
   */
  public Response loadTable$$superforward(String prefix, String namespace, String table,
      String accessDelegationMode, String ifNoneMatch, String snapshots, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.loadTable(prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext,
        securityContext);
  }

  public Response loadView$$superforward(String prefix, String namespace, String view,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.loadView(prefix, namespace, view, realmContext, securityContext);
  }

  public Response namespaceExists$$superforward(String prefix, String namespace,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.namespaceExists(prefix, namespace, realmContext, securityContext);
  }

  public Response registerTable$$superforward(String prefix, String namespace,
      RegisterTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.registerTable(prefix, namespace, request, realmContext, securityContext);
  }

  public Response renameTable$$superforward(String prefix, RenameTableRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.renameTable(prefix, request, realmContext, securityContext);
  }

  public Response renameView$$superforward(String prefix, RenameTableRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.renameView(prefix, request, realmContext, securityContext);
  }

  public Response replaceView$$superforward(String prefix, String namespace, String view,
      CommitViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.replaceView(prefix, namespace, view, request, realmContext, securityContext);
  }

  public Response reportMetrics$$superforward(String prefix, String namespace,
      String table, ReportMetricsRequest request, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.reportMetrics(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response sendNotification$$superforward(String prefix, String namespace,
      String table, NotificationRequest request, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.sendNotification(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response tableExists$$superforward(String prefix, String namespace, String table,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.tableExists(prefix, namespace, table, realmContext, securityContext);
  }

  public Response updateProperties$$superforward(String prefix, String namespace,
      UpdateNamespacePropertiesRequest request, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.updateProperties(prefix, namespace, request, realmContext, securityContext);
  }

  public Response updateTable$$superforward(String prefix, String namespace, String table,
      CommitTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return super.updateTable(prefix, namespace, table, request, realmContext, securityContext);
  }

  public Response viewExists$$superforward(String prefix, String namespace, String view,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.viewExists(prefix, namespace, view, realmContext, securityContext);
  }

  /**
   * Switches routing for every override from the $$superforward path to the decorators. Calls that
   * complete before this runs bypass both decorators, and no code in this class sets the flag back
   * to false.
   */
  public void arc$markConstructed() {
    constructed = true;
  }

  private void initMetadata(Map<Class<?>, Set<Annotation>> metadata,
      Map<Method, Set<Annotation>> interceptedMethods) {
  }

  /**
   * Every override follows this routing. With constructed false, commitTransaction(p, r, realm,
   * sec) returns commitTransaction$$superforward(p, r, realm, sec), which is the adapter's own
   * result. With it true, the same four arguments go to the catalog decorator, and its Response is
   * returned unchanged.
   */
  public Response commitTransaction(String prefix, CommitTransactionRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).commitTransaction(prefix,
        request, realmContext, securityContext) : commitTransaction$$superforward(prefix, request, realmContext,
        securityContext);
  }

  public Response createNamespace(String prefix, CreateNamespaceRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).createNamespace(prefix,
        request, realmContext, securityContext) : createNamespace$$superforward(prefix, request, realmContext,
        securityContext);
  }

  /**
   * The only public override that carries accessDelegationMode in creation; it is forwarded
   * positionally on both paths without being read here.
   */
  public Response createTable(String prefix, String namespace, CreateTableRequest request,
      String accessDelegationMode, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).createTable(prefix, namespace,
        request, accessDelegationMode, realmContext, securityContext) : createTable$$superforward(prefix, namespace,
        request, accessDelegationMode, realmContext, securityContext);
  }

  public Response createView(String prefix, String namespace, CreateViewRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).createView(prefix, namespace,
        request, realmContext, securityContext) : createView$$superforward(prefix, namespace, request, realmContext,
        securityContext);
  }

  public Response dropNamespace(String prefix, String namespace, RealmContext realmContext,
      SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).dropNamespace(prefix,
        namespace, realmContext, securityContext) : dropNamespace$$superforward(prefix, namespace, realmContext,
        securityContext);
  }

  /**
   * purgeRequested is a boxed Boolean and is never unboxed here, so a null value reaches the
   * decorator or the adapter as is.
   */
  public Response dropTable(String prefix, String namespace, String table, Boolean purgeRequested,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).dropTable(prefix, namespace,
        table, purgeRequested, realmContext, securityContext) : dropTable$$superforward(prefix, namespace, table,
        purgeRequested, realmContext, securityContext);
  }

  public Response dropView(String prefix, String namespace, String view,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).dropView(prefix, namespace,
        view, realmContext, securityContext) : dropView$$superforward(prefix, namespace, view, realmContext,
        securityContext);
  }

  /**
   * The only override that reads configurationEventDelegate; every other public operation in this
   * class reads catalogEventDelegate.
   */
  public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestConfigurationEventServiceDelegator) configurationEventDelegate).getConfig(
        warehouse, realmContext, securityContext) : getConfig$$superforward(warehouse, realmContext, securityContext);
  }

  /**
   * pageToken and pageSize are forwarded untouched. A null pageSize stays null because the Integer
   * is never unboxed in this method.
   */
  public Response listNamespaces(String prefix, String pageToken, Integer pageSize,
      String parent, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).listNamespaces(prefix,
        pageToken, pageSize, parent, realmContext, securityContext) : listNamespaces$$superforward(prefix, pageToken,
        pageSize, parent, realmContext, securityContext);
  }

  public Response listTables(String prefix, String namespace, String pageToken, Integer pageSize,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).listTables(prefix, namespace,
        pageToken, pageSize, realmContext, securityContext) : listTables$$superforward(prefix, namespace, pageToken,
        pageSize, realmContext, securityContext);
  }

  public Response listViews(String prefix, String namespace, String pageToken, Integer pageSize,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).listViews(prefix, namespace,
        pageToken, pageSize, realmContext, securityContext) : listViews$$superforward(prefix, namespace, pageToken,
        pageSize, realmContext, securityContext);
  }

  public Response loadCredentials(String prefix, String namespace, String table,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).loadCredentials(prefix,
        namespace, table, realmContext, securityContext) : loadCredentials$$superforward(prefix, namespace, table,
        realmContext, securityContext);
  }

  public Response loadNamespaceMetadata(String prefix, String namespace, RealmContext realmContext,
      SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).loadNamespaceMetadata(prefix,
        namespace, realmContext, securityContext) : loadNamespaceMetadata$$superforward(prefix, namespace,
        realmContext, securityContext);
  }

  /**
   * Carries the longest argument list of any operation; the decorator call and the $$superforward
   * call receive the same eight arguments in the same order.
   */
  public Response loadTable(String prefix, String namespace, String table, String accessDelegationMode,
      String ifNoneMatch, String snapshots, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).loadTable(prefix, namespace,
        table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext) : loadTable$$superforward(
        prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext);
  }

  public Response loadView(String prefix, String namespace, String view, RealmContext realmContext,
      SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).loadView(prefix, namespace,
        view, realmContext, securityContext) : loadView$$superforward(prefix, namespace, view, realmContext,
        securityContext);
  }

  public Response namespaceExists(String prefix, String namespace, RealmContext realmContext,
      SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).namespaceExists(prefix,
        namespace, realmContext, securityContext) : namespaceExists$$superforward(prefix, namespace, realmContext,
        securityContext);
  }

  public Response registerTable(String prefix, String namespace,
      RegisterTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).registerTable(prefix,
        namespace, request, realmContext, securityContext) : registerTable$$superforward(prefix, namespace, request,
        realmContext, securityContext);
  }

  /**
   * renameTable and renameView both take a RenameTableRequest and forward it unchanged; only the
   * method name chosen on each path differs.
   */
  public Response renameTable(String prefix, RenameTableRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).renameTable(prefix, request,
        realmContext, securityContext) : renameTable$$superforward(prefix, request, realmContext, securityContext);
  }

  /**
   * Mirrors renameTable, but routes to the decorator's renameView and to the adapter's renameView.
   */
  public Response renameView(String prefix, RenameTableRequest request,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).renameView(prefix, request,
        realmContext, securityContext) : renameView$$superforward(prefix, request, realmContext, securityContext);
  }

  public Response replaceView(String prefix, String namespace, String view,
      CommitViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).replaceView(prefix, namespace,
        view, request, realmContext, securityContext) : replaceView$$superforward(prefix, namespace, view, request,
        realmContext, securityContext);
  }

  public Response reportMetrics(String prefix, String namespace, String table,
      ReportMetricsRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).reportMetrics(prefix,
        namespace, table, request, realmContext, securityContext) : reportMetrics$$superforward(prefix, namespace,
        table, request, realmContext, securityContext);
  }

  /**
   * NotificationRequest is this service's own request type rather than an Iceberg one, yet it
   * follows the same catalog decorator route as the Iceberg operations.
   */
  public Response sendNotification(String prefix, String namespace, String table,
      NotificationRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).sendNotification(prefix,
        namespace, table, request, realmContext, securityContext) : sendNotification$$superforward(prefix, namespace,
        table, request, realmContext, securityContext);
  }

  public Response tableExists(String prefix, String namespace, String table,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).tableExists(prefix, namespace,
        table, realmContext, securityContext) : tableExists$$superforward(prefix, namespace, table, realmContext,
        securityContext);
  }

  public Response updateProperties(String prefix, String namespace,
      UpdateNamespacePropertiesRequest request, RealmContext realmContext,
      SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).updateProperties(prefix,
        namespace, request, realmContext, securityContext) : updateProperties$$superforward(prefix, namespace,
        request, realmContext, securityContext);
  }

  /**
   * Takes the service's CommitTableRequest type, not an Iceberg request class, and forwards it
   * unchanged on both paths.
   */
  public Response updateTable(String prefix, String namespace, String table,
      CommitTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).updateTable(prefix, namespace,
        table, request, realmContext, securityContext) : updateTable$$superforward(prefix, namespace, table, request,
        realmContext, securityContext);
  }

  /**
   * The cast of catalogEventDelegate happens on each call because the field is typed Object. Its
   * type is therefore checked only when constructed is true and a request arrives, not when the
   * field is assigned.
   */
  public Response viewExists(String prefix, String namespace, String view,
      RealmContext realmContext, SecurityContext securityContext) {
    return constructed ? ((IcebergRestCatalogEventServiceDelegator) catalogEventDelegate).viewExists(prefix, namespace,
        view, realmContext, securityContext) : viewExists$$superforward(prefix, namespace, view, realmContext,
        securityContext);
  }
}
