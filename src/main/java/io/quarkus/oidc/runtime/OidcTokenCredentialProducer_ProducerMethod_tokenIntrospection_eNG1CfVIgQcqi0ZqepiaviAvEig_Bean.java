/*
 * Defines a request scoped bean of type TokenIntrospection whose instances come from the
 * tokenIntrospection() method of the OidcTokenCredentialProducer bean. Injection points get a
 * single client proxy that is built lazily and shared, never a direct instance. When the container
 * needs an instance it calls create, which resolves the declaring producer bean through its
 * supplier, unwraps that bean's client proxy and calls the producer method. A non-null result is
 * required. Equality and getIdentifier rest on one fixed identifier string.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.oidc.OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy;
import io.quarkus.oidc.TokenIntrospection;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_Bean implements InjectableBean, Supplier {

    /**
     * Holds TokenIntrospection, Object and AbstractJsonObject, the bean types an injection point
     * can match against this bean.
     */
    private final Set types;

    /**
     * Yields the declaring producer bean and is read on each use, not at construction.
     * getDeclaringBean and doCreate both depend on it.
     */
    private final Supplier declaringProviderSupplier;

    public OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Class.forName with initialize=false loads each type through the thread's context
            // class loader without running static initializers. A failure is rethrown unchanged
            // through rethrow.
            this.types = Sets.of(
                    Class.forName("io.quarkus.oidc.TokenIntrospection", false, contextClassLoader),
                    Object.class,
                    Class.forName("io.quarkus.oidc.common.runtime.AbstractJsonObject", false, contextClassLoader));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public Class<?> getImplementationClass() {
        return TokenIntrospection.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return OidcTokenCredentialProducer.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        return (InjectableBean<?>) declaringProviderSupplier.get();
    }

    public Object get() {
        return this;
    }

    /**
     * Volatile, so a proxy written by one thread is visible to others. Two threads that both see
     * null may each build a proxy, and the last assignment is kept.
     */
    private volatile OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy proxy;

    // Lazily creates the client proxy handed out for this request scoped bean.
    private OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy proxy() {
        OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy v = proxy;
        if (v == null) {
            v = new OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_ClientProxy(
                    "0LA6l9Lmb_OAwFXgP3jaR5JpDEk");
            proxy = v;
        }
        return v;
    }

    @Override
    public TokenIntrospection get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the shared proxy, so every caller of get
        // receives the same object once it is stored.
        return (TokenIntrospection) proxy();
    }

    private TokenIntrospection doCreate(CreationalContext context) {
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) this);
        // The supplier gives a reference provider whose result is cast to ClientProxy.
        // arc_contextualInstance unwraps it to the underlying OidcTokenCredentialProducer before
        // tokenIntrospection is called.
        io.quarkus.oidc.TokenIntrospection introspection = ((io.quarkus.oidc.runtime.OidcTokenCredentialProducer) ((io.quarkus.arc.ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
                .get()).get(creationalContext)).arc_contextualInstance()).tokenIntrospection();
        // A normal scoped bean must resolve to a real object behind its proxy, so a null from the
        // producer becomes an IllegalProductException instead of a stored null.
        if (introspection != null) {
            return (io.quarkus.oidc.TokenIntrospection) introspection;
        }
        throw new IllegalProductException(
                "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcTokenCredentialProducer.tokenIntrospection()");
    }

    @Override
    public TokenIntrospection create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // RuntimeExceptions, including IllegalProductException, pass through as they are.
            // Checked exceptions are wrapped in CreationException.
            throw e instanceof RuntimeException runtimeException ? runtimeException : new CreationException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean bean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return "0LA6l9Lmb_OAwFXgP3jaR5JpDEk".equals(bean.getIdentifier());
        }
        return false;
    }

    @Override
    public String getIdentifier() {
        return "0LA6l9Lmb_OAwFXgP3jaR5JpDEk";
    }

    @Override
    public int hashCode() {
        // Fixed value, so the hash does not depend on which instance of this class is used.
        return 1518617819;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable escapes without being
        // declared. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
