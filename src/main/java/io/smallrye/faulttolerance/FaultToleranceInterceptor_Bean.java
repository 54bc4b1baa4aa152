/*
 * Describes FaultToleranceInterceptor to the ArC container as an around-invoke interceptor bound
 * by FaultToleranceBinding. The constructor keeps nine dependency suppliers as given and builds
 * four more itself: one for the intercepted bean's metadata and three Instance lookups, qualified
 * with Any, for FaultTolerance<?>, Guard and TypedGuard<?>. Each get(CreationalContext) call goes
 * through create and doCreate, which resolve all thirteen constructor parameters in order 0 to 12
 * and build a new interceptor. The instance is registered with the parent context when dependents
 * were recorded. The container then routes calls through intercept, which forwards only
 * AROUND_INVOKE calls to the interceptor's own intercept method.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.InterceptedDecoratedBeanMetadataProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.faulttolerance.core.metrics.MetricsProvider;
import io.smallrye.faulttolerance.internal.StrategyCache;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Also a Supplier whose get() returns this bean itself.
 */
public class FaultToleranceInterceptor_Bean implements InjectableInterceptor, Supplier {

    /**
     * Parameter 0: yields the provider of the intercepted bean's Bean metadata, built in the
     * constructor rather than passed in.
     */
    private final Supplier interceptedDecoratedBeanMetadataSupplier;

    /**
     * This and the next eight suppliers are stored exactly as passed; what they return must be an
     * InjectableReferenceProvider, since doCreate casts it so.
     */
    private final Supplier faultToleranceOperationProviderSupplier;

    private final Supplier strategyCacheSupplier;

    private final Supplier fallbackHandlerProviderSupplier;

    private final Supplier beforeRetryHandlerProviderSupplier;

    private final Supplier metricsProviderSupplier;

    private final Supplier executorHolderSupplier;

    private final Supplier requestContextIntegrationSupplier;

    private final Supplier circuitBreakerMaintenanceSupplier;

    private final Supplier specCompatibilitySupplier;

    /**
     * Parameter 10: provider of Instance<FaultTolerance<? extends Object>> with the Any qualifier.
     */
    private final Supplier faultToleranceInstanceSupplier;

    /**
     * Parameter 11: provider of Instance<Guard> with the Any qualifier.
     */
    private final Supplier guardInstanceSupplier;

    /**
     * Parameter 12: provider of Instance<TypedGuard<? extends Object>> with the Any qualifier.
     */
    private final Supplier typedGuardInstanceSupplier;

    private final Set types;

    /**
     * Holds the single FaultToleranceBinding literal; the container matches it against bindings on
     * intercepted methods.
     */
    private final Set bindings;

