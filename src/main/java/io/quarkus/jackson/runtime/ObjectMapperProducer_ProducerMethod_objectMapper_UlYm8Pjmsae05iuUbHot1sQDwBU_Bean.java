/*
 * Exposes the ObjectMapper returned by ObjectMapperProducer.objectMapper as a singleton default
 * bean. The constructor stores a supplier for the declaring bean and builds a fixed provider for
 * the built-in Instance of ObjectMapperCustomizer. On first lookup the Singleton context calls
 * create. Its doCreate obtains the producer instance, hands it that Instance and rejects a null
 * result. The bean types cover ObjectMapper and its supertypes, so injection points of any of them
 * can resolve here.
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
 * ArC bean for producer method io.quarkus.jackson.runtime.ObjectMapperProducer#objectMapper()
 */
public class ObjectMapperProducer_ProducerMethod_objectMapper_UlYm8Pjmsae05iuUbHot1sQDwBU_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Yields the bean of the class that declares the producer method. Both doCreate and
     * getDeclaringBean read it.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Always yields the same InstanceProvider, created once in the constructor, which backs the
     * producer's only parameter.
     */
    private final Supplier customizersProviderSupplier;

    public ObjectMapperProducer_ProducerMethod_objectMapper_UlYm8Pjmsae05iuUbHot1sQDwBU_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.jackson.ObjectMapperCustomizer>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, cl) }, null);
                // The injection point carries the default qualifiers, which the Instance applies
                // when it resolves customizers.
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // FixedValueSupplier hands inject this same provider on every creation, so the
                // provider is built only once.
                this.customizersProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, 0, false));
            }
            // Each listed type makes this bean a candidate for injection points of that type. For
            // example, a field declared as ObjectCodec can receive this mapper.
            this.types = Sets.of(Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, cl), Class.forName("com.fasterxml.jackson.core.ObjectCodec", false, cl), Class.forName("com.fasterxml.jackson.core.TreeCodec", false, cl), Object.class, Class.forName("com.fasterxml.jackson.core.Versioned", false, cl), Class.forName("java.io.Serializable", false, cl));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "vYmCJ9OIJ5jbLXv9EqGl4-xmykc";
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

    private com.fasterxml.jackson.databind.ObjectMapper doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        // The declaring bean's get may return a client proxy. unwrap yields the instance behind
        // it, so objectMapper runs on that instance directly.
        io.quarkus.jackson.runtime.ObjectMapperProducer declaring = (io.quarkus.jackson.runtime.ObjectMapperProducer) io.quarkus.arc.ClientProxy.unwrap(declaringBean.get(declaringContext));
        // The Instance comes through inject and is therefore tied to creationalContext, not to
        // declaringContext. It thus lives as long as the produced mapper.
        com.fasterxml.jackson.databind.ObjectMapper result = declaring.objectMapper((jakarta.enterprise.inject.Instance) inject(customizersProviderSupplier, creationalContext));
        // A null result fails with IllegalProductException, so get never hands null to callers of
        // this bean.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.jackson.runtime.ObjectMapperProducer.objectMapper()");
        }
        return result;
    }

    /**
     * Unchecked exceptions keep their type. A checked one is wrapped in CreationException so that
     * create need not declare it.
     */
    @Override
    public com.fasterxml.jackson.databind.ObjectMapper create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The Singleton context stores the mapper from the first create and returns that same object
     * on later calls.
     */
    @Override
    public com.fasterxml.jackson.databind.ObjectMapper get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (com.fasterxml.jackson.databind.ObjectMapper) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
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
        return io.quarkus.jackson.runtime.ObjectMapperProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        // The implementation class is the producer's return type, while getBeanClass names the
        // class that declares the method.
        return com.fasterxml.jackson.databind.ObjectMapper.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    /**
     * Marks this as a default bean. In ArC a default bean is used only when no other bean of a
     * matching type is enabled, so an application-provided ObjectMapper takes precedence.
     */
    @Override
    public boolean isDefaultBean() {
        return true;
    }

    /**
     * Equality compares identifiers only, matching the constant hashCode below.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "vYmCJ9OIJ5jbLXv9EqGl4-xmykc".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 2075490782;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable as is; the declared return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
