/*
 * Runs each of the eight policy endpoints of PolarisCatalogPolicyApi through one shared chain of
 * five around-invoke interceptors before the superclass implementation is reached. The constructor
 * gets the interceptor instances and puts them in a single ordered chain. It also builds one set
 * of binding annotation literals per endpoint and hands both to initMetadata. initMetadata pairs
 * them with the reflected superclass Method into one InterceptedMethodMetadata per endpoint. Each
 * overridden endpoint checks the volatile constructed flag: once arc$markConstructed sets it, the
 * arguments go as an array with that metadata to InvocationContexts.performAroundInvoke, and
 * before that the call goes straight to the matching $$superforward method. Exceptions leave
 * through rethrow, which passes on any Throwable without wrapping it.
 */
package org.apache.polaris.service.catalog.api;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated_ArcAnnotationLiteral;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

/**
 * Implements the ArC Subclass marker interface. The constructor takes the superclass's apiService
 * argument plus a creational context and five interceptor beans.
 */
public class PolarisCatalogPolicyApi_Subclass extends PolarisCatalogPolicyApi implements Subclass {

    /**
     * Stays false through the whole constructor, including the super call and initMetadata, so any
     * endpoint invoked before arc$markConstructed skips the interceptors and takes the plain
     * superclass path. It is volatile so that the write in arc$markConstructed is seen by threads
     * that call endpoints afterwards.
     */
    private volatile boolean constructed;
    /**
     * One metadata object per endpoint, each assigned once in initMetadata. They are still null
     * while the superclass constructor runs, so dispatch is gated on constructed rather than on
     * these fields.
     */
    private InterceptedMethodMetadata attachPolicyMetadata;
    private InterceptedMethodMetadata createPolicyMetadata;
    private InterceptedMethodMetadata detachPolicyMetadata;
    private InterceptedMethodMetadata dropPolicyMetadata;
    private InterceptedMethodMetadata getApplicablePoliciesMetadata;
    private InterceptedMethodMetadata listPoliciesMetadata;
    private InterceptedMethodMetadata loadPolicyMetadata;
    private InterceptedMethodMetadata updatePolicyMetadata;
    
