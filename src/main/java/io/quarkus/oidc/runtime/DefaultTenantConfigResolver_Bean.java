/*
 * Describes a DefaultTenantConfigResolver bean to the ArC CDI container: its identifier, bean
 * types, application scope and every dependency it injects. The constructor builds one supplier
 * per injection point. Four are field injections (position -1), and four are constructor arguments
 * addressed by their parameter index. create and doCreate then read those suppliers in a fixed
 * order: they resolve the constructor arguments, call the constructor, assign the fields and
 * finally run verifyResolvers. Lookups through get(context) never build an instance. They return a
 * client proxy that is created on first use and cached in a volatile field.
 */
package io.quarkus.oidc.runtime;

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
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * The bean also serves as its own Supplier, so any code that expects a Supplier of this bean can
 * be given the bean itself.
 */
public class DefaultTenantConfigResolver_Bean implements InjectableBean, Supplier {
    /**
     * Set on the first call to proxy() and reused afterwards; volatile so a proxy stored by one
     * thread is seen fully built by the others.
     */
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    /**
     * Each supplier field is assigned exactly once in the constructor. Calling get() on one yields
     * an InjectableReferenceProvider, which doCreate then asks for the actual value.
     */
    private final Supplier securityEventSupplier;
    private final Supplier rootPathSupplier;
    private final Supplier enableHttpForwardedPrefixSupplier;
    /**
     * Holds the bean types used for typesafe resolution: DefaultTenantConfigResolver and Object,
     * filled in at the end of the constructor.
     */
    private final Set types;
    private final Supplier securityEventsEnabledSupplier;
    private final Supplier blockingSecurityExecutorSupplier;
    private final Supplier beanManagerSupplier;
    private final Supplier tenantResolverSupplier;
    private final Supplier tokenStateManagerSupplier;
    private final Supplier resolveTenantsWithIssuerSupplier;
    private final Supplier tenantConfigBeanSupplier;
    private final Supplier userInfoCacheSupplier;
    private final Supplier javaScriptRequestCheckerSupplier;
    private final Supplier tenantConfigResolverSupplier;
    private final Supplier tokenIntrospectionCacheSupplier;

