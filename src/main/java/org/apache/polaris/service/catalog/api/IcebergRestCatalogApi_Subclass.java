/*
 * Sends each call to the 25 overridden IcebergRestCatalogApi methods through a shared Quarkus ArC
 * interceptor chain before the superclass body runs. The constructor first gets one instance of
 * each of four interceptors and places them in a single ordered chain. It then builds one binding
 * set per method: a 1000 ms timeout, a fault-tolerance binding, a Micrometer timer named after the
 * method and a roles rule. initMetadata combines the chain, a binding set and the superclass
 * Method looked up by reflection into one InterceptedMethodMetadata per method. Each override
 * copies its arguments into an array and passes it, with that metadata, to
 * InvocationContexts.performAroundInvoke, but until arc$markConstructed sets the volatile
 * constructed flag it calls the matching $$superforward method instead. Unchecked throwables leave
 * unchanged, while checked exceptions from the chain are wrapped in
 * ArcUndeclaredThrowableException.
 */
package org.apache.polaris.service.catalog.api;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

public class IcebergRestCatalogApi_Subclass extends IcebergRestCatalogApi implements Subclass
{
    /**
     * Starts false and becomes true only in arc$markConstructed. Every override reads it first and
     * skips the chain while it is false, because the metadata fields below are still null if the
     * superclass constructor calls an overridden method. It is volatile, so a write made on one
     * thread is seen by calls on other threads.
     */
    private volatile boolean constructed;
    /**
     * Set by initMetadata from chain i1 and binding set b1, whose timer is
     * polaris.CatalogApi.commitTransaction. Only commitTransaction reads it, and only once
     * constructed is true.
     */
    private InterceptedMethodMetadata commitTransactionMetadata;
    /**
     * Built from chain i1 and binding set b2 (timer polaris.CatalogApi.createNamespace). Only
     * createNamespace reads it.
     */
    private InterceptedMethodMetadata createNamespaceMetadata;
    /**
     * Built from chain i1 and binding set b3 (timer polaris.CatalogApi.createTable). Only
     * createTable reads it.
     */
    private InterceptedMethodMetadata createTableMetadata;
    /**
     * Built from chain i1 and binding set b4 (timer polaris.CatalogApi.createView). Only
     * createView reads it.
     */
    private InterceptedMethodMetadata createViewMetadata;
    /**
     * Built from chain i1 and binding set b5 (timer polaris.CatalogApi.dropNamespace). Only
     * dropNamespace reads it.
     */
    private InterceptedMethodMetadata dropNamespaceMetadata;
    /**
     * Built from chain i1 and binding set b6 (timer polaris.CatalogApi.dropTable). Only dropTable
     * reads it.
     */
    private InterceptedMethodMetadata dropTableMetadata;
    /**
     * Built from chain i1 and binding set b7 (timer polaris.CatalogApi.dropView). Only dropView
     * reads it.
     */
    private InterceptedMethodMetadata dropViewMetadata;
    /**
     * Built from chain i1 and binding set b8 (timer polaris.CatalogApi.listNamespaces). Only
     * listNamespaces reads it.
     */
    private InterceptedMethodMetadata listNamespacesMetadata;
    /**
     * Built from chain i1 and binding set b9 (timer polaris.CatalogApi.listTables). Only
     * listTables reads it.
     */
    private InterceptedMethodMetadata listTablesMetadata;
    /**
     * Built from chain i1 and binding set b10 (timer polaris.CatalogApi.listViews). Only listViews
     * reads it.
     */
    private InterceptedMethodMetadata listViewsMetadata;
    /**
     * Built from chain i1 and binding set b11 (timer polaris.CatalogApi.loadCredentials). Only
     * loadCredentials reads it.
     */
    private InterceptedMethodMetadata loadCredentialsMetadata;
    /**
     * Built from chain i1 and binding set b12 (timer polaris.CatalogApi.loadNamespaceMetadata).
     * Only the loadNamespaceMetadata override reads it.
     */
    private InterceptedMethodMetadata loadNamespaceMetadataMetadata;
    /**
     * Built from chain i1 and binding set b13 (timer polaris.CatalogApi.loadTable). Only loadTable
     * reads it.
     */
    private InterceptedMethodMetadata loadTableMetadata;
    /**
     * Built from chain i1 and binding set b14 (timer polaris.CatalogApi.loadView). Only loadView
     * reads it.
     */
    private InterceptedMethodMetadata loadViewMetadata;
    /**
     * Built from chain i1 and binding set b15 (timer polaris.CatalogApi.namespaceExists). Only
     * namespaceExists reads it.
     */
    private InterceptedMethodMetadata namespaceExistsMetadata;
    /**
     * Built from chain i1 and binding set b16 (timer polaris.CatalogApi.registerTable). Only
     * registerTable reads it.
     */
    private InterceptedMethodMetadata registerTableMetadata;
    /**
     * Built from chain i1 and binding set b17 (timer polaris.CatalogApi.renameTable). Only
     * renameTable reads it.
     */
    private InterceptedMethodMetadata renameTableMetadata;
    /**
     * Built from chain i1 and binding set b18 (timer polaris.CatalogApi.renameView). Only
     * renameView reads it.
     */
    private InterceptedMethodMetadata renameViewMetadata;
    /**
     * Built from chain i1 and binding set b19 (timer polaris.CatalogApi.replaceView). Only
     * replaceView reads it.
     */
    private InterceptedMethodMetadata replaceViewMetadata;
    /**
     * Built from chain i1 and binding set b20 (timer polaris.CatalogApi.reportMetrics). Only
     * reportMetrics reads it.
     */
    private InterceptedMethodMetadata reportMetricsMetadata;
    /**
     * Built from chain i1 and binding set b21 (timer polaris.CatalogApi.sendNotification). Only
     * sendNotification reads it.
     */
    private InterceptedMethodMetadata sendNotificationMetadata;
    /**
     * Built from chain i1 and binding set b22 (timer polaris.CatalogApi.tableExists). Only
     * tableExists reads it.
     */
    private InterceptedMethodMetadata tableExistsMetadata;
    /**
     * Built from chain i1 and binding set b23 (timer polaris.CatalogApi.updateProperties). Only
     * updateProperties reads it.
     */
    private InterceptedMethodMetadata updatePropertiesMetadata;
    /**
     * Built from chain i1 and binding set b24 (timer polaris.CatalogApi.updateTable). Only
     * updateTable reads it.
     */
    private InterceptedMethodMetadata updateTableMetadata;
    /**
     * Built from chain i1 and binding set b25 (timer polaris.CatalogApi.viewExists). Only
     * viewExists reads it.
     */
    private InterceptedMethodMetadata viewExistsMetadata;
    
