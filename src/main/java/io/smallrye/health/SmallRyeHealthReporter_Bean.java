/*
 * Registers SmallRyeHealthReporter as an application-scoped bean and tells the container how to
 * build it by field injection. The constructor receives one supplier, for AsyncHealthCheckFactory,
 * and builds the other seventeen. Ten are Instance lookups of synchronous and async health checks,
 * split by Liveness, Readiness, Wellness, Startup or Any. One is an Instance of
 * HealthContentFilter, one is the BeanManager, and five are Event emitters for
 * HealthStatusChangeEvent qualified with Default, Liveness, Readiness, Wellness or Startup.
 * doCreate assigns all eighteen to the reporter's fields and then calls postConstruct. Injection
 * points get a lazily created client proxy from get, not the reporter itself.
 */
package io.smallrye.health;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ArC bean for class bean io.smallrye.health.SmallRyeHealthReporter
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {

    /**
     * Bean types: SmallRyeHealthReporter and Object only, so no interface of the reporter is
     * exposed for injection.
     */
    private final Set types;
    /**
     * The one dependency handed in from outside; every other supplier below is built in the
     * constructor.
     */
    private final Supplier asyncHealthCheckFactoryProviderSupplier;
    /**
     * Instance of HealthCheck limited to the Liveness qualifier. The readiness, wellness and
     * startup fields follow the same pattern, each with its own qualifier.
     */
    private final Supplier livenessChecksProviderSupplier;
    private final Supplier readinessChecksProviderSupplier;
    private final Supplier wellnessChecksProviderSupplier;
    private final Supplier startupChecksProviderSupplier;
    /**
     * Qualified with Any, so it sees every HealthCheck bean whatever its other qualifiers,
     * including those in the four groups above.
     */
    private final Supplier allHealthChecksProviderSupplier;
    /**
     * The same five-way split, applied to AsyncHealthCheck beans.
     */
    private final Supplier asyncLivenessChecksProviderSupplier;
    private final Supplier asyncReadinessChecksProviderSupplier;
    private final Supplier asyncWellnessChecksProviderSupplier;
    private final Supplier asyncStartupChecksProviderSupplier;
    private final Supplier allAsyncHealthChecksProviderSupplier;
    /**
     * Every HealthContentFilter bean, reached through Any.
     */
    private final Supplier healthContentFiltersProviderSupplier;
    private final Supplier beanManagerProviderSupplier;
    /**
     * Event of HealthStatusChangeEvent with the Default qualifier. The four fields below fire with
     * Liveness, Readiness, Wellness or Startup, so observers can choose a kind.
     */
    private final Supplier healthEventProviderSupplier;
    private final Supplier livenessEventProviderSupplier;
    private final Supplier readinessEventProviderSupplier;
    private final Supplier wellnessEventProviderSupplier;
    private final Supplier startupEventProviderSupplier;
    /**
     * Client proxy handed out by get. It is created on first request, and the volatile field makes
     * the written reference visible to other threads.
     */
    private volatile io.smallrye.health.SmallRyeHealthReporter_ClientProxy proxy;

    /**
     * Takes only the AsyncHealthCheckFactory supplier. Each block below builds one supplier around
     * a provider fixed at construction time.
     */
    public SmallRyeHealthReporter_Bean(Supplier asyncHealthCheckFactoryProviderSupplier) {
        try {
            // Type names are loaded through the thread context class loader without running static
            // initializers; a missing class aborts construction through rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.asyncHealthCheckFactoryProviderSupplier = asyncHealthCheckFactoryProviderSupplier;
            {
                // built-in jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.eclipse.microprofile.health.HealthCheck", false, cl) }, null);
                // With the Liveness qualifier, the Instance resolves only HealthCheck beans that
                // carry it.
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Liveness.Literal.INSTANCE);
                // FixedValueSupplier returns this same InstanceProvider on every inject call. This
                // bean is passed along with the required type and qualifiers.
                this.livenessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.eclipse.microprofile.health.HealthCheck", false, cl) }, null);
                // Readiness narrows the same HealthCheck lookup to readiness checks.
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Readiness.Literal.INSTANCE);
                this.readinessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.eclipse.microprofile.health.HealthCheck", false, cl) }, null);
                // Wellness comes from the SmallRye health API, while Liveness, Readiness and
                // Startup come from MicroProfile Health.
                Set ipQualifiers = Sets.of(io.smallrye.health.api.Wellness.Literal.INSTANCE);
                this.wellnessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.eclipse.microprofile.health.HealthCheck", false, cl) }, null);
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Startup.Literal.INSTANCE);
                this.startupChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.eclipse.microprofile.health.HealthCheck", false, cl) }, null);
                // Any widens the lookup to all HealthCheck beans, so a check with a group
                // qualifier also appears here.
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.Any.Literal.INSTANCE);
                this.allHealthChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl) }, null);
                // Async checks reuse the same four qualifiers as the synchronous ones, so each
                // group has a synchronous and an async Instance.
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Liveness.Literal.INSTANCE);
                this.asyncLivenessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl) }, null);
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Readiness.Literal.INSTANCE);
                this.asyncReadinessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl) }, null);
                Set ipQualifiers = Sets.of(io.smallrye.health.api.Wellness.Literal.INSTANCE);
                this.asyncWellnessChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl) }, null);
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Startup.Literal.INSTANCE);
                this.asyncStartupChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl) }, null);
                // Any again, this time over all AsyncHealthCheck beans.
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.Any.Literal.INSTANCE);
                this.allAsyncHealthChecksProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.smallrye.health.api.HealthContentFilter>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.smallrye.health.api.HealthContentFilter", false, cl) }, null);
                // Every HealthContentFilter bean, whatever its qualifiers.
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.Any.Literal.INSTANCE);
                this.healthContentFiltersProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.spi.BeanManager
                Type requiredType = Class.forName("jakarta.enterprise.inject.spi.BeanManager", false, cl);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // The BeanManager comes from its own dedicated provider rather than from an
                // Instance lookup by type.
                this.beanManagerProviderSupplier = new FixedValueSupplier(new BeanManagerProvider());
            }
            {
                // built-in jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, cl), new Type[] { Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, cl) }, null);
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.Default.Literal.INSTANCE);
                // The event provider also gets an InjectionPoint built from the same type and
                // qualifiers and owned by this bean.
                InjectionPoint injectionPoint = new InjectionPointImpl(requiredType, requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false);
                // Events fired through this emitter carry the Default qualifier.
                this.healthEventProviderSupplier = new FixedValueSupplier(new EventProvider(requiredType, ipQualifiers, injectionPoint));
            }
            {
                // built-in jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, cl), new Type[] { Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, cl) }, null);
                // Liveness-qualified events reach observers that ask for Liveness, as well as
                // observers of HealthStatusChangeEvent that name no qualifier.
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Liveness.Literal.INSTANCE);
                InjectionPoint injectionPoint = new InjectionPointImpl(requiredType, requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false);
                this.livenessEventProviderSupplier = new FixedValueSupplier(new EventProvider(requiredType, ipQualifiers, injectionPoint));
            }
            {
                // built-in jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, cl), new Type[] { Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, cl) }, null);
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Readiness.Literal.INSTANCE);
                InjectionPoint injectionPoint = new InjectionPointImpl(requiredType, requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false);
                // Same construction as the liveness emitter, with Readiness as the qualifier.
                this.readinessEventProviderSupplier = new FixedValueSupplier(new EventProvider(requiredType, ipQualifiers, injectionPoint));
            }
            {
                // built-in jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, cl), new Type[] { Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, cl) }, null);
                Set ipQualifiers = Sets.of(io.smallrye.health.api.Wellness.Literal.INSTANCE);
                InjectionPoint injectionPoint = new InjectionPointImpl(requiredType, requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false);
                this.wellnessEventProviderSupplier = new FixedValueSupplier(new EventProvider(requiredType, ipQualifiers, injectionPoint));
            }
            {
                // built-in jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, cl), new Type[] { Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, cl) }, null);
                Set ipQualifiers = Sets.of(org.eclipse.microprofile.health.Startup.Literal.INSTANCE);
                InjectionPoint injectionPoint = new InjectionPointImpl(requiredType, requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false);
                // Startup emitter, last of the five, built the same way.
                this.startupEventProviderSupplier = new FixedValueSupplier(new EventProvider(requiredType, ipQualifiers, injectionPoint));
            }
            // Bean types are built last, after all suppliers; a class that fails to load here also
            // ends in rethrow.
            this.types = Sets.of(Class.forName("io.smallrye.health.SmallRyeHealthReporter", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // The same identifier is also given to the client proxy in proxy() and compared in equals;
        // all three uses must stay in step.
        return "HwfE-p8BByBwGe8YK62dvXYgIzU";
    }

    @Override
    public Object get() {
        // Lets the bean serve as a Supplier of itself.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    private io.smallrye.health.SmallRyeHealthReporter doCreate(CreationalContext creationalContext) throws Exception {
        // Field injection: the no-argument constructor runs first, then the fields are assigned
        // one by one.
        io.smallrye.health.SmallRyeHealthReporter instance = new io.smallrye.health.SmallRyeHealthReporter();
        // Each inject call depends only on its supplier and the context, so the order of these
        // assignments does not matter; only postConstruct must come after them.
        instance.livenessChecks = (jakarta.enterprise.inject.Instance) inject(livenessChecksProviderSupplier, creationalContext);
        instance.readinessChecks = (jakarta.enterprise.inject.Instance) inject(readinessChecksProviderSupplier, creationalContext);
        instance.wellnessChecks = (jakarta.enterprise.inject.Instance) inject(wellnessChecksProviderSupplier, creationalContext);
        instance.startupChecks = (jakarta.enterprise.inject.Instance) inject(startupChecksProviderSupplier, creationalContext);
        instance.allHealthChecks = (jakarta.enterprise.inject.Instance) inject(allHealthChecksProviderSupplier, creationalContext);
        instance.asyncLivenessChecks = (jakarta.enterprise.inject.Instance) inject(asyncLivenessChecksProviderSupplier, creationalContext);
        instance.asyncReadinessChecks = (jakarta.enterprise.inject.Instance) inject(asyncReadinessChecksProviderSupplier, creationalContext);
        instance.asyncWellnessChecks = (jakarta.enterprise.inject.Instance) inject(asyncWellnessChecksProviderSupplier, creationalContext);
        instance.asyncStartupChecks = (jakarta.enterprise.inject.Instance) inject(asyncStartupChecksProviderSupplier, creationalContext);
        instance.allAsyncHealthChecks = (jakarta.enterprise.inject.Instance) inject(allAsyncHealthChecksProviderSupplier, creationalContext);
        instance.healthContentFilters = (jakarta.enterprise.inject.Instance) inject(healthContentFiltersProviderSupplier, creationalContext);
        // The BeanManager is taken from its dedicated provider like any other supplier here.
        instance.beanManager = (jakarta.enterprise.inject.spi.BeanManager) inject(beanManagerProviderSupplier, creationalContext);
        // The externally supplied factory is injected among the others. Its supplier must yield an
        // InjectableReferenceProvider, because inject casts to one.
        instance.asyncHealthCheckFactory = (io.smallrye.health.AsyncHealthCheckFactory) inject(asyncHealthCheckFactoryProviderSupplier, creationalContext);
        // Each event field gets the emitter built for its qualifier; a mix-up here would fire
        // events under the wrong group.
        instance.healthEvent = (jakarta.enterprise.event.Event) inject(healthEventProviderSupplier, creationalContext);
        instance.livenessEvent = (jakarta.enterprise.event.Event) inject(livenessEventProviderSupplier, creationalContext);
        instance.readinessEvent = (jakarta.enterprise.event.Event) inject(readinessEventProviderSupplier, creationalContext);
        instance.wellnessEvent = (jakarta.enterprise.event.Event) inject(wellnessEventProviderSupplier, creationalContext);
        instance.startupEvent = (jakarta.enterprise.event.Event) inject(startupEventProviderSupplier, creationalContext);
        // @PostConstruct
        instance.postConstruct();
        // Reached only after postConstruct returns, so a failure there leaves no half-initialized
        // reporter to hand out.
        return instance;
    }

    @Override
    public io.smallrye.health.SmallRyeHealthReporter create(CreationalContext creationalContext) {
        // Unchecked exceptions, including any from postConstruct, pass through unchanged; checked
        // ones are wrapped in CreationException.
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
     * Ignores creationalContext and returns the shared client proxy. The reporter itself is made
     * by create when its application-scoped context first needs an instance.
     */
    @Override
    public io.smallrye.health.SmallRyeHealthReporter get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope is a normal scope, which is why get hands out a proxy rather than the
        // instance.
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return io.smallrye.health.SmallRyeHealthReporter.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality goes by identifier, so any InjectableBean reporting the same identifier counts
        // as equal to this one.
        if (other instanceof InjectableBean) {
            return "HwfE-p8BByBwGe8YK62dvXYgIzU".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this class hashes alike, in line with identifier-based
        // equals.
        return 358076529;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private io.smallrye.health.SmallRyeHealthReporter_ClientProxy proxy() {
        // Reads the volatile field once into a local, so the null check and the return use the
        // same value.
        io.smallrye.health.SmallRyeHealthReporter_ClientProxy p = this.proxy;
        if (p == null) {
            // The proxy is built from this bean's identifier, the same string getIdentifier
            // returns.
            p = new io.smallrye.health.SmallRyeHealthReporter_ClientProxy("HwfE-p8BByBwGe8YK62dvXYgIzU");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows class-loading failures from the constructor unchanged, without a throws clause,
        // while throw rethrow(t) keeps the final fields' definite assignment satisfied.
        throw (T) thrown;
    }
}
