/*
 * Describes an application-scoped CDI bean for ActiveRolesAugmentor to the ArC container: it
 * reports the bean's identifier, types and scope, builds real instances through create, and gives
 * injection sites one shared client proxy through get. create runs doCreate, which obtains an
 * ActiveRolesProvider from the supplied reference provider and passes it to the
 * ActiveRolesAugmentor constructor. The proxy is built on the first get and then cached. The proxy
 * looks this bean up again by the same identifier, so the identifier literal in proxy,
 * getIdentifier and equals must stay identical.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ActiveRolesAugmentor_Bean implements InjectableBean, Supplier {
  /**
   * Bean types offered for injection: the augmentor class, the Quarkus augmentor interface and
   * Object.
   */
  private final Set types;

  /**
   * Volatile so that a proxy stored by one thread is seen by the others; it stays null until the
   * first get.
   */
  private volatile ActiveRolesAugmentor_ClientProxy proxy;

  private final Supplier injectProviderSupplier;

  private ActiveRolesAugmentor_ClientProxy proxy() {
    ActiveRolesAugmentor_ClientProxy p = proxy;

    if (p == null) {
      p = new ActiveRolesAugmentor_ClientProxy("oCRzPfeNTMslH5_-mjwO_TwOBJE");
      proxy = p;
    }
    return p;
  }

  public ActiveRolesAugmentor_Bean(Supplier injectProviderSupplier) {
    try {
      // Classes are resolved through the context class loader without running their static
      // initializers; a missing class escapes unchecked through rethrow.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      this.injectProviderSupplier = injectProviderSupplier;

      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.auth.ActiveRolesAugmentor", false, cl),
              Class.forName(
                  "io.quarkus.security.identity.SecurityIdentityAugmentor", false, cl),
              Object.class);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "oCRzPfeNTMslH5_-mjwO_TwOBJE";
  }

  @Override
  public Object get() {
    return this;
  }

  private ActiveRolesAugmentor doCreate(CreationalContext creationalContext) {
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
      // The child context ties any dependent objects the provider creates to the caller's
      // creational context.
      CreationalContextImpl childCtx =
          CreationalContextImpl.child(provider, creationalContext);
      Object providerInstance = provider.get(childCtx);
      ActiveRolesAugmentor result =
          new ActiveRolesAugmentor(
              (ActiveRolesProvider) providerInstance);
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public ActiveRolesAugmentor create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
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
  public ActiveRolesAugmentor get(CreationalContext creationalContext) {
    // Returns the shared proxy, not a new instance; the proxy fetches the real instance from the
    // application-scoped context when it is called.
    return (ActiveRolesAugmentor) proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return ActiveRolesAugmentor.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null) {
      return false;
    } else if (o instanceof InjectableBean) {
      // Equality rests only on the identifier, so any InjectableBean that reports the same
      // identifier counts as equal.
      return "oCRzPfeNTMslH5_-mjwO_TwOBJE".equals(((InjectableBean) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // A fixed value, which matches equals because equals never reads instance state.
    return -1084750157;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Throws t unchanged, checked or not, through an unchecked cast to the type parameter; the
   * RuntimeException return type only lets callers write throw rethrow(t), so the compiler treats
   * that branch as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
