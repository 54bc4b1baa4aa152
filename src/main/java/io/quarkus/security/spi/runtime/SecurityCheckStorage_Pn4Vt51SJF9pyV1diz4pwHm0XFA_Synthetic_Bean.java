/*
 * Defines an application-scoped SecurityCheckStorage bean whose instances come from a creator
 * function that ArcRecorder.syntheticBeanProviders holds under a fixed key. Injection is served by
 * get(CreationalContext), which hands out one lazily built client proxy instead of an instance.
 * When the proxy is first used, the container calls create, then doCreate, then createSynthetic,
 * which runs the registered function. Creation therefore fails with CreationException until that
 * function has been put in the map. The types and params fields are set once in the constructor
 * and only read afterwards.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_Bean
implements InjectableBean, Supplier {

   /**
    * Cached proxy, built on first request. It is volatile so other threads see the finished
    * object, but two racing threads may each build one, and the last write wins.
    */
   private volatile SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy proxy;

   /**
    * Bean types are SecurityCheckStorage, loaded through the context class loader, plus Object.
    */
   private final Set types;

   /**
    * Always empty; it is passed to every synthetic creation context as the parameter map.
    */
   private final Map params;

   // --- InjectableBean ---
   @Override
   public String getIdentifier() {
      // Both equals and the client proxy use this identifier; the proxy uses it to find this bean
      // in the container.
      return "Pn4Vt51SJF9pyV1diz4pwHm0XFA";
   }

   @Override
   public Object get() {
      // As a Supplier, the bean yields itself rather than a contextual instance.
      return this;
   }

   @SuppressWarnings("unchecked")
   private SecurityCheckStorage doCreate(CreationalContext<SecurityCheckStorage> creationalContext) {
      // The bean has no injection points, so the creator sees no injected references.
      Map injectedReferences = Collections.emptyMap();
      SyntheticCreationalContextImpl ctx = new SyntheticCreationalContextImpl(creationalContext,
            params,
            injectedReferences);
      SecurityCheckStorage ret;
      try {
         ret = createSynthetic(ctx);
      } catch (Exception ex) {
         // Every exception, including the CreationException from createSynthetic, is wrapped again
         // with the bean identifier and the cause's text.
         throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + ex.toString(), ex);
      }
      // A normal-scoped bean must produce an instance, so a null from the creator is rejected here
      // rather than cached in the context.
      if (ret == null) {
         throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + toString());
      }
      return ret;
   }
   private SecurityCheckStorage createSynthetic(SyntheticCreationalContext ctx) {
      @SuppressWarnings("unchecked")
      Function<SyntheticCreationalContext, SecurityCheckStorage> creator = (Function) ArcRecorder.syntheticBeanProviders.get("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc");
      if (creator != null) {
         return (SecurityCheckStorage) creator.apply(ctx);
      }
      throw new CreationException("Synthetic bean instance for io.quarkus.security.spi.runtime.SecurityCheckStorage not initialized yet: io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc");
   }

   @Override
   public SecurityCheckStorage create(CreationalContext creationalContext) {
      try {
         return doCreate((CreationalContext<SecurityCheckStorage>)creationalContext);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged, and only checked ones get a
         // CreationException wrapper.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }

   @Override
   public SecurityCheckStorage get(CreationalContext creationalContext) {
      // The result is the shared proxy, not an instance; the real object is made when a proxy
      // method first runs.
      return proxy();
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
      return SecurityCheckStorage.class;
   }

   @Override
   public Class getImplementationClass() {
      return SecurityCheckStorage.class;
   }

   @Override
   public Kind getKind() {
      return InjectableBean.Kind.SYNTHETIC;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      if (other instanceof InjectableBean) {
         // Equality compares identifiers only, so any InjectableBean with the same identifier
         // counts as equal.
         return getIdentifier().equals(((InjectableBean<?>)other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Fixed per-class constant.
      return 832410124;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   private SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy proxy() {
      // The volatile field is read once into a local so the null check and the return see the same
      // value.
      SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy v = proxy;
      if (v == null) {
         v = new SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy("Pn4Vt51SJF9pyV1diz4pwHm0XFA");
         proxy = v;
      }
      return v;
   }

   @SuppressWarnings("unchecked")
   public SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_Bean() {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      try {
         // Passing false loads the class without running its static initialisers; a missing class
         // escapes unchecked through rethrow.
         types = Sets.of(Class.forName("io.quarkus.security.spi.runtime.SecurityCheckStorage", false, contextClassLoader),
                     Object.class
         );
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
      params = Collections.emptyMap();
   }

   // Throws the given checked exception unwrapped
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so a checked exception leaves without being declared; the
      // RuntimeException return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }

}
