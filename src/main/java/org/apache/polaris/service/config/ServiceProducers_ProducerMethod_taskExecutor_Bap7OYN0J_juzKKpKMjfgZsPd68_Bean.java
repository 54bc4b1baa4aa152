/*
 * Registers the taskExecutor producer method of ServiceProducers as a Singleton bean of type
 * ManagedExecutor. The bean also matches Executor, ExecutorService, AutoCloseable and Object, and
 * carries only the @Any and @Identifier("task-executor") qualifiers. Creation obtains a
 * ServiceProducers instance, resolves TaskHandlerConfiguration with its injection point recorded,
 * and calls the producer. Lookups go through the active Singleton context. Destruction calls
 * closeTaskExecutor on a newly obtained ServiceProducers instance and logs any failure instead of
 * throwing it.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import org.apache.polaris.service.task.TaskHandlerConfiguration;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.logging.Logger;

public class ServiceProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   /**
    * Provider for the producer's only parameter, TaskHandlerConfiguration, wrapped so that its
    * injection point is known while it resolves.
    */
   private final Supplier injectProviderSupplier1;
   private final Set types;
   private final Set qualifiers;

   public ServiceProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         Method method = Reflections.findMethod(ServiceProducers.class, "taskExecutor", new Class[]{TaskHandlerConfiguration.class});
         // Index 0 is the position of TaskHandlerConfiguration in
         // taskExecutor(TaskHandlerConfiguration).
         CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("org.apache.polaris.service.task.TaskHandlerConfiguration", false, contextClassLoader), qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
         // Class.forName with initialize false loads the types through the context class loader
         // without running their static initializers.
         this.types = Sets.of(new Object[]{Executor.class, AutoCloseable.class, Class.forName("org.eclipse.microprofile.context.ManagedExecutor", false, contextClassLoader), ExecutorService.class, Object.class});
         this.qualifiers = Sets.of(new Object[]{Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("task-executor")});
      } catch (Throwable e) {
         // Checked failures such as ClassNotFoundException leave the constructor unwrapped.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "R8BZXQfG3MzpunOA1AppcPrPJFE";
   }

   public Object get() {
      return this;
   }

   private void doDestroy(ManagedExecutor executor, CreationalContext context) {
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      // The declaring instance used for disposal is created with a context that belongs to no
      // bean.
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)null);
      ServiceProducers producers = (ServiceProducers)declaringProvider.get(declaringContext);
      // The executor is closed first, while the context that owns its dependencies is still live.
      producers.closeTaskExecutor(executor);
      // The declaring instance's own dependents are released first, and then the instance itself
      // is destroyed.
      declaringContext.release();
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
      // The executor's context is released last, which frees the objects resolved for it during
      // creation, such as the configuration.
      context.release();
   }

   public void destroy(ManagedExecutor executor, CreationalContext context) {
      try {
         this.doDestroy(executor, context);
      } catch (Throwable e) {
         Logger logger = UncaughtExceptions.LOGGER;
         // With debug enabled, the throwable is logged with its stack trace. Otherwise only its
         // toString is appended to the message. Both paths log at error level.
         if (logger.isDebugEnabled()) {
            logger.error("Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.util.concurrent.Executor, java.lang.AutoCloseable, org.eclipse.microprofile.context.ManagedExecutor, java.util.concurrent.ExecutorService, java.lang.Object], qualifiers=[@Any, @Identifier(\"task-executor\")], target=org.eclipse.microprofile.context.ManagedExecutor taskExecutor(org.apache.polaris.service.task.TaskHandlerConfiguration config), declaringBean=org.apache.polaris.service.config.ServiceProducers]", e);
         } else {
            StringBuilder builder = (new StringBuilder()).append("Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.util.concurrent.Executor, java.lang.AutoCloseable, org.eclipse.microprofile.context.ManagedExecutor, java.util.concurrent.ExecutorService, java.lang.Object], qualifiers=[@Any, @Identifier(\"task-executor\")], target=org.eclipse.microprofile.context.ManagedExecutor taskExecutor(org.apache.polaris.service.task.TaskHandlerConfiguration config), declaringBean=org.apache.polaris.service.config.ServiceProducers]");
            String message = builder.append(": ").append(e).toString();
            logger.error(message);
         }
      }
   }

   public void destroy(Object instance, CreationalContext context) {
      // The cast happens before the try in the other overload. An instance of another type
      // therefore fails with ClassCastException instead of being logged.
      this.destroy((ManagedExecutor)instance, context);
   }

   private ManagedExecutor doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      ServiceProducers producers = (ServiceProducers)declaringProvider.get(declaringContext);
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // The configuration is resolved under a child of the caller's context, so it is freed when
      // doDestroy releases that context.
      CreationalContextImpl configContext = CreationalContextImpl.child(configProvider, context);
      TaskHandlerConfiguration config = (TaskHandlerConfiguration)configProvider.get(configContext);
      // No null check follows this call. Singleton is not a normal scope, so whatever the producer
      // returns is passed back unchanged.
      ManagedExecutor executor = producers.taskExecutor(config);
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
      return executor;
   }

   public ManagedExecutor create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         CreationException exception = new CreationException(e);
         throw exception;
      }
   }

   public ManagedExecutor get(CreationalContext context) {
      ArcContainer container = Arc.container();
      // A new creational context is offered on each lookup. The Singleton context uses it only
      // when it has to call create; otherwise it returns the existing executor.
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      return (ManagedExecutor)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ServiceProducers.class;
   }

   public Class getImplementationClass() {
      return ManagedExecutor.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two beans are equal exactly when their identifiers match, whatever their class.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)other;
         return "R8BZXQfG3MzpunOA1AppcPrPJFE".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * A fixed value keeps hashCode consistent with equals, since every instance of this class has
    * the same identifier.
    */
   public int hashCode() {
      return -2042569029;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
