/*
 * Registers an application-scoped bean whose TransactionSynchronizationRegistry comes from
 * NarayanaJtaProducers.transactionSynchronizationRegistry(). Injection receives a client proxy,
 * built lazily with this bean's identifier. create and doCreate produce the real registry: they
 * obtain a declaring NarayanaJtaProducers instance, call the producer, destroy that instance and
 * reject a null result. Equality and hashing follow the fixed identifier.
 */
package io.quarkus.narayana.jta.runtime;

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
 * ArC bean for producer method io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#transactionSynchronizationRegistry()
 */
public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Lazily built client proxy; volatile so a proxy written by one thread is seen fully
     * constructed by the others.
     */
    private volatile jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy proxy;

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Only TransactionSynchronizationRegistry and Object are advertised, loaded without
            // running static initializers.
            this.types = Sets.of(Class.forName("jakarta.transaction.TransactionSynchronizationRegistry", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "TngfmFZgjDsFIF5TxjRjNDlYqYE";
    }

    @Override
    public Object get() {
        return this;
    }

    // obtains the reference of an injected bean; the dependent ones become dependents of creationalContext
    private static Object inject(Supplier providerSupplier, CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    /**
     * The declaring instance gets its own new context and is destroyed right after the call,
     * before the null check, so it is released even when the result is null; the caller's
     * creationalContext plays no part here.
     */
    private jakarta.transaction.TransactionSynchronizationRegistry doCreate(CreationalContext creationalContext) throws Exception {
        InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
        CreationalContextImpl declaringContext = new CreationalContextImpl(declaringBean);
        io.quarkus.narayana.jta.runtime.NarayanaJtaProducers declaring = (io.quarkus.narayana.jta.runtime.NarayanaJtaProducers) declaringBean.get(declaringContext);
        jakarta.transaction.TransactionSynchronizationRegistry result = declaring.transactionSynchronizationRegistry();
        // the dependent declaring instance is destroyed right after the producer method returns
        declaringBean.destroy(declaring, declaringContext);
        // IllegalProductException is a RuntimeException, so create passes it on without wrapping.
        if (result == null) {
            throw new IllegalProductException("Normal scoped or singleton producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.transactionSynchronizationRegistry()");
        }
        return result;
    }

    /**
     * Checked exceptions from doCreate reach callers as CreationException; runtime ones pass
     * through.
     */
    @Override
    public jakarta.transaction.TransactionSynchronizationRegistry create(CreationalContext creationalContext) {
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
     * Whatever context is passed, every call returns the same cached proxy rather than a registry;
     * the registry itself comes only from create.
     */
    @Override
    public jakarta.transaction.TransactionSynchronizationRegistry get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    /**
     * The declaring producer class, as opposed to getImplementationClass, which names the produced
     * registry type.
     */
    @Override
    public Class getBeanClass() {
        return io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.class;
    }

    @Override
    public Class getImplementationClass() {
        return jakarta.transaction.TransactionSynchronizationRegistry.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InjectableBean) {
            return "TngfmFZgjDsFIF5TxjRjNDlYqYE".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * Constant, so all instances of this class, which equals treats as equal, hash alike.
     */
    @Override
    public int hashCode() {
        return -808755512;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The field is read once into a local so the null test and the return see the same value. Two
     * threads may both find null and each build a proxy; both carry the same identifier and the
     * field keeps the last one written.
     */
    private jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy proxy() {
        jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy p = this.proxy;
        if (p == null) {
            p = new jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_ClientProxy("TngfmFZgjDsFIF5TxjRjNDlYqYE");
            this.proxy = p;
        }
        return p;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the throwable leaves with its original type and no throws clause.
        throw (T) thrown;
    }
}
