/*
 * Describes the singleton HttpAuthenticator bean to the ArC container and assembles its seven
 * constructor arguments. The constructor turns each dependency into a supplier of an injectable
 * reference provider. The identity provider manager supplier is kept as given, and the two
 * config-backed suppliers are wrapped so they see the current injection point. The event, bean
 * manager and Instance providers are built here against the matching HttpAuthenticator constructor
 * parameter. get(ctx) defers to the active Singleton context, which calls create and then
 * doCreate; doCreate pulls one value from each provider in parameter order and invokes the
 * constructor.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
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
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class HttpAuthenticator_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Each supplier returns an InjectableReferenceProvider for one constructor argument; all are
     * assigned once in the constructor and only read in doCreate.
     */
    private final java.util.function.Supplier vertxHttpConfigSupplier;
    private final java.util.function.Supplier beanManagerSupplier;
    private final java.util.function.Supplier successEventSupplier;
    private final java.util.function.Supplier quarkusSecurityEventsEnabledSupplier;
    private final java.util.function.Supplier instanceSupplier;
    private final java.util.function.Supplier identityProviderManagerSupplier;
    private final java.util.function.Supplier failureEventSupplier;

    public HttpAuthenticator_Bean(java.util.function.Supplier identityProviderManagerSupplier,
            java.util.function.Supplier vertxHttpConfigSupplier,
            java.util.function.Supplier quarkusSecurityEventsEnabledSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Kept exactly as passed in, unlike the two config suppliers below, so doCreate asks
            // the caller's provider directly for argument 0.
            this.identityProviderManagerSupplier = identityProviderManagerSupplier;

            // Event<AuthenticationFailureEvent>, constructor parameter 1
            Set failureEventQualifiers = new HashSet<>();
            // The failure event's injection point carries only the Default qualifier.
            failureEventQualifiers.add(Default.Literal.INSTANCE);
            Type[] failureEventArguments = new Type[] {
                    Class.forName("io.quarkus.security.spi.runtime.AuthenticationFailureEvent", false,
                            Thread.currentThread().getContextClassLoader()) };
            Type failureEventType = new ParameterizedTypeImpl(
                    Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
                    failureEventArguments, null);
            // FixedValueSupplier holds the one EventProvider built here, so every doCreate reuses
            // it. The InjectionPointImpl ties the event to index 1 of the HttpAuthenticator
            // constructor found by its full parameter list. That list must stay in step with
            // HttpAuthenticator's constructor, and it is repeated for every injection point below.
            this.failureEventSupplier = new FixedValueSupplier(
                    new EventProvider(failureEventType, failureEventQualifiers,
                            new InjectionPointImpl(failureEventType, failureEventType, failureEventQualifiers,
                                    this, Collections.emptySet(),
                                    Reflections.findConstructor(HttpAuthenticator.class, IdentityProviderManager.class, Event.class,
                                            Event.class, BeanManager.class, VertxHttpConfig.class, Instance.class, boolean.class),
                                    1, false)));

            // Event<AuthenticationSuccessEvent>, constructor parameter 2
            Set successEventQualifiers = new HashSet<>();
            successEventQualifiers.add(Default.Literal.INSTANCE);
            Type[] successEventArguments = new Type[] {
                    Class.forName("io.quarkus.security.spi.runtime.AuthenticationSuccessEvent", false,
                            Thread.currentThread().getContextClassLoader()) };
            Type successEventType = new ParameterizedTypeImpl(
                    Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
                    successEventArguments, null);
            // Built the same way as the failure event, differing only in the
            // AuthenticationSuccessEvent type argument and index 2.
            this.successEventSupplier = new FixedValueSupplier(
                    new EventProvider(successEventType, successEventQualifiers,
                            new InjectionPointImpl(successEventType, successEventType, successEventQualifiers,
                                    this, Collections.emptySet(),
                                    Reflections.findConstructor(HttpAuthenticator.class, IdentityProviderManager.class, Event.class,
                                            Event.class, BeanManager.class, VertxHttpConfig.class, Instance.class, boolean.class),
                                    2, false)));

            // Index 3, the BeanManager, is supplied by a plain BeanManagerProvider built without
            // injection point metadata.
            this.beanManagerSupplier = new FixedValueSupplier(new BeanManagerProvider());
            // Wraps the incoming config supplier with injection point data: the VertxHttpConfig
            // type, default qualifiers, no annotations and index 4. The provider behind it then
            // resolves against this constructor parameter.
            this.vertxHttpConfigSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(
                    this, vertxHttpConfigSupplier,
                    Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS,
                    Collections.emptySet(),
                    Reflections.findConstructor(HttpAuthenticator.class, IdentityProviderManager.class, Event.class, Event.class,
                            BeanManager.class, VertxHttpConfig.class, Instance.class, boolean.class),
                    4, false));

            // Instance<IdentityProvider<? extends Object>>, constructor parameter 5
            Type[] identityProviderArguments = new Type[] { WildcardTypeImpl.withUpperBound((Type) Object.class) };
            // Builds IdentityProvider<? extends Object>, the element type of the Instance at index
            // 5; WildcardTypeImpl.withUpperBound makes the wildcard.
            Type identityProviderType = new ParameterizedTypeImpl(
                    Class.forName("io.quarkus.security.identity.IdentityProvider", false,
                            Thread.currentThread().getContextClassLoader()),
                    identityProviderArguments, null);
            // One InstanceProvider for Instance<IdentityProvider<? extends Object>> with default
            // qualifiers is built here, so doCreate always gets the same provider object.
            this.instanceSupplier = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(
                            Class.forName("jakarta.enterprise.inject.Instance", false,
                                    Thread.currentThread().getContextClassLoader()),
                            new Type[] { identityProviderType },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    null,
                    Set.of(),
                    null,
                    5, false));

            Set securityEventsEnabledQualifiers = new HashSet<>();
            // The boolean at index 6 comes from the config property
            // quarkus.security.events.enabled. An equal literal is placed in both this qualifier
            // set and the annotation set below.
            securityEventsEnabledQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set securityEventsEnabledAnnotations = new HashSet<>();
            securityEventsEnabledAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // As with the config object, the incoming supplier is wrapped with this injection
            // point, whose required type is the primitive boolean.
            this.quarkusSecurityEventsEnabledSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(
                    this, quarkusSecurityEventsEnabledSupplier,
                    (Type) boolean.class,
                    securityEventsEnabledQualifiers,
                    securityEventsEnabledAnnotations,
                    Reflections.findConstructor(HttpAuthenticator.class, IdentityProviderManager.class, Event.class, Event.class,
                            BeanManager.class, VertxHttpConfig.class, Instance.class, boolean.class),
                    6, false));
            // Only HttpAuthenticator and Object are listed as bean types, so the container matches
            // this bean by those two types alone.
            this.types = Sets.of(
                    Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticator", false, cl),
                    Object.class);
        } catch (Throwable undeclared$) {
            // A ClassNotFoundException from any Class.forName call above leaves here unchecked,
            // and this bean object is never built.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "2FpNBDZuHCsmQPwJz9rMYTXcpss";
    }

    @Override
    public Object get() {
        return this;
    }

    private HttpAuthenticator doCreate(CreationalContext ctx) {
        // Arguments are fetched in constructor order, 0 to 6. Each uses a child of ctx, so
        // dependent objects made for one argument are tracked under this bean's creational
        // context.
        InjectableReferenceProvider identityProviderManagerProvider = (InjectableReferenceProvider) identityProviderManagerSupplier.get();
        Object identityProviderManager = identityProviderManagerProvider
                .get(CreationalContextImpl.child(identityProviderManagerProvider, ctx));
        InjectableReferenceProvider failureEventProvider = (InjectableReferenceProvider) failureEventSupplier.get();
        Object failureEvent = failureEventProvider.get(CreationalContextImpl.child(failureEventProvider, ctx));
        InjectableReferenceProvider successEventProvider = (InjectableReferenceProvider) successEventSupplier.get();
        Object successEvent = successEventProvider.get(CreationalContextImpl.child(successEventProvider, ctx));
        InjectableReferenceProvider beanManagerProvider = (InjectableReferenceProvider) beanManagerSupplier.get();
        Object beanManager = beanManagerProvider.get(CreationalContextImpl.child(beanManagerProvider, ctx));
        InjectableReferenceProvider vertxHttpConfigProvider = (InjectableReferenceProvider) vertxHttpConfigSupplier.get();
        Object vertxHttpConfig = vertxHttpConfigProvider.get(CreationalContextImpl.child(vertxHttpConfigProvider, ctx));
        InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider) instanceSupplier.get();
        Object identityProviders = instanceProvider.get(CreationalContextImpl.child(instanceProvider, ctx));
        InjectableReferenceProvider securityEventsEnabledProvider = (InjectableReferenceProvider) quarkusSecurityEventsEnabledSupplier.get();
        Object securityEventsEnabled = securityEventsEnabledProvider
                .get(CreationalContextImpl.child(securityEventsEnabledProvider, ctx));
        // A missing config value falls back to the primitive default
        if (securityEventsEnabled == null) {
            // Unboxing null into the primitive constructor parameter would throw
            // NullPointerException. For example, with the property unset the provider yields null
            // and false is passed instead.
            securityEventsEnabled = false;
        }
        HttpAuthenticator instance;
        // Each cast relies on its provider returning the declared type; a mismatch raises
        // ClassCastException, which create passes on unchanged.
        instance = new HttpAuthenticator((IdentityProviderManager) identityProviderManager,
                (Event) failureEvent,
                (Event) successEvent,
                (BeanManager) beanManager,
                (VertxHttpConfig) vertxHttpConfig,
                (Instance) identityProviders,
                (Boolean) securityEventsEnabled);
        return instance;
    }

    @Override
    public HttpAuthenticator create(CreationalContext ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public HttpAuthenticator get(CreationalContext ctx) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) this);
        // Builds a fresh creational context for this bean and asks the active Singleton context,
        // which returns the stored HttpAuthenticator or creates it once through create.
        return (HttpAuthenticator) ((Context) container.getActiveContext(Singleton.class))
                .get((Contextual) this, (CreationalContext) creationalContext);
    }

    public Set getTypes() {
        // Returns the set built in the constructor, so all callers share the same object.
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return HttpAuthenticator.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof InjectableBean)) {
            return false;
        } else if (!java.lang.String.valueOf("2FpNBDZuHCsmQPwJz9rMYTXcpss").equals(((InjectableBean) o).getIdentifier())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash shared by all instances of this bean class.
        return -1134646310;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to erased T does nothing at run time, so the original throwable is thrown
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
