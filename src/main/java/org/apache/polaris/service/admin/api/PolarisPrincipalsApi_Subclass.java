/*
 * Wraps nine principal endpoints of PolarisPrincipalsApi so that each call passes through a chain
 * of interceptors, together with a set of annotation bindings, once the instance is marked
 * constructed. The constructor gets five interceptor instances and orders them into two chains. It
 * builds one binding set per endpoint, and initMetadata stores an InterceptedMethodMetadata for
 * each endpoint in its own field. Each override packs its arguments into an array and hands them,
 * with its metadata, to InvocationContexts.performAroundInvoke. That happens only after
 * arc$markConstructed has set the flag, so the container must call it after construction for
 * interception to take effect. The $$superforward methods call the superclass implementations
 * directly.
 */
package org.apache.polaris.service.admin.api;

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

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

/**
 * Intercepted subclass of {@link PolarisPrincipalsApi}: once constructed, every endpoint call is routed
 * through its interceptor chain; before that, calls go straight to the superclass.
 */
public class PolarisPrincipalsApi_Subclass extends PolarisPrincipalsApi implements Subclass {
  
    /**
     * Stays false while the superclass constructor and the rest of this constructor run. Any
     * override called in that window therefore takes the direct superclass path instead of reading
     * metadata fields that are still null. It is volatile so that a request thread sees the true
     * written by arc$markConstructed.
     */
    private volatile boolean constructed;

    /**
     * Metadata for assignPrincipalRole, built from chain i1, the reflected superclass method and
     * binding set b1. This field and the eight below are written only by initMetadata, which the
     * constructor calls once.
     */
    private InterceptedMethodMetadata assignMetadata;
    
    /**
     * Metadata for createPrincipal, built from chain i1 and binding set b2.
     */
    private InterceptedMethodMetadata createMetadata;
    
    /**
     * Metadata for deletePrincipal, built from chain i1 and binding set b3.
     */
    private InterceptedMethodMetadata deleteMetadata;
    
    /**
     * Metadata for getPrincipal, built from chain i1 and binding set b4.
     */
    private InterceptedMethodMetadata getMetadata;
    
    /**
     * Metadata for listPrincipalRolesAssigned, built from chain i1 and binding set b5.
     */
    private InterceptedMethodMetadata listRolesMetadata;
    
    /**
     * Metadata for listPrincipals. Unlike the other eight endpoints, it uses the four-entry chain
     * i2, with binding set b6.
     */
    private InterceptedMethodMetadata listMetadata;
    
    /**
     * Metadata for revokePrincipalRole, built from chain i1 and binding set b7.
     */
    private InterceptedMethodMetadata revokeMetadata;
    
    /**
     * Metadata for rotateCredentials, built from chain i1 and binding set b8.
     */
    private InterceptedMethodMetadata rotateMetadata;
    
    /**
     * Metadata for updatePrincipal, built from chain i1 and binding set b9.
     */
    private InterceptedMethodMetadata updateMetadata;

