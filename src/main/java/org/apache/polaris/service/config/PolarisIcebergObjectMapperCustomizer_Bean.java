/*
 * Tells the ArC container how to build the singleton PolarisIcebergObjectMapperCustomizer, whose
 * only constructor argument is the MemorySize configured under quarkus.http.limits.max-body-size.
 * The constructor wraps the supplied delegate in a CurrentInjectionPointProvider that records the
 * config-property qualifier, the target constructor and the parameter position, so the value is
 * resolved as that constructor's injection point. create() pulls the value through this provider
 * and calls the constructor. get() asks the active singleton context for the instance, and that
 * context calls create() when it has none yet.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.configuration.MemorySize;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class PolarisIcebergObjectMapperCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Always yields the one CurrentInjectionPointProvider built in the constructor.
     */
    private final Supplier injectProviderSupplier1;
    private final Set types;

    /**
     * delegateSupplier produces the provider that looks up the config value; the other arguments
     * only describe the injection point around it.
     */
    public PolarisIcebergObjectMapperCustomizer_Bean(Supplier delegateSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet qualifiers = new HashSet();
            // qualifiers select the value to resolve, while annotations record the parameter's
            // declared annotations; both hold the same ConfigProperty literal.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.limits.max-body-size", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet annotations = new HashSet();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.limits.max-body-size", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Looks up the constructor taking a single MemorySize; it and the index below identify
            // the injection point.
            Constructor constructor = Reflections.findConstructor(PolarisIcebergObjectMapperCustomizer.class, new Class[]{MemorySize.class});
            Type requiredType = Class.forName("io.quarkus.runtime.configuration.MemorySize", false, classLoader);
            // Index 0 is the constructor's first and only parameter.
            CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, delegateSupplier, requiredType, qualifiers, annotations, constructor, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(provider);
            // The bean can be injected as itself, as Comparable<ObjectMapperCustomizer>, as
            // ObjectMapperCustomizer or as Object.
            this.types = Sets.of(new Type[]{Class.forName("org.apache.polaris.service.config.PolarisIcebergObjectMapperCustomizer", false, classLoader), new ParameterizedTypeImpl(Comparable.class, new Type[]{Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader)}, null), Object.class, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader)});
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "Q5SopPslRn5bh2J79vGWLwQvTmg";
    }

    public Object get() {
        return this;
    }

    private PolarisIcebergObjectMapperCustomizer doCreate(CreationalContext context) {
        // Runs the config lookup each time create() runs, in a child creational context of the
        // given one.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        Object maxBodySize = provider.get(childContext);
        // The value is cast to MemorySize, matching the required type recorded for the injection
        // point.
        return new PolarisIcebergObjectMapperCustomizer((MemorySize) maxBodySize);
    }

    /**
     * Runtime exceptions propagate as they are; checked exceptions become a CreationException.
     */
    public PolarisIcebergObjectMapperCustomizer create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * No proxy is returned: the singleton context hands out the real instance and uses a fresh
     * creational context owned by this bean when it must create one; the argument is ignored.
     */
    public PolarisIcebergObjectMapperCustomizer get(CreationalContext context) {
        ArcContainer container = Arc.container();
        Object activeContext = (Context) container.getActiveContext(Singleton.class);
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (PolarisIcebergObjectMapperCustomizer) ((Context) activeContext).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * Singleton scope is what makes get() go straight to the singleton context without a proxy.
     */
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return PolarisIcebergObjectMapperCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality goes by identifier alone, so a different bean object with the same identifier is
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            return o instanceof InjectableBean ? "Q5SopPslRn5bh2J79vGWLwQvTmg".equals(((InjectableBean) o).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return -761956712;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
