/*
 * Registers DefaultTokenBucketFactory with the ArC container as an application-scoped bean.
 * Callers can find it as TokenBucketFactory, DefaultTokenBucketFactory or Object, under the Any
 * qualifier and an Identifier of "default". Injection callers receive a shared client proxy from
 * get(CreationalContext), while the container calls create when the scope first needs the real
 * object. create builds the TokenBucketConfiguration and Clock constructor arguments through two
 * reference providers and then calls the two-argument constructor. Equality and identity both rest
 * on one fixed identifier string.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.time.Clock;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class DefaultTokenBucketFactory_Bean implements InjectableBean, Supplier {

    private final Set qualifiers;
    private final Set types;
    /**
     * Held as volatile and read once into a local, so the null check and the return see the same
     * reference.
     */
    private volatile DefaultTokenBucketFactory_ClientProxy proxy;
    /**
     * Supplies the provider for the TokenBucketConfiguration constructor argument; it is built in
     * the constructor rather than passed in.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the provider for the Clock constructor argument, exactly as the caller handed it
     * in.
     */
    private final Supplier injectProviderSupplier2;

    private DefaultTokenBucketFactory_ClientProxy proxy() {
        DefaultTokenBucketFactory_ClientProxy v = proxy;
        if (v == null) {
            // The proxy looks this bean up by the same string that getIdentifier returns, so the
            // two must stay equal.
            v = new DefaultTokenBucketFactory_ClientProxy("bLp9oVBprjIWTBk73hTM13N0D2A");
            proxy = v;
        }
        return v;
    }

    /**
     * Any failure here, such as a ClassNotFoundException from Class.forName, leaves through
     * rethrow unchecked and undeclared.
     */
    public DefaultTokenBucketFactory_Bean(Supplier injectionPointSupplier, Supplier injectProviderSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotationSet = Collections.emptySet();
            Class[] paramTypes0 = new Class[2];
            paramTypes0[0] = TokenBucketConfiguration.class;
            paramTypes0[1] = Clock.class;
            // Locates the (TokenBucketConfiguration, Clock) constructor so the injection point can
            // be described as parameter 0 of it.
            Constructor ctor0 = Reflections.findConstructor(DefaultTokenBucketFactory.class, paramTypes0);
            Class cls0 = Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration", false, classLoader);
            // Wraps the configuration lookup so parameter 0 of ctor0, with default qualifiers and
            // no annotations, is the current injection point while that value is produced.
            CurrentInjectionPointProvider ipProvider0 = new CurrentInjectionPointProvider(this, injectionPointSupplier, cls0, ipQualifiers, annotationSet, ctor0, 0, false);
            injectProviderSupplier1 = new FixedValueSupplier(ipProvider0);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Classes are loaded with initialize set to false, so building the type set does not
            // run their static initializers.
            types = Sets.of(Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketFactory", false, classLoader), Class.forName("org.apache.polaris.service.ratelimiter.DefaultTokenBucketFactory", false, classLoader), Object.class);
            qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    public String getIdentifier() {
        return "bLp9oVBprjIWTBk73hTM13N0D2A";
    }

    public Object get() {
        return this;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public Class getBeanClass() {
        return DefaultTokenBucketFactory.class;
    }

    /**
     * Checked exceptions from doCreate are wrapped in CreationException. Runtime exceptions pass
     * through unchanged, and the outer catch sends any Error out through rethrow.
     */
    public DefaultTokenBucketFactory create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception throwable) {
                if (throwable instanceof RuntimeException) {
                    throw throwable;
                }

                throw new CreationException(throwable);
            }
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    /**
     * Hands out the shared proxy instead of a new object and ignores the context argument; the
     * proxy reaches the real instance later.
     */
    public DefaultTokenBucketFactory get(CreationalContext creationalContext) {
        DefaultTokenBucketFactory result = proxy();
        return result;
    }

    /**
     * Resolves the configuration first and the clock second. Each is resolved under its own child
     * of the given context, so any dependent objects they create are tied to this instance's
     * context.
     */
    private DefaultTokenBucketFactory doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider0 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContextImpl childCtx0 = CreationalContextImpl.child(provider0, creationalContext);
        Object reference0 = provider0.get(childCtx0);
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        CreationalContextImpl childCtx1 = CreationalContextImpl.child(provider1, creationalContext);
        Object reference1 = provider1.get(childCtx1);
        DefaultTokenBucketFactory instance = new DefaultTokenBucketFactory((TokenBucketConfiguration) reference0, (Clock) reference1);
        return instance;
    }

    /**
     * A constant hash stays consistent with equals, because every bean that equals this one has
     * the same identifier.
     */
    public int hashCode() {
        return 1546043993;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof InjectableBean)) {
            return false;
        } else {
            String id = ((InjectableBean) obj).getIdentifier();
            return "bLp9oVBprjIWTBk73hTM13N0D2A".equals(id);
        }
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
