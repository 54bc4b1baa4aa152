/*
 * Wraps PolicyCatalogAdapter with the CatalogPolicyEventServiceDelegator decorator. The
 * constructor first builds the superclass from its dependencies, then creates the decorator while
 * a delegate object bound to this subclass is registered as current, and keeps the result in a
 * field. Each policy method checks a volatile flag: once arc$markConstructed has set it, the call
 * goes to the decorator; before that, it goes through the matching $$superforward method straight
 * to the inherited body. The $$superforward methods are the only members here besides the
 * constructor that call superclass code, so they give the undecorated behaviour whatever the flag
 * says.
 */
package org.apache.polaris.service.catalog.policy;

import io.quarkus.arc.InjectableDecorator;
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
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * Subclass that routes business methods through the CatalogPolicyEventServiceDelegator decorator
 * once construction has been marked complete.
 *
 * @see PolicyCatalogAdapter
 */
public class PolicyCatalogAdapter_Subclass extends org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter
    implements Subclass {

  /**
   * Starts false and is set only by arc$markConstructed; volatile so a thread calling a business
   * method sees the value written by the thread that marked construction. While false, including
   * during the superclass constructor, calls skip the decorator.
   */
  private volatile boolean arc$constructed;

  /**
   * Holds what decorator.get returned; it is typed Object, so each business method casts it to
   * CatalogPolicyEventServiceDelegator at the call, and a wrong type would fail there with
   * ClassCastException rather than in the constructor.
   */
  private final Object delegate;

  public PolicyCatalogAdapter_Subclass(RealmContext realmContext, CallContext callContext, ResolutionManifestFactory resolutionManifestFactory, PolarisMetaStoreManager polarisMetaStoreManager, PolarisAuthorizer polarisAuthorizer, CatalogPrefixParser catalogPrefixParser, UserSecretsManager userSecretsManager, Instance instance, CreationalContext creationalContext, InjectableDecorator decorator) {
    // The superclass is fully built first, so the delegate handed to the decorator below wraps an
    // adapter whose fields are already set.
    super(realmContext, callContext, resolutionManifestFactory, polarisMetaStoreManager, polarisAuthorizer, catalogPrefixParser, userSecretsManager, instance);
    // The decorator is created while the delegate subclass is registered as the current delegate.
    CreationalContextImpl p1 = CreationalContextImpl.child(creationalContext);
    // Wraps this subclass as the object the decorator will receive as its delegate.
    CatalogPolicyEventServiceDelegator_g_MGDMECk_DoYwRwCRQWyv8hLl4_Delegate_Subclass delegateProvider1 = new CatalogPolicyEventServiceDelegator_g_MGDMECk_DoYwRwCRQWyv8hLl4_Delegate_Subclass(this);
    // setCurrent returns the provider that was current before, kept so it can be put back.
    Object checkDelegate1 = DecoratorDelegateProvider.setCurrent(p1, delegateProvider1);
    Object v1 = decorator.get(p1);
    // Puts the earlier provider back right after the decorator exists, so this subclass's delegate
    // stays registered only for the duration of the decorator.get call.
    DecoratorDelegateProvider.setCurrent(p1, checkDelegate1);
    this.delegate = v1;
    HashMap map = new HashMap<>();
    HashMap map2 = new HashMap<>();
    arc$initMetadata0(map, map2);
  }

  /**
   * Calling attachPolicy instead would, once the flag is set, go back through the decorator; this
   * method always runs the inherited body, and every other $$superforward method below works the
   * same way for its own operation.
   */
  public Response attachPolicy$$superforward(String str, String str2, String str3, AttachPolicyRequest attachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    return super.attachPolicy(str, str2, str3, attachPolicyRequest, realmContext, securityContext);
  }

  public Response createPolicy$$superforward(String str, String str2, CreatePolicyRequest createPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    return super.createPolicy(str, str2, createPolicyRequest, realmContext, securityContext);
  }

  public Response detachPolicy$$superforward(String str, String str2, String str3, DetachPolicyRequest detachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    return super.detachPolicy(str, str2, str3, detachPolicyRequest, realmContext, securityContext);
  }

  public Response dropPolicy$$superforward(String str, String str2, String str3, Boolean bool, RealmContext realmContext, SecurityContext securityContext) {
    return super.dropPolicy(str, str2, str3, bool, realmContext, securityContext);
  }

  public Response getApplicablePolicies$$superforward(String str, String str2, Integer num, String str3, String str4, String str5, RealmContext realmContext, SecurityContext securityContext) {
    return super.getApplicablePolicies(str, str2, num, str3, str4, str5, realmContext, securityContext);
  }

  public Response listPolicies$$superforward(String str, String str2, String str3, Integer num, String str4, RealmContext realmContext, SecurityContext securityContext) {
    return super.listPolicies(str, str2, str3, num, str4, realmContext, securityContext);
  }

  public Response loadPolicy$$superforward(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
    return super.loadPolicy(str, str2, str3, realmContext, securityContext);
  }

  public Response updatePolicy$$superforward(String str, String str2, String str3, UpdatePolicyRequest updatePolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    return super.updatePolicy(str, str2, str3, updatePolicyRequest, realmContext, securityContext);
  }

  public Namespace decodeNamespace$$superforward(String str) {
    return super.decodeNamespace(str);
  }

  public void validatePrincipal$$superforward(SecurityContext securityContext) {
    super.validatePrincipal(securityContext);
  }

  /**
   * Switches every business method from the inherited bodies to the decorator; the switch is
   * one-way, as nothing here sets the flag back to false.
   */
  public void arc$markConstructed() {
    arc$constructed = true;
  }

  private void arc$initMetadata0(Map map, Map map2) {
  }

  public Response attachPolicy(String str, String str2, String str3, AttachPolicyRequest attachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    // Example: a call made from within the superclass constructor finds the flag false, with the
    // delegate field still null, and takes the else branch to the inherited body; the same call
    // after arc$markConstructed goes to the decorator instead.
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .attachPolicy(str, str2, str3, attachPolicyRequest, realmContext, securityContext);
    } else {
      return attachPolicy$$superforward(str, str2, str3, attachPolicyRequest, realmContext, securityContext);
    }
  }

  public Response createPolicy(String str, String str2, CreatePolicyRequest createPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .createPolicy(str, str2, createPolicyRequest, realmContext, securityContext);
    } else {
      return createPolicy$$superforward(str, str2, createPolicyRequest, realmContext, securityContext);
    }
  }

  public Response detachPolicy(String str, String str2, String str3, DetachPolicyRequest detachPolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .detachPolicy(str, str2, str3, detachPolicyRequest, realmContext, securityContext);
    } else {
      return detachPolicy$$superforward(str, str2, str3, detachPolicyRequest, realmContext, securityContext);
    }
  }

  public Response dropPolicy(String str, String str2, String str3, Boolean bool, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .dropPolicy(str, str2, str3, bool, realmContext, securityContext);
    } else {
      return dropPolicy$$superforward(str, str2, str3, bool, realmContext, securityContext);
    }
  }

  public Response getApplicablePolicies(String str, String str2, Integer num, String str3, String str4, String str5, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .getApplicablePolicies(str, str2, num, str3, str4, str5, realmContext, securityContext);
    } else {
      return getApplicablePolicies$$superforward(str, str2, num, str3, str4, str5, realmContext, securityContext);
    }
  }

  public Response listPolicies(String str, String str2, String str3, Integer num, String str4, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .listPolicies(str, str2, str3, num, str4, realmContext, securityContext);
    } else {
      return listPolicies$$superforward(str, str2, str3, num, str4, realmContext, securityContext);
    }
  }

  public Response loadPolicy(String str, String str2, String str3, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .loadPolicy(str, str2, str3, realmContext, securityContext);
    } else {
      return loadPolicy$$superforward(str, str2, str3, realmContext, securityContext);
    }
  }

  public Response updatePolicy(String str, String str2, String str3, UpdatePolicyRequest updatePolicyRequest, RealmContext realmContext, SecurityContext securityContext) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate)
          .updatePolicy(str, str2, str3, updatePolicyRequest, realmContext, securityContext);
    } else {
      return updatePolicy$$superforward(str, str2, str3, updatePolicyRequest, realmContext, securityContext);
    }
  }

  /**
   * The decorator also receives this helper call once construction is marked, not just the policy
   * endpoints.
   */
  public Namespace decodeNamespace(String str) {
    if (arc$constructed) {
      return ((CatalogPolicyEventServiceDelegator) delegate).decodeNamespace(str);
    } else {
      return decodeNamespace$$superforward(str);
    }
  }

  /**
   * Has no result to return, so each branch just ends after its call; an exception from the
   * decorator or the superclass body reaches the caller unchanged.
   */
  public void validatePrincipal(SecurityContext securityContext) {
    if (arc$constructed) {
      ((CatalogPolicyEventServiceDelegator) delegate).validatePrincipal(securityContext);
    } else {
      validatePrincipal$$superforward(securityContext);
    }
  }
}
