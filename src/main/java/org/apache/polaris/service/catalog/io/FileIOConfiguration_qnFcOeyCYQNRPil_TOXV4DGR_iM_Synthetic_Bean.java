/*
 * Registers FileIOConfiguration with the ArC container as a synthetic bean whose instance is built
 * by a ConfigMappingCreator from the "polaris.file-io" prefix. The constructor records the exposed
 * types and the creator parameters, namely the prefix and the mapped interface. On each get,
 * doCreate resolves an InjectionPoint through a fixed InjectionPointProvider, stores it in a
 * dependency map keyed by type and qualifiers, wraps map, params and context in a
 * SyntheticCreationalContextImpl, and asks the creator for the mapping object. Nothing is cached
 * here, so each get call builds a new instance.
 */
package org.apache.polaris.service.catalog.io;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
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

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class FileIOConfiguration_qnFcOeyCYQNRPil_TOXV4DGR_iM_Synthetic_Bean implements InjectableBean, Supplier
{

    /**
     * Exposed bean types: FileIOConfiguration and Object.
     */
    private final Set types;

    private final Supplier injectProviderSupplier1;

    /**
     * Parameters handed to the creator through the synthetic context: prefix is the configuration
     * root and type is the interface to map; the map is not changed after construction.
     */
    private final Map params;

    public FileIOConfiguration_qnFcOeyCYQNRPil_TOXV4DGR_iM_Synthetic_Bean()
    {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The provider is wrapped in a fixed-value supplier, so the same
            // InjectionPointProvider object is returned on every get.
            this.injectProviderSupplier1 = (Supplier) new FixedValueSupplier(new InjectionPointProvider());
            this.types = Sets.of(new Type[] {Class.forName("org.apache.polaris.service.catalog.io.FileIOConfiguration", false, classLoader), Object.class});

            Map<String, Object> paramsBuilder = new HashMap<String, Object>();
            paramsBuilder.put("prefix", "polaris.file-io");
            // Loads the FileIOConfiguration class again through the context class loader, for use
            // as the type parameter.
            Class<?> clazz = Class.forName("org.apache.polaris.service.catalog.io.FileIOConfiguration", false, Thread
                    .currentThread().getContextClassLoader());
            paramsBuilder.put("type", clazz);
            params = paramsBuilder;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "qnFcOeyCYQNRPil-TOXV4DGR-iM";
    }

    public Object get()
    {
        return this;
    }

    private FileIOConfiguration doCreate(CreationalContext context) {
        try {
            Map<TypeAndQualifiers, Object> allDependenciesPlaceholder = new HashMap<TypeAndQualifiers, Object>();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                Class<?> typ = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                Type propertyNameType = typ;
                Annotation[] qualifiersTmp = null;
                // The entry is stored under the InjectionPoint type with no qualifiers.
                TypeAndQualifiers key = new TypeAndQualifiers(propertyNameType, qualifiersTmp);
                Object object = injectProviderSupplier1.get();
                CreationalContextImpl creationalContext = CreationalContextImpl.child((InjectableReferenceProvider) object, context);
                // The provider's result is obtained under a child of the caller's creational
                // context, like the dependencies of the other bean.
                Object injectionPoint = ((InjectableReferenceProvider) object).get((CreationalContext) creationalContext);
                allDependenciesPlaceholder.put(key, injectionPoint);

            } catch (RuntimeException e) {
                // A failure to get the injection point is rewrapped with the bean identifier, so
                // the error names the bean that failed.
                throw new RuntimeException(
                    "Error injecting synthetic injection point of bean: " + "qnFcOeyCYQNRPil-TOXV4DGR-iM",
                    e);
            }

            SyntheticCreationalContextImpl ctx = new SyntheticCreationalContextImpl(context, params, allDependenciesPlaceholder);
            try {
                return createSynthetic(ctx);
            } catch (Exception e) {
                String errorMsg = "Error creating synthetic bean [" + "qnFcOeyCYQNRPil-TOXV4DGR-iM" + "]: " + e
                    .toString();
                throw new CreationException(errorMsg, e);
            }
        } catch (Throwable undeclared) {
            // The outer catch rethrows unchanged, so the RuntimeException and CreationException
            // built above reach create as they are.
            throw rethrow(undeclared);
        }
    }

    private FileIOConfiguration createSynthetic(final SyntheticCreationalContext syntheticCreationalContext) {
        // A new ConfigMappingCreator is made for each creation; its result is cast to
        // FileIOConfiguration.
        final BeanCreator creatorFactory = new ConfigMappingCreator();
        return (FileIOConfiguration) creatorFactory.create(syntheticCreationalContext);
    }

    public FileIOConfiguration create(CreationalContext context)
    {
        try {
            return (FileIOConfiguration) doCreate((CreationalContext) context);
        }
        catch (Exception exceptionInstanceVar) {
            // Runtime exceptions, including the CreationException from doCreate, pass through
            // unchanged; an Error is not caught by this block.
            if (exceptionInstanceVar instanceof RuntimeException) {
                throw (RuntimeException)exceptionInstanceVar;
            }
            throw new CreationException(exceptionInstanceVar);
        }
    }

    public FileIOConfiguration get(CreationalContext context) {
        FileIOConfiguration instance = create(context);
        // If no dependent instances were recorded during creation, the new object is returned as
        // is; otherwise this bean and the instance are registered with the parent context so those
        // dependents are released with it. The cast expects context to be a CreationalContextImpl,
        // and any other implementation throws ClassCastException.
        if (!((CreationalContextImpl) context).hasDependentInstances())
            return instance;
        CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, context);
        return instance;
    }


    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return FileIOConfiguration.class;
    }

    public Class getImplementationClass() {
        return FileIOConfiguration.class;
    }

    public Kind getKind() {
        // Marks the bean as synthetic: its instances come from createSynthetic rather than from a
        // bean class constructor.
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            // Equality rests only on the identifier string, which keeps it consistent with the
            // constant hashCode.
            return "qnFcOeyCYQNRPil-TOXV4DGR-iM".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -933867603;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