    /**
     * The five interceptor parameters arrive in one order but are added to the chain as i3, i4,
     * i2, i5, i1. Reordering the parameters alone therefore does not change which interceptor runs
     * first.
     */
    public PolarisCatalogPolicyApi_Subclass(PolarisCatalogPolicyApiService apiService , CreationalContext ctx, InjectableInterceptor aroundInvokei1i1, InjectableInterceptor aroundInvokei1i2, InjectableInterceptor aroundInvokei1i3, InjectableInterceptor aroundInvokei1i4, InjectableInterceptor aroundInvokei1i5) {
        // Runs before anything below, while constructed is false and every metadata field is null;
        // an endpoint called from here would use its $$superforward path.
        super(apiService );
        // Each interceptor instance is obtained through its own fresh child context made from ctx,
        // one per interceptor, before any chain is built.
        CreationalContextImpl ctxi1i1 = CreationalContextImpl.child(ctx);
        Object aroundInvokei1i1Instance = ((InjectableReferenceProvider)aroundInvokei1i1).get(ctxi1i1);
        CreationalContextImpl ctxi1i2 = CreationalContextImpl.child(ctx);
        Object aroundInvokei1i2Instance = ((InjectableReferenceProvider)aroundInvokei1i2).get(ctxi1i2);
        CreationalContextImpl ctxi1i3 = CreationalContextImpl.child(ctx);
        Object aroundInvokei1i3Instance = ((InjectableReferenceProvider)aroundInvokei1i3).get(ctxi1i3);
        CreationalContextImpl ctxi1i4 = CreationalContextImpl.child(ctx);
        Object aroundInvokei1i4Instance = ((InjectableReferenceProvider)aroundInvokei1i4).get(ctxi1i4);
        CreationalContextImpl ctxi1i5 = CreationalContextImpl.child(ctx);
        Object aroundInvokei1i5Instance = ((InjectableReferenceProvider)aroundInvokei1i5).get(ctxi1i5);
        // Keys shared with initMetadata: the chain is stored under i1 and the binding sets under
        // b1 to b8. initMetadata looks them up by the same literal strings, so renaming a key on
        // one side only makes its get return null.
        String i1 = "i1";
        Map interceptorChains = new HashMap<>();
        String b1 = "b1";
        String b2 = "b2";
        String b3 = "b3";
        String b4 = "b4";
        String b5 = "b5";
        String b6 = "b6";
        String b7 = "b7";
        String b8 = "b8";

        // Raw Map and List types are used here and in initMetadata, so the casts there are
        // unchecked.
        Map bindings = new HashMap<>();
        List aroundInvokei1Chain = new ArrayList<>();
        // The chain runs the interceptors in priority order, not in parameter order
        InterceptorInvocation aroundInvokei1i3Invocation = InterceptorInvocation.aroundInvoke(aroundInvokei1i3, aroundInvokei1i3Instance);
        aroundInvokei1Chain.add(aroundInvokei1i3Invocation);
        InterceptorInvocation aroundInvokei1i4Invocation = InterceptorInvocation.aroundInvoke(aroundInvokei1i4, aroundInvokei1i4Instance);
        aroundInvokei1Chain.add(aroundInvokei1i4Invocation);
        InterceptorInvocation aroundInvokei1i2Invocation = InterceptorInvocation.aroundInvoke(aroundInvokei1i2, aroundInvokei1i2Instance);
        aroundInvokei1Chain.add(aroundInvokei1i2Invocation);
        InterceptorInvocation aroundInvokei1i5Invocation = InterceptorInvocation.aroundInvoke(aroundInvokei1i5, aroundInvokei1i5Instance);
        aroundInvokei1Chain.add(aroundInvokei1i5Invocation);
        InterceptorInvocation aroundInvokei1i1Invocation = InterceptorInvocation.aroundInvoke(aroundInvokei1i1, aroundInvokei1i1Instance);
        aroundInvokei1Chain.add(aroundInvokei1i1Invocation);
        // Only one chain exists, and initMetadata hands this same List instance to all eight
        // endpoints. A change to its contents or order affects every endpoint at once.
        interceptorChains.put(i1, aroundInvokei1Chain);

        // These four literals are shared by every binding set. The timeout is 1000 with
        // ChronoUnit.MILLIS, that is one second, and the roles literal is one instance reused in
        // all eight sets.
        Timeout_ArcAnnotationLiteral timeoutLiteral = new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS);
        FaultToleranceBinding_ArcAnnotationLiteral faultToleranceLiteral = FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE;
        JaxrsEndPointValidated_ArcAnnotationLiteral endPointValidatedLiteral = JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE;
        RolesAllowed_ArcAnnotationLiteral rolesAllowedLiteral = new RolesAllowed_ArcAnnotationLiteral(new String[] { "**" });

