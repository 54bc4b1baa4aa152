/*
 * Builds, at startup, one fault-tolerance description for each of 71 REST API methods and hands
 * the finished list to SmallRyeFaultToleranceRecorder. Each description names a bean class and a
 * method signature, holds a one-second Timeout literal and lists Timeout as its one directly
 * present annotation. The work is split into nine steps that share an eleven-slot Object array:
 * slot 1 holds the growing list, slot 10 the recorder, and the other slots carry a half-built
 * description, or in slot 2 an empty set, into the next step. The steps must run in deploy's
 * order, and any failure is rethrown unchanged.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.faulttolerance.runtime.SmallRyeFaultToleranceRecorder;
import io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod;
import io.smallrye.faulttolerance.autoconfig.MethodDescriptor;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.faulttolerance.Timeout;
import org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral;

/**
 * Runs the recorded fault tolerance annotation processing steps at startup. The
 * deploy method sets the current build step name and then runs each deploy step
 * in order, using a shared array.
 */
public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980 implements StartupTask {

    /**
     * Runs the nine numbered steps one after another on the calling thread, all against the same
     * array. No step returns a value, so every hand-over between steps goes through array slots.
     * If a step throws, the steps after it never run, and the throwable leaves deploy just as it
     * was raised, because each step rethrows what it catches without wrapping it.
     */
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Sets the step label on the startup context before any array work starts. The label is a
        // plain string made of the processor name and the method name.
        context.setCurrentBuildStepName("SmallRyeFaultToleranceProcessor.processFaultToleranceAnnotations");
        // Fresh array for this run only. Slot use across the steps: 1 is the list, 10 is the
        // recorder, 2 is an empty annotation set, and 0 and 3 to 9 each hold one partly built
        // description. Every index from 0 to 10 is written, so a shorter array would make a step
        // fail with ArrayIndexOutOfBoundsException.
        Object[] tmp = $quarkus$createArray();
        // deploy_0 has to come first. It creates the list in slot 1 and the recorder in slot 10,
        // which later steps read, and it parks the unfinished createTable description in slot 0
        // for deploy_1.
        deploy_0(context, tmp);
        // Reads slots 0 and 1 and writes slots 2 and 3. If it ran before deploy_0, the cast would
        // yield null from slot 0 and the first field write would throw NullPointerException.
        deploy_1(context, tmp);
        // Needs the empty set in slot 2 and the loadCredentials description in slot 3, both from
        // deploy_1, and leaves replaceView in slot 4.
        deploy_2(context, tmp);
        // Finishes replaceView from slot 4 and parks createPrincipalRole in slot 5.
        deploy_3(context, tmp);
        // Finishes createPrincipalRole from slot 5 and parks getConfig, which has no timeout yet,
        // in slot 6.
        deploy_4(context, tmp);
        // Finishes getConfig from slot 6 and parks rotateCredentials in slot 7.
        deploy_5(context, tmp);
        // Finishes rotateCredentials from slot 7 and parks loadPolicy in slot 8.
        deploy_6(context, tmp);
        // Finishes loadPolicy from slot 8 and parks getCatalogRole in slot 9.
        deploy_7(context, tmp);
        // Last step. It finishes slot 9, appends the last seven descriptions, and only then gives
        // the list from slot 1 to the recorder from slot 10, so the recorder receives all 71
        // entries in one call.
        deploy_8(context, tmp);
    }

    // Builds the fault-tolerance method descriptions for the Polaris catalog APIs and stores them in the outputs array.
    public void deploy_0(StartupContext context, Object[] objects) {
        // The whole step sits in a try because Class.forName throws the checked
        // ClassNotFoundException and can also raise linkage or initializer errors. Every such
        // throwable reaches the catch below and leaves through rethrow$ unchanged, so the method
        // needs no throws clause. A failure part way through leaves the list partly filled, and
        // deploy then runs none of the later steps.
        try {
            // The recorder is created here but first used in deploy_8, after the list is complete.
            // It reaches that step through slot 10, which no step in between reads or overwrites.
            SmallRyeFaultToleranceRecorder recorder = new SmallRyeFaultToleranceRecorder();
            // Raw ArrayList with an initial capacity of 71, exactly the number of entries the nine
            // steps append: 7 in this step and 8 in each of deploy_1 to deploy_8, so 7 + 8 × 8 =
            // 71 and the backing array never has to grow. Capacity is not an upper bound, so
            // further adds would still succeed.
            ArrayList list = new ArrayList<>(71);
            // First description, which ends up at list index 0. Most entries repeat the same
            // sequence: bean class, a method descriptor, explicit nulls for unused settings, a
            // timeout literal, an annotation set, then the append. Every entry gets new objects
            // throughout, so no two descriptions share a descriptor, a set or a literal.
            FaultToleranceMethod faultToleranceMethod = new FaultToleranceMethod();
            // With initialize set to true, Class.forName also initializes the API class if that
            // has not happened yet, which runs its static initializers. The name is resolved
            // through the thread's context class loader at the moment deploy runs. A name that
            // loader cannot find raises ClassNotFoundException and stops the whole task.
            Class beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            // beanClass names the class this description is filed under. In every entry of this
            // task it is the same type as the descriptor's declaring class.
            faultToleranceMethod.beanClass = beanClass;
            // The descriptor pins down one Java method by four parts: declaring class, name,
            // parameter types and return type. Together these can tell overloads apart, which the
            // name alone cannot.
            MethodDescriptor methodDescriptor = new MethodDescriptor();
            // Loaded a second time with the same name through the same loader. Class.forName hands
            // back the same Class object for that pair, so beanClass and declaringClass refer to
            // one type.
            Class declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor.declaringClass = declaringClass;
            // Method name as declared on the API class. Reflective name matching is
            // case-sensitive, so the string has to match the declaration exactly.
            methodDescriptor.name = "createGenericTable";
            // Array length 5 is the parameter count of createGenericTable. Slots are filled in
            // index order, 0 to 4, one assignment each; a slot left unassigned would stay null
            // inside the descriptor.
            Class[] classArray = new Class[5];
            // Even java.lang.String is resolved by name through the context loader, the same way
            // as the application types. Every type named in this task is a reference type; a
            // primitive name such as int could not be loaded this way.
            Class createGenericTableParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray[0] = createGenericTableParam0;
            Class createGenericTableParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray[1] = createGenericTableParam1;
            // Slot 2 holds the request-body type CreateGenericTableRequest, loaded and initialized
            // like every other type here.
            Class createGenericTableParam2 = Class.forName("org.apache.polaris.service.types.CreateGenericTableRequest", true, Thread.currentThread().getContextClassLoader());
            classArray[2] = createGenericTableParam2;
            // RealmContext and SecurityContext take the last two slots, 3 and 4. Every descriptor
            // built in this task ends with this same pair, whatever comes before it.
            Class createGenericTableParam3 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray[3] = createGenericTableParam3;
            Class createGenericTableParam4 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray[4] = createGenericTableParam4;
            // Stores the filled array itself, not a copy, so the descriptor sees exactly the five
            // types assigned above.
            methodDescriptor.parameterTypes = classArray;
            // jakarta.ws.rs.core.Response is the return type of every descriptor built in this
            // task.
            Class returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor.returnType = returnType;
            // Links the finished descriptor into the description. From here on the entry names its
            // target method.
            faultToleranceMethod.method = methodDescriptor;
            // Every strategy field from applyFaultTolerance through retry is set to null, which
            // leaves that setting unset for this method. Among the fault-tolerance fields, only
            // timeout, a few lines below, receives a value.
            faultToleranceMethod.applyFaultTolerance = null;
            faultToleranceMethod.applyGuard = null;
            faultToleranceMethod.asynchronous = null;
            faultToleranceMethod.asynchronousNonBlocking = null;
            faultToleranceMethod.blocking = null;
            faultToleranceMethod.nonBlocking = null;
            // bulkhead, circuitBreaker, circuitBreakerName, fallback, rateLimit and retry are all
            // null, so none of those settings is recorded for createGenericTable.
            faultToleranceMethod.bulkhead = null;
            faultToleranceMethod.circuitBreaker = null;
            faultToleranceMethod.circuitBreakerName = null;
            faultToleranceMethod.fallback = null;
            faultToleranceMethod.rateLimit = null;
            faultToleranceMethod.retry = null;
            // MILLIS together with the amount 1000 below gives 1000 ms, which is one second. Every
            // description in this task uses this same unit and amount.
            ChronoUnit chronoUnit = ChronoUnit.MILLIS;
            // The literal object stands in for a Timeout annotation instance. It takes the unit
            // first and the long amount second, and the cast only widens its static type to
            // Timeout.
            Timeout timeout = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit, 1000L);
            // timeout is the only non-null fault-tolerance setting of this entry.
            faultToleranceMethod.timeout = timeout;
            // The backoff variants, retryWhen and beforeRetry are nulled as well, matching the
            // null retry above, so every field of this entry is assigned explicitly.
            faultToleranceMethod.customBackoff = null;
            faultToleranceMethod.exponentialBackoff = null;
            faultToleranceMethod.fibonacciBackoff = null;
            faultToleranceMethod.retryWhen = null;
            faultToleranceMethod.beforeRetry = null;
            // Raw HashSet of Class objects that lists the fault-tolerance annotations found
            // directly on the method. Its single member is added two lines below, so the set ends
            // with size 1.
            HashSet hashSet = new HashSet();
            // Timeout is looked up by name through the context loader, the same route used for the
            // API classes, instead of through the imported Timeout type.
            Class timeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet.add(timeoutClass);
            // The set agrees with the field values: Timeout is the set's only member, and timeout
            // is the only non-null setting.
            faultToleranceMethod.annotationsPresentDirectly = hashSet;
            // The last three fields name helper methods. All stay null because no fallback or
            // before-retry method is described for this entry.
            faultToleranceMethod.fallbackMethod = null;
            faultToleranceMethod.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod.beforeRetryMethod = null;
            // Appended at index 0, so the list now holds 1 entry. ArrayList keeps insertion order,
            // so list positions follow the order in which the nine steps append.
            list.add(faultToleranceMethod);
            // Second description, index 1: dropGenericTable on PolarisCatalogGenericTableApi. It
            // follows the pattern above, with new objects for every part.
            FaultToleranceMethod faultToleranceMethod1 = new FaultToleranceMethod();
            Class beanClass1 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod1.beanClass = beanClass1;
            MethodDescriptor methodDescriptor1 = new MethodDescriptor();
            Class declaringClass1 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor1.declaringClass = declaringClass1;
            methodDescriptor1.name = "dropGenericTable";
            // Five parameters again: three Strings in slots 0 to 2, then RealmContext in 3 and
            // SecurityContext in 4.
            Class[] classArray1 = new Class[5];
            Class dropGenericTableParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray1[0] = dropGenericTableParam0;
            Class dropGenericTableParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray1[1] = dropGenericTableParam1;
            Class dropGenericTableParam2 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray1[2] = dropGenericTableParam2;
            Class dropGenericTableParam3 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray1[3] = dropGenericTableParam3;
            Class dropGenericTableParam4 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray1[4] = dropGenericTableParam4;
            methodDescriptor1.parameterTypes = classArray1;
            Class returnType1 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor1.returnType = returnType1;
            faultToleranceMethod1.method = methodDescriptor1;
            faultToleranceMethod1.applyFaultTolerance = null;
            faultToleranceMethod1.applyGuard = null;
            faultToleranceMethod1.asynchronous = null;
            faultToleranceMethod1.asynchronousNonBlocking = null;
            faultToleranceMethod1.blocking = null;
            faultToleranceMethod1.nonBlocking = null;
            faultToleranceMethod1.bulkhead = null;
            faultToleranceMethod1.circuitBreaker = null;
            faultToleranceMethod1.circuitBreakerName = null;
            faultToleranceMethod1.fallback = null;
            faultToleranceMethod1.rateLimit = null;
            faultToleranceMethod1.retry = null;
            ChronoUnit chronoUnit1 = ChronoUnit.MILLIS;
            // The same one-second timeout (1000 in ChronoUnit.MILLIS), in a literal object of its
            // own for this entry.
            Timeout timeout1 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit1, 1000L);
            faultToleranceMethod1.timeout = timeout1;
            faultToleranceMethod1.customBackoff = null;
            faultToleranceMethod1.exponentialBackoff = null;
            faultToleranceMethod1.fibonacciBackoff = null;
            faultToleranceMethod1.retryWhen = null;
            faultToleranceMethod1.beforeRetry = null;
            HashSet hashSet1 = new HashSet();
            Class timeoutClass1 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet1.add(timeoutClass1);
            faultToleranceMethod1.annotationsPresentDirectly = hashSet1;
            faultToleranceMethod1.fallbackMethod = null;
            faultToleranceMethod1.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod1.beforeRetryMethod = null;
            // Appended at index 1, so the list holds 2 entries.
            list.add(faultToleranceMethod1);
            // Third description, index 2: listGenericTables, the only generic-table entry with six
            // parameters.
            FaultToleranceMethod faultToleranceMethod2 = new FaultToleranceMethod();
            Class beanClass2 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod2.beanClass = beanClass2;
            MethodDescriptor methodDescriptor2 = new MethodDescriptor();
            Class declaringClass2 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor2.declaringClass = declaringClass2;
            methodDescriptor2.name = "listGenericTables";
            // Six parameters. Slot 3 is java.lang.Integer, the boxed type, so this descriptor
            // names an Integer parameter rather than an int one. The other slots are three Strings
            // in 0 to 2, then RealmContext and SecurityContext in 4 and 5.
            Class[] classArray2 = new Class[6];
            Class listGenericTablesParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray2[0] = listGenericTablesParam0;
            Class listGenericTablesParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray2[1] = listGenericTablesParam1;
            Class listGenericTablesParam2 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray2[2] = listGenericTablesParam2;
            Class listGenericTablesParam3 = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
            classArray2[3] = listGenericTablesParam3;
            Class listGenericTablesParam4 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray2[4] = listGenericTablesParam4;
            Class listGenericTablesParam5 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray2[5] = listGenericTablesParam5;
            methodDescriptor2.parameterTypes = classArray2;
            Class returnType2 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor2.returnType = returnType2;
            faultToleranceMethod2.method = methodDescriptor2;
            faultToleranceMethod2.applyFaultTolerance = null;
            faultToleranceMethod2.applyGuard = null;
            faultToleranceMethod2.asynchronous = null;
            faultToleranceMethod2.asynchronousNonBlocking = null;
            faultToleranceMethod2.blocking = null;
            faultToleranceMethod2.nonBlocking = null;
            faultToleranceMethod2.bulkhead = null;
            faultToleranceMethod2.circuitBreaker = null;
            faultToleranceMethod2.circuitBreakerName = null;
            faultToleranceMethod2.fallback = null;
            faultToleranceMethod2.rateLimit = null;
            faultToleranceMethod2.retry = null;
            ChronoUnit chronoUnit2 = ChronoUnit.MILLIS;
            Timeout timeout2 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit2, 1000L);
            faultToleranceMethod2.timeout = timeout2;
            faultToleranceMethod2.customBackoff = null;
            faultToleranceMethod2.exponentialBackoff = null;
            faultToleranceMethod2.fibonacciBackoff = null;
            faultToleranceMethod2.retryWhen = null;
            faultToleranceMethod2.beforeRetry = null;
            HashSet hashSet2 = new HashSet();
            Class timeoutClass2 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet2.add(timeoutClass2);
            faultToleranceMethod2.annotationsPresentDirectly = hashSet2;
            faultToleranceMethod2.fallbackMethod = null;
            faultToleranceMethod2.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod2.beforeRetryMethod = null;
            // Appended at index 2, so the list holds 3 entries.
            list.add(faultToleranceMethod2);
            // Fourth description, index 3: loadGenericTable. It has the same five-slot shape as
            // dropGenericTable (three Strings, RealmContext, SecurityContext), so only the names
            // tell these two descriptors apart.
            FaultToleranceMethod faultToleranceMethod3 = new FaultToleranceMethod();
            Class beanClass3 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod3.beanClass = beanClass3;
            MethodDescriptor methodDescriptor3 = new MethodDescriptor();
            Class declaringClass3 = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor3.declaringClass = declaringClass3;
            methodDescriptor3.name = "loadGenericTable";
            Class[] classArray3 = new Class[5];
            Class loadGenericTableParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray3[0] = loadGenericTableParam0;
            Class loadGenericTableParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray3[1] = loadGenericTableParam1;
            Class loadGenericTableParam2 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray3[2] = loadGenericTableParam2;
            Class loadGenericTableParam3 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray3[3] = loadGenericTableParam3;
            Class loadGenericTableParam4 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray3[4] = loadGenericTableParam4;
            methodDescriptor3.parameterTypes = classArray3;
            Class returnType3 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor3.returnType = returnType3;
            faultToleranceMethod3.method = methodDescriptor3;
            faultToleranceMethod3.applyFaultTolerance = null;
            faultToleranceMethod3.applyGuard = null;
            faultToleranceMethod3.asynchronous = null;
            faultToleranceMethod3.asynchronousNonBlocking = null;
            faultToleranceMethod3.blocking = null;
            faultToleranceMethod3.nonBlocking = null;
            faultToleranceMethod3.bulkhead = null;
            faultToleranceMethod3.circuitBreaker = null;
            faultToleranceMethod3.circuitBreakerName = null;
            faultToleranceMethod3.fallback = null;
            faultToleranceMethod3.rateLimit = null;
            faultToleranceMethod3.retry = null;
            ChronoUnit chronoUnit3 = ChronoUnit.MILLIS;
            Timeout timeout3 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit3, 1000L);
            faultToleranceMethod3.timeout = timeout3;
            faultToleranceMethod3.customBackoff = null;
            faultToleranceMethod3.exponentialBackoff = null;
            faultToleranceMethod3.fibonacciBackoff = null;
            faultToleranceMethod3.retryWhen = null;
            faultToleranceMethod3.beforeRetry = null;
            HashSet hashSet3 = new HashSet();
            Class timeoutClass3 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet3.add(timeoutClass3);
            faultToleranceMethod3.annotationsPresentDirectly = hashSet3;
            faultToleranceMethod3.fallbackMethod = null;
            faultToleranceMethod3.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod3.beforeRetryMethod = null;
            // Appended at index 3. This is the last PolarisCatalogGenericTableApi entry in the
            // task, and the list holds 4 entries.
            list.add(faultToleranceMethod3);
            // Fifth description, index 4: getToken on IcebergRestOAuth2Api, the only entry for
            // that class in this task.
            FaultToleranceMethod faultToleranceMethod4 = new FaultToleranceMethod();
            Class beanClass4 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod4.beanClass = beanClass4;
            MethodDescriptor methodDescriptor4 = new MethodDescriptor();
            Class declaringClass4 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor4.declaringClass = declaringClass4;
            methodDescriptor4.name = "getToken";
            // Twelve parameters, the longest signature in this task. Layout: Strings in slots 0 to
            // 4, TokenType in 5, String in 6, TokenType in 7, String in 8, TokenType in 9, then
            // RealmContext in 10 and SecurityContext in 11.
            Class[] classArray4 = new Class[12];
            Class getTokenParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[0] = getTokenParam0;
            Class getTokenParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[1] = getTokenParam1;
            Class getTokenParam2 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[2] = getTokenParam2;
            Class getTokenParam3 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[3] = getTokenParam3;
            Class getTokenParam4 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[4] = getTokenParam4;
            Class getTokenParam5 = Class.forName("org.apache.polaris.service.types.TokenType", true, Thread.currentThread().getContextClassLoader());
            classArray4[5] = getTokenParam5;
            Class getTokenParam6 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[6] = getTokenParam6;
            Class getTokenParam7 = Class.forName("org.apache.polaris.service.types.TokenType", true, Thread.currentThread().getContextClassLoader());
            classArray4[7] = getTokenParam7;
            Class getTokenParam8 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray4[8] = getTokenParam8;
            Class getTokenParam9 = Class.forName("org.apache.polaris.service.types.TokenType", true, Thread.currentThread().getContextClassLoader());
            classArray4[9] = getTokenParam9;
            Class getTokenParam10 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray4[10] = getTokenParam10;
            Class getTokenParam11 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray4[11] = getTokenParam11;
            methodDescriptor4.parameterTypes = classArray4;
            Class returnType4 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor4.returnType = returnType4;
            faultToleranceMethod4.method = methodDescriptor4;
            faultToleranceMethod4.applyFaultTolerance = null;
            faultToleranceMethod4.applyGuard = null;
            faultToleranceMethod4.asynchronous = null;
            faultToleranceMethod4.asynchronousNonBlocking = null;
            faultToleranceMethod4.blocking = null;
            faultToleranceMethod4.nonBlocking = null;
            faultToleranceMethod4.bulkhead = null;
            faultToleranceMethod4.circuitBreaker = null;
            faultToleranceMethod4.circuitBreakerName = null;
            faultToleranceMethod4.fallback = null;
            faultToleranceMethod4.rateLimit = null;
            faultToleranceMethod4.retry = null;
            ChronoUnit chronoUnit4 = ChronoUnit.MILLIS;
            // getToken gets the same 1000 ms timeout value as every other entry, in its own
            // literal.
            Timeout timeout4 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit4, 1000L);
            faultToleranceMethod4.timeout = timeout4;
            faultToleranceMethod4.customBackoff = null;
            faultToleranceMethod4.exponentialBackoff = null;
            faultToleranceMethod4.fibonacciBackoff = null;
            faultToleranceMethod4.retryWhen = null;
            faultToleranceMethod4.beforeRetry = null;
            HashSet hashSet4 = new HashSet();
            Class timeoutClass4 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet4.add(timeoutClass4);
            faultToleranceMethod4.annotationsPresentDirectly = hashSet4;
            faultToleranceMethod4.fallbackMethod = null;
            faultToleranceMethod4.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod4.beforeRetryMethod = null;
            // Appended at index 4, so the list holds 5 entries.
            list.add(faultToleranceMethod4);
            // Sixth description, index 5: commitTransaction, the first entry on
            // IcebergRestCatalogApi, which supplies most of the descriptions up to index 29.
            FaultToleranceMethod faultToleranceMethod5 = new FaultToleranceMethod();
            Class beanClass5 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod5.beanClass = beanClass5;
            MethodDescriptor methodDescriptor5 = new MethodDescriptor();
            Class declaringClass5 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor5.declaringClass = declaringClass5;
            methodDescriptor5.name = "commitTransaction";
            // Four parameters: String, Iceberg's CommitTransactionRequest, RealmContext and
            // SecurityContext.
            Class[] classArray5 = new Class[4];
            Class commitTransactionParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray5[0] = commitTransactionParam0;
            Class commitTransactionParam1 = Class.forName("org.apache.iceberg.rest.requests.CommitTransactionRequest", true, Thread.currentThread().getContextClassLoader());
            classArray5[1] = commitTransactionParam1;
            Class commitTransactionParam2 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray5[2] = commitTransactionParam2;
            Class commitTransactionParam3 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray5[3] = commitTransactionParam3;
            methodDescriptor5.parameterTypes = classArray5;
            Class returnType5 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor5.returnType = returnType5;
            faultToleranceMethod5.method = methodDescriptor5;
            faultToleranceMethod5.applyFaultTolerance = null;
            faultToleranceMethod5.applyGuard = null;
            faultToleranceMethod5.asynchronous = null;
            faultToleranceMethod5.asynchronousNonBlocking = null;
            faultToleranceMethod5.blocking = null;
            faultToleranceMethod5.nonBlocking = null;
            faultToleranceMethod5.bulkhead = null;
            faultToleranceMethod5.circuitBreaker = null;
            faultToleranceMethod5.circuitBreakerName = null;
            faultToleranceMethod5.fallback = null;
            faultToleranceMethod5.rateLimit = null;
            faultToleranceMethod5.retry = null;
            ChronoUnit chronoUnit5 = ChronoUnit.MILLIS;
            Timeout timeout5 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit5, 1000L);
            faultToleranceMethod5.timeout = timeout5;
            faultToleranceMethod5.customBackoff = null;
            faultToleranceMethod5.exponentialBackoff = null;
            faultToleranceMethod5.fibonacciBackoff = null;
            faultToleranceMethod5.retryWhen = null;
            faultToleranceMethod5.beforeRetry = null;
            HashSet hashSet5 = new HashSet();
            Class timeoutClass5 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet5.add(timeoutClass5);
            faultToleranceMethod5.annotationsPresentDirectly = hashSet5;
            faultToleranceMethod5.fallbackMethod = null;
            faultToleranceMethod5.fallbackMethodsWithExceptionParameter = null;
            faultToleranceMethod5.beforeRetryMethod = null;
            // Appended at index 5, so the list holds 6 entries before the createNamespace block
            // below.
            list.add(faultToleranceMethod5);
            // createNamespace was missing from the rendered step (the list is sized for 71 entries)
            FaultToleranceMethod createNamespaceMethod = new FaultToleranceMethod();
            // Seventh description, index 6: createNamespace. This block assigns only the bean
            // class, the descriptor, the timeout and the annotation set. The strategy, backoff and
            // helper-method fields keep whatever values the FaultToleranceMethod constructor
            // leaves in them.
            createNamespaceMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor createNamespaceDescriptor = new MethodDescriptor();
            // The declaring class is resolved through the same loader as the bean class on the
            // line above, so both fields name one type.
            createNamespaceDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            createNamespaceDescriptor.name = "createNamespace";
            // Array-initializer form: four types in index order 0 to 3, namely String,
            // CreateNamespaceRequest, RealmContext and SecurityContext. The array length comes
            // from the element count.
            createNamespaceDescriptor.parameterTypes = new Class[] {
                    Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.iceberg.rest.requests.CreateNamespaceRequest", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()),
                    Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            // Response return type, the same as every other entry.
            createNamespaceDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            createNamespaceMethod.method = createNamespaceDescriptor;
            // 1000 in ChronoUnit.MILLIS, the usual one-second timeout, built inline without a
            // local variable for the unit.
            createNamespaceMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            // A set of its own, filled with Timeout.class on the next line, so this entry records
            // its directly present annotations the same way as the others.
            HashSet createNamespaceAnnotations = new HashSet();
            createNamespaceAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            createNamespaceMethod.annotationsPresentDirectly = createNamespaceAnnotations;
            // Appended at index 6. The list holds 7 entries when this step ends, because
            // createTable below is not added here.
            list.add(createNamespaceMethod);
            // createTable is built almost fully but not appended. It waits in slot 0 until
            // deploy_1 assigns its last three fields and appends it at index 7.
            FaultToleranceMethod faultToleranceMethod6 = new FaultToleranceMethod();
            Class beanClass6 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            faultToleranceMethod6.beanClass = beanClass6;
            MethodDescriptor methodDescriptor6 = new MethodDescriptor();
            Class declaringClass6 = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor6.declaringClass = declaringClass6;
            methodDescriptor6.name = "createTable";
            // Six parameters: two Strings, CreateTableRequest, a third String, then RealmContext
            // and SecurityContext.
            Class[] classArray6 = new Class[6];
            Class createTableParam0 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray6[0] = createTableParam0;
            Class createTableParam1 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray6[1] = createTableParam1;
            Class createTableParam2 = Class.forName("org.apache.iceberg.rest.requests.CreateTableRequest", true, Thread.currentThread().getContextClassLoader());
            classArray6[2] = createTableParam2;
            Class createTableParam3 = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            classArray6[3] = createTableParam3;
            Class createTableParam4 = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            classArray6[4] = createTableParam4;
            Class createTableParam5 = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            classArray6[5] = createTableParam5;
            methodDescriptor6.parameterTypes = classArray6;
            Class returnType6 = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            methodDescriptor6.returnType = returnType6;
            faultToleranceMethod6.method = methodDescriptor6;
            faultToleranceMethod6.applyFaultTolerance = null;
            faultToleranceMethod6.applyGuard = null;
            faultToleranceMethod6.asynchronous = null;
            faultToleranceMethod6.asynchronousNonBlocking = null;
            faultToleranceMethod6.blocking = null;
            faultToleranceMethod6.nonBlocking = null;
            faultToleranceMethod6.bulkhead = null;
            faultToleranceMethod6.circuitBreaker = null;
            faultToleranceMethod6.circuitBreakerName = null;
            faultToleranceMethod6.fallback = null;
            faultToleranceMethod6.rateLimit = null;
            faultToleranceMethod6.retry = null;
            ChronoUnit chronoUnit6 = ChronoUnit.MILLIS;
            // The one-second timeout is set before the hand-over, so deploy_1 never touches it.
            Timeout timeout6 = (Timeout)new Timeout_Proxy_AnnotationLiteral(chronoUnit6, 1000L);
            faultToleranceMethod6.timeout = timeout6;
            faultToleranceMethod6.customBackoff = null;
            faultToleranceMethod6.exponentialBackoff = null;
            faultToleranceMethod6.fibonacciBackoff = null;
            faultToleranceMethod6.retryWhen = null;
            faultToleranceMethod6.beforeRetry = null;
            HashSet hashSet6 = new HashSet();
            Class timeoutClass6 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            hashSet6.add(timeoutClass6);
            // The annotation set is final at this point. fallbackMethod,
            // fallbackMethodsWithExceptionParameter and beforeRetryMethod are left for deploy_1.
            faultToleranceMethod6.annotationsPresentDirectly = hashSet6;
            // Slot 0 carries createTable into deploy_1, which casts it back to
            // FaultToleranceMethod.
            objects[0] = faultToleranceMethod6;
            // Slot 1 receives the list object itself, so every later step appends to this same
            // ArrayList. Its size is 7 at this point.
            objects[1] = list;
            // Slot 10, the highest index of the eleven-slot array, holds the recorder until
            // deploy_8 reads it.
            objects[10] = recorder;
        }
        catch (Throwable throwable) {
            // rethrow$ never returns normally. The throw keyword only tells the compiler that this
            // path ends, and the original throwable leaves the method.
            throw rethrow$(throwable);
        }
    }

    // Registers fault-tolerance settings for the catalog API endpoints at startup. It builds one
    // method entry per endpoint, each with its descriptor, parameter types, and a timeout.
    public void deploy_1(StartupContext context, Object[] os) {
        // Begins by completing createTable from slot 0. If deploy_0 had not run, slot 0 would be
        // null, the first cast-and-assign would throw NullPointerException, and the catch would
        // pass that on.
        try {
            ((FaultToleranceMethod) os[0]).fallbackMethod = null;
            ((FaultToleranceMethod) os[0]).fallbackMethodsWithExceptionParameter = null;
            ((FaultToleranceMethod) os[0]).beforeRetryMethod = null;
            // Holds createTable, complete after the three assignments above, for its append at
            // index 7.
            FaultToleranceMethod method = (FaultToleranceMethod) os[0];
            // The raw list from slot 1 holds 7 entries on entry. This step adds 8 more, leaving
            // 15.
            List list = (List) os[1];
            ((Collection) list).add(method);
            // createView, index 8: five parameters, with Iceberg's CreateViewRequest in slot 2
            // after two Strings.
            FaultToleranceMethod method1 = new FaultToleranceMethod();
            method1.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor = new MethodDescriptor();
            descriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor.name = "createView";
            // Filled slot by slot from 0 to 4. The order of these assignments is the order of the
            // descriptor's parameter types.
            Class[] cs = new Class[5];
            cs[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs[2] = Class.forName("org.apache.iceberg.rest.requests.CreateViewRequest", true, Thread.currentThread().getContextClassLoader());
            cs[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor.parameterTypes = cs;
            descriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit = ChronoUnit.MILLIS;
            // The one-second timeout (1000 ms), cast to Timeout and stored without a local
            // variable.
            method1.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit, 1000L));
            method1.customBackoff = null;
            method1.exponentialBackoff = null;
            method1.fibonacciBackoff = null;
            method1.retryWhen = null;
            method1.beforeRetry = null;
            // Fresh raw set for createView. It holds only Timeout.class once the add below runs.
            HashSet set = new HashSet();
            Class c = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set).add(c);
            // The cast to Set only changes the static type. The stored object is the HashSet
            // itself.
            method1.annotationsPresentDirectly = (Set)set;
            method1.fallbackMethod = null;
            method1.fallbackMethodsWithExceptionParameter = null;
            method1.beforeRetryMethod = null;
            ((Collection)list).add(method1);
            // dropNamespace, index 9: four parameters, two Strings followed by RealmContext and
            // SecurityContext.
            FaultToleranceMethod method2 = new FaultToleranceMethod();
            method2.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor1 = new MethodDescriptor();
            descriptor1.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor1.name = "dropNamespace";
            Class[] cs1 = new Class[4];
            cs1[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs1[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs1[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs1[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor1.parameterTypes = cs1;
            descriptor1.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit1 = ChronoUnit.MILLIS;
            method2.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit1, 1000L));
            method2.customBackoff = null;
            method2.exponentialBackoff = null;
            method2.fibonacciBackoff = null;
            method2.retryWhen = null;
            method2.beforeRetry = null;
            HashSet set1 = new HashSet();
            Class c1 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set1).add(c1);
            method2.annotationsPresentDirectly = (Set)set1;
            method2.fallbackMethod = null;
            method2.fallbackMethodsWithExceptionParameter = null;
            method2.beforeRetryMethod = null;
            ((Collection)list).add(method2);
            // dropTable, index 10: six parameters, with java.lang.Boolean in slot 3. The
            // descriptor records the boxed type, not boolean.
            FaultToleranceMethod method3 = new FaultToleranceMethod();
            method3.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor2 = new MethodDescriptor();
            descriptor2.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor2.name = "dropTable";
            Class[] cs2 = new Class[6];
            cs2[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs2[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs2[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs2[3] = Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader());
            cs2[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs2[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor2.parameterTypes = cs2;
            descriptor2.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit2 = ChronoUnit.MILLIS;
            method3.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit2, 1000L));
            method3.customBackoff = null;
            method3.exponentialBackoff = null;
            method3.fibonacciBackoff = null;
            method3.retryWhen = null;
            method3.beforeRetry = null;
            HashSet set2 = new HashSet();
            Class c2 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set2).add(c2);
            method3.annotationsPresentDirectly = (Set)set2;
            method3.fallbackMethod = null;
            method3.fallbackMethodsWithExceptionParameter = null;
            method3.beforeRetryMethod = null;
            ((Collection)list).add(method3);
            // dropView, index 11: five parameters, three Strings first.
            FaultToleranceMethod method4 = new FaultToleranceMethod();
            method4.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor3 = new MethodDescriptor();
            descriptor3.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor3.name = "dropView";
            Class[] cs3 = new Class[5];
            cs3[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs3[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs3[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs3[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs3[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor3.parameterTypes = cs3;
            descriptor3.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit3 = ChronoUnit.MILLIS;
            method4.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit3, 1000L));
            method4.customBackoff = null;
            method4.exponentialBackoff = null;
            method4.fibonacciBackoff = null;
            method4.retryWhen = null;
            method4.beforeRetry = null;
            HashSet set3 = new HashSet();
            Class c3 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set3).add(c3);
            method4.annotationsPresentDirectly = (Set)set3;
            method4.fallbackMethod = null;
            method4.fallbackMethodsWithExceptionParameter = null;
            method4.beforeRetryMethod = null;
            ((Collection)list).add(method4);
            // listNamespaces, index 12: six parameters, with Integer in slot 2 between Strings.
            // listTables below has its Integer in slot 3, so the two descriptors differ by
            // position as well as by name.
            FaultToleranceMethod method5 = new FaultToleranceMethod();
            method5.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor4 = new MethodDescriptor();
            descriptor4.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor4.name = "listNamespaces";
            Class[] cs4 = new Class[6];
            cs4[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs4[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs4[2] = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
            cs4[3] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs4[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs4[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor4.parameterTypes = cs4;
            descriptor4.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit4 = ChronoUnit.MILLIS;
            method5.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit4, 1000L));
            method5.customBackoff = null;
            method5.exponentialBackoff = null;
            method5.fibonacciBackoff = null;
            method5.retryWhen = null;
            method5.beforeRetry = null;
            HashSet set4 = new HashSet();
            Class c4 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set4).add(c4);
            method5.annotationsPresentDirectly = (Set)set4;
            method5.fallbackMethod = null;
            method5.fallbackMethodsWithExceptionParameter = null;
            method5.beforeRetryMethod = null;
            ((Collection)list).add(method5);
            // listTables, index 13: three Strings, Integer in slot 3, then the context pair.
            FaultToleranceMethod method6 = new FaultToleranceMethod();
            method6.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor5 = new MethodDescriptor();
            descriptor5.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor5.name = "listTables";
            Class[] cs5 = new Class[6];
            cs5[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs5[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs5[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs5[3] = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
            cs5[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs5[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor5.parameterTypes = cs5;
            descriptor5.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit5 = ChronoUnit.MILLIS;
            method6.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit5, 1000L));
            method6.customBackoff = null;
            method6.exponentialBackoff = null;
            method6.fibonacciBackoff = null;
            method6.retryWhen = null;
            method6.beforeRetry = null;
            HashSet set5 = new HashSet();
            Class c5 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set5).add(c5);
            method6.annotationsPresentDirectly = (Set)set5;
            method6.fallbackMethod = null;
            method6.fallbackMethodsWithExceptionParameter = null;
            method6.beforeRetryMethod = null;
            ((Collection)list).add(method6);
            // listViews, index 14: the same parameter types as listTables, so only the name
            // differs.
            FaultToleranceMethod method7 = new FaultToleranceMethod();
            method7.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor6 = new MethodDescriptor();
            descriptor6.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor6.name = "listViews";
            Class[] cs6 = new Class[6];
            cs6[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs6[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs6[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs6[3] = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
            cs6[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs6[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor6.parameterTypes = cs6;
            descriptor6.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit6 = ChronoUnit.MILLIS;
            method7.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit6, 1000L));
            method7.customBackoff = null;
            method7.exponentialBackoff = null;
            method7.fibonacciBackoff = null;
            method7.retryWhen = null;
            method7.beforeRetry = null;
            HashSet set6 = new HashSet();
            Class c6 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)set6).add(c6);
            method7.annotationsPresentDirectly = (Set)set6;
            method7.fallbackMethod = null;
            method7.fallbackMethodsWithExceptionParameter = null;
            method7.beforeRetryMethod = null;
            ((Collection)list).add(method7);
            // loadCredentials is only partly built in this step. Its descriptor, its nulls and its
            // timeout are set here. Its annotation set and the three helper-method fields wait for
            // deploy_2, and it is not appended yet.
            FaultToleranceMethod method8 = new FaultToleranceMethod();
            method8.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor7 = new MethodDescriptor();
            descriptor7.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor7.name = "loadCredentials";
            Class[] cs7 = new Class[5];
            cs7[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs7[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs7[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            cs7[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            cs7[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor7.parameterTypes = cs7;
            descriptor7.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            method8.retry = null;
            ChronoUnit unit7 = ChronoUnit.MILLIS;
            // The timeout is set before the cut, so deploy_2 only has to fill the annotation set
            // and the helper-method fields.
            method8.timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit7, 1000L));
            method8.customBackoff = null;
            method8.exponentialBackoff = null;
            method8.fibonacciBackoff = null;
            method8.retryWhen = null;
            // beforeRetry is the last field assigned in this step. Everything after it belongs to
            // deploy_2.
            method8.beforeRetry = null;
            // The unfinished entry and a fresh set are handed on through the shared array.
            os[2] = new HashSet();
            // Slot 3 holds loadCredentials, and slot 2, written on the line above, holds its still
            // empty annotation set. deploy_2 adds Timeout.class to that set before assigning it.
            // The list still holds 15 entries.
            os[3] = method8;
        } catch (Throwable thrown) {
            // Same rethrow as in every step: the caught throwable continues unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Registers fault-tolerance settings for the catalog REST API methods, filling the
     * startup objects array with the method descriptions and their timeout configuration.
     */
    public void deploy_2(StartupContext startupContext, Object[] objects) {
        // Completes loadCredentials from slots 2 and 3 and appends it at index 15. It then builds
        // seven full descriptions at indexes 16 to 22 and leaves replaceView, unfinished, in slot
        // 4.
        try {
            // The empty set deploy_1 placed in slot 2. It gains its only member in the next
            // statement.
            HashSet previousAnnotations = (HashSet) objects[2];

            ((Collection) previousAnnotations)
                    .add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                            Thread.currentThread().getContextClassLoader()));

            // loadCredentials from slot 3, which still has no annotationsPresentDirectly and no
            // helper-method fields.
            var previousMethod = (FaultToleranceMethod) objects[3];

            // Assigned after Timeout.class was added, so the set already holds its one member. The
            // description and slot 2 now reference the same set object.
            previousMethod.annotationsPresentDirectly = (Set) previousAnnotations;

            previousMethod.fallbackMethod = null;

            previousMethod.fallbackMethodsWithExceptionParameter = null;

            // With this field set, loadCredentials is complete and is appended at index 15, giving
            // 16 entries.
            previousMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(previousMethod);

            // loadNamespaceMetadata, index 16. In this step the list is fetched from slot 1 again
            // for each append instead of being kept in a local variable.
            FaultToleranceMethod loadNamespaceMetadataMethod = new FaultToleranceMethod();
            loadNamespaceMetadataMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            var loadNamespaceMetadataDescriptor = new MethodDescriptor();

            loadNamespaceMetadataDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            loadNamespaceMetadataDescriptor.name = "loadNamespaceMetadata";

            // Four types by initializer: two Strings, RealmContext and SecurityContext.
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

            // 1000 in ChronoUnit.MILLIS: one second, as for every entry.
            loadNamespaceMetadataMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            loadNamespaceMetadataMethod.customBackoff = null;

            loadNamespaceMetadataMethod.exponentialBackoff = null;

            loadNamespaceMetadataMethod.fibonacciBackoff = null;

            loadNamespaceMetadataMethod.retryWhen = null;

            loadNamespaceMetadataMethod.beforeRetry = null;

            // New set for this entry, which receives Timeout.class just below.
            HashSet loadNamespaceMetadataAnnotations = new HashSet();

            loadNamespaceMetadataAnnotations.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));

            loadNamespaceMetadataMethod.annotationsPresentDirectly = (Set) loadNamespaceMetadataAnnotations;

            loadNamespaceMetadataMethod.fallbackMethod = null;

            loadNamespaceMetadataMethod.fallbackMethodsWithExceptionParameter = null;

            loadNamespaceMetadataMethod.beforeRetryMethod = null;

            ((Collection) ((List) objects[1])).add(loadNamespaceMetadataMethod);

            // loadTable, index 17: eight parameters, six Strings in slots 0 to 5, then
            // RealmContext and SecurityContext.
            FaultToleranceMethod loadTableMethod = new FaultToleranceMethod();
            loadTableMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor loadTableDescriptor = new MethodDescriptor();

            loadTableDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            loadTableDescriptor.name = "loadTable";

            // The length, 8, comes from the listed elements. Adding or removing an element would
            // describe a different signature.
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

            // One-second timeout for loadTable.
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

            // loadView, index 18: five parameters, three Strings first.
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

            // namespaceExists, index 19: the same four-parameter shape as loadNamespaceMetadata,
            // so the name alone separates the two.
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

            // registerTable, index 20: Iceberg's RegisterTableRequest in slot 2, after two
            // Strings.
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

            // renameTable, index 21: four parameters, with RenameTableRequest in slot 1.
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

            // renameView, index 22: the same parameter types as renameTable, RenameTableRequest
            // included, so only the name tells the two descriptors apart.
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

            // replaceView is built through fibonacciBackoff only. deploy_3 sets retryWhen and the
            // remaining fields and appends it at index 23. The list holds 23 entries when this
            // step ends.
            FaultToleranceMethod replaceViewMethod = new FaultToleranceMethod();
            replaceViewMethod.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            MethodDescriptor replaceViewDescriptor = new MethodDescriptor();

            replaceViewDescriptor.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true,
                    Thread.currentThread().getContextClassLoader());

            replaceViewDescriptor.name = "replaceView";

            // Six types: three Strings, Polaris's CommitViewRequest, RealmContext and
            // SecurityContext.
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

            // The timeout is set before the hand-over, so deploy_3 does not set it again.
            replaceViewMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);

            replaceViewMethod.customBackoff = null;

            replaceViewMethod.exponentialBackoff = null;

            // Last assignment before the cut. retryWhen, beforeRetry, the annotation set and the
            // helper-method fields follow in deploy_3.
            replaceViewMethod.fibonacciBackoff = null;

            // The remaining fields of this method are completed by the next deploy step
            objects[4] = replaceViewMethod;
        } catch (Throwable throwable) {
            // The caught throwable is rethrown unchanged, as in the other steps.
            throw rethrow$(throwable);
        }
    }

    // Registers fault tolerance settings for REST endpoints. Each entry gets a method descriptor and a
    // 1000 ms timeout and is added to the shared list; the last entry built is stored in the startup arguments.
    public void deploy_3(StartupContext startupContext, Object[] objects) {
        // Completes replaceView from slot 4 with retryWhen, beforeRetry, a new annotation set and
        // the helper-method fields, then appends it at index 23.
        try {
            ((FaultToleranceMethod) objects[4]).retryWhen = null;
            ((FaultToleranceMethod) objects[4]).beforeRetry = null;
            // Created here for replaceView. deploy_2 passed no set for it, unlike the
            // loadCredentials hand-over, whose set arrived through slot 2.
            HashSet annotations = new HashSet<Object>();
            ((Set)annotations).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            ((FaultToleranceMethod) objects[4]).annotationsPresentDirectly = annotations;
            ((FaultToleranceMethod) objects[4]).fallbackMethod = null;
            ((FaultToleranceMethod) objects[4]).fallbackMethodsWithExceptionParameter = null;
            ((FaultToleranceMethod) objects[4]).beforeRetryMethod = null;
            ((List)objects[1]).add((FaultToleranceMethod) objects[4]);
            // reportMetrics, index 24: six parameters, with ReportMetricsRequest in slot 3.
            FaultToleranceMethod method1 = new FaultToleranceMethod();
            method1.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor1 = new MethodDescriptor();
            descriptor1.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor1.name = "reportMetrics";
            // Types in index order: three Strings, ReportMetricsRequest, RealmContext and
            // SecurityContext.
            descriptor1.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.iceberg.rest.requests.ReportMetricsRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor1.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method1.method = descriptor1;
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
            // No cast here: the literal is assigned straight to timeout, which compiles because
            // the literal's type is a Timeout. The value is 1000 ms.
            method1.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            method1.customBackoff = null;
            method1.exponentialBackoff = null;
            method1.fibonacciBackoff = null;
            method1.retryWhen = null;
            method1.beforeRetry = null;
            // A HashSet<Object> held in a raw variable. Its content is again the single
            // Timeout.class.
            HashSet annotations1 = new HashSet<Object>();
            ((Set)annotations1).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method1.annotationsPresentDirectly = annotations1;
            method1.fallbackMethod = null;
            method1.fallbackMethodsWithExceptionParameter = null;
            method1.beforeRetryMethod = null;
            ((List)objects[1]).add(method1);
            // sendNotification, index 25: Polaris's NotificationRequest in slot 3, after three
            // Strings.
            FaultToleranceMethod method2 = new FaultToleranceMethod();
            method2.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor2 = new MethodDescriptor();
            descriptor2.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor2.name = "sendNotification";
            descriptor2.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.service.types.NotificationRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor2.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method2.method = descriptor2;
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
            HashSet annotations2 = new HashSet<Object>();
            ((Set)annotations2).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method2.annotationsPresentDirectly = annotations2;
            method2.fallbackMethod = null;
            method2.fallbackMethodsWithExceptionParameter = null;
            method2.beforeRetryMethod = null;
            ((List)objects[1]).add(method2);
            // tableExists, index 26: five parameters, three Strings and then the context pair.
            FaultToleranceMethod method3 = new FaultToleranceMethod();
            method3.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor3 = new MethodDescriptor();
            descriptor3.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor3.name = "tableExists";
            descriptor3.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor3.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method3.method = descriptor3;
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
            HashSet annotations3 = new HashSet<Object>();
            ((Set)annotations3).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method3.annotationsPresentDirectly = annotations3;
            method3.fallbackMethod = null;
            method3.fallbackMethodsWithExceptionParameter = null;
            method3.beforeRetryMethod = null;
            ((List)objects[1]).add(method3);
            // updateProperties, index 27: UpdateNamespacePropertiesRequest in slot 2.
            FaultToleranceMethod method4 = new FaultToleranceMethod();
            method4.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor4 = new MethodDescriptor();
            descriptor4.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor4.name = "updateProperties";
            descriptor4.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor4.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method4.method = descriptor4;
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
            HashSet annotations4 = new HashSet<Object>();
            ((Set)annotations4).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method4.annotationsPresentDirectly = annotations4;
            method4.fallbackMethod = null;
            method4.fallbackMethodsWithExceptionParameter = null;
            method4.beforeRetryMethod = null;
            ((List)objects[1]).add(method4);
            // updateTable, index 28: six parameters, with Polaris's CommitTableRequest in slot 3.
            FaultToleranceMethod method5 = new FaultToleranceMethod();
            method5.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor5 = new MethodDescriptor();
            descriptor5.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor5.name = "updateTable";
            descriptor5.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.service.types.CommitTableRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor5.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method5.method = descriptor5;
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
            HashSet annotations5 = new HashSet<Object>();
            ((Set)annotations5).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method5.annotationsPresentDirectly = annotations5;
            method5.fallbackMethod = null;
            method5.fallbackMethodsWithExceptionParameter = null;
            method5.beforeRetryMethod = null;
            ((List)objects[1]).add(method5);
            // viewExists, index 29: the same parameter types as tableExists.
            FaultToleranceMethod method6 = new FaultToleranceMethod();
            method6.beanClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor6 = new MethodDescriptor();
            descriptor6.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", true, Thread.currentThread().getContextClassLoader());
            descriptor6.name = "viewExists";
            descriptor6.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor6.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method6.method = descriptor6;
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
            HashSet annotations6 = new HashSet<Object>();
            ((Set)annotations6).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method6.annotationsPresentDirectly = annotations6;
            method6.fallbackMethod = null;
            method6.fallbackMethodsWithExceptionParameter = null;
            method6.beforeRetryMethod = null;
            ((List)objects[1]).add(method6);
            // assignCatalogRoleToPrincipalRole, index 30: the first PolarisPrincipalRolesApi
            // entry, with GrantCatalogRoleRequest in slot 2.
            FaultToleranceMethod method7 = new FaultToleranceMethod();
            // The bean class switches to PolarisPrincipalRolesApi from here on. The timeout value
            // stays 1000 ms.
            method7.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor7 = new MethodDescriptor();
            descriptor7.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true, Thread.currentThread().getContextClassLoader());
            descriptor7.name = "assignCatalogRoleToPrincipalRole";
            descriptor7.parameterTypes = new Class[]{ Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.admin.model.GrantCatalogRoleRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor7.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method7.method = descriptor7;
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
            HashSet annotations7 = new HashSet<Object>();
            ((Set)annotations7).add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader()));
            method7.annotationsPresentDirectly = annotations7;
            method7.fallbackMethod = null;
            method7.fallbackMethodsWithExceptionParameter = null;
            method7.beforeRetryMethod = null;
            ((List)objects[1]).add(method7);
            // createPrincipalRole is built through timeout only. deploy_4 sets customBackoff
            // onward and appends it at index 31. The list holds 31 entries when this step ends.
            FaultToleranceMethod method8 = new FaultToleranceMethod();
            method8.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor8 = new MethodDescriptor();
            descriptor8.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", true, Thread.currentThread().getContextClassLoader());
            descriptor8.name = "createPrincipalRole";
            // Three parameters: CreatePrincipalRoleRequest, RealmContext and SecurityContext, with
            // no String path parameter.
            descriptor8.parameterTypes = new Class[]{ Class.forName("org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader()), Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader()) };
            descriptor8.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            method8.method = descriptor8;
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
            method8.retry = null;
            // timeout is the last field set here for createPrincipalRole.
            method8.timeout = new Timeout_Proxy_AnnotationLiteral(ChronoUnit.MILLIS, 1000L);
            // Slot 5 carries createPrincipalRole forward. Slot 4 still references replaceView, but
            // no later step reads it.
            objects[5] = method8;
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    // Finishes the entry in pairs[5], adds the PolarisPrincipalRolesApi methods (1000 ms timeout) to the
    // list in pairs[1] and leaves a partly filled entry for IcebergRestConfigurationApi.getConfig in pairs[6].
    public void deploy_4(StartupContext context, Object[] pairs) {
        // Every append in this step goes to the list in pairs[1] and fills indexes 31 to 38.
        try {
            // createPrincipalRole from deploy_3, complete up to its timeout.
            FaultToleranceMethod method = (FaultToleranceMethod) pairs[5];
            method.customBackoff = null;
            method.exponentialBackoff = null;
            method.fibonacciBackoff = null;
            method.retryWhen = null;
            method.beforeRetry = null;
            // Diamond-typed set whose content, as in every entry, is the single Timeout.class.
            HashSet set = new HashSet<>();
            set.add(Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true,
                    Thread.currentThread().getContextClassLoader()));
            method.annotationsPresentDirectly = set;
            method.fallbackMethod = null;
            method.fallbackMethodsWithExceptionParameter = null;
            // createPrincipalRole is now complete and is appended next, at index 31.
            method.beforeRetryMethod = null;
            ((List) pairs[1]).add(method);
            // deletePrincipalRole, index 32: String, RealmContext and SecurityContext.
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
            // 1000 ms timeout, assigned without a cast.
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
            // getPrincipalRole, index 33: the same parameter types as deletePrincipalRole.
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
            // listAssigneePrincipalsForPrincipalRole, index 34: one String, then the context pair.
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
            // listCatalogRolesForPrincipalRole, index 35: two Strings, then the context pair.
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
            // listPrincipalRoles, index 36: only RealmContext and SecurityContext in a two-element
            // array. This is the shortest signature in the task, shared with listPrincipals and
            // listCatalogs.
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
            // revokeCatalogRoleFromPrincipalRole, index 37: three Strings, then the context pair.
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
            // updatePrincipalRole, index 38: UpdatePrincipalRoleRequest in slot 1.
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
            // getConfig on IcebergRestConfigurationApi, the only entry for that class. It is
            // filled through rateLimit only; deploy_5 assigns retry, the timeout and the rest,
            // then appends it at index 39.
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
            // Last field assigned before the cut. The timeout is still unset.
            method8.rateLimit = null;
            // pairs[6] carries getConfig forward. The list holds 39 entries at this point.
            pairs[6] = method8;
        } catch (Throwable undeclared) {
            // The caught throwable is rethrown unchanged.
            throw rethrow$(undeclared);
        }
    }

    // Completes the descriptor held in slot 6, registers the principals API methods in the list
    // from slot 1 and leaves the last, partly filled descriptor in slot 7.
    public void deploy_5(StartupContext context, Object[] args) {
        // Fills indexes 39 to 46: getConfig first, then seven PolarisPrincipalsApi methods.
        try {
            // getConfig from slot 6, which has no retry value or any field after it yet.
            FaultToleranceMethod pendingMethod = (FaultToleranceMethod) args[6];
            pendingMethod.retry = null;
            ChronoUnit pendingUnit = ChronoUnit.MILLIS;
            // getConfig's timeout is created here, one step after the entry itself: 1000 in
            // ChronoUnit.MILLIS.
            pendingMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(pendingUnit, 1000L);
            pendingMethod.customBackoff = null;
            pendingMethod.exponentialBackoff = null;
            pendingMethod.fibonacciBackoff = null;
            pendingMethod.retryWhen = null;
            pendingMethod.beforeRetry = null;
            HashSet pendingAnnotations = new HashSet<>();
            Class pendingTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) pendingAnnotations).add(pendingTimeoutClass);
            // With its set assigned, getConfig needs only the three helper-method fields, which
            // are set next.
            pendingMethod.annotationsPresentDirectly = (Set) pendingAnnotations;
            pendingMethod.fallbackMethod = null;
            pendingMethod.fallbackMethodsWithExceptionParameter = null;
            pendingMethod.beforeRetryMethod = null;
            // The list from slot 1, held in a local variable for all eight appends in this step.
            List methods = (List) args[1];
            ((Collection) methods).add(pendingMethod);
            // assignPrincipalRole, index 40: the first PolarisPrincipalsApi entry, with
            // GrantPrincipalRoleRequest in slot 1.
            FaultToleranceMethod assignRoleMethod = new FaultToleranceMethod();
            assignRoleMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor assignRoleDescriptor = new MethodDescriptor();
            assignRoleDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            assignRoleDescriptor.name = "assignPrincipalRole";
            // Four slots, filled 0 to 3.
            Class[] assignRoleTypes = new Class[4];
            assignRoleTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            assignRoleTypes[1] = Class.forName("org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest", true, Thread.currentThread().getContextClassLoader());
            assignRoleTypes[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            assignRoleTypes[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            assignRoleDescriptor.parameterTypes = assignRoleTypes;
            assignRoleDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            assignRoleMethod.method = assignRoleDescriptor;
            assignRoleMethod.applyFaultTolerance = null;
            assignRoleMethod.applyGuard = null;
            assignRoleMethod.asynchronous = null;
            assignRoleMethod.asynchronousNonBlocking = null;
            assignRoleMethod.blocking = null;
            assignRoleMethod.nonBlocking = null;
            assignRoleMethod.bulkhead = null;
            assignRoleMethod.circuitBreaker = null;
            assignRoleMethod.circuitBreakerName = null;
            assignRoleMethod.fallback = null;
            assignRoleMethod.rateLimit = null;
            assignRoleMethod.retry = null;
            ChronoUnit assignRoleUnit = ChronoUnit.MILLIS;
            // 1000 ms timeout.
            assignRoleMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(assignRoleUnit, 1000L);
            assignRoleMethod.customBackoff = null;
            assignRoleMethod.exponentialBackoff = null;
            assignRoleMethod.fibonacciBackoff = null;
            assignRoleMethod.retryWhen = null;
            assignRoleMethod.beforeRetry = null;
            HashSet assignRoleAnnotations = new HashSet<>();
            Class assignRoleTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) assignRoleAnnotations).add(assignRoleTimeoutClass);
            assignRoleMethod.annotationsPresentDirectly = (Set) assignRoleAnnotations;
            assignRoleMethod.fallbackMethod = null;
            assignRoleMethod.fallbackMethodsWithExceptionParameter = null;
            assignRoleMethod.beforeRetryMethod = null;
            ((Collection) methods).add(assignRoleMethod);
            // createPrincipal, index 41: CreatePrincipalRequest first, with no String parameter.
            FaultToleranceMethod createPrincipalMethod = new FaultToleranceMethod();
            createPrincipalMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor createPrincipalDescriptor = new MethodDescriptor();
            createPrincipalDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            createPrincipalDescriptor.name = "createPrincipal";
            Class[] createPrincipalTypes = new Class[3];
            createPrincipalTypes[0] = Class.forName("org.apache.polaris.core.admin.model.CreatePrincipalRequest", true, Thread.currentThread().getContextClassLoader());
            createPrincipalTypes[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            createPrincipalTypes[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            createPrincipalDescriptor.parameterTypes = createPrincipalTypes;
            createPrincipalDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            createPrincipalMethod.method = createPrincipalDescriptor;
            createPrincipalMethod.applyFaultTolerance = null;
            createPrincipalMethod.applyGuard = null;
            createPrincipalMethod.asynchronous = null;
            createPrincipalMethod.asynchronousNonBlocking = null;
            createPrincipalMethod.blocking = null;
            createPrincipalMethod.nonBlocking = null;
            createPrincipalMethod.bulkhead = null;
            createPrincipalMethod.circuitBreaker = null;
            createPrincipalMethod.circuitBreakerName = null;
            createPrincipalMethod.fallback = null;
            createPrincipalMethod.rateLimit = null;
            createPrincipalMethod.retry = null;
            ChronoUnit createPrincipalUnit = ChronoUnit.MILLIS;
            createPrincipalMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(createPrincipalUnit, 1000L);
            createPrincipalMethod.customBackoff = null;
            createPrincipalMethod.exponentialBackoff = null;
            createPrincipalMethod.fibonacciBackoff = null;
            createPrincipalMethod.retryWhen = null;
            createPrincipalMethod.beforeRetry = null;
            HashSet createPrincipalAnnotations = new HashSet<>();
            Class createPrincipalTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) createPrincipalAnnotations).add(createPrincipalTimeoutClass);
            createPrincipalMethod.annotationsPresentDirectly = (Set) createPrincipalAnnotations;
            createPrincipalMethod.fallbackMethod = null;
            createPrincipalMethod.fallbackMethodsWithExceptionParameter = null;
            createPrincipalMethod.beforeRetryMethod = null;
            ((Collection) methods).add(createPrincipalMethod);
            // deletePrincipal, index 42: String, RealmContext and SecurityContext.
            FaultToleranceMethod deletePrincipalMethod = new FaultToleranceMethod();
            deletePrincipalMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor deletePrincipalDescriptor = new MethodDescriptor();
            deletePrincipalDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            deletePrincipalDescriptor.name = "deletePrincipal";
            Class[] deletePrincipalTypes = new Class[3];
            deletePrincipalTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            deletePrincipalTypes[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            deletePrincipalTypes[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            deletePrincipalDescriptor.parameterTypes = deletePrincipalTypes;
            deletePrincipalDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            deletePrincipalMethod.method = deletePrincipalDescriptor;
            deletePrincipalMethod.applyFaultTolerance = null;
            deletePrincipalMethod.applyGuard = null;
            deletePrincipalMethod.asynchronous = null;
            deletePrincipalMethod.asynchronousNonBlocking = null;
            deletePrincipalMethod.blocking = null;
            deletePrincipalMethod.nonBlocking = null;
            deletePrincipalMethod.bulkhead = null;
            deletePrincipalMethod.circuitBreaker = null;
            deletePrincipalMethod.circuitBreakerName = null;
            deletePrincipalMethod.fallback = null;
            deletePrincipalMethod.rateLimit = null;
            deletePrincipalMethod.retry = null;
            ChronoUnit deletePrincipalUnit = ChronoUnit.MILLIS;
            deletePrincipalMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(deletePrincipalUnit, 1000L);
            deletePrincipalMethod.customBackoff = null;
            deletePrincipalMethod.exponentialBackoff = null;
            deletePrincipalMethod.fibonacciBackoff = null;
            deletePrincipalMethod.retryWhen = null;
            deletePrincipalMethod.beforeRetry = null;
            HashSet deletePrincipalAnnotations = new HashSet<>();
            Class deletePrincipalTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) deletePrincipalAnnotations).add(deletePrincipalTimeoutClass);
            deletePrincipalMethod.annotationsPresentDirectly = (Set) deletePrincipalAnnotations;
            deletePrincipalMethod.fallbackMethod = null;
            deletePrincipalMethod.fallbackMethodsWithExceptionParameter = null;
            deletePrincipalMethod.beforeRetryMethod = null;
            ((Collection) methods).add(deletePrincipalMethod);
            // getPrincipal, index 43: the same types as deletePrincipal.
            FaultToleranceMethod getPrincipalMethod = new FaultToleranceMethod();
            getPrincipalMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor getPrincipalDescriptor = new MethodDescriptor();
            getPrincipalDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            getPrincipalDescriptor.name = "getPrincipal";
            Class[] getPrincipalTypes = new Class[3];
            getPrincipalTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            getPrincipalTypes[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            getPrincipalTypes[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            getPrincipalDescriptor.parameterTypes = getPrincipalTypes;
            getPrincipalDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            getPrincipalMethod.method = getPrincipalDescriptor;
            getPrincipalMethod.applyFaultTolerance = null;
            getPrincipalMethod.applyGuard = null;
            getPrincipalMethod.asynchronous = null;
            getPrincipalMethod.asynchronousNonBlocking = null;
            getPrincipalMethod.blocking = null;
            getPrincipalMethod.nonBlocking = null;
            getPrincipalMethod.bulkhead = null;
            getPrincipalMethod.circuitBreaker = null;
            getPrincipalMethod.circuitBreakerName = null;
            getPrincipalMethod.fallback = null;
            getPrincipalMethod.rateLimit = null;
            getPrincipalMethod.retry = null;
            ChronoUnit getPrincipalUnit = ChronoUnit.MILLIS;
            getPrincipalMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(getPrincipalUnit, 1000L);
            getPrincipalMethod.customBackoff = null;
            getPrincipalMethod.exponentialBackoff = null;
            getPrincipalMethod.fibonacciBackoff = null;
            getPrincipalMethod.retryWhen = null;
            getPrincipalMethod.beforeRetry = null;
            HashSet getPrincipalAnnotations = new HashSet<>();
            Class getPrincipalTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) getPrincipalAnnotations).add(getPrincipalTimeoutClass);
            getPrincipalMethod.annotationsPresentDirectly = (Set) getPrincipalAnnotations;
            getPrincipalMethod.fallbackMethod = null;
            getPrincipalMethod.fallbackMethodsWithExceptionParameter = null;
            getPrincipalMethod.beforeRetryMethod = null;
            ((Collection) methods).add(getPrincipalMethod);
            // listPrincipalRolesAssigned, index 44: one String, then the context pair.
            FaultToleranceMethod listAssignedRolesMethod = new FaultToleranceMethod();
            listAssignedRolesMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor listAssignedRolesDescriptor = new MethodDescriptor();
            listAssignedRolesDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            listAssignedRolesDescriptor.name = "listPrincipalRolesAssigned";
            Class[] listAssignedRolesTypes = new Class[3];
            listAssignedRolesTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            listAssignedRolesTypes[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            listAssignedRolesTypes[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            listAssignedRolesDescriptor.parameterTypes = listAssignedRolesTypes;
            listAssignedRolesDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            listAssignedRolesMethod.method = listAssignedRolesDescriptor;
            listAssignedRolesMethod.applyFaultTolerance = null;
            listAssignedRolesMethod.applyGuard = null;
            listAssignedRolesMethod.asynchronous = null;
            listAssignedRolesMethod.asynchronousNonBlocking = null;
            listAssignedRolesMethod.blocking = null;
            listAssignedRolesMethod.nonBlocking = null;
            listAssignedRolesMethod.bulkhead = null;
            listAssignedRolesMethod.circuitBreaker = null;
            listAssignedRolesMethod.circuitBreakerName = null;
            listAssignedRolesMethod.fallback = null;
            listAssignedRolesMethod.rateLimit = null;
            listAssignedRolesMethod.retry = null;
            ChronoUnit listAssignedRolesUnit = ChronoUnit.MILLIS;
            listAssignedRolesMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(listAssignedRolesUnit, 1000L);
            listAssignedRolesMethod.customBackoff = null;
            listAssignedRolesMethod.exponentialBackoff = null;
            listAssignedRolesMethod.fibonacciBackoff = null;
            listAssignedRolesMethod.retryWhen = null;
            listAssignedRolesMethod.beforeRetry = null;
            HashSet listAssignedRolesAnnotations = new HashSet<>();
            Class listAssignedRolesTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) listAssignedRolesAnnotations).add(listAssignedRolesTimeoutClass);
            listAssignedRolesMethod.annotationsPresentDirectly = (Set) listAssignedRolesAnnotations;
            listAssignedRolesMethod.fallbackMethod = null;
            listAssignedRolesMethod.fallbackMethodsWithExceptionParameter = null;
            listAssignedRolesMethod.beforeRetryMethod = null;
            ((Collection) methods).add(listAssignedRolesMethod);
            // listPrincipals, index 45: a two-slot array holding only the context pair.
            FaultToleranceMethod listPrincipalsMethod = new FaultToleranceMethod();
            listPrincipalsMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor listPrincipalsDescriptor = new MethodDescriptor();
            listPrincipalsDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            listPrincipalsDescriptor.name = "listPrincipals";
            Class[] listPrincipalsTypes = new Class[2];
            listPrincipalsTypes[0] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            listPrincipalsTypes[1] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            listPrincipalsDescriptor.parameterTypes = listPrincipalsTypes;
            listPrincipalsDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            listPrincipalsMethod.method = listPrincipalsDescriptor;
            listPrincipalsMethod.applyFaultTolerance = null;
            listPrincipalsMethod.applyGuard = null;
            listPrincipalsMethod.asynchronous = null;
            listPrincipalsMethod.asynchronousNonBlocking = null;
            listPrincipalsMethod.blocking = null;
            listPrincipalsMethod.nonBlocking = null;
            listPrincipalsMethod.bulkhead = null;
            listPrincipalsMethod.circuitBreaker = null;
            listPrincipalsMethod.circuitBreakerName = null;
            listPrincipalsMethod.fallback = null;
            listPrincipalsMethod.rateLimit = null;
            listPrincipalsMethod.retry = null;
            ChronoUnit listPrincipalsUnit = ChronoUnit.MILLIS;
            listPrincipalsMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(listPrincipalsUnit, 1000L);
            listPrincipalsMethod.customBackoff = null;
            listPrincipalsMethod.exponentialBackoff = null;
            listPrincipalsMethod.fibonacciBackoff = null;
            listPrincipalsMethod.retryWhen = null;
            listPrincipalsMethod.beforeRetry = null;
            HashSet listPrincipalsAnnotations = new HashSet<>();
            Class listPrincipalsTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) listPrincipalsAnnotations).add(listPrincipalsTimeoutClass);
            listPrincipalsMethod.annotationsPresentDirectly = (Set) listPrincipalsAnnotations;
            listPrincipalsMethod.fallbackMethod = null;
            listPrincipalsMethod.fallbackMethodsWithExceptionParameter = null;
            listPrincipalsMethod.beforeRetryMethod = null;
            ((Collection) methods).add(listPrincipalsMethod);
            // revokePrincipalRole, index 46: two Strings, then the context pair.
            FaultToleranceMethod revokeRoleMethod = new FaultToleranceMethod();
            revokeRoleMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor revokeRoleDescriptor = new MethodDescriptor();
            revokeRoleDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            revokeRoleDescriptor.name = "revokePrincipalRole";
            Class[] revokeRoleTypes = new Class[4];
            revokeRoleTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            revokeRoleTypes[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            revokeRoleTypes[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            revokeRoleTypes[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            revokeRoleDescriptor.parameterTypes = revokeRoleTypes;
            revokeRoleDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            revokeRoleMethod.method = revokeRoleDescriptor;
            revokeRoleMethod.applyFaultTolerance = null;
            revokeRoleMethod.applyGuard = null;
            revokeRoleMethod.asynchronous = null;
            revokeRoleMethod.asynchronousNonBlocking = null;
            revokeRoleMethod.blocking = null;
            revokeRoleMethod.nonBlocking = null;
            revokeRoleMethod.bulkhead = null;
            revokeRoleMethod.circuitBreaker = null;
            revokeRoleMethod.circuitBreakerName = null;
            revokeRoleMethod.fallback = null;
            revokeRoleMethod.rateLimit = null;
            revokeRoleMethod.retry = null;
            ChronoUnit revokeRoleUnit = ChronoUnit.MILLIS;
            revokeRoleMethod.timeout = (Timeout) new Timeout_Proxy_AnnotationLiteral(revokeRoleUnit, 1000L);
            revokeRoleMethod.customBackoff = null;
            revokeRoleMethod.exponentialBackoff = null;
            revokeRoleMethod.fibonacciBackoff = null;
            revokeRoleMethod.retryWhen = null;
            revokeRoleMethod.beforeRetry = null;
            HashSet revokeRoleAnnotations = new HashSet<>();
            Class revokeRoleTimeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection) revokeRoleAnnotations).add(revokeRoleTimeoutClass);
            revokeRoleMethod.annotationsPresentDirectly = (Set) revokeRoleAnnotations;
            revokeRoleMethod.fallbackMethod = null;
            revokeRoleMethod.fallbackMethodsWithExceptionParameter = null;
            revokeRoleMethod.beforeRetryMethod = null;
            ((Collection) methods).add(revokeRoleMethod);
            // rotateCredentials is filled through circuitBreaker only. deploy_6 resumes at
            // circuitBreakerName and appends it at index 47.
            FaultToleranceMethod rotateCredentialsMethod = new FaultToleranceMethod();
            rotateCredentialsMethod.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor rotateCredentialsDescriptor = new MethodDescriptor();
            rotateCredentialsDescriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
            rotateCredentialsDescriptor.name = "rotateCredentials";
            Class[] rotateCredentialsTypes = new Class[3];
            rotateCredentialsTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            rotateCredentialsTypes[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            rotateCredentialsTypes[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            rotateCredentialsDescriptor.parameterTypes = rotateCredentialsTypes;
            rotateCredentialsDescriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
            rotateCredentialsMethod.method = rotateCredentialsDescriptor;
            rotateCredentialsMethod.applyFaultTolerance = null;
            rotateCredentialsMethod.applyGuard = null;
            rotateCredentialsMethod.asynchronous = null;
            rotateCredentialsMethod.asynchronousNonBlocking = null;
            rotateCredentialsMethod.blocking = null;
            rotateCredentialsMethod.nonBlocking = null;
            rotateCredentialsMethod.bulkhead = null;
            rotateCredentialsMethod.circuitBreaker = null;
            // args[7] carries rotateCredentials, which has no timeout yet. The list holds 47
            // entries.
            args[7] = rotateCredentialsMethod;
        } catch (Throwable failure) {
            // The caught throwable is rethrown unchanged.
            throw rethrow$(failure);
        }
    }

    /**
     * Recorded startup task that fills in FaultToleranceMethod entries for Polaris service methods,
     * loading the involved classes reflectively, and appends them to the method list.
     */
    public void deploy_6(StartupContext context, Object[] args) {
    // Fills indexes 47 to 54 and leaves loadPolicy, unfinished, in slot 8.
    try {
        // rotateCredentials from slot 7. Its bean class and descriptor were set in deploy_5.
        FaultToleranceMethod method = (FaultToleranceMethod)args[7];
        method.circuitBreakerName = null;
        method.fallback = null;
        method.rateLimit = null;
        method.retry = null;
        ChronoUnit unit = ChronoUnit.MILLIS;
        // 1000 ms timeout, assigned without a cast.
        method.timeout = new Timeout_Proxy_AnnotationLiteral(unit, 1000L);
        method.customBackoff = null;
        method.exponentialBackoff = null;
        method.fibonacciBackoff = null;
        method.retryWhen = null;
        method.beforeRetry = null;
        HashSet set = new HashSet();
        Class c = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set.add(c);
        // The set holding Timeout.class is now assigned, so rotateCredentials needs only the
        // helper-method fields.
        method.annotationsPresentDirectly = set;
        method.fallbackMethod = null;
        method.fallbackMethodsWithExceptionParameter = null;
        method.beforeRetryMethod = null;
        // The shared list from slot 1, which holds 47 entries before the append below.
        List list = (List)args[1];
        // rotateCredentials is appended at index 47.
        list.add(method);
        // updatePrincipal, index 48: UpdatePrincipalRequest in slot 1.
        FaultToleranceMethod method1 = new FaultToleranceMethod();
        method1.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor = new MethodDescriptor();
        descriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", true, Thread.currentThread().getContextClassLoader());
        descriptor.name = "updatePrincipal";
        Class[] cs = new Class[4];
        cs[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs[1] = Class.forName("org.apache.polaris.core.admin.model.UpdatePrincipalRequest", true, Thread.currentThread().getContextClassLoader());
        cs[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor.parameterTypes = cs;
        descriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit1 = ChronoUnit.MILLIS;
        method1.timeout = new Timeout_Proxy_AnnotationLiteral(unit1, 1000L);
        method1.customBackoff = null;
        method1.exponentialBackoff = null;
        method1.fibonacciBackoff = null;
        method1.retryWhen = null;
        method1.beforeRetry = null;
        HashSet set1 = new HashSet();
        Class c1 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set1.add(c1);
        method1.annotationsPresentDirectly = set1;
        method1.fallbackMethod = null;
        method1.fallbackMethodsWithExceptionParameter = null;
        method1.beforeRetryMethod = null;
        // Appended at index 48, the last PolarisPrincipalsApi entry.
        list.add(method1);
        // attachPolicy, index 49: the first PolarisCatalogPolicyApi entry, with
        // AttachPolicyRequest in slot 3.
        FaultToleranceMethod method2 = new FaultToleranceMethod();
        method2.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor1 = new MethodDescriptor();
        descriptor1.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor1.name = "attachPolicy";
        Class[] cs1 = new Class[6];
        cs1[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs1[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs1[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs1[3] = Class.forName("org.apache.polaris.service.types.AttachPolicyRequest", true, Thread.currentThread().getContextClassLoader());
        cs1[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs1[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor1.parameterTypes = cs1;
        descriptor1.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit2 = ChronoUnit.MILLIS;
        method2.timeout = new Timeout_Proxy_AnnotationLiteral(unit2, 1000L);
        method2.customBackoff = null;
        method2.exponentialBackoff = null;
        method2.fibonacciBackoff = null;
        method2.retryWhen = null;
        method2.beforeRetry = null;
        HashSet set2 = new HashSet();
        Class c2 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set2.add(c2);
        method2.annotationsPresentDirectly = set2;
        method2.fallbackMethod = null;
        method2.fallbackMethodsWithExceptionParameter = null;
        method2.beforeRetryMethod = null;
        // Appended at index 49, giving 50 entries.
        list.add(method2);
        // createPolicy, index 50: CreatePolicyRequest in slot 2.
        FaultToleranceMethod method3 = new FaultToleranceMethod();
        method3.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor2 = new MethodDescriptor();
        descriptor2.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor2.name = "createPolicy";
        Class[] cs2 = new Class[5];
        cs2[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs2[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs2[2] = Class.forName("org.apache.polaris.service.types.CreatePolicyRequest", true, Thread.currentThread().getContextClassLoader());
        cs2[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs2[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor2.parameterTypes = cs2;
        descriptor2.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit3 = ChronoUnit.MILLIS;
        method3.timeout = new Timeout_Proxy_AnnotationLiteral(unit3, 1000L);
        method3.customBackoff = null;
        method3.exponentialBackoff = null;
        method3.fibonacciBackoff = null;
        method3.retryWhen = null;
        method3.beforeRetry = null;
        HashSet set3 = new HashSet();
        Class c3 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set3.add(c3);
        method3.annotationsPresentDirectly = set3;
        method3.fallbackMethod = null;
        method3.fallbackMethodsWithExceptionParameter = null;
        method3.beforeRetryMethod = null;
        // Appended at index 50, giving 51 entries.
        list.add(method3);
        // detachPolicy, index 51: DetachPolicyRequest in slot 3.
        FaultToleranceMethod method4 = new FaultToleranceMethod();
        method4.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor3 = new MethodDescriptor();
        descriptor3.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor3.name = "detachPolicy";
        Class[] cs3 = new Class[6];
        cs3[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs3[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs3[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs3[3] = Class.forName("org.apache.polaris.service.types.DetachPolicyRequest", true, Thread.currentThread().getContextClassLoader());
        cs3[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs3[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor3.parameterTypes = cs3;
        descriptor3.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit4 = ChronoUnit.MILLIS;
        method4.timeout = new Timeout_Proxy_AnnotationLiteral(unit4, 1000L);
        method4.customBackoff = null;
        method4.exponentialBackoff = null;
        method4.fibonacciBackoff = null;
        method4.retryWhen = null;
        method4.beforeRetry = null;
        HashSet set4 = new HashSet();
        Class c4 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set4.add(c4);
        method4.annotationsPresentDirectly = set4;
        method4.fallbackMethod = null;
        method4.fallbackMethodsWithExceptionParameter = null;
        method4.beforeRetryMethod = null;
        // Appended at index 51, giving 52 entries.
        list.add(method4);
        // dropPolicy, index 52: Boolean in slot 3, the same shape as dropTable.
        FaultToleranceMethod method5 = new FaultToleranceMethod();
        method5.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor4 = new MethodDescriptor();
        descriptor4.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor4.name = "dropPolicy";
        Class[] cs4 = new Class[6];
        cs4[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs4[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs4[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs4[3] = Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader());
        cs4[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs4[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor4.parameterTypes = cs4;
        descriptor4.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit5 = ChronoUnit.MILLIS;
        method5.timeout = new Timeout_Proxy_AnnotationLiteral(unit5, 1000L);
        method5.customBackoff = null;
        method5.exponentialBackoff = null;
        method5.fibonacciBackoff = null;
        method5.retryWhen = null;
        method5.beforeRetry = null;
        HashSet set5 = new HashSet();
        Class c5 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set5.add(c5);
        method5.annotationsPresentDirectly = set5;
        method5.fallbackMethod = null;
        method5.fallbackMethodsWithExceptionParameter = null;
        method5.beforeRetryMethod = null;
        // Appended at index 52, giving 53 entries.
        list.add(method5);
        // getApplicablePolicies, index 53: eight parameters.
        FaultToleranceMethod method6 = new FaultToleranceMethod();
        method6.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor5 = new MethodDescriptor();
        descriptor5.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor5.name = "getApplicablePolicies";
        // Eight slots, 0 to 7: two Strings, Integer in slot 2, three more Strings, then the
        // context pair.
        Class[] cs5 = new Class[8];
        cs5[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs5[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs5[2] = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
        cs5[3] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs5[4] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs5[5] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs5[6] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs5[7] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor5.parameterTypes = cs5;
        descriptor5.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit6 = ChronoUnit.MILLIS;
        method6.timeout = new Timeout_Proxy_AnnotationLiteral(unit6, 1000L);
        method6.customBackoff = null;
        method6.exponentialBackoff = null;
        method6.fibonacciBackoff = null;
        method6.retryWhen = null;
        method6.beforeRetry = null;
        HashSet set6 = new HashSet();
        Class c6 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set6.add(c6);
        method6.annotationsPresentDirectly = set6;
        method6.fallbackMethod = null;
        method6.fallbackMethodsWithExceptionParameter = null;
        method6.beforeRetryMethod = null;
        // Appended at index 53, giving 54 entries.
        list.add(method6);
        // listPolicies, index 54: seven parameters, with Integer in slot 3.
        FaultToleranceMethod method7 = new FaultToleranceMethod();
        method7.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor6 = new MethodDescriptor();
        descriptor6.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor6.name = "listPolicies";
        Class[] cs6 = new Class[7];
        cs6[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs6[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs6[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs6[3] = Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader());
        cs6[4] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs6[5] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs6[6] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor6.parameterTypes = cs6;
        descriptor6.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
        ChronoUnit unit7 = ChronoUnit.MILLIS;
        method7.timeout = new Timeout_Proxy_AnnotationLiteral(unit7, 1000L);
        method7.customBackoff = null;
        method7.exponentialBackoff = null;
        method7.fibonacciBackoff = null;
        method7.retryWhen = null;
        method7.beforeRetry = null;
        HashSet set7 = new HashSet();
        Class c7 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
        set7.add(c7);
        method7.annotationsPresentDirectly = set7;
        method7.fallbackMethod = null;
        method7.fallbackMethodsWithExceptionParameter = null;
        method7.beforeRetryMethod = null;
        // Appended at index 54, giving 55 entries.
        list.add(method7);
        // loadPolicy is filled through blocking only. deploy_7 resumes at nonBlocking and appends
        // it at index 55.
        FaultToleranceMethod method8 = new FaultToleranceMethod();
        method8.beanClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        MethodDescriptor descriptor7 = new MethodDescriptor();
        descriptor7.declaringClass = Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", true, Thread.currentThread().getContextClassLoader());
        descriptor7.name = "loadPolicy";
        Class[] cs7 = new Class[5];
        cs7[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs7[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs7[2] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
        cs7[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
        cs7[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
        descriptor7.parameterTypes = cs7;
        descriptor7.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
        method8.method = descriptor7;
        method8.applyFaultTolerance = null;
        method8.applyGuard = null;
        method8.asynchronous = null;
        method8.asynchronousNonBlocking = null;
        // Last field set here. nonBlocking onward, the timeout included, is left for deploy_7.
        method8.blocking = null;
        // the partly filled entry is handed on through the shared array
        args[8] = method8;
    } catch (Throwable ex) { throw rethrow$(ex); }
    }

 // Completes the pending method in arguments[8], registers further @Timeout API methods in the list at arguments[1]
 // and leaves a partly built method in arguments[9] for the next step.
 public void deploy_7(StartupContext context, Object[] arguments) {
// Fills indexes 55 to 62 and leaves getCatalogRole in arguments[9].
try
{FaultToleranceMethod tolerantMethod;
// loadPolicy from slot 8, complete through blocking.
tolerantMethod=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)arguments[8];
tolerantMethod.nonBlocking=null;
tolerantMethod.bulkhead=null;
tolerantMethod.circuitBreaker=null;
tolerantMethod.circuitBreakerName=null;
tolerantMethod.fallback=null;
tolerantMethod.rateLimit=null;
tolerantMethod.retry=null;
ChronoUnit chronoUnit;
chronoUnit=ChronoUnit.MILLIS;
// (long)1000 equals the 1000L used elsewhere: one second in ChronoUnit.MILLIS.
tolerantMethod.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit,(long)1000));
tolerantMethod.customBackoff=null;
tolerantMethod.exponentialBackoff=null;
tolerantMethod.fibonacciBackoff=null;
tolerantMethod.retryWhen=null;
tolerantMethod.beforeRetry=null;
HashSet set;
// Casting a new HashSet to HashSet changes nothing at runtime.
set=(java.util.HashSet)(new java.util.HashSet());

   Class timeoutClass;
   timeoutClass=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set.add(timeoutClass);
// Timeout.class is recorded for loadPolicy, matching its timeout field.
tolerantMethod.annotationsPresentDirectly=set;
tolerantMethod.fallbackMethod=null;
tolerantMethod.fallbackMethodsWithExceptionParameter=null;
tolerantMethod.beforeRetryMethod=null;
List list;
// The shared list from slot 1, which holds 55 entries before the next append.
list=(java.util.List)arguments[1];
// loadPolicy is appended at index 55.
list.add(tolerantMethod);
FaultToleranceMethod tolerantMethod_2;
// updatePolicy, index 56: UpdatePolicyRequest in slot 3.
tolerantMethod_2=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass;
beanClass=Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_2.beanClass=beanClass;
MethodDescriptor md;
md=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass;
declaringClass=Class.forName("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi",true,Thread.currentThread().getContextClassLoader());
md.declaringClass=declaringClass;
md.name="updatePolicy";
    Class[] classArray;
    classArray=new Class[6];
    classArray[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray[1]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray[2]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray[3]=Class.forName("org.apache.polaris.service.types.UpdatePolicyRequest",true,Thread.currentThread().getContextClassLoader());
    classArray[4]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray[5]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md.parameterTypes=classArray;
Class returnType;
returnType=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md.returnType=returnType;
tolerantMethod_2.method=md;
tolerantMethod_2.applyFaultTolerance=null;
tolerantMethod_2.applyGuard=null;
tolerantMethod_2.asynchronous=null;
tolerantMethod_2.asynchronousNonBlocking=null;
tolerantMethod_2.blocking=null;
tolerantMethod_2.nonBlocking=null;
tolerantMethod_2.bulkhead=null;
tolerantMethod_2.circuitBreaker=null;
tolerantMethod_2.circuitBreakerName=null;
tolerantMethod_2.fallback=null;
tolerantMethod_2.rateLimit=null;
tolerantMethod_2.retry=null;
ChronoUnit chronoUnit_2;
chronoUnit_2=ChronoUnit.MILLIS;
tolerantMethod_2.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_2,(long)1000));
tolerantMethod_2.customBackoff=null;
tolerantMethod_2.exponentialBackoff=null;
tolerantMethod_2.fibonacciBackoff=null;
tolerantMethod_2.retryWhen=null;
tolerantMethod_2.beforeRetry=null;
HashSet set_2;
set_2=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_2;
   timeoutClass_2=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_2.add(timeoutClass_2);
tolerantMethod_2.annotationsPresentDirectly=set_2;
tolerantMethod_2.fallbackMethod=null;
tolerantMethod_2.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_2.beforeRetryMethod=null;
// Appended at index 56, the last PolarisCatalogPolicyApi entry.
list.add(tolerantMethod_2);
FaultToleranceMethod tolerantMethod_4;
// addGrantToCatalogRole, index 57: the first PolarisCatalogsApi entry, with AddGrantRequest in
// slot 2.
tolerantMethod_4=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_2;
beanClass_2=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_4.beanClass=beanClass_2;
MethodDescriptor md_2;
md_2=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_2;
declaringClass_2=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_2.declaringClass=declaringClass_2;
md_2.name="addGrantToCatalogRole";
    Class[] classArray_2;
    classArray_2=new Class[5];
    classArray_2[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_2[1]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_2[2]=Class.forName("org.apache.polaris.core.admin.model.AddGrantRequest",true,Thread.currentThread().getContextClassLoader());
    classArray_2[3]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_2[4]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_2.parameterTypes=classArray_2;
Class returnType_2;
returnType_2=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_2.returnType=returnType_2;
tolerantMethod_4.method=md_2;
tolerantMethod_4.applyFaultTolerance=null;
tolerantMethod_4.applyGuard=null;
tolerantMethod_4.asynchronous=null;
tolerantMethod_4.asynchronousNonBlocking=null;
tolerantMethod_4.blocking=null;
tolerantMethod_4.nonBlocking=null;
tolerantMethod_4.bulkhead=null;
tolerantMethod_4.circuitBreaker=null;
tolerantMethod_4.circuitBreakerName=null;
tolerantMethod_4.fallback=null;
tolerantMethod_4.rateLimit=null;
tolerantMethod_4.retry=null;
ChronoUnit chronoUnit_3;
chronoUnit_3=ChronoUnit.MILLIS;
tolerantMethod_4.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_3,(long)1000));
tolerantMethod_4.customBackoff=null;
tolerantMethod_4.exponentialBackoff=null;
tolerantMethod_4.fibonacciBackoff=null;
tolerantMethod_4.retryWhen=null;
tolerantMethod_4.beforeRetry=null;
HashSet set_4;
set_4=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_4;
   timeoutClass_4=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_4.add(timeoutClass_4);
tolerantMethod_4.annotationsPresentDirectly=set_4;
tolerantMethod_4.fallbackMethod=null;
tolerantMethod_4.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_4.beforeRetryMethod=null;
// Appended at index 57, giving 58 entries.
list.add(tolerantMethod_4);
FaultToleranceMethod tolerantMethod_6;
// createCatalog, index 58: CreateCatalogRequest, then the context pair.
tolerantMethod_6=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_4;
beanClass_4=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_6.beanClass=beanClass_4;
MethodDescriptor md_4;
md_4=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_4;
declaringClass_4=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_4.declaringClass=declaringClass_4;
md_4.name="createCatalog";
    Class[] classArray_4;
    classArray_4=new Class[3];
    classArray_4[0]=Class.forName("org.apache.polaris.core.admin.model.CreateCatalogRequest",true,Thread.currentThread().getContextClassLoader());
    classArray_4[1]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_4[2]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_4.parameterTypes=classArray_4;
Class returnType_4;
returnType_4=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_4.returnType=returnType_4;
tolerantMethod_6.method=md_4;
tolerantMethod_6.applyFaultTolerance=null;
tolerantMethod_6.applyGuard=null;
tolerantMethod_6.asynchronous=null;
tolerantMethod_6.asynchronousNonBlocking=null;
tolerantMethod_6.blocking=null;
tolerantMethod_6.nonBlocking=null;
tolerantMethod_6.bulkhead=null;
tolerantMethod_6.circuitBreaker=null;
tolerantMethod_6.circuitBreakerName=null;
tolerantMethod_6.fallback=null;
tolerantMethod_6.rateLimit=null;
tolerantMethod_6.retry=null;
ChronoUnit chronoUnit_4;
chronoUnit_4=ChronoUnit.MILLIS;
tolerantMethod_6.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_4,(long)1000));
tolerantMethod_6.customBackoff=null;
tolerantMethod_6.exponentialBackoff=null;
tolerantMethod_6.fibonacciBackoff=null;
tolerantMethod_6.retryWhen=null;
tolerantMethod_6.beforeRetry=null;
HashSet set_6;
set_6=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_6;
   timeoutClass_6=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_6.add(timeoutClass_6);
tolerantMethod_6.annotationsPresentDirectly=set_6;
tolerantMethod_6.fallbackMethod=null;
tolerantMethod_6.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_6.beforeRetryMethod=null;
// Appended at index 58, giving 59 entries.
list.add(tolerantMethod_6);
FaultToleranceMethod tolerantMethod_8;
// createCatalogRole, index 59: CreateCatalogRoleRequest in slot 1.
tolerantMethod_8=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_6;
beanClass_6=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_8.beanClass=beanClass_6;
MethodDescriptor md_6;
md_6=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_6;
declaringClass_6=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_6.declaringClass=declaringClass_6;
md_6.name="createCatalogRole";
    Class[] classArray_6;
    classArray_6=new Class[4];
    classArray_6[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_6[1]=Class.forName("org.apache.polaris.core.admin.model.CreateCatalogRoleRequest",true,Thread.currentThread().getContextClassLoader());
    classArray_6[2]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_6[3]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_6.parameterTypes=classArray_6;
Class returnType_6;
returnType_6=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_6.returnType=returnType_6;
tolerantMethod_8.method=md_6;
tolerantMethod_8.applyFaultTolerance=null;
tolerantMethod_8.applyGuard=null;
tolerantMethod_8.asynchronous=null;
tolerantMethod_8.asynchronousNonBlocking=null;
tolerantMethod_8.blocking=null;
tolerantMethod_8.nonBlocking=null;
tolerantMethod_8.bulkhead=null;
tolerantMethod_8.circuitBreaker=null;
tolerantMethod_8.circuitBreakerName=null;
tolerantMethod_8.fallback=null;
tolerantMethod_8.rateLimit=null;
tolerantMethod_8.retry=null;
ChronoUnit chronoUnit_5;
chronoUnit_5=ChronoUnit.MILLIS;
tolerantMethod_8.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_5,(long)1000));
tolerantMethod_8.customBackoff=null;
tolerantMethod_8.exponentialBackoff=null;
tolerantMethod_8.fibonacciBackoff=null;
tolerantMethod_8.retryWhen=null;
tolerantMethod_8.beforeRetry=null;
HashSet set_8;
set_8=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_8;
   timeoutClass_8=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_8.add(timeoutClass_8);
tolerantMethod_8.annotationsPresentDirectly=set_8;
tolerantMethod_8.fallbackMethod=null;
tolerantMethod_8.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_8.beforeRetryMethod=null;
// Appended at index 59, giving 60 entries.
list.add(tolerantMethod_8);
FaultToleranceMethod tolerantMethod_10;
// deleteCatalog, index 60: String, then the context pair.
tolerantMethod_10=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_8;
beanClass_8=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_10.beanClass=beanClass_8;
MethodDescriptor md_8;
md_8=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_8;
declaringClass_8=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_8.declaringClass=declaringClass_8;
md_8.name="deleteCatalog";
    Class[] classArray_8;
    classArray_8=new Class[3];
    classArray_8[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_8[1]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_8[2]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_8.parameterTypes=classArray_8;
Class returnType_8;
returnType_8=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_8.returnType=returnType_8;
tolerantMethod_10.method=md_8;
tolerantMethod_10.applyFaultTolerance=null;
tolerantMethod_10.applyGuard=null;
tolerantMethod_10.asynchronous=null;
tolerantMethod_10.asynchronousNonBlocking=null;
tolerantMethod_10.blocking=null;
tolerantMethod_10.nonBlocking=null;
tolerantMethod_10.bulkhead=null;
tolerantMethod_10.circuitBreaker=null;
tolerantMethod_10.circuitBreakerName=null;
tolerantMethod_10.fallback=null;
tolerantMethod_10.rateLimit=null;
tolerantMethod_10.retry=null;
ChronoUnit chronoUnit_6;
chronoUnit_6=ChronoUnit.MILLIS;
tolerantMethod_10.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_6,(long)1000));
tolerantMethod_10.customBackoff=null;
tolerantMethod_10.exponentialBackoff=null;
tolerantMethod_10.fibonacciBackoff=null;
tolerantMethod_10.retryWhen=null;
tolerantMethod_10.beforeRetry=null;
HashSet set_10;
set_10=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_10;
   timeoutClass_10=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_10.add(timeoutClass_10);
tolerantMethod_10.annotationsPresentDirectly=set_10;
tolerantMethod_10.fallbackMethod=null;
tolerantMethod_10.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_10.beforeRetryMethod=null;
// Appended at index 60, giving 61 entries.
list.add(tolerantMethod_10);
FaultToleranceMethod tolerantMethod_12;
// deleteCatalogRole, index 61: two Strings, then the context pair.
tolerantMethod_12=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_10;
beanClass_10=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_12.beanClass=beanClass_10;
MethodDescriptor md_10;
md_10=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_10;
declaringClass_10=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_10.declaringClass=declaringClass_10;
md_10.name="deleteCatalogRole";
    Class[] classArray_10;
    classArray_10=new Class[4];
    classArray_10[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_10[1]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_10[2]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_10[3]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_10.parameterTypes=classArray_10;
Class returnType_10;
returnType_10=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_10.returnType=returnType_10;
tolerantMethod_12.method=md_10;
tolerantMethod_12.applyFaultTolerance=null;
tolerantMethod_12.applyGuard=null;
tolerantMethod_12.asynchronous=null;
tolerantMethod_12.asynchronousNonBlocking=null;
tolerantMethod_12.blocking=null;
tolerantMethod_12.nonBlocking=null;
tolerantMethod_12.bulkhead=null;
tolerantMethod_12.circuitBreaker=null;
tolerantMethod_12.circuitBreakerName=null;
tolerantMethod_12.fallback=null;
tolerantMethod_12.rateLimit=null;
tolerantMethod_12.retry=null;
ChronoUnit chronoUnit_7;
chronoUnit_7=ChronoUnit.MILLIS;
tolerantMethod_12.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_7,(long)1000));
tolerantMethod_12.customBackoff=null;
tolerantMethod_12.exponentialBackoff=null;
tolerantMethod_12.fibonacciBackoff=null;
tolerantMethod_12.retryWhen=null;
tolerantMethod_12.beforeRetry=null;
HashSet set_12;
set_12=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_12;
   timeoutClass_12=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_12.add(timeoutClass_12);
tolerantMethod_12.annotationsPresentDirectly=set_12;
tolerantMethod_12.fallbackMethod=null;
tolerantMethod_12.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_12.beforeRetryMethod=null;
// Appended at index 61, giving 62 entries.
list.add(tolerantMethod_12);
FaultToleranceMethod tolerantMethod_14;
// getCatalog, index 62: the same types as deleteCatalog.
tolerantMethod_14=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_12;
beanClass_12=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_14.beanClass=beanClass_12;
MethodDescriptor md_12;
md_12=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_12;
declaringClass_12=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_12.declaringClass=declaringClass_12;
md_12.name="getCatalog";
    Class[] classArray_12;
    classArray_12=new Class[3];
    classArray_12[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_12[1]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_12[2]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_12.parameterTypes=classArray_12;
Class returnType_12;
returnType_12=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_12.returnType=returnType_12;
tolerantMethod_14.method=md_12;
tolerantMethod_14.applyFaultTolerance=null;
tolerantMethod_14.applyGuard=null;
tolerantMethod_14.asynchronous=null;
tolerantMethod_14.asynchronousNonBlocking=null;
tolerantMethod_14.blocking=null;
tolerantMethod_14.nonBlocking=null;
tolerantMethod_14.bulkhead=null;
tolerantMethod_14.circuitBreaker=null;
tolerantMethod_14.circuitBreakerName=null;
tolerantMethod_14.fallback=null;
tolerantMethod_14.rateLimit=null;
tolerantMethod_14.retry=null;
ChronoUnit chronoUnit_8;
chronoUnit_8=ChronoUnit.MILLIS;
tolerantMethod_14.timeout=(Timeout)(new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(chronoUnit_8,(long)1000));
tolerantMethod_14.customBackoff=null;
tolerantMethod_14.exponentialBackoff=null;
tolerantMethod_14.fibonacciBackoff=null;
tolerantMethod_14.retryWhen=null;
tolerantMethod_14.beforeRetry=null;
HashSet set_14;
set_14=(java.util.HashSet)(new java.util.HashSet());
   Class timeoutClass_14;
   timeoutClass_14=Class.forName("org.eclipse.microprofile.faulttolerance.Timeout",true,Thread.currentThread().getContextClassLoader());
   set_14.add(timeoutClass_14);
tolerantMethod_14.annotationsPresentDirectly=set_14;
tolerantMethod_14.fallbackMethod=null;
tolerantMethod_14.fallbackMethodsWithExceptionParameter=null;
tolerantMethod_14.beforeRetryMethod=null;
// Appended at index 62, giving 63 entries.
list.add(tolerantMethod_14);
FaultToleranceMethod tolerantMethod_16;
// getCatalogRole is filled through applyGuard only, the earliest cut of all the hand-overs.
// deploy_8 sets asynchronous onward and appends it at index 63.
tolerantMethod_16=(io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod)(new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod());
Class beanClass_14;
beanClass_14=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
tolerantMethod_16.beanClass=beanClass_14;
MethodDescriptor md_14;
md_14=(io.smallrye.faulttolerance.autoconfig.MethodDescriptor)(new io.smallrye.faulttolerance.autoconfig.MethodDescriptor());
Class declaringClass_14;
declaringClass_14=Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi",true,Thread.currentThread().getContextClassLoader());
md_14.declaringClass=declaringClass_14;
md_14.name="getCatalogRole";
    Class[] classArray_14;
    classArray_14=new Class[4];
    classArray_14[0]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_14[1]=Class.forName("java.lang.String",true,Thread.currentThread().getContextClassLoader());
    classArray_14[2]=Class.forName("org.apache.polaris.core.context.RealmContext",true,Thread.currentThread().getContextClassLoader());
    classArray_14[3]=Class.forName("jakarta.ws.rs.core.SecurityContext",true,Thread.currentThread().getContextClassLoader());
md_14.parameterTypes=classArray_14;
Class returnType_14;
returnType_14=Class.forName("jakarta.ws.rs.core.Response",true,Thread.currentThread().getContextClassLoader());
md_14.returnType=returnType_14;
tolerantMethod_16.method=md_14;
tolerantMethod_16.applyFaultTolerance=null;
tolerantMethod_16.applyGuard=null;
// arguments[9] carries getCatalogRole to deploy_8.
arguments[9]=tolerantMethod_16;
// Explicit return before the catch; the method would end here anyway.
return;
}
catch(Throwable x)
{throw rethrow$(x);
}
}

    /**
     * Supplies deploy's scratch array. Length 11 is the highest slot used, 10, plus one, and every
     * slot starts as null.
     */
    public Object[] $quarkus$createArray() {
        return new Object[11] ;
    }

    /**
     * Final step. It completes getCatalogRole from slot 9, appends seven more PolarisCatalogsApi
     * descriptions at indexes 64 to 70, then gives the recorder from slot 10 the full list of 71
     * entries and an empty LinkedHashSet.
     */
    public void deploy_8(StartupContext context, Object[] args) {
        try {
            // getCatalogRole from slot 9, set only through applyGuard in deploy_7.
            FaultToleranceMethod method = (FaultToleranceMethod)args[9];
            method.asynchronous = null;
            method.asynchronousNonBlocking = null;
            method.blocking = null;
            method.nonBlocking = null;
            method.bulkhead = null;
            method.circuitBreaker = null;
            method.circuitBreakerName = null;
            method.fallback = null;
            method.rateLimit = null;
            method.retry = null;
            ChronoUnit unit = ChronoUnit.MILLIS;
            // 1000 ms timeout for getCatalogRole.
            Timeout timeout = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit, 1000L));
            method.timeout = timeout;
            method.customBackoff = null;
            method.exponentialBackoff = null;
            method.fibonacciBackoff = null;
            method.retryWhen = null;
            method.beforeRetry = null;
            HashSet annotations = new HashSet();
            Class timeoutClass = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations).add(timeoutClass);
            method.annotationsPresentDirectly = (Set)annotations;
            method.fallbackMethod = null;
            method.fallbackMethodsWithExceptionParameter = null;
            method.beforeRetryMethod = null;
            // The list in slot 1 holds 63 entries (indexes 0 to 62). This step adds eight, ending
            // at 71.
            List list = (List)args[1];
            ((Collection)list).add(method);
            // listAssigneePrincipalRolesForCatalogRole, index 64: two Strings, then the context
            // pair.
            FaultToleranceMethod method1 = new FaultToleranceMethod();
            method1.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor = new MethodDescriptor();
            descriptor.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor.name = "listAssigneePrincipalRolesForCatalogRole";
            Class[] parameterTypes = new Class[4];
            parameterTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor.parameterTypes = parameterTypes;
            descriptor.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit1 = ChronoUnit.MILLIS;
            Timeout timeout1 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit1, 1000L));
            method1.timeout = timeout1;
            method1.customBackoff = null;
            method1.exponentialBackoff = null;
            method1.fibonacciBackoff = null;
            method1.retryWhen = null;
            method1.beforeRetry = null;
            HashSet annotations1 = new HashSet();
            Class timeoutClass1 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations1).add(timeoutClass1);
            method1.annotationsPresentDirectly = (Set)annotations1;
            method1.fallbackMethod = null;
            method1.fallbackMethodsWithExceptionParameter = null;
            method1.beforeRetryMethod = null;
            ((Collection)list).add(method1);
            // listCatalogRoles, index 65: String, then the context pair.
            FaultToleranceMethod method2 = new FaultToleranceMethod();
            method2.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor1 = new MethodDescriptor();
            descriptor1.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor1.name = "listCatalogRoles";
            Class[] parameterTypes1 = new Class[3];
            parameterTypes1[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes1[1] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes1[2] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor1.parameterTypes = parameterTypes1;
            descriptor1.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit2 = ChronoUnit.MILLIS;
            Timeout timeout2 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit2, 1000L));
            method2.timeout = timeout2;
            method2.customBackoff = null;
            method2.exponentialBackoff = null;
            method2.fibonacciBackoff = null;
            method2.retryWhen = null;
            method2.beforeRetry = null;
            HashSet annotations2 = new HashSet();
            Class timeoutClass2 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations2).add(timeoutClass2);
            method2.annotationsPresentDirectly = (Set)annotations2;
            method2.fallbackMethod = null;
            method2.fallbackMethodsWithExceptionParameter = null;
            method2.beforeRetryMethod = null;
            ((Collection)list).add(method2);
            // listCatalogs, index 66: the context pair only.
            FaultToleranceMethod method3 = new FaultToleranceMethod();
            method3.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor2 = new MethodDescriptor();
            descriptor2.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor2.name = "listCatalogs";
            Class[] parameterTypes2 = new Class[2];
            parameterTypes2[0] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes2[1] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor2.parameterTypes = parameterTypes2;
            descriptor2.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit3 = ChronoUnit.MILLIS;
            Timeout timeout3 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit3, 1000L));
            method3.timeout = timeout3;
            method3.customBackoff = null;
            method3.exponentialBackoff = null;
            method3.fibonacciBackoff = null;
            method3.retryWhen = null;
            method3.beforeRetry = null;
            HashSet annotations3 = new HashSet();
            Class timeoutClass3 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations3).add(timeoutClass3);
            method3.annotationsPresentDirectly = (Set)annotations3;
            method3.fallbackMethod = null;
            method3.fallbackMethodsWithExceptionParameter = null;
            method3.beforeRetryMethod = null;
            ((Collection)list).add(method3);
            // listGrantsForCatalogRole, index 67: two Strings, then the context pair.
            FaultToleranceMethod method4 = new FaultToleranceMethod();
            method4.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor3 = new MethodDescriptor();
            descriptor3.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor3.name = "listGrantsForCatalogRole";
            Class[] parameterTypes3 = new Class[4];
            parameterTypes3[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes3[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes3[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes3[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor3.parameterTypes = parameterTypes3;
            descriptor3.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit4 = ChronoUnit.MILLIS;
            Timeout timeout4 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit4, 1000L));
            method4.timeout = timeout4;
            method4.customBackoff = null;
            method4.exponentialBackoff = null;
            method4.fibonacciBackoff = null;
            method4.retryWhen = null;
            method4.beforeRetry = null;
            HashSet annotations4 = new HashSet();
            Class timeoutClass4 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations4).add(timeoutClass4);
            method4.annotationsPresentDirectly = (Set)annotations4;
            method4.fallbackMethod = null;
            method4.fallbackMethodsWithExceptionParameter = null;
            method4.beforeRetryMethod = null;
            ((Collection)list).add(method4);
            // revokeGrantFromCatalogRole, index 68: Boolean in slot 2 and RevokeGrantRequest in
            // slot 3.
            FaultToleranceMethod method5 = new FaultToleranceMethod();
            method5.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor4 = new MethodDescriptor();
            descriptor4.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor4.name = "revokeGrantFromCatalogRole";
            Class[] parameterTypes4 = new Class[6];
            parameterTypes4[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes4[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes4[2] = Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader());
            parameterTypes4[3] = Class.forName("org.apache.polaris.core.admin.model.RevokeGrantRequest", true, Thread.currentThread().getContextClassLoader());
            parameterTypes4[4] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes4[5] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor4.parameterTypes = parameterTypes4;
            descriptor4.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit5 = ChronoUnit.MILLIS;
            Timeout timeout5 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit5, 1000L));
            method5.timeout = timeout5;
            method5.customBackoff = null;
            method5.exponentialBackoff = null;
            method5.fibonacciBackoff = null;
            method5.retryWhen = null;
            method5.beforeRetry = null;
            HashSet annotations5 = new HashSet();
            Class timeoutClass5 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations5).add(timeoutClass5);
            method5.annotationsPresentDirectly = (Set)annotations5;
            method5.fallbackMethod = null;
            method5.fallbackMethodsWithExceptionParameter = null;
            method5.beforeRetryMethod = null;
            ((Collection)list).add(method5);
            // updateCatalog, index 69: UpdateCatalogRequest in slot 1.
            FaultToleranceMethod method6 = new FaultToleranceMethod();
            method6.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor5 = new MethodDescriptor();
            descriptor5.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor5.name = "updateCatalog";
            Class[] parameterTypes5 = new Class[4];
            parameterTypes5[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes5[1] = Class.forName("org.apache.polaris.core.admin.model.UpdateCatalogRequest", true, Thread.currentThread().getContextClassLoader());
            parameterTypes5[2] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes5[3] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor5.parameterTypes = parameterTypes5;
            descriptor5.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit6 = ChronoUnit.MILLIS;
            Timeout timeout6 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit6, 1000L));
            method6.timeout = timeout6;
            method6.customBackoff = null;
            method6.exponentialBackoff = null;
            method6.fibonacciBackoff = null;
            method6.retryWhen = null;
            method6.beforeRetry = null;
            HashSet annotations6 = new HashSet();
            Class timeoutClass6 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations6).add(timeoutClass6);
            method6.annotationsPresentDirectly = (Set)annotations6;
            method6.fallbackMethod = null;
            method6.fallbackMethodsWithExceptionParameter = null;
            method6.beforeRetryMethod = null;
            ((Collection)list).add(method6);
            // updateCatalogRole, index 70, the last entry: UpdateCatalogRoleRequest in slot 2.
            FaultToleranceMethod method7 = new FaultToleranceMethod();
            method7.beanClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor6 = new MethodDescriptor();
            descriptor6.declaringClass = Class.forName("org.apache.polaris.service.admin.api.PolarisCatalogsApi", true, Thread.currentThread().getContextClassLoader());
            descriptor6.name = "updateCatalogRole";
            Class[] parameterTypes6 = new Class[5];
            parameterTypes6[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes6[1] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            parameterTypes6[2] = Class.forName("org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest", true, Thread.currentThread().getContextClassLoader());
            parameterTypes6[3] = Class.forName("org.apache.polaris.core.context.RealmContext", true, Thread.currentThread().getContextClassLoader());
            parameterTypes6[4] = Class.forName("jakarta.ws.rs.core.SecurityContext", true, Thread.currentThread().getContextClassLoader());
            descriptor6.parameterTypes = parameterTypes6;
            descriptor6.returnType = Class.forName("jakarta.ws.rs.core.Response", true, Thread.currentThread().getContextClassLoader());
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
            ChronoUnit unit7 = ChronoUnit.MILLIS;
            Timeout timeout7 = (Timeout)(new Timeout_Proxy_AnnotationLiteral(unit7, 1000L));
            method7.timeout = timeout7;
            method7.customBackoff = null;
            method7.exponentialBackoff = null;
            method7.fibonacciBackoff = null;
            method7.retryWhen = null;
            method7.beforeRetry = null;
            HashSet annotations7 = new HashSet();
            Class timeoutClass7 = Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, Thread.currentThread().getContextClassLoader());
            ((Collection)annotations7).add(timeoutClass7);
            method7.annotationsPresentDirectly = (Set)annotations7;
            method7.fallbackMethod = null;
            method7.fallbackMethodsWithExceptionParameter = null;
            method7.beforeRetryMethod = null;
            ((Collection)list).add(method7);
            // The recorder made in deploy_0, carried unchanged in slot 10.
            SmallRyeFaultToleranceRecorder recorder = (SmallRyeFaultToleranceRecorder)args[10];
            // Called after the last append, so the recorder receives the finished list of 71
            // descriptions, passed through a raw List cast.
            recorder.createFaultToleranceOperation((List)list);
            // An empty, insertion-ordered set. No step here assigns a circuit breaker name, so
            // nothing is gathered into it before the call.
            LinkedHashSet circuitBreakerNames = new LinkedHashSet();
            // Called after createFaultToleranceOperation, in that order, with the set still empty.
            recorder.initExistingCircuitBreakerNames((Set)circuitBreakerNames);
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Unchecked cast to T. Because T is erased, no check happens and the original throwable is
        // thrown as it is. At the call sites T is inferred as RuntimeException, which lets checked
        // exceptions such as ClassNotFoundException pass without a throws clause. The declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
