/*
 * Forwards every Iceberg REST catalog operation it overrides to one wrapped
 * IcebergCatalogAdapter_Subclass instance, so this object is a thin pass-through that can still be
 * used as an IcebergCatalogAdapter. Endpoint methods call the matching `$$superforward` method on
 * the wrapped instance with every argument unchanged and in the same order, and return its
 * Response as is. Helper methods (principal validation, namespace decoding, catalog lookup, ETag
 * insertion, delegation-mode parsing, handler creation) call the wrapped instance's own public
 * method through a cast instead. The only state is the wrapped reference, and nothing is checked
 * or transformed on the way through.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.EnumSet;
import java.util.function.Function;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * The implicit super() call in the constructor needs IcebergCatalogAdapter to have a no-argument
 * constructor reachable from here; the superclass state held by this object is not read by any
 * override in this class.
 */
public class IcebergRestConfigurationEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass extends IcebergCatalogAdapter
{

    /**
     * Target of every call below, set once in the constructor and never reassigned; the
     * constructor does not check it, so a null value makes each method throw NullPointerException
     * on first use.
     */
    private final IcebergCatalogAdapter_Subclass subclass;

    public IcebergRestConfigurationEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass(IcebergCatalogAdapter_Subclass subclass)
    {
        this.subclass = subclass;
    }

    /**
     * Casting to CatalogAdapter only picks the method at compile time; Java still runs the wrapped
     * object's runtime override, so any behaviour that override adds applies to this call too.
     */
    public void validatePrincipal(SecurityContext securityContext) {
        ((CatalogAdapter)subclass).validatePrincipal(securityContext);
    }

