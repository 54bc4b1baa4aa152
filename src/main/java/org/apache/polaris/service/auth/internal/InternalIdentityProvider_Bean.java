/*
 * Registers InternalIdentityProvider with the ArC container as an application-scoped bean that
 * needs no dependencies. The constructor records the injectable types, including the parameterized
 * IdentityProvider<InternalAuthenticationRequest>, so injection points asking for that generic
 * type match. get(context) returns one lazily built client proxy, while create(context) makes a
 * plain new instance when the proxy first resolves it. Identity for equals rests on a fixed
 * identifier string.
 */
package org.apache.polaris.service.auth.internal;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class InternalIdentityProvider_Bean implements InjectableBean, Supplier {

  private final Set types;

  public InternalIdentityProvider_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // Builds the generic type IdentityProvider<InternalAuthenticationRequest> with no owner
      // type. Injection points declaring that exact parameterization resolve to this bean,
      // alongside Object and the concrete class.
      this.types =
          Sets.of(
              new ParameterizedTypeImpl(
                  Class.forName(
                      "io.quarkus.security.identity.IdentityProvider", false, classLoader),
                  new Type[] {
                    Class.forName(
                        "org.apache.polaris.service.auth.internal.InternalAuthenticationRequest",
                        false,
                        classLoader)
                  },
                  null),
              Object.class,
              Class.forName(
                  "org.apache.polaris.service.auth.internal.InternalIdentityProvider",
                  false,
                  classLoader));
    } catch (Throwable throwable) {
      // Rethrows class-loading or other failures without wrapping, checked exceptions included.
      throw rethrow(throwable);
    }
  }

  /** @see io.quarkus.arc.InjectableBean#getIdentifier() */
  @Override
  public String getIdentifier() {
    // Compared by equals and passed to the proxy so it can find this bean in the container again.
    return "S1NnsckiBOwB1Grw055aq5IoMyE";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * Lazily set without locking; a race may build two proxies, and each one delegates to the same
   * container-held instance.
   */
  private volatile InternalIdentityProvider_ClientProxy proxy;

  private InternalIdentityProvider_ClientProxy proxy() {
    InternalIdentityProvider_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new InternalIdentityProvider_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  private InternalIdentityProvider doCreate(CreationalContext context) {
    // The provider takes no constructor arguments, so the creational context goes unused.
    return new InternalIdentityProvider();
  }

  @Override
  public InternalIdentityProvider create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (java.lang.Exception e) {
      // Runtime exceptions propagate unchanged; checked ones become CreationException.
      throw (e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e));
    }
  }

  @Override
  public InternalIdentityProvider get(CreationalContext context) {
    // The context is ignored; every injection point receives this shared proxy.
    return (InternalIdentityProvider) proxy();
  }

  /** @see io.quarkus.arc.InjectableBean#getTypes() */
  public Set getTypes() {
    return this.types;
  }

  /** @see io.quarkus.arc.InjectableBean#getScope() */
  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  /** @see io.quarkus.arc.InjectableBean#getBeanClass() */
  public Class getBeanClass() {
    return InternalIdentityProvider.class;
  }

  /** @see io.quarkus.arc.InjectableBean#isSuppressed() */
  public boolean isSuppressed() {
    return false;
  }

  /** @see io.quarkus.arc.InjectableBean#equals(java.lang.Object) */
  @Override
  public boolean equals(Object other) {
    // A bean counts as equal when it is the same object or another InjectableBean reporting the
    // same identifier.
    return this == other
        || (other != null
            && (other instanceof InjectableBean)
            && "S1NnsckiBOwB1Grw055aq5IoMyE".equals(((InjectableBean) other).getIdentifier()));
  }

  /** @see io.quarkus.arc.InjectableBean#hashCode() */
  @Override
  public int hashCode() {
    return 1516333951;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /** Rethrows any throwable, checked or not, without wrapping it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
