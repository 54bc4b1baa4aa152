/*
 * Wraps the generic table catalog adapter so that its six overridden entry points go to a
 * CatalogGenericTableEventServiceDelegator decorator once the instance is marked constructed,
 * instead of running directly. The constructor first builds the superclass. It then creates the
 * decorator in a child creational context while a delegate object wrapping this instance is
 * registered as the current decorator delegate. Each override checks the volatile arc$constructed
 * flag: when it is set the call goes to the decorator, otherwise to the matching $$superforward
 * method, which runs the superclass body. The public $$superforward methods expose those
 * superclass bodies without the routing.
 */
package org.apache.polaris.service.catalog.generic;

import io.quarkus.arc.InjectableDecorator;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.DecoratorDelegateProvider;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/**
 * Subclass of GenericTableCatalogAdapter that routes calls through the
 * CatalogGenericTableEventServiceDelegator decorator once construction has completed.
 */
public class GenericTableCatalogAdapter_Subclass extends GenericTableCatalogAdapter
        implements Subclass {
    /**
     * Holds the decorator instance built in the constructor. It is typed Object and cast to
     * CatalogGenericTableEventServiceDelegator at each call, and it is still null while the
     * superclass constructor runs.
     */
    private final Object delegate;
    /**
     * Starts false, so calls made before arc$markConstructed take the superclass path, including
     * any the superclass constructor makes on overridden methods. It is volatile so that a thread
     * other than the one that set it sees the change.
     */
    private volatile boolean arc$constructed;

    public GenericTableCatalogAdapter_Subclass(
            RealmContext realmContext,
            CallContext callContext,
            ResolutionManifestFactory resolutionManifestFactory,
            PolarisMetaStoreManager metaStoreManager,
            PolarisAuthorizer polarisAuthorizer,
            CatalogPrefixParser prefixParser,
            ReservedProperties reservedProperties,
            UserSecretsManager userSecretsManager,
            Instance externalCatalogFactories,
            CreationalContext creationalContext,
            InjectableDecorator decorator) {
        // Java requires the superclass to be built first, and at this point delegate is not yet
        // assigned.
        super(
                realmContext,
                callContext,
                resolutionManifestFactory,
                metaStoreManager,
                polarisAuthorizer,
                prefixParser,
                reservedProperties,
                userSecretsManager,
                externalCatalogFactories);
        // The decorator is created in a child of the caller's context, so anything built for it is
        // recorded under that child rather than directly in the parent.
        CreationalContextImpl childContext = CreationalContextImpl.child(creationalContext);
        // This delegate object receives the adapter itself, and it is what the decorator is given
        // as its delegate.
        Object delegateSubclass =
                new CatalogGenericTableEventServiceDelegator_hHxEWK21saEfAIeg18RZfF0gibE_Delegate_Subclass(
                        this);
        // Registering the delegate object as current before asking the decorator provider for an
        // instance is what makes it the decorator's delegate. The previously registered value is
        // kept so it can be put back.
        Object previousDelegate = DecoratorDelegateProvider.setCurrent(childContext, delegateSubclass);
        Object decoratorInstance = ((InjectableReferenceProvider) decorator).get(childContext);
        // Putting the earlier value back keeps this registration from leaking into any other
        // decorator creation that shares the context.
        DecoratorDelegateProvider.setCurrent(childContext, previousDelegate);
        delegate = decoratorInstance;
        HashMap decorators = new HashMap();
        HashMap aroundInvokes = new HashMap();
        arc$initMetadata0(decorators, aroundInvokes);
    }

    /**
     * Calls the superclass body directly, and the overridden createGenericTable uses this before
     * construction is marked. The other $$superforward methods follow the same pattern.
     */
    public Response createGenericTable$$superforward(
            String prefix,
            String namespace,
            CreateGenericTableRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        return super.createGenericTable(prefix, namespace, request, realmContext, securityContext);
    }

    public Response dropGenericTable$$superforward(
            String prefix,
            String namespace,
            String tableName,
            RealmContext realmContext,
            SecurityContext securityContext) {
        return super.dropGenericTable(prefix, namespace, tableName, realmContext, securityContext);
    }

    public Response listGenericTables$$superforward(
            String prefix,
            String namespace,
            String pageToken,
            Integer pageSize,
            RealmContext realmContext,
            SecurityContext securityContext) {
        return super.listGenericTables(
                prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    public Response loadGenericTable$$superforward(
            String prefix,
            String namespace,
            String tableName,
            RealmContext realmContext,
            SecurityContext securityContext) {
        return super.loadGenericTable(prefix, namespace, tableName, realmContext, securityContext);
    }

    public Namespace decodeNamespace$$superforward(String namespace) {
        return super.decodeNamespace(namespace);
    }

    public void validatePrincipal$$superforward(SecurityContext securityContext) {
        super.validatePrincipal(securityContext);
    }

    /**
     * Sets the flag that switches every overridden method from the superclass path to the
     * decorator path, and nothing here clears it again.
     */
    public void arc$markConstructed() {
        arc$constructed = true;
    }

    private void arc$initMetadata0(Map decorators, Map aroundInvokes) {}

    @Override
    public Response createGenericTable(
            String prefix,
            String namespace,
            CreateGenericTableRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // Once the adapter is marked constructed, the request goes to the decorator with the same
        // five arguments unchanged. Before that, the superclass implementation handles it.
        if (arc$constructed)
            return ((CatalogGenericTableEventServiceDelegator) delegate)
                    .createGenericTable(prefix, namespace, request, realmContext, securityContext);
        return createGenericTable$$superforward(
                prefix, namespace, request, realmContext, securityContext);
    }

    @Override
    public Response dropGenericTable(
            String prefix,
            String namespace,
            String tableName,
            RealmContext realmContext,
            SecurityContext securityContext) {
        if (arc$constructed)
            return ((CatalogGenericTableEventServiceDelegator) delegate)
                    .dropGenericTable(prefix, namespace, tableName, realmContext, securityContext);
        return dropGenericTable$$superforward(
                prefix, namespace, tableName, realmContext, securityContext);
    }

    @Override
    public Response listGenericTables(
            String prefix,
            String namespace,
            String pageToken,
            Integer pageSize,
            RealmContext realmContext,
            SecurityContext securityContext) {
        if (arc$constructed)
            return ((CatalogGenericTableEventServiceDelegator) delegate)
                    .listGenericTables(
                            prefix, namespace, pageToken, pageSize, realmContext, securityContext);
        return listGenericTables$$superforward(
                prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    @Override
    public Response loadGenericTable(
            String prefix,
            String namespace,
            String tableName,
            RealmContext realmContext,
            SecurityContext securityContext) {
        if (arc$constructed)
            return ((CatalogGenericTableEventServiceDelegator) delegate)
                    .loadGenericTable(prefix, namespace, tableName, realmContext, securityContext);
        return loadGenericTable$$superforward(
                prefix, namespace, tableName, realmContext, securityContext);
    }

    @Override
    public Namespace decodeNamespace(String namespace) {
        // decodeNamespace is routed too, so after construction any call to decodeNamespace on this
        // instance, including one from the superclass's own code through virtual dispatch, reaches
        // the decorator.
        if (arc$constructed)
            return ((CatalogGenericTableEventServiceDelegator) delegate)
                    .decodeNamespace(namespace);
        return decodeNamespace$$superforward(namespace);
    }

    @Override
    public void validatePrincipal(SecurityContext securityContext) {
        // Because this method returns void, it uses if/else rather than an early return, and
        // exactly one of the decorator call or the superclass validation runs.
        if (arc$constructed)
            ((CatalogGenericTableEventServiceDelegator) delegate)
                    .validatePrincipal(securityContext);
        else validatePrincipal$$superforward(securityContext);
    }
}
