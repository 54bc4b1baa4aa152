/*
 * Registers the transaction manager configuration as a synthetic bean in the ArC container and
 * builds its instance from configuration on demand. The constructor fixes the bean's types and a
 * parameter map holding the property prefix and mapping type. create and get run doCreate, which
 * resolves an InjectionPoint provider, wraps it with the parameters in a
 * SyntheticCreationalContextImpl and hands that to ConfigMappingCreator. Equality comes from the
 * bean identifier string rather than from object identity. injectProviderSupplier must be set in
 * the constructor before any create call, because doCreate reads it.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean implements InjectableBean, Supplier {
    
    /**
     * Bean types reported by getTypes: Object plus the configuration type. The set is built once,
     * and the same reference is returned on every call.
     */
    private final java.util.Set<Type> types;
    /**
     * Passed to the synthetic creational context in doCreate for the creator to use: the property
     * prefix and the mapping type.
     */
    private final java.util.Map<String, Object> params;

    public TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean() {
        try {
            this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            // Classes load through the thread context class loader with initialization off, so no
            // static initializer of the configuration type runs here. A missing class raises
            // ClassNotFoundException, which the catch below rethrows.
            this.types = Sets.of(Object.class,Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration",false,Thread.currentThread().getContextClassLoader()));
            Map<String, Object> map = new HashMap<String,Object>();
            map.put("prefix", "quarkus.transaction-manager");
            map.put("type", Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration",false,Thread.currentThread().getContextClassLoader()));
            params = map;
        } catch (Throwable e) {
            // sneakyThrow lets checked errors such as ClassNotFoundException leave a constructor
            // that declares none, without wrapping them.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "MKzEHArNhGunkQwKzv5ymgPLeEs";
    }

    @Override
    public Object get() {
        // Supplies this bean object itself, not a created instance.
        return this;
    }

    private io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration doCreate(CreationalContext<io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration> creationalContext) throws Exception {
        
                    Map<TypeAndQualifiers, Object> injectionPoints = new HashMap<>();
                    
                    try {
                        // Key for the single injection point offered to the creator: the
                        // InjectionPoint type with null qualifiers.
                        TypeAndQualifiers typeAndQualifiers0 = new TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint",false,Thread.currentThread().getContextClassLoader()), null);
                        InjectableReferenceProvider reference0 = (InjectableReferenceProvider) injectProviderSupplier.get();
                        // The child context ties whatever the provider creates to the caller's
                        // creational context.
                        CreationalContextImpl targetCtxForInjection0 = CreationalContextImpl.child(reference0, creationalContext);
                        Object instance0 = reference0.get(targetCtxForInjection0);
                        injectionPoints.put(typeAndQualifiers0, instance0);
                    } catch (RuntimeException e) {
                        throw new RuntimeException("Error injecting synthetic injection point of bean: MKzEHArNhGunkQwKzv5ymgPLeEs", e);
                    }
                    
        SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(creationalContext, params, injectionPoints);
        try {
            return createSynthetic(syntheticContext);
        } catch (Exception e) {
            // Any failure in the creator, checked or not, becomes a CreationException whose
            // message carries the cause's toString.
            throw new CreationException("Error creating synthetic bean [MKzEHArNhGunkQwKzv5ymgPLeEs]: " + e.toString(), e);
        }
    }

    private io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration createSynthetic(SyntheticCreationalContext<io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration> context) {
        return (io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration) ((BeanCreator) new ConfigMappingCreator()).create(context);
    }

    @Override
    public io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, including the CreationException from
            // doCreate; only checked ones get wrapped. Example: a ClassNotFoundException for
            // InjectionPoint leaves doCreate unwrapped and ends here as new CreationException(e).
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration get(CreationalContext creationalContext) {
        io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration instance = create(creationalContext);
        // Assumes the context is a CreationalContextImpl, or the cast throws ClassCastException.
        // The instance is handed to addDependencyToParent only when this context holds dependent
        // instances.
        if (((CreationalContextImpl<?>)creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration.class;
    }

    @Override
    public java.lang.Class<?> getImplementationClass() {
        return io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null || !(obj instanceof InjectableBean)) {
            return false;
        } else {
            // Equality rests on matching identifiers, so two separate objects of this class
            // compare equal.
            return "MKzEHArNhGunkQwKzv5ymgPLeEs".equals(((InjectableBean<?>) obj).getIdentifier());
        }
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with equals for objects of this class, which
        // all share one identifier.
        return 2137714765;
    }

    @Override
    public String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Set once in the constructor. It yields the InjectionPointProvider that each doCreate call
     * uses.
     */
    private final java.util.function.Supplier injectProviderSupplier;
}
