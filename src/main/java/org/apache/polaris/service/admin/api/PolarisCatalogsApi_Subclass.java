/*
 * Wraps the fourteen catalog-administration endpoints of PolarisCatalogsApi so that, once the
 * instance is marked constructed, each call passes through a chain of around-invoke interceptors
 * before it reaches the superclass implementation. The constructor creates five interceptor
 * instances, builds two ordered interceptor chains and fourteen sets of binding annotation
 * literals, and then hands them to initMetadata. initMetadata pairs each endpoint's reflected
 * Method with its chain, its binding set and a closure inside one InterceptedMethodMetadata field.
 * Each override packs its arguments into an array and, if the volatile constructed flag is set,
 * passes them with its metadata to InvocationContexts.performAroundInvoke. Until
 * arc$markConstructed sets that flag, each override instead calls its $$superforward twin, which
 * calls super directly. The metadata fields are written only while the constructor runs and are
 * only read afterwards.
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

import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

/**
 * Generated subclass of {@link PolarisCatalogsApi} that routes each endpoint call through its
 * interceptor chain once the bean has been constructed.
 */
public class PolarisCatalogsApi_Subclass extends PolarisCatalogsApi implements Subclass {
  /**
   * Stays false until arc$markConstructed is called, because the constructor never sets it. Every
   * endpoint call made before then skips interception, including any call made from the superclass
   * constructor while the metadata fields below are still null. Being volatile, the single write
   * in arc$markConstructed is visible to the threads that later serve requests.
   */
  private volatile boolean constructed;
  /**
   * Each intercepted endpoint has one metadata holder. initMetadata assigns each holder exactly
   * once, and the matching override below reads it. Only listCatalogsMetadata is built on the
   * shorter chain i2.
   */
  private InterceptedMethodMetadata addGrantToCatalogRoleMetadata;
  private InterceptedMethodMetadata createCatalogMetadata;
  private InterceptedMethodMetadata createCatalogRoleMetadata;
  private InterceptedMethodMetadata deleteCatalogMetadata;
  private InterceptedMethodMetadata deleteCatalogRoleMetadata;
  private InterceptedMethodMetadata getCatalogMetadata;
  private InterceptedMethodMetadata getCatalogRoleMetadata;
  private InterceptedMethodMetadata listAssigneePrincipalRolesForCatalogRoleMetadata;
  private InterceptedMethodMetadata listCatalogRolesMetadata;
  private InterceptedMethodMetadata listCatalogsMetadata;
  private InterceptedMethodMetadata listGrantsForCatalogRoleMetadata;
  private InterceptedMethodMetadata revokeGrantFromCatalogRoleMetadata;
  private InterceptedMethodMetadata updateCatalogMetadata;
  private InterceptedMethodMetadata updateCatalogRoleMetadata;

