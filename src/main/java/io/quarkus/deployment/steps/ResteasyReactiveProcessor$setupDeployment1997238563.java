/*
 * Builds the REST deployment in one pass inside deploy, in an order the later steps depend on.
 * Resource scanning and endpoint creation come first. Provider scanning, the hand-registered
 * filters and exception mappers, factory filling and sorting follow, and only then are the
 * DeploymentInfo and handlers made. Earlier tasks must have stored the bean container, the
 * serialisers, the shutdown context and every invoker and factory key named in the two maps. The
 * three values put at the end are for later tasks, and the static maps and list are the only other
 * shared state.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler;
import io.smallrye.config.SmallRyeConfig;

import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.Application;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;
import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptor;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.common.processor.JandexUtil;
import org.jboss.resteasy.reactive.common.processor.scanning.ApplicationScanningResult;
import org.jboss.resteasy.reactive.common.processor.scanning.ResourceScanningResult;
import org.jboss.resteasy.reactive.common.processor.scanning.ResteasyReactiveInterceptorScanner;
import org.jboss.resteasy.reactive.common.processor.scanning.ResteasyReactiveScanner;
import org.jboss.resteasy.reactive.server.core.Deployment;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.model.ContextResolvers;
import org.jboss.resteasy.reactive.server.model.DynamicFeatures;
import org.jboss.resteasy.reactive.server.model.Features;
import org.jboss.resteasy.reactive.server.model.ParamConverterProviders;
import org.jboss.resteasy.reactive.server.processor.ServerEndpointIndexer;
import org.jboss.resteasy.reactive.server.processor.scanning.ResteasyReactiveExceptionMappingScanner;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * The RESTEasy Reactive deployment (ResteasyReactiveProcessor.setupDeployment): indexes the JAX-RS resources and
 * providers at startup, builds their resource classes with the recorded invokers and bean factories of
 * setupEndpoints, and stores the deployment (proxykey573) and its route and failure handlers (proxykey576, 577).
 */
public class ResteasyReactiveProcessor$setupDeployment1997238563 implements StartupTask {

    /**
     * Maps each resource class's fully qualified name to the startup-context key of its bean
     * factory; its key set is also the exact list of classes put into the resource index.
     */
    static final Map<String, String> RESOURCES = new HashMap<>();
    /**
     * Keys have the form SimpleClassName.methodName, matching the lookup built in
     * setEndpointInvokerFactory; values are startup-context keys of invoker suppliers.
     */
    static final Map<String, String> INVOKERS = new HashMap<>();
    /**
     * Order matters: entry 0 is reused below as a pre-match filter and entry 1 as a global request
     * filter, and the whole list is what the provider index is built from.
     */
    static final List<String> PROVIDERS = List.of(
            "org.apache.polaris.service.context.RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext",
            "io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter",
            "org.apache.polaris.service.ratelimiter.RateLimiterFilter",
            "org.apache.polaris.service.exception.IcebergExceptionMapper",
            "org.apache.polaris.service.exception.IcebergJsonProcessingExceptionMapper",
            "org.apache.polaris.service.exception.IcebergConstraintViolationExceptionMapper",
            "org.apache.polaris.service.exception.PolarisExceptionMapper");

