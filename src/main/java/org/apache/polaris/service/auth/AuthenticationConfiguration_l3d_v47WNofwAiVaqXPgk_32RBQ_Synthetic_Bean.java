/*
 * Supplies the AuthenticationConfiguration object to the ArC container as a synthetic bean whose
 * instance comes from ConfigMappingCreator rather than from a constructor. The constructor records
 * the bean types and a parameter map naming the configuration prefix and the mapping interface.
 * doCreate bundles those parameters with an InjectionPoint value into a synthetic creational
 * context and hands that context to the creator. No client proxy is involved: every get builds a
 * fresh instance through create and, when the creational context tracks dependents, registers the
 * instance with its parent.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Supplier injectProviderSupplier;

  private final Map params;

  public AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // The supplier returns the same InjectionPointProvider instance on every call.
      this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.auth.AuthenticationConfiguration", false, cl),
              Object.class);
      // Parameters read by the creator: prefix gives the configuration root and type names the
      // interface to map.
      Map map = new HashMap();
      map.put("prefix", "polaris.authentication");
      map.put(
          "type",
          Class.forName(
              "org.apache.polaris.service.auth.AuthenticationConfiguration",
              false,
              Thread.currentThread().getContextClassLoader()));
      this.params = map;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "l3d_v47WNofwAiVaqXPgk-32RBQ";
  }

  @Override
  public Object get() {
    return this;
  }

  private AuthenticationConfiguration doCreate(CreationalContext creationalContext) {
    try {
      Map injectionPoints = new HashMap();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      try {
        // The resolved value is stored under the InjectionPoint type with null qualifiers.
        TypeAndQualifiers tq =
            new TypeAndQualifiers(
                Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl), null);
        InjectionPointProvider injectionPointProvider =
            (InjectionPointProvider) injectProviderSupplier.get();
        // The child context ties the injection point value to the caller's creational context.
        CreationalContextImpl childCtx =
            CreationalContextImpl.child(injectionPointProvider, creationalContext);
        Object value = ((InjectableReferenceProvider) injectionPointProvider).get(childCtx);
        injectionPoints.put(tq, value);
      } catch (RuntimeException e) {
        // A runtime failure while resolving the injection point is wrapped with a message that
        // names this bean's identifier.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: " + getIdentifier(), e);
      }
      // Combines the caller's context, the fixed params and the resolved injection points into the
      // single object that the creator reads.
      SyntheticCreationalContextImpl synthCtx =
          new SyntheticCreationalContextImpl(creationalContext, this.params, injectionPoints);
      try {
        AuthenticationConfiguration result = createSynthetic(synthCtx);
        return result;
      } catch (Exception e) {
        // Creator failures become a CreationException whose message carries the identifier and the
        // original exception's toString text.
        String msg =
            new StringBuilder()
                .append("Error creating synthetic bean [")
                .append(getIdentifier())
                .append("]: ")
                .append(e.toString())
                .toString();
        throw new CreationException(msg, e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private AuthenticationConfiguration createSynthetic(SyntheticCreationalContext synthCtx) {
    // A new ConfigMappingCreator is made for each creation, and it receives only the synthetic
    // context.
    return (AuthenticationConfiguration)
        ((BeanCreator)
                new ConfigMappingCreator())
            .create(synthCtx);
  }

  @Override
  public AuthenticationConfiguration create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        // Unchecked exceptions are rethrown unchanged and checked ones are wrapped; Errors go to
        // the outer catch.
        if (e instanceof RuntimeException) {
          throw e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public AuthenticationConfiguration get(CreationalContext creationalContext) {
    // Each call produces a new instance; nothing is cached on this bean.
    AuthenticationConfiguration instance = create(creationalContext);
    CreationalContextImpl ctx = (CreationalContextImpl) creationalContext;
    // When the context holds no dependent instances, the result is returned without being
    // registered with a parent.
    if (!ctx.hasDependentInstances()) {
      return instance;
    }
    // Otherwise the instance is recorded with the parent context so that it is destroyed together
    // with that context.
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return AuthenticationConfiguration.class;
  }

  @Override
  public Class getImplementationClass() {
    // Reports the interface, the same as getBeanClass, because no concrete class is named anywhere
    // in this bean.
    return AuthenticationConfiguration.class;
  }

  @Override
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null) {
      return false;
    } else if (o instanceof InjectableBean) {
      // Equality depends only on the identifier string, so the constant hashCode below stays
      // consistent with it.
      return "l3d_v47WNofwAiVaqXPgk-32RBQ".equals(((InjectableBean) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return 1217778877;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Rethrows t unchanged through an unchecked cast, so checked exceptions pass without being
    // declared; callers write throw rethrow(t) to end the branch.
    throw (T) t;
  }
}
