/*
 * Makes the userSecretsManagerFactory producer method of ServiceProducers available to the
 * container as a bean. The constructor prepares a supplier for the declaring ServiceProducers
 * instance and one supplier for each of the method's two parameters. create obtains the declaring
 * instance and both arguments, calls the producer method, and then destroys the declaring
 * instance. get wraps create, and the remaining methods return metadata that is constant or fixed
 * at construction.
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

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.secrets.SecretsManagerConfiguration;

/**
 * Implementing Supplier with get() returning this lets the bean itself be handed over wherever a
 * supplier of it is expected.
 */
public class ServiceProducers_ProducerMethod_userSecretsManagerFactory_AiMUH8wBS0vmUHgIDb_1P4GerVc_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Set types;
   public ServiceProducers_ProducerMethod_userSecretsManagerFactory_AiMUH8wBS0vmUHgIDb_1P4GerVc_Bean(Supplier declaringProviderSupplier, Supplier injectPointSupplier) {
      try {
         // Types are loaded through the thread context class loader, with initialize set to false,
         // so no static initializers run here.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // First parameter of the producer method: the secrets manager configuration
         Method method = Reflections.findMethod(ServiceProducers.class, "userSecretsManagerFactory", SecretsManagerConfiguration.class, Instance.class);
         // Position 0 and the default qualifiers bind this provider to the configuration parameter
         // of the located method.
         CurrentInjectionPointProvider configurationProvider = new CurrentInjectionPointProvider(this, injectPointSupplier, Class.forName("org.apache.polaris.service.secrets.SecretsManagerConfiguration", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), method, 0, false);
         // Wrapping the provider in a FixedValueSupplier lets create read both parameters through
         // the same Supplier path.
         this.injectProviderSupplier1 = new FixedValueSupplier(configurationProvider);
         // Second parameter: @Any Instance<UserSecretsManagerFactory>
         Set qualifiers = new HashSet();
         qualifiers.add(Any.Literal.INSTANCE);
         Type[] typeArguments = new Type[1];
         typeArguments[0] = Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, null);
         // The @Any qualifier makes the injected Instance see every UserSecretsManagerFactory
         // bean, whatever its qualifiers, so that ServiceProducers.select can pick one by
         // @Identifier.
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, qualifiers, null, Set.of(), null, 1, false);
         this.injectProviderSupplier2 = new FixedValueSupplier(instanceProvider);
         // These are the only types under which the produced factory can be injected.
         this.types = Sets.of(Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, classLoader), Object.class);
      } catch (Throwable undeclared) {
         // Any failure is rethrown unchanged and unchecked, for example ClassNotFoundException
         // from Class.forName or a failure in findMethod.
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      return "AiMUH8wBS0vmUHgIDb_1P4GerVc";
   }

   public Object get() {
      return this;
   }

   public UserSecretsManagerFactory create(CreationalContext creationalContext) {
      try {
         try {
            CreationalContextImpl factoryCreationalContext = new CreationalContextImpl(this);
            // The declaring instance gets its own creational context, so it can be released on its
            // own once the producer method has returned.
            Object declaringProvider = this.declaringProviderSupplier.get();
            ServiceProducers bean = (ServiceProducers)((InjectableReferenceProvider)declaringProvider).get(factoryCreationalContext);
            Object injectProvider = this.injectProviderSupplier1.get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
            Object configuration = ((InjectableReferenceProvider)injectProvider).get(childContext);
            injectProvider = this.injectProviderSupplier2.get();
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
            // The arguments are resolved in parameter order, each in a child of the caller's
            // context. The declaring instance is destroyed only after the call, because it is
            // needed only to invoke the method.
            UserSecretsManagerFactory factory = bean.userSecretsManagerFactory((SecretsManagerConfiguration)configuration, (Instance)((InjectableReferenceProvider)injectProvider).get(childContext));
            ((InjectableBean)declaringProvider).destroy(bean, factoryCreationalContext);
            return factory;
         } catch (Exception e) {
            // Runtime exceptions, such as the IllegalStateException from select for an unknown or
            // ambiguous type, pass through as they are. Checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public UserSecretsManagerFactory get(CreationalContext creationalContext) {
      CreationalContextImpl ctxImpl = (CreationalContextImpl)creationalContext;
      UserSecretsManagerFactory bean = this.create(ctxImpl);
      // When creating the bean left dependent instances in the context, the bean is recorded with
      // its parent so those instances are destroyed along with it. Otherwise there is nothing to
      // track.
      if (!ctxImpl.hasDependentInstances()) {
         return bean;
      } else {
         CreationalContextImpl.addDependencyToParent(this, bean, ctxImpl);
         return bean;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return UserSecretsManagerFactory.class;
   }

   public InjectableBean.Kind getKind() {
      return Kind.PRODUCER_METHOD;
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
         // Two beans are equal when they have the same identifier string, whatever their classes.
         return other instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1048042631;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      // The unchecked cast throws x exactly as it is. The RuntimeException return type only lets
      // callers write "throw rethrow(x)", so that path ends.
      throw (T) x;
   }
}
