/*
 * Describes the IdentityProviderManagerCreator bean to the ArC container: its identifier, its bean
 * types and its bean class. Each create or get call builds a new instance with the no-argument
 * constructor. get(CreationalContext) links that instance to a parent context only when the
 * context already holds dependent instances. Supplier.get returns this metadata object, so it can
 * be handed out wherever a Supplier of the bean is expected. Equality rests on the identifier
 * string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean metadata for {@link IdentityProviderManagerCreator}.
 */
public class IdentityProviderManagerCreator_Bean
        implements InjectableBean,
        Supplier {

    /**
     * Holds the bean class and Object. It is filled once in the constructor and returned as is by
     * getTypes.
     */
    private final Set types;


    public IdentityProviderManagerCreator_Bean() {
        try {

            // Passing false to Class.forName loads the class without running its static
            // initializers. A failure such as ClassNotFoundException is rethrown unchecked,
            // because the constructor declares no exceptions.
            types = Sets.of(Class.forName("io.quarkus.security.runtime.IdentityProviderManagerCreator", false,
                    Thread.currentThread().getContextClassLoader()), Object.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "r_KSpg8ubODj35-LExTieWXbxwo";
    }

    public Object get() {
        return this;
    }

    /**
     * The creational context is not used, because the constructor takes no injected arguments.
     */
    private IdentityProviderManagerCreator doCreate(CreationalContext creationalContext) {
        return new IdentityProviderManagerCreator();
    }

    @Override()
    public IdentityProviderManagerCreator create(CreationalContext creationalContext) {
        // A checked exception is wrapped in CreationException and a RuntimeException passes
        // through unchanged. An Error skips the inner catch, and the outer catch rethrows it as it
        // is.
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException)
                    throw (RuntimeException) e;
                throw new CreationException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override()
    public IdentityProviderManagerCreator get(CreationalContext creationalContext) {
        // Nothing is cached here, so every call yields a distinct instance.
        IdentityProviderManagerCreator instance = this.create(creationalContext);
        // The cast requires an ArC CreationalContextImpl; any other CreationalContext type fails
        // here with ClassCastException.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof InjectableBean)) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, even when it is a different
        // class.
        return this.getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed hash agrees with equals, because the identifier it compares never changes.
        return 1303423215;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), which satisfies
        // the compiler's flow checks.
        throw (T) t;
    }

}
