/*
 * Serves as the delegate object handed to an event-service decorator. It is an
 * IcebergCatalogAdapter whose overridden methods all call into one held
 * IcebergCatalogAdapter_Subclass. Each method that takes a RealmContext forwards to that object's
 * matching $$superforward method, with the arguments in the same order. The helper methods that
 * take no RealmContext call the same-named method instead. No state is kept beyond the reference
 * given to the constructor, and nothing is checked or changed on the way through.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.ResponseBuilder;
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
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * Extends IcebergCatalogAdapter so an instance can fill a field of that type. Every override here
 * reaches subclass rather than the inherited code.
 */
public class IcebergRestCatalogEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass extends IcebergCatalogAdapter {
    /**
     * This is the single target for every call. It is set once by the constructor and never
     * null-checked, so a null argument surfaces only when the first call is forwarded.
     */
    private final IcebergCatalogAdapter_Subclass subclass;

    /**
     * Stores the target only; the implicit super() call builds the inherited IcebergCatalogAdapter
     * part with its no-argument constructor.
     */
    public IcebergRestCatalogEventServiceDelegator_jERUcZHTfCJqY_ybaNsfhH2VA0g_Delegate_Subclass(IcebergCatalogAdapter_Subclass sc) {
        this.subclass = sc;
    }

    /**
     * Helpers such as this one call the same-named method on subclass, not a $$superforward
     * variant.
     */
    public void validatePrincipal(SecurityContext securityContext) {
        this.subclass.validatePrincipal(securityContext);
    }

    public Response listTables(String str, String str2, String str3, Integer num, RealmContext realmContext, SecurityContext securityContext) {
        // Endpoint calls go to the $$superforward variant. For example, listTables("a", "b", "c",
        // 10, realm, sc) becomes subclass.listTables$$superforward("a", "b", "c", 10, realm, sc)
        // with nothing altered.
        return this.subclass.listTables$$superforward(str, str2, str3, num, realmContext, securityContext);
    }

    public Response loadTable(String str, String str2, String str3, String str4, String str5, String str6, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.loadTable$$superforward(str, str2, str3, str4, str5, str6, realmContext, securityContext);
    }

    public Response registerTable(String str, String str2, RegisterTableRequest registerTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.registerTable$$superforward(str, str2, registerTableRequest, realmContext, securityContext);
    }

    /**
     * Even with only two strings, RealmContext and SecurityContext are forwarded last, in the
     * position they hold in this declaration.
     */
    public Response loadNamespaceMetadata(String str, String str2, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.loadNamespaceMetadata$$superforward(str, str2, realmContext, securityContext);
    }

    public Response viewExists(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.viewExists$$superforward(str, str2, str3, realmContext, securityContext);
    }

    public Response createNamespace(String str, CreateNamespaceRequest createNamespaceRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.createNamespace$$superforward(str, createNamespaceRequest, realmContext, securityContext);
    }

    public Response listViews(String str, String str2, String str3, Integer num, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.listViews$$superforward(str, str2, str3, num, realmContext, securityContext);
    }

    public Response listNamespaces(String str, String str2, Integer num, String str3, RealmContext realmContext, SecurityContext securityContext) {
        // Here the Integer sits between strings, as (str, str2, num, str3), whereas in listTables
        // it comes after three strings. The order is copied as declared, so the target must share
        // this exact parameter order.
        return this.subclass.listNamespaces$$superforward(str, str2, num, str3, realmContext, securityContext);
    }

    public Response createTable(String str, String str2, CreateTableRequest createTableRequest, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.createTable$$superforward(str, str2, createTableRequest, str3, realmContext, securityContext);
    }

    public Response namespaceExists(String str, String str2, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.namespaceExists$$superforward(str, str2, realmContext, securityContext);
    }

    public Response dropNamespace(String str, String str2, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.dropNamespace$$superforward(str, str2, realmContext, securityContext);
    }

