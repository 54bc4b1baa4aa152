/*
 * Defines the singleton bean for ResourceMetadataHandler, which is also exposed as a Vert.x
 * Handler of RoutingContext. get asks the active singleton context for the instance, and that
 * context reuses an existing instance or calls create. create builds the handler around a
 * DefaultTenantConfigResolver obtained from the injected provider under a child creational
 * context. The identifier string here is the one both observer classes return from
 * getDeclaringBeanIdentifier, which links them to this bean.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ResourceMetadataHandler_Bean implements InjectableBean, Supplier {

    /**
     * Includes the parameterized type Handler of RoutingContext, built with ParameterizedTypeImpl
     * and a null owner, so an injection point asking for that handler type matches this bean.
     */
    private final Set types;

    /**
     * Supplies the provider of the DefaultTenantConfigResolver constructor argument. It is
     * resolved only when the handler is created.
     */
    private final Supplier injectProviderSupplier;

    public ResourceMetadataHandler_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Every class is loaded uninitialized through the context class loader. If any one is
            // missing, construction fails with the original throwable.
            this.types = Sets.of(
                    Class.forName("io.quarkus.oidc.runtime.ResourceMetadataHandler", false, contextClassLoader),
                    Object.class,
                    new ParameterizedTypeImpl(Class.forName("io.vertx.core.Handler", false, contextClassLoader),
                            new Type[] {
                                    Class.forName("io.vertx.ext.web.RoutingContext", false, contextClassLoader)
                            }, null));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return ResourceMetadataHandler.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public Object get() {
        return this;
    }

    @Override
    public ResourceMetadataHandler get(CreationalContext creationalContext) {
        // Each call passes a new creational context. The singleton context uses it only when no
        // instance exists yet.
        return (ResourceMetadataHandler) Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl<ResourceMetadataHandler>(this));
    }

    private ResourceMetadataHandler doCreate(CreationalContext context) {
        InjectableReferenceProvider injectableReferenceProvider;
        // The child context is tied to the caller's context, so any dependent object created for
        // the argument is tracked with the handler and released along with it.
        CreationalContextImpl childCreationalContext = CreationalContextImpl
                .child((injectableReferenceProvider = (InjectableReferenceProvider) injectProviderSupplier.get()), context);
        // The resolver reference is cast straight to DefaultTenantConfigResolver and passed to the
        // constructor. A wrong type would surface here as a ClassCastException.
        return new io.quarkus.oidc.runtime.ResourceMetadataHandler(
                (DefaultTenantConfigResolver) injectableReferenceProvider.get((CreationalContext) childCreationalContext));
    }

    @Override
    public ResourceMetadataHandler create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged. Checked ones are wrapped in
            // CreationException.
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
            // Equality means any InjectableBean that reports this same identifier.
            return "36Ax7UmlqezwWHWT7hHWKe5Slws".equals(bean.getIdentifier());
        }
        return false;
    }

    @Override
    public String getIdentifier() {
        return "36Ax7UmlqezwWHWT7hHWKe5Slws";
    }

    @Override
    public int hashCode() {
        return -514344550;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without being declared.
        throw (T) thrown;
    }

}