    static {
        // Filled once at class initialisation; after this block deploy only reads both maps.
        RESOURCES.put("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", "proxykey429");
        RESOURCES.put("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", "proxykey432");
        RESOURCES.put("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", "proxykey442");
        RESOURCES.put("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", "proxykey468");
        RESOURCES.put("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", "proxykey470");
        RESOURCES.put("org.apache.polaris.service.admin.api.PolarisCatalogsApi", "proxykey480");
        RESOURCES.put("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", "proxykey495");
        RESOURCES.put("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", "proxykey500");
        INVOKERS.put("IcebergRestOAuth2Api.getToken", "proxykey431");
        INVOKERS.put("PolarisPrincipalsApi.createPrincipal", "proxykey433");
        INVOKERS.put("PolarisPrincipalsApi.rotateCredentials", "proxykey434");
        INVOKERS.put("PolarisPrincipalsApi.deletePrincipal", "proxykey435");
        INVOKERS.put("PolarisPrincipalsApi.revokePrincipalRole", "proxykey436");
        INVOKERS.put("PolarisPrincipalsApi.getPrincipal", "proxykey437");
        INVOKERS.put("PolarisPrincipalsApi.listPrincipalRolesAssigned", "proxykey438");
        INVOKERS.put("PolarisPrincipalsApi.listPrincipals", "proxykey439");
        INVOKERS.put("PolarisPrincipalsApi.assignPrincipalRole", "proxykey440");
        INVOKERS.put("PolarisPrincipalsApi.updatePrincipal", "proxykey441");
        INVOKERS.put("IcebergRestCatalogApi.commitTransaction", "proxykey443");
        INVOKERS.put("IcebergRestCatalogApi.createNamespace", "proxykey444");
        INVOKERS.put("IcebergRestCatalogApi.createTable", "proxykey445");
        INVOKERS.put("IcebergRestCatalogApi.createView", "proxykey446");
        INVOKERS.put("IcebergRestCatalogApi.registerTable", "proxykey447");
        INVOKERS.put("IcebergRestCatalogApi.renameTable", "proxykey448");
        INVOKERS.put("IcebergRestCatalogApi.renameView", "proxykey449");
        INVOKERS.put("IcebergRestCatalogApi.replaceView", "proxykey450");
        INVOKERS.put("IcebergRestCatalogApi.reportMetrics", "proxykey451");
        INVOKERS.put("IcebergRestCatalogApi.sendNotification", "proxykey452");
        INVOKERS.put("IcebergRestCatalogApi.updateProperties", "proxykey453");
        INVOKERS.put("IcebergRestCatalogApi.updateTable", "proxykey454");
        INVOKERS.put("IcebergRestCatalogApi.namespaceExists", "proxykey455");
        INVOKERS.put("IcebergRestCatalogApi.tableExists", "proxykey456");
        INVOKERS.put("IcebergRestCatalogApi.viewExists", "proxykey457");
        INVOKERS.put("IcebergRestCatalogApi.dropNamespace", "proxykey458");
        INVOKERS.put("IcebergRestCatalogApi.dropTable", "proxykey459");
        INVOKERS.put("IcebergRestCatalogApi.dropView", "proxykey460");
        INVOKERS.put("IcebergRestCatalogApi.listNamespaces", "proxykey461");
        INVOKERS.put("IcebergRestCatalogApi.listTables", "proxykey462");
        INVOKERS.put("IcebergRestCatalogApi.listViews", "proxykey463");
        INVOKERS.put("IcebergRestCatalogApi.loadCredentials", "proxykey464");
        INVOKERS.put("IcebergRestCatalogApi.loadNamespaceMetadata", "proxykey465");
        INVOKERS.put("IcebergRestCatalogApi.loadTable", "proxykey466");
        INVOKERS.put("IcebergRestCatalogApi.loadView", "proxykey467");
        INVOKERS.put("IcebergRestConfigurationApi.getConfig", "proxykey469");
        INVOKERS.put("PolarisPrincipalRolesApi.createPrincipalRole", "proxykey471");
        INVOKERS.put("PolarisPrincipalRolesApi.deletePrincipalRole", "proxykey472");
        INVOKERS.put("PolarisPrincipalRolesApi.revokeCatalogRoleFromPrincipalRole", "proxykey473");
        INVOKERS.put("PolarisPrincipalRolesApi.getPrincipalRole", "proxykey474");
        INVOKERS.put("PolarisPrincipalRolesApi.listAssigneePrincipalsForPrincipalRole", "proxykey475");
        INVOKERS.put("PolarisPrincipalRolesApi.listCatalogRolesForPrincipalRole", "proxykey476");
        INVOKERS.put("PolarisPrincipalRolesApi.listPrincipalRoles", "proxykey477");
        INVOKERS.put("PolarisPrincipalRolesApi.assignCatalogRoleToPrincipalRole", "proxykey478");
        INVOKERS.put("PolarisPrincipalRolesApi.updatePrincipalRole", "proxykey479");
        INVOKERS.put("PolarisCatalogsApi.createCatalog", "proxykey481");
        INVOKERS.put("PolarisCatalogsApi.createCatalogRole", "proxykey482");
        INVOKERS.put("PolarisCatalogsApi.revokeGrantFromCatalogRole", "proxykey483");
        INVOKERS.put("PolarisCatalogsApi.deleteCatalog", "proxykey484");
        INVOKERS.put("PolarisCatalogsApi.deleteCatalogRole", "proxykey485");
        INVOKERS.put("PolarisCatalogsApi.getCatalog", "proxykey486");
        INVOKERS.put("PolarisCatalogsApi.getCatalogRole", "proxykey487");
        INVOKERS.put("PolarisCatalogsApi.listAssigneePrincipalRolesForCatalogRole", "proxykey488");
        INVOKERS.put("PolarisCatalogsApi.listCatalogRoles", "proxykey489");
        INVOKERS.put("PolarisCatalogsApi.listCatalogs", "proxykey490");
        INVOKERS.put("PolarisCatalogsApi.listGrantsForCatalogRole", "proxykey491");
        INVOKERS.put("PolarisCatalogsApi.addGrantToCatalogRole", "proxykey492");
        INVOKERS.put("PolarisCatalogsApi.updateCatalog", "proxykey493");
        INVOKERS.put("PolarisCatalogsApi.updateCatalogRole", "proxykey494");
        INVOKERS.put("PolarisCatalogGenericTableApi.createGenericTable", "proxykey496");
        INVOKERS.put("PolarisCatalogGenericTableApi.dropGenericTable", "proxykey497");
        INVOKERS.put("PolarisCatalogGenericTableApi.listGenericTables", "proxykey498");
        INVOKERS.put("PolarisCatalogGenericTableApi.loadGenericTable", "proxykey499");
        INVOKERS.put("PolarisCatalogPolicyApi.createPolicy", "proxykey501");
        INVOKERS.put("PolarisCatalogPolicyApi.detachPolicy", "proxykey502");
        INVOKERS.put("PolarisCatalogPolicyApi.dropPolicy", "proxykey503");
        INVOKERS.put("PolarisCatalogPolicyApi.getApplicablePolicies", "proxykey504");
        INVOKERS.put("PolarisCatalogPolicyApi.listPolicies", "proxykey505");
        INVOKERS.put("PolarisCatalogPolicyApi.loadPolicy", "proxykey506");
        INVOKERS.put("PolarisCatalogPolicyApi.attachPolicy", "proxykey507");
        INVOKERS.put("PolarisCatalogPolicyApi.updatePolicy", "proxykey508");
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // Bean container from an earlier task; it backs every bean factory made below, through
        // factoryCreator, recorder.factoryCreator and the __QuarkusInit factory.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey417");
        // Build-time HTTP config mapped under the quarkus.http prefix; it goes to createDeployment
        // and supplies auth().proactive() for the failure handler.
        VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Turns a class name into a bean factory from the container; used to fill the default
        // factories of interceptors and exception mappers.
        Function<String, BeanFactory<?>> factoryCreator = className -> recorder.factory(className, beanContainer);

        Indexer indexer = new Indexer();
        // Class bytes are read through the thread's context class loader, so this task must run
        // where that loader can see the resource and provider classes.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (String className : RESOURCES.keySet()) {
            index(indexer, cl, className);
        }
        // Only the RESOURCES classes are in this index, so both scans below see nothing else.
        IndexView index = JandexUtil.createCalculatingIndex(indexer.complete());
        ApplicationScanningResult application = ResteasyReactiveScanner.scanForApplicationClass(index, Set.of());
        ResourceScanningResult resources = ResteasyReactiveScanner.scanResources(index, Map.of(), Map.of());

