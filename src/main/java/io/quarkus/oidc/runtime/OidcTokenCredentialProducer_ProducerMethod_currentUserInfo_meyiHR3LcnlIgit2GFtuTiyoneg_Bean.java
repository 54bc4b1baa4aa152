/*
 * Exposes the request-scoped result of the producer's currentUserInfo() as an injectable bean with
 * three types. The constructor loads the type set once. get(CreationalContext) returns a client
 * proxy made on first use, and create() calls the producer method on the unwrapped declaring
 * instance and rejects a null value. The identifier literal connects getIdentifier, equals and the
 * proxy.
 */
package io.quarkus.oidc.runtime;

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
 * ArC bean for producer method io.quarkus.oidc.runtime.OidcTokenCredentialProducer#currentUserInfo()
 */
public class OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_Bean implements InjectableBean, Supplier {

    /**
     * Three bean types: the user-info type, its JSON object supertype, and Object. None of the
     * credential types used by the token beans appear here.
     */
    private final Set types;
    /**
     * Supplies the declaring producer bean on each create and getDeclaringBean call.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Volatile so a proxy set by one thread is fully seen by others. It is null until the first
     * proxy() call.
     */
    private volatile io.quarkus.oidc.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy proxy;

    public OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_Bean(Supplier declaringProviderSupplier) {
        try {
            // Types are loaded with initialize=false via the context class loader. A failure is
            // rethrown unchecked and the constructor does not complete.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(Class.forName("io.quarkus.oidc.UserInfo", false, cl), Class.forName("io.quarkus.oidc.common.runtime.AbstractJsonObject", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // The same value is used in equals and handed to the proxy, so keep them matching.
        return "e3Pi-3mm8YExFQJCpzYItyJUPaJ";
    }

    @Override
    public Object get() {
        // Supplier view returning the bean itself.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.quarkus.oidc.UserInfo doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        // A separate context for the declaring bean. The caller's creationalContext is not
        // involved.
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        // Calls the producer method on the instance behind any client proxy.
        io.quarkus.oidc.runtime.OidcTokenCredentialProducer declaring = (io.quarkus.oidc.runtime.OidcTokenCredentialProducer) io.quarkus.arc.ClientProxy.unwrap(declaringBean.get(declaringContext));
        io.quarkus.oidc.UserInfo result = declaring.currentUserInfo();
        // A normal-scoped producer may not yield null, so a missing user info results in
        // IllegalProductException.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.oidc.runtime.OidcTokenCredentialProducer.currentUserInfo()");
        }
        return result;
    }

    @Override
    public io.quarkus.oidc.UserInfo create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through as thrown, and checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.quarkus.oidc.UserInfo get(CreationalContext creationalContext) {
        // Always the shared proxy, never a new UserInfo. create builds the real value.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Request scoped, so under CDI rules one UserInfo exists per request behind the proxy.
        return jakarta.enterprise.context.RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcTokenCredentialProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        // The produced type, in contrast to getBeanClass, which gives the declaring producer
        // class.
        return io.quarkus.oidc.UserInfo.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Resolved from the supplier each time.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            // Equality follows the identifier alone, so any bean with this identifier is equal.
            return "e3Pi-3mm8YExFQJCpzYItyJUPaJ".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed hash for this bean.
        return -621979701;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private io.quarkus.oidc.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy proxy() {
        io.quarkus.oidc.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy p = this.proxy;
        // Built lazily without a lock, so concurrent first calls may both build a proxy, and the
        // later write remains.
        if (p == null) {
            p = new io.quarkus.oidc.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy("e3Pi-3mm8YExFQJCpzYItyJUPaJ");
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
