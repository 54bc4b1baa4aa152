/*
 * Describes and creates the singleton ConfigurationCustomizer. The constructor stores the two
 * dependency suppliers, wraps the config supplier once and builds the bean's type set. create
 * makes a new instance and fills its two fields through inject. get goes to the active Singleton
 * context, which by the standard CDI contract calls create only when it holds no instance yet.
 * Identity rests on the identifier: equals compares it and hashCode is constant.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC bean for class bean io.quarkus.jackson.runtime.ConfigurationCustomizer
 */
public class ConfigurationCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types returned by getTypes: the bean class, Object, ObjectMapperCustomizer and
     * Comparable<ObjectMapperCustomizer>.
     */
    private final Set types;
    private final Supplier jacksonSupportProviderSupplier;
    private final Supplier jacksonBuildTimeConfigProviderSupplier;
    /**
     * Config supplier wrapped at construction; doCreate reads the config through this field, not
     * through the unwrapped one.
     */
    private final Supplier jacksonBuildTimeConfigProviderSupplierWrapped;

    public ConfigurationCustomizer_Bean(Supplier jacksonSupportProviderSupplier, Supplier jacksonBuildTimeConfigProviderSupplier) {
        try {
            // Class.forName with initialize set to false loads the types through the context class
            // loader without running their static initialisers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.jacksonSupportProviderSupplier = jacksonSupportProviderSupplier;
            this.jacksonBuildTimeConfigProviderSupplier = jacksonBuildTimeConfigProviderSupplier;
            {
                // injection point that needs the current InjectionPoint (config)
                Type requiredType = Class.forName("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set ipAnnotations = Collections.emptySet();
                // FixedValueSupplier hands back this same provider on every get, so each injection
                // of the config goes through one wrapper.
                this.jacksonBuildTimeConfigProviderSupplierWrapped = new FixedValueSupplier(new CurrentInjectionPointProvider(this, jacksonBuildTimeConfigProviderSupplier, requiredType, ipQualifiers, ipAnnotations, null, -1, false));
            }
            this.types = Sets.of(Class.forName("io.quarkus.jackson.runtime.ConfigurationCustomizer", false, cl), Object.class, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, cl), new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", false, cl), new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, cl) }, null));
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves the constructor through rethrow without
            // being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "Uj6K6_3qem48z8arzXK--pg-Sq4";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.quarkus.jackson.runtime.ConfigurationCustomizer doCreate(CreationalContext creationalContext) throws Exception {
        io.quarkus.jackson.runtime.ConfigurationCustomizer instance = new io.quarkus.jackson.runtime.ConfigurationCustomizer();
        // Fields are set after the no-argument constructor has run, so that constructor cannot see
        // them; the config is injected before jacksonSupport.
        instance.jacksonBuildTimeConfig = (io.quarkus.jackson.runtime.JacksonBuildTimeConfig) inject(jacksonBuildTimeConfigProviderSupplierWrapped, creationalContext);
        instance.jacksonSupport = (io.quarkus.jackson.runtime.JacksonSupport) inject(jacksonSupportProviderSupplier, creationalContext);
        return instance;
    }

    @Override
    public io.quarkus.jackson.runtime.ConfigurationCustomizer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.quarkus.jackson.runtime.ConfigurationCustomizer get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (io.quarkus.jackson.runtime.ConfigurationCustomizer) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.jackson.runtime.ConfigurationCustomizer.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Two descriptors are equal when their identifiers match, even if they are distinct
            // objects, so the constant hashCode keeps equal descriptors hashing alike.
            return "Uj6K6_3qem48z8arzXK--pg-Sq4".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 542531137;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