    /**
     * Passes the delegate to super first. It then gets one instance from each of the four
     * InjectableInterceptor beans, builds the shared chain under key i1 and the binding sets under
     * keys b1 to b25, and hands both maps to initMetadata. It never sets constructed, so any
     * override called during construction still goes straight to the superclass.
     */
    public IcebergRestCatalogApi_Subclass(final IcebergRestCatalogApiService delegate, final CreationalContext creationalContext, final InjectableInterceptor injectableInterceptor, final InjectableInterceptor injectableInterceptor2, final InjectableInterceptor injectableInterceptor3, final InjectableInterceptor injectableInterceptor4) {
        // Java requires this call to run first. While it runs, every metadata field is still null,
        // which is why each override checks constructed before using its metadata.
        super(delegate);
        // Each interceptor instance is obtained under its own child of this bean's creational
        // context, so dependents created for it are tied to this bean's context.
        final Object reference1 = injectableInterceptor.get(CreationalContextImpl.child(creationalContext));
        final Object reference2 = injectableInterceptor2.get(CreationalContextImpl.child(creationalContext));
        final Object reference3 = injectableInterceptor3.get(CreationalContextImpl.child(creationalContext));
        final Object reference4 = injectableInterceptor4.get(CreationalContextImpl.child(creationalContext));
        // The string keys i1 and b1 to b25 are the only link between this constructor and
        // initMetadata. A key written here must be read there with the same spelling, because
        // HashMap.get returns null for a key that is not present.
        final Map<Object, Object> interceptorChains = new HashMap<Object, Object>();
        final Map<Object, Object> bindings = new HashMap<Object, Object>();
        // One list serves all 25 metadata objects, so every overridden method runs the same
        // interceptor instances in the same order.
        final List list = new ArrayList();
        // The chain runs in list order. The second interceptor argument wraps everything, then
        // come the third and the first, and the fourth sits closest to the target. This is not the
        // parameter order, and reordering these lines changes which interceptor wraps which.
        list.add(InterceptorInvocation.aroundInvoke(injectableInterceptor2, reference2));
        list.add(InterceptorInvocation.aroundInvoke(injectableInterceptor3, reference3));
        list.add(InterceptorInvocation.aroundInvoke(injectableInterceptor, reference1));
        list.add(InterceptorInvocation.aroundInvoke(injectableInterceptor4, reference4));
        // Every entry in initMetadata reads this one key, so no method has its own chain.
        interceptorChains.put("i1", list);
        // Timeout of 1000 with unit ChronoUnit.MILLIS, which is one second. The same instance is
        // placed in all 25 binding sets.
        final Timeout_ArcAnnotationLiteral timeout = new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS);
        // The shared singleton literal goes into every binding set alongside the timeout.
        final FaultToleranceBinding_ArcAnnotationLiteral faultToleranceBinding = FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE;
        // A single literal whose only role string is "**". Quarkus treats that value as any
        // authenticated user. The same instance is reused in every set.
        final RolesAllowed_ArcAnnotationLiteral rolesAllowed = new RolesAllowed_ArcAnnotationLiteral(new String[] { "**" });
        // Binding set for commitTransaction: the shared timeout, fault-tolerance and roles
        // literals, plus a Timed literal. The Timed literal's first argument is the metric name;
        // its other arguments are empty arrays, false flags and an empty description.
        bindings.put("b1", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.commitTransaction", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        bindings.put("b2", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.createNamespace", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        // The elements are listed in a different order than in b1, but Sets.of builds a set. b3
        // therefore holds the same kinds of binding, and only the metric name
        // polaris.CatalogApi.createTable sets it apart.
        bindings.put("b3", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.createTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b4", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.createView", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        bindings.put("b5", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.dropNamespace", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        // Here the Timed literal comes first. Set membership matters, not argument order, so each
        // of the 25 sets carries a timeout, fault-tolerance, roles and one method-specific timer.
        bindings.put("b6", Sets.of(new Timed_ArcAnnotationLiteral("polaris.CatalogApi.dropTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), timeout, faultToleranceBinding, rolesAllowed));
        bindings.put("b7", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.dropView", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        // The metric name in each Timed literal must match its key's method. Here b8 carries
        // polaris.CatalogApi.listNamespaces, and initMetadata pairs b8 with the listNamespaces
        // lookup.
        bindings.put("b8", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.listNamespaces", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b9", Sets.of(new Timed_ArcAnnotationLiteral("polaris.CatalogApi.listTables", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), timeout, faultToleranceBinding, rolesAllowed));
        bindings.put("b10", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.listViews", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b11", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.loadCredentials", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        bindings.put("b12", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.loadNamespaceMetadata", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        bindings.put("b13", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.loadTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        // Same four bindings for loadView under b14. Only the Timed instance is new per set; the
        // other three objects are shared with every other set.
        bindings.put("b14", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.loadView", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        bindings.put("b15", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.namespaceExists", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b16", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.registerTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b17", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.renameTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        bindings.put("b18", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.renameView", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        bindings.put("b19", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.replaceView", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        // b20 is reportMetrics's set and is consumed by reportMetricsMetadata. It is built exactly
        // like the rest, so calls are still subject to the one-second timeout and the roles check.
        bindings.put("b20", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.reportMetrics", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b21", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.sendNotification", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        bindings.put("b22", Sets.of(timeout, faultToleranceBinding, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.tableExists", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed));
        bindings.put("b23", Sets.of(timeout, faultToleranceBinding, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.updateProperties", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")));
        bindings.put("b24", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.updateTable", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        // The last set, b25, belongs to viewExists. The keys run b1 to b25 in the same order as
        // the assignments in initMetadata, each of which reads exactly one key.
        bindings.put("b25", Sets.of(timeout, new Timed_ArcAnnotationLiteral("polaris.CatalogApi.viewExists", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), faultToleranceBinding, rolesAllowed));
        // Runs last, once both maps are complete. constructed is still false afterwards and flips
        // only in arc$markConstructed.
        this.initMetadata(interceptorChains, bindings);
    }
    
    /**
     * Calls the superclass commitTransaction directly, skipping both the override below and the
     * interceptors. The override uses it while constructed is false, and because it is public,
     * code outside this class can also reach the superclass body through it.
     */
    public Response commitTransaction$$superforward(final String s, final CommitTransactionRequest commitTransactionRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        // super binds statically to IcebergRestCatalogApi's implementation. Writing
        // commitTransaction here without super would dispatch back to the override.
        return super.commitTransaction(s, commitTransactionRequest, realmContext, securityContext);
    }
    
    /**
     * Same bypass for createNamespace. Its four arguments reach the superclass method unchanged
     * and in order.
     */
    public Response createNamespace$$superforward(final String s, final CreateNamespaceRequest createNamespaceRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.createNamespace(s, createNamespaceRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for createTable. Its six arguments keep their order, including the String s3 that
     * follows the request.
     */
    public Response createTable$$superforward(final String s, final String s2, final CreateTableRequest createTableRequest, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.createTable(s, s2, createTableRequest, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for createView. It passes five arguments straight through to super.
     */
    public Response createView$$superforward(final String s, final String s2, final CreateViewRequest createViewRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.createView(s, s2, createViewRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for dropNamespace. It forwards two Strings and both contexts.
     */
    public Response dropNamespace$$superforward(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.dropNamespace(s, s2, realmContext, securityContext);
    }
    
    /**
     * Bypass for dropTable. The Boolean b is forwarded as is, so null stays null.
     */
    public Response dropTable$$superforward(final String s, final String s2, final String s3, final Boolean b, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.dropTable(s, s2, s3, b, realmContext, securityContext);
    }
    
    /**
     * Bypass for dropView. It forwards three Strings and both contexts.
     */
    public Response dropView$$superforward(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.dropView(s, s2, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for listNamespaces. The Integer n sits third, matching that signature.
     */
    public Response listNamespaces$$superforward(final String s, final String s2, final Integer n, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.listNamespaces(s, s2, n, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for listTables. The Integer n sits fourth, unlike in listNamespaces.
     */
    public Response listTables$$superforward(final String s, final String s2, final String s3, final Integer n, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.listTables(s, s2, s3, n, realmContext, securityContext);
    }
    
    /**
     * Bypass for listViews, with the same argument layout as listTables.
     */
    public Response listViews$$superforward(final String s, final String s2, final String s3, final Integer n, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.listViews(s, s2, s3, n, realmContext, securityContext);
    }
    
    /**
     * Bypass for loadCredentials. It forwards three Strings and both contexts.
     */
    public Response loadCredentials$$superforward(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.loadCredentials(s, s2, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for loadNamespaceMetadata. It forwards two Strings and both contexts.
     */
    public Response loadNamespaceMetadata$$superforward(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.loadNamespaceMetadata(s, s2, realmContext, securityContext);
    }
    
    /**
     * Bypass for loadTable, the widest signature here: six Strings, then both contexts.
     */
    public Response loadTable$$superforward(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.loadTable(s, s2, s3, s4, s5, s6, realmContext, securityContext);
    }
    
    /**
     * Bypass for loadView. It forwards three Strings and both contexts.
     */
    public Response loadView$$superforward(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.loadView(s, s2, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for namespaceExists. It forwards two Strings and both contexts.
     */
    public Response namespaceExists$$superforward(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.namespaceExists(s, s2, realmContext, securityContext);
    }
    
    /**
     * Bypass for registerTable. The RegisterTableRequest stays in third position.
     */
    public Response registerTable$$superforward(final String s, final String s2, final RegisterTableRequest registerTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.registerTable(s, s2, registerTableRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for renameTable. It forwards one String, the RenameTableRequest and both contexts.
     */
    public Response renameTable$$superforward(final String s, final RenameTableRequest renameTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.renameTable(s, renameTableRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for renameView, which also takes a RenameTableRequest.
     */
    public Response renameView$$superforward(final String s, final RenameTableRequest renameTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.renameView(s, renameTableRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for replaceView. The CommitViewRequest follows three Strings.
     */
    public Response replaceView$$superforward(final String s, final String s2, final String s3, final CommitViewRequest commitViewRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.replaceView(s, s2, s3, commitViewRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for reportMetrics. The ReportMetricsRequest follows three Strings.
     */
    public Response reportMetrics$$superforward(final String s, final String s2, final String s3, final ReportMetricsRequest reportMetricsRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.reportMetrics(s, s2, s3, reportMetricsRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for sendNotification. The NotificationRequest follows three Strings.
     */
    public Response sendNotification$$superforward(final String s, final String s2, final String s3, final NotificationRequest notificationRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.sendNotification(s, s2, s3, notificationRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for tableExists. It forwards three Strings and both contexts.
     */
    public Response tableExists$$superforward(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.tableExists(s, s2, s3, realmContext, securityContext);
    }
    
    /**
     * Bypass for updateProperties. The UpdateNamespacePropertiesRequest follows two Strings.
     */
    public Response updateProperties$$superforward(final String s, final String s2, final UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.updateProperties(s, s2, updateNamespacePropertiesRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for updateTable. The CommitTableRequest follows three Strings.
     */
    public Response updateTable$$superforward(final String s, final String s2, final String s3, final CommitTableRequest commitTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.updateTable(s, s2, s3, commitTableRequest, realmContext, securityContext);
    }
    
    /**
     * Bypass for viewExists, the last of the 25 direct super calls.
     */
    public Response viewExists$$superforward(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        return super.viewExists(s, s2, s3, realmContext, securityContext);
    }
    
    /**
     * After this call, every override routes through performAroundInvoke. It must therefore come
     * after the constructor has run initMetadata; otherwise the overrides would pass null metadata
     * to the chain.
     */
    public void arc$markConstructed() {
        this.constructed = true;
    }
    
    /**
     * Builds one InterceptedMethodMetadata per override. Each holds the shared chain from key i1,
     * the superclass Method found by name and exact parameter types, the binding set for its key,
     * and a fresh BiFunction instance. The raw Map parameters are cast back to List and Set at
     * each read.
     */
    private void initMetadata(final Map map, final Map map2) {
        // The classes after the name must equal commitTransaction's declared parameters in
        // IcebergRestCatalogApi: String, CommitTransactionRequest, RealmContext and
        // SecurityContext. Changing that signature means updating this lookup, the superforward
        // method and the override together.
        this.commitTransactionMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "commitTransaction", String.class, CommitTransactionRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b1"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure());
        this.createNamespaceMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "createNamespace", String.class, CreateNamespaceRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b2"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure2());
        // createTable takes String, String, CreateTableRequest, String, RealmContext and
        // SecurityContext. The lookup lists them in that exact order and pairs them with set b3.
        this.createTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "createTable", String.class, String.class, CreateTableRequest.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b3"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure3());
        this.createViewMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "createView", String.class, String.class, CreateViewRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b4"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure4());
        this.dropNamespaceMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "dropNamespace", String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b5"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure5());
        // dropTable's fourth parameter is the boxed Boolean, so the lookup must name
        // Boolean.class, not boolean.class.
        this.dropTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "dropTable", String.class, String.class, String.class, Boolean.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b6"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure6());
        this.dropViewMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "dropView", String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b7"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure7());
        // listNamespaces has its Integer third, while listTables and listViews below have it
        // fourth. Each lookup follows its own signature.
        this.listNamespacesMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "listNamespaces", String.class, String.class, Integer.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b8"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure8());
        this.listTablesMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "listTables", String.class, String.class, String.class, Integer.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b9"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure9());
        this.listViewsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "listViews", String.class, String.class, String.class, Integer.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b10"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure10());
        this.loadCredentialsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "loadCredentials", String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b11"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure11());
        this.loadNamespaceMetadataMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "loadNamespaceMetadata", String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b12"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure12());
        // loadTable is the longest lookup: six String classes before the two context classes,
        // paired with b13.
        this.loadTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "loadTable", String.class, String.class, String.class, String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b13"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure13());
        this.loadViewMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "loadView", String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b14"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure14());
        this.namespaceExistsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "namespaceExists", String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b15"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure15());
        this.registerTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "registerTable", String.class, String.class, RegisterTableRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b16"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure16());
        this.renameTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "renameTable", String.class, RenameTableRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b17"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure17());
        // renameView is looked up with RenameTableRequest, the same request class renameTable
        // uses, because that is what its signature declares.
        this.renameViewMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "renameView", String.class, RenameTableRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b18"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure18());
        this.replaceViewMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "replaceView", String.class, String.class, String.class, CommitViewRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b19"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure19());
        this.reportMetricsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "reportMetrics", String.class, String.class, String.class, ReportMetricsRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b20"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure20());
        this.sendNotificationMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "sendNotification", String.class, String.class, String.class, NotificationRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b21"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure21());
        this.tableExistsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "tableExists", String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b22"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure22());
        this.updatePropertiesMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "updateProperties", String.class, String.class, UpdateNamespacePropertiesRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b23"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure23());
        this.updateTableMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "updateTable", String.class, String.class, String.class, CommitTableRequest.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b24"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure24());
        // The last assignment. After it, all 25 metadata fields are non-null, which is the state
        // arc$markConstructed depends on.
        this.viewExistsMetadata = new InterceptedMethodMetadata((List)map.get("i1"), Reflections.findMethod(IcebergRestCatalogApi.class, "viewExists", String.class, String.class, String.class, RealmContext.class, SecurityContext.class), (Set)map2.get("b25"), (BiFunction)new IcebergRestCatalogApiSubclassFunctionClosure25());
    }
    
    /**
     * Once constructed is true, the arguments pass through the shared chain with
     * commitTransactionMetadata, and the result is cast to Response and returned. Before that, the
     * call goes directly to commitTransaction$$superforward with the same arguments.
     */
    @Override
    public Response commitTransaction(final String s, final CommitTransactionRequest commitTransactionRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            // Array positions follow parameter order, 0 to 3 here, and the interceptors see this
            // array as the invocation's parameters.
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = commitTransactionRequest;
            array[2] = realmContext;
            array[3] = securityContext;
            // Reads the volatile flag. While it is false, the metadata may not exist yet, so the
            // whole chain is skipped, including the timeout, the roles rule and the timer.
            if (!this.constructed) {
                return this.commitTransaction$$superforward(s, commitTransactionRequest, realmContext, securityContext);
            }
            try {
                // performAroundInvoke runs the chain held in commitTransactionMetadata with this
                // instance as target and returns what the chain produces. The cast throws
                // ClassCastException if that is not a Response.
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.commitTransactionMetadata);
            }
            catch (RuntimeException ex) {
                // Unchecked exceptions from the chain pass up as they are, so callers see the
                // original type.
                throw ex;
            }
            catch (Exception ex2) {
                // performAroundInvoke declares checked exceptions that this signature cannot. Any
                // checked exception is therefore wrapped, with the original kept as the cause.
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            // Catches everything thrown above and rethrows it unchanged through rethrow, including
            // the wrapper, errors and failures from the superforward path. The throw keyword only
            // satisfies the compiler, since rethrow never returns.
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for createNamespace, using createNamespaceMetadata built from set b2.
     */
    @Override
    public Response createNamespace(final String s, final CreateNamespaceRequest createNamespaceRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            // Four slots: the String at 0, the CreateNamespaceRequest at 1, then the realm and
            // security contexts.
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = createNamespaceRequest;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                return this.createNamespace$$superforward(s, createNamespaceRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.createNamespaceMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for createTable with six arguments and createTableMetadata from set b3.
     */
    @Override
    public Response createTable(final String s, final String s2, final CreateTableRequest createTableRequest, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            // Length 6 in this case. createTableRequest is at index 2 and the trailing String s3
            // at index 3, so an interceptor reading parameters by position sees them in signature
            // order.
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = createTableRequest;
            array[3] = s3;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.createTable$$superforward(s, s2, createTableRequest, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.createTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for createView with five arguments and createViewMetadata from set b4.
     */
    @Override
    public Response createView(final String s, final String s2, final CreateViewRequest createViewRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = createViewRequest;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.createView$$superforward(s, s2, createViewRequest, realmContext, securityContext);
            }
            try {
                // An exception thrown by super inside the chain also surfaces here, either
                // unchanged or wrapped if checked.
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.createViewMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for dropNamespace with four arguments and dropNamespaceMetadata from set b5.
     */
    @Override
    public Response dropNamespace(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = s2;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                // During construction this goes straight to super, so no timer is recorded for
                // such a call.
                return this.dropNamespace$$superforward(s, s2, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.dropNamespaceMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for dropTable with six arguments and dropTableMetadata from set b6.
     */
    @Override
    public Response dropTable(final String s, final String s2, final String s3, final Boolean b, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            // The Boolean is stored as given, possibly null. The array holds objects, so nothing
            // is unboxed here, and a null reaches the chain and super as null.
            array[3] = b;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.dropTable$$superforward(s, s2, s3, b, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.dropTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for dropView with five arguments and dropViewMetadata from set b7.
     */
    @Override
    public Response dropView(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.dropView$$superforward(s, s2, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.dropViewMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for listNamespaces with six arguments and listNamespacesMetadata from set b8.
     */
    @Override
    public Response listNamespaces(final String s, final String s2, final Integer n, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            // The Integer n at index 2 is boxed and may be null. Nothing here checks it.
            array[2] = n;
            array[3] = s3;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.listNamespaces$$superforward(s, s2, n, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.listNamespacesMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for listTables with six arguments and listTablesMetadata from set b9.
     */
    @Override
    public Response listTables(final String s, final String s2, final String s3, final Integer n, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            // Here the Integer sits at index 3, after three Strings, matching listTables's
            // signature rather than listNamespaces's.
            array[3] = n;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.listTables$$superforward(s, s2, s3, n, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.listTablesMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for listViews with six arguments and listViewsMetadata from set b10.
     */
    @Override
    public Response listViews(final String s, final String s2, final String s3, final Integer n, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = n;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.listViews$$superforward(s, s2, s3, n, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.listViewsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for loadCredentials with five arguments and loadCredentialsMetadata from set b11.
     */
    @Override
    public Response loadCredentials(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.loadCredentials$$superforward(s, s2, s3, realmContext, securityContext);
            }
            try {
                // Runs the b11 chain, so this call is also bound by the one-second timeout and the
                // roles literal.
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.loadCredentialsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for loadNamespaceMetadata with four arguments, using the
     * loadNamespaceMetadataMetadata field from set b12.
     */
    @Override
    public Response loadNamespaceMetadata(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = s2;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                return this.loadNamespaceMetadata$$superforward(s, s2, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.loadNamespaceMetadataMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for loadTable with eight arguments and loadTableMetadata from set b13.
     */
    @Override
    public Response loadTable(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            // The largest array, length 8. Indices 0 to 5 hold the six Strings, and 6 and 7 hold
            // the realm and security contexts.
            final Object[] array = new Object[8];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = s4;
            array[4] = s5;
            array[5] = s6;
            array[6] = realmContext;
            array[7] = securityContext;
            if (!this.constructed) {
                return this.loadTable$$superforward(s, s2, s3, s4, s5, s6, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.loadTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for loadView with five arguments and loadViewMetadata from set b14.
     */
    @Override
    public Response loadView(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.loadView$$superforward(s, s2, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.loadViewMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for namespaceExists with four arguments and namespaceExistsMetadata from set b15.
     */
    @Override
    public Response namespaceExists(final String s, final String s2, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = s2;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                return this.namespaceExists$$superforward(s, s2, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.namespaceExistsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for registerTable with five arguments and registerTableMetadata from set b16.
     */
    @Override
    public Response registerTable(final String s, final String s2, final RegisterTableRequest registerTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = registerTableRequest;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.registerTable$$superforward(s, s2, registerTableRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.registerTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                // As in the other overrides, this wrapper is caught again by the outer catch and
                // leaves through rethrow unchanged.
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for renameTable with four arguments and renameTableMetadata from set b17.
     */
    @Override
    public Response renameTable(final String s, final RenameTableRequest renameTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = renameTableRequest;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                return this.renameTable$$superforward(s, renameTableRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.renameTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for renameView with four arguments and renameViewMetadata from set b18. It takes a
     * RenameTableRequest like renameTable does.
     */
    @Override
    public Response renameView(final String s, final RenameTableRequest renameTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[4];
            array[0] = s;
            array[1] = renameTableRequest;
            array[2] = realmContext;
            array[3] = securityContext;
            if (!this.constructed) {
                return this.renameView$$superforward(s, renameTableRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.renameViewMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for replaceView with six arguments and replaceViewMetadata from set b19.
     */
    @Override
    public Response replaceView(final String s, final String s2, final String s3, final CommitViewRequest commitViewRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = commitViewRequest;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.replaceView$$superforward(s, s2, s3, commitViewRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.replaceViewMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for reportMetrics with six arguments and reportMetricsMetadata from set b20.
     */
    @Override
    public Response reportMetrics(final String s, final String s2, final String s3, final ReportMetricsRequest reportMetricsRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = reportMetricsRequest;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.reportMetrics$$superforward(s, s2, s3, reportMetricsRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.reportMetricsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for sendNotification with six arguments and sendNotificationMetadata from set b21.
     */
    @Override
    public Response sendNotification(final String s, final String s2, final String s3, final NotificationRequest notificationRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            // The NotificationRequest sits at index 3, after three Strings, followed by the two
            // contexts at 4 and 5.
            array[3] = notificationRequest;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.sendNotification$$superforward(s, s2, s3, notificationRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.sendNotificationMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for tableExists with five arguments and tableExistsMetadata from set b22.
     */
    @Override
    public Response tableExists(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.tableExists$$superforward(s, s2, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.tableExistsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for updateProperties with five arguments and updatePropertiesMetadata from set
     * b23.
     */
    @Override
    public Response updateProperties(final String s, final String s2, final UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = updateNamespacePropertiesRequest;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.updateProperties$$superforward(s, s2, updateNamespacePropertiesRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.updatePropertiesMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for updateTable with six arguments and updateTableMetadata from set b24.
     */
    @Override
    public Response updateTable(final String s, final String s2, final String s3, final CommitTableRequest commitTableRequest, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[6];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = commitTableRequest;
            array[4] = realmContext;
            array[5] = securityContext;
            if (!this.constructed) {
                return this.updateTable$$superforward(s, s2, s3, commitTableRequest, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.updateTableMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Same flow for viewExists with five arguments and viewExistsMetadata from set b25, the last
     * of the 25 overrides.
     */
    @Override
    public Response viewExists(final String s, final String s2, final String s3, final RealmContext realmContext, final SecurityContext securityContext) {
        try {
            final Object[] array = new Object[5];
            array[0] = s;
            array[1] = s2;
            array[2] = s3;
            array[3] = realmContext;
            array[4] = securityContext;
            if (!this.constructed) {
                return this.viewExists$$superforward(s, s2, s3, realmContext, securityContext);
            }
            try {
                return (Response)InvocationContexts.performAroundInvoke(this, array, this.viewExistsMetadata);
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
                throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)ex2);
            }
        }
        catch (Throwable t) {
            // Anything thrown by either path, the chain or the superforward call, leaves here with
            // its original type.
            throw rethrow(t);
        }
    }
    
    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, so the throwable leaves
        // exactly as it was, checked or not. The RuntimeException return type lets callers write
        // throw rethrow(t), and no value is ever actually returned.
        throw (T)thrown;
    }
}