        // Each set holds the four shared literals plus a Timed literal. The Timed literal's first
        // argument is the endpoint's metric name and the rest are empty arrays, false flags and an
        // empty string. Because these are sets, the different argument orders in b1 to b8 have no
        // effect. The keys follow alphabetical endpoint order: b1 attachPolicy, b2 createPolicy,
        // b3 detachPolicy, b4 dropPolicy, b5 getApplicablePolicies, b6 listPolicies, b7
        // loadPolicy, b8 updatePolicy.
        Set bindingsb1 = Sets.of(timeoutLiteral,faultToleranceLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.attachPolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),endPointValidatedLiteral,rolesAllowedLiteral);
        bindings.put(b1, bindingsb1);
        Set bindingsb2 = Sets.of(timeoutLiteral,faultToleranceLiteral,rolesAllowedLiteral,endPointValidatedLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.createPolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        bindings.put(b2, bindingsb2);
        Set bindingsb3 = Sets.of(timeoutLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.detachPolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),faultToleranceLiteral,endPointValidatedLiteral,rolesAllowedLiteral);
        bindings.put(b3, bindingsb3);
        Set bindingsb4 = Sets.of(timeoutLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.dropPolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),faultToleranceLiteral,rolesAllowedLiteral,endPointValidatedLiteral);
        bindings.put(b4, bindingsb4);
        Set bindingsb5 = Sets.of(timeoutLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.getApplicablePolicies",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),faultToleranceLiteral,endPointValidatedLiteral,rolesAllowedLiteral);
        bindings.put(b5, bindingsb5);
        Set bindingsb6 = Sets.of(timeoutLiteral,faultToleranceLiteral,rolesAllowedLiteral,endPointValidatedLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.listPolicies",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        bindings.put(b6, bindingsb6);
        Set bindingsb7 = Sets.of(timeoutLiteral,faultToleranceLiteral,rolesAllowedLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.loadPolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),endPointValidatedLiteral);
        bindings.put(b7, bindingsb7);
        Set bindingsb8 = Sets.of(timeoutLiteral,faultToleranceLiteral,endPointValidatedLiteral,rolesAllowedLiteral,new Timed_ArcAnnotationLiteral("polaris.PolicyApi.updatePolicy",AnnotationLiterals.EMPTY_STRING_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        bindings.put(b8, bindingsb8);
        // Must run last, because it reads the chain and binding maps filled above. Only after it
        // returns do the metadata fields hold values; even then, the interceptors stay off until
        // constructed is set.
        this.initMetadata(interceptorChains, bindings);
    }
    
    /**
     * Calls the superclass body directly, bypassing the override in this class, and serves as
     * attachPolicy's path before construction is marked. Every $$superforward method passes its
     * arguments unchanged and in declared order. Since parameters are named only by position, that
     * order must match the superclass signature exactly.
     */
    public Response attachPolicy$$superforward(String arg0, String arg1, String arg2, AttachPolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        return super.attachPolicy(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public Response createPolicy$$superforward(String arg0, String arg1, CreatePolicyRequest arg2, RealmContext arg3, SecurityContext arg4) {
        return super.createPolicy(arg0, arg1, arg2, arg3, arg4);
    }

    public Response detachPolicy$$superforward(String arg0, String arg1, String arg2, DetachPolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        return super.detachPolicy(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * The Boolean is passed through as an object, so a null value reaches the superclass as null
     * without unboxing.
     */
    public Response dropPolicy$$superforward(String arg0, String arg1, String arg2, Boolean arg3, RealmContext arg4, SecurityContext arg5) {
        return super.dropPolicy(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * The Integer is passed as an object here as well, so null is forwarded as is.
     */
    public Response getApplicablePolicies$$superforward(String arg0, String arg1, Integer arg2, String arg3, String arg4, String arg5, RealmContext arg6, SecurityContext arg7) {
        return super.getApplicablePolicies(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    public Response listPolicies$$superforward(String arg0, String arg1, String arg2, Integer arg3, String arg4, RealmContext arg5, SecurityContext arg6) {
        return super.listPolicies(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    public Response loadPolicy$$superforward(String arg0, String arg1, String arg2, RealmContext arg3, SecurityContext arg4) {
        return super.loadPolicy(arg0, arg1, arg2, arg3, arg4);
    }

    public Response updatePolicy$$superforward(String arg0, String arg1, String arg2, UpdatePolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        return super.updatePolicy(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * Switches all eight endpoints at once from the direct superclass path to the interceptor
     * path. Nothing in this class calls it, and until it is called no interceptor runs.
     */
    public void arc$markConstructed() {
        this.constructed = true;
    }
    
    /**
     * Builds each endpoint's metadata from four parts. These are the shared chain, the superclass
     * Method found by name and exact parameter types, the endpoint's binding set, and a new
     * instance of a per-endpoint closure class typed as BiFunction.
     */
    private void initMetadata(Map interceptorChains, Map bindings) {
        // Every endpoint fetches the same chain under key i1; a missing key would give null here.
        List aroundInvokeAttachPolicyChain = ((List) interceptorChains.get("i1"));
        // The Class array must list the parameter types exactly as declared on
        // PolarisCatalogPolicyApi. For attachPolicy that is three Strings, AttachPolicyRequest,
        // RealmContext and SecurityContext: six entries, matching the six-element argument array
        // built in attachPolicy.
        Method methodattachPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesAttachPolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "attachPolicy", new Class[] { String.class, String.class, String.class, AttachPolicyRequest.class, RealmContext.class, SecurityContext.class });
        Set bindingsAttachPolicy = (Set) bindings.get("b1");
        // One closure instance per endpoint, numbered in the same order as b1 to b8. It is only
        // stored in the metadata here and is not invoked in this class.
        BiFunction attachPolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure();
        this.attachPolicyMetadata = new InterceptedMethodMetadata(aroundInvokeAttachPolicyChain, methodattachPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesAttachPolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsAttachPolicy, attachPolicyIntermediateTransformer);
        List aroundInvokeCreatePolicyChain = ((List) interceptorChains.get("i1"));
        Method methodcreatePolicyPolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesCreatePolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "createPolicy", new Class[] { String.class, String.class, CreatePolicyRequest.class, RealmContext.class, SecurityContext.class });
        Set bindingsCreatePolicy = (Set) bindings.get("b2");
        BiFunction createPolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure2();
        this.createPolicyMetadata = new InterceptedMethodMetadata(aroundInvokeCreatePolicyChain, methodcreatePolicyPolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesCreatePolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsCreatePolicy, createPolicyIntermediateTransformer);
        List aroundInvokeDetachPolicyChain = ((List) interceptorChains.get("i1"));
        Method methoddetachPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesDetachPolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "detachPolicy", new Class[] { String.class, String.class, String.class, DetachPolicyRequest.class, RealmContext.class, SecurityContext.class });
        Set bindingsDetachPolicy = (Set) bindings.get("b3");
        BiFunction detachPolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure3();
        this.detachPolicyMetadata = new InterceptedMethodMetadata(aroundInvokeDetachPolicyChain, methoddetachPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesDetachPolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsDetachPolicy, detachPolicyIntermediateTransformer);
        List aroundInvokeDropPolicyChain = ((List) interceptorChains.get("i1"));
        // Boolean, not boolean, so this lookup depends on the boxed type in the superclass's
        // dropPolicy signature.
        Method methoddropPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastjavalangBooleanpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "dropPolicy", new Class[] { String.class, String.class, String.class, Boolean.class, RealmContext.class, SecurityContext.class });
        Set bindingsDropPolicy = (Set) bindings.get("b4");
        BiFunction dropPolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure4();
        this.dropPolicyMetadata = new InterceptedMethodMetadata(aroundInvokeDropPolicyChain, methoddropPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastjavalangBooleanpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsDropPolicy, dropPolicyIntermediateTransformer);
        List aroundInvokeGetApplicablePoliciesChain = ((List) interceptorChains.get("i1"));
        // Eight parameter types, matching the eight-element array built in getApplicablePolicies.
        // The third is Integer rather than int, so the lookup depends on the boxed type.
        Method methodgetApplicablePoliciesPolycastjavalangStringpolycastjavalangStringpolycastjavalangIntegerpolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "getApplicablePolicies", new Class[] { String.class, String.class, Integer.class, String.class, String.class, String.class, RealmContext.class, SecurityContext.class });
        Set bindingsGetApplicablePolicies = (Set) bindings.get("b5");
        BiFunction getApplicablePoliciesIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure5();
        this.getApplicablePoliciesMetadata = new InterceptedMethodMetadata(aroundInvokeGetApplicablePoliciesChain, methodgetApplicablePoliciesPolycastjavalangStringpolycastjavalangStringpolycastjavalangIntegerpolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsGetApplicablePolicies, getApplicablePoliciesIntermediateTransformer);
        List aroundInvokeListPoliciesChain = ((List) interceptorChains.get("i1"));
        Method methodlistPoliciesPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastjavalangIntegerpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "listPolicies", new Class[] { String.class, String.class, String.class, Integer.class, String.class, RealmContext.class, SecurityContext.class });
        Set bindingsListPolicies = (Set) bindings.get("b6");
        BiFunction listPoliciesIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure6();
        this.listPoliciesMetadata = new InterceptedMethodMetadata(aroundInvokeListPoliciesChain, methodlistPoliciesPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastjavalangIntegerpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsListPolicies, listPoliciesIntermediateTransformer);
        List aroundInvokeLoadPolicyChain = ((List) interceptorChains.get("i1"));
        Method methodloadPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "loadPolicy", new Class[] { String.class, String.class, String.class, RealmContext.class, SecurityContext.class });
        Set bindingsLoadPolicy = (Set) bindings.get("b7");
        BiFunction loadPolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure7();
        this.loadPolicyMetadata = new InterceptedMethodMetadata(aroundInvokeLoadPolicyChain, methodloadPolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringpolycastorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsLoadPolicy, loadPolicyIntermediateTransformer);
        List aroundInvokeUpdatePolicyChain = ((List) interceptorChains.get("i1"));
        Method methodupdatePolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesUpdatePolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext = Reflections.findMethod(PolarisCatalogPolicyApi.class, "updatePolicy", new Class[] { String.class, String.class, String.class, UpdatePolicyRequest.class, RealmContext.class, SecurityContext.class });
        Set bindingsUpdatePolicy = (Set) bindings.get("b8");
        BiFunction updatePolicyIntermediateTransformer = new PolarisCatalogPolicyApiSubclassFunctionClosure8();
        this.updatePolicyMetadata = new InterceptedMethodMetadata(aroundInvokeUpdatePolicyChain, methodupdatePolicyPolycastjavalangStringpolycastjavalangStringpolycastjavalangStringorgapachepolarisserviceapitypesUpdatePolicyRequestorgapachepolariscorecontextRealmContextpolycastjakartawsrscoreSecurityContext, bindingsUpdatePolicy, updatePolicyIntermediateTransformer);
    }
    
    @Override
    public Response attachPolicy(String arg0, String arg1, String arg2, AttachPolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        // The outer try catches everything, including what the inner handlers throw, and hands it
        // to rethrow, so callers see the original Throwable type.
        try {
            // False until arc$markConstructed, so calls made during construction, such as from the
            // superclass constructor, never reach the interceptor chain or read the metadata.
            if (constructed) {
                try {
                    // Arguments are boxed into an Object array in declared order, and the chain
                    // treats them as parameters of the reflected attachPolicy Method. Positions
                    // must therefore line up with the Class array in initMetadata. The result is
                    // cast to Response, so the chain must return a Response or null; anything else
                    // fails with ClassCastException.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 },attachPolicyMetadata);
                } catch (RuntimeException e) {
                    // Unchecked exceptions from an interceptor or the superclass body pass through
                    // unchanged.
                    throw e;
                } catch (Exception e) {
                    // performAroundInvoke can throw checked exceptions that attachPolicy does not
                    // declare, so they are wrapped here with the original kept as the cause.
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                // Runs the superclass body with no timeout, validation, roles or timing bindings
                // applied.
                return attachPolicy$$superforward(arg0, arg1, arg2, arg3, arg4, arg5);
            }
        } catch (Throwable t) {
            // Written as throw so the compiler accepts the branch, but rethrow never returns; it
            // throws t itself.
            throw rethrow(t);
        }
    }

    @Override
    public Response createPolicy(String arg0, String arg1, CreatePolicyRequest arg2, RealmContext arg3, SecurityContext arg4) {
        try {
            if (constructed) {
                try {
                    // Five arguments, in the same order as createPolicy's Class array; the
                    // exception handling that follows matches attachPolicy.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4 },createPolicyMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return createPolicy$$superforward(arg0, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response detachPolicy(String arg0, String arg1, String arg2, DetachPolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        try {
            if (constructed) {
                try {
                    // Six arguments for detachPolicy; handling is the same as in attachPolicy.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 },detachPolicyMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return detachPolicy$$superforward(arg0, arg1, arg2, arg3, arg4, arg5);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response dropPolicy(String arg0, String arg1, String arg2, Boolean arg3, RealmContext arg4, SecurityContext arg5) {
        try {
            if (constructed) {
                try {
                    // Six arguments; the Boolean is boxed as given, so null goes into the array
                    // without unboxing.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 },dropPolicyMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return dropPolicy$$superforward(arg0, arg1, arg2, arg3, arg4, arg5);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response getApplicablePolicies(String arg0, String arg1, Integer arg2, String arg3, String arg4, String arg5, RealmContext arg6, SecurityContext arg7) {
        try {
            if (constructed) {
                try {
                    // Eight arguments, the largest array here, in the order of
                    // getApplicablePolicies' Class array.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 },getApplicablePoliciesMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return getApplicablePolicies$$superforward(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response listPolicies(String arg0, String arg1, String arg2, Integer arg3, String arg4, RealmContext arg5, SecurityContext arg6) {
        try {
            if (constructed) {
                try {
                    // Seven arguments, with the Integer in the fourth slot to match listPolicies'
                    // Class array.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 },listPoliciesMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return listPolicies$$superforward(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response loadPolicy(String arg0, String arg1, String arg2, RealmContext arg3, SecurityContext arg4) {
        try {
            if (constructed) {
                try {
                    // Five arguments for loadPolicy, which takes no request body.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4 },loadPolicyMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return loadPolicy$$superforward(arg0, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Response updatePolicy(String arg0, String arg1, String arg2, UpdatePolicyRequest arg3, RealmContext arg4, SecurityContext arg5) {
        try {
            if (constructed) {
                try {
                    // Six arguments for updatePolicy, using updatePolicyMetadata and so binding
                    // set b8.
                    return (Response) InvocationContexts.performAroundInvoke(this, new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 },updatePolicyMetadata);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            } else {
                return updatePolicy$$superforward(arg0, arg1, arg2, arg3, arg4, arg5);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * A sneaky throw: E is inferred as RuntimeException at each call site, and the cast to E is
     * unchecked and erased. So t is thrown as it is, checked or not, without being declared or
     * wrapped. The declared RuntimeException return value is never produced.
     */
    static private <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        // Throws the same object that was caught, so its type, cause and stack trace are unchanged
        // and no new exception is created.
        throw (E)t;
    }

}
