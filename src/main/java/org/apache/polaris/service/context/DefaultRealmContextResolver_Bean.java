/*
 * Registers DefaultRealmContextResolver as an application-scoped bean in the Quarkus Arc
 * container. The constructor fixes the bean's types and qualifiers. It also wraps the supplier for
 * the one RealmContextConfiguration constructor parameter in an injection-point provider. get(ctx)
 * hands out a client proxy that is made on first use, while create(ctx) builds the real instance.
 * It does so by resolving the configuration through that provider in a child creational context
 * and passing it to the constructor. Equality with other beans rests only on the identifier
 * string.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class DefaultRealmContextResolver_Bean implements InjectableBean, Supplier {

  /**
   * The types this bean can be looked up by: the resolver class, Object and RealmContextResolver.
   */
  private final Set types;
  private final Set qualifiers;
  /**
   * Filled lazily by proxy(). Two racing threads may each build a proxy and the last write wins,
   * but each proxy finds the bean through the same identifier.
   */
  private volatile DefaultRealmContextResolver_ClientProxy proxy;
  private final Supplier injectionPointProviderSupplier;

  private DefaultRealmContextResolver_ClientProxy proxy() {
    // Read once into a local, so the null check and the return see the same value.
    DefaultRealmContextResolver_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new DefaultRealmContextResolver_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  public DefaultRealmContextResolver_Bean(Supplier supplier) {
    try {
      // Class.forName below passes false, so classes are loaded through this loader without
      // running their static initializers.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      Constructor constructor = Reflections.findConstructor(
          DefaultRealmContextResolver.class, new Class[] { RealmContextConfiguration.class });

      // Adds injection-point data to the given supplier: required type RealmContextConfiguration,
      // default qualifiers, no annotations, and position 0 of the found constructor.
      CurrentInjectionPointProvider currentInjectionPointProvider =
          new CurrentInjectionPointProvider(this, supplier,
              Class.forName(
                  "org.apache.polaris.service.context.RealmContextConfiguration",
                  false,
                  classLoader),
              defaultQualifiers, annotations,
              constructor, 0, false);
      // Hands back the same provider on every get(), so each create() resolves through one object.
      injectionPointProviderSupplier = new FixedValueSupplier(currentInjectionPointProvider);

      types = Sets.of(
          Class.forName(
              "org.apache.polaris.service.context.DefaultRealmContextResolver",
              false,
              classLoader),
          Object.class,
          Class.forName(
              "org.apache.polaris.service.context.RealmContextResolver",
              false,
              classLoader));

      qualifiers = Sets.of(
          new Identifier_ArcAnnotationLiteral("default"),
          Any.Literal.INSTANCE);
    } catch (Throwable throwable) {
      // Checked exceptions from class loading or reflection leave unchanged, without being
      // declared.
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "seG26BU8IAzKIm4H5TAQh8Cw4No";
  }

  public Object get() {
    // The bean acts as its own Supplier.
    return this;
  }

  private DefaultRealmContextResolver doCreate(
      CreationalContext creationalContext) {
    Object injectionPointProvider = injectionPointProviderSupplier.get();
    // A child context ties any dependent objects made for the parameter to this creation.
    CreationalContextImpl childContext = CreationalContextImpl.child(
        (InjectableReferenceProvider) injectionPointProvider, creationalContext);
    Object instance = ((InjectableReferenceProvider) injectionPointProvider)
        .get(childContext);
    return new DefaultRealmContextResolver((RealmContextConfiguration) instance);
  }

  /**
   * Runtime exceptions pass through as they are, and checked ones are wrapped in
   * CreationException.
   */
  public DefaultRealmContextResolver create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception exception) {
        if (exception instanceof RuntimeException) {
          throw (Throwable) exception;
        }
        throw (Throwable) (Object) new CreationException(exception);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public DefaultRealmContextResolver get(CreationalContext creationalContext) {
    // Ignores the creational context. Callers always get the proxy, which defers to the scope's
    // contextual instance, so create() runs only when that context needs an instance.
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return DefaultRealmContextResolver.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, which keeps equals in line with
   * the constant hashCode.
   */
  public boolean equals(Object object) {
    if (this != object) {
      if (object != null) {
        if (object instanceof InjectableBean) {
          return "seG26BU8IAzKIm4H5TAQh8Cw4No".equals(((InjectableBean) object).getIdentifier());
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    return 1743815189;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
    throw (E) throwable;
  }
}
