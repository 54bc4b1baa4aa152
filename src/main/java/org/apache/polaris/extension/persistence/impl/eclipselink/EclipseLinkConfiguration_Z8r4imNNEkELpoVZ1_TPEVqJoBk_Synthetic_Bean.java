/*
 * Exposes EclipseLinkConfiguration to Arc as a synthetic bean with a fixed identifier. The
 * constructor records the bean types and the params (configuration prefix and mapped type).
 * create() then builds a SyntheticCreationalContext holding those params plus an InjectionPoint
 * reference and passes it to ConfigMappingCreator. get() also registers the new instance with the
 * parent creational context when dependent instances exist. Bean equality rests only on the
 * identifier string.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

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
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean implementation for synthetic bean: Z8r4imNNEkELpoVZ1_TPEVqJoBk
 */
public class EclipseLinkConfiguration_Z8r4imNNEkELpoVZ1_TPEVqJoBk_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Bean types: EclipseLinkConfiguration and Object.
   */
  private final Set types;
  private final Supplier injectProviderSupplier;
  private final Map params;

  public EclipseLinkConfiguration_Z8r4imNNEkELpoVZ1_TPEVqJoBk_Synthetic_Bean() {
    {
    try {
    // Classes are loaded by name through the thread context class loader without initializing
    // them.
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    InjectionPointProvider provider = new InjectionPointProvider();
    this.injectProviderSupplier = new FixedValueSupplier((Object)provider);
    this.types = Sets.of((Object[])new Type[]{Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", false, classLoader), Object.class});
    HashMap paramMap = new HashMap();
    paramMap.put("prefix", "polaris.persistence.eclipselink");
    paramMap.put("type", Class.forName("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", false, Thread.currentThread().getContextClassLoader()));
    this.params = paramMap;
    } catch (java.lang.Throwable t) {
    // Any Throwable, including a checked ClassNotFoundException, is rethrown unchanged even though
    // the constructor declares none.
    throw sneakyThrow(t);
    }
    } 
  }

  /**
   * The same string is compared in equals and used in creation error messages.
   */
  public String getIdentifier() {
    return "Z8r4imNNEkELpoVZ1_TPEVqJoBk";
  }

  /**
   * As a Supplier, the bean supplies itself.
   */
  public Object get() {
    return this;
  }

  private EclipseLinkConfiguration doCreate(CreationalContext<EclipseLinkConfiguration> context) {
    {
    try {
    HashMap injectedReferences = new HashMap();
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    try {
    // The injected reference is keyed by the InjectionPoint type with null qualifiers.
    SyntheticCreationalContextImpl.TypeAndQualifiers injectionPointKey = new SyntheticCreationalContextImpl.TypeAndQualifiers((Type)Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader), null);
    InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
    CreationalContext childContext = context;
    // A child context is used so dependents created by the provider are attached under the
    // caller's context.
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, childContext);
    injectedReferences.put(injectionPointKey, provider.get(childContext));
    } catch (RuntimeException e) {
    // Names the bean identifier so injection failures can be traced to this bean.
    throw new RuntimeException("Error injecting synthetic injection point of bean: " + "Z8r4imNNEkELpoVZ1_TPEVqJoBk", e);
    } 
    Map params = this.params;
    SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, params, injectedReferences);
    try {
    return (EclipseLinkConfiguration)createSynthetic((SyntheticCreationalContext<EclipseLinkConfiguration>)syntheticContext);
    } catch (Exception e) {
    // Any exception from the creator becomes a CreationException whose message carries the
    // identifier and the cause's text.
    String message = "Error creating synthetic bean [" + "Z8r4imNNEkELpoVZ1_TPEVqJoBk" + "]: " + e.toString();
    throw new CreationException(message, e);
    } 
    } catch (java.lang.Throwable t) {
    throw sneakyThrow(t);
    }
    } 
  }

  private EclipseLinkConfiguration createSynthetic(SyntheticCreationalContext context) {
    // The creator receives the prefix and type params through the synthetic context built in
    // doCreate.
    return (EclipseLinkConfiguration)((BeanCreator)new ConfigMappingCreator()).create(context);
  }

  public EclipseLinkConfiguration create(CreationalContext context) {
    {
    try {
    try {
    return doCreate(context);
    } catch (Exception e) {
      // RuntimeExceptions pass through as they are, and other exceptions are wrapped. The outer
      // catch rethrows Errors untouched.
      if (e instanceof RuntimeException) {
        throw e;
      } else {
        throw new CreationException(e);
      }
    } 
    } catch (java.lang.Throwable t) {
    throw sneakyThrow(t);
    }
    } 
  }

  public EclipseLinkConfiguration get(CreationalContext context) {
    var configuration = create(context);
    // The cast requires the context to be a CreationalContextImpl. Only when it holds dependent
    // instances is this bean and its instance recorded with the parent.
    if (!((CreationalContextImpl)context).hasDependentInstances()) {
      return (EclipseLinkConfiguration)configuration;
    } else {
    CreationalContextImpl.addDependencyToParent((InjectableBean)this, configuration, context);
    return (EclipseLinkConfiguration)configuration;
    } 
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration.class;
  }

  public Class getImplementationClass() {
    return org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        if (other instanceof InjectableBean) {
          // Any InjectableBean with the same identifier counts as equal, whatever its class.
          return "Z8r4imNNEkELpoVZ1_TPEVqJoBk".equals(((InjectableBean)other).getIdentifier());
        } else {
          return false;
        } 
      } else {
        return false;
      } 
    } else {
      return true;
    } 
  }

  public int hashCode() {
    // A constant hash stays consistent with identifier-based equals, because the identifier never
    // changes.
    return 984722288;
  }

  public String toString() {
    return Beans.toString((InjectableBean)this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The unchecked cast is erased at runtime, so t is thrown as it is and checked exceptions
    // escape without a throws clause.
    throw (T)t;
  }
}
