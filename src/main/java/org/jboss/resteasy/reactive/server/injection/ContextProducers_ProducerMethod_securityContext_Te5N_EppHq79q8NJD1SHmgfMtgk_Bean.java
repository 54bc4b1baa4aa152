/*
 * Describes a request-scoped bean whose instances are made by calling securityContext() on a
 * ContextProducers object, and which is typed as both SecurityContext and Object. The constructor
 * receives a supplier for the declaring bean; create goes through doCreate, which gets a
 * ContextProducers instance from that bean and calls the producer method. Injection goes through
 * get, which hands back one lazily built client proxy rather than the produced object. Bean
 * identity, for both equals and the proxy, rests on the identifier string.
 */
package org.jboss.resteasy.reactive.server.injection;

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
 * ArC bean for producer method org.jboss.resteasy.reactive.server.injection.ContextProducers#securityContext()
 */
public class ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_Bean implements InjectableBean, Supplier {

    /**
     * Resolved once in the constructor and returned as-is by getTypes; it holds exactly the
     * SecurityContext class and Object.
     */
    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Filled lazily by proxy(); volatile so a proxy written by one thread is seen by others.
     */
    private volatile jakarta.ws.rs.core.ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy proxy;

    public ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The false argument loads SecurityContext through the context class loader without
            // running its static initializers. If the class cannot be found, the constructor
            // fails.
            this.types = Sets.of(Class.forName("jakarta.ws.rs.core.SecurityContext", false, cl), Object.class);
        } catch (Throwable t) {
            // rethrow throws the original throwable, such as a ClassNotFoundException, without
            // wrapping it; the throw keyword only tells the compiler that the constructor ends
            // here.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "pwr7MjvQ1QYWdzd4BKqKSEDHiyo";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself, so a holder of the supplier reaches this bean on
        // each get.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private jakarta.ws.rs.core.SecurityContext doCreate(CreationalContext creationalContext) throws Exception {
        // The declaring bean is fetched from the supplier on every creation, and its instance gets
        // a fresh CreationalContextImpl of its own.
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        org.jboss.resteasy.reactive.server.injection.ContextProducers declaring = (org.jboss.resteasy.reactive.server.injection.ContextProducers) declaringBean.get(declaringContext);
        jakarta.ws.rs.core.SecurityContext result = declaring.securityContext();
        // A null product is rejected because the scope is RequestScoped, a normal scope.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: org.jboss.resteasy.reactive.server.injection.ContextProducers.securityContext()");
        }
        return result;
    }

    @Override
    public jakarta.ws.rs.core.SecurityContext create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions from the producer pass through unchanged; checked ones, for
            // example an IOException, reach the caller wrapped in a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public jakarta.ws.rs.core.SecurityContext get(CreationalContext creationalContext) {
        // The creationalContext is not used here: every injection gets the same proxy object,
        // while real SecurityContext instances come from create.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.enterprise.context.RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return org.jboss.resteasy.reactive.server.injection.ContextProducers.class;
    }

    @Override
    public Class getImplementationClass() {
        return jakarta.ws.rs.core.SecurityContext.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Reads the supplier anew on each call instead of caching the bean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Any InjectableBean whose identifier matches counts as equal, even if it is of
            // another class.
            return "pwr7MjvQ1QYWdzd4BKqKSEDHiyo".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so all instances of this class hash alike, as equal ones must.
        return 1079142814;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private jakarta.ws.rs.core.ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy proxy() {
        jakarta.ws.rs.core.ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy p = this.proxy;
        // Two threads racing here may each build a proxy. The field keeps whichever was written
        // last, and each caller returns the proxy it built.
        if (p == null) {
            p = new jakarta.ws.rs.core.ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy("pwr7MjvQ1QYWdzd4BKqKSEDHiyo");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
