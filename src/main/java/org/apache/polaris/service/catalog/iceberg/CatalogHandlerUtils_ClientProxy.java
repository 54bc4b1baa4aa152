/*
 * Stands in for the application-scoped CatalogHandlerUtils wherever it is injected, forwarding
 * each overridden public method to the instance the container currently holds for that bean. The
 * constructor looks up the bean by identifier and keeps the first context the container lists for
 * its scope. arc$delegate then asks that context for the instance on every call, so the proxy
 * itself never stores one. Each override checks whether bean is set: if so, it forwards the call
 * with the same arguments; otherwise it runs the inherited CatalogHandlerUtils body on the proxy
 * object itself.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableOperations;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.ViewCatalog;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.responses.CreateNamespaceResponse;
import org.apache.iceberg.rest.responses.GetNamespaceResponse;
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.iceberg.rest.responses.LoadViewResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;
import org.apache.iceberg.view.ViewMetadata;
import org.apache.iceberg.view.ViewOperations;

public class CatalogHandlerUtils_ClientProxy extends CatalogHandlerUtils
        implements ClientProxy {
    /**
     * Final and assigned only in the constructor, so it is null only while the superclass
     * constructor is still running.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Arc.container() is read here, so the container must already exist when a proxy is
     * constructed.
     */
    public CatalogHandlerUtils_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        // get(0) takes the first context the container lists for the bean's scope, and this lookup
        // is done once here rather than on each call.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Each invocation resolves the target through the stored context, so whichever instance the
     * context holds at call time receives the call.
     */
    private CatalogHandlerUtils arc$delegate() {
        InjectableBean localBean = bean;
        return (CatalogHandlerUtils)
                ClientProxies.getApplicationScopedDelegate(context, localBean);
    }

    /**
     * Returns the resolved target rather than the proxy, for callers that need the real object.
     */
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void dropView(ViewCatalog catalog, TableIdentifier identifier) {
        // This null check matters only during construction: if the CatalogHandlerUtils constructor
        // calls an overridden method, bean is not yet assigned and the inherited body runs on the
        // proxy instead.
        if (bean != null) {
            arc$delegate().dropView(catalog, identifier);
            // This return keeps the inherited dropView from also running after the forwarded call.
            return;
        }

        super.dropView(catalog, identifier);
    }

    @Override
    public void dropNamespace(SupportsNamespaces namespaces, Namespace namespace) {
        if (bean != null) {
            arc$delegate().dropNamespace(namespaces, namespace);
            return;
        }

        super.dropNamespace(namespaces, namespace);
    }

    @Override
    public ListTablesResponse listTables(Catalog catalog, Namespace namespace) {
        // This two-argument listTables and the four-argument overload below are forwarded
        // separately, each to the same overload on the target.
        if (bean != null) return arc$delegate().listTables(catalog, namespace);
        return super.listTables(catalog, namespace);
    }

    @Override
    public LoadViewResponse updateView(
            ViewCatalog catalog, TableIdentifier identifier, UpdateTableRequest request) {
        if (bean != null) return arc$delegate().updateView(catalog, identifier, request);
        return super.updateView(catalog, identifier, request);
    }

    @Override
    public void tableExists(Catalog catalog, TableIdentifier identifier) {
        // This method returns void, so the forwarded call reports its outcome only by returning
        // normally or by letting an exception from the target propagate, which the proxy does not
        // catch.
        if (bean != null) {
            arc$delegate().tableExists(catalog, identifier);
            return;
        }

        super.tableExists(catalog, identifier);
    }

    @Override
    public LoadViewResponse createView(
            ViewCatalog catalog, Namespace namespace, CreateViewRequest request) {
        if (bean != null) return arc$delegate().createView(catalog, namespace, request);
        return super.createView(catalog, namespace, request);
    }

    /**
     * The ViewOperations commit returns ViewMetadata, while the TableOperations overload further
     * down returns TableMetadata. Java picks the overload from the static type of operations, and
     * the proxy forwards that choice unchanged.
     */
    @Override
    public ViewMetadata commit(ViewOperations operations, UpdateTableRequest request) {
        if (bean != null) return arc$delegate().commit(operations, request);
        return super.commit(operations, request);
    }

    @Override
    public LoadTableResponse stageTableCreate(
            Catalog catalog, Namespace namespace, CreateTableRequest request) {
        // Forwarded the same way as createTable, with no checks added by the proxy before either
        // call.
        if (bean != null) return arc$delegate().stageTableCreate(catalog, namespace, request);
        return super.stageTableCreate(catalog, namespace, request);
    }

    @Override
    public void namespaceExists(SupportsNamespaces namespaces, Namespace namespace) {
        if (bean != null) {
            arc$delegate().namespaceExists(namespaces, namespace);
            return;
        }

        super.namespaceExists(namespaces, namespace);
    }

    @Override
    public UpdateNamespacePropertiesResponse updateNamespaceProperties(
            SupportsNamespaces namespaces, Namespace namespace, UpdateNamespacePropertiesRequest request) {
        if (bean != null)
            return arc$delegate().updateNamespaceProperties(namespaces, namespace, request);
        return super.updateNamespaceProperties(namespaces, namespace, request);
    }

    @Override
    public ListTablesResponse listTables(
            Catalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
        // pageToken and pageSize pass through as given, including when they are null.
        if (bean != null) return arc$delegate().listTables(catalog, namespace, pageToken, pageSize);
        return super.listTables(catalog, namespace, pageToken, pageSize);
    }

    @Override
    public ListTablesResponse listViews(
            ViewCatalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
        if (bean != null) return arc$delegate().listViews(catalog, namespace, pageToken, pageSize);
        return super.listViews(catalog, namespace, pageToken, pageSize);
    }

    @Override
    public void dropTable(Catalog catalog, TableIdentifier identifier) {
        if (bean != null) {
            arc$delegate().dropTable(catalog, identifier);
            return;
        }

        super.dropTable(catalog, identifier);
    }

    @Override
    public void viewExists(ViewCatalog catalog, TableIdentifier identifier) {
        if (bean != null) {
            arc$delegate().viewExists(catalog, identifier);
            return;
        }

        super.viewExists(catalog, identifier);
    }

    @Override
    public ListTablesResponse listViews(ViewCatalog catalog, Namespace namespace) {
        if (bean != null) return arc$delegate().listViews(catalog, namespace);
        return super.listViews(catalog, namespace);
    }

    @Override
    public LoadTableResponse createTable(
            Catalog catalog, Namespace namespace, CreateTableRequest request) {
        if (bean != null) return arc$delegate().createTable(catalog, namespace, request);
        return super.createTable(catalog, namespace, request);
    }

    @Override
    public TableMetadata commit(TableOperations operations, UpdateTableRequest request) {
        if (bean != null) return arc$delegate().commit(operations, request);
        return super.commit(operations, request);
    }

    @Override
    public void renameView(ViewCatalog catalog, RenameTableRequest request) {
        if (bean != null) {
            arc$delegate().renameView(catalog, request);
            return;
        }

        super.renameView(catalog, request);
    }

    @Override
    public ListNamespacesResponse listNamespaces(
            SupportsNamespaces namespaces, Namespace parent, String pageToken, Integer pageSize) {
        // The paged listNamespaces forwards parent, pageToken and pageSize unchanged, and the
        // unpaged overload further down is forwarded separately.
        if (bean != null) return arc$delegate().listNamespaces(namespaces, parent, pageToken, pageSize);
        return super.listNamespaces(namespaces, parent, pageToken, pageSize);
    }

    @Override
    public void renameTable(Catalog catalog, RenameTableRequest request) {
        if (bean != null) {
            arc$delegate().renameTable(catalog, request);
            return;
        }

        super.renameTable(catalog, request);
    }

    @Override
    public LoadTableResponse updateTable(
            Catalog catalog, TableIdentifier identifier, UpdateTableRequest request) {
        if (bean != null) return arc$delegate().updateTable(catalog, identifier, request);
        return super.updateTable(catalog, identifier, request);
    }

    @Override
    public LoadTableResponse loadTable(Catalog catalog, TableIdentifier identifier) {
        // No override catches anything, so any exception from the target reaches the caller
        // unchanged.
        if (bean != null) return arc$delegate().loadTable(catalog, identifier);
        return super.loadTable(catalog, identifier);
    }

    @Override
    public LoadTableResponse registerTable(
            Catalog catalog, Namespace namespace, RegisterTableRequest request) {
        if (bean != null) return arc$delegate().registerTable(catalog, namespace, request);
        return super.registerTable(catalog, namespace, request);
    }

    @Override
    public GetNamespaceResponse loadNamespace(SupportsNamespaces namespaces, Namespace namespace) {
        if (bean != null) return arc$delegate().loadNamespace(namespaces, namespace);
        return super.loadNamespace(namespaces, namespace);
    }

    @Override
    public String toString() {
        // toString is forwarded too, so printing the proxy resolves the target and reports its
        // text rather than describing the proxy.
        if (bean != null) return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public void purgeTable(Catalog catalog, TableIdentifier identifier) {
        // purgeTable and dropTable are forwarded as distinct calls, so the one the caller picks is
        // the one the target runs; the proxy does not convert between them.
        if (bean != null) {
            arc$delegate().purgeTable(catalog, identifier);
            return;
        }

        super.purgeTable(catalog, identifier);
    }

    @Override
    public ListNamespacesResponse listNamespaces(SupportsNamespaces namespaces, Namespace parent) {
        if (bean != null) return arc$delegate().listNamespaces(namespaces, parent);
        return super.listNamespaces(namespaces, parent);
    }

    @Override
    public LoadViewResponse loadView(ViewCatalog catalog, TableIdentifier identifier) {
        if (bean != null) return arc$delegate().loadView(catalog, identifier);
        return super.loadView(catalog, identifier);
    }

    @Override
    public CreateNamespaceResponse createNamespace(
            SupportsNamespaces namespaces, CreateNamespaceRequest request) {
        // The last override follows the same rule: whenever bean is set, the result comes from the
        // target's createNamespace.
        if (bean != null) return arc$delegate().createNamespace(namespaces, request);
        return super.createNamespace(namespaces, request);
    }
}