    /**
     * Check-then-set on a volatile field without locking. Concurrent first calls may each create a
     * proxy, and the field keeps the one written last.
     */
    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy is created with the same identifier that getIdentifier returns, which lets
            // it find this bean again.
            proxy = DefaultTenantConfigResolver_ClientProxy.create("nGH4X4BJZQn9lwys2TidhYSZeIs");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Only six of the dependencies arrive as constructor arguments. Two of them, the blocking
     * executor and the tenant config bean, are stored unchanged. The three config suppliers are
     * wrapped with a description of their injection point. The enable-forwarded-prefix supplier is
     * also wrapped, for a field rather than a constructor parameter.
     */
    public DefaultTenantConfigResolver_Bean(Supplier enableHttpForwardedPrefixProviderSupplier, Supplier blockingSecurityExecutorProviderSupplier,
            Supplier resolveTenantsWithIssuerProviderSupplier, Supplier securityEventsEnabledProviderSupplier, Supplier rootPathProviderSupplier,
            Supplier tenantConfigBeanProviderSupplier) {
        // Any Throwable raised here ends the constructor, including ClassNotFoundException from
        // Class.forName or a failed reflective lookup, and is rethrown unchecked.
        try {
            // Saved once for the final Class.forName that loads the bean type. The other lookups
            // read the context class loader again each time.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            // The qualifier set and the annotation set both carry the same ConfigProperty literal.
            // The annotation set also has @Inject, because it describes how the field is declared.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet annotations = new HashSet();
            annotations.add(InjectLiteral.INSTANCE);
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // The field handle lets the config provider report the exact member being injected.
            // Position -1 passed below marks it as a field rather than a parameter.
            Field injectedField = Reflections.findField(DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            // Primitive boolean, so doCreate has to unbox the resolved value; a null must be
            // replaced before that happens.
            Class parameterType = Boolean.TYPE;
            InjectableBean bean = this;
            // Wrapping the raw config supplier makes the current injection point (bean, type,
            // qualifiers, member) available while the value is resolved.
            CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(bean, enableHttpForwardedPrefixProviderSupplier, parameterType, qualifiers, annotations, injectedField, -1, false);
            // FixedValueSupplier makes each later get() return this same provider object.
            this.enableHttpForwardedPrefixSupplier = new FixedValueSupplier(configProvider);
            // Instance injection points use the shared default qualifier set. The Event injection
            // point below builds its own set holding @Default.
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Class.forName with initialize=false only loads the class, without running its static
            // initializers. The type argument is needed so the Instance is parameterized as
            // Instance<JavaScriptRequestChecker>.
            Type[] javaScriptRequestCheckerTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.JavaScriptRequestChecker", false, Thread.currentThread().getContextClassLoader())};
            Type javaScriptRequestCheckerType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), javaScriptRequestCheckerTypeArgs, null);
            Set javaScriptRequestCheckerAnnotations = Set.<Annotation>of();
            // Built with no bean, no member and position -1, so this Instance provider does not
            // carry a full injection point the way the config and event providers do.
            InstanceProvider instanceProvider = new InstanceProvider(javaScriptRequestCheckerType, qualifiers, null, javaScriptRequestCheckerAnnotations, null, -1, false);
            this.javaScriptRequestCheckerSupplier = new FixedValueSupplier(instanceProvider);
            qualifiers = new HashSet();
            // A fresh mutable set holding @Default, used as the qualifiers for the SecurityEvent
            // injection point.
            qualifiers.add(Default.Literal.INSTANCE);
            Type[] securityEventTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.SecurityEvent", false, Thread.currentThread().getContextClassLoader())};
            Type securityEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), securityEventTypeArgs, null);
            HashSet securityEventAnnotations = new HashSet();
            securityEventAnnotations.add(InjectLiteral.INSTANCE);
            injectedField = Reflections.findField(DefaultTenantConfigResolver.class, "securityEvent");
            bean = this;
            // Type, qualifiers, declaring bean, annotations and field together form the injection
            // point handed to the event provider.
            InjectionPointImpl securityEventInjectionPoint = new InjectionPointImpl(securityEventType, securityEventType, qualifiers, bean, securityEventAnnotations, injectedField, -1, false);
            // The event provider receives the parameterized Event<SecurityEvent> type, so events
            // fired through it are typed as SecurityEvent.
            EventProvider eventProvider = new EventProvider(securityEventType, qualifiers, securityEventInjectionPoint);
            this.securityEventSupplier = new FixedValueSupplier(eventProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] tenantConfigResolverTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.TenantConfigResolver", false, Thread.currentThread().getContextClassLoader())};
            Type tenantConfigResolverType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), tenantConfigResolverTypeArgs, null);
            Set tenantConfigResolverAnnotations = Set.<Annotation>of();
            instanceProvider = new InstanceProvider(tenantConfigResolverType, qualifiers, null, tenantConfigResolverAnnotations, null, -1, false);
            this.tenantConfigResolverSupplier = new FixedValueSupplier(instanceProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] tokenIntrospectionCacheTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.TokenIntrospectionCache", false, Thread.currentThread().getContextClassLoader())};
            Type tokenIntrospectionCacheType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), tokenIntrospectionCacheTypeArgs, null);
            Set tokenIntrospectionCacheAnnotations = Set.<Annotation>of();
            instanceProvider = new InstanceProvider(tokenIntrospectionCacheType, qualifiers, null, tokenIntrospectionCacheAnnotations, null, -1, false);
            this.tokenIntrospectionCacheSupplier = new FixedValueSupplier(instanceProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] tokenStateManagerTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.TokenStateManager", false, Thread.currentThread().getContextClassLoader())};
            Type tokenStateManagerType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), tokenStateManagerTypeArgs, null);
            Set tokenStateManagerAnnotations = Set.<Annotation>of();
            instanceProvider = new InstanceProvider(tokenStateManagerType, qualifiers, null, tokenStateManagerAnnotations, null, -1, false);
            this.tokenStateManagerSupplier = new FixedValueSupplier(instanceProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] userInfoCacheTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.UserInfoCache", false, Thread.currentThread().getContextClassLoader())};
            Type userInfoCacheType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), userInfoCacheTypeArgs, null);
            Set userInfoCacheAnnotations = Set.<Annotation>of();
            instanceProvider = new InstanceProvider(userInfoCacheType, qualifiers, null, userInfoCacheAnnotations, null, -1, false);
            this.userInfoCacheSupplier = new FixedValueSupplier(instanceProvider);
            // Passed in already as a provider, so it is stored without any wrapping.
            this.blockingSecurityExecutorSupplier = blockingSecurityExecutorProviderSupplier;
            // The BeanManager is supplied by the container's own provider rather than by one
            // passed in.
            BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
            this.beanManagerSupplier = new FixedValueSupplier(beanManagerProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] tenantResolverTypeArgs = new Type[]{Class.forName("io.quarkus.oidc.TenantResolver", false, Thread.currentThread().getContextClassLoader())};
            Type tenantResolverType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), tenantResolverTypeArgs, null);
            Set tenantResolverAnnotations = Set.<Annotation>of();
            // Constructor parameter at position 2
            InstanceProvider tenantResolverProvider = new InstanceProvider(tenantResolverType, qualifiers, null, tenantResolverAnnotations, null, 2, false);
            this.tenantResolverSupplier = new FixedValueSupplier(tenantResolverProvider);
            // Each config-backed constructor parameter builds its own qualifier and annotation
            // sets. Here the annotation set has no @Inject, because the annotation sits on a
            // constructor parameter.
            HashSet configQualifiers = new HashSet();
            configQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet configAnnotations = new HashSet();
            configAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Parameter order: 0 executor, 1 BeanManager, 2 Instance, 3 and 4 the two booleans, 5
            // the root path String, 6 TenantConfigBean. The indexes given to the providers below
            // have to match this list.
            Class[] constructorParameterTypes = new Class[]{BlockingSecurityExecutor.class, BeanManager.class, jakarta.enterprise.inject.Instance.class, Boolean.TYPE, Boolean.TYPE, String.class, TenantConfigBean.class};
            // Looked up again for each config parameter. Every lookup uses the same parameter
            // types, so each one returns the same constructor.
            Constructor injectedConstructor = Reflections.findConstructor(DefaultTenantConfigResolver.class, constructorParameterTypes);
            parameterType = Boolean.TYPE;
            bean = this;
            // Index 3 is the first boolean parameter, which receives the
            // resolve-tenants-with-issuer setting.
            configProvider = new CurrentInjectionPointProvider(bean, resolveTenantsWithIssuerProviderSupplier, parameterType, configQualifiers, configAnnotations, injectedConstructor, 3, false);
            this.resolveTenantsWithIssuerSupplier = new FixedValueSupplier(configProvider);
            configQualifiers = new HashSet();
            configQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            configAnnotations = new HashSet();
            configAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            constructorParameterTypes = new Class[]{BlockingSecurityExecutor.class, BeanManager.class, jakarta.enterprise.inject.Instance.class, Boolean.TYPE, Boolean.TYPE, String.class, TenantConfigBean.class};
            injectedConstructor = Reflections.findConstructor(DefaultTenantConfigResolver.class, constructorParameterTypes);
            parameterType = Boolean.TYPE;
            bean = this;
            // Index 4 is the second boolean parameter, which receives the security-events-enabled
            // setting.
            configProvider = new CurrentInjectionPointProvider(bean, securityEventsEnabledProviderSupplier, parameterType, configQualifiers, configAnnotations, injectedConstructor, 4, false);
            this.securityEventsEnabledSupplier = new FixedValueSupplier(configProvider);
            configQualifiers = new HashSet();
            configQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            configAnnotations = new HashSet();
            configAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            constructorParameterTypes = new Class[]{BlockingSecurityExecutor.class, BeanManager.class, jakarta.enterprise.inject.Instance.class, Boolean.TYPE, Boolean.TYPE, String.class, TenantConfigBean.class};
            injectedConstructor = Reflections.findConstructor(DefaultTenantConfigResolver.class, constructorParameterTypes);
            Class stringType = String.class;
            bean = this;
            // Index 5 is the String parameter, which receives the HTTP root path.
            configProvider = new CurrentInjectionPointProvider(bean, rootPathProviderSupplier, stringType, configQualifiers, configAnnotations, injectedConstructor, 5, false);
            this.rootPathSupplier = new FixedValueSupplier(configProvider);
            // Like the executor, the tenant config bean arrives as a ready provider and is stored
            // unchanged.
            this.tenantConfigBeanSupplier = tenantConfigBeanProviderSupplier;
            // Set last, so it is only assigned once every Class.forName above has succeeded.
            this.types = Sets.of(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", false, contextClassLoader), Object.class);
        }
        catch (Throwable e) {
            // rethrow lets a checked exception escape a constructor that declares none.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // The stable key that identifies this bean. equals compares it and the client proxy is
        // created with it.
        return "nGH4X4BJZQn9lwys2TidhYSZeIs";
    }

    @Override
    public Object get() {
        // Implements Supplier by returning the bean itself, not an instance of
        // DefaultTenantConfigResolver.
        return this;
    }

    /**
     * Builds a new, fully injected resolver. The order is: resolve all constructor arguments,
     * construct, assign each field in its own try block, then call verifyResolvers.
     */
    private DefaultTenantConfigResolver doCreate(CreationalContext context) {
        try {
            // Every dependency follows the same three steps: take the provider from the supplier,
            // make a child of the given creational context, and ask the provider for the value
            // with that child.
            Object provider = blockingSecurityExecutorSupplier.get();
            InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider)provider;
            // The child context ties any dependent object created for this injection point to the
            // creational context passed to create.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            BlockingSecurityExecutor blockingExecutor = (BlockingSecurityExecutor)referenceProvider.get(childContext);
            provider = beanManagerSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            BeanManager beanManager = (BeanManager)referenceProvider.get(childContext);
            provider = tenantResolverSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Instance tenantResolver = (Instance)referenceProvider.get(childContext);
            provider = resolveTenantsWithIssuerSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Object resolveTenantsWithIssuer = referenceProvider.get(childContext);
            // A missing config value would make the later unboxing cast throw a
            // NullPointerException, so null is replaced with false. For example, a provider that
            // returns null here leads the constructor to receive false at index 3.
            if (resolveTenantsWithIssuer == null) {
                resolveTenantsWithIssuer = false;
            }
            provider = securityEventsEnabledSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            Object securityEventsEnabled = referenceProvider.get(childContext);
            if (securityEventsEnabled == null) {
                securityEventsEnabled = false;
            }
            provider = rootPathSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            String rootPath = (String)referenceProvider.get(childContext);
            provider = tenantConfigBeanSupplier.get();
            referenceProvider = (InjectableReferenceProvider)provider;
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            TenantConfigBean tenantConfigBean = (TenantConfigBean)referenceProvider.get(childContext);
            // The casts depend on the resolved values matching the parameter types listed in the
            // constructor; a mismatch throws ClassCastException. All such failures go to the outer
            // catch.
            DefaultTenantConfigResolver resolver = new DefaultTenantConfigResolver(blockingExecutor, beanManager, tenantResolver, (Boolean) resolveTenantsWithIssuer, (Boolean) securityEventsEnabled, rootPath, tenantConfigBean);

            // Field injection happens only after construction. The constructor therefore cannot
            // use any of these fields.
            try {
                provider = enableHttpForwardedPrefixSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                Object enableHttpForwardedPrefix = referenceProvider.get(childContext);
                if (enableHttpForwardedPrefix == null) {
                    enableHttpForwardedPrefix = false;
                }
                // Uses the same null-to-false default as the constructor booleans, so an
                // unresolved value turns into false rather than a NullPointerException.
                resolver.enableHttpForwardedPrefix = ((Boolean)enableHttpForwardedPrefix).booleanValue();
            }
            catch (RuntimeException e) {
                // The message names the field that failed, and the original exception is kept as
                // the cause. Each field block below follows the same pattern.
                throw (Throwable)new RuntimeException("Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix", (Throwable)e);
            }

            try {
                provider = javaScriptRequestCheckerSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.javaScriptRequestChecker = (Instance)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.JavaScriptRequestChecker> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.javaScriptRequestChecker", (Throwable)e);
            }

            try {
                provider = securityEventSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.securityEvent = (Event)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent", (Throwable)e);
            }

            try {
                provider = tenantConfigResolverSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.tenantConfigResolver = (Instance)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver", (Throwable)e);
            }

            try {
                provider = tokenIntrospectionCacheSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.tokenIntrospectionCache = (Instance)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenIntrospectionCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenIntrospectionCache", (Throwable)e);
            }

            try {
                provider = tokenStateManagerSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.tokenStateManager = (Instance)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager", (Throwable)e);
            }

            try {
                provider = userInfoCacheSupplier.get();
                referenceProvider = (InjectableReferenceProvider)provider;
                childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
                resolver.userInfoCache = (Instance)referenceProvider.get(childContext);
            }
            catch (RuntimeException e) {
                throw (Throwable)new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.UserInfoCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.userInfoCache", (Throwable)e);
            }

            // Runs after all eight dependencies are in place, so the method can rely on every
            // constructor argument and field being set.
            resolver.verifyResolvers();
            return resolver;
        }
        catch (Throwable e) {
            // Passes every failure on unchanged, whether it came from construction or from field
            // injection.
            throw rethrow(e);
        }
    }

    /**
     * RuntimeExceptions from doCreate pass through as they are. Any other Exception is wrapped in
     * CreationException. Errors are not caught by the inner block and reach rethrow.
     */
    @Override
    public DefaultTenantConfigResolver create(CreationalContext context) {
        try {
            Throwable runtimeFailure;
            try {
                return this.doCreate(context);
            }
            catch (Exception e) {
                if (e instanceof RuntimeException) {
                    runtimeFailure = e;
                    throw runtimeFailure;
                }
                // Checked exceptions become a CreationException, so callers of create only ever
                // see unchecked failures.
                throw new CreationException(e);
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public DefaultTenantConfigResolver get(CreationalContext context) {
        // Never builds an instance here. Because the scope is application, callers receive the
        // shared client proxy, and it goes to the real instance when used.
        return proxy();
    }

    @Override
    public Set getTypes() {
        // Returns the set built in the constructor; the same set object is handed out on every
        // call.
        return this.types;
    }

    @Override
    public Class getScope() {
        // The reason get(context) returns a client proxy instead of calling create.
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        // Returns the class literal directly, whereas getTypes loaded the same class through the
        // context class loader.
        return DefaultTenantConfigResolver.class;
    }

    @Override
    public boolean isSuppressed() {
        // Fixed at false, so this bean is never reported as suppressed.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans count as equal when they are the same object or any InjectableBean with the
        // same identifier. Null and objects that are not beans are never equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Compares identifiers only, so a different InjectableBean object that reports this
            // identifier is treated as this bean.
            return "nGH4X4BJZQn9lwys2TidhYSZeIs".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant is consistent with equals here, because every object equal to this bean has
        // the same identifier.
        return -1085675030;
    }

    @Override
    public String toString() {
        // The text comes from the container's shared bean formatting, so it reads the same as it
        // does for other beans.
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so
        // thrown leaves this method as it is. The RuntimeException return type lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
