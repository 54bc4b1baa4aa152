/*
 * Describes the endpoint-validation interceptor to the container and routes interception calls
 * into it. The constructor prepares a provider for `Instance<Validator>`, the bean types, and the
 * single interceptor binding. `create` builds a new interceptor and writes the validator handle
 * into a field that a superclass declares. `get` calls `create` on every request, so each call
 * yields a fresh object that is recorded with its parent context when needed. `intercepts` and
 * `intercept` handle only around-invoke and around-construct. Equality rests on the identifier
 * string alone.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ResteasyReactiveEndPointValidationInterceptor_Bean implements InjectableInterceptor, Supplier {
   /**
    * Holds a single binding, `JaxrsEndPointValidated`. Methods or constructors with that binding
    * are routed here.
    */
   private final Set bindings;
   private final Supplier injectProviderSupplier1;
   private final Set types;

   public ResteasyReactiveEndPointValidationInterceptor_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Type[] typeArguments = new Type[1];
         Class argumentClass = Class.forName("jakarta.validation.Validator", false, Thread.currentThread().getContextClassLoader());
         typeArguments[0] = argumentClass;
         Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, (Type)null);
         Set annotations = Set.of();
         // The default qualifiers and the empty annotation set make this the plain
         // `Instance<Validator>` lookup. `FixedValueSupplier` returns this same provider on every
         // `get()`.
         InstanceProvider provider = new InstanceProvider(instanceType, defaultQualifiers, null, annotations, null, -1, false);
         FixedValueSupplier supplier = new FixedValueSupplier(provider);
         this.injectProviderSupplier1 = supplier;
         // The bean types are `Object` and the interceptor class itself.
         Object[] elements = new Object[]{Object.class, Class.forName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveEndPointValidationInterceptor", false, classLoader)};
         this.types = Sets.of(elements);
         HashSet bindingSet = new HashSet();
         JaxrsEndPointValidated_ArcAnnotationLiteral literal = JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE;
         bindingSet.add(literal);
         this.bindings = bindingSet;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public String getIdentifier() {
      return "4rTCfpWN1mHpzN9-KMdEssXbBbI";
   }

   public Object get() {
      return this;
   }

   /**
    * Unlike the health-check bean, this one calls no init method. The interceptor is returned as
    * soon as its single field is filled.
    */
   private ResteasyReactiveEndPointValidationInterceptor doCreate(CreationalContext context) {
      try {
         ResteasyReactiveEndPointValidationInterceptor interceptor = new ResteasyReactiveEndPointValidationInterceptor();

         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
            Object validatorInstance = provider.get(childContext);
            // The field belongs to `AbstractMethodValidationInterceptor` and is written
            // reflectively by name. Renaming that field would break this line only at run time.
            Reflections.writeField(AbstractMethodValidationInterceptor.class, "validatorInstance", interceptor, validatorInstance);
            return interceptor;
         } catch (RuntimeException e) {
            // The message names the injection point. Other throwables go to the outer catch and
            // are rethrown as they are.
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<jakarta.validation.Validator> io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor.validatorInstance", e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Runtime exceptions pass through and checked ones become `CreationException`. This keeps the
    * signature free of checked exceptions.
    */
   public ResteasyReactiveEndPointValidationInterceptor create(CreationalContext context) {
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
    * The cast requires the container's own `CreationalContextImpl`. The new interceptor is
    * registered with the parent only if the context holds dependent instances, so they are
    * destroyed together.
    */
   public ResteasyReactiveEndPointValidationInterceptor get(CreationalContext context) {
      ResteasyReactiveEndPointValidationInterceptor interceptor = this.create(context);
      if (((CreationalContextImpl)context).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, interceptor, context);
      }
      return interceptor;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return ResteasyReactiveEndPointValidationInterceptor.class;
   }

   public Set getInterceptorBindings() {
      return this.bindings;
   }

   /**
    * Returns true only for `AROUND_INVOKE` and `AROUND_CONSTRUCT`. Any other kind, such as
    * `POST_CONSTRUCT`, is false.
    */
   public boolean intercepts(InterceptionType type) {
      boolean intercepted;
      if (!InterceptionType.AROUND_INVOKE.equals(type)) {
         if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
            intercepted = true;
         } else {
            intercepted = false;
         }
      } else {
         intercepted = true;
      }

      return intercepted;
   }

   /**
    * For example, `AROUND_INVOKE` returns whatever `validateMethodInvocation` produces.
    * `AROUND_CONSTRUCT` runs constructor validation and returns null, and any other type does
    * nothing and returns null.
    */
   public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
      Object result;
      if (!InterceptionType.AROUND_INVOKE.equals(type)) {
         if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
            ((ResteasyReactiveEndPointValidationInterceptor)instance).validateConstructorInvocation(context);
            result = null;
         } else {
            result = null;
         }
      } else {
         result = ((ResteasyReactiveEndPointValidationInterceptor)instance).validateMethodInvocation(context);
      }

      return result;
   }

   /**
    * A fixed priority that the container uses to order this interceptor among the others bound to
    * the same target.
    */
   public int getPriority() {
      return 4800;
   }

   /**
    * Any `InjectableBean` that reports the same identifier counts as equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "4rTCfpWN1mHpzN9-KMdEssXbBbI".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   /**
    * The constant matches `equals`, which depends only on the identifier.
    */
   public int hashCode() {
      return 706677090;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
