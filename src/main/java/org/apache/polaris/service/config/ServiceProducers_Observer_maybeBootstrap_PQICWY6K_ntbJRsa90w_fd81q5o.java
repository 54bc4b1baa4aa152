/*
 * Calls ServiceProducers.maybeBootstrap whenever a Startup event is observed. The constructor
 * keeps suppliers for the declaring bean and the MetaStoreManagerFactory. It also wraps the
 * PersistenceConfiguration and RealmContextConfiguration suppliers in providers that describe
 * parameters 2 and 3 of maybeBootstrap as injection points. notify creates a fresh
 * ServiceProducers, resolves the event and the three arguments, and invokes the method. It then
 * releases the argument context and destroys the declaring instance, so nothing created for one
 * notification is kept for the next.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.context.RealmContextConfiguration;
import org.apache.polaris.service.persistence.PersistenceConfiguration;

public class ServiceProducers_Observer_maybeBootstrap_PQICWY6K_ntbJRsa90w_fd81q5o
    implements InjectableObserverMethod {

  private final Type observedType;

  /**
   * Supplies the ServiceProducers bean. notify uses it both as a reference provider to create the
   * instance and as an InjectableBean to destroy it.
   */
  private final Supplier declaringProviderSupplier;

  private final Supplier realmContextConfigurationProviderSupplier;

  /**
   * Used as given, without injection point metadata, unlike the other two arguments.
   */
  private final Supplier metaStoreManagerFactoryProviderSupplier;

  private final Supplier persistenceConfigurationProviderSupplier;

  public ServiceProducers_Observer_maybeBootstrap_PQICWY6K_ntbJRsa90w_fd81q5o(
      Supplier declaringProviderSupplier,
      Supplier metaStoreManagerFactorySupplier,
      Supplier persistenceConfigurationSupplier,
      Supplier realmContextConfigurationSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.metaStoreManagerFactoryProviderSupplier =
          metaStoreManagerFactorySupplier;
      FixedValueSupplier
          persistenceConfigurationDelegate =
              new FixedValueSupplier(persistenceConfigurationSupplier);
      // Index 2 is the PersistenceConfiguration position in maybeBootstrap(Startup,
      // MetaStoreManagerFactory, PersistenceConfiguration, RealmContextConfiguration), counting
      // Startup as 0.
      CurrentInjectionPointProvider
          persistenceConfigurationProvider =
              new CurrentInjectionPointProvider(
                  null,
                  persistenceConfigurationDelegate,
                  (Class<?>)
                      Class.forName(
                          "org.apache.polaris.service.persistence.PersistenceConfiguration",
                          false,
                          Thread.currentThread().getContextClassLoader()),
                  Qualifiers.IP_DEFAULT_QUALIFIERS,
                  Collections.<Annotation>emptySet(),
                  Reflections.findMethod(
                      ServiceProducers.class,
                      "maybeBootstrap",
                      new Class<?>[] {
                        Startup.class,
                        MetaStoreManagerFactory.class,
                        PersistenceConfiguration.class,
                        RealmContextConfiguration.class
                      }),
                  2,
                  false);
      this.persistenceConfigurationProviderSupplier =
          new FixedValueSupplier(persistenceConfigurationProvider);

      FixedValueSupplier
          realmContextConfigurationDelegate =
              new FixedValueSupplier(realmContextConfigurationSupplier);
      // Same method signature as above; index 3 is the RealmContextConfiguration parameter.
      CurrentInjectionPointProvider
          realmContextConfigurationProvider =
              new CurrentInjectionPointProvider(
                  null,
                  realmContextConfigurationDelegate,
                  (Class<?>)
                      Class.forName(
                          "org.apache.polaris.service.context.RealmContextConfiguration",
                          false,
                          Thread.currentThread().getContextClassLoader()),
                  Qualifiers.IP_DEFAULT_QUALIFIERS,
                  Collections.<Annotation>emptySet(),
                  Reflections.findMethod(
                      ServiceProducers.class,
                      "maybeBootstrap",
                      new Class<?>[] {
                        Startup.class,
                        MetaStoreManagerFactory.class,
                        PersistenceConfiguration.class,
                        RealmContextConfiguration.class
                      }),
                  3,
                  false);
      this.realmContextConfigurationProviderSupplier =
          new FixedValueSupplier(realmContextConfigurationProvider);

      // Only Startup events reach notify; the class is loaded without running its initialisers.
      this.observedType =
          Class.forName(
              "jakarta.enterprise.event.Startup",
              false,
              Thread.currentThread().getContextClassLoader());
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public Type getObservedType() {
    return observedType;
  }

  public Class getBeanClass() {
    return ServiceProducers.class;
  }

  public void notify(EventContext eventContext) {

    // A context with no owning contextual, which collects the dependents of all three arguments.
    CreationalContextImpl parentContext =
        new CreationalContextImpl(null);

    Object declaringProvider =
        declaringProviderSupplier.get();
    // The declaring instance gets its own context, so it can be destroyed separately once the call
    // returns.
    CreationalContextImpl declaringContext =
        new CreationalContextImpl((Contextual) declaringProvider);
    ServiceProducers declaringInstance =
        (ServiceProducers)
            ((InjectableReferenceProvider) declaringProvider).get(declaringContext);

    // The event object becomes the first argument and is cast to Startup at the call.
    Object arg0 = eventContext.getEvent();

    // Each argument is resolved under its own child of parentContext, so one release below
    // disposes of every dependent argument instance.
    MetaStoreManagerFactory arg1 =
        (MetaStoreManagerFactory)
            ((InjectableReferenceProvider) metaStoreManagerFactoryProviderSupplier.get()).get(
                CreationalContextImpl.child(parentContext));

    PersistenceConfiguration arg2 =
        (PersistenceConfiguration)
            ((InjectableReferenceProvider) persistenceConfigurationProviderSupplier.get()).get(
                CreationalContextImpl.child(parentContext));

    RealmContextConfiguration arg3 =
        (RealmContextConfiguration)
            ((InjectableReferenceProvider) realmContextConfigurationProviderSupplier.get()).get(
                CreationalContextImpl.child(parentContext));

    // If maybeBootstrap throws, the release and destroy steps below do not run for this
    // notification.
    declaringInstance.maybeBootstrap((Startup) arg0, arg1, arg2, arg3);

    // Arguments are released first, and the declaring instance is destroyed last, after nothing
    // else uses it.
    parentContext.release();

    ((InjectableBean) declaringProvider)
        .destroy(declaringInstance, declaringContext);
  }

  public String getDeclaringBeanIdentifier() {
    // Matches the identifier of the ServiceProducers bean, which links this observer to its
    // declaring bean.
    return "KcmVvUTQfYB8vJmNAEmTdQCPNGY";
  }

  @Override
  public String toString() {
    return "Observer [method=org.apache.polaris.service.config.ServiceProducers#maybeBootstrap(jakarta.enterprise.event.Startup,org.apache.polaris.core.persistence.MetaStoreManagerFactory,org.apache.polaris.service.persistence.PersistenceConfiguration,org.apache.polaris.service.context.RealmContextConfiguration)]";
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave the constructor without a throws clause;
    // at runtime the original object is thrown unchanged.
    throw (T) thrown;
  }
}
