/*
 * Describes the application-scoped DefaultFileIOFactory bean to the Quarkus ArC container and
 * builds its instances. The container calls create to build the real object, which pulls a
 * StorageCredentialCache and a MetaStoreManagerFactory from two injected reference providers and
 * passes them to the DefaultFileIOFactory constructor. get, used for injection, instead hands out
 * one lazily made client proxy keyed by the bean identifier. Types and qualifiers are fixed at
 * construction and expose the bean as DefaultFileIOFactory, FileIOFactory or Object, qualified as
 * "default" and Any.
 */
package org.apache.polaris.service.catalog.io;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;

public class DefaultFileIOFactory_Bean implements InjectableBean, Supplier
{

    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so a proxy stored by one thread is fully visible to others; proxy() takes no lock,
     * so two threads may each build one, and either may end up stored, since both look up the same
     * bean and context by the same identifier.
     */
    private volatile DefaultFileIOFactory_ClientProxy proxy;
    /**
     * Suppliers of reference providers: the first yields the StorageCredentialCache and the second
     * the MetaStoreManagerFactory, matching the casts in doCreate.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public DefaultFileIOFactory_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2)
    {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Class.forName with initialize set to false loads the types through the context class
            // loader without running their static initializers; a missing class raises
            // ClassNotFoundException, which is rethrown below.
            types = Sets.of(new Type[] {Class.forName("org.apache.polaris.service.catalog.io.DefaultFileIOFactory", false, classLoader), Object.class, Class.forName("org.apache.polaris.service.catalog.io.FileIOFactory", false, classLoader)});
            qualifiers = Sets.of(new Annotation[] {new Identifier_ArcAnnotationLiteral("default"), Any.Literal.INSTANCE});
        }
        catch (Throwable undeclared) {
            // rethrow lets a checked exception such as ClassNotFoundException leave a constructor
            // that declares none, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "a0KooUGK2vdmcuTuUvOfrDe1QNQ";
    }

    public Object get() {
        return this;
    }

    private DefaultFileIOFactory_ClientProxy proxy() {
        // The volatile field is read once into a local so the null check and the return see the
        // same value.
        DefaultFileIOFactory_ClientProxy clientProxy = proxy;
        if (clientProxy == null)
            proxy = clientProxy = new DefaultFileIOFactory_ClientProxy("a0KooUGK2vdmcuTuUvOfrDe1QNQ");
        return clientProxy;
    }

    private DefaultFileIOFactory doCreate(CreationalContext context) {
        // Each dependency is obtained under a child of the given creational context, so anything
        // its provider creates is recorded with this bean's creation.
        Object object = injectProviderSupplier1.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)object, context);
        Object object2 = ((InjectableReferenceProvider)object).get((CreationalContext)creationalContextImpl);
        // object is reused for the second provider and then for its reference, the
        // MetaStoreManagerFactory, while object2 keeps the first reference.
        object = injectProviderSupplier2.get();
        creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)object, context);
        object = ((InjectableReferenceProvider)object).get((CreationalContext)creationalContextImpl);
        return new DefaultFileIOFactory((StorageCredentialCache)object2, (MetaStoreManagerFactory)object);
    }

    public DefaultFileIOFactory create(CreationalContext context) {
        try {
            return doCreate((CreationalContext)context);
        }
        catch (Exception exceptionInstanceVar) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // CreationException, the CDI exception for failed bean creation.
            if (exceptionInstanceVar instanceof RuntimeException) {
                throw (RuntimeException)exceptionInstanceVar;
            }
            throw new CreationException(exceptionInstanceVar);
        }
    }

    public DefaultFileIOFactory get(CreationalContext context) {
        // Ignores context and returns the shared proxy rather than a new instance; the real
        // application-scoped object is reached through the proxy on each call.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return DefaultFileIOFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            // Beans compare equal when identifiers match, so any InjectableBean reporting the same
            // identifier is equal to this one; the constant hashCode stays consistent with that.
            return "a0KooUGK2vdmcuTuUvOfrDe1QNQ".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1941927679;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
