/*
 * Registers a request-scoped bean for the ID token: it matches JsonWebToken, Principal or Object
 * injection points qualified with IdToken, and its value comes from
 * OidcJsonWebTokenProducer.currentIdToken(). get hands one lazily built client proxy to all
 * callers. create and doCreate resolve the declaring producer, unwrap it from any client proxy,
 * call the producer method and reject a null token.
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
 * ArC bean for producer method io.quarkus.oidc.runtime.OidcJsonWebTokenProducer#currentIdToken()
 */
public class OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * IdToken and Any; because Default is not in the set, an injection point needs the IdToken
     * qualifier to reach this bean.
     */
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;
    private volatile org.eclipse.microprofile.jwt.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy proxy;

    public OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Principal is advertised alongside JsonWebToken, so either type can be injected with
            // the qualifier.
            this.types = Sets.of(Class.forName("org.eclipse.microprofile.jwt.JsonWebToken", false, cl), Class.forName("java.security.Principal", false, cl), Object.class);
            // The shared literal instances are reused rather than new annotation objects being
            // built.
            this.qualifiers = Sets.of(io.quarkus.oidc.IdToken_ArcAnnotationLiteral.INSTANCE, jakarta.enterprise.inject.Any.Literal.INSTANCE);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "nZWHTpdga23ErI5qMHgZLdt0vLs";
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

    /**
     * declaringBean.get may hand back a client proxy, so ClientProxy.unwrap gives the contextual
     * instance behind it and currentIdToken runs on that directly. The declaring instance gets its
     * own new context and is not destroyed here, and the caller's creationalContext is not used.
     */
    private org.eclipse.microprofile.jwt.JsonWebToken doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        io.quarkus.oidc.runtime.OidcJsonWebTokenProducer declaring = (io.quarkus.oidc.runtime.OidcJsonWebTokenProducer) io.quarkus.arc.ClientProxy.unwrap(declaringBean.get(declaringContext));
        org.eclipse.microprofile.jwt.JsonWebToken result = declaring.currentIdToken();
        // A null token fails creation with IllegalProductException, which create passes through
        // unwrapped.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.currentIdToken()");
        }
        return result;
    }

    /**
     * Checked exceptions reach callers as CreationException.
     */
    @Override
    public org.eclipse.microprofile.jwt.JsonWebToken create(CreationalContext creationalContext) {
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
     * Ignores the context and returns the cached proxy, so the reference callers hold stays the
     * same across requests; the token itself comes from create.
     */
    @Override
    public org.eclipse.microprofile.jwt.JsonWebToken get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    /**
     * Request scope, which is why get answers with a proxy rather than a token.
     */
    @Override
    public Class getScope() {
        return jakarta.enterprise.context.RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        return org.eclipse.microprofile.jwt.JsonWebToken.class;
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
     * Identity first, then identifier comparison against any InjectableBean.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "nZWHTpdga23ErI5qMHgZLdt0vLs".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -687098711;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The field is read once into a local; racing threads may each build a proxy with this bean's
     * identifier, and the last write stays in the field.
     */
    private org.eclipse.microprofile.jwt.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy proxy() {
        org.eclipse.microprofile.jwt.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy p = this.proxy;
        if (p == null) {
            p = new org.eclipse.microprofile.jwt.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_ClientProxy("nZWHTpdga23ErI5qMHgZLdt0vLs");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast lets the checked throwable escape the constructor undeclared.
        throw (T) thrown;
    }
}
