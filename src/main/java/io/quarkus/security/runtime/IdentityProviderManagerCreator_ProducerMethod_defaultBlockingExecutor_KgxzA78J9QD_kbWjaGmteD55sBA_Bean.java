/*
 * Publishes the BlockingSecurityExecutor returned by
 * IdentityProviderManagerCreator.defaultBlockingExecutor() as an application-scoped default bean
 * of kind PRODUCER_METHOD. get hands out a lazily built client proxy tagged with this bean's
 * identifier and never calls create itself. create runs doCreate, which obtains a declaring-bean
 * instance through declaringProviderSupplier and calls the producer method. It then rejects a null
 * result and destroys that declaring instance. The same supplier also answers getDeclaringBean.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;
import io.quarkus.security.spi.runtime.IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean metadata for the default {@link BlockingSecurityExecutor} produced by
 * {@link IdentityProviderManagerCreator#defaultBlockingExecutor()}.
 */
public class IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean
        implements InjectableBean,
        Supplier {

    private final Set types;
    /**
     * The field is volatile, so a proxy stored by one thread is fully visible to threads that read
     * it later.
     */
    private volatile IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy proxy;

    private IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy proxy() {
        IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy proxy;
        // The field is read once into a local, so the null check and the returned value use the
        // same reference.
        if ((proxy = this.proxy) == null) {
            // The proxy receives the same string that getIdentifier returns, which ties it to this
            // bean.
            proxy = new io.quarkus.security.spi.runtime.IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_ClientProxy(
                    "sU9Fe8H4ZUWUB8eppNQeV2RiHP4");
            this.proxy = proxy;

        }
        return proxy;
    }

    /**
     * It must yield an InjectableBean, because both doCreate and getDeclaringBean cast its result
     * to that type.
     */
    private final Supplier declaringProviderSupplier;

    public IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;

            // Object and BlockingSecurityExecutor are the bean types. The executor interface is
            // loaded without being initialized.
            types = Sets.of(Object.class, Class.forName("io.quarkus.security.spi.runtime.BlockingSecurityExecutor", false,
                    classLoader));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "sU9Fe8H4ZUWUB8eppNQeV2RiHP4";
    }

    public Object get() {
        return this;
    }

    private BlockingSecurityExecutor doCreate(CreationalContext creationalContext) {
        try {
            // A fresh context owned by this bean is used only to obtain and later destroy the
            // declaring instance. The caller's creationalContext plays no part here.
            CreationalContextImpl<?> ctx = new CreationalContextImpl<>(this);

            InjectableBean instanceBean = (InjectableBean) declaringProviderSupplier.get();
            Object beanInstance = instanceBean.get(ctx);
            // The declaring bean must produce an IdentityProviderManagerCreator, or this cast
            // throws ClassCastException.
            io.quarkus.security.runtime.IdentityProviderManagerCreator instance = (io.quarkus.security.runtime.IdentityProviderManagerCreator) beanInstance;

            BlockingSecurityExecutor instanceBlockingSecurityExecutor = instance.defaultBlockingExecutor();
            // A normal-scoped bean is reached through a proxy that needs a real object behind it,
            // so a null product is refused with IllegalProductException.
            if (instanceBlockingSecurityExecutor == null) {
                throw new IllegalProductException(
                        "Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.defaultBlockingExecutor()");
            }
            // Only the helper instance used to call the producer is destroyed; the executor it
            // produced is returned and lives on. This line runs only when the producer returns a
            // non-null value.
            instanceBean.destroy(beanInstance, ctx);
            return instanceBlockingSecurityExecutor;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override()
    public BlockingSecurityExecutor create(CreationalContext creationalContext) {
        try {
            try {
                // Checked exceptions become CreationException and runtime exceptions pass
                // unchanged. Anything else is rethrown as it is by the outer catch.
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
    public BlockingSecurityExecutor get(CreationalContext creationalContext) {
        // The context argument is ignored, and every caller gets the one shared proxy rather than
        // a new executor.
        return (BlockingSecurityExecutor) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope is why get returns a proxy and doCreate refuses null.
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
        return BlockingSecurityExecutor.class;
    }

    @Override
    public boolean isDefaultBean() {
        // Marking the bean as a default bean lets ArC's default-bean rules apply, so another
        // BlockingSecurityExecutor bean can take precedence over this one.
        return true;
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
        // Beans are equal when their identifiers match, whatever their class.
        return this.getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which compares only the fixed identifier.
        return -2117975745;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
