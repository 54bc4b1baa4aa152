/*
 * Registers TaskHandlerConfiguration as a synthetic bean whose instances are built by
 * ConfigMappingCreator from configuration under the "polaris.tasks" prefix. The instance
 * initializer resolves the bean types and fills the parameter map once per bean object. create
 * goes through doCreate, which resolves an InjectionPoint entry, wraps the context, the params and
 * that entry in a SyntheticCreationalContextImpl, and passes the result to createSynthetic. get
 * builds a new instance on every call and links it to the parent context only when dependents were
 * created. Equality rests on the fixed identifier alone.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class TaskHandlerConfiguration_NstDjCYxD9Qrj1MK2BP6ky35DIc_Synthetic_Bean
        implements
            InjectableBean<TaskHandlerConfiguration>,
            Supplier<InjectableBean<TaskHandlerConfiguration>> {

    public TaskHandlerConfiguration_NstDjCYxD9Qrj1MK2BP6ky35DIc_Synthetic_Bean() {
    }

    {
        // Class.forName with initialize=false loads classes without running their static
        // initializers; ClassNotFoundException is checked and the constructor declares none, so
        // rethrow passes it on unchecked.
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider ippSupplier1 = new InjectionPointProvider();

            // The supplier always hands doCreate this same InjectionPointProvider.
            this.injectProviderSupplier1 = new FixedValueSupplier(ippSupplier1);

            // These two types, the mapping type and Object, are what getTypes reports for
            // resolution.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.task.TaskHandlerConfiguration",
                    false, loader), Object.class);

            // The prefix and type entries reach ConfigMappingCreator through the synthetic context
            // built in doCreate.
            Map<String, Object> params = new HashMap<String, Object>();

            // prefix
            params.put("prefix", "polaris.tasks");

            // type
            params.put("type", Class.forName("org.apache.polaris.service.task.TaskHandlerConfiguration",
                    false, Thread.currentThread().getContextClassLoader()));

            this.params = params;
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    /**
     * All three fields are assigned only in the instance initializer and never change afterwards.
     */
    private final Set<Type> types;
    private final Supplier<InjectionPointProvider> injectProviderSupplier1;
    private final Map<String, Object> params;

    @Override
    public String getIdentifier() {
        return "NstDjCYxD9Qrj1MK2BP6ky35DIc";
    }

    @Override
    public InjectableBean<TaskHandlerConfiguration> get() {
        return this;
    }

    //////// CREATE

    private TaskHandlerConfiguration doCreate(CreationalContext<TaskHandlerConfiguration> creationalContext)
            throws ClassNotFoundException {
        // Keys pair a type with qualifiers (null here), and the synthetic context looks the
        // InjectionPoint up under that key.
        Map<SyntheticCreationalContextImpl.TypeAndQualifiers, Object> injectionPointToProvider = new HashMap<>();

        {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try {
                Class<?> ip_class = (Class<?>)Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, loader);
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(ip_class, null);
                InjectableReferenceProvider irp = injectProviderSupplier1.get();
                // A child context keeps dependents made while obtaining the injection point
                // attached to this creation.
                CreationalContextImpl ctx = CreationalContextImpl.child(irp, creationalContext);
                Object injectionPoint = irp.get(ctx);
                injectionPointToProvider.put(typeAndQualifiers, injectionPoint);
            } catch (RuntimeException re) {
                // Wrapping adds the bean identifier to the message and keeps the original failure
                // as the cause.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + "NstDjCYxD9Qrj1MK2BP6ky35DIc", re);
            }
        }

        // Parent context, params and the injection-point map are combined, giving the creator
        // everything it reads in one object.
        SyntheticCreationalContextImpl<TaskHandlerConfiguration> syntheticCreationContext =
                new SyntheticCreationalContextImpl<TaskHandlerConfiguration>(creationalContext, this.params, injectionPointToProvider);

        // Any exception from building the mapping, checked or not, becomes a CreationException
        // whose message carries the identifier and the cause text.
        try {
            return createSynthetic(syntheticCreationContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [" + "NstDjCYxD9Qrj1MK2BP6ky35DIc"+ "]: " + e.toString(), e);
        }
    }

    private TaskHandlerConfiguration createSynthetic(SyntheticCreationalContext<TaskHandlerConfiguration> ctx) {
        // The raw BeanCreator cast lets the untyped create result be cast to
        // TaskHandlerConfiguration.
        return (TaskHandlerConfiguration) ((BeanCreator) new ConfigMappingCreator()).create(ctx);
    }


    /**
     * Runtime exceptions propagate unchanged; only checked ones, such as ClassNotFoundException
     * from doCreate, are wrapped in CreationException.
     */
    @Override
    public TaskHandlerConfiguration create(CreationalContext<TaskHandlerConfiguration> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public TaskHandlerConfiguration get(CreationalContext<TaskHandlerConfiguration> creationalContext) {
        // Nothing is cached, so two calls yield two separate configuration objects.
        TaskHandlerConfiguration instance = create(creationalContext);
        CreationalContextImpl<?> ctx = (CreationalContextImpl<?>) creationalContext;
        // Registering with the parent only when dependents exist skips the bookkeeping for
        // instances that hold nothing to release.
        if (ctx.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    //////// COMMON INTERFACE

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return TaskHandlerConfiguration.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return TaskHandlerConfiguration.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    //////// OBJECT METHODS

    @Override
    public boolean equals(Object obj) {
        // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            return "NstDjCYxD9Qrj1MK2BP6ky35DIc".equals(((InjectableBean<?>)obj).getIdentifier());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value that reads no state.
        return 226490192;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as-is without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(e), though this method
        // never returns.
        throw (T) thrown;
    }
}