    public Response tableExists(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.tableExists$$superforward(str, str2, str3, realmContext, securityContext);
    }

    public Response reportMetrics(String str, String str2, String str3, ReportMetricsRequest reportMetricsRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.reportMetrics$$superforward(str, str2, str3, reportMetricsRequest, realmContext, securityContext);
    }

    /**
     * withCatalog takes no RealmContext and is forwarded under its own name. The Function is
     * passed on unchanged and is applied, if at all, by subclass.
     */
    public Response withCatalog(SecurityContext securityContext, String str, Function function) {
        return this.subclass.withCatalog(securityContext, str, function);
    }

    /**
     * The Boolean is forwarded as an object, so a null stays null instead of being unboxed here.
     */
    public Response dropTable(String str, String str2, String str3, Boolean bool, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.dropTable$$superforward(str, str2, str3, bool, realmContext, securityContext);
    }

    public Response getConfig(String str, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.getConfig$$superforward(str, realmContext, securityContext);
    }

    public Response createView(String str, String str2, CreateViewRequest createViewRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.createView$$superforward(str, str2, createViewRequest, realmContext, securityContext);
    }

    /**
     * Namespace decoding is done entirely by subclass; this class does no parsing of str.
     */
    public Namespace decodeNamespace(String str) {
        return this.subclass.decodeNamespace(str);
    }

    public Response dropView(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.dropView$$superforward(str, str2, str3, realmContext, securityContext);
    }

    public Response renameView(String str, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.renameView$$superforward(str, renameTableRequest, realmContext, securityContext);
    }

    public Response loadView(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.loadView$$superforward(str, str2, str3, realmContext, securityContext);
    }

    public Response sendNotification(String str, String str2, String str3, NotificationRequest notificationRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.sendNotification$$superforward(str, str2, str3, notificationRequest, realmContext, securityContext);
    }

    public Response renameTable(String str, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.renameTable$$superforward(str, renameTableRequest, realmContext, securityContext);
    }

    public Response replaceView(String str, String str2, String str3, CommitViewRequest commitViewRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.replaceView$$superforward(str, str2, str3, commitViewRequest, realmContext, securityContext);
    }

    /**
     * The returned builder comes from subclass, so callers should use the return value rather than
     * assume their own builder was changed in place.
     */
    public ResponseBuilder tryInsertETagHeader(ResponseBuilder responseBuilder, LoadTableResponse loadTableResponse, String str, String str2) {
        return this.subclass.tryInsertETagHeader(responseBuilder, loadTableResponse, str, str2);
    }

    /**
     * The EnumSet comes straight from subclass. No parsing or default is applied here, so an empty
     * or null str is handled by subclass alone.
     */
    public EnumSet parseAccessDelegationModes(String str) {
        return this.subclass.parseAccessDelegationModes(str);
    }

    public Response commitTransaction(String str, CommitTransactionRequest commitTransactionRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.commitTransaction$$superforward(str, commitTransactionRequest, realmContext, securityContext);
    }

    /**
     * Handlers come from subclass.newHandlerWrapper. A handler built through this delegate is
     * therefore whatever subclass builds for the same security context and string.
     */
    public IcebergCatalogHandler newHandlerWrapper(SecurityContext securityContext, String str) {
        return this.subclass.newHandlerWrapper(securityContext, str);
    }

    public Response updateProperties(String str, String str2, UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.updateProperties$$superforward(str, str2, updateNamespacePropertiesRequest, realmContext, securityContext);
    }

    public Response loadCredentials(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.loadCredentials$$superforward(str, str2, str3, realmContext, securityContext);
    }

    /**
     * The commit request object is passed on untouched, and any validation of it lies with the
     * $$superforward target.
     */
    public Response updateTable(String str, String str2, String str3, CommitTableRequest commitTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        return this.subclass.updateTable$$superforward(str, str2, str3, commitTableRequest, realmContext, securityContext);
    }
}
