/*
 * Provides a Validator to the Arc container as a synthetic, singleton-scoped bean. A call to get
 * asks the active Singleton context for the instance, and that context calls create when it needs
 * one. doCreate takes one injected object, a HibernateValidatorFactory with a Named qualifier,
 * from the supplied provider and stores it in a SyntheticCreationalContext with empty params. It
 * then passes that context to a creation function registered in
 * ArcRecorder.syntheticBeanProviders. Failures along this path are rethrown carrying the bean
 * identifier.
 */
package jakarta.validation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.NamedLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Validator_0UO30IGsTq15UTjkTgZZaeNlTFs_Synthetic_Bean implements InjectableBean<Validator>, Supplier<Object> {

    /**
     * Bean types are Validator, loaded through the context class loader, plus Object.
     */
    private final Set<Type> types;
    private final Map<String, Object> params;
    /**
     * Raw supplier whose get result is cast to InjectableReferenceProvider in doCreate; it is read
     * on each creation.
     */
    private final Supplier injectProviderSupplier;

    public Validator_0UO30IGsTq15UTjkTgZZaeNlTFs_Synthetic_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Passing false to Class.forName loads the class without running its static
            // initializers; a ClassNotFoundException is rethrown unchanged through sneakyThrow.
            this.types = Sets.of(Class.forName("jakarta.validation.Validator", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object get() {
        // Returns the bean object itself, so this instance also serves as a Supplier of its own
        // bean.
        return this;
    }

    @Override
    public Validator create(CreationalContext<Validator> creationalContext) {
        try {
            // Runtime exceptions pass through as they are; only checked exceptions are wrapped in
            // CreationException.
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    private Validator doCreate(CreationalContext<Validator> creationalContext) {
        // Keyed by type plus qualifiers, this map is how the synthetic context finds injected
        // objects; here it gets exactly one entry.
        Map<SyntheticCreationalContextImpl.TypeAndQualifiers, Object> parentTypesAndBeans = new HashMap<>();

        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // synthetic injection point
        try {
            Class<?> clazz = Class.forName("org.hibernate.validator.HibernateValidatorFactory", false, cl);
            // The creation function must ask for this same class and Named value to find the
            // injected factory.
            SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(clazz, new Annotation[]{NamedLiteral.of("quarkus-hibernate-validator-factory")});
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
            // the nested provider gets a child creational context
            Object injectedInstance = provider.get(CreationalContextImpl.child(provider, creationalContext));
            parentTypesAndBeans.put(typeAndQualifiers, injectedInstance);
        } catch (RuntimeException e) {
            // Provider failures are wrapped so that the message names this bean's identifier.
            throw new RuntimeException("Error injecting synthetic injection point of bean: " + getIdentifier(), e);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }

        // params is the empty map set in the constructor, so the creation function sees no
        // parameters.
        SyntheticCreationalContext<Validator> ctx = new SyntheticCreationalContextImpl<>(creationalContext, params, parentTypesAndBeans);
        try {
            return createSynthetic(ctx);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
        }
    }

    private Validator createSynthetic(SyntheticCreationalContext<Validator> context) {
        // Looked up by a fixed key on each creation; a null result means no function is registered
        // under that key yet, and the CreationException below is thrown instead.
        Function<SyntheticCreationalContext<Validator>, Validator> supplier = (Function<SyntheticCreationalContext<Validator>, Validator>) (Function) ArcRecorder.syntheticBeanProviders.get("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62");
        if (supplier != null)
            return supplier.apply(context);
        else
            throw new CreationException("Synthetic bean instance for jakarta.validation.Validator not initialized yet: jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62");
    }

    @Override
    public Validator get(CreationalContext<Validator> creationalContext) {
        // The passed creationalContext is ignored; the Singleton context is handed a fresh
        // CreationalContextImpl for this bean and reuses an existing instance or calls create.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "0UO30IGsTq15UTjkTgZZaeNlTFs";
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return Validator.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return Validator.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj == null) || !(obj instanceof InjectableBean)) {
            return false;
        }
        // Equality rests on the identifier alone, so any InjectableBean reporting the same
        // identifier counts as equal.
        return getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, because the identifier this bean compares on
        // is itself constant.
        return 53036541;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