    public FaultToleranceInterceptor_Bean(Supplier faultToleranceOperationProviderSupplier,
            Supplier strategyCacheSupplier, Supplier fallbackHandlerProviderSupplier,
            Supplier beforeRetryHandlerProviderSupplier, Supplier metricsProviderSupplier,
            Supplier executorHolderSupplier, Supplier requestContextIntegrationSupplier,
            Supplier circuitBreakerMaintenanceSupplier, Supplier specCompatibilitySupplier) {
        // A ClassNotFoundException from any Class.forName below reaches the catch and is rethrown
        // unchanged.
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();

            // A fresh metadata provider per bean object, not one shared with other beans.
            InjectableReferenceProvider interceptedDecoratedBeanMetadataProvider = new InterceptedDecoratedBeanMetadataProvider();
            this.interceptedDecoratedBeanMetadataSupplier = new FixedValueSupplier(interceptedDecoratedBeanMetadataProvider);

            this.faultToleranceOperationProviderSupplier = faultToleranceOperationProviderSupplier;

            this.strategyCacheSupplier = strategyCacheSupplier;

            this.fallbackHandlerProviderSupplier = fallbackHandlerProviderSupplier;

            this.beforeRetryHandlerProviderSupplier = beforeRetryHandlerProviderSupplier;

            this.metricsProviderSupplier = metricsProviderSupplier;

            this.executorHolderSupplier = executorHolderSupplier;

            this.requestContextIntegrationSupplier = requestContextIntegrationSupplier;

            this.circuitBreakerMaintenanceSupplier = circuitBreakerMaintenanceSupplier;

            this.specCompatibilitySupplier = specCompatibilitySupplier;

            Set qualifiers1 = new HashSet<>();
            // Any lifts the default-qualifier restriction, so the lookup can reach beans of the
            // type with any qualifiers.
            qualifiers1.add(Any.Literal.INSTANCE);
            Type[] wcArgs1 = new Type[1];
            // A wildcard bounded by Object, giving the type argument FaultTolerance<?>.
            wcArgs1[0] = WildcardTypeImpl.withUpperBound(Object.class);
            // Each lookup here reads the thread's context class loader again instead of the tccl
            // local, and never initializes the class.
            Class c1 = Class.forName("io.smallrye.faulttolerance.api.FaultTolerance", false,
                    Thread.currentThread().getContextClassLoader());
            Type[] args1 = new Type[1];
            args1[0] = new ParameterizedTypeImpl(c1, wcArgs1, null);
            Class c2 = Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            // The full injection point type is Instance<FaultTolerance<?>>.
            Type injectionPointType1 = new ParameterizedTypeImpl(c2, args1, null);
            // The positions 10, 11 and 12 passed to these providers match the indexes at which
            // doCreate passes the resulting Instance objects to the constructor.
            InjectableReferenceProvider injectionPointProvider1 = new InstanceProvider(injectionPointType1, qualifiers1,
                    null, Set.of(),
                    null,
                    10, false);
            this.faultToleranceInstanceSupplier = new FixedValueSupplier(injectionPointProvider1);

            Set qualifiers2 = new HashSet<>();
            qualifiers2.add(Any.Literal.INSTANCE);
            Type[] args2 = new Type[1];
            // Guard takes no type argument here, so the raw class is the argument and the type is
            // Instance<Guard>.
            args2[0] = Class.forName("io.smallrye.faulttolerance.api.Guard", false,
                    Thread.currentThread().getContextClassLoader());
            Class c3 = Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            Type injectionPointType2 = new ParameterizedTypeImpl(c3, args2, null);
            InjectableReferenceProvider injectionPointProvider2 = new InstanceProvider(injectionPointType2, qualifiers2,
                    null, Set.of(),
                    null,
                    11, false);
            this.guardInstanceSupplier = new FixedValueSupplier(injectionPointProvider2);

            Set qualifiers3 = new HashSet<>();
            qualifiers3.add(Any.Literal.INSTANCE);
            Type[] wcArgs3 = new Type[1];
            // Same wildcard pattern as for FaultTolerance, giving Instance<TypedGuard<?>>.
            wcArgs3[0] = WildcardTypeImpl.withUpperBound(Object.class);
            Class c4 = Class.forName("io.smallrye.faulttolerance.api.TypedGuard", false,
                    Thread.currentThread().getContextClassLoader());
            Type[] args3 = new Type[1];
            args3[0] = new ParameterizedTypeImpl(c4, wcArgs3, null);
            Class c5 = Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            Type injectionPointType3 = new ParameterizedTypeImpl(c5, args3, null);
            InjectableReferenceProvider injectionPointProvider3 = new InstanceProvider(injectionPointType3, qualifiers3,
                    null, Set.of(),
                    null,
                    12, false);
            this.typedGuardInstanceSupplier = new FixedValueSupplier(injectionPointProvider3);

            // Bean types are the interceptor class and Object, both resolved when this bean is
            // built.
            this.types = Sets.of(Class.forName("io.smallrye.faulttolerance.FaultToleranceInterceptor", false, tccl),
                    Object.class);

            Set bindings = new HashSet<>();
            bindings.add(FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE);
            this.bindings = bindings;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // Compared by equals; an equal identifier on another bean makes them equal.
        return "iIuISOzBD3Imh_VN0au5yAkWD3w";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Creates the interceptor instance from the resolved constructor parameters.
     *
     * @return an instance
     */
    private FaultToleranceInterceptor doCreate(CreationalContext creationalContext) {

        // Create param 0
        Object target1 = interceptedDecoratedBeanMetadataSupplier.get();
        // Parameters resolve strictly in order 0 to 12; each child context ties objects created
        // for that parameter to the parent context.
        CreationalContextImpl child1 = CreationalContextImpl.child((InjectableReferenceProvider) target1, creationalContext);
        Object param_Result0 = ((InjectableReferenceProvider) target1).get(child1);

        // Create param 1
        Object target2 = faultToleranceOperationProviderSupplier.get();
        CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider) target2, creationalContext);
        Object param_Result1 = ((InjectableReferenceProvider) target2).get(child2);

