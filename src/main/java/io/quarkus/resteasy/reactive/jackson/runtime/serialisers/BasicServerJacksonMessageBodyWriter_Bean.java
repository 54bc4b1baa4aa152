/*
 * Describes to the ArC container a singleton bean for BasicServerJacksonMessageBodyWriter, whose
 * constructor takes an Instance of ObjectMapper. The bean's constructor prepares a provider for
 * that Instance and the set of bean types. create obtains the Instance through a child creational
 * context and hands it to the writer. get never calls create itself but asks the active Singleton
 * context, which calls create only when it holds no instance yet. Equality and hashing go by the
 * fixed identifier.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class BasicServerJacksonMessageBodyWriter_Bean implements InjectableBean, Supplier {

    private final Set<Type> types;

    /**
     * Fixed supplier of an InstanceProvider for Instance<ObjectMapper> with the default
     * injection-point qualifiers; built once here and reused by every create call.
     */
    private final Supplier<InjectableReferenceProvider<?>> instanceSupplier;

    public BasicServerJacksonMessageBodyWriter_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Both parts of the parameterized type are loaded without initialisation through the
            // context class loader, so a missing Instance or ObjectMapper class fails construction
            // of this bean object.
            this.instanceSupplier = new FixedValueSupplier<InjectableReferenceProvider<?>>(
                    new InstanceProvider(new ParameterizedTypeImpl(
                            Class.forName("jakarta.enterprise.inject.Instance", false,
                                    Thread.currentThread().getContextClassLoader()),
                            Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false,
                                    Thread.currentThread().getContextClassLoader())),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
            // Five bean types; MessageBodyWriter<Object> and ServerMessageBodyWriter<Object> are
            // given as parameterized types so injection points of either generic form can match.
            this.types = Sets.of(
                    Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter$AllWriteableMessageBodyWriter",
                            false, cl),
                    new ParameterizedTypeImpl(
                            Class.forName("jakarta.ws.rs.ext.MessageBodyWriter", false, cl), Object.class),
                    Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter",
                            false, cl),
                    new ParameterizedTypeImpl(
                            Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter", false, cl),
                            Object.class),
                    Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "Wf4hq2n0TrBDzKt3pVY8oMiSsqk";
    }

    @Override
    public Object get() {
        return this;
    }

    private BasicServerJacksonMessageBodyWriter doCreate(CreationalContext creationalContext) {
        // The child context ties anything dependent that the provider creates to this writer's
        // creational context, so it is destroyed together with the writer.
        InjectableReferenceProvider provider = instanceSupplier.get();
        return new BasicServerJacksonMessageBodyWriter(
                (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext)));
    }

    @Override
    public BasicServerJacksonMessageBodyWriter create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                // Unchecked exceptions pass through as they are; checked ones are wrapped in
                // CreationException.
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public BasicServerJacksonMessageBodyWriter get(CreationalContext creationalContext) {
        // A fresh creational context is handed to the Singleton context so it can call create with
        // it on first access; once an instance is stored it is returned and the new context goes
        // unused.
        return (BasicServerJacksonMessageBodyWriter) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return BasicServerJacksonMessageBodyWriter.class;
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
        // Returns the same answer the instanceof test below would give for null.
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Any bean with the same identifier is equal, even one of another class.
            return "Wf4hq2n0TrBDzKt3pVY8oMiSsqk".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1739627830;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The erased cast never fails at run time; it lets a checked Throwable escape undeclared.
        throw (T) t;
    }
}
