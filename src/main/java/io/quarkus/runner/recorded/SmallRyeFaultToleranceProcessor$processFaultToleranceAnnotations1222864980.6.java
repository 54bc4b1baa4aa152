package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod;
import io.smallrye.faulttolerance.autoconfig.MethodDescriptor;

import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.List;

import org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral;

public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980 implements StartupTask {

    // Finishes the entry in pairs[5], adds the PolarisPrincipalRolesApi methods (1000 ms timeout) to the
    // list in pairs[1] and leaves a partly filled entry for IcebergRestConfigurationApi.getConfig in pairs[6].
    public void deploy_4(StartupContext context, Object[] pairs) {
        try {
            FaultToleranceMethod method = (FaultToleranceMethod) pairs[5];
            method.customBackoff = null;
            method.exponentialBackoff = null;
            method.fibonacciBackoff = null;
            method.retryWhen = null;
            method.beforeRetry = null;
            HashSet set = new HashSet<>();
            set.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method.annotationsPresentDirectly = set;
            method.fallbackMethod = null;
            method.fallbackMethodsWithExceptionParameter = null;
            method.beforeRetryMethod = null;
            ((List) pairs[1]).add(method);
            FaultToleranceMethod method1 = new FaultToleranceMethod();
            method1.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor = new MethodDescriptor();
            descriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor.name = "deletePrincipalRole";
            descriptor.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method1.method = descriptor;
            method1.applyFaultTolerance = null;
            method1.applyGuard = null;
            method1.asynchronous = null;
            method1.asynchronousNonBlocking = null;
            method1.blocking = null;
            method1.nonBlocking = null;
            method1.bulkhead = null;
            method1.circuitBreaker = null;
            method1.circuitBreakerName = null;
            method1.fallback = null;
            method1.rateLimit = null;
            method1.retry = null;
            method1.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method1.customBackoff = null;
            method1.exponentialBackoff = null;
            method1.fibonacciBackoff = null;
            method1.retryWhen = null;
            method1.beforeRetry = null;
            HashSet set1 = new HashSet<>();
            set1.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method1.annotationsPresentDirectly = set1;
            method1.fallbackMethod = null;
            method1.fallbackMethodsWithExceptionParameter = null;
            method1.beforeRetryMethod = null;
            ((List) pairs[1]).add(method1);
            FaultToleranceMethod method2 = new FaultToleranceMethod();
            method2.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor1 = new MethodDescriptor();
            descriptor1.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor1.name = "getPrincipalRole";
            descriptor1.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor1.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method2.method = descriptor1;
            method2.applyFaultTolerance = null;
            method2.applyGuard = null;
            method2.asynchronous = null;
            method2.asynchronousNonBlocking = null;
            method2.blocking = null;
            method2.nonBlocking = null;
            method2.bulkhead = null;
            method2.circuitBreaker = null;
            method2.circuitBreakerName = null;
            method2.fallback = null;
            method2.rateLimit = null;
            method2.retry = null;
            method2.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method2.customBackoff = null;
            method2.exponentialBackoff = null;
            method2.fibonacciBackoff = null;
            method2.retryWhen = null;
            method2.beforeRetry = null;
            HashSet set2 = new HashSet<>();
            set2.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method2.annotationsPresentDirectly = set2;
            method2.fallbackMethod = null;
            method2.fallbackMethodsWithExceptionParameter = null;
            method2.beforeRetryMethod = null;
            ((List) pairs[1]).add(method2);
            FaultToleranceMethod method3 = new FaultToleranceMethod();
            method3.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor2 = new MethodDescriptor();
            descriptor2.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor2.name = "listAssigneePrincipalsForPrincipalRole";
            descriptor2.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor2.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method3.method = descriptor2;
            method3.applyFaultTolerance = null;
            method3.applyGuard = null;
            method3.asynchronous = null;
            method3.asynchronousNonBlocking = null;
            method3.blocking = null;
            method3.nonBlocking = null;
            method3.bulkhead = null;
            method3.circuitBreaker = null;
            method3.circuitBreakerName = null;
            method3.fallback = null;
            method3.rateLimit = null;
            method3.retry = null;
            method3.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method3.customBackoff = null;
            method3.exponentialBackoff = null;
            method3.fibonacciBackoff = null;
            method3.retryWhen = null;
            method3.beforeRetry = null;
            HashSet set3 = new HashSet<>();
            set3.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method3.annotationsPresentDirectly = set3;
            method3.fallbackMethod = null;
            method3.fallbackMethodsWithExceptionParameter = null;
            method3.beforeRetryMethod = null;
            ((List) pairs[1]).add(method3);
            FaultToleranceMethod method4 = new FaultToleranceMethod();
            method4.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor3 = new MethodDescriptor();
            descriptor3.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor3.name = "listCatalogRolesForPrincipalRole";
            descriptor3.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor3.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method4.method = descriptor3;
            method4.applyFaultTolerance = null;
            method4.applyGuard = null;
            method4.asynchronous = null;
            method4.asynchronousNonBlocking = null;
            method4.blocking = null;
            method4.nonBlocking = null;
            method4.bulkhead = null;
            method4.circuitBreaker = null;
            method4.circuitBreakerName = null;
            method4.fallback = null;
            method4.rateLimit = null;
            method4.retry = null;
            method4.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method4.customBackoff = null;
            method4.exponentialBackoff = null;
            method4.fibonacciBackoff = null;
            method4.retryWhen = null;
            method4.beforeRetry = null;
            HashSet set4 = new HashSet<>();
            set4.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method4.annotationsPresentDirectly = set4;
            method4.fallbackMethod = null;
            method4.fallbackMethodsWithExceptionParameter = null;
            method4.beforeRetryMethod = null;
            ((List) pairs[1]).add(method4);
            FaultToleranceMethod method5 = new FaultToleranceMethod();
            method5.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor4 = new MethodDescriptor();
            descriptor4.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor4.name = "listPrincipalRoles";
            descriptor4.parameterTypes = new Class[] {
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor4.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method5.method = descriptor4;
            method5.applyFaultTolerance = null;
            method5.applyGuard = null;
            method5.asynchronous = null;
            method5.asynchronousNonBlocking = null;
            method5.blocking = null;
            method5.nonBlocking = null;
            method5.bulkhead = null;
            method5.circuitBreaker = null;
            method5.circuitBreakerName = null;
            method5.fallback = null;
            method5.rateLimit = null;
            method5.retry = null;
            method5.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method5.customBackoff = null;
            method5.exponentialBackoff = null;
            method5.fibonacciBackoff = null;
            method5.retryWhen = null;
            method5.beforeRetry = null;
            HashSet set5 = new HashSet<>();
            set5.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method5.annotationsPresentDirectly = set5;
            method5.fallbackMethod = null;
            method5.fallbackMethodsWithExceptionParameter = null;
            method5.beforeRetryMethod = null;
            ((List) pairs[1]).add(method5);
            FaultToleranceMethod method6 = new FaultToleranceMethod();
            method6.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor5 = new MethodDescriptor();
            descriptor5.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor5.name = "revokeCatalogRoleFromPrincipalRole";
            descriptor5.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor5.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method6.method = descriptor5;
            method6.applyFaultTolerance = null;
            method6.applyGuard = null;
            method6.asynchronous = null;
            method6.asynchronousNonBlocking = null;
            method6.blocking = null;
            method6.nonBlocking = null;
            method6.bulkhead = null;
            method6.circuitBreaker = null;
            method6.circuitBreakerName = null;
            method6.fallback = null;
            method6.rateLimit = null;
            method6.retry = null;
            method6.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method6.customBackoff = null;
            method6.exponentialBackoff = null;
            method6.fibonacciBackoff = null;
            method6.retryWhen = null;
            method6.beforeRetry = null;
            HashSet set6 = new HashSet<>();
            set6.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method6.annotationsPresentDirectly = set6;
            method6.fallbackMethod = null;
            method6.fallbackMethodsWithExceptionParameter = null;
            method6.beforeRetryMethod = null;
            ((List) pairs[1]).add(method6);
            FaultToleranceMethod method7 = new FaultToleranceMethod();
            method7.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true,
                    Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor6 = new MethodDescriptor();
            descriptor6.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor6.name = "updatePrincipalRole";
            descriptor6.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor6.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method7.method = descriptor6;
            method7.applyFaultTolerance = null;
            method7.applyGuard = null;
            method7.asynchronous = null;
            method7.asynchronousNonBlocking = null;
            method7.blocking = null;
            method7.nonBlocking = null;
            method7.bulkhead = null;
            method7.circuitBreaker = null;
            method7.circuitBreakerName = null;
            method7.fallback = null;
            method7.rateLimit = null;
            method7.retry = null;
            method7.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method7.customBackoff = null;
            method7.exponentialBackoff = null;
            method7.fibonacciBackoff = null;
            method7.retryWhen = null;
            method7.beforeRetry = null;
            HashSet set7 = new HashSet<>();
            set7.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method7.annotationsPresentDirectly = set7;
            method7.fallbackMethod = null;
            method7.fallbackMethodsWithExceptionParameter = null;
            method7.beforeRetryMethod = null;
            ((List) pairs[1]).add(method7);
            FaultToleranceMethod method8 = new FaultToleranceMethod();
            method8.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi",
                    true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor7 = new MethodDescriptor();
            descriptor7.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi",
                    true, Thread.currentThread().getContextClassLoader());
            descriptor7.name = "getConfig";
            descriptor7.parameterTypes = new Class[] {
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader())
            };
            descriptor7.returnType = Class.forName("jakarta.ws.rs.core.Response", true,
                    Thread.currentThread().getContextClassLoader());
            method8.method = descriptor7;
            method8.applyFaultTolerance = null;
            method8.applyGuard = null;
            method8.asynchronous = null;
            method8.asynchronousNonBlocking = null;
            method8.blocking = null;
            method8.nonBlocking = null;
            method8.bulkhead = null;
            method8.circuitBreaker = null;
            method8.circuitBreakerName = null;
            method8.fallback = null;
            method8.rateLimit = null;
            pairs[6] = method8;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
