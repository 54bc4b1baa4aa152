/*
 * Describes a synthetic bean that serves StorageCredentialCacheConfig instances built by
 * ConfigMappingCreator. The constructor fixes the bean's types, an injection point supplier and
 * two params, prefix and type. get(ctx) calls create, which calls doCreate; doCreate resolves the
 * InjectionPoint dependency, wraps it with the params in a synthetic creational context, and hands
 * that to the creator. Failures reach the caller as unchecked exceptions through sneakyThrow,
 * including checked ones. Equality and hashing depend only on the bean identifier.
 */
package org.apache.polaris.service.storage;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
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

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Synthetic bean creator for org.apache.polaris.service.storage.StorageCredentialCacheConfig.
 */
public class StorageCredentialCacheConfig_W1_hEdSkxh8ctZotZfR58jo_bkE_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Both StorageCredentialCacheConfig types plus Object, so the bean matches an injection point
     * declared with any of them.
     */
    private final Set types;
    /**
     * Always yields the same InjectionPointProvider, created once here and reused on every
     * creation.
     */
    private final Supplier injectionPointSupplier;
    /**
     * The only parameters the creator receives through the synthetic context: the property prefix
     * and the mapping interface class.
     */
    private final Map params;

    public  StorageCredentialCacheConfig_W1_hEdSkxh8ctZotZfR58jo_bkE_Synthetic_Bean() {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            final InjectionPointProvider ipp = new InjectionPointProvider();
            this.injectionPointSupplier = new FixedValueSupplier(ipp);
            // forName with initialize=false loads the classes from the context class loader
            // without running their static initializers.
            this.types = Sets.of(Class.forName("org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig", false, cl), Class.forName("org.apache.polaris.service.storage.StorageCredentialCacheConfig", false, cl), Object.class);
            final Map params = ((Map) (new HashMap()));
            params.put("prefix", "polaris.storage-credential-cache");
            params.put("type", Class.forName("org.apache.polaris.service.storage.StorageCredentialCacheConfig", false, Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (final Throwable ex) {
            // Any loading failure, such as a missing class, propagates unchanged rather than
            // wrapped.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public String getIdentifier() {
        return "W1-hEdSkxh8ctZotZfR58jo-bkE";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public StorageCredentialCacheConfig create(final CreationalContext ctx) {
        try {
            try {
                return doCreate(ctx);
            } catch (final Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (final Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    @Override
    public StorageCredentialCacheConfig get(final CreationalContext creationalContext) {
        // Each call creates a new instance; it is attached to the parent context only when this
        // creational context already tracks dependent instances. The cast requires a
        // CreationalContextImpl.
        final StorageCredentialCacheConfig instance = this.create(creationalContext);
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(((InjectableBean) this), instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return StorageCredentialCacheConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        return StorageCredentialCacheConfig.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    private StorageCredentialCacheConfig doCreate(final CreationalContext ctx) {
        try {
            final HashMap deps = new HashMap();
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                final SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl), null);
                final InjectableReferenceProvider dep = (InjectableReferenceProvider) this.injectionPointSupplier.get();
                // The dependency is keyed by InjectionPoint with no qualifiers and obtained
                // through a child of ctx, so it is tied to this creation.
                deps.put((Object) typeAndQualifiers, dep.get((CreationalContext) CreationalContextImpl.child(((InjectableReferenceProvider) dep), (CreationalContext) ctx)));
            } catch (final RuntimeException any) {
                // Adds the bean identifier to the message so the failing bean can be found.
                throw new RuntimeException("Error injecting synthetic injection point of bean: W1-hEdSkxh8ctZotZfR58jo-bkE", (Throwable) any);
            }
            final SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(ctx, this.params, deps);
            try {
                return createSynthetic(syntheticCreationalContext);
            } catch (final Exception any) {
                // Any exception from the creator, checked or not, becomes a CreationException
                // whose message includes the cause's text.
                throw new CreationException("Error creating synthetic bean [" + "W1-hEdSkxh8ctZotZfR58jo-bkE" + "]: " + any.toString(), (Throwable) any);
            }
        } catch (final Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    private StorageCredentialCacheConfig createSynthetic(final SyntheticCreationalContext ctx) {
        // A new ConfigMappingCreator is made per call; it reads the prefix and type params from
        // ctx.
        final ConfigMappingCreator creator = new ConfigMappingCreator();
        final Object create = ((BeanCreator) creator).create(ctx);
        return (StorageCredentialCacheConfig) create;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null)) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        if ((obj instanceof InjectableBean)) {
            return ("W1-hEdSkxh8ctZotZfR58jo-bkE".equals(((InjectableBean) obj).getIdentifier()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed value stays consistent with equals, because equal beans share the identifier.
        return 153614283;
    }

    @Override
    public String toString() {
        return Beans.toString(((InjectableBean) this));
    }

    /**
     * T is inferred as an unchecked type at each call site, so checked throwables escape without
     * being declared. The method never returns; its return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw ((T) t);
    }

}