    public Response listTables(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
        // Paging inputs are passed through untouched, including a null pageSize or pageToken; this
        // method does no defaulting or validation of its own.
        return subclass.listTables$$superforward(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    public Response loadTable(String prefix, String namespace, String table, String accessDelegationMode, String ifNoneMatch, String snapshots, RealmContext realmContext, SecurityContext securityContext) {
        // ifNoneMatch and snapshots go through as raw strings, and the status and headers of the
        // returned Response come entirely from the wrapped call.
        return subclass.loadTable$$superforward(prefix, namespace, table, accessDelegationMode, ifNoneMatch, snapshots, realmContext, securityContext);
    }

    public Response registerTable(String prefix, String namespace, RegisterTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The RegisterTableRequest body is handed over as the same object, without copying or
        // inspection here.
        return subclass.registerTable$$superforward(prefix, namespace, request, realmContext, securityContext);
    }

    public Response loadNamespaceMetadata(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.loadNamespaceMetadata$$superforward(prefix, namespace, realmContext, securityContext);
    }

    public Response viewExists(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.viewExists$$superforward(prefix, namespace, view, realmContext, securityContext);
    }

    public Response createNamespace(String prefix, CreateNamespaceRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // Namespace creation takes no namespace path argument; the new namespace is described only
        // by the request body.
        return subclass.createNamespace$$superforward(prefix, request, realmContext, securityContext);
    }

    public Response listViews(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext) {
        // Same argument shape as listTables, and the same pass-through of paging values.
        return subclass.listViews$$superforward(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    public Response listNamespaces(String prefix, String pageToken, Integer pageSize, String parent, RealmContext realmContext, SecurityContext securityContext) {
        // Argument order here is prefix, paging, then parent, unlike listTables and listViews
        // where namespace comes before paging; pageToken and parent are both Strings, so swapping
        // them while editing would still compile.
        return subclass.listNamespaces$$superforward(prefix, pageToken, pageSize, parent, realmContext, securityContext);
    }

    public Response createTable(String prefix, String namespace, CreateTableRequest request, String accessDelegationMode, RealmContext realmContext, SecurityContext securityContext) {
        // accessDelegationMode reaches the wrapped instance unparsed; this class does not call
        // parseAccessDelegationModes itself.
        return subclass.createTable$$superforward(prefix, namespace, request, accessDelegationMode, realmContext, securityContext);
    }

    public Response namespaceExists(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.namespaceExists$$superforward(prefix, namespace, realmContext, securityContext);
    }

    public Response dropNamespace(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.dropNamespace$$superforward(prefix, namespace, realmContext, securityContext);
    }

    public Response tableExists(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.tableExists$$superforward(prefix, namespace, table, realmContext, securityContext);
    }

    public Response reportMetrics(String prefix, String namespace, String table, ReportMetricsRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The metrics request is forwarded as is, and the Response is returned without any status
        // mapping here.
        return subclass.reportMetrics$$superforward(prefix, namespace, table, request, realmContext, securityContext);
    }

    public Response withCatalog(SecurityContext securityContext, String prefix, Function action) {
        // The raw Function type is kept as declared; the cast to IcebergCatalogAdapter only
        // selects the method signature, while the wrapped object's override does the work.
        return ((IcebergCatalogAdapter)subclass).withCatalog(securityContext, prefix, action);
    }

    public Response dropTable(String prefix, String namespace, String table, Boolean purgeRequested, RealmContext realmContext, SecurityContext securityContext) {
        // purgeRequested is a Boolean and may be null; it is passed on without being unboxed, so a
        // null value does not fail in this method.
        return subclass.dropTable$$superforward(prefix, namespace, table, purgeRequested, realmContext, securityContext);
    }

    public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
        // getConfig is keyed by a warehouse string rather than a prefix, and takes no namespace.
        return subclass.getConfig$$superforward(warehouse, realmContext, securityContext);
    }

    public Response createView(String prefix, String namespace, CreateViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.createView$$superforward(prefix, namespace, request, realmContext, securityContext);
    }

    public Namespace decodeNamespace(String namespace) {
        // The Namespace comes straight from the wrapped instance; this class keeps no cache of
        // decoded results.
        return ((CatalogAdapter)subclass).decodeNamespace(namespace);
    }

    public Response dropView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.dropView$$superforward(prefix, namespace, view, realmContext, securityContext);
    }

    public Response renameView(String prefix, RenameTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // Views are renamed with the same RenameTableRequest type that renameTable uses; the two
        // methods differ only in which forward they call, so mixing them up would still compile.
        return subclass.renameView$$superforward(prefix, request, realmContext, securityContext);
    }

    public Response loadView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.loadView$$superforward(prefix, namespace, view, realmContext, securityContext);
    }

    public Response sendNotification(String prefix, String namespace, String table, NotificationRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The notification body and the table coordinates are forwarded together, unchanged.
        return subclass.sendNotification$$superforward(prefix, namespace, table, request, realmContext, securityContext);
    }

    public Response renameTable(String prefix, RenameTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.renameTable$$superforward(prefix, request, realmContext, securityContext);
    }

    public Response.ResponseBuilder tryInsertETagHeader(Response.ResponseBuilder builder, LoadTableResponse response, String namespace, String table) {
        // The result is whatever builder the wrapped instance returns; this class adds no header
        // itself.
        return ((IcebergCatalogAdapter)subclass).tryInsertETagHeader(builder, response, namespace, table);
    }

    public Response replaceView(String prefix, String namespace, String view, CommitViewRequest request, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.replaceView$$superforward(prefix, namespace, view, request, realmContext, securityContext);
    }

    public EnumSet parseAccessDelegationModes(String accessDelegationMode) {
        // The return type is the raw EnumSet, so callers of this method get no compile-time check
        // of the element type.
        return ((IcebergCatalogAdapter)subclass).parseAccessDelegationModes(accessDelegationMode);
    }

    public Response commitTransaction(String prefix, CommitTransactionRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // A transaction commit is addressed only by prefix; the tables involved are named inside
        // the request body.
        return subclass.commitTransaction$$superforward(prefix, request, realmContext, securityContext);
    }

    public IcebergCatalogHandler newHandlerWrapper(SecurityContext securityContext, String catalogName) {
        // Each call yields whatever handler the wrapped instance creates for the catalog name;
        // this class neither stores nor reuses handlers.
        return ((IcebergCatalogAdapter)subclass).newHandlerWrapper(securityContext, catalogName);
    }

    public Response updateProperties(String prefix, String namespace, UpdateNamespacePropertiesRequest request, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.updateProperties$$superforward(prefix, namespace, request, realmContext, securityContext);
    }

    public Response loadCredentials(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
        return subclass.loadCredentials$$superforward(prefix, namespace, table, realmContext, securityContext);
    }

    public Response updateTable(String prefix, String namespace, String table, CommitTableRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The commit body is the Polaris CommitTableRequest type, not an Iceberg request class,
        // and is forwarded unchanged.
        return subclass.updateTable$$superforward(prefix, namespace, table, request, realmContext, securityContext);
    }
}
