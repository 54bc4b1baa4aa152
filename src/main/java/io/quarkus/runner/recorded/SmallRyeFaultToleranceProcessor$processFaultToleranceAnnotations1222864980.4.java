package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod;
import io.smallrye.faulttolerance.autoconfig.MethodDescriptor;

import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.faulttolerance.Timeout;
import org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral;

/**
 * Registers fault-tolerance settings for the catalog REST API methods, filling the
 * startup objects array with the method descriptions and their timeout configuration.
 */
public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980
        implements
            StartupTask {

    public void deploy_2(StartupContext startupContext, Object[] objects) {
        try {
            HashSet previousAnnotations = (HashSet) objects[2];

            ((Collection) previousAnnotations)
                    .add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                            Thread.currentThread().getContextClassLoader()));

            var previousMethod = (FaultToleranceMethod) objects[3];

            previousMethod.annotationsPresentDirectly = (Set) previousAnnotations;

            previousMethod.fallbackMethod = null;

            previousMethod.fallbackMethodsWithExceptionParameter = null;

            previousMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(previousMethod);

            FaultToleranceMethod loadNamespaceMetadataMethod = new FaultToleranceMethod();
            loadNamespaceMetadataMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            var loadNamespaceMetadataDescriptor = new MethodDescriptor();

            loadNamespaceMetadataDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            loadNamespaceMetadataDescriptor.name = "loadNamespaceMetadata";

            loadNamespaceMetadataDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            loadNamespaceMetadataDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            loadNamespaceMetadataMethod.method = loadNamespaceMetadataDescriptor;

            loadNamespaceMetadataMethod.applyFaultTolerance = null;

            loadNamespaceMetadataMethod.applyGuard = null;

            loadNamespaceMetadataMethod.asynchronous = null;

            loadNamespaceMetadataMethod.asynchronousNonBlocking = null;

            loadNamespaceMetadataMethod.blocking = null;

            loadNamespaceMetadataMethod.nonBlocking = null;

            loadNamespaceMetadataMethod.bulkhead = null;

            loadNamespaceMetadataMethod.circuitBreaker = null;

            loadNamespaceMetadataMethod.circuitBreakerName = null;

            loadNamespaceMetadataMethod.fallback = null;

            loadNamespaceMetadataMethod.rateLimit = null;

            loadNamespaceMetadataMethod.retry = null;

            loadNamespaceMetadataMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            loadNamespaceMetadataMethod.customBackoff = null;

            loadNamespaceMetadataMethod.exponentialBackoff = null;

            loadNamespaceMetadataMethod.fibonacciBackoff = null;

            loadNamespaceMetadataMethod.retryWhen = null;

            loadNamespaceMetadataMethod.beforeRetry = null;

            HashSet loadNamespaceMetadataAnnotations = new HashSet();

            loadNamespaceMetadataAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            loadNamespaceMetadataMethod.annotationsPresentDirectly = (Set) loadNamespaceMetadataAnnotations;

            loadNamespaceMetadataMethod.fallbackMethod = null;

            loadNamespaceMetadataMethod.fallbackMethodsWithExceptionParameter = null;

            loadNamespaceMetadataMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(loadNamespaceMetadataMethod);

            FaultToleranceMethod loadTableMethod = new FaultToleranceMethod();
            loadTableMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor loadTableDescriptor = new MethodDescriptor();

            loadTableDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            loadTableDescriptor.name = "loadTable";

            loadTableDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            loadTableDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            loadTableMethod.method = loadTableDescriptor;

            loadTableMethod.applyFaultTolerance = null;

            loadTableMethod.applyGuard = null;

            loadTableMethod.asynchronous = null;

            loadTableMethod.asynchronousNonBlocking = null;

            loadTableMethod.blocking = null;

            loadTableMethod.nonBlocking = null;

            loadTableMethod.bulkhead = null;

            loadTableMethod.circuitBreaker = null;

            loadTableMethod.circuitBreakerName = null;

            loadTableMethod.fallback = null;

            loadTableMethod.rateLimit = null;

            loadTableMethod.retry = null;

            loadTableMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            loadTableMethod.customBackoff = null;

            loadTableMethod.exponentialBackoff = null;

            loadTableMethod.fibonacciBackoff = null;

            loadTableMethod.retryWhen = null;

            loadTableMethod.beforeRetry = null;

            HashSet loadTableAnnotations = new HashSet();

            loadTableAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            loadTableMethod.annotationsPresentDirectly = (Set) loadTableAnnotations;

            loadTableMethod.fallbackMethod = null;

            loadTableMethod.fallbackMethodsWithExceptionParameter = null;

            loadTableMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(loadTableMethod);

            FaultToleranceMethod loadViewMethod = new FaultToleranceMethod();
            loadViewMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor loadViewDescriptor = new MethodDescriptor();

            loadViewDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            loadViewDescriptor.name = "loadView";

            loadViewDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            loadViewDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            loadViewMethod.method = loadViewDescriptor;

            loadViewMethod.applyFaultTolerance = null;

            loadViewMethod.applyGuard = null;

            loadViewMethod.asynchronous = null;

            loadViewMethod.asynchronousNonBlocking = null;

            loadViewMethod.blocking = null;

            loadViewMethod.nonBlocking = null;

            loadViewMethod.bulkhead = null;

            loadViewMethod.circuitBreaker = null;

            loadViewMethod.circuitBreakerName = null;

            loadViewMethod.fallback = null;

            loadViewMethod.rateLimit = null;

            loadViewMethod.retry = null;

            loadViewMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            loadViewMethod.customBackoff = null;

            loadViewMethod.exponentialBackoff = null;

            loadViewMethod.fibonacciBackoff = null;

            loadViewMethod.retryWhen = null;

            loadViewMethod.beforeRetry = null;

            HashSet loadViewAnnotations = new HashSet();

            loadViewAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            loadViewMethod.annotationsPresentDirectly = (Set) loadViewAnnotations;

            loadViewMethod.fallbackMethod = null;

            loadViewMethod.fallbackMethodsWithExceptionParameter = null;

            loadViewMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(loadViewMethod);

            FaultToleranceMethod namespaceExistsMethod = new FaultToleranceMethod();
            namespaceExistsMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor namespaceExistsDescriptor = new MethodDescriptor();

            namespaceExistsDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            namespaceExistsDescriptor.name = "namespaceExists";

            namespaceExistsDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            namespaceExistsDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            namespaceExistsMethod.method = namespaceExistsDescriptor;

            namespaceExistsMethod.applyFaultTolerance = null;

            namespaceExistsMethod.applyGuard = null;

            namespaceExistsMethod.asynchronous = null;

            namespaceExistsMethod.asynchronousNonBlocking = null;

            namespaceExistsMethod.blocking = null;

            namespaceExistsMethod.nonBlocking = null;

            namespaceExistsMethod.bulkhead = null;

            namespaceExistsMethod.circuitBreaker = null;

            namespaceExistsMethod.circuitBreakerName = null;

            namespaceExistsMethod.fallback = null;

            namespaceExistsMethod.rateLimit = null;

            namespaceExistsMethod.retry = null;

            namespaceExistsMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            namespaceExistsMethod.customBackoff = null;

            namespaceExistsMethod.exponentialBackoff = null;

            namespaceExistsMethod.fibonacciBackoff = null;

            namespaceExistsMethod.retryWhen = null;

            namespaceExistsMethod.beforeRetry = null;

            HashSet namespaceExistsAnnotations = new HashSet();

            namespaceExistsAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            namespaceExistsMethod.annotationsPresentDirectly = (Set) namespaceExistsAnnotations;

            namespaceExistsMethod.fallbackMethod = null;

            namespaceExistsMethod.fallbackMethodsWithExceptionParameter = null;

            namespaceExistsMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(namespaceExistsMethod);

            FaultToleranceMethod registerTableMethod = new FaultToleranceMethod();
            registerTableMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor registerTableDescriptor = new MethodDescriptor();

            registerTableDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            registerTableDescriptor.name = "registerTable";

            registerTableDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.iceberg.rest.requests.RegisterTableRequest", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            registerTableDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            registerTableMethod.method = registerTableDescriptor;

            registerTableMethod.applyFaultTolerance = null;

            registerTableMethod.applyGuard = null;

            registerTableMethod.asynchronous = null;

            registerTableMethod.asynchronousNonBlocking = null;

            registerTableMethod.blocking = null;

            registerTableMethod.nonBlocking = null;

            registerTableMethod.bulkhead = null;

            registerTableMethod.circuitBreaker = null;

            registerTableMethod.circuitBreakerName = null;

            registerTableMethod.fallback = null;

            registerTableMethod.rateLimit = null;

            registerTableMethod.retry = null;

            registerTableMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            registerTableMethod.customBackoff = null;

            registerTableMethod.exponentialBackoff = null;

            registerTableMethod.fibonacciBackoff = null;

            registerTableMethod.retryWhen = null;

            registerTableMethod.beforeRetry = null;

            HashSet registerTableAnnotations = new HashSet();

            registerTableAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            registerTableMethod.annotationsPresentDirectly = (Set) registerTableAnnotations;

            registerTableMethod.fallbackMethod = null;

            registerTableMethod.fallbackMethodsWithExceptionParameter = null;

            registerTableMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(registerTableMethod);

            FaultToleranceMethod renameTableMethod = new FaultToleranceMethod();
            renameTableMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor renameTableDescriptor = new MethodDescriptor();

            renameTableDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            renameTableDescriptor.name = "renameTable";

            renameTableDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.iceberg.rest.requests.RenameTableRequest", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            renameTableDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            renameTableMethod.method = renameTableDescriptor;

            renameTableMethod.applyFaultTolerance = null;

            renameTableMethod.applyGuard = null;

            renameTableMethod.asynchronous = null;

            renameTableMethod.asynchronousNonBlocking = null;

            renameTableMethod.blocking = null;

            renameTableMethod.nonBlocking = null;

            renameTableMethod.bulkhead = null;

            renameTableMethod.circuitBreaker = null;

            renameTableMethod.circuitBreakerName = null;

            renameTableMethod.fallback = null;

            renameTableMethod.rateLimit = null;

            renameTableMethod.retry = null;

            renameTableMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            renameTableMethod.customBackoff = null;

            renameTableMethod.exponentialBackoff = null;

            renameTableMethod.fibonacciBackoff = null;

            renameTableMethod.retryWhen = null;

            renameTableMethod.beforeRetry = null;

            HashSet renameTableAnnotations = new HashSet();

            renameTableAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            renameTableMethod.annotationsPresentDirectly = (Set) renameTableAnnotations;

            renameTableMethod.fallbackMethod = null;

            renameTableMethod.fallbackMethodsWithExceptionParameter = null;

            renameTableMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(renameTableMethod);

            FaultToleranceMethod renameViewMethod = new FaultToleranceMethod();
            renameViewMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor renameViewDescriptor = new MethodDescriptor();

            renameViewDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            renameViewDescriptor.name = "renameView";

            renameViewDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.iceberg.rest.requests.RenameTableRequest", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            renameViewDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            renameViewMethod.method = renameViewDescriptor;

            renameViewMethod.applyFaultTolerance = null;

            renameViewMethod.applyGuard = null;

            renameViewMethod.asynchronous = null;

            renameViewMethod.asynchronousNonBlocking = null;

            renameViewMethod.blocking = null;

            renameViewMethod.nonBlocking = null;

            renameViewMethod.bulkhead = null;

            renameViewMethod.circuitBreaker = null;

            renameViewMethod.circuitBreakerName = null;

            renameViewMethod.fallback = null;

            renameViewMethod.rateLimit = null;

            renameViewMethod.retry = null;

            renameViewMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            renameViewMethod.customBackoff = null;

            renameViewMethod.exponentialBackoff = null;

            renameViewMethod.fibonacciBackoff = null;

            renameViewMethod.retryWhen = null;

            renameViewMethod.beforeRetry = null;

            HashSet renameViewAnnotations = new HashSet();

            renameViewAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            renameViewMethod.annotationsPresentDirectly = (Set) renameViewAnnotations;

            renameViewMethod.fallbackMethod = null;

            renameViewMethod.fallbackMethodsWithExceptionParameter = null;

            renameViewMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(renameViewMethod);

            FaultToleranceMethod replaceViewMethod = new FaultToleranceMethod();
            replaceViewMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor replaceViewDescriptor = new MethodDescriptor();

            replaceViewDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            replaceViewDescriptor.name = "replaceView";

            replaceViewDescriptor.parameterTypes = new Class[]{
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.service.types.CommitViewRequest", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true,
                            Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true,
                            Thread.currentThread().getContextClassLoader())};

            replaceViewDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());

            replaceViewMethod.method = replaceViewDescriptor;

            replaceViewMethod.applyFaultTolerance = null;

            replaceViewMethod.applyGuard = null;

            replaceViewMethod.asynchronous = null;

            replaceViewMethod.asynchronousNonBlocking = null;

            replaceViewMethod.blocking = null;

            replaceViewMethod.nonBlocking = null;

            replaceViewMethod.bulkhead = null;

            replaceViewMethod.circuitBreaker = null;

            replaceViewMethod.circuitBreakerName = null;

            replaceViewMethod.fallback = null;

            replaceViewMethod.rateLimit = null;

            replaceViewMethod.retry = null;

            replaceViewMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            replaceViewMethod.customBackoff = null;

            replaceViewMethod.exponentialBackoff = null;

            replaceViewMethod.fibonacciBackoff = null;

            // The remaining fields of this method are completed by the next deploy step
            objects[4] = replaceViewMethod;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }
}
