/*
 * Registers a HibernateValidatorFactory with the ArC container as a singleton. The instance is
 * built by a function registered at runtime, not by a constructor. The constructor prepares ten
 * Instance providers, one for each pluggable validation component, and records the bean's types
 * and qualifiers. When the singleton context needs the factory, create resolves those Instance
 * references and wraps them in a synthetic creational context. It then looks up the creation
 * function in ArcRecorder.syntheticBeanProviders under this bean's key and applies it. destroy
 * later closes the factory as an AutoCloseable and releases the creational context that holds the
 * injected dependents.
 */
package org.hibernate.validator;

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
 * ArC bean for synthetic bean org.hibernate.validator.HibernateValidatorFactory (org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873)
 */
public class HibernateValidatorFactory_Ld9RStQ6EgYm2kPj_DZnY_oN30c_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * getTypes returns this set. Its entries decide which injection points of type
     * HibernateValidatorFactory, ValidatorFactory or Object this bean can satisfy.
     */
    private final Set types;
    /**
     * getQualifiers returns this set: the Named value that also matches getName, plus Default and
     * Any. Because Default is included, unqualified injection points match this bean as well.
     */
    private final Set qualifiers;
    /**
     * Each provider supplier is filled once in the constructor and read by doCreate through
     * inject. This is the only one of the ten that carries a Named qualifier instead of the
     * default qualifiers.
     */
    private final Supplier localeResolverProviderSupplier;
    private final Supplier constraintValidatorFactoryProviderSupplier;
    private final Supplier messageInterpolatorProviderSupplier;
    private final Supplier traversableResolverProviderSupplier;
    private final Supplier parameterNameProviderProviderSupplier;
    private final Supplier clockProviderProviderSupplier;
    private final Supplier scriptEvaluatorFactoryProviderSupplier;
    private final Supplier getterPropertySelectionStrategyProviderSupplier;
    private final Supplier propertyNodeNameProviderProviderSupplier;
    private final Supplier validatorFactoryCustomizerProviderSupplier;
    /**
     * Passed to the creation function inside the synthetic context, and to the destroyer in
     * destroy.
     */
    private final Map params;

    public HibernateValidatorFactory_Ld9RStQ6EgYm2kPj_DZnY_oN30c_Synthetic_Bean() {
        try {
            // Classes are resolved with the thread context class loader that is current at
            // construction. Passing initialize false means no static initialiser runs at this
            // point.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, cl) }, null);
                // This injection point asks only for wrappers named locale-resolver-wrapper. The
                // matching key in doCreate carries the same NamedLiteral, so the two should be
                // changed together.
                Set ipQualifiers = Sets.of(jakarta.enterprise.inject.literal.NamedLiteral.of("locale-resolver-wrapper"));
                // FixedValueSupplier holds this one InstanceProvider for the life of the bean. The
                // trailing constructor arguments are the same for all ten providers built here.
                this.localeResolverProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<jakarta.validation.ConstraintValidatorFactory>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ConstraintValidatorFactory", false, cl) }, null);
                // Injection points with the default qualifiers share the IP_DEFAULT_QUALIFIERS
                // set. In doCreate, the map keys for these injection points carry a null qualifier
                // array.
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.constraintValidatorFactoryProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<jakarta.validation.MessageInterpolator>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.MessageInterpolator", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.messageInterpolatorProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<jakarta.validation.TraversableResolver>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.TraversableResolver", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.traversableResolverProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<jakarta.validation.ParameterNameProvider>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ParameterNameProvider", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.parameterNameProviderProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<jakarta.validation.ClockProvider>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ClockProvider", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.clockProviderProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.scriptEvaluatorFactoryProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.getterPropertySelectionStrategyProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                this.propertyNodeNameProviderProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            {
                // built-in jakarta.enterprise.inject.Instance<io.quarkus.hibernate.validator.ValidatorFactoryCustomizer>
                Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.hibernate.validator.ValidatorFactoryCustomizer", false, cl) }, null);
                Set ipQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // This is the last of the ten providers. doCreate must resolve an entry for each
                // of them, or the creation function will find no reference for that type.
                this.validatorFactoryCustomizerProviderSupplier = new FixedValueSupplier(new InstanceProvider(requiredType, ipQualifiers, this, Collections.emptySet(), null, -1, false));
            }
            // The bean has three types: the Hibernate-specific factory, the standard
            // ValidatorFactory, and Object.
            this.types = Sets.of(Class.forName("org.hibernate.validator.HibernateValidatorFactory", false, cl), Class.forName("jakarta.validation.ValidatorFactory", false, cl), Object.class);
            this.qualifiers = Sets.of(jakarta.enterprise.inject.literal.NamedLiteral.of("quarkus-hibernate-validator-factory"), jakarta.enterprise.inject.Default.Literal.INSTANCE, jakarta.enterprise.inject.Any.Literal.INSTANCE);
            // This bean's creation function and destroyer receive no parameters.
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            // Any failure, such as a class that cannot be found, leaves the constructor unchecked
            // through rethrow. Because the catch block ends in a throw, the compiler accepts every
            // final field as assigned on each path that completes normally.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares against this string, and the error messages in doCreate repeat it
        // literally.
        return "Ld9RStQ6EgYm2kPj_DZnY_oN30c";
    }

    @Override
    public Object get() {
        // The bean is its own Supplier, so code holding this Supplier receives the bean object,
        // not a factory instance.
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        // The supplier is read again on every call. The provider, not this bean, decides which
        // reference is returned.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        // When destroy calls creationalContext.release(), it also frees the child context made
        // here.
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * Resolves all ten references in the same order the constructor built them, then hands them to
     * the registered function. The function is looked up only after every reference has been
     * obtained, so an injection failure is reported before a missing function would be.
     */
    private org.hibernate.validator.HibernateValidatorFactory doCreate(CreationalContext creationalContext) throws Exception {
        // The class names are looked up again so that each map key carries the same Instance type
        // that the creation function will ask for.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // A new map is built on each call. Each key pairs an Instance type with its qualifiers,
        // and each value is the resolved Instance reference.
        Map injectedReferences = new HashMap();
        try {
            // This is the only key with a qualifier array, holding the locale-resolver-wrapper
            // NamedLiteral that the constructor also used.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, cl) }, null), new Annotation[] { jakarta.enterprise.inject.literal.NamedLiteral.of("locale-resolver-wrapper") }), inject(localeResolverProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            // A runtime failure during injection is wrapped together with the bean identifier. A
            // ClassNotFoundException from Class.forName is a checked exception, so it bypasses
            // this catch and reaches create unwrapped.
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            // This key carries a null qualifier array, unlike the Named key above; the constructor
            // gave this injection point the default qualifiers.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ConstraintValidatorFactory", false, cl) }, null), null), inject(constraintValidatorFactoryProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.MessageInterpolator", false, cl) }, null), null), inject(messageInterpolatorProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.TraversableResolver", false, cl) }, null), null), inject(traversableResolverProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ParameterNameProvider", false, cl) }, null), null), inject(parameterNameProviderProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("jakarta.validation.ClockProvider", false, cl) }, null), null), inject(clockProviderProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory", false, cl) }, null), null), inject(scriptEvaluatorFactoryProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy", false, cl) }, null), null), inject(getterPropertySelectionStrategyProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider", false, cl) }, null), null), inject(propertyNodeNameProviderProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        try {
            // After this entry the map holds exactly one reference for each of the ten provider
            // suppliers.
            injectedReferences.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), new Type[] { Class.forName("io.quarkus.hibernate.validator.ValidatorFactoryCustomizer", false, cl) }, null), null), inject(validatorFactoryCustomizerProviderSupplier, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: Ld9RStQ6EgYm2kPj_DZnY_oN30c", e);
        }
        // Combines creationalContext, params and the injected references into the one object the
        // creation function receives.
        SyntheticCreationalContextImpl syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectedReferences);
        // The registry is a static map that may still be null. Reading it here, not at
        // construction, lets the function be registered after this bean object exists.
        Map providers = ArcRecorder.syntheticBeanProviders;
        Object function = providers != null ? providers.get("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873") : null;
        // A null function covers two cases: the registry does not exist yet, or it has no entry
        // for this key. Either happens when the factory is requested before the function has been
        // registered.
        if (function == null) {
            throw new CreationException("Synthetic bean instance for org.hibernate.validator.HibernateValidatorFactory not initialized yet: org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873");
        }
        org.hibernate.validator.HibernateValidatorFactory instance;
        try {
            // The cast sits inside the try block, so a result that is not a
            // HibernateValidatorFactory raises ClassCastException, and the catch below wraps it
            // like any other failure.
            instance = (org.hibernate.validator.HibernateValidatorFactory) ((Function) function).apply(syntheticCreationalContext);
        } catch (Exception e) {
            // Only Exceptions are wrapped here; Errors propagate unchanged. The message includes
            // the cause's toString.
            throw new CreationException("Error creating synthetic bean [Ld9RStQ6EgYm2kPj_DZnY_oN30c]: " + e.toString(), e);
        }
        return instance;
    }

    @Override
    public org.hibernate.validator.HibernateValidatorFactory create(CreationalContext creationalContext) {
        try {
            // The singleton context calls this method when it does not yet hold an instance.
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions, including the CreationExceptions built in doCreate, pass through
            // unchanged. Only checked exceptions, such as ClassNotFoundException from building the
            // map keys, are wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The singleton context returns the instance it already holds, or calls create with the new
     * CreationalContextImpl passed here.
     */
    @Override
    public org.hibernate.validator.HibernateValidatorFactory get(CreationalContext creationalContext) {
        // Obtain the instance from the active singleton context
        return (org.hibernate.validator.HibernateValidatorFactory) Arc.container().getActiveContext(jakarta.inject.Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        try {
            // Closes the factory through AutoCloseable.close. An instance that is not
            // AutoCloseable fails the cast, and the catch below handles that failure.
            new io.quarkus.arc.BeanDestroyer.AutoCloseableDestroyer().destroy((AutoCloseable) instance, creationalContext, params);
            // Runs only after close returns normally, and releases the dependents that inject
            // attached during creation.
            creationalContext.release();
        } catch (Throwable t) {
            // Failures are logged and swallowed, so destroying this bean never throws to its
            // caller.
            String message = "Error occurred while destroying instance of " + toString();
            // With debug logging enabled, the full stack trace is logged. Otherwise only the
            // throwable's toString is appended to the message.
            if (UncaughtExceptions.LOGGER.isDebugEnabled()) {
                UncaughtExceptions.LOGGER.error(message, t);
            } else {
                UncaughtExceptions.LOGGER.error(message + ": " + t);
            }
        }
    }

    @Override
    public Set getTypes() {
        // Returns the same set object that the constructor built, on every call.
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getScope() {
        // Singleton is a pseudo-scope, so injection points receive the factory instance itself
        // rather than a client proxy.
        return jakarta.inject.Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return org.hibernate.validator.HibernateValidatorFactory.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        // SYNTHETIC marks that the instance comes from the registered function, not from a
        // constructor or producer method of the bean class.
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public String getName() {
        // This name matches the Named qualifier value set in the constructor.
        return "quarkus-hibernate-validator-factory";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the identifier alone, so any InjectableBean that reports the same
        // identifier counts as equal, whatever its class.
        if (other instanceof InjectableBean) {
            return "Ld9RStQ6EgYm2kPj_DZnY_oN30c".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value shared by every instance of this class, so instances that are equal to
        // each other also hash alike.
        return -69527096;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // unchanged. Callers write throw rethrow(t) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