        // Create param 2
        Object target3 = strategyCacheSupplier.get();
        CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider) target3, creationalContext);
        Object param_Result2 = ((InjectableReferenceProvider) target3).get(child3);

        // Create param 3
        Object target4 = fallbackHandlerProviderSupplier.get();
        CreationalContextImpl child4 = CreationalContextImpl.child((InjectableReferenceProvider) target4, creationalContext);
        Object param_Result3 = ((InjectableReferenceProvider) target4).get(child4);

        // Create param 4
        Object target5 = beforeRetryHandlerProviderSupplier.get();
        CreationalContextImpl child5 = CreationalContextImpl.child((InjectableReferenceProvider) target5, creationalContext);
        Object param_Result4 = ((InjectableReferenceProvider) target5).get(child5);

        // Create param 5
        Object target6 = metricsProviderSupplier.get();
        CreationalContextImpl child6 = CreationalContextImpl.child((InjectableReferenceProvider) target6, creationalContext);
        Object param_Result5 = ((InjectableReferenceProvider) target6).get(child6);

        // Create param 6
        Object target7 = executorHolderSupplier.get();
        CreationalContextImpl child7 = CreationalContextImpl.child((InjectableReferenceProvider) target7, creationalContext);
        Object param_Result6 = ((InjectableReferenceProvider) target7).get(child7);

        // Create param 7
        Object target8 = requestContextIntegrationSupplier.get();
        CreationalContextImpl child8 = CreationalContextImpl.child((InjectableReferenceProvider) target8, creationalContext);
        Object param_Result7 = ((InjectableReferenceProvider) target8).get(child8);

        // Create param 8
        Object target9 = circuitBreakerMaintenanceSupplier.get();
        CreationalContextImpl child9 = CreationalContextImpl.child((InjectableReferenceProvider) target9, creationalContext);
        Object param_Result8 = ((InjectableReferenceProvider) target9).get(child9);

        // Create param 9
        Object target10 = specCompatibilitySupplier.get();
        CreationalContextImpl child10 = CreationalContextImpl.child((InjectableReferenceProvider) target10, creationalContext);
        Object param_Result9 = ((InjectableReferenceProvider) target10).get(child10);

        // Create param 10
        Object target11 = faultToleranceInstanceSupplier.get();
        // These three results are Instance handles, so the FaultTolerance, Guard and TypedGuard
        // beans are looked up later through them rather than here.
        CreationalContextImpl child11 = CreationalContextImpl.child((InjectableReferenceProvider) target11, creationalContext);
        Object param_Result10 = ((InjectableReferenceProvider) target11).get(child11);

        // Create param 11
        Object target12 = guardInstanceSupplier.get();
        CreationalContextImpl child12 = CreationalContextImpl.child((InjectableReferenceProvider) target12, creationalContext);
        Object param_Result11 = ((InjectableReferenceProvider) target12).get(child12);

        // Create param 12
        Object target13 = typedGuardInstanceSupplier.get();
        CreationalContextImpl child13 = CreationalContextImpl.child((InjectableReferenceProvider) target13, creationalContext);
        Object param_Result12 = ((InjectableReferenceProvider) target13).get(child13);
        // The argument order and casts must follow the interceptor's constructor; a mismatched
        // value throws ClassCastException, which create passes through unchanged.
        return new FaultToleranceInterceptor((Bean) param_Result0, (FaultToleranceOperationProvider) param_Result1,
                (StrategyCache) param_Result2, (FallbackHandlerProvider) param_Result3,
                (BeforeRetryHandlerProvider) param_Result4, (MetricsProvider) param_Result5,
                (ExecutorHolder) param_Result6, (RequestContextIntegration) param_Result7,
                (CircuitBreakerMaintenanceImpl) param_Result8, (SpecCompatibility) param_Result9,
                (Instance) param_Result10,
                (Instance) param_Result11, (Instance) param_Result12);
    }

    @Override
    public FaultToleranceInterceptor create(CreationalContext creationalContext) {
        try {
            // Runtime exceptions propagate as they are; checked ones are wrapped in
            // CreationException.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public FaultToleranceInterceptor get(CreationalContext creationalContext) {
        // A new interceptor on every call, with no scope context involved, unlike a singleton
        // lookup.
        FaultToleranceInterceptor instance = create(creationalContext);
        // The cast needs the container's own CreationalContextImpl; when dependents were recorded
        // during resolution, the instance is added to the parent so they are destroyed together.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return FaultToleranceInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType interceptionType) {
        // True only for AROUND_INVOKE; any other interception type is declined.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    @Override
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        // For other types the instance is not called and null is returned.
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType)) {
            return null;
        } else {
            try {
                // The instance must be a FaultToleranceInterceptor; whatever it throws, errors
                // included, leaves unchanged although this method declares only Exception.
                return ((FaultToleranceInterceptor) instance).intercept(ctx);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    @Override
    public int getPriority() {
        // Jakarta Interceptors runs lower priorities first, so this value fixes the order against
        // other interceptors on the same method.
        return 4010;
    }

    @Override
    public boolean equals(Object obj) {
        // Any InjectableBean with the same identifier is treated as equal, whatever its class.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        InjectableBean other = (InjectableBean) obj;
        return "iIuISOzBD3Imh_VN0au5yAkWD3w".equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value, not derived from any field.
        return 1871459145;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable, even a checked one or an Error, leave
        // without a throws clause at the call sites.
        throw (T) thrown;
    }

}
