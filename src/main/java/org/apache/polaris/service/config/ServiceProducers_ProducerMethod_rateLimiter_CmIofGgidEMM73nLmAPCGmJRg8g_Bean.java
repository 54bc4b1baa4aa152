/*
 * Wraps the `rateLimiter` producer method of `ServiceProducers` as an injectable bean, so the
 * container can supply `RateLimiter` values. The constructor prepares two argument providers once:
 * one for the `RateLimiterFilterConfiguration` parameter, which records the current injection
 * point, and one for an `@Any` `Instance<RateLimiter>`. Each `create` call obtains a
 * `ServiceProducers` object, resolves both arguments under child contexts of the caller's context,
 * calls the producer and then destroys the declaring object. `get` builds a new product on every
 * call and links it to the caller's context when dependents were made.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.ratelimiter.RateLimiter;
import org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration;

public class ServiceProducers_ProducerMethod_rateLimiter_CmIofGgidEMM73nLmAPCGmJRg8g_Bean
  implements InjectableBean,Supplier
{
  private final Set types;
  
  private final Supplier declaringProviderSupplier;
  
  private final Supplier injectProviderSupplier1;
  
  private final Supplier injectProviderSupplier2;
  
  /**
   * Reflection or class-loading failures in this body are rethrown unchanged through `sneakyThrow`
   * rather than wrapped.
   */
  public ServiceProducers_ProducerMethod_rateLimiter_CmIofGgidEMM73nLmAPCGmJRg8g_Bean(Supplier declaringProviderSupplier, Supplier configurationProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set set1 = Collections.emptySet();
      // The lookup must match the producer's exact parameter list, or `findMethod` cannot find the
      // method the injection points refer to.
      Method method = Reflections.findMethod(ServiceProducers.class, "rateLimiter", new Class[] { RateLimiterFilterConfiguration.class, Instance.class });
      // Wrapping `configurationProviderSupplier` makes this bean, the `rateLimiter` method and
      // parameter index 0 the current injection point while the configuration is resolved.
      // `forName` with `false` loads the class without running its static initializers.
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, configurationProviderSupplier, (Type)Class.forName("org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration", false, classLoader), set, set1, (Member)method, 0, false);
      this.injectProviderSupplier1 = (Supplier)new FixedValueSupplier(currentInjectionPointProvider);
      HashSet hashSet = new HashSet();
      Any.Literal anyLiteral = Any.Literal.INSTANCE;
      hashSet.add(anyLiteral);
      // Builds the type `Instance<RateLimiter>` by hand, so the provider knows which element type
      // later lookups through the `Instance` will search for.
      ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl((Type)Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { (Type)Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, Thread.currentThread().getContextClassLoader()) }, null);
      Set set2 = Set.of();
      // Index 1 is the second producer parameter. The `@Any` literal in `hashSet` means lookups
      // through this `Instance` are not limited to default-qualified beans.
      InstanceProvider<Object> instanceProvider = new InstanceProvider(parameterizedTypeImpl, hashSet, null, set2, null, 1, false);
      this.injectProviderSupplier2 = (Supplier)new FixedValueSupplier(instanceProvider);
      // The bean is matched only by these two types, `Object` and `RateLimiter`.
      this
        .types = Sets.of(new Object[] { Object.class, Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, classLoader) });
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  /**
   * `equals` compares against this same literal, so the two must be changed together.
   */
  public String getIdentifier() {
    return "8pjs6dZcrIsyKA-4mVzaLfWB16U";
  }
  
  /**
   * As a `Supplier`, the bean hands out itself.
   */
  public Object get() {
    return this;
  }
  
  /**
   * The declaring `ServiceProducers` object lives in its own fresh context owned by this bean,
   * apart from the caller's context. That lets it be destroyed as soon as the product exists.
   */
  private RateLimiter doCreate(CreationalContext creationalContext) {
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
    ServiceProducers serviceProducers = (ServiceProducers)declaringProvider.get((CreationalContext)creationalContextImpl);
    InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // A child of the caller's context ties anything made while resolving the configuration to the
    // product's lifetime.
    CreationalContextImpl configurationContext = CreationalContextImpl.child(configurationProvider, creationalContext);
    RateLimiterFilterConfiguration rateLimiterFilterConfiguration = (RateLimiterFilterConfiguration)configurationProvider.get((CreationalContext)configurationContext);
    InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    CreationalContextImpl instanceContext = CreationalContextImpl.child(instanceProvider, creationalContext);
    Instance instance = (Instance)instanceProvider.get((CreationalContext)instanceContext);
    // If the producer throws, the destroy call below is skipped. A null result passes through
    // without a check.
    RateLimiter rateLimiter = serviceProducers.rateLimiter(rateLimiterFilterConfiguration, instance);
    ((InjectableBean)declaringProvider).destroy(serviceProducers, (CreationalContext)creationalContextImpl);
    return rateLimiter;
  }
  
  /**
   * Runtime exceptions propagate unchanged, and checked ones are wrapped in `CreationException`.
   */
  public RateLimiter create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException)
        throw (RuntimeException)exception; 
      throw new CreationException(exception);
    } 
  }
  
  /**
   * The caller's context is cast to `CreationalContextImpl`, so any other implementation fails
   * with `ClassCastException`. Example: if resolving the configuration left a dependent object in
   * a child context, `hasDependentInstances` is true and the product is registered with the
   * parent, so destroying the parent also destroys the product.
   */
  public RateLimiter get(CreationalContext creationalContext) {
    RateLimiter rateLimiter = create(creationalContext);
    if (!((CreationalContextImpl)creationalContext).hasDependentInstances())
      return rateLimiter; 
    CreationalContextImpl.addDependencyToParent((InjectableBean)this, rateLimiter, creationalContext);
    return rateLimiter;
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  public InjectableBean getDeclaringBean() {
    return (InjectableBean)this.declaringProviderSupplier.get();
  }
  
  /**
   * This returns the class that declares the producer method, while `getImplementationClass`
   * returns the produced type.
   */
  public Class getBeanClass() {
    return ServiceProducers.class;
  }
  
  public Class getImplementationClass() {
    return RateLimiter.class;
  }
  
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }
  
  public boolean isSuppressed() {
    return false;
  }
  
  /**
   * Any `InjectableBean` reporting the same identifier counts as equal, whatever its class.
   */
  public boolean equals(Object other) {
    return (this == other) ? true : ((other == null) ? false : ((other instanceof InjectableBean) ? "8pjs6dZcrIsyKA-4mVzaLfWB16U"
      .equals(((InjectableBean)other).getIdentifier()) : false));
  }
  
  /**
   * The fixed value does not depend on any state of the bean.
   */
  public int hashCode() {
    return 122542249;
  }
  
  public String toString() {
    return Beans.toString((InjectableBean)this);
  }
  
  // Rethrows any throwable without requiring it to be declared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
