/*
 * Creates the singleton DelayedAttributes bean, which can be resolved as DelayedAttributes,
 * Attributes or Object, using a provider function that ArcRecorder.syntheticBeanProviders holds
 * under a fixed key. get(CreationalContext) goes through the active Singleton context, and under
 * the CDI context contract that context calls create only when it holds no instance yet. create
 * calls doCreate, which wraps the context with empty parameters and no injected references.
 * createSynthetic then applies the provider to that context. Checked failures become
 * CreationException, and unchecked ones and errors pass up unchanged through sneakyThrow.
 */
package io.quarkus.opentelemetry.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class DelayedAttributes_lbFB7eJVJ79mppywIB_vE8bRIUs_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Map params;

    /**
     * The classes are loaded through the thread context class loader and are not initialized. If a
     * class is missing, the constructor throws the original ClassNotFoundException, rethrown
     * unchecked.
     */
    public DelayedAttributes_lbFB7eJVJ79mppywIB_vE8bRIUs_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.opentelemetry.runtime.DelayedAttributes", false, classLoader), Class.forName("io.opentelemetry.api.common.Attributes", false, classLoader), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "lbFB7eJVJ79mppywIB_vE8bRIUs";
    }

    public Object get() {
        return this;
    }

    private DelayedAttributes doCreate(CreationalContext context) {
        try {
            // This bean has no parameters and no injection points, so the synthetic context wraps
            // two empty maps.
            Map injectedReferences = Collections.emptyMap();
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Any provider failure, including the not-initialized CreationException, is
                // wrapped again so the message names this bean, as in "Error creating synthetic
                // bean [<identifier>]: java.lang.IllegalStateException: boom".
                StringBuilder message = new StringBuilder();
                message.append("Error creating synthetic bean [");
                message.append("lbFB7eJVJ79mppywIB_vE8bRIUs");
                message.append("]: ");
                message.append(e.toString());
                throw new CreationException(message.toString(), e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private DelayedAttributes createSynthetic(SyntheticCreationalContext context) {
        try {
            Function provider = (Function)ArcRecorder.syntheticBeanProviders.get("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567");
            if (provider != null) {
                return (DelayedAttributes)provider.apply(context);
            } else {
                throw new CreationException("Synthetic bean instance for io.quarkus.opentelemetry.runtime.DelayedAttributes not initialized yet: io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DelayedAttributes create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DelayedAttributes get(CreationalContext context) {
        // The caller's context is ignored. A new CreationalContextImpl is passed to the singleton
        // context, which either returns its stored instance or calls create.
        ArcContainer container = Arc.container();
        Context activeContext = container.getActiveContext(Singleton.class);
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (DelayedAttributes)activeContext.get(this, creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return DelayedAttributes.class;
    }

    public Class getImplementationClass() {
        return DelayedAttributes.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality rests on the identifier alone, so any InjectableBean that reports the same
            // identifier is equal, whatever its class.
            return other instanceof InjectableBean ? "lbFB7eJVJ79mppywIB_vE8bRIUs".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return -1752337975;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is converted or wrapped. The RuntimeException return
        // type only lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}
