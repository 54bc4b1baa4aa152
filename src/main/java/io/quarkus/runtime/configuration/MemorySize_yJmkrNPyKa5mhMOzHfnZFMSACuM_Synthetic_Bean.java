/*
 * Registers MemorySize as a synthetic CDI bean with ArC. The constructor fixes the bean's type
 * set, its qualifiers and a parameter map that names the required type. create hands those
 * parameters to a ConfigBeanCreator through a SyntheticCreationalContextImpl. Any failure there is
 * reported as a CreationException that carries the bean identifier. get(context) builds a new
 * instance on every call and, when the context holds dependents, links that instance to its parent
 * context. Bean identity for equals rests only on the identifier string.
 */
package io.quarkus.runtime.configuration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigBeanCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any.Literal;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Acts both as the bean descriptor and as a Supplier whose get() hands back the descriptor itself.
 */
public class MemorySize_yJmkrNPyKa5mhMOzHfnZFMSACuM_Synthetic_Bean implements InjectableBean, Supplier{
    private final Set types;
    private final Set qualifiers;
    private final Map params;
    public MemorySize_yJmkrNPyKa5mhMOzHfnZFMSACuM_Synthetic_Bean () {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The class is loaded through the thread context class loader with initialize=false,
            // so its static initializers do not run here; a load failure falls to the catch below.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.configuration.MemorySize", false, classLoader), Object.class, Class.forName("io.quarkus.runtime.configuration.MemorySize", false, classLoader));
            // The bean matches only injection points whose qualifiers fit this config-property
            // literal; @Any is added so that lookups with no qualifier can still find it.
            this.qualifiers = Sets.of(new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"), Literal.INSTANCE);
            HashMap hashMap = new HashMap();
                // These params reach the creator through the synthetic context; no other entry is
                // put in the map.
                hashMap.put("requiredType", "io.quarkus.runtime.configuration.MemorySize");
                this.params = hashMap;
        } catch (Throwable thrown) {
            // rethrow lets a checked ClassNotFoundException leave the constructor without a throws
            // clause, and the exception stays unwrapped.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "yJmkrNPyKa5mhMOzHfnZFMSACuM";
    }

    public Object get() {
        return this;
    }

    private MemorySize doCreate(CreationalContext context) {
        // No injected instances are supplied, so the creator sees an empty lookup map.
        Map existingInstances = Collections.emptyMap();
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, existingInstances);
            try {
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Example message: "Error creating synthetic bean [yJmkrNPyKa5mhMOzHfnZFMSACuM]: "
                // followed by the cause's toString(), with the cause kept as the exception's
                // cause.
                String message = "Error creating synthetic bean [";
                message = message + "yJmkrNPyKa5mhMOzHfnZFMSACuM";
                message = message + "]";
                message = message + ": ";
                message = message + e.toString();
                throw new CreationException(message, e);
            }
    }

    private MemorySize createSynthetic(SyntheticCreationalContext context) {
        ConfigBeanCreator creator = new ConfigBeanCreator();
            return (MemorySize) creator.create(context);
    }

    public MemorySize create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // RuntimeExceptions, including the CreationException from doCreate, pass through
            // unchanged; only checked exceptions get a new wrapper.
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public MemorySize get(CreationalContext context) {
        MemorySize result = create(context);
            // The cast requires an ArC CreationalContextImpl; any other context type fails here
            // with ClassCastException.
            if (!((CreationalContextImpl) context).hasDependentInstances()) {
                return result;
            } else {
                CreationalContextImpl.addDependencyToParent(this, result, context);
                return result;
            }
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public java.util.Set getQualifiers() {
        return this.qualifiers;
    }

    public java.lang.Class getBeanClass() {
        return MemorySize.class;
    }

    public java.lang.Class getImplementationClass() {
        return MemorySize.class;
    }

    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object o) {
        // Any InjectableBean that reports the same identifier counts as equal, even if it is a
        // different object or class.
        return this == o ? true : (o == null ? false : (o instanceof InjectableBean ? "yJmkrNPyKa5mhMOzHfnZFMSACuM".equals(((InjectableBean) o).getIdentifier()) : false));
    }

    public int hashCode() {
        // A constant hash keeps every instance of this class consistent with equals, which
        // compares only the fixed identifier.
        return 1326668586;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // declared return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
