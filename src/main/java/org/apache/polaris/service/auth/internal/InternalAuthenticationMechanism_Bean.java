/*
 * Describes InternalAuthenticationMechanism to the ArC container as an application-scoped bean.
 * The constructor receives two suppliers of reference providers and records the bean's types. The
 * container then uses get(context) to hand out a shared client proxy, and create(context) to build
 * the real instance. create resolves the realm configuration and the token broker through child
 * creational contexts and passes both to the mechanism's constructor. Equality and hashing rest on
 * a fixed identifier rather than on object identity.
 */
package org.apache.polaris.service.auth.internal;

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

import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.TokenBroker;

public class InternalAuthenticationMechanism_Bean implements InjectableBean, Supplier {

  /**
   * Holds the types the bean can be injected as: the mechanism class, Object and
   * HttpAuthenticationMechanism.
   */
  private final Set types;
  /**
   * Each of these two suppliers yields an InjectableReferenceProvider; they are called only inside
   * doCreate, so nothing is resolved when the bean is built.
   */
  private final Supplier realmConfigurationSupplier;
  private final Supplier tokenBrokerSupplier;

  public InternalAuthenticationMechanism_Bean(
      Supplier realmConfigurationSupplier, Supplier tokenBrokerSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.realmConfigurationSupplier = realmConfigurationSupplier;
      this.tokenBrokerSupplier = tokenBrokerSupplier;
      // Classes are loaded through the thread context class loader with initialize set to false,
      // so no static initializers run just to list the types.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.auth.internal.InternalAuthenticationMechanism",
                  false,
                  classLoader),
              Object.class,
              Class.forName(
                  "io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism",
                  false,
                  classLoader));
    } catch (Throwable throwable) {
      // Any failure, checked or not, leaves the constructor unwrapped; the throw form lets Java
      // see that the final fields need no assignment on this path.
      throw rethrow(throwable);
    }
  }

  /** @see io.quarkus.arc.InjectableBean#getIdentifier() */
  @Override
  public String getIdentifier() {
    // This fixed identifier is the key equals compares and the key the proxy uses to look the bean
    // up again in the container.
    return "msggE9_5O1xVH2eqlkCr-SyoqDA";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * Created lazily without locking; two threads may each build one and the last write wins, and
   * either proxy resolves the same container-held instance.
   */
  private volatile InternalAuthenticationMechanism_ClientProxy proxy;

  private InternalAuthenticationMechanism_ClientProxy proxy() {
    InternalAuthenticationMechanism_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new InternalAuthenticationMechanism_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  private InternalAuthenticationMechanism doCreate(CreationalContext context) {
    InjectableReferenceProvider realmConfigProvider =
        (InjectableReferenceProvider) this.realmConfigurationSupplier.get();
    // Each dependency gets a child of the caller's creational context, so dependent objects it
    // creates are tied to this bean's lifecycle.
    CreationalContext creationalContext1 = CreationalContextImpl.child(realmConfigProvider, context);
    AuthenticationRealmConfiguration realmConfig =
        (AuthenticationRealmConfiguration) realmConfigProvider.get(creationalContext1);

    InjectableReferenceProvider tokenBrokerProvider =
        (InjectableReferenceProvider) this.tokenBrokerSupplier.get();
    CreationalContext creationalContext2 = CreationalContextImpl.child(tokenBrokerProvider, context);
    TokenBroker tokenBroker = (TokenBroker) tokenBrokerProvider.get(creationalContext2);

    // The realm configuration is resolved before the token broker, and both are passed straight to
    // the mechanism's constructor.
    return new InternalAuthenticationMechanism(realmConfig, tokenBroker);
  }

  @Override
  public InternalAuthenticationMechanism create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (java.lang.Exception e) {
      // Runtime exceptions pass through as they are; checked ones are wrapped in CreationException
      // so the method declares nothing.
      throw (e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e));
    }
  }

  @Override
  public InternalAuthenticationMechanism get(CreationalContext context) {
    // Returns the shared proxy and ignores the context; the real instance is built only when the
    // proxy first resolves its delegate.
    return (InternalAuthenticationMechanism) proxy();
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
    return InternalAuthenticationMechanism.class;
  }

  /** @see io.quarkus.arc.InjectableBean#isSuppressed() */
  public boolean isSuppressed() {
    return false;
  }

  /** @see io.quarkus.arc.InjectableBean#equals(java.lang.Object) */
  @Override
  public boolean equals(Object other) {
    // Any InjectableBean whose identifier matches counts as equal, even if it is a different
    // object.
    return this == other
        || (other != null
            && (other instanceof InjectableBean)
            && "msggE9_5O1xVH2eqlkCr-SyoqDA".equals(((InjectableBean) other).getIdentifier()));
  }

  /** @see io.quarkus.arc.InjectableBean#hashCode() */
  @Override
  public int hashCode() {
    // A fixed value keeps the hash stable across instances of this class, in line with equals.
    return -785004162;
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
