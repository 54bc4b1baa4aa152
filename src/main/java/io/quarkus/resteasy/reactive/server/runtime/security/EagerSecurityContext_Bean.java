/*
 * Registers the container bean that builds one singleton EagerSecurityContext. The constructor
 * sets up, once, a supplier for each of the eight constructor arguments: failure and success event
 * providers, a boolean read from configuration, the bean manager, an InjectableInstance of
 * CurrentIdentityAssociation, the HTTP build-time config, and two suppliers handed in by the
 * caller for the authorization controller and the path-matching policy. get(CreationalContext)
 * asks the active singleton context for the instance, and that context calls create when it holds
 * none yet. create hands off to doCreate, which pulls each argument from its supplier and calls
 * the constructor in argument order. Bean identity rests on the identifier string, which equals
 * also compares and the startup observer repeats.
 */
package io.quarkus.resteasy.reactive.server.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInstance;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.JaxRsPathMatchingHttpSecurityPolicy;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Also implements Supplier with get returning this, so the bean can stand as its own provider
 * supplier.
 */
public class EagerSecurityContext_Bean
        implements
            InjectableBean,
            Supplier
{

    /**
     * After construction, each supplier field yields one provider for one constructor argument.
     * doCreate casts what get returns to InjectableReferenceProvider, so every supplier, including
     * the two passed in, must produce such a provider.
     */
    private final Supplier identityAssociationSupplier;

    private final Supplier failureEventSupplier;

    private final Supplier successEventSupplier;

    private final Supplier beanManagerSupplier;

    private final Supplier policySupplier;

    private final Supplier authorizationControllerSupplier;

    private final Supplier httpConfigSupplier;

    /**
     * Supplies constructor argument 1, the boolean bound to the quarkus.security.events.enabled
     * config property.
     */
    private final Supplier eventsEnabledSupplier;

    /**
     * The bean's exposed types: EagerSecurityContext and Object.
     */
    private final Set types;

    /**
     * declaringProviderSupplier is used only for the config-backed boolean, and
     * httpConfigDeclaringSupplier only for the HTTP config. The controller and policy suppliers
     * are kept unchanged.
     */
    public EagerSecurityContext_Bean(Supplier declaringProviderSupplier, Supplier authorizationControllerSupplier,
            Supplier httpConfigDeclaringSupplier, Supplier policySupplier) {
        // Any failure, such as Class.forName not finding a class, is rethrown unchecked through
        // sneakyThrow, so the constructor declares no checked exceptions.
        try {

            // Captured once for the HTTP config type and the bean types; the other lookups re-read
            // the same thread's context loader.
            ClassLoader beanClassLoader = Thread.currentThread().getContextClassLoader();

            Set failureEventQualifiers = new HashSet();
            failureEventQualifiers.add(Default.Literal.INSTANCE);
            // Builds the parameterized type Event<AuthorizationFailureEvent>, loading classes with
            // initialize set to false so no static initializers run here.
            ParameterizedTypeImpl failureEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event",
                    false,
                    Thread.currentThread()
                            .getContextClassLoader()),
                    new Type[]{Class.forName("io.quarkus.security.spi.runtime.AuthorizationFailureEvent",
                            false,
                            Thread.currentThread()
                                    .getContextClassLoader())},
                    null);
            Set failureEventAnnotations = Collections.emptySet();
            // Finds the eight-parameter constructor. The injection point records it together with
            // position 0, and that position must match where doCreate passes this argument.
            Constructor failureEventCtor = Reflections.findConstructor(EagerSecurityContext.class,
                    new Class[]{Event.class, boolean.class, Event.class, BeanManager.class, InjectableInstance.class,
                            AuthorizationController.class, VertxHttpBuildTimeConfig.class,
                            JaxRsPathMatchingHttpSecurityPolicy.class});
            InjectionPointImpl failureEventIp = new InjectionPointImpl(failureEventType, failureEventType,
                    failureEventQualifiers, this, failureEventAnnotations, failureEventCtor, 0, false);
            // FixedValueSupplier wraps the provider so every get returns the same provider object.
            EventProvider failureEventSupplierImpl = new EventProvider(failureEventType, failureEventQualifiers, failureEventIp);
            this.failureEventSupplier = new FixedValueSupplier(failureEventSupplierImpl);

            Set eventsEnabledQualifiers = new HashSet();
            // The same ConfigProperty literal goes into both the qualifiers and the annotations:
            // the property name and, as given, the default-value member.
            eventsEnabledQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set eventsEnabledAnnotations = new HashSet();
            eventsEnabledAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor eventsEnabledCtor = Reflections.findConstructor(EagerSecurityContext.class,
                    new Class[]{Event.class, boolean.class, Event.class, BeanManager.class, InjectableInstance.class,
                            AuthorizationController.class, VertxHttpBuildTimeConfig.class,
                            JaxRsPathMatchingHttpSecurityPolicy.class});
            // Position 1 with raw type boolean.class; the value is resolved through the declaring
            // provider supplier.
            CurrentInjectionPointProvider eventsEnabledSupplierImpl = new CurrentInjectionPointProvider(this,
                    declaringProviderSupplier,
                    boolean.class, eventsEnabledQualifiers,
                    eventsEnabledAnnotations, eventsEnabledCtor, 1,
                    false);
            this.eventsEnabledSupplier = new FixedValueSupplier(eventsEnabledSupplierImpl);

            Set successEventQualifiers = new HashSet();
            successEventQualifiers.add(Default.Literal.INSTANCE);
            // Same construction as the failure event but typed Event<AuthorizationSuccessEvent>
            // and recorded at position 2.
            ParameterizedTypeImpl successEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event",
                    false,
                    Thread.currentThread()
                            .getContextClassLoader()),
                    new Type[]{Class.forName("io.quarkus.security.spi.runtime.AuthorizationSuccessEvent",
                            false,
                            Thread.currentThread()
                                    .getContextClassLoader())},
                    null);
            Set successEventAnnotations = Collections.emptySet();
            Constructor successEventCtor = Reflections.findConstructor(EagerSecurityContext.class,
                    new Class[]{Event.class, boolean.class, Event.class, BeanManager.class, InjectableInstance.class,
                            AuthorizationController.class, VertxHttpBuildTimeConfig.class,
                            JaxRsPathMatchingHttpSecurityPolicy.class});
            InjectionPointImpl successEventIp = new InjectionPointImpl(successEventType, successEventType,
                    successEventQualifiers, this, successEventAnnotations, successEventCtor, 2, false);
            EventProvider successEventSupplierImpl = new EventProvider(successEventType, successEventQualifiers, successEventIp);
            this.successEventSupplier = new FixedValueSupplier(successEventSupplierImpl);

            // The bean manager (argument 3) needs no injection point metadata, so its provider
            // takes no arguments.
            BeanManagerProvider beanManagerSupplierImpl = new BeanManagerProvider();
            this.beanManagerSupplier = new FixedValueSupplier(beanManagerSupplierImpl);

            // Reuses the shared default-qualifier set rather than building a new one.
            Set identityAssociationQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            ParameterizedTypeImpl identityAssociationType = new ParameterizedTypeImpl(Class.forName("io.quarkus.arc.InjectableInstance",
                    false,
                    Thread.currentThread()
                            .getContextClassLoader()),
                    new Type[]{Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation",
                            false,
                            Thread.currentThread()
                                    .getContextClassLoader())},
                    null);
            Set identityAssociationAnnotations = Set.of();
            // Position 4. The bean and member arguments are passed as null, unlike the event
            // injection points, which receive this bean and the constructor.
            InstanceProvider identityAssociationSupplierImpl = new InstanceProvider(identityAssociationType,
                    identityAssociationQualifiers,
                    null,
                    identityAssociationAnnotations,
                    null,
                    4,
                    false);
            this.identityAssociationSupplier = new FixedValueSupplier(identityAssociationSupplierImpl);

            // Argument 5 comes straight from the caller's supplier, with no wrapping.
            this.authorizationControllerSupplier = authorizationControllerSupplier;

            Set httpConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set httpConfigAnnotations = Collections.emptySet();
            Constructor httpConfigCtor = Reflections.findConstructor(EagerSecurityContext.class,
                    new Class[]{Event.class, boolean.class, Event.class, BeanManager.class, InjectableInstance.class,
                            AuthorizationController.class, VertxHttpBuildTimeConfig.class,
                            JaxRsPathMatchingHttpSecurityPolicy.class});
            // Position 6. The type is loaded through beanClassLoader rather than a fresh
            // context-loader call.
            CurrentInjectionPointProvider httpConfigSupplierImpl = new CurrentInjectionPointProvider(this,
                    httpConfigDeclaringSupplier, Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig",
                            false,
                            beanClassLoader),
                    httpConfigQualifiers, httpConfigAnnotations,
                    httpConfigCtor, 6, false);
            this.httpConfigSupplier = new FixedValueSupplier(httpConfigSupplierImpl);

            // Argument 7, likewise passed through unchanged.
            this.policySupplier = policySupplier;

            this.types = Sets.of(Class.forName("io.quarkus.resteasy.reactive.server.runtime.security.EagerSecurityContext",
                    false,
                    beanClassLoader), Object.class);
        } catch (Throwable e) {
            // sneakyThrow always throws, and the throw keyword lets the compiler see that the
            // final fields need no assignment on this path.
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        // The same literal is used by equals and by the observer's getDeclaringBeanIdentifier, so
        // it must stay identical in all three places.
        return "gJOH40va3I1Ve0S1eYdk3nTUfVQ";
    }

    public Object get() {
        return this;
    }

    /**
     * For each argument, the provider is fetched and given a child of the incoming creational
     * context, and its value is read. Arguments are resolved in order 0 to 7, and the casts at the
     * end assume exactly this order and these types.
     */
    private EagerSecurityContext doCreate(CreationalContext creationalContext) {
        Object param0SupplierImpl = this.failureEventSupplier.get();
        CreationalContextImpl param0CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param0SupplierImpl),
                        creationalContext);
        Object param0 = ((InjectableReferenceProvider) param0SupplierImpl).get(param0CreationalContext);
        Object param1SupplierImpl = this.eventsEnabledSupplier.get();
        CreationalContextImpl param1CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param1SupplierImpl),
                        creationalContext);
        Object param1 = ((InjectableReferenceProvider) param1SupplierImpl).get(param1CreationalContext);
        // The constructor takes a primitive boolean, so unboxing a null Boolean would throw a
        // NullPointerException. An unresolved config value therefore becomes false, which turns
        // events off.
        if (param1 == null) {
            param1 = false;
        }
        Object param2SupplierImpl = this.successEventSupplier.get();
        CreationalContextImpl param2CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param2SupplierImpl),
                        creationalContext);
        Object param2 = ((InjectableReferenceProvider) param2SupplierImpl).get(param2CreationalContext);
        Object param3SupplierImpl = this.beanManagerSupplier.get();
        CreationalContextImpl param3CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param3SupplierImpl),
                        creationalContext);
        Object param3 = ((InjectableReferenceProvider) param3SupplierImpl).get(param3CreationalContext);
        Object param4SupplierImpl = this.identityAssociationSupplier.get();
        CreationalContextImpl param4CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param4SupplierImpl),
                        creationalContext);
        Object param4 = ((InjectableReferenceProvider) param4SupplierImpl).get(param4CreationalContext);
        Object param5SupplierImpl = this.authorizationControllerSupplier.get();
        CreationalContextImpl param5CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param5SupplierImpl),
                        creationalContext);
        Object param5 = ((InjectableReferenceProvider) param5SupplierImpl).get(param5CreationalContext);
        Object param6SupplierImpl = this.httpConfigSupplier.get();
        CreationalContextImpl param6CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param6SupplierImpl),
                        creationalContext);
        Object param6 = ((InjectableReferenceProvider) param6SupplierImpl).get(param6CreationalContext);
        Object param7SupplierImpl = this.policySupplier.get();
        CreationalContextImpl param7CreationalContext = CreationalContextImpl
                .child(((InjectableReferenceProvider) param7SupplierImpl),
                        creationalContext);
        Object param7 = ((InjectableReferenceProvider) param7SupplierImpl).get(param7CreationalContext);
        // Each cast throws ClassCastException if a provider returns an object of the wrong type.
        return new EagerSecurityContext(((Event) param0), ((Boolean) param1), ((Event) param2), ((BeanManager) param3),
                ((InjectableInstance) param4), ((AuthorizationController) param5), ((VertxHttpBuildTimeConfig) param6),
                ((JaxRsPathMatchingHttpSecurityPolicy) param7));
    }

    /**
     * RuntimeExceptions are rethrown as they are, and checked exceptions are wrapped in
     * CreationException. Errors are not caught and propagate unchanged.
     */
    public EagerSecurityContext create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw sneakyThrow(e);
            }
            throw sneakyThrow(new CreationException(e));
        }
    }

    /**
     * The passed creational context is ignored in favour of a fresh one for this bean. Because the
     * scope is Singleton, repeated calls return the instance already held by the singleton
     * context, which calls create only the first time.
     */
    public EagerSecurityContext get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContextImpl = new CreationalContextImpl(((Contextual) this));
        return ((EagerSecurityContext) container.getActiveContext(Singleton.class).get(((Contextual) this),
                ((CreationalContext) creationalContextImpl)));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return EagerSecurityContext.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean whose identifier matches counts as equal, even if its class differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            if (other instanceof InjectableBean) {
                return "gJOH40va3I1Ve0S1eYdk3nTUfVQ".equals(((InjectableBean) other).getIdentifier());
            }
        }
        return false;
    }

    /**
     * A constant hash is consistent with equals, since every instance of this class has the same
     * identifier.
     */
    public int hashCode() {
        return 1181314627;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to E is unchecked after erasure, so the original throwable, checked or not, leaves
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw ((E) e);
    }
}