        // Class-level exception mappers and injectable beans start empty and the config is a
        // default one; for a method m on a class whose simple name is C, the invoker supplier is
        // read from the startup context under the INVOKERS value for key C.m.
        ServerEndpointIndexer endpointIndexer = new ServerEndpointIndexer.Builder()
                .setIndex(index)
                .setApplicationIndex(index)
                .setScannedResourcePaths(resources.getScannedResourcePaths())
                .setHttpAnnotationToMethod(resources.getHttpAnnotationToMethod())
                .setApplicationScanningResult(application)
                .setClassLevelExceptionMappers(new HashMap<>())
                .setInjectableBeans(new HashMap<>())
                .setConfig(new ResteasyReactiveConfig())
                .setEndpointInvokerFactory((method, currentClass, currentMethod) -> (Supplier) context.getValue(
                        INVOKERS.get(currentClass.simpleName() + "." + currentMethod.name())))
                .build();
        List<ResourceClass> resourceClasses = new ArrayList<>();
        for (ClassInfo resource : resources.getScannedResources().values()) {
            // An empty result means the class yields no resource class; it is skipped and gets no
            // factory.
            Optional<ResourceClass> resourceClass = endpointIndexer.createEndpoints(resource, true);
            if (resourceClass.isPresent()) {
                // The factory key is found by the resource's fully qualified name, which has to
                // match a RESOURCES entry.
                resourceClass.get().setFactory(
                        (BeanFactory<Object>) context.getValue(RESOURCES.get(resource.name().toString())));
                resourceClasses.add(resourceClass.get());
            }
        }