  /**
   * Takes the service for the superclass plus five interceptor beans. The beans' positional names
   * do not match the order they are chained in: both chains start with the third bean, then the
   * fourth, the second and the fifth. Each interceptor instance is created under its own child of
   * the given creational context, and all metadata is built before the constructor returns.
   */
  public PolarisCatalogsApi_Subclass(PolarisCatalogsApiService services,
      CreationalContext creationalContext,
      InjectableInterceptor interceptorBeanfirst,
      InjectableInterceptor interceptorBeansecond, InjectableInterceptor interceptorBeanthird,
      InjectableInterceptor interceptorBeanfourth, InjectableInterceptor interceptorBeanfifth) {
    // This call runs before any field of this class is set, so an overridden endpoint invoked
    // during superclass construction finds constructed false and goes straight to the superclass.
    super(services);
    // A fresh child context for each interceptor lets each instance be tracked separately under
    // this bean's creational context. cci1 is reassigned, not reused, before each following get.
    CreationalContextImpl cci1 = CreationalContextImpl.child(creationalContext);
    Object interceptorInstancefirst = ((InjectableReferenceProvider)interceptorBeanfirst).get(cci1);
    cci1 = CreationalContextImpl.child(creationalContext);
    Object interceptorInstancesecond = ((InjectableReferenceProvider)interceptorBeansecond).get(cci1);
    cci1 = CreationalContextImpl.child(creationalContext);
    Object interceptorInstancethird = ((InjectableReferenceProvider)interceptorBeanthird).get(cci1);
    cci1 = CreationalContextImpl.child(creationalContext);
    Object interceptorInstancefourth = ((InjectableReferenceProvider)interceptorBeanfourth).get(cci1);
    cci1 = CreationalContextImpl.child(creationalContext);
    Object interceptorInstancefifth = ((InjectableReferenceProvider)interceptorBeanfifth).get(cci1);
    // The chains are keyed "i1" and "i2" and the binding sets "b1" to "b14". These keys must match
    // the lookups in initMetadata exactly, because a mistyped key makes the map return null for
    // that endpoint.
    Map interceptorChains = new HashMap();
    Map bindings = new HashMap();
    // Chain i1, used by thirteen of the fourteen endpoints, holds all five interceptors in the
    // order third, fourth, second, fifth, first. The single local interceptorInvocationthird is
    // reused only as a temporary for each element.
    List aroundInvokeChain1 = new ArrayList();
    InterceptorInvocation interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanthird, interceptorInstancethird);
    aroundInvokeChain1.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanfourth, interceptorInstancefourth);
    aroundInvokeChain1.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeansecond, interceptorInstancesecond);
    aroundInvokeChain1.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanfifth, interceptorInstancefifth);
    aroundInvokeChain1.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanfirst, interceptorInstancefirst);
    aroundInvokeChain1.add(interceptorInvocationthird);
    interceptorChains.put("i1", aroundInvokeChain1);
    // One timeout literal of 1000 ChronoUnit.MILLIS, that is one second, is created once and
    // shared by all fourteen binding sets instead of one per endpoint.
    Timeout_ArcAnnotationLiteral timeout = new Timeout_ArcAnnotationLiteral(1000l, ChronoUnit.MILLIS);
    // Likewise, a single roles literal holding the one pattern "**" is reused in every binding
    // set, so all fourteen endpoints carry the same roles rule.
    RolesAllowed_ArcAnnotationLiteral rolesAllowed = new RolesAllowed_ArcAnnotationLiteral(new String[]{"**"});
    // Binding set b1, for addGrantToCatalogRole, holds five literals. Besides the shared timeout
    // and roles literals it has the fault-tolerance and endpoint-validation markers. Its Timed
    // literal takes the endpoint's timer name as the first argument, and empty arrays, false flags
    // and an empty string for the rest.
    Object[] anns = {timeout, new Timed_ArcAnnotationLiteral("polaris.catalogs.addGrantToCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, rolesAllowed};
    // Sets.of turns the array into a set, so the varying order of literals across b1 to b14 has no
    // effect. Only the Timed name tells the sets apart, plus the missing validation literal in
    // b10.
    Set interceptorBindings1 = Sets.of(anns);
    bindings.put("b1", interceptorBindings1);
    // b2, for createCatalog, holds the same five kinds of literal as b1 in a different order and
    // differs only in its timer name.
    anns = new Object[]{new Timed_ArcAnnotationLiteral("polaris.catalogs.createCatalog", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE};
    Set interceptorBindings2 = Sets.of(anns);
    bindings.put("b2", interceptorBindings2);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, rolesAllowed, new Timed_ArcAnnotationLiteral("polaris.catalogs.createCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings3 = Sets.of(anns);
    bindings.put("b3", interceptorBindings3);
    anns = new Object[]{timeout, new Timed_ArcAnnotationLiteral("polaris.catalogs.deleteCatalog", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, rolesAllowed};
    Set interceptorBindings4 = Sets.of(anns);
    bindings.put("b4", interceptorBindings4);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.deleteCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE};
    Set interceptorBindings5 = Sets.of(anns);
    bindings.put("b5", interceptorBindings5);
    anns = new Object[]{timeout, new Timed_ArcAnnotationLiteral("polaris.catalogs.getCatalog", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE};
    Set interceptorBindings6 = Sets.of(anns);
    bindings.put("b6", interceptorBindings6);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.getCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings7 = Sets.of(anns);
    bindings.put("b7", interceptorBindings7);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.listAssigneePrincipalRolesForCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings8 = Sets.of(anns);
    bindings.put("b8", interceptorBindings8);
    anns = new Object[]{timeout, new Timed_ArcAnnotationLiteral("polaris.catalogs.listCatalogRoles", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, rolesAllowed};
    Set interceptorBindings9 = Sets.of(anns);
    bindings.put("b9", interceptorBindings9);
    // Chain i2 repeats the first four invocations of i1 but leaves out the interceptor passed as
    // interceptorBeanfirst. It gets new InterceptorInvocation objects that wrap the same
    // interceptor instances already created above.
    List aroundInvokeChain2 = new ArrayList();
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanthird, interceptorInstancethird);
    aroundInvokeChain2.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanfourth, interceptorInstancefourth);
    aroundInvokeChain2.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeansecond, interceptorInstancesecond);
    aroundInvokeChain2.add(interceptorInvocationthird);
    interceptorInvocationthird = InterceptorInvocation.aroundInvoke(interceptorBeanfifth, interceptorInstancefifth);
    aroundInvokeChain2.add(interceptorInvocationthird);
    interceptorChains.put("i2", aroundInvokeChain2);
    // b10, for listCatalogs, holds four literals, not five, because it has no
    // JaxrsEndPointValidated literal. listCatalogs is also the only endpoint paired with the
    // shorter chain i2.
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.listCatalogs", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), rolesAllowed};
    Set interceptorBindings10 = Sets.of(anns);
    bindings.put("b10", interceptorBindings10);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.listGrantsForCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings11 = Sets.of(anns);
    bindings.put("b11", interceptorBindings11);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.revokeGrantFromCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings12 = Sets.of(anns);
    bindings.put("b12", interceptorBindings12);
    anns = new Object[]{timeout, FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, rolesAllowed, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.catalogs.updateCatalog", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, "")};
    Set interceptorBindings13 = Sets.of(anns);
    bindings.put("b13", interceptorBindings13);
    anns = new Object[]{timeout, new Timed_ArcAnnotationLiteral("polaris.catalogs.updateCatalogRole", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE, rolesAllowed};
    Set interceptorBindings14 = Sets.of(anns);
    bindings.put("b14", interceptorBindings14);
    // Metadata is built last, after every chain and binding set exists. The constructed flag is
    // still false at this point, so interception stays off until arc$markConstructed runs.
    initMetadata(interceptorChains, bindings);
  }

  /**
   * Each $$superforward method calls the superclass endpoint directly with its arguments
   * unchanged, bypassing every interceptor. The overrides below use these methods as their path
   * while constructed is false.
   */
  public Response addGrantToCatalogRole$$superforward(String string, String string1, AddGrantRequest addGrantRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.addGrantToCatalogRole(string, string1, addGrantRequest, realmContext, securityContext);
  }

  public Response createCatalog$$superforward(CreateCatalogRequest createCatalogRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.createCatalog(createCatalogRequest, realmContext, securityContext);
  }

  public Response createCatalogRole$$superforward(String string, CreateCatalogRoleRequest createCatalogRoleRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.createCatalogRole(string, createCatalogRoleRequest, realmContext, securityContext);
  }

  public Response deleteCatalog$$superforward(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.deleteCatalog(string, realmContext, securityContext);
  }

  public Response deleteCatalogRole$$superforward(String string, String string1, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.deleteCatalogRole(string, string1, realmContext, securityContext);
  }

  public Response getCatalog$$superforward(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.getCatalog(string, realmContext, securityContext);
  }

  public Response getCatalogRole$$superforward(String string, String string1, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.getCatalogRole(string, string1, realmContext, securityContext);
  }

  public Response listAssigneePrincipalRolesForCatalogRole$$superforward(String string, String string1,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.listAssigneePrincipalRolesForCatalogRole(string, string1, realmContext, securityContext);
  }

  public Response listCatalogRoles$$superforward(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.listCatalogRoles(string, realmContext, securityContext);
  }

  /**
   * listCatalogs has no path or body arguments, so this forward passes only the realm and security
   * contexts.
   */
  public Response listCatalogs$$superforward(RealmContext realmContext, SecurityContext securityContext) {
    return super.listCatalogs(realmContext, securityContext);
  }

  public Response listGrantsForCatalogRole$$superforward(String string, String string1,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.listGrantsForCatalogRole(string, string1, realmContext, securityContext);
  }

  /**
   * The Boolean is passed along boxed with no unboxing, so a null value reaches the superclass as
   * null and cannot fail here.
   */
  public Response revokeGrantFromCatalogRole$$superforward(String string, String string1, Boolean boolean_,
      RevokeGrantRequest revokeGrantRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.revokeGrantFromCatalogRole(string, string1, boolean_, revokeGrantRequest, realmContext, securityContext);
  }

  public Response updateCatalog$$superforward(String string, UpdateCatalogRequest updateCatalogRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    return super.updateCatalog(string, updateCatalogRequest, realmContext, securityContext);
  }

  public Response updateCatalogRole$$superforward(String string, String string1,
      UpdateCatalogRoleRequest updateCatalogRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.updateCatalogRole(string, string1, updateCatalogRoleRequest, realmContext, securityContext);
  }

  /**
   * Switches every endpoint on this instance from direct superclass calls to the interceptor path.
   * Nothing else in this class assigns the flag, so once set it stays true.
   */
  public void arc$markConstructed() {
    constructed = true;
  }

  /**
   * Resolves each endpoint's Method on PolarisCatalogsApi by name and exact parameter types, so
   * each Class array must list the types in the superclass signature's order. Each endpoint then
   * gets its chain, its binding set and its own closure inside one InterceptedMethodMetadata.
   */
  private void initMetadata(Map interceptorChains, Map bindings) {
    // Chain i1 is fetched once here, so the thirteen metadata objects that use it all hold the
    // same list instance.
    Object object = interceptorChains.get("i1");
    Class[] argumentType = {String.class,String.class,AddGrantRequest.class,RealmContext.class,SecurityContext.class};
    // The lookup uses PolarisCatalogsApi rather than this subclass, so the Method refers to the
    // superclass declaration that the overrides replace.
    Method method = Reflections.findMethod(PolarisCatalogsApi.class, "addGrantToCatalogRole", argumentType);
    Object object1 = bindings.get("b1");
    // Each endpoint gets its own closure class: the unnumbered one for the first endpoint, then 2
    // to 14 in step with binding keys b2 to b14. Swapping two would pair an endpoint's metadata
    // with another endpoint's closure.
    BiFunction biFunction = new PolarisCatalogsApiSubclassFunctionClosure();
    addGrantToCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    // argumentType, method, object1 and biFunction are reassigned for every endpoint. Each
    // InterceptedMethodMetadata already holds its own references, so reassigning these locals
    // leaves earlier entries unchanged.
    argumentType = new Class[]{CreateCatalogRequest.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "createCatalog", argumentType);
    object1 = bindings.get("b2");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure2();
    createCatalogMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,CreateCatalogRoleRequest.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "createCatalogRole", argumentType);
    object1 = bindings.get("b3");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure3();
    createCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "deleteCatalog", argumentType);
    object1 = bindings.get("b4");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure4();
    deleteCatalogMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "deleteCatalogRole", argumentType);
    object1 = bindings.get("b5");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure5();
    deleteCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "getCatalog", argumentType);
    object1 = bindings.get("b6");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure6();
    getCatalogMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "getCatalogRole", argumentType);
    object1 = bindings.get("b7");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure7();
    getCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "listAssigneePrincipalRolesForCatalogRole", argumentType);
    object1 = bindings.get("b8");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure8();
    listAssigneePrincipalRolesForCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "listCatalogRoles", argumentType);
    object1 = bindings.get("b9");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure9();
    listCatalogRolesMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    // listCatalogs alone takes chain i2, so its metadata is built from object2 while every other
    // endpoint uses object.
    Object object2 = interceptorChains.get("i2");
    argumentType = new Class[]{RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "listCatalogs", argumentType);
    object1 = bindings.get("b10");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure10();
    listCatalogsMetadata = new InterceptedMethodMetadata((List)object2, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,String.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "listGrantsForCatalogRole", argumentType);
    object1 = bindings.get("b11");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure11();
    listGrantsForCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    // The lookup names the boxed Boolean.class because the superclass parameter is a Boolean;
    // boolean.class would not match it.
    argumentType = new Class[]{String.class,String.class,Boolean.class,RevokeGrantRequest.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "revokeGrantFromCatalogRole", argumentType);
    object1 = bindings.get("b12");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure12();
    revokeGrantFromCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    argumentType = new Class[]{String.class,UpdateCatalogRequest.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "updateCatalog", argumentType);
    object1 = bindings.get("b13");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure13();
    updateCatalogMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
    // updateCatalogRole, the last entry, uses chain i1 and binding set b14, the same chain as
    // every endpoint except listCatalogs.
    argumentType = new Class[]{String.class,String.class,UpdateCatalogRoleRequest.class,RealmContext.class,SecurityContext.class};
    method = Reflections.findMethod(PolarisCatalogsApi.class, "updateCatalogRole", argumentType);
    object1 = bindings.get("b14");
    biFunction = new PolarisCatalogsApiSubclassFunctionClosure14();
    updateCatalogRoleMetadata = new InterceptedMethodMetadata((List)object, method, (Set)object1, (BiFunction)biFunction);
  }

  /* Method interception */

  @Override
  public Response addGrantToCatalogRole(String string, String string1, AddGrantRequest addGrantRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    // The arguments are packed in declared parameter order, the same order as the argumentType
    // array used for the lookup in initMetadata.
    Object[] objectArray = {string,string1,addGrantRequest,realmContext,securityContext};
    // While constructed is false the metadata may not be set yet, so the call skips the chain and
    // falls through to the direct superclass call at the end.
    if (constructed) {
      try {
        // For a call such as addGrantToCatalogRole("sales", "reader", request, realm, security),
        // the five-element array goes with metadata built from chain i1 and b1 into
        // performAroundInvoke, and the Object result is cast back to Response.
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, addGrantToCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        // Unchecked exceptions from the interceptors or the endpoint are rethrown as they are, so
        // callers see the original type.
        throw runtimeException;
      }
      catch (Exception exception) {
        // A checked exception cannot leave this override, which declares none, so it is wrapped in
        // ArcUndeclaredThrowableException together with the original. Errors are not caught and
        // propagate unchanged.
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    // Reached only when constructed is false. objectArray is built but not used on this path.
    return addGrantToCatalogRole$$superforward(string, string1, addGrantRequest, realmContext, securityContext);
  }

  /**
   * Follows the same two-path rule as addGrantToCatalogRole, with metadata built from chain i1 and
   * binding set b2.
   */
  @Override
  public Response createCatalog(CreateCatalogRequest createCatalogRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    Object[] objectArray = {createCatalogRequest,realmContext,securityContext};
    if (constructed) {
      try {
        // createCatalog has no path string, so its three-element array holds only the request body
        // and the two contexts. Null elements are passed on without any check here.
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, createCatalogMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return createCatalog$$superforward(createCatalogRequest, realmContext, securityContext);
  }

  /**
   * The four-element array puts the path string before the role request, matching the lookup order
   * String, CreateCatalogRoleRequest, RealmContext, SecurityContext.
   */
  @Override
  public Response createCatalogRole(String string, CreateCatalogRoleRequest createCatalogRoleRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    Object[] objectArray = {string,createCatalogRoleRequest,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, createCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return createCatalogRole$$superforward(string, createCatalogRoleRequest, realmContext, securityContext);
  }

  /**
   * Example: after construction, deleteCatalog("sales", realm, security) builds a three-element
   * array and runs with chain i1 and b4. Before construction, the same call goes to
   * deleteCatalog$$superforward.
   */
  @Override
  public Response deleteCatalog(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, deleteCatalogMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return deleteCatalog$$superforward(string, realmContext, securityContext);
  }

  /**
   * Both path strings keep their positions in the array, first then second, as in the signature
   * and in the lookup.
   */
  @Override
  public Response deleteCatalogRole(String string, String string1, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,string1,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, deleteCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return deleteCatalogRole$$superforward(string, string1, realmContext, securityContext);
  }

  /**
   * getCatalog has the same parameter shape as deleteCatalog, but it takes its own metadata built
   * from b6, so the two are timed under different names.
   */
  @Override
  public Response getCatalog(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, getCatalogMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return getCatalog$$superforward(string, realmContext, securityContext);
  }

  /**
   * Uses getCatalogRoleMetadata, built from b7. An exception from the chain follows the same
   * rethrow or wrap rule as in every other override.
   */
  @Override
  public Response getCatalogRole(String string, String string1, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,string1,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, getCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return getCatalogRole$$superforward(string, string1, realmContext, securityContext);
  }

  /**
   * Shares its parameter shape with getCatalogRole and listGrantsForCatalogRole. Only the metadata
   * field, built from b8 here, sends the call to the right target.
   */
  @Override
  public Response listAssigneePrincipalRolesForCatalogRole(String string, String string1,
      RealmContext realmContext, SecurityContext securityContext) {
    Object[] objectArray = {string,string1,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, listAssigneePrincipalRolesForCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return listAssigneePrincipalRolesForCatalogRole$$superforward(string, string1, realmContext, securityContext);
  }

  /**
   * Runs with metadata built from chain i1 and b9, so all five interceptors apply, unlike the next
   * endpoint.
   */
  @Override
  public Response listCatalogRoles(String string, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, listCatalogRolesMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return listCatalogRoles$$superforward(string, realmContext, securityContext);
  }

  /**
   * Unlike every other endpoint here, listCatalogs runs through chain i2. The interceptor passed
   * as interceptorBeanfirst therefore never runs for it, and its binding set b10 has no validation
   * literal.
   */
  @Override
  public Response listCatalogs(RealmContext realmContext, SecurityContext securityContext) {
    // With only the two contexts, this is the shortest argument array in the class, at two
    // elements.
    Object[] objectArray = {realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, listCatalogsMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return listCatalogs$$superforward(realmContext, securityContext);
  }

  /**
   * Builds a four-element array of two path strings and two contexts and runs it with metadata
   * built from b11 on chain i1.
   */
  @Override
  public Response listGrantsForCatalogRole(String string, String string1,
      RealmContext realmContext, SecurityContext securityContext) {
    Object[] objectArray = {string,string1,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, listGrantsForCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return listGrantsForCatalogRole$$superforward(string, string1, realmContext, securityContext);
  }

  /**
   * Takes the most parameters here. A null Boolean stays null inside the six-element array because
   * no unboxing happens on either path.
   */
  @Override
  public Response revokeGrantFromCatalogRole(String string, String string1, Boolean boolean_,
      RevokeGrantRequest revokeGrantRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,string1,boolean_,revokeGrantRequest,realmContext,securityContext};
    if (constructed) {
      try {
        // Uses revokeGrantFromCatalogRoleMetadata, built from b12. The array order String, String,
        // Boolean, RevokeGrantRequest, RealmContext, SecurityContext matches the lookup in
        // initMetadata.
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, revokeGrantFromCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return revokeGrantFromCatalogRole$$superforward(string, string1, boolean_, revokeGrantRequest, realmContext, securityContext);
  }

  /**
   * Follows the same flag check, with updateCatalogMetadata built from b13 when constructed is
   * true.
   */
  @Override
  public Response updateCatalog(String string, UpdateCatalogRequest updateCatalogRequest,
      RealmContext realmContext, SecurityContext securityContext) {
    Object[] objectArray = {string,updateCatalogRequest,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, updateCatalogMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    return updateCatalog$$superforward(string, updateCatalogRequest, realmContext, securityContext);
  }

  /**
   * This is the last of the fourteen overrides. When constructed it uses
   * updateCatalogRoleMetadata, built from chain i1 and b14, and otherwise the direct superclass
   * call.
   */
  @Override
  public Response updateCatalogRole(String string, String string1,
      UpdateCatalogRoleRequest updateCatalogRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    Object[] objectArray = {string,string1,updateCatalogRoleRequest,realmContext,securityContext};
    if (constructed) {
      try {
        return (Response)InvocationContexts.performAroundInvoke(this, objectArray, updateCatalogRoleMetadata);
      }
      catch (RuntimeException runtimeException) {
        throw runtimeException;
      }
      catch (Exception exception) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", exception);
      }
    }
    // This direct call, like each fallback above, runs no interceptor, so none of the endpoint's
    // bound timeout, roles or timing literals take effect here.
    return updateCatalogRole$$superforward(string, string1, updateCatalogRoleRequest, realmContext, securityContext);
  }
}
