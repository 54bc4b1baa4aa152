/*
 * Describes JWTRSAKeyPairFactory to the ArC CDI container: its bean types, qualifiers, scope and
 * how to construct it. The constructor resolves the two constructor injection points against the
 * given suppliers once. create then obtains each dependency through its injection-point provider,
 * in parameter order, and calls the injecting constructor. get hands out a lazily made client
 * proxy instead of the instance, so callers reach the application-scoped instance only through it.
 * Equality and hash code rest on a fixed bean identifier string.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

/**
 * ArC generated bean for <code>org.apache.polaris.service.auth.JWTRSAKeyPairFactory</code>
 * (<code>@ApplicationScoped @Identifier("rsa-key-pair")</code>), created with
 * <code>JWTRSAKeyPairFactory(MetaStoreManagerFactory, AuthenticationConfiguration)</code>.
 */
public class JWTRSAKeyPairFactory_Bean
        implements
        InjectableBean,
        Supplier {

    /**
     * Client proxy made on the first call of get(CreationalContext). The field is volatile so that
     * other threads see the written reference.
     */
    private volatile JWTRSAKeyPairFactory_ClientProxy proxy;

    private final Set types;

    private final Set qualifiers;

    /**
     * Holds the injection-point provider for constructor parameter 0. The FixedValueSupplier
     * returns the same provider on each get.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private JWTRSAKeyPairFactory_ClientProxy proxy() {
        JWTRSAKeyPairFactory_ClientProxy v = proxy;
        if (v == null) {
            // The proxy looks this bean up in the container by this identifier, so the string must
            // equal the one returned by getIdentifier().
            v = new JWTRSAKeyPairFactory_ClientProxy("SO_XAhx9LL9bYcp_2JDHYitOuG0");
            proxy = v;
        }
        return v;
    }

    /**
     * @param metaStoreManagerFactorySupplier the bean of <code>MetaStoreManagerFactory</code>
     *        (ServiceProducers_ProducerMethod_metaStoreManagerFactory_..._Bean)
     * @param authenticationConfigurationSupplier the bean of <code>AuthenticationConfiguration</code>
     *        (AuthenticationConfiguration_..._Synthetic_Bean)
     */
    public JWTRSAKeyPairFactory_Bean(Supplier metaStoreManagerFactorySupplier, Supplier authenticationConfigurationSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Both injection points name this constructor, at parameter positions 0 and 1, so the
            // parameter list must match the @Inject constructor of the class.
            Constructor constructor = Reflections.findConstructor(JWTRSAKeyPairFactory.class,
                    new Class[] { MetaStoreManagerFactory.class, AuthenticationConfiguration.class });
            // Class.forName with initialize set to false loads the type through the thread's
            // context class loader without running its static initializers.
            injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    metaStoreManagerFactorySupplier,
                    Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false,
                            contextClassLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), constructor, 0, false));
            injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
                    authenticationConfigurationSupplier,
                    Class.forName("org.apache.polaris.service.auth.AuthenticationConfiguration", false,
                            contextClassLoader),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), constructor, 1, false));
            // An injection point of any of these types can resolve to this bean: the class itself,
            // TokenBrokerFactory, Object and Function<RealmContext, TokenBroker>.
            types = Sets.of(
                    Class.forName("org.apache.polaris.service.auth.JWTRSAKeyPairFactory", false, contextClassLoader),
                    Class.forName("org.apache.polaris.service.auth.TokenBrokerFactory", false, contextClassLoader),
                    Object.class,
                    new ParameterizedTypeImpl(Function.class,
                            new Type[] {
                                    Class.forName("org.apache.polaris.core.context.RealmContext", false,
                                            contextClassLoader),
                                    Class.forName("org.apache.polaris.service.auth.TokenBroker", false,
                                            contextClassLoader)
                            },
                            null));
            // The Identifier literal lets the factory be selected by the name rsa-key-pair. Any is
            // carried alongside it.
            qualifiers = Sets.of(new Identifier_ArcAnnotationLiteral("rsa-key-pair"), Any.Literal.INSTANCE);
        } catch (Throwable undeclared$) {
            // Any failure in resolving the types, checked or not, is passed on unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "SO_XAhx9LL9bYcp_2JDHYitOuG0";
    }

    @Override
    public java.lang.Object get() {
        // Returns this bean itself, so it can be handed to other beans as a Supplier, the same way
        // this constructor receives its dependencies.
        return this;
    }

    private JWTRSAKeyPairFactory doCreate(CreationalContext creationalContext) {
        // Each dependency gets its own child creational context under the one passed in, so
        // instances made for it are tied to this bean's creation.
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContextImpl child1 = CreationalContextImpl.child(provider1, creationalContext);
        MetaStoreManagerFactory metaStoreManagerFactory = (MetaStoreManagerFactory) provider1.get(child1);
        InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        CreationalContextImpl child2 = CreationalContextImpl.child(provider2, creationalContext);
        AuthenticationConfiguration authenticationConfiguration = (AuthenticationConfiguration) provider2.get(child2);
        return new JWTRSAKeyPairFactory(metaStoreManagerFactory, authenticationConfiguration);
    }

    @Override
    public JWTRSAKeyPairFactory create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged, while checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public JWTRSAKeyPairFactory get(CreationalContext creationalContext) {
        // Injection always yields the client proxy. The container calls create to make the
        // contextual instance that sits behind the proxy.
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
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return JWTRSAKeyPairFactory.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // Two beans are equal when they report the same identifier.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            return "SO_XAhx9LL9bYcp_2JDHYitOuG0".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant value, consistent with equals, because equality depends only on the constant
        // identifier.
        return 1223677698;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }

}
