/*
 * Describes the injectable bean for DefaultCatalogPrefixParser to the ArC container by reporting
 * its types, application scope, bean class and a fixed identifier. create builds a plain new
 * parser through doCreate. get(CreationalContext) instead returns one lazily built client proxy
 * that is looked up by that same identifier. Equality and hashing depend only on the identifier.
 * The Supplier get returns the bean itself.
 */
package org.apache.polaris.service.catalog;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class DefaultCatalogPrefixParser_Bean implements InjectableBean<DefaultCatalogPrefixParser>, Supplier<Object> {

    private final Set<Type> types;
    private volatile DefaultCatalogPrefixParser_ClientProxy proxy;

    public DefaultCatalogPrefixParser_Bean() {
        try {
            // Classes load through the context class loader without initialization, so the type
            // set holds the parser class, Object and the CatalogPrefixParser interface.
            this.types = Sets.of(Class.forName(DefaultCatalogPrefixParser.class.getName(), false, Thread.currentThread().getContextClassLoader()), Object.class,
                    Class.forName(CatalogPrefixParser.class.getName(), false, Thread.currentThread().getContextClassLoader()));
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked ClassNotFoundException leave a constructor that declares no
            // exceptions.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "QZdLfO0Zu5KQV27ncvL8yx8B5iY";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public DefaultCatalogPrefixParser create(CreationalContext<DefaultCatalogPrefixParser> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private DefaultCatalogPrefixParser doCreate(CreationalContext<DefaultCatalogPrefixParser> creationalContext) {
        return new DefaultCatalogPrefixParser();
    }

    @Override
    public DefaultCatalogPrefixParser get(CreationalContext<DefaultCatalogPrefixParser> creationalContext) {
        return proxy();
    }

    private DefaultCatalogPrefixParser_ClientProxy proxy() {
        // The volatile field is read once into a local, so the method returns the instance it
        // checked or built. Two racing first calls may each build a proxy, and both wrap the same
        // identifier.
        DefaultCatalogPrefixParser_ClientProxy local = proxy;
        if (local == null) {
            local = new DefaultCatalogPrefixParser_ClientProxy("QZdLfO0Zu5KQV27ncvL8yx8B5iY");
            proxy = local;
        }
        return local;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return DefaultCatalogPrefixParser.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof InjectableBean) {
                // Any InjectableBean with the same identifier counts as equal, even if it is a
                // different object.
                return "QZdLfO0Zu5KQV27ncvL8yx8B5iY".equals(((InjectableBean<?>)obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with the identifier-only equality.
        return 1663492864;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
