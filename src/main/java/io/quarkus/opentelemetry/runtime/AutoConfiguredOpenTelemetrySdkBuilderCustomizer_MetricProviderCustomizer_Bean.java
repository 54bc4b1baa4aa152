/*
 * Describes a singleton bean whose instance is built by calling the `MetricProviderCustomizer`
 * constructor that takes `(OTelBuildConfig, Instance)`. The bean constructor prepares one provider
 * per constructor parameter. Parameter 0 gets a `CurrentInjectionPointProvider` for
 * `OTelBuildConfig`, and parameter 1 gets an `InstanceProvider` for `Instance<Clock>`. `doCreate`
 * resolves the two in parameter order, each under a child creational context, and passes the
 * results to that constructor. `get` defers to the active `Singleton` context.
 */
package io.quarkus.opentelemetry.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_MetricProviderCustomizer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types: the outer customizer type, the nested `MetricProviderCustomizer` and `Object`.
     */
    private final Set types;
    /**
     * The provider for constructor parameter 1, `Instance<Clock>`.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * The provider for constructor parameter 0, `OTelBuildConfig`.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * `beanInstanceSupplier` is used only by the `CurrentInjectionPointProvider` built for
     * parameter 0.
     */
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_MetricProviderCustomizer_Bean(Supplier beanInstanceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set typeClosure2 = Collections.emptySet();
                // Finds the constructor with exactly these parameter types. If the constructor
                // signature changes, the failure surfaces from the bean constructor through
                // `rethrow$`.
                Constructor constructor5 = Reflections
                        .findConstructor(
                                io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer.class,
                                new Class[] {OTelBuildConfig.class, Instance.class});
                Type requiredType3 = Class.forName("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", false, cl);
                // Position 0 and the reflected constructor identify the first constructor
                // parameter as the injection point.
                CurrentInjectionPointProvider provider6 = new CurrentInjectionPointProvider(this, beanInstanceSupplier, requiredType3,
                        qualifiers1, typeClosure2, constructor5, 0, false);
                injectProviderSupplier1 = ((Supplier) new FixedValueSupplier(provider6));
            }
            {
                Set qualifiers8 = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // `Set.of()` gives an immutable empty type closure.
                Set typeClosure9 = Set.of();
                Type[] typeArgs12 = new Type[1];
                typeArgs12[0] = ((Class) Class.forName("io.opentelemetry.sdk.common.Clock", false, Thread
                        .currentThread().getContextClassLoader()));
                Class rawType13 = ((Class) Class.forName("jakarta.enterprise.inject.Instance", false, Thread
                        .currentThread()
                        .getContextClassLoader()));
                ParameterizedTypeImpl requiredType10 = new ParameterizedTypeImpl(rawType13, typeArgs12, null);
                // Position 1 marks the second constructor parameter; this provider receives null
                // where the other received this bean.
                InstanceProvider provider14 = new InstanceProvider(requiredType10,
                        qualifiers8, null, typeClosure9, null, 1, false);
                injectProviderSupplier2 = ((Supplier) new FixedValueSupplier(provider14));
            }
            // All three classes load without static initialization through the captured class
            // loader.
            this.types = Sets
                    .of(Class.forName("io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer", false,
                            cl),
                            Class.forName(
                                    "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$MetricProviderCustomizer",
                                    false, cl),
                            Object.class);
        } catch (Throwable undeclared$) {
            // Class loading or reflection failures are rethrown as they are, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "PZgyq-e0RSoD2jDcD0QmPrkW5WY";
    }

    public Object get() {
        return this;
    }

    private io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer doCreate(
            CreationalContext creationalContext) {
        // Parameter 0 is resolved before parameter 1, and each gets its own child context so that
        // dependents stay tied to this bean's creational context.
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        CreationalContext ipCreationalContext2 = CreationalContextImpl.child(provider1, creationalContext);
        Object ipValue3 = provider1.get(ipCreationalContext2);
        InjectableReferenceProvider provider4 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        CreationalContext ipCreationalContext5 = CreationalContextImpl.child(provider4, creationalContext);
        Object ipValue6 = provider4.get(ipCreationalContext5);
        // Unchecked casts: if a provider returned an object of the wrong type, construction fails
        // with a `ClassCastException`.
        return new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer(
                ((io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig) ipValue3),
                ((jakarta.enterprise.inject.Instance) ipValue6));
    }

    public io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer create(
            CreationalContext creationalContext) {
        // Runtime exceptions pass through unchanged; checked ones are wrapped in a
        // `CreationException`.
        try {
            return this.doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * A fresh `CreationalContextImpl` is made on each call; the singleton context either reuses
     * its instance or creates one through this bean.
     */
    public io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer get(
            CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // Obtain the instance from the active singleton context
        CreationalContextImpl child = new CreationalContextImpl(this);
        return (io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer) container
                .getActiveContext(Singleton.class).get(this, child);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer.MetricProviderCustomizer.class;
    }

    /**
     * This bean always reports itself as not suppressed.
     */
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any `InjectableBean` that reports the same identifier is treated as equal.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj != null && obj instanceof InjectableBean)
                && "PZgyq-e0RSoD2jDcD0QmPrkW5WY".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A constant value, so two equal instances of this class always hash alike.
     */
    public int hashCode() {
        return 1594445041;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * `T` is inferred as `RuntimeException`, so checked throwables escape undeclared; the method
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
