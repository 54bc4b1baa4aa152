/*
 * Registers a synthetic bean that creates the QuarkusRelationalJdbcConfiguration mapping. It is
 * exposed also as RelationalJdbcConfiguration and Object, so injection points of the JDBC
 * configuration type resolve to it. The constructor fixes the bean types and a parameter map
 * holding the config prefix and the mapping interface. doCreate resolves the current
 * InjectionPoint and packs it with those parameters into a synthetic creational context. It then
 * delegates construction to ConfigMappingCreator. Failures surface as CreationException carrying
 * the bean identifier.
 */
package org.apache.polaris.quarkus.common.config.jdbc;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusRelationalJdbcConfiguration_iGvuXokQqaGRD_Q3Jwy1brh7QGE_Synthetic_Bean implements InjectableBean,
        Supplier {

    private final Set types;
    private final Supplier injectionPointProviderSupplier;
    /**
     * Parameters read by the creator through the synthetic context: "prefix" names the config root
     * and "type" the interface to map.
     */
    private final Map params;

    public QuarkusRelationalJdbcConfiguration_iGvuXokQqaGRD_Q3Jwy1brh7QGE_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Supplies the InjectionPoint that doCreate places into the synthetic context.
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            Supplier supplier = new FixedValueSupplier(injectionPointProvider);
            this.injectionPointProviderSupplier = supplier;
            Object[] types1 = { Class.forName(
                    "org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration", false, cl),
                    Object.class, Class.forName(
                            "org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", false,
                            cl) };
            this.types = (Set) Sets.of(types1);
            // Sized 1 + 2 for the two entries put below.
            HashMap map = new HashMap(1 + 2);
            ((Map) map).put("prefix", "polaris.persistence.relational.jdbc");
            Class type = (Class) Class.forName(
                    "org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", false,
                    Thread.currentThread().getContextClassLoader());
            ((Map) map).put("type", type);
            this.params = (Map) map;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "iGvuXokQqaGRD-Q3Jwy1brh7QGE";
    }

    public Object get() {
        return this;
    }

    private QuarkusRelationalJdbcConfiguration doCreate(CreationalContext paramCreationalContext) {
        try {
            HashMap injectionPoints = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                Type type = (Type) Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                // Null qualifiers form the key under which the InjectionPoint is stored and later
                // looked up.
                TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers(type, null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectionPointProviderSupplier
                        .get();
                // A child of the caller's context, so anything dependent created while resolving
                // the injection point is released with it.
                CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) provider,
                        paramCreationalContext);
                Object ip = ((InjectableReferenceProvider) provider).get((CreationalContext) ctx);
                ((Map) injectionPoints).put(typeAndQualifiers, ip);
            } catch (RuntimeException e) {
                // Names the bean in the message so a failure here can be told apart from a failure
                // in the creator.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: iGvuXokQqaGRD-Q3Jwy1brh7QGE", e);
            }
            SyntheticCreationalContextImpl<QuarkusRelationalJdbcConfiguration> ctx = new SyntheticCreationalContextImpl(
                    (CreationalContext) paramCreationalContext, this.params, injectionPoints);
            try {
                return createSynthetic((SyntheticCreationalContext<QuarkusRelationalJdbcConfiguration>) ctx);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error creating synthetic bean [");
                sb.append("iGvuXokQqaGRD-Q3Jwy1brh7QGE");
                sb.append("]: ");
                // Yields for example "Error creating synthetic bean [iGvuXokQqaGRD-Q3Jwy1brh7QGE]:
                // java.lang.IllegalStateException: ..." with the cause kept attached.
                sb.append(e.toString());
                String message = sb.toString();
                throw new CreationException(message, e);
            }
        } catch (Throwable undeclared$) {
            // Passes any throwable through unchanged, including the exceptions built above.
            throw rethrow$(undeclared$);
        }
    }

    private QuarkusRelationalJdbcConfiguration createSynthetic(
            SyntheticCreationalContext paramSyntheticCreationalContext) {
        // A new creator per call; it builds the mapping from the "prefix" and "type" entries in
        // params.
        BeanCreator beanCreator = new ConfigMappingCreator();
        return (QuarkusRelationalJdbcConfiguration) beanCreator.create(paramSyntheticCreationalContext);
    }

    /**
     * Unchecked exceptions pass through as they are; checked ones are wrapped in
     * CreationException.
     */
    public QuarkusRelationalJdbcConfiguration create(CreationalContext creationalContext) {
        // Make sure we always throw an instance of RuntimeException
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public QuarkusRelationalJdbcConfiguration get(CreationalContext creationalContext) {
        QuarkusRelationalJdbcConfiguration instance = create(creationalContext);
        // Requires a CreationalContextImpl; the instance is linked to the parent only when
        // dependents exist.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return QuarkusRelationalJdbcConfiguration.class;
    }

    public Class getImplementationClass() {
        return QuarkusRelationalJdbcConfiguration.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Equality rests only on the identifier string, so any InjectableBean reporting it counts as
     * equal.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        return "iGvuXokQqaGRD-Q3Jwy1brh7QGE".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1874125109;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates; the return type lets callers
        // write throw rethrow$(e).
        throw (T) thrown;
    }
}
