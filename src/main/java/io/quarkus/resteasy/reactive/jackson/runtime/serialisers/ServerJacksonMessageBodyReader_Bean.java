/*
 * Registers an application-scoped ServerJacksonMessageBodyReader with the ArC container. The
 * constructor resolves the bean's type set by class name and prepares a fixed provider for an
 * Instance<ObjectMapper> injection point. get(CreationalContext) returns a client proxy built
 * lazily with the bean identifier, while create builds the real reader by asking that provider for
 * the Instance under a child creational context. Equality depends on the identifier alone.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ServerJacksonMessageBodyReader_Bean implements InjectableBean, Supplier {

    private final Set<Type> types;

    /**
     * Volatile so that a proxy written by one thread is fully visible to the others once they read
     * the field.
     */
    private volatile ServerJacksonMessageBodyReader_ClientProxy proxy;

    private final Supplier<InjectableReferenceProvider<?>> instanceSupplier;

    /**
     * This check-then-set uses no lock, so threads racing on the first call may each build a
     * proxy. Every proxy is built from the same identifier string, and the last write stays in the
     * field.
     */
    private ServerJacksonMessageBodyReader_ClientProxy proxy() {
        ServerJacksonMessageBodyReader_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ServerJacksonMessageBodyReader_ClientProxy("A6fHuPeRkLbXB4OU092ym5_m7QQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Class.forName with initialize=false loads each type without running its static initializers.
     * Any failure is rethrown unchanged.
     */
    public ServerJacksonMessageBodyReader_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // FixedValueSupplier returns the same InstanceProvider on every get(). The provider's
            // injection point is Instance<ObjectMapper> with the default qualifiers.
            this.instanceSupplier = new FixedValueSupplier<InjectableReferenceProvider<?>>(
                    new InstanceProvider(new ParameterizedTypeImpl(
                            Class.forName("jakarta.enterprise.inject.Instance", false,
                                    Thread.currentThread().getContextClassLoader()),
                            Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false,
                                    Thread.currentThread().getContextClassLoader())),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
            // Lists the bean class, its superclasses and its reader interfaces, each parameterised
            // with Object, along with Object itself. Type-safe resolution matches injection points
            // against this set.
            this.types = Sets.of(
                    Class.forName(
                            "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.AbstractServerJacksonMessageBodyReader",
                            false, cl),
                    Class.forName(
                            "org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader", false,
                            cl),
                    new ParameterizedTypeImpl(
                            Class.forName("jakarta.ws.rs.ext.MessageBodyReader", false, cl), Object.class),
                    Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader",
                            false, cl),
                    new ParameterizedTypeImpl(
                            Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyReader", false, cl),
                            Object.class),
                    Object.class);
        } catch (Throwable e) {
            // rethrow lets the original Throwable, even a checked one, leave the constructor
            // without wrapping. Its RuntimeException return type exists only so that this throw
            // statement compiles.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "A6fHuPeRkLbXB4OU092ym5_m7QQ";
    }

    /**
     * The Supplier view returns this bean object, not a reader instance.
     */
    @Override
    public Object get() {
        return this;
    }

    private ServerJacksonMessageBodyReader doCreate(CreationalContext creationalContext) {
        // The child creational context ties the Instance to the reader's own context, so the
        // Instance is tracked as a dependent of the reader.
        InjectableReferenceProvider provider = instanceSupplier.get();
        return new ServerJacksonMessageBodyReader(
                (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext)));
    }

    /**
     * RuntimeExceptions pass through as they are. Checked exceptions are wrapped in
     * CreationException.
     */
    @Override
    public ServerJacksonMessageBodyReader create(CreationalContext creationalContext) {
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
     * Returns the shared client proxy rather than calling create, so every caller gets the same
     * proxy object after the first call.
     */
    @Override
    public ServerJacksonMessageBodyReader get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ServerJacksonMessageBodyReader.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            return "A6fHuPeRkLbXB4OU092ym5_m7QQ".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -832056349;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
