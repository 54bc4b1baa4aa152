/*
 * Describes to the container the Boolean values made by
 * ConfigProducer.produceBooleanConfigProperty: their bean types, qualifiers and identity, and how
 * to create one. To create a value, it obtains the declaring ConfigProducer bean from
 * declaringProviderSupplier and unwraps any client proxy. It then reads the injection point
 * currently being served from the creational context and calls the producer method with it. Each
 * get call creates a new value. When creation left dependent instances in the context, the value
 * is registered with the parent through addDependencyToParent.
 */
package io.smallrye.config.inject;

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
 * ArC bean for producer method io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()
 */
public class ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean implements InjectableBean, Supplier {

    /**
     * Boolean's type closure: Boolean, Object, Serializable, Comparable<Boolean> and Constable.
     */
    private final Set types;
    private final Set qualifiers;
    /**
     * Yields the declaring ConfigProducer bean; it is asked again on each creation and in
     * getDeclaringBean rather than cached.
     */
    private final Supplier declaringProviderSupplier;

    public ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean(Supplier declaringProviderSupplier) {
        try {
            // Classes are loaded through the thread context class loader without being
            // initialized; any failure leaves through rethrow unchanged.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(Class.forName("java.lang.Boolean", false, cl), Object.class, Class.forName("java.io.Serializable", false, cl), new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", false, cl), new Type[] { Class.forName("java.lang.Boolean", false, cl) }, null), Class.forName("java.lang.constant.Constable", false, cl));
            // ConfigProperty's members are non-binding in MicroProfile Config, so this qualifier
            // matches Boolean injection points annotated with ConfigProperty whatever their name
            // or default.
            this.qualifiers = Sets.of(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"), jakarta.enterprise.inject.Any.Literal.INSTANCE);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "OTmrcGTRKYE_k6PY71QIlo2eF5Y";
    }

    /**
     * Lets the bean serve as a Supplier of itself.
     */
    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private java.lang.Boolean doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        // The declaring instance gets its own new creational context, separate from the one passed
        // in for this Boolean.
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        // unwrap turns a client proxy into its contextual instance, so the protected producer
        // method is called on the real ConfigProducer.
        io.smallrye.config.inject.ConfigProducer declaring = (io.smallrye.config.inject.ConfigProducer) io.quarkus.arc.ClientProxy.unwrap(declaringBean.get(declaringContext));
        // The injection point being satisfied is passed on, so the producer sees the annotated
        // point it is serving.
        InjectionPoint injectionPoint = InjectionPointProvider.getCurrent(creationalContext);
        // A null result is passed through unchanged by create and get.
        java.lang.Boolean result = declaring.produceBooleanConfigProperty(injectionPoint);
        return result;
    }

    /**
     * Unchecked exceptions pass through as they are; checked ones are wrapped in
     * CreationException.
     */
    @Override
    public java.lang.Boolean create(CreationalContext creationalContext) {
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
    public java.lang.Boolean get(CreationalContext creationalContext) {
        java.lang.Boolean instance = create(creationalContext);
        // The cast requires the container's CreationalContextImpl. The value is linked to the
        // parent only when creation left dependent instances behind.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return io.smallrye.config.inject.ConfigProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        return java.lang.Boolean.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Resolved from the supplier on each call rather than stored.
     */
    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by identifier, not by class, so any InjectableBean reporting the same
        // identifier counts as equal.
        if (other instanceof InjectableBean) {
            return "OTmrcGTRKYE_k6PY71QIlo2eF5Y".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this class hashes alike, matching identifier-based
        // equality among them.
        return -299274054;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables escape
        // undeclared. The callers write throw rethrow(t) so the catch block ends abruptly and the
        // final fields need no assignment there.
        throw (T) thrown;
    }
}
