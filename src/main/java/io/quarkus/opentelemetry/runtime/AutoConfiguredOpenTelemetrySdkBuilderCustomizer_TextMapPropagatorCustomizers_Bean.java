/*
 * Tells the ArC container how to build the singleton TextMapPropagatorCustomizers, whose only
 * constructor argument is a List of TextMapPropagatorCustomizer beans. Unlike beans that take an
 * outside reference provider, this constructor takes no arguments. It builds one ListProvider for
 * List<TextMapPropagatorCustomizer>, qualified with @All, and keeps it in a supplier. On first use
 * the singleton context calls create, and doCreate fetches the list and passes it to the
 * constructor.
 */
package io.quarkus.opentelemetry.runtime;

import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TextMapPropagatorCustomizers_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types returned by getTypes: the nested customizer class, its enclosing type and Object.
     */
    private final Set types;
    /**
     * Holds the provider for the single List argument.
     */
    private final Supplier listProviderSupplier;

    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TextMapPropagatorCustomizers_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();

            // The ListProvider gets the element type, the full List<TextMapPropagatorCustomizer>
            // type and a mutable set holding only the @All literal, which asks for every matching
            // bean. The list is empty when no such bean exists. The trailing index 0 is the
            // constructor parameter position.
            listProviderSupplier = new FixedValueSupplier(new ListProvider(
                    Class.forName("io.quarkus.opentelemetry.runtime.propagation.TextMapPropagatorCustomizer", false,
                            Thread.currentThread().getContextClassLoader()),
                    new ParameterizedTypeImpl(List.class,
                            new Type[]{Class.forName(
                                    "io.quarkus.opentelemetry.runtime.propagation.TextMapPropagatorCustomizer", false,
                                    Thread.currentThread().getContextClassLoader())},
                            (java.lang.reflect.Type) null),
                    new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, null, null, 0, false, false));
            this.types = Sets.of(
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer$TextMapPropagatorCustomizers",
                            false, loader),
                    Class.forName(
                            "io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer",
                            false, loader),
                    Object.class);
        } catch (Throwable t) {
            // Rethrows class-loading failures as they are, including checked ones, without
            // wrapping.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier compared by equals; a bean reporting the same string is treated as this bean.
        return "yngqydQR2Bjae3M9rBCCbB2_AuY";
    }

    /**
     * Lets the bean stand in as a Supplier of itself.
     */
    public java.lang.Object get() {
        return this;
    }

    private AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers doCreate(
            CreationalContext creationalContext) {
        // The list is obtained under a child creational context of the caller's, so beans created
        // for it are recorded with this instance.
        InjectableReferenceProvider listProvider = (InjectableReferenceProvider) listProviderSupplier.get();
        final AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers instance = new AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers(
                (List) (listProvider
                        .get(CreationalContextImpl.child(listProvider, creationalContext))));
        return instance;
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers create(
            CreationalContext creationalContext) {
        AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers instance;
        try {
            // Runtime exceptions propagate unchanged; checked ones become CreationException.
            instance = doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
        return instance;
    }

    @Override
    public AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers get(
            CreationalContext creationalContext) {
        // Always resolved through the singleton context, which creates the instance once and
        // returns it on every later call.
        return (AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers) Arc.container()
                .getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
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
        return AutoConfiguredOpenTelemetrySdkBuilderCustomizer.TextMapPropagatorCustomizers.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        // Compares identifiers only, so identity of the bean object does not matter.
        return "yngqydQR2Bjae3M9rBCCbB2_AuY".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with the identifier-based equals for instances of this class.
        return -1287685188;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Unchecked cast to T lets any Throwable be thrown without a throws clause; the return type
     * only allows the throw rethrow(t) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
