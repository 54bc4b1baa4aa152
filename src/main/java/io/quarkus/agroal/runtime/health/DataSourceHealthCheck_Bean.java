/*
 * Describes the data-source health check to the container and builds instances of it. The
 * constructor resolves every needed class by name through the context class loader. It then
 * prepares one provider supplier for each of the two injected `Instance` fields and fixes the
 * bean's types and qualifiers. `create` makes a new check, fills both fields and calls `init`.
 * `get` never returns that object: it returns one shared client proxy, which finds the
 * application-scoped instance on each call. Equality and hash depend only on the fixed identifier
 * string.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

public class DataSourceHealthCheck_Bean implements InjectableBean, Supplier {
   private final Set qualifiers;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Set types;
   /**
    * Built lazily by `proxy()`, and `volatile` so a proxy written by one thread is seen by the
    * others.
    */
   private volatile DataSourceHealthCheck_ClientProxy proxy;

   public DataSourceHealthCheck_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Type[] typeArguments = new Type[1];
         // Passing `false` loads the class without running its static initializers. A missing
         // class raises `ClassNotFoundException`, which the outer catch rethrows unchanged.
         Class argumentClass = Class.forName("io.quarkus.agroal.runtime.AgroalDataSourceSupport", false, Thread.currentThread().getContextClassLoader());
         typeArguments[0] = argumentClass;
         Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, (Type)null);
         Set annotations = Set.of();
         // This provider yields an `Instance<AgroalDataSourceSupport>` with the default qualifiers
         // and no extra annotations. Wrapping it in `FixedValueSupplier` makes every `get()`
         // return this same provider.
         InstanceProvider provider = new InstanceProvider(instanceType, defaultQualifiers, null, annotations, null, -1, false);
         FixedValueSupplier supplier = new FixedValueSupplier(provider);
         this.injectProviderSupplier1 = supplier;
         // The second injection point reuses the same local variables and repeats the steps for
         // `DataSourceSupport`, giving the supplier that `doCreate` reads second.
         defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         typeArguments = new Type[1];
         argumentClass = Class.forName("io.quarkus.datasource.runtime.DataSourceSupport", false, Thread.currentThread().getContextClassLoader());
         typeArguments[0] = argumentClass;
         instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, (Type)null);
         annotations = Set.of();
         InstanceProvider provider2 = new InstanceProvider(instanceType, defaultQualifiers, null, annotations, null, -1, false);
         FixedValueSupplier supplier2 = new FixedValueSupplier(provider2);
         this.injectProviderSupplier2 = supplier2;
         // A lookup by any of these three types (the check class, `HealthCheck` or `Object`) can
         // match this bean.
         Object[] elements = new Object[]{Class.forName("io.quarkus.agroal.runtime.health.DataSourceHealthCheck", false, classLoader), Class.forName("org.eclipse.microprofile.health.HealthCheck", false, classLoader), Object.class};
         this.types = Sets.of(elements);
         // Besides `Any`, the bean carries the `Readiness` qualifier, so it is found only by
         // lookups that ask for that qualifier or for `Any`.
         elements = new Object[]{Any.Literal.INSTANCE, Readiness_ArcAnnotationLiteral.INSTANCE};
         this.qualifiers = Sets.of(elements);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public String getIdentifier() {
      // `proxy()` and `equals` use this same string, and the proxy looks the bean up in the
      // container by it.
      return "oTWXcdubzFK43xkSyOpOWpu26m0";
   }

   public Object get() {
      return this;
   }

   /**
    * Each field gets its own child creational context, so dependent objects made for that field
    * are tied to the caller's context. `init` runs only after both fields are assigned; calling it
    * earlier would see null fields.
    */
   private DataSourceHealthCheck doCreate(CreationalContext context) {
      try {
         DataSourceHealthCheck check = new DataSourceHealthCheck();

         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
            check.agroalDataSourceSupport = (Instance)provider.get(childContext);
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.agroal.runtime.AgroalDataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.agroalDataSourceSupport", e);
         }

         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
            check.dataSourceSupport = (Instance)provider.get(childContext);
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.datasource.runtime.DataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.dataSourceSupport", e);
         }

         check.init();
         return check;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Runtime exceptions pass through as they are and checked exceptions are wrapped in
    * `CreationException`. Errors reach the outer catch and are rethrown unchanged.
    */
   public DataSourceHealthCheck create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The creational context is ignored. Every caller receives the same proxy, and the proxy
    * resolves the real instance from the application context on each call.
    */
   public DataSourceHealthCheck get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return DataSourceHealthCheck.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two threads racing here may each build a proxy, and the last write wins. Both proxies look up
    * the same bean by identifier.
    */
   private DataSourceHealthCheck_ClientProxy proxy() {
      DataSourceHealthCheck_ClientProxy clientProxy = this.proxy;
      if (clientProxy == null) {
         clientProxy = new DataSourceHealthCheck_ClientProxy("oTWXcdubzFK43xkSyOpOWpu26m0");
         this.proxy = clientProxy;
      }

      return clientProxy;
   }

   /**
    * Any `InjectableBean` whose identifier equals this one counts as equal, even if it is a
    * different object.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "oTWXcdubzFK43xkSyOpOWpu26m0".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   /**
    * A constant keeps the hash consistent with `equals`, which looks only at the identifier.
    */
   public int hashCode() {
      return 1229574648;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
