/*
 * Registers PolarisStorageIntegrationProviderImpl as an application-scoped bean in the ArC
 * container and builds its instances. The constructor takes suppliers for the injection-point
 * provider, the STS client provider and the clock, and wraps the first in a
 * CurrentInjectionPointProvider bound to the StorageConfiguration constructor parameter. create
 * resolves the three dependencies in constructor-parameter order, each in a child of the caller's
 * creational context, and then calls the constructor. get never builds an instance itself; it
 * returns one lazily made client proxy, which reaches the real instance through the container.
 */
package org.apache.polaris.service.storage;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.time.Clock;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.storage.aws.StsClientProvider;

public class PolarisStorageIntegrationProviderImpl_Bean implements InjectableBean, Supplier {
  /**
   * Cached client proxy; volatile so a proxy stored by one thread is seen by others.
   */
  private volatile PolarisStorageIntegrationProviderImpl_ClientProxy proxy;
  private final Supplier storageConfigProviderSupplier;
  private final Supplier stsClientProviderSupplier;
  private final Supplier clockSupplier;
  private final Set types;

  private PolarisStorageIntegrationProviderImpl_ClientProxy proxy() {
    PolarisStorageIntegrationProviderImpl_ClientProxy local;
    if (this.proxy == null) {
      local = new PolarisStorageIntegrationProviderImpl_ClientProxy("e1pJiTvLXfUSkp2KlREd0IG3AJo");
      this.proxy = local;
    } else {
      local = this.proxy;
    }

    return local;
  }

  public PolarisStorageIntegrationProviderImpl_Bean(
      Supplier injectionPointSupplier,
      Supplier stsClientProviderSupplier,
      Supplier clockSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      // Resolves the StorageConfiguration argument as position 0 of the (StorageConfiguration,
      // StsClientProvider, Clock) constructor, with default qualifiers; Class.forName uses
      // initialize=false, so the class is loaded through the context class loader without running
      // its static initializers.
      CurrentInjectionPointProvider storageConfigProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("org.apache.polaris.service.storage.StorageConfiguration", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findConstructor(PolarisStorageIntegrationProviderImpl.class, StorageConfiguration.class, StsClientProvider.class, Clock.class), 0, false);
      this.storageConfigProviderSupplier = new FixedValueSupplier(storageConfigProvider);
      this.stsClientProviderSupplier = stsClientProviderSupplier;
      this.clockSupplier = clockSupplier;
      // Injection points typed as the implementation, Object or PolarisStorageIntegrationProvider
      // all match this bean.
      this.types = Sets.of(Class.forName("org.apache.polaris.service.storage.PolarisStorageIntegrationProviderImpl", false, classLoader), Object.class, Class.forName("org.apache.polaris.core.storage.PolarisStorageIntegrationProvider", false, classLoader));
    } catch (Throwable undeclared) {
      // Checked failures such as ClassNotFoundException from Class.forName leave the constructor
      // unwrapped, as their original type.
      throw rethrow(undeclared);
    }
  }

  /**
   * The client proxy looks this bean up by this identifier, and equals compares nothing else.
   */
  public String getIdentifier() {
    return "e1pJiTvLXfUSkp2KlREd0IG3AJo";
  }

  public Object get() {
    return this;
  }

  private PolarisStorageIntegrationProviderImpl doCreate(CreationalContext creationalContext) {
    Object provider = this.storageConfigProviderSupplier.get();
    // Each dependency gets its own child context, so any dependent objects it creates are tracked
    // under the caller's context and can be destroyed along with it.
    CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
    Object storageConfiguration = ((InjectableReferenceProvider)provider).get((CreationalContext)creationalContextImpl);
    provider = this.stsClientProviderSupplier.get();
    creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
    Object stsClientProvider = ((InjectableReferenceProvider)provider).get((CreationalContext)creationalContextImpl);
    provider = this.clockSupplier.get();
    creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
    Object clock = ((InjectableReferenceProvider)provider).get((CreationalContext)creationalContextImpl);
    // The casts assume each supplier yields the matching type; a mismatch fails here with
    // ClassCastException.
    return new PolarisStorageIntegrationProviderImpl((StorageConfiguration)storageConfiguration, (StsClientProvider)stsClientProvider, (Clock)clock);
  }

  public PolarisStorageIntegrationProviderImpl create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      // Runtime exceptions pass through unchanged; only checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  public PolarisStorageIntegrationProviderImpl get(CreationalContext context) {
    // The context argument is ignored and every call returns the same proxy; the proxy resolves
    // the contextual instance on each method call.
    return (PolarisStorageIntegrationProviderImpl)this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return PolarisStorageIntegrationProviderImpl.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "e1pJiTvLXfUSkp2KlREd0IG3AJo".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    // A fixed value, so every instance hashes alike, which matches an equals that depends only on
    // the fixed identifier.
    return -170278677;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown as is; the
    // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
    // the branch end.
    throw (T) thrown;
  }
}
