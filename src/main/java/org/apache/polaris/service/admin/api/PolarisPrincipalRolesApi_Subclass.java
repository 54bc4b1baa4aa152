/*
 * Routes each of the nine principal-role endpoints inherited from PolarisPrincipalRolesApi through
 * an ArC interceptor chain before the inherited implementation runs. The constructor obtains five
 * interceptor instances and arranges them into two ordered chains. It also builds one binding set
 * per endpoint, and initMetadata pairs each chain and binding set with the reflected superclass
 * method in an InterceptedMethodMetadata field. Each override passes its arguments and that field
 * to InvocationContexts.performAroundInvoke. Until arc$markConstructed sets the constructed flag,
 * the overrides skip the chain and call the matching $$superforward method, which invokes the
 * superclass directly.
 */
package org.apache.polaris.service.admin.api;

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

import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

/**
 * Implements the ArC Subclass marker. All interception state lives in the fields below, which are
 * set once while the instance is built.
 */
public class PolarisPrincipalRolesApi_Subclass extends PolarisPrincipalRolesApi
    implements Subclass {

  /**
   * Stays false through the superclass constructor and initMetadata, and while it is false every
   * override bypasses its interceptors. Being volatile, the true written by arc$markConstructed on
   * one thread is visible to callers on other threads.
   */
  private volatile boolean constructed;
  /**
   * Holds the chain, the reflected method, the binding set and a closure for
   * assignCatalogRoleToPrincipalRole. Each metadata field below holds the same for one endpoint
   * and is written only in initMetadata.
   */
  private InterceptedMethodMetadata assignMetadata;
  private InterceptedMethodMetadata createMetadata;
  private InterceptedMethodMetadata deleteMetadata;
  private InterceptedMethodMetadata getMetadata;
  private InterceptedMethodMetadata listAssigneeMetadata;
  private InterceptedMethodMetadata listCatalogRolesMetadata;
  /**
   * The only metadata built from the shorter i2 chain.
   */
  private InterceptedMethodMetadata listPrincipalRolesMetadata;
  private InterceptedMethodMetadata revokeMetadata;
  private InterceptedMethodMetadata updateMetadata;

  /**
   * Takes the endpoint service for the superclass plus five interceptor beans. The position of
   * each interceptor parameter decides where its instance lands in the chains built below, so
   * swapping two parameters changes the order of interception.
   */
  public PolarisPrincipalRolesApi_Subclass(
      PolarisPrincipalRolesApiService polarisPrincipalRolesApiService,
      CreationalContext creationalContext,
      InjectableInterceptor interceptorInstance,
      InjectableInterceptor interceptorInstance2,
      InjectableInterceptor interceptorInstance3,
      InjectableInterceptor interceptorInstance4,
      InjectableInterceptor interceptorInstance5) {
    // The superclass constructor runs before any field here is assigned. An overridden method
    // called from it sees constructed as false and goes straight to the superclass code instead of
    // touching still-null metadata.
    super(polarisPrincipalRolesApiService);

    // Each interceptor instance is obtained under its own child of this bean's creational context,
    // which ties the instance to this bean's creational context rather than to an unrelated one.
    Object interceptorObject =
        interceptorInstance.get((CreationalContext) CreationalContextImpl.child(creationalContext));
    Object interceptorObject2 =
        interceptorInstance2.get(
            (CreationalContext) CreationalContextImpl.child(creationalContext));
    Object interceptorObject3 =
        interceptorInstance3.get(
            (CreationalContext) CreationalContextImpl.child(creationalContext));
    Object interceptorObject4 =
        interceptorInstance4.get(
            (CreationalContext) CreationalContextImpl.child(creationalContext));
    Object interceptorObject5 =
        interceptorInstance5.get(
            (CreationalContext) CreationalContextImpl.child(creationalContext));

    // map holds the interceptor chains keyed "i1" and "i2", and map2 holds the binding sets keyed
    // "b1" to "b9". initMetadata reads them back by exactly these keys, so a key renamed on only
    // one side yields a null chain or binding set.
    HashMap map = new HashMap();
    HashMap map2 = new HashMap();
    // The i1 chain runs in list order: interceptors 3, 4, 2 and 5, then the first constructor
    // parameter's interceptor last, nearest the target method.
    ArrayList arrayList = new ArrayList();

    ((List) arrayList).add(InterceptorInvocation.aroundInvoke(interceptorInstance3, interceptorObject3));
    ((List) arrayList).add(InterceptorInvocation.aroundInvoke(interceptorInstance4, interceptorObject4));
    ((List) arrayList).add(InterceptorInvocation.aroundInvoke(interceptorInstance2, interceptorObject2));
    ((List) arrayList).add(InterceptorInvocation.aroundInvoke(interceptorInstance5, interceptorObject5));
    ((List) arrayList).add(InterceptorInvocation.aroundInvoke(interceptorInstance, interceptorObject));
    // Eight of the nine endpoints are given this one list object, not copies of it.
    map.put("i1", arrayList);
    // Bindings for assignCatalogRoleToPrincipalRole. They are a 1000 ms timeout, the
    // fault-tolerance binding, a Micrometer timer named after the endpoint, endpoint validation,
    // and RolesAllowed with the single entry "**". The timer's remaining attributes are left at
    // empty arrays, false and an empty string.
    map2.put(
        "b1",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.assignCatalogRoleToPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"})));
    // createPrincipalRole gets the same five bindings as b1; only the timer name differs.
    map2.put(
        "b2",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.createPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE));
    // deletePrincipalRole gets the same five bindings, with its own timer name. The timeout is
    // 1000L in ChronoUnit.MILLIS, which is one second, as for every endpoint here.
    map2.put(
        "b3",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.deletePrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE));
    // getPrincipalRole gets the same five bindings, with its own timer name.
    map2.put(
        "b4",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.getPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"})));
    // listAssigneePrincipalsForPrincipalRole gets the same five bindings, with its own timer name.
    map2.put(
        "b5",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.listAssigneePrincipalsForPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"})));
    // listCatalogRolesForPrincipalRole gets the same five bindings, with its own timer name.
    map2.put(
        "b6",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.listCatalogRolesForPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE));
    // The i2 chain repeats i1's first four entries in the same order but leaves out the first
    // constructor parameter's interceptor; only listPrincipalRoles uses it.
    ArrayList arrayList2 = new ArrayList();

    ((List) arrayList2).add(InterceptorInvocation.aroundInvoke(interceptorInstance3, interceptorObject3));
    ((List) arrayList2).add(InterceptorInvocation.aroundInvoke(interceptorInstance4, interceptorObject4));
    ((List) arrayList2).add(InterceptorInvocation.aroundInvoke(interceptorInstance2, interceptorObject2));
    ((List) arrayList2).add(InterceptorInvocation.aroundInvoke(interceptorInstance5, interceptorObject5));
    // The chain map ends up with exactly two keys, and initMetadata reads no other key from it.
    map.put("i2", arrayList2);
    // listPrincipalRoles binds four things. It is the only set here without
    // JaxrsEndPointValidated, and also the only endpoint on the shorter i2 chain.
    map2.put(
        "b7",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.listPrincipalRoles",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"})));
    // revokeCatalogRoleFromPrincipalRole gets the same five bindings as b1, with its own timer
    // name.
    map2.put(
        "b8",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE,
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.revokeCatalogRoleFromPrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                "")));
    // updatePrincipalRole gets the same five bindings, with its own timer name.
    map2.put(
        "b9",
        Sets.of(
            new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS),
            FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE,
            new Timed_ArcAnnotationLiteral(
                "polaris.principal-roles.updatePrincipalRole",
                AnnotationLiterals.EMPTY_STRING_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                false,
                AnnotationLiterals.EMPTY_DOUBLE_ARRAY,
                ""),
            new RolesAllowed_ArcAnnotationLiteral(new String[] {"**"}),
            JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE));
    // Must come after both maps are filled. It turns them into the nine metadata fields, which the
    // overrides read once constructed is true.
    initMetadata(map, map2);
  }

  /**
   * Calls the inherited implementation directly with no interceptors. Within this class the
   * override below calls it only while constructed is false.
   */
  public Response assignCatalogRoleToPrincipalRole$$superforward(
      String principalRoleName, String catalogName, GrantCatalogRoleRequest grantCatalogRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.assignCatalogRoleToPrincipalRole(
        principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext);
  }

  /**
   * Direct, uninterceptable path to the inherited createPrincipalRole, taken before construction
   * completes.
   */
  public Response createPrincipalRole$$superforward(
      CreatePrincipalRoleRequest createPrincipalRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited deletePrincipalRole, skipping every interceptor.
   */
  public Response deletePrincipalRole$$superforward(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    return super.deletePrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited getPrincipalRole, skipping every interceptor.
   */
  public Response getPrincipalRole$$superforward(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    return super.getPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited listAssigneePrincipalsForPrincipalRole, skipping every
   * interceptor.
   */
  public Response listAssigneePrincipalsForPrincipalRole$$superforward(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    return super.listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited listCatalogRolesForPrincipalRole, with the catalog name passed
   * through unchanged.
   */
  public Response listCatalogRolesForPrincipalRole$$superforward(
      String principalRoleName, String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    return super.listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited listPrincipalRoles, which takes only the realm and security
   * contexts.
   */
  public Response listPrincipalRoles$$superforward(
      RealmContext realmContext, SecurityContext securityContext) {
    return super.listPrincipalRoles(realmContext, securityContext);
  }

  /**
   * Direct path to the inherited revokeCatalogRoleFromPrincipalRole. The three names keep their
   * order, principal role then catalog then catalog role.
   */
  public Response revokeCatalogRoleFromPrincipalRole$$superforward(
      String principalRoleName, String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
    return super.revokeCatalogRoleFromPrincipalRole(
        principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * Direct path to the inherited updatePrincipalRole, skipping every interceptor.
   */
  public Response updatePrincipalRole$$superforward(
      String principalRoleName, UpdatePrincipalRoleRequest updatePrincipalRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    return super.updatePrincipalRole(
        principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext);
  }

  /**
   * Switches the instance into intercepted mode; until this runs, every endpoint call goes
   * straight to the superclass. Nothing in this class sets the flag back to false.
   */
  public void arc$markConstructed() {
    this.constructed = true;
  }

  /**
   * Builds the nine metadata objects. For each endpoint it fetches the chain by key and resolves
   * the superclass Method by name and exact parameter types. It then pairs the two with that
   * endpoint's binding set and a fresh closure instance.
   */
  private void initMetadata(Map map, Map map2) {
    List list = (List) map.get("i1");
    // The Class array must match the superclass signature exactly. If a parameter there is added
    // or retyped, this lookup no longer names that method.
    Method findMethod =
        Reflections.findMethod(
            PolarisPrincipalRolesApi.class,
            "assignCatalogRoleToPrincipalRole",
            new Class[] {
              String.class, String.class, GrantCatalogRoleRequest.class, RealmContext.class, SecurityContext.class
            });

    this.assignMetadata =
        new InterceptedMethodMetadata(
            list,
            findMethod,
            (Set) map2.get("b1"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure());
    // Reading "i1" again returns the same list object, so createPrincipalRole shares assign's
    // chain.
    List list2 = (List) map.get("i1");
    this.createMetadata =
        new InterceptedMethodMetadata(
            list2,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "createPrincipalRole",
                new Class[] {
                  CreatePrincipalRoleRequest.class, RealmContext.class, SecurityContext.class
                }),
            (Set) map2.get("b2"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure2());
    List list3 = (List) map.get("i1");

    this.deleteMetadata =
        new InterceptedMethodMetadata(
            list3,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "deletePrincipalRole",
                new Class[] {String.class, RealmContext.class, SecurityContext.class}),
            (Set) map2.get("b3"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure3());
    List list4 = (List) map.get("i1");
    this.getMetadata =
        new InterceptedMethodMetadata(
            list4,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "getPrincipalRole",
                new Class[] {String.class, RealmContext.class, SecurityContext.class}),
            (Set) map2.get("b4"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure4());
    List list5 = (List) map.get("i1");

    this.listAssigneeMetadata =
        new InterceptedMethodMetadata(
            list5,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "listAssigneePrincipalsForPrincipalRole",
                new Class[] {String.class, RealmContext.class, SecurityContext.class}),
            (Set) map2.get("b5"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure5());
    List list6 = (List) map.get("i1");
    this.listCatalogRolesMetadata =
        new InterceptedMethodMetadata(
            list6,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "listCatalogRolesForPrincipalRole",
                new Class[] {String.class, String.class, RealmContext.class, SecurityContext.class}),
            (Set) map2.get("b6"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure6());
    // The one place "i2" is read, which gives listPrincipalRoles the four-interceptor chain.
    List list7 = (List) map.get("i2");

    this.listPrincipalRolesMetadata =
        new InterceptedMethodMetadata(
            list7,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "listPrincipalRoles",
                new Class[] {RealmContext.class, SecurityContext.class}),
            (Set) map2.get("b7"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure7());
    // Revoke resolves three String parameters ahead of the two contexts, matching its override's
    // parameter order.
    List list8 = (List) map.get("i1");
    this.revokeMetadata =
        new InterceptedMethodMetadata(
            list8,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "revokeCatalogRoleFromPrincipalRole",
                new Class[] {
                  String.class, String.class, String.class, RealmContext.class, SecurityContext.class
                }),
            (Set) map2.get("b8"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure8());
    List list9 = (List) map.get("i1");

    this.updateMetadata =
        new InterceptedMethodMetadata(
            list9,
            Reflections.findMethod(
                PolarisPrincipalRolesApi.class,
                "updatePrincipalRole",
                new Class[] {
                  String.class, UpdatePrincipalRoleRequest.class, RealmContext.class, SecurityContext.class
                }),
            (Set) map2.get("b9"),
            new PolarisPrincipalRolesApiSubclassFunctionClosure9());
  }

  /**
   * Intercepted entry point. Once constructed, a call such as ("r1", "c1", request, realm, sec)
   * packs those five values into an Object array in declaration order. performAroundInvoke then
   * runs the i1 interceptors with assignMetadata.
   */
  @Override
  public Response assignCatalogRoleToPrincipalRole(
      String principalRoleName, String catalogName, GrantCatalogRoleRequest grantCatalogRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    try {
      // Taken during construction; it returns the superclass result without any timeout, timer,
      // validation or role check.
      if (!this.constructed) {
        return assignCatalogRoleToPrincipalRole$$superforward(
            principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext);
      }
      try {
        // The array order must mirror the parameter order of the method reflected into
        // assignMetadata.
        return (Response)
            InvocationContexts.performAroundInvoke(
                this,
                new Object[] {principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext},
                this.assignMetadata);
      } catch (RuntimeException e) {
        // Unchecked exceptions from an interceptor or the endpoint propagate as the same object.
        throw e;
      } catch (Exception t) {
        // Checked exceptions, which this signature cannot declare, are wrapped with the original
        // as the cause.
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      // The outer catch also sees the two throws above and anything from the pre-construction
      // path, including Errors, and rethrows each as the same object.
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Same shape as the assign override: the construction check, then the i1 chain with
   * createMetadata and a three-element argument array.
   */
  @Override
  public Response createPrincipalRole(
      CreatePrincipalRoleRequest createPrincipalRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    try {
      // The pre-construction path calls the superclass directly, so none of the five bindings
      // apply.
      if (!this.constructed) {
        return createPrincipalRole$$superforward(
            createPrincipalRoleRequest, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this,
                new Object[] {createPrincipalRoleRequest, realmContext, securityContext},
                this.createMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        // Wraps a checked exception that the method signature cannot declare.
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Packs the role name and both contexts, in that order, for the i1 chain with deleteMetadata.
   */
  @Override
  public Response deletePrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return deletePrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this, new Object[] {principalRoleName, realmContext, securityContext}, this.deleteMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Mirrors delete but uses getMetadata, so the timer recorded is the getPrincipalRole one.
   */
  @Override
  public Response getPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return getPrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this, new Object[] {principalRoleName, realmContext, securityContext}, this.getMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Uses listAssigneeMetadata. The argument array has three entries, matching the reflected
   * signature's String, RealmContext and SecurityContext.
   */
  @Override
  public Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return listAssigneePrincipalsForPrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this, new Object[] {principalRoleName, realmContext, securityContext}, this.listAssigneeMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Takes four arguments; the catalog name sits second in the array, as in the reflected method.
   */
  @Override
  public Response listCatalogRolesForPrincipalRole(
      String principalRoleName, String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return listCatalogRolesForPrincipalRole$$superforward(principalRoleName, catalogName, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this,
                new Object[] {principalRoleName, catalogName, realmContext, securityContext},
                this.listCatalogRolesMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * The only override here whose array has just two entries and whose metadata uses the i2 chain,
   * so the interceptor left out of i2 never runs for this endpoint.
   */
  @Override
  public Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return listPrincipalRoles$$superforward(realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this, new Object[] {realmContext, securityContext}, this.listPrincipalRolesMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Passes the three names in the order principal role, catalog, catalog role. Swapping any two of
   * them would change what the endpoint receives.
   */
  @Override
  public Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName, String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return revokeCatalogRoleFromPrincipalRole$$superforward(
            principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this,
                new Object[] {principalRoleName, catalogName, catalogRoleName, realmContext, securityContext},
                this.revokeMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Same pattern as the other overrides, using updateMetadata; the request body is second in the
   * array.
   */
  @Override
  public Response updatePrincipalRole(
      String principalRoleName, UpdatePrincipalRoleRequest updatePrincipalRoleRequest, RealmContext realmContext,
      SecurityContext securityContext) {
    try {
      if (!this.constructed) {
        return updatePrincipalRole$$superforward(principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext);
      }
      try {
        return (Response)
            InvocationContexts.performAroundInvoke(
                this,
                new Object[] {principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext},
                this.updateMetadata);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception t) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", t);
      }
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws E {
    // The cast to a type variable is erased and not checked, so th is thrown as the same object.
    // At call sites E is inferred as RuntimeException, so callers need no throws clause. The
    // RuntimeException return type lets them write throw rethrowUnchecked(th) to end the method.
    throw (E) th;
  }
}