    /**
     * The five InjectableInterceptor parameters are interceptor beans; the constructor resolves
     * one instance of each and wires those instances into the chains. The superclass constructor
     * runs first with the service, while constructed is still false.
     */
    public PolarisPrincipalsApi_Subclass(PolarisPrincipalsApiService polarisPrincipalsApiService, CreationalContext creationalContext, InjectableInterceptor interceptorInstance_49, InjectableInterceptor interceptorInstance_50, InjectableInterceptor interceptorInstance_51, InjectableInterceptor interceptorInstance_52, InjectableInterceptor interceptorInstance_53) {
        super(polarisPrincipalsApiService);
        // Each interceptor instance gets its own child of this bean's creational context, so
        // whatever is created for it is tracked under this bean.
        CreationalContextImpl ctxInvocation_100 = CreationalContextImpl.child(creationalContext);
        // get on the reference provider yields the interceptor instance. Instance _100 pairs with
        // bean _49, _101 with _50, and so on up to _104 with _53; the chains below rely on these
        // pairings.
        Object interceptorInstance_100 = ((InjectableReferenceProvider)interceptorInstance_49).get(ctxInvocation_100);
        CreationalContextImpl ctxInvocation_101 = CreationalContextImpl.child(creationalContext);
        Object interceptorInstance_101 = ((InjectableReferenceProvider)interceptorInstance_50).get(ctxInvocation_101);
        CreationalContextImpl ctxInvocation_102 = CreationalContextImpl.child(creationalContext);
        Object interceptorInstance_102 = ((InjectableReferenceProvider)interceptorInstance_51).get(ctxInvocation_102);
        CreationalContextImpl ctxInvocation_103 = CreationalContextImpl.child(creationalContext);
        Object interceptorInstance_103 = ((InjectableReferenceProvider)interceptorInstance_52).get(ctxInvocation_103);
        CreationalContextImpl ctxInvocation_104 = CreationalContextImpl.child(creationalContext);
        Object interceptorInstance_104 = ((InjectableReferenceProvider)interceptorInstance_53).get(ctxInvocation_104);
        // Chains are stored under i1 and i2, and binding sets under b1 to b9. These keys link the
        // constructor to initMetadata, so a key renamed in only one place makes get return null
        // there.
        Map<java.lang.Object, java.lang.Object> interceptorChainKeys = new HashMap<>();
        // Holds one annotation set per endpoint. Each set becomes the bindings recorded in that
        // method's InterceptedMethodMetadata.
        Map<java.lang.Object, java.lang.Object> interceptorBindings = new HashMap<>();
        // Interceptor chains for this class
        List<InterceptorInvocation> interceptorChain_51 = new ArrayList<>();
        
        // Chain i1 runs bean _51, then _52, _50, _53 and finally _49. The invocation context
        // proceeds through the list from index 0, so the first entry wraps all the others and the
        // last runs nearest the target call. Reordering these lines changes which interceptor sees
        // the call first.
        InterceptorInvocation interceptorInvocation0 = InterceptorInvocation.aroundInvoke(interceptorInstance_51, interceptorInstance_102);interceptorChain_51.add(interceptorInvocation0);
        InterceptorInvocation interceptorInvocation1 = InterceptorInvocation.aroundInvoke(interceptorInstance_52, interceptorInstance_103);interceptorChain_51.add(interceptorInvocation1);
        InterceptorInvocation interceptorInvocation2 = InterceptorInvocation.aroundInvoke(interceptorInstance_50, interceptorInstance_101);interceptorChain_51.add(interceptorInvocation2);
        InterceptorInvocation interceptorInvocation3 = InterceptorInvocation.aroundInvoke(interceptorInstance_53, interceptorInstance_104);interceptorChain_51.add(interceptorInvocation3);
        // This fifth entry, built from interceptorInstance_49, is the only difference between
        // chain i1 and chain i2.
        InterceptorInvocation interceptorInvocation4 = InterceptorInvocation.aroundInvoke(interceptorInstance_49, interceptorInstance_100);interceptorChain_51.add(interceptorInvocation4);
        
        // The same List object is handed to eight metadata instances; only listPrincipals uses i2.
        interceptorChainKeys.put("i1", interceptorChain_51);
        
        
        // Binding set for assignPrincipalRole. It holds a Timeout of 1000 ms (one second), the
        // fault-tolerance binding marker, and a Timed literal named
        // polaris.principals.assignPrincipalRole with empty arrays, false flags and an empty
        // description. It also holds a RolesAllowed literal with the single value "**" and the
        // endpoint-validation marker.
        Set<Annotation> bindings_61 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new Timed_ArcAnnotationLiteral("polaris.principals.assignPrincipalRole", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE);
        interceptorBindings.put("b1", bindings_61);
        
        // Holds the same five kinds of binding as b1, listed in another order, which a set
        // ignores. Only the Timed name, polaris.principals.createPrincipal, differs.
        Set<Annotation> bindings_62 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),new Timed_ArcAnnotationLiteral("polaris.principals.createPrincipal", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        interceptorBindings.put("b2", bindings_62);
        
        // Binding set for deletePrincipal. It matches b1 except for the Timed name,
        // polaris.principals.deletePrincipal.
        Set<Annotation> bindings_63 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),new Timed_ArcAnnotationLiteral("polaris.principals.deletePrincipal", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        interceptorBindings.put("b3", bindings_63);
        
        // Binding set for getPrincipal, with five members like b1 and the Timed name
        // polaris.principals.getPrincipal.
        Set<Annotation> bindings_64 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,new Timed_ArcAnnotationLiteral("polaris.principals.getPrincipal", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        interceptorBindings.put("b4", bindings_64);
        
        // Binding set for listPrincipalRolesAssigned, with five members and the Timed name
        // polaris.principals.listPrincipalRolesAssigned.
        Set<Annotation> bindings_65 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),new Timed_ArcAnnotationLiteral("polaris.principals.listPrincipalRolesAssigned", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}));
        interceptorBindings.put("b5", bindings_65);
        
        
        // Interceptor chains for this class
        List<InterceptorInvocation> interceptorChain_52 = new ArrayList<>();
        
        // Chain i2 repeats the first four entries of i1 in the same order and reuses the same
        // interceptor instances rather than new ones. It leaves out the pair built from
        // interceptorInstance_49.
        InterceptorInvocation interceptorInvocation5 = InterceptorInvocation.aroundInvoke(interceptorInstance_51, interceptorInstance_102);interceptorChain_52.add(interceptorInvocation5);
        InterceptorInvocation interceptorInvocation6 = InterceptorInvocation.aroundInvoke(interceptorInstance_52, interceptorInstance_103);interceptorChain_52.add(interceptorInvocation6);
        InterceptorInvocation interceptorInvocation7 = InterceptorInvocation.aroundInvoke(interceptorInstance_50, interceptorInstance_101);interceptorChain_52.add(interceptorInvocation7);
        InterceptorInvocation interceptorInvocation8 = InterceptorInvocation.aroundInvoke(interceptorInstance_53, interceptorInstance_104);interceptorChain_52.add(interceptorInvocation8);
        
        // initMetadata reads this key only for listPrincipals.
        interceptorChainKeys.put("i2", interceptorChain_52);
        
        
        // The listPrincipals set has four members: timeout, fault-tolerance marker, roles literal
        // and the Timed name polaris.principals.listPrincipals. It has no endpoint-validation
        // marker and is paired with the shorter chain i2.
        Set<Annotation> bindings_66 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),new Timed_ArcAnnotationLiteral("polaris.principals.listPrincipals", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        interceptorBindings.put("b6", bindings_66);
        
        // Binding set for revokePrincipalRole, with five members and the Timed name
        // polaris.principals.revokePrincipalRole.
        Set<Annotation> bindings_67 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,new Timed_ArcAnnotationLiteral("polaris.principals.revokePrincipalRole", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""));
        interceptorBindings.put("b7", bindings_67);
        
        // Binding set for rotateCredentials, with five members and the Timed name
        // polaris.principals.rotateCredentials.
        Set<Annotation> bindings_68 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),new Timed_ArcAnnotationLiteral("polaris.principals.rotateCredentials", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE);
        interceptorBindings.put("b8", bindings_68);
        
        // Binding set for updatePrincipal, with five members and the Timed name
        // polaris.principals.updatePrincipal.
        Set<Annotation> bindings_69 = Sets.of(new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,new Timed_ArcAnnotationLiteral("polaris.principals.updatePrincipal", (String[])(Object)AnnotationLiterals.EMPTY_STRING_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,false,(double[])(Object)AnnotationLiterals.EMPTY_DOUBLE_ARRAY,""),new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE);
        interceptorBindings.put("b9", bindings_69);
        
        
        // Runs last, once both maps are complete, because each initMetadata_MethodNN reads its
        // chain and binding set from them. The maps are locals and are not kept after the
        // constructor returns.
        initMetadata(interceptorChainKeys, interceptorBindings);

    }

    /**
     * Looks up assignPrincipalRole on the superclass by name and exact parameter types (String,
     * GrantPrincipalRoleRequest, RealmContext, SecurityContext). It pairs the method with the
     * given chain, binding set b1 and a new closure object. If the superclass signature changes,
     * this class array must change with it or the lookup finds no method.
     */
    private InterceptedMethodMetadata initMetadata_Method01(List<InterceptorInvocation> interceptorChain_55, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_191 = Reflections.findMethod(PolarisPrincipalsApi.class, "assignPrincipalRole", new Class[] {java.lang.String.class, org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        // The map values are typed Object, so the set is cast back. Only Set<Annotation> values
        // are stored under the b keys.
        Set<Annotation> bindings_77 = (Set<Annotation>)interceptorBindings.get("b1");
        return new InterceptedMethodMetadata(interceptorChain_55, method_191, bindings_77, new PolarisPrincipalsApiSubclassFunctionClosure());
    }

    /**
     * createPrincipal takes three parameters, body first and no principal name, and uses binding
     * set b2.
     */
    private InterceptedMethodMetadata initMetadata_Method02(List<InterceptorInvocation> interceptorChain_56, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_192 = Reflections.findMethod(PolarisPrincipalsApi.class, "createPrincipal", new Class[] {org.apache.polaris.core.admin.model.CreatePrincipalRequest.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_78 = (Set<Annotation>)interceptorBindings.get("b2");
        return new InterceptedMethodMetadata(interceptorChain_56, method_192, bindings_78, new PolarisPrincipalsApiSubclassFunctionClosure2());
    }

    /**
     * deletePrincipal is looked up with a String name plus the realm and security contexts, and
     * uses binding set b3.
     */
    private InterceptedMethodMetadata initMetadata_Method03(List<InterceptorInvocation> interceptorChain_57, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_193 = Reflections.findMethod(PolarisPrincipalsApi.class, "deletePrincipal", new Class[] {java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_79 = (Set<Annotation>)interceptorBindings.get("b3");
        return new InterceptedMethodMetadata(interceptorChain_57, method_193, bindings_79, new PolarisPrincipalsApiSubclassFunctionClosure3());
    }

    /**
     * getPrincipal has the same parameter types as deletePrincipal; the method name alone tells
     * the two lookups apart. It uses binding set b4.
     */
    private InterceptedMethodMetadata initMetadata_Method04(List<InterceptorInvocation> interceptorChain_58, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_194 = Reflections.findMethod(PolarisPrincipalsApi.class, "getPrincipal", new Class[] {java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_80 = (Set<Annotation>)interceptorBindings.get("b4");
        return new InterceptedMethodMetadata(interceptorChain_58, method_194, bindings_80, new PolarisPrincipalsApiSubclassFunctionClosure4());
    }

    /**
     * listPrincipalRolesAssigned also takes String, RealmContext and SecurityContext, and uses
     * binding set b5.
     */
    private InterceptedMethodMetadata initMetadata_Method05(List<InterceptorInvocation> interceptorChain_59, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_195 = Reflections.findMethod(PolarisPrincipalsApi.class, "listPrincipalRolesAssigned", new Class[] {java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_81 = (Set<Annotation>)interceptorBindings.get("b5");
        return new InterceptedMethodMetadata(interceptorChain_59, method_195, bindings_81, new PolarisPrincipalsApiSubclassFunctionClosure5());
    }

    /**
     * listPrincipals has only the two context parameters. It receives chain i2 from initMetadata
     * and binding set b6.
     */
    private InterceptedMethodMetadata initMetadata_Method06(List<InterceptorInvocation> interceptorChain_60, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_196 = Reflections.findMethod(PolarisPrincipalsApi.class, "listPrincipals", new Class[] {org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_82 = (Set<Annotation>)interceptorBindings.get("b6");
        return new InterceptedMethodMetadata(interceptorChain_60, method_196, bindings_82, new PolarisPrincipalsApiSubclassFunctionClosure6());
    }

    /**
     * revokePrincipalRole takes two String parameters before the contexts, and uses binding set
     * b7.
     */
    private InterceptedMethodMetadata initMetadata_Method07(List<InterceptorInvocation> interceptorChain_61, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_197 = Reflections.findMethod(PolarisPrincipalsApi.class, "revokePrincipalRole", new Class[] {java.lang.String.class, java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_83 = (Set<Annotation>)interceptorBindings.get("b7");
        return new InterceptedMethodMetadata(interceptorChain_61, method_197, bindings_83, new PolarisPrincipalsApiSubclassFunctionClosure7());
    }

    /**
     * rotateCredentials takes a String and the two contexts, and uses binding set b8.
     */
    private InterceptedMethodMetadata initMetadata_Method08(List<InterceptorInvocation> interceptorChain_62, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_198 = Reflections.findMethod(PolarisPrincipalsApi.class, "rotateCredentials", new Class[] {java.lang.String.class, org.apache.polaris.core.context.RealmContext.class, SecurityContext.class});
        Set<Annotation> bindings_84 = (Set<Annotation>)interceptorBindings.get("b8");
        return new InterceptedMethodMetadata(interceptorChain_62, method_198, bindings_84, new PolarisPrincipalsApiSubclassFunctionClosure8());
    }

    /**
     * The imported simple names UpdatePrincipalRequest and RealmContext name the same classes as
     * the qualified forms used above. This lookup uses binding set b9.
     */
    private InterceptedMethodMetadata initMetadata_Method09(List<InterceptorInvocation> interceptorChain_63, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        Method method_199 = Reflections.findMethod(PolarisPrincipalsApi.class, "updatePrincipal", new Class[] {
            java.lang.String.class, 
            UpdatePrincipalRequest.class, 
            RealmContext.class, 
            SecurityContext.class
        });
        Set<Annotation> bindings_85 = (Set<Annotation>)interceptorBindings.get("b9");
        return new InterceptedMethodMetadata(interceptorChain_63, method_199, bindings_85, new PolarisPrincipalsApiSubclassFunctionClosure9());
    }

    /**
     * Calls the superclass assignPrincipalRole with no interceptors involved. The override below
     * uses it while constructed is false.
     */
    public Response assignPrincipalRole$$superforward(String principalName, GrantPrincipalRoleRequest body, RealmContext realmContext, SecurityContext securityContext) {
        return super.assignPrincipalRole(principalName, body, realmContext, securityContext);
    }

    /**
     * Direct superclass call for createPrincipal, used before construction completes.
     */
    public Response createPrincipal$$superforward(CreatePrincipalRequest body, RealmContext realmContext, SecurityContext securityContext) {
        return super.createPrincipal(body, realmContext, securityContext);
    }

    /**
     * Direct superclass call for deletePrincipal.
     */
    public Response deletePrincipal$$superforward(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        return super.deletePrincipal(principalName, realmContext, securityContext);
    }

    /**
     * Direct superclass call for getPrincipal.
     */
    public Response getPrincipal$$superforward(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        return super.getPrincipal(principalName, realmContext, securityContext);
    }

    /**
     * Direct superclass call for listPrincipalRolesAssigned.
     */
    public Response listPrincipalRolesAssigned$$superforward(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        return super.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
    }

    /**
     * Direct superclass call for listPrincipals.
     */
    public Response listPrincipals$$superforward(RealmContext realmContext, SecurityContext securityContext) {
        return super.listPrincipals(realmContext, securityContext);
    }

    /**
     * Direct superclass call for revokePrincipalRole; the argument order matches the superclass
     * parameters.
     */
    public Response revokePrincipalRole$$superforward(String principalName, String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
        return super.revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext);
    }

    /**
     * Direct superclass call for rotateCredentials.
     */
    public Response rotateCredentials$$superforward(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        return super.rotateCredentials(principalName, realmContext, securityContext);
    }

    /**
     * Direct superclass call for updatePrincipal.
     */
    public Response updatePrincipal$$superforward(String principalName, UpdatePrincipalRequest updateRequest, RealmContext realmContext, SecurityContext securityContext) {
        return super.updatePrincipal(principalName, updateRequest, realmContext, securityContext);
    }

    /**
     * Once this has run, every override routes through performAroundInvoke. Nothing in this class
     * sets the flag back to false.
     */
    public void arc$markConstructed() {
        constructed = true;
    }

    /**
     * Fills all nine metadata fields: eight read chain i1 and listPrincipals reads i2. Each helper
     * receives the whole bindings map and picks out its own b key.
     */
    private void initMetadata(Map<java.lang.Object, java.lang.Object> interceptorChainKeys, Map<java.lang.Object, java.lang.Object> interceptorBindings)  {
        assignMetadata = initMetadata_Method01((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        createMetadata = initMetadata_Method02((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        deleteMetadata = initMetadata_Method03((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        getMetadata = initMetadata_Method04((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        listRolesMetadata = initMetadata_Method05((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        listMetadata = initMetadata_Method06((List<InterceptorInvocation>)interceptorChainKeys.get("i2"), interceptorBindings);
        revokeMetadata = initMetadata_Method07((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        rotateMetadata = initMetadata_Method08((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
        updateMetadata = initMetadata_Method09((List<InterceptorInvocation>)interceptorChainKeys.get("i1"), interceptorBindings);
    }

    /**
     * Packs the four arguments in declaration order. That order must match the parameter order of
     * the reflected method, so interceptors that read or replace parameters see the right values.
     */
    @Override
    public Response assignPrincipalRole(String principalName, GrantPrincipalRoleRequest body, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[4];
            args[0] = principalName;
            args[1] = body;
            args[2] = realmContext;
            args[3] = securityContext;
            // A request arriving after arc$markConstructed takes this branch and passes through
            // all five interceptors of i1. A call made during the superclass constructor finds the
            // flag false and goes straight to the superclass.
            if (constructed) {
                try {
                    // performAroundInvoke can throw checked exceptions, so the catches below sort
                    // what it throws.
                    return (Response)InvocationContexts.performAroundInvoke(this,args,assignMetadata);
                    
                    } catch (RuntimeException e) {
                        // Unchecked exceptions pass up unchanged.
                        throw e;
                    } catch (Exception e) {
                        // The signature declares no checked exceptions, so any checked one is
                        // wrapped, with the original kept as its cause.
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                // Pre-construction path: metadata may still be null here, so no interceptor runs.
                return assignPrincipalRole$$superforward(principalName, body, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            // The outer catch sees everything, including the wrapper just thrown and any Error,
            // and rethrow passes each on unchanged.
            throw rethrow(throwable);
        }
    }


    /**
     * Three-element array in the order body, realmContext, securityContext, matching the Class
     * array in initMetadata_Method02.
     */
    @Override
    public Response createPrincipal(CreatePrincipalRequest body, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[3];
            args[0] = body;
            args[1] = realmContext;
            args[2] = securityContext;
            // Same gate as assignPrincipalRole, but with createMetadata, so the five i1
            // interceptors run with binding set b2.
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,createMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        // Only checked exceptions reach this wrapper; unchecked ones left by the
                        // previous catch.
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return createPrincipal$$superforward(body, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * The arguments follow the String, RealmContext, SecurityContext order used for the
     * deletePrincipal lookup.
     */
    @Override
    public Response deletePrincipal(String principalName, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[3];
            args[0] = principalName;
            args[1] = realmContext;
            args[2] = securityContext;
            if (constructed) {
                try {
                    // deleteMetadata pairs chain i1 with binding set b3.
                    return (Response)InvocationContexts.performAroundInvoke(this,args,deleteMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return deletePrincipal$$superforward(principalName, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Same shape as deletePrincipal, but dispatched with getMetadata, whose Timed name is
     * polaris.principals.getPrincipal.
     */
    @Override
    public Response getPrincipal(String principalName, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[3];
            args[0] = principalName;
            args[1] = realmContext;
            args[2] = securityContext;
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,getMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return getPrincipal$$superforward(principalName, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * The arguments are packed in the order of the listPrincipalRolesAssigned lookup, and the call
     * is dispatched with listRolesMetadata.
     */
    @Override
    public Response listPrincipalRolesAssigned(String principalName, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[3];
            args[0] = principalName;
            args[1] = realmContext;
            args[2] = securityContext;
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,listRolesMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return listPrincipalRolesAssigned$$superforward(principalName, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Only two arguments. After construction this call passes through the four interceptors of
     * chain i2 rather than five.
     */
    @Override
    public Response listPrincipals(RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[2];
            args[0] = realmContext;
            args[1] = securityContext;
            if (constructed) {
                try {
                    // listMetadata carries binding set b6, which has no endpoint-validation
                    // marker.
                    return (Response)InvocationContexts.performAroundInvoke(this,args,listMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return listPrincipals$$superforward(realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * args[0] and args[1] are both strings, so swapping them would still compile and pass any type
     * check. They must follow the reflected order: principalName, then principalRoleName.
     */
    @Override
    public Response revokePrincipalRole(String principalName, String principalRoleName, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[4];
            args[0] = principalName;
            args[1] = principalRoleName;
            args[2] = realmContext;
            args[3] = securityContext;
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,revokeMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return revokePrincipalRole$$superforward(principalName, principalRoleName, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Dispatched with rotateMetadata (chain i1, binding set b8) after construction, or directly to
     * the superclass before it.
     */
    @Override
    public Response rotateCredentials(String principalName, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[3];
            args[0] = principalName;
            args[1] = realmContext;
            args[2] = securityContext;
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,rotateMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return rotateCredentials$$superforward(principalName, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Four arguments, with updateRequest second, matching the class array in
     * initMetadata_Method09.
     */
    @Override
    public Response updatePrincipal(String principalName, UpdatePrincipalRequest updateRequest, RealmContext realmContext, SecurityContext securityContext)  {
        try {
            Object[] args = new Object[4];
            args[0] = principalName;
            args[1] = updateRequest;
            args[2] = realmContext;
            args[3] = securityContext;
            if (constructed) {
                try {
                    return (Response)InvocationContexts.performAroundInvoke(this,args,updateMetadata);
                    
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new ArcUndeclaredThrowableException("Error invoking subclass method",e);
                    }
            } else {
                return updatePrincipal$$superforward(principalName, updateRequest, realmContext, securityContext);
            }
        } catch (Throwable throwable) {
            // Same as the other endpoints: the throwable leaves unchanged, whether it came from
            // the chain, the wrapper or the direct path.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <E extends java.lang.Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown as is and
        // nothing is checked or wrapped. The RuntimeException return type only lets callers write
        // throw rethrow(...), so the compiler sees the method end there.
        throw (E)throwable;
    }

}
