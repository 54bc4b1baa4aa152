/*
 * Publishes the IdentityProviderManager returned by IdentityProviderManagerCreator.ipm as an
 * application-scoped bean of kind PRODUCER_METHOD, and hands callers a lazily built client proxy.
 * doCreate gets a declaring-bean instance from declaringProviderSupplier and resolves three
 * arguments. These are an Instance of IdentityProvider, an Instance of SecurityIdentityAugmentor
 * and a BlockingSecurityExecutor. It calls ipm with them, rejects a null result and destroys the
 * declaring instance. The first two argument providers are built in the constructor; the third
 * comes from the caller.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean metadata for the {@link IdentityProviderManager} produced by
 * {@link IdentityProviderManagerCreator#ipm}.
 */
public class IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean
        implements InjectableBean,
        Supplier {

    private final Set types;
    /**
     * The field is volatile, so a proxy stored by one thread is seen fully by other threads.
     */
    private volatile IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy;

    private IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy() {
        IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy;
        // The field is read into a local once, so the check and the return use one reference.
        if ((proxy = this.proxy) == null) {
            // The proxy carries the same string that getIdentifier returns.
            proxy = new io.quarkus.security.identity.IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy(
                    "9MQWxJ5jyRB5iGL3hZZS5qjE288");
            this.proxy = proxy;

        }
        return proxy;
    }

    /**
     * It must yield an InjectableBean, because doCreate and getDeclaringBean cast its result to
     * that type.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * The suppliers are read in the order 1, 2, 3 in doCreate, matching the order of ipm's
     * parameters: identity providers, augmentors, then the blocking executor.
     */
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier3;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier3) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The next two suppliers are each a FixedValueSupplier, so every get returns the same
            // InstanceProvider. The ParameterizedTypeImpl and WildcardTypeImpl objects spell out
            // the injection point types noted above each statement.
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Instance<IdentityProvider<? extends Object>>
            injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                            Thread.currentThread().getContextClassLoader()),
                            new Type[] { new ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", false,
                                    Thread.currentThread().getContextClassLoader()),
                                    new Type[] { WildcardTypeImpl.withUpperBound(Object.class) }, null) },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
            // Instance<SecurityIdentityAugmentor>
            injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false,
                            Thread.currentThread().getContextClassLoader()),
                            new Type[] { Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false,
                                    Thread.currentThread().getContextClassLoader()) },
                            null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 1, false));
            // It must yield an InjectableReferenceProvider whose reference is a
            // BlockingSecurityExecutor, as the casts in doCreate require.
            this.injectProviderSupplier3 = injectProviderSupplier3;

            // Object and IdentityProviderManager are the bean types exposed to the container.
            types = Sets.of(Object.class, Class.forName("io.quarkus.security.identity.IdentityProviderManager", false,
                    classLoader));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "9MQWxJ5jyRB5iGL3hZZS5qjE288";
    }

    public Object get() {
        return this;
    }

    private IdentityProviderManager doCreate(CreationalContext creationalContext) {
        try {
            // This context exists only to obtain and then destroy the declaring instance. It is
            // separate from the caller's context.
            CreationalContextImpl<?> ctx = new CreationalContextImpl<>(this);

            InjectableBean instanceBean = (InjectableBean) declaringProviderSupplier.get();
            Object beanInstance = instanceBean.get(ctx);
            io.quarkus.security.runtime.IdentityProviderManagerCreator instance = (io.quarkus.security.runtime.IdentityProviderManagerCreator) beanInstance;
            // Each argument provider is resolved under a child of the caller's creationalContext,
            // so anything created for the arguments is tracked by the caller's context, not by
            // ctx.
            Object ip = injectProviderSupplier1.get();
            CreationalContext ipContext = CreationalContextImpl.child((InjectableReferenceProvider)ip, creationalContext);
            ip = ((InjectableReferenceProvider)ip).get(ipContext);
            Object sia = injectProviderSupplier2.get();
            CreationalContext siaContext = CreationalContextImpl.child((InjectableReferenceProvider)sia, creationalContext);
            sia = ((InjectableReferenceProvider)sia).get(siaContext);
            Object bse = injectProviderSupplier3.get();
            CreationalContext bseContext = CreationalContextImpl.child((InjectableReferenceProvider)bse, creationalContext);
            bse = ((InjectableReferenceProvider)bse).get(bseContext);

            // The raw Instance casts discard the type parameters; ipm receives the objects exactly
            // as the providers returned them.
            IdentityProviderManager instanceIdentityProviderManager = instance.ipm((jakarta.enterprise.inject.Instance) ip,
                    (jakarta.enterprise.inject.Instance) sia, (io.quarkus.security.spi.runtime.BlockingSecurityExecutor) bse);
            // Because the bean is normal-scoped and served through a proxy, a null product is
            // refused with IllegalProductException.
            if (instanceIdentityProviderManager == null) {
                throw new IllegalProductException(
                        "Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.ipm()");
            }
            // Only the declaring instance is destroyed. The argument references stay with their
            // child contexts. This line is reached only when ipm succeeds.
            instanceBean.destroy(beanInstance, ctx);
            return instanceIdentityProviderManager;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override()
    public IdentityProviderManager create(CreationalContext creationalContext) {
        try {
            try {
                // Checked exceptions become CreationException and runtime exceptions pass through.
                // Errors are rethrown unchanged by the outer catch.
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException)
                    throw (RuntimeException) e;
                throw new CreationException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override()
    public IdentityProviderManager get(CreationalContext creationalContext) {
        // The context argument is ignored; every caller shares the one proxy, and no manager is
        // created here.
        return (IdentityProviderManager) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope is what requires the proxy in get and the null check in doCreate.
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    @Override
    public Class getImplementationClass() {
        return IdentityProviderManager.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof InjectableBean)) {
            return false;
        }
        // Equality depends only on the identifier, so metadata objects of different classes with
        // the same identifier are equal.
        return this.getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with equals, which compares only the fixed
        // identifier.
        return 1629153214;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is erased, so the original throwable escapes as it is. The return type lets
        // callers write throw sneakyThrow(t).
        throw (T) t;
    }

}
