/*
 * Stands in for a PolicyCatalogAdapter bean. It is built from a bean id and resolves the bean and
 * the first context of the bean's scope once. On each policy call it asks that context for the
 * current instance and passes the arguments and result through unchanged. Because the instance is
 * fetched per call instead of stored, callers holding this object always reach whatever instance
 * the context holds at that moment. A null bean field makes every method fall back to the
 * inherited PolicyCatalogAdapter body instead.
 */
package org.apache.polaris.service.catalog.policy;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * Client proxy that forwards calls to the contextual instance of the bean.
 *
 * @see PolicyCatalogAdapter
 */
public class PolicyCatalogAdapter_ClientProxy extends org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter
    implements ClientProxy {

  /**
   * Null only while the superclass constructor is running, because this final field is assigned
   * after the implicit super() call returns; the null check at the top of each method relies on
   * that.
   */
  private final InjectableBean bean;
  private final InjectableContext context;

  public PolicyCatalogAdapter_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // Takes index 0 of the contexts registered for the bean's scope, so an empty list throws
    // IndexOutOfBoundsException and the proxy is never created; a null result from the bean lookup
    // fails one step earlier with a NullPointerException on getScope.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Resolves the delegate anew on every call through ClientProxies.getSingleContextDelegate with
   * the context and bean chosen in the constructor, so this proxy never holds on to an instance
   * between calls.
   */
  private PolicyCatalogAdapter arc$delegate() {
    return (PolicyCatalogAdapter) ClientProxies.getSingleContextDelegate(context, bean);
  }

  /**
   * Exposes the same per-call lookup through the ClientProxy interface, so a caller gets the
   * instance current at that moment, not a fixed one.
   */
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public void validatePrincipal(SecurityContext securityContext) {
    // An overridden method invoked by the superclass constructor arrives here with bean still null
    // and takes the inherited body below, since there is no bean or context to resolve against
    // yet.
    if (bean != null) {
      arc$delegate().validatePrincipal(securityContext);
      return;
    }
    super.validatePrincipal(securityContext);
  }

  public Response createPolicy(String str, String str2, CreatePolicyRequest createPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().createPolicy(str, str2, createPolicyRequest, realmContext, securityContext);
    }
    return super.createPolicy(str, str2, createPolicyRequest, realmContext, securityContext);
  }

  public Response dropPolicy(String str, String str2, String str3, Boolean bool, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().dropPolicy(str, str2, str3, bool, realmContext, securityContext);
    }
    return super.dropPolicy(str, str2, str3, bool, realmContext, securityContext);
  }

  public Response loadPolicy(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().loadPolicy(str, str2, str3, realmContext, securityContext);
    }
    return super.loadPolicy(str, str2, str3, realmContext, securityContext);
  }

  public Response updatePolicy(String str, String str2, String str3, UpdatePolicyRequest updatePolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().updatePolicy(str, str2, str3, updatePolicyRequest, realmContext, securityContext);
    }
    return super.updatePolicy(str, str2, str3, updatePolicyRequest, realmContext, securityContext);
  }

  public Namespace decodeNamespace(String str) {
    if (bean != null) {
      return arc$delegate().decodeNamespace(str);
    }
    return super.decodeNamespace(str);
  }

  /**
   * toString is forwarded too, so printing the proxy shows the text of the current instance, not
   * of the proxy object.
   */
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  public Response listPolicies(String str, String str2, String str3, Integer num, String str4, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().listPolicies(str, str2, str3, num, str4, realmContext, securityContext);
    }
    return super.listPolicies(str, str2, str3, num, str4, realmContext, securityContext);
  }

  public Response attachPolicy(String str, String str2, String str3, AttachPolicyRequest attachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().attachPolicy(str, str2, str3, attachPolicyRequest, realmContext, securityContext);
    }
    return super.attachPolicy(str, str2, str3, attachPolicyRequest, realmContext, securityContext);
  }

  public Response getApplicablePolicies(String str, String str2, Integer num, String str3, String str4, String str5, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().getApplicablePolicies(str, str2, num, str3, str4, str5, realmContext, securityContext);
    }
    return super.getApplicablePolicies(str, str2, num, str3, str4, str5, realmContext, securityContext);
  }

  public Response detachPolicy(String str, String str2, String str3, DetachPolicyRequest detachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (bean != null) {
      return arc$delegate().detachPolicy(str, str2, str3, detachPolicyRequest, realmContext, securityContext);
    }
    return super.detachPolicy(str, str2, str3, detachPolicyRequest, realmContext, securityContext);
  }
}
