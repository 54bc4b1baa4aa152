/*
 * Registers DefaultOAuth2ApiService with the ArC container as a request-scoped bean. Unlike field
 * injection, it resolves a TokenBroker and then a CallContext and passes both to the service's
 * constructor. Through get, injection points receive one shared client proxy that forwards to the
 * instance of the current request. Equality and the proxy's lookup both rely on the bean's
 * identifier string.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.CallContext;

public class DefaultOAuth2ApiService_Bean implements InjectableBean<DefaultOAuth2ApiService>, Supplier<Object> {
   private final Set<Type> types;
   private final Set<Annotation> qualifiers;
   private volatile DefaultOAuth2ApiService_ClientProxy proxy;
   /**
    * The broker provider is fetched only inside doCreate, when an instance is built.
    */
   private final Supplier<InjectableReferenceProvider<TokenBroker>> tokenBrokerSupplier;
   private final Supplier<InjectableReferenceProvider<CallContext>> callContextSupplier;

   public Object get() {
      return this;
   }

   public Set<Annotation> getQualifiers() {
      return this.qualifiers;
   }

   public Set<Type> getTypes() {
      return this.types;
   }

   public Class<?> getBeanClass() {
      // The implementation class that create builds.
      return DefaultOAuth2ApiService.class;
   }

   public Class<? extends Annotation> getScope() {
      return RequestScoped.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public String getIdentifier() {
      return "xq8jD9ebo4RSg5aQMondWY6ixu4";
   }

   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj != null) {
            return obj instanceof InjectableBean ? "xq8jD9ebo4RSg5aQMondWY6ixu4".equals(((InjectableBean)obj).getIdentifier()) : false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Constant value that reads no field, shared by every instance of this class.
      return -1628545879;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private DefaultOAuth2ApiService_ClientProxy proxy() {
      // One volatile read keeps the check and the result consistent. Concurrent first calls may
      // each build a proxy, and the last one stored is kept.
      DefaultOAuth2ApiService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new DefaultOAuth2ApiService_ClientProxy("xq8jD9ebo4RSg5aQMondWY6ixu4");
         this.proxy = proxy;
         return proxy;
      } else {
         return proxy;
      }
   }

   public DefaultOAuth2ApiService_Bean(Supplier<InjectableReferenceProvider<TokenBroker>> tokenBrokerSupplier, Supplier<InjectableReferenceProvider<CallContext>> callContextSupplier) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.tokenBrokerSupplier = tokenBrokerSupplier;
         this.callContextSupplier = callContextSupplier;
         // Listing IcebergRestOAuth2ApiService lets injection points typed by that interface
         // receive this bean. The class objects load uninitialized through the context class
         // loader.
         this.types = Sets.of(new Type[]{Class.forName("org.apache.polaris.service.auth.DefaultOAuth2ApiService", false, cl), Object.class, Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, cl)});
         // Qualified with @Identifier("default") and @Any.
         this.qualifiers = Sets.of(new Annotation[]{new Identifier_ArcAnnotationLiteral("default"), Any.Literal.INSTANCE});
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
   }

   /**
    * Runtime exceptions pass through as they are, and checked ones are wrapped in a
    * CreationException.
    */
   public DefaultOAuth2ApiService create(CreationalContext<DefaultOAuth2ApiService> creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Returns the shared proxy instead of creating an instance.
    */
   public DefaultOAuth2ApiService get(CreationalContext<DefaultOAuth2ApiService> creationalContext) {
      return this.proxy();
   }

   private DefaultOAuth2ApiService doCreate(CreationalContext<DefaultOAuth2ApiService> creationalContext) {
      // TokenBroker is resolved before CallContext. Failures are not wrapped here, so a runtime
      // exception reaches create unchanged, without a field name.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.tokenBrokerSupplier.get();
      // The child context ties the broker's lifecycle to the service instance being built.
      CreationalContextImpl ch = CreationalContextImpl.child(provider, creationalContext);
      TokenBroker tokenBroker = (TokenBroker)provider.get(ch);
      // The provider and child-context variables are reused for the second dependency, each with a
      // fresh child of the same parent context.
      provider = (InjectableReferenceProvider)this.callContextSupplier.get();
      ch = CreationalContextImpl.child(provider, creationalContext);
      CallContext callContext = (CallContext)provider.get(ch);
      // Arguments go in constructor order: broker first, then call context.
      return new DefaultOAuth2ApiService(tokenBroker, callContext);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // With T erased the cast is a no-op, so the checked exception propagates undeclared.
      throw (T)thrown;
   }
}
