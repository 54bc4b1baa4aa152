/*
 * Describes an application-scoped producer-method bean of type Clock, made by the argument-free
 * ServiceProducers.clock. Its only input is the declaring-bean supplier. create borrows a
 * ServiceProducers instance, calls clock, rejects null and destroys the borrowed instance, while
 * get returns one lazily built client proxy. All types are named by class literals, so the
 * constructor loads nothing by name and needs no rethrow wrapper.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.generator.ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Generated producer metadata
 */
public class ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean
    implements
        io.quarkus.arc.InjectableBean,
        Supplier {

    /**
     * Holds Clock, Object and InstantSource, so injection points typed as InstantSource also
     * resolve to this bean.
     */
    private final Set types;
    
    /**
     * Shared client proxy, built on first request; volatile so other threads see it fully built.
     */
    private volatile ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy;
    
    private final Supplier declaringProviderSupplier;
    
    private ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy() {
        // A single read of the field keeps the null check and the return on the same reference.
        ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy result = proxy;
        if (result == null) {
            this.proxy = result = new ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy("dpGv34RB8wWUoEKAqh1oacXWQ4Q");
        }
        return result;
    }
    @SuppressWarnings("unchecked")
    public ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean(Supplier declaringProviderSupplier
                    ) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.declaringProviderSupplier = declaringProviderSupplier;
        
            
        this.types = io.quarkus.arc.impl.Sets.of(java.time.Clock.class
                , Object.class, java.time.InstantSource.class);
    }

    public java.lang.String getIdentifier() {
        return "dpGv34RB8wWUoEKAqh1oacXWQ4Q";
    }

    public Object get() {
        return this;
    }

    private java.time.Clock doCreate(CreationalContext creationalContext2) {
        CreationalContextImpl dependentCc0 = new CreationalContextImpl(this);
        // The declaring instance gets its own context, dependentCc0, so destroying it below does
        // not touch the caller's context.
        Object declaringProvider = declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider) declaringProvider).get(dependentCc0);
        // clock takes no arguments, so no other suppliers are needed.
        java.time.Clock result = ((org.apache.polaris.service.config.ServiceProducers) declaringInstance).clock();
        // Application scope is normal, so a null Clock is refused with IllegalProductException
        // instead of being stored.
        if (result == null) {
            throw new jakarta.enterprise.inject.IllegalProductException("Normal scoped producer method may not return null: " + "org.apache.polaris.service.config.ServiceProducers.clock()");
        }

        // The declaring bean instance is only needed for the producer call
        ((InjectableBean) declaringProvider).destroy(declaringInstance, dependentCc0);
        
        return result;
    }

    /**
     * Checked exceptions from creation are wrapped in CreationException; runtime ones pass through
     * untouched.
     */
    public java.time.Clock create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public java.time.Clock get(CreationalContext creationalContext) {
        // Every caller shares one proxy; calls through it go to the single Clock the application
        // context holds.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public io.quarkus.arc.InjectableBean getDeclaringBean() {
        return ((io.quarkus.arc.InjectableBean) declaringProviderSupplier.get());
    }

    public Class getBeanClass() {
        return org.apache.polaris.service.config.ServiceProducers.class;
    }

    public Class getImplementationClass() {
        return java.time.Clock.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }



    public boolean isSuppressed() {
        return false;
    }



    /**
     * Equality compares only identifiers, so a bean of another class with the same identifier is
     * equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof io.quarkus.arc.InjectableBean)) return false;
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean)other).getIdentifier());
    }

    public int hashCode() {
        return 1408762403;
    }

    public String toString() {
        return Beans.toString(this);
    }



}