        // Providers get an index of their own, so the interceptor and exception mapper scans see
        // only the PROVIDERS classes.
        Indexer providerIndexer = new Indexer();
        for (String className : PROVIDERS) {
            index(providerIndexer, cl, className);
        }
        IndexView providers = JandexUtil.createCalculatingIndex(providerIndexer.complete());
        // Scans the provider index for filters; the filters added by hand below are added to the
        // ResourceInterceptors this returns.
        ResourceInterceptors interceptors = ResteasyReactiveInterceptorScanner.createResourceInterceptors(providers,
                application);
        // First PROVIDERS entry as a pre-match filter, which runs before a request is matched to a
        // resource method; with AUTHENTICATION at 1000 the three pre-match filters get 900, 901
        // and 902, so after sorting this one runs first.
        ResourceInterceptor<ContainerRequestFilter> realmFilter = interceptors.getContainerRequestFilters().create();
        realmFilter.setClassName(PROVIDERS.get(0));
        realmFilter.setPriority(Priorities.AUTHENTICATION - 100);
        interceptors.getContainerRequestFilters().addPreMatchInterceptor(realmFilter);
        addPreMatchFilter(interceptors, "org.apache.polaris.service.logging.LoggingMDCFilter", Priorities.AUTHENTICATION - 99);
        addPreMatchFilter(interceptors, "org.apache.polaris.service.tracing.TracingFilter", Priorities.AUTHENTICATION - 98);
        // Second PROVIDERS entry as a global request filter at Priorities.USER (5000), so it runs
        // after matching and after any global filter with a lower priority.
        ResourceInterceptor<ContainerRequestFilter> tracingFilter = interceptors.getContainerRequestFilters().create();
        tracingFilter.setClassName(PROVIDERS.get(1));
        tracingFilter.setPriority(Priorities.USER);
        interceptors.getContainerRequestFilters().addGlobalRequestInterceptor(tracingFilter);
        // Called only once every filter is added, so the hand-added ones are included, and both
        // filter lists are then sorted by priority.
        interceptors.initializeDefaultFactories(factoryCreator);
        interceptors.getContainerRequestFilters().sort();
        interceptors.getContainerResponseFilters().sort();
        // Exception mappers are scanned from the same provider index and application result as the
        // interceptors.
        ExceptionMapping exceptionMapping = ResteasyReactiveExceptionMappingScanner.createExceptionMappers(providers,
                application);
        String mappers = "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.";
        // Security exceptions get mappers by hand: UnauthorizedException and
        // AuthenticationFailedException at USER + 1 (5001), the other three at USER (5000).
        addExceptionMapper(exceptionMapping, "io.quarkus.security.UnauthorizedException",
                mappers + "UnauthorizedExceptionMapper$GeneratedExceptionHandlerFor$UnauthorizedException$OfMethod$handle",
                Priorities.USER + 1);
        addExceptionMapper(exceptionMapping, "io.quarkus.security.AuthenticationFailedException",
                mappers + "AuthenticationFailedExceptionMapper$GeneratedExceptionHandlerFor$AuthenticationFailedException$OfMethod$handle",
                Priorities.USER + 1);
        addExceptionMapper(exceptionMapping, "io.quarkus.security.ForbiddenException",
                mappers + "ForbiddenExceptionMapper", Priorities.USER);
        addExceptionMapper(exceptionMapping, "io.quarkus.security.AuthenticationCompletionException",
                mappers + "AuthenticationCompletionExceptionMapper", Priorities.USER);
        addExceptionMapper(exceptionMapping, "io.quarkus.security.AuthenticationRedirectException",
                mappers + "AuthenticationRedirectExceptionMapper", Priorities.USER);
        // As with the interceptors, this runs after the hand-registered mappers are added.
        exceptionMapping.initializeDefaultFactories(factoryCreator);

