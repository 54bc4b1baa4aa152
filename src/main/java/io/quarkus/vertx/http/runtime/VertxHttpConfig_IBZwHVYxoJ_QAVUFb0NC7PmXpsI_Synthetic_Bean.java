/*
 * Exposes VertxHttpConfig as a synthetic bean built by ConfigMappingCreator from parameters naming
 * the "quarkus.http" prefix and the mapping type. Bean types and parameters are fixed once in the
 * constructor. Each create resolves the current InjectionPoint, places it with the parameters in a
 * SyntheticCreationalContextImpl and passes that to the creator, wrapping failures in
 * CreationException. Equality depends only on the identifier string.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Returned by getTypes: Object plus the config class, which is loaded but not initialized.
     */
    private final Set types;
    /**
     * Holds the single InjectionPointProvider made in the constructor, later cast back to
     * InjectableReferenceProvider in doCreate.
     */
    private final Supplier injectionPointSupplier;
    /**
     * The creator reads these from the synthetic context: "prefix" is "quarkus.http" and "type" is
     * the config class.
     */
    private final Map params;

    public VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectionPointSupplier = new FixedValueSupplier(new InjectionPointProvider());
            // The false argument to Class.forName skips static initialization; a missing class
            // reaches the catch below.
            this.types = Sets.of(Object.class, Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, classLoader));
            HashMap map = new HashMap();
            map.put("prefix", "quarkus.http");
            map.put("type", Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, Thread.currentThread().getContextClassLoader()));
            this.params = map;
        }
        catch (Throwable throwable) {
            // rethrow propagates checked exceptions such as ClassNotFoundException unwrapped from
            // a constructor that declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "IBZwHVYxoJ-QAVUFb0NC7PmXpsI";
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself, not a VertxHttpConfig.
        return this;
    }

    /**
     * No instance is kept, so each call constructs a fresh one.
     */
    private VertxHttpConfig doCreate(CreationalContext creationalContext) {
        try {
            HashMap map = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                Class clazz = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                // The key pairs the InjectionPoint type with null qualifiers, the form under which
                // the synthetic context returns the resolved object.
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers((Type)clazz, null);
                Supplier supplier = this.injectionPointSupplier;
                InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)((Supplier)supplier).get();
                // The child context attaches anything the provider creates to the caller's
                // context.
                CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                Object object = injectableReferenceProvider.get(creationalContextImpl);
                map.put(typeAndQualifiers, object);
            }
            catch (RuntimeException runtimeException) {
                // Wraps only runtime failures from resolving the injection point, keeping the
                // original as cause.
                throw new RuntimeException("Error injecting synthetic injection point of bean: IBZwHVYxoJ-QAVUFb0NC7PmXpsI", (Throwable)runtimeException);
            }
            Map map2 = this.params;
            SyntheticCreationalContextImpl syntheticCreationalContextImpl = new SyntheticCreationalContextImpl(creationalContext, map2, map);
            try {
                return this.createSynthetic(syntheticCreationalContextImpl);
            }
            catch (Exception exception) {
                // Every exception from the creator turns into a CreationException whose message
                // holds the identifier and the cause's toString.
                throw new CreationException("Error creating synthetic bean [" + "IBZwHVYxoJ-QAVUFb0NC7PmXpsI" + "]: " + exception.toString(), (Throwable)exception);
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private VertxHttpConfig createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        return (VertxHttpConfig)new ConfigMappingCreator().create(syntheticCreationalContext);
    }

    @Override
    public VertxHttpConfig create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        }
        catch (Exception exception) {
            // Runtime exceptions are rethrown untouched; a checked exception smuggled out of
            // doCreate by rethrow is wrapped in a CreationException.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            }
            throw new CreationException((Throwable)exception);
        }
    }

    @Override
    public VertxHttpConfig get(CreationalContext creationalContext) {
        VertxHttpConfig vertxHttpConfig = this.create(creationalContext);
        // The cast assumes a CreationalContextImpl and throws ClassCastException otherwise. Only a
        // context reporting dependent instances gets the new instance registered with its parent.
        if (((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent((InjectableBean)this, (Object)vertxHttpConfig, creationalContext);
        }
        return vertxHttpConfig;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return VertxHttpConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        return VertxHttpConfig.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Equal to any InjectableBean with the same identifier, regardless of its class.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        return object instanceof InjectableBean ? "IBZwHVYxoJ-QAVUFb0NC7PmXpsI".equals(((InjectableBean)object).getIdentifier()) : false;
    }

    public int hashCode() {
        // Constant, so all instances of this class share one hash code.
        return 324843895;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
