/*
 * Registers TestRealmContextResolver with the ArC container as an application-scoped bean of types
 * TestRealmContextResolver, RealmContextResolver and Object. Its qualifiers are Identifier("test")
 * and Any. The constructor prepares a provider for the RealmContextConfiguration constructor
 * parameter, create uses it to build the resolver, and get hands out one shared client proxy.
 * Because Default is absent from the qualifiers, an injection point must name the "test"
 * identifier to select this bean.
 */
package org.apache.polaris.service.context;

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
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class TestRealmContextResolver_Bean
implements InjectableBean,
Supplier {
    private final Set types;
    /**
     * Qualifiers for resolution: the "test" Identifier literal and Any.
     */
    private final Set qualifiers;
    /**
     * Cached client proxy, volatile so other threads see it once set.
     */
    private volatile TestRealmContextResolver_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    /**
     * Lazily builds the proxy without a lock. Racing threads may each build one, all bound to the
     * same bean identifier.
     */
    private TestRealmContextResolver_ClientProxy proxy() {
        TestRealmContextResolver_ClientProxy testRealmContextResolver_ClientProxy = this.proxy;
        if (testRealmContextResolver_ClientProxy == null) {
            this.proxy = testRealmContextResolver_ClientProxy = new TestRealmContextResolver_ClientProxy("-jpf6ePA2BGuoSY1ZhQzS4zs8wc");
        }
        return testRealmContextResolver_ClientProxy;
    }

    public TestRealmContextResolver_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set set2 = Collections.emptySet();
            // Finds the one-argument constructor taking RealmContextConfiguration, so the provider
            // can describe that constructor as the injection point.
            Constructor constructor = Reflections.findConstructor(TestRealmContextResolver.class, new Class[]{RealmContextConfiguration.class});
            // Describes the injection point as parameter 0 of that constructor, with type
            // RealmContextConfiguration, default qualifiers and no annotations. Code that asks for
            // the current injection point therefore sees this parameter.
            CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, supplier, (Type)Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, classLoader), set, set2, (Member)constructor, 0, false);
            // FixedValueSupplier returns the same provider on every get, so each created resolver
            // uses the same injection-point provider.
            this.injectProviderSupplier = new FixedValueSupplier((Object)((Object)currentInjectionPointProvider));
            // Classes are loaded without initialization. A missing class ends in the catch below
            // and is rethrown unchecked.
            this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.context.TestRealmContextResolver", false, classLoader), Object.class, Class.forName("org.apache.polaris.service.context.RealmContextResolver", false, classLoader)});
            this.qualifiers = Sets.of(new Object[]{new Identifier_ArcAnnotationLiteral("test"), Any.Literal.INSTANCE});
            return;
        }
        catch (Throwable throwable) {
            throw TestRealmContextResolver_Bean.rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "-jpf6ePA2BGuoSY1ZhQzS4zs8wc";
    }

    public Object get() {
        return this;
    }

    /**
     * A child creational context records the configuration's dependents under the new resolver.
     * The configuration is then passed to the resolver's constructor.
     */
    private TestRealmContextResolver doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider)injectableReferenceProvider, (CreationalContext)creationalContext);
        Object object = injectableReferenceProvider.get((CreationalContext)creationalContext2);
        return new TestRealmContextResolver((RealmContextConfiguration)object);
    }

    /**
     * A runtime exception passes through, and a checked one is wrapped in CreationException.
     */
    public TestRealmContextResolver create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            }
            catch (Exception exception) {
                if (exception instanceof RuntimeException) {
                    throw TestRealmContextResolver_Bean.rethrow(exception);
                }
                throw TestRealmContextResolver_Bean.rethrow(new CreationException(exception));
            }
        }
        catch (Throwable throwable) {
            throw TestRealmContextResolver_Bean.rethrow(throwable);
        }
    }

    /**
     * Always returns the shared proxy, never a fresh instance. The creational context is ignored.
     */
    public TestRealmContextResolver get(CreationalContext creationalContext) {
        return (TestRealmContextResolver)this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return TestRealmContextResolver.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean reporting the same identifier string counts as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return "-jpf6ePA2BGuoSY1ZhQzS4zs8wc".equals(((InjectableBean)object).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed constant, so every instance of this class hashes alike.
     */
    public int hashCode() {
        return -86070234;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    /**
     * The erased type parameter lets any Throwable, checked or not, escape undeclared. It never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