        // The application path is "/" here and in createDeployment, development mode is off and
        // the serialisers come from an earlier task under proxykey510; context resolvers,
        // features, dynamic features, param converters and locatable resource classes all start
        // empty.
        DeploymentInfo info = new DeploymentInfo()
                .setInterceptors(interceptors)
                .setExceptionMapping(exceptionMapping)
                .setCtxResolvers(new ContextResolvers())
                .setFeatures(new Features())
                .setDynamicFeatures(new DynamicFeatures())
                .setSerialisers((ServerSerialisers) context.getValue("proxykey510"))
                .setResourceClasses(resourceClasses)
                .setLocatableResourceClasses(new ArrayList<>())
                .setParamConverterProviders(new ParamConverterProviders())
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setApplicationSupplier(recorder.handleApplication(Application.class, true))
                .setResteasyReactiveConfig(new ResteasyReactiveConfig())
                .setApplicationPath("/")
                .setGlobalHandlerCustomizers(List.of(new SecurityContextOverrideHandler.Customizer()))
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                .setDevelopmentMode(false);
        // createDeployment gets the same bean container and "/" path as the info, plus the
        // shutdown context stored by an earlier task, in normal launch mode.
        RuntimeValue<Deployment> deployment = recorder.createDeployment("/", info, beanContainer,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), httpBuildTimeConfig, null,
                (BeanFactory) recorder.factory("io.quarkus.rest.runtime.__QuarkusInit", beanContainer), LaunchMode.NORMAL,
                false);
        // These keys must match what the reading tasks ask for; changing one here alone leaves its
        // reader without a value.
        context.putValue("proxykey573", deployment);
        // The route handler and the failure handler share this one initial handler built from the
        // deployment.
        var restInitialHandler = recorder.restInitialHandler(deployment);
        context.putValue("proxykey576", recorder.handler(restInitialHandler));
        // The proactive-authentication flag from the HTTP config is the last argument, after the
        // three fixed true flags.
        context.putValue("proxykey577", recorder.failureHandler(restInitialHandler, true, true, true,
                httpBuildTimeConfig.auth().proactive()));
    }

    /**
     * Adds a pre-match request filter with only a class name and priority; it sets no factory,
     * which deploy fills later through initializeDefaultFactories.
     */
    private static void addPreMatchFilter(ResourceInterceptors interceptors, String className, int priority) {
        ResourceInterceptor<ContainerRequestFilter> filter = interceptors.getContainerRequestFilters().create();
        filter.setClassName(className);
        filter.setPriority(priority);
        interceptors.getContainerRequestFilters().addPreMatchInterceptor(filter);
    }

    /**
     * Registers a mapper for exceptionClass with only a class name and priority; its factory is
     * filled later by initializeDefaultFactories in deploy.
     */
    private static void addExceptionMapper(ExceptionMapping exceptionMapping, String exceptionClass, String mapperClass,
            int priority) {
        ResourceExceptionMapper<Throwable> mapper = new ResourceExceptionMapper<>();
        mapper.setClassName(mapperClass);
        mapper.setPriority(priority);
        exceptionMapping.addExceptionMapper(exceptionClass, mapper);
    }

    private static void index(Indexer indexer, ClassLoader cl, String className) {
        // Turns the class name into a resource path, e.g. a.b.C becomes a/b/C.class;
        // try-with-resources closes the stream after indexing.
        try (var in = cl.getResourceAsStream(className.replace('.', '/') + ".class")) {
            indexer.index(in);
        } catch (IOException e) {
            // I/O failures become UncheckedIOException, so the loops in deploy, which declares no
            // checked exceptions, can call this directly.
            throw new UncheckedIOException(e);
        }
    }
}
