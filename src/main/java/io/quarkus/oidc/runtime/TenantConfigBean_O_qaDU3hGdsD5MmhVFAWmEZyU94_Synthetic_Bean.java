/*
 * Registers a singleton synthetic `TenantConfigBean` with the ArC container, though this class
 * never builds the instance itself. The constructor prepares a provider for an `Event<Oidc>`
 * injection point. `doCreate` turns that provider into a reference, stores it in a resources map,
 * and wraps the map and the empty params in a `SyntheticCreationalContext`. It then applies the
 * `Function` that `ArcRecorder.syntheticBeanProviders` holds under a fixed key. `get` goes through
 * the active `Singleton` context, and `destroy` hands the instance to `TenantConfigBean.Destroyer`
 * with the same params, logging any failure instead of throwing it.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.BeanDestroyer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.spi.InjectionPoint;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class TenantConfigBean_O_qaDU3hGdsD5MmhVFAWmEZyU94_Synthetic_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types reported by `getTypes`: `TenantConfigBean` and `Object`.
     */
    private final Set types;
    /**
     * The `Event<Oidc>` provider wrapped in a `FixedValueSupplier`, so every `doCreate` call gets
     * the same provider object.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Always the empty map; `doCreate` passes it to the synthetic context and `doDestroy` passes
     * it to the destroyer.
     */
    private final Map params;

    public TenantConfigBean_O_qaDU3hGdsD5MmhVFAWmEZyU94_Synthetic_Bean() {
        // Any `Throwable`, such as a `ClassNotFoundException` from `Class.forName`, leaves the
        // constructor unchanged through `rethrow$`.
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // The same `@Default`-only qualifier set serves both the injection point and the
                // `EventProvider`.
                Set qualifiers1 = new HashSet();
                qualifiers1.add(Default.Literal.INSTANCE);
                Set typeClosure2 = Collections.emptySet();
                Type[] typeArgs5 = new Type[1];
                // Passing `false` loads the class without running its static initializers.
                typeArgs5[0] = ((Class) Class.forName("io.quarkus.oidc.Oidc", false, Thread.currentThread().getContextClassLoader()));
                Class rawType6 = ((Class) Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()));
                ParameterizedTypeImpl injectionPointType3 = new ParameterizedTypeImpl(rawType6, typeArgs5, null);
                Type requiredType4 = injectionPointType3;
                // The injection point names this bean as its owner, with an empty type closure, a
                // null member and position -1.
                InjectionPoint injectionPoint7 = new InjectionPointImpl((injectionPointType3), requiredType4, qualifiers1, this, typeClosure2, null, -1, false);
                // The `EventProvider` resolves `Event<Oidc>` with the qualifiers and injection
                // point built just above.
                InjectableReferenceProvider provider8 = new EventProvider(injectionPointType3, qualifiers1, injectionPoint7);
                injectProviderSupplier1 = ((Supplier) new FixedValueSupplier(provider8));
            }
            // Both names resolve through the context class loader captured at the start of the
            // constructor.
            this.types = Sets.of(Class.forName("io.quarkus.oidc.runtime.TenantConfigBean", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "O_qaDU3hGdsD5MmhVFAWmEZyU94";
    }

    public Object get() {
        return this;
    }

    /**
     * Builds a new `Destroyer` on each call and passes it the instance, its creational context and
     * the empty params.
     */
    private void doDestroy(TenantConfigBean instance, CreationalContext creationalContext) {
        BeanDestroyer action = new TenantConfigBean.Destroyer();
        Map params0 = params;
        action.destroy(instance, creationalContext, params0);
    }

    /**
     * Destroy failures never propagate. With debug logging the full stack trace goes to the error
     * log; otherwise only the message and the throwable's `toString` are logged.
     */
    public void destroy(TenantConfigBean instance, CreationalContext creationalContext) {
        try {
            doDestroy(instance, creationalContext);
        } catch (java.lang.Throwable throwable) {
            java.lang.String message = "Error occurred while destroying instance of SYNTHETIC bean [types=[io.quarkus.oidc.runtime.TenantConfigBean, java.lang.Object], qualifiers=[@Default, @Any], target=n/a]";
            Logger logger = UncaughtExceptions.LOGGER;
            if (logger.isDebugEnabled()) {
                logger.error(message, throwable);
            } else {
                logger.error((message + ": " + throwable));
            }
        }
    }

    /**
     * Untyped overload required by `InjectableBean`. A wrongly typed instance fails the cast here,
     * outside the catch in the typed overload, so that `ClassCastException` does propagate.
     */
    public void destroy(Object instance, CreationalContext creationalContext) {
        destroy((TenantConfigBean) instance, creationalContext);
    }

    private TenantConfigBean doCreate(CreationalContext creationalContext) {
        try {
            // Resolved injection-point references, handed to the synthetic creational context
            // along with the params.
            Map resources = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                Type[] typeArgs14 = new Type[1];
                typeArgs14[0] = ((Class) Class.forName("io.quarkus.oidc.Oidc", false, cl));
                Class rawType15 = ((Class) Class.forName("jakarta.enterprise.event.Event", false, cl));
                ParameterizedTypeImpl ipType9 = new ParameterizedTypeImpl(rawType15, typeArgs14, null);
                // The key pairs the `Event<Oidc>` type with null qualifiers.
                SyntheticCreationalContextImpl.TypeAndQualifiers key10 = new SyntheticCreationalContextImpl.TypeAndQualifiers(ipType9, null);
                InjectableReferenceProvider provider11 = (InjectableReferenceProvider) injectProviderSupplier1.get();
                // A child creational context ties any dependent objects the provider creates to
                // this bean's creational context.
                CreationalContext ipCreationalContext12 = CreationalContextImpl.child(provider11, creationalContext);
                Object value13 = provider11.get(ipCreationalContext12);
                resources.put(key10, value13);
            } catch (java.lang.RuntimeException e) {
                java.lang.Throwable t = new java.lang.RuntimeException((("Error injecting synthetic injection point of bean: " + "O_qaDU3hGdsD5MmhVFAWmEZyU94")), e);
                throw t;
            }
            SyntheticCreationalContext syntheticCreationalContext16 = new SyntheticCreationalContextImpl(creationalContext, params, resources);
            try {
                return createSynthetic(syntheticCreationalContext16);
            } catch (java.lang.Exception e) {
                java.lang.String message = (("Error creating synthetic bean [" + "O_qaDU3hGdsD5MmhVFAWmEZyU94") + "]: " + e.toString());
                throw new CreationException(message, e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private TenantConfigBean createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        // The key must match the one under which the recorder stored the function. A null result
        // means that function has not been registered yet.
        Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f");
        if (provider == null) {
            throw new CreationException(("Synthetic bean instance for io.quarkus.oidc.runtime.TenantConfigBean not initialized yet: " + "io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f" + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"));
        }
        // A function returning anything other than a `TenantConfigBean` fails here with a
        // `ClassCastException`.
        return ((TenantConfigBean) ((Function) provider).apply(syntheticCreationalContext));
    }

    /**
     * Runtime exceptions pass through as they are; a checked exception that escaped through
     * `rethrow$` is wrapped in a `CreationException`.
     */
    public TenantConfigBean create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if ((e instanceof java.lang.RuntimeException)) {
                throw ((java.lang.RuntimeException) e);
            }
            throw new CreationException(e);
        }
    }

    /**
     * Each call makes a fresh `CreationalContextImpl` for this bean. The singleton context returns
     * its existing instance or creates one through this bean.
     */
    public TenantConfigBean get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // Obtain the instance from the active singleton context
        CreationalContextImpl child = new CreationalContextImpl(this);
        return (TenantConfigBean) container.getActiveContext(Singleton.class).get(this, child);

    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return TenantConfigBean.class;
    }

    public Class getImplementationClass() {
        return TenantConfigBean.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the identifier, so any `InjectableBean` reporting the same
        // identifier counts as equal.
        return ((this == o) || (((o != null) && (o instanceof InjectableBean)) && "O_qaDU3hGdsD5MmhVFAWmEZyU94".equals(((InjectableBean) o).getIdentifier())));
    }

    @Override
    public int hashCode() {
        // A constant hash, so two instances of this class that are equal always share a hash code.
        return 679678924;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * At the call sites `T` is inferred as `RuntimeException`, which lets checked throwables
     * escape without being declared. The method never returns; its return type only lets callers
     * write `throw rethrow$(...)`.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
