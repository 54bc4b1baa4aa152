/*
 * Describes HttpAuthorizer to the ArC container and builds it. The constructor prepares one
 * supplier per HttpAuthorizer constructor argument. doCreate then asks each supplier for its
 * provider, resolves the value under a child creational context, and passes all eight values to
 * the HttpAuthorizer constructor. get(CreationalContext) goes through the active Singleton
 * context, so create runs only when that context holds no instance yet. getTypes, getScope and
 * getIdentifier tell the container which lookups this bean answers, and equals compares beans by
 * identifier alone.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Acts as both the bean and its own Supplier, so get() hands back this same object wherever a
 * supplier of the bean is needed.
 */
public class HttpAuthorizer_Bean implements InjectableBean,Supplier{
    /**
     * Each Supplier field yields an InjectableReferenceProvider for one constructor argument;
     * doCreate calls get() on the supplier first and then on the provider it returns.
     */
    private final Supplier authorizationControllerSupplier;
	private final Supplier blockingSecurityExecutorSupplier;
	private final Supplier authorizationFailureEventSupplier;
	private final Supplier beanManagerSupplier;
	private final Supplier httpSecurityPolicyInstanceSupplier;
	private final Supplier authorizationSuccessEventSupplier;
	private final Supplier identityProviderManagerSupplier;
	/**
	 * Bean types fixed in the constructor: HttpAuthorizer, AbstractHttpAuthorizer and Object.
	 */
	private final Set types;
	private final Supplier eventsEnabledSupplier;
	/**
	 * The identity provider manager, authorization controller and executor providers are stored as
	 * given, and the other five suppliers wrap providers built here. Each built provider is tied
	 * to a 0-based index of the HttpAuthorizer constructor. Any failure, such as a class that
	 * can't be found, is rethrown unchanged through sneakyThrow.
	 */
	public HttpAuthorizer_Bean(Supplier identityProviderManagerProvider,Supplier authorizationControllerProvider,Supplier blockingSecurityExecutorProvider,Supplier eventsEnabledDelegate){
		try {

			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			 this.identityProviderManagerSupplier=identityProviderManagerProvider;
			 this.authorizationControllerSupplier=authorizationControllerProvider;
			 Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
			 Type[] typeArguments=new Type[1];
			 // Classes are loaded by name through the context class loader with initialize set to
			 // false, so building this metadata doesn't run their static initializers.
			 typeArguments[0] = Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false, Thread.currentThread().getContextClassLoader());
			 Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
			 ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl((Type)instanceClass , typeArguments, (Type)null);
			 Set annotations = Set.of();
			 // Instance<HttpSecurityPolicy> with the default qualifiers and position 2, the third
			 // parameter (Instance.class) in the constructor signature used below.
			 InstanceProvider instanceProvider = new InstanceProvider((Type)parameterizedTypeImpl , defaultQualifiers, null, annotations, null, 2, false);
			 // FixedValueSupplier hands out the same provider on every get, so one provider serves
			 // every create call.
			 this.httpSecurityPolicyInstanceSupplier=new FixedValueSupplier(instanceProvider);
			 this.blockingSecurityExecutorSupplier=blockingSecurityExecutorProvider;
			BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
			this.beanManagerSupplier=new FixedValueSupplier(beanManagerProvider);
			HashSet hashSet = new HashSet();
			// Each Event injection point is qualified with @Default alone.
			Default.Literal literal = Default.Literal.INSTANCE;
			hashSet.add(literal);
			Type[] typeArguments2=new Type[1];
			typeArguments2[0] = Class.forName("io.quarkus.security.spi.runtime.AuthorizationFailureEvent", false, Thread.currentThread().getContextClassLoader());
			Class eventClass = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
			ParameterizedTypeImpl parameterizedTypeImpl2 = new ParameterizedTypeImpl((Type)eventClass, typeArguments2, (Type)null);
			Set emptySet = Collections.emptySet();
			Constructor constructor = Reflections.findConstructor(HttpAuthorizer.class, new Class[]{IdentityProviderManager.class,AuthorizationController.class,Instance.class,BlockingSecurityExecutor.class,BeanManager.class,Event.class,Event.class,boolean.class});
			// Records this bean, the HttpAuthorizer constructor and position 5, the first of the
			// two Event parameters. The EventProvider is built with this injection point for the
			// Event it hands out.
			InjectionPointImpl injectionPointImpl = new InjectionPointImpl((Type)parameterizedTypeImpl2, (Type)parameterizedTypeImpl2, hashSet, (InjectableBean)this, emptySet, (Member)constructor, 5, false);
			EventProvider eventProvider = new EventProvider((Type)parameterizedTypeImpl2, hashSet, injectionPointImpl);
			this.authorizationFailureEventSupplier=new FixedValueSupplier(eventProvider);
			HashSet hashSet2 = new HashSet();
			Default.Literal literal2 = Default.Literal.INSTANCE;
			hashSet2.add(literal2);
			Type[] typeArguments3=new Type[1];
			typeArguments3[0]=Class.forName("io.quarkus.security.spi.runtime.AuthorizationSuccessEvent", false, Thread.currentThread().getContextClassLoader());
			Class<?> eventClass2 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
			ParameterizedTypeImpl parameterizedTypeImpl3 = new ParameterizedTypeImpl((Type)eventClass2, typeArguments3, (Type)null);
			Set emptySet2 = Collections.emptySet();
			Constructor constructor2 = Reflections.findConstructor(HttpAuthorizer.class, new Class[]{IdentityProviderManager.class,AuthorizationController.class,Instance.class,BlockingSecurityExecutor.class,BeanManager.class,Event.class,Event.class,boolean.class});
			// Same pattern as the failure event, with AuthorizationSuccessEvent as the type
			// argument and position 6, the second Event parameter.
			InjectionPointImpl injectionPointImpl2 = new InjectionPointImpl((Type)parameterizedTypeImpl3, (Type)parameterizedTypeImpl3, hashSet2, (InjectableBean)this, emptySet2, (Member)constructor2, 6, false);
			EventProvider eventProvider2 = new EventProvider((Type)parameterizedTypeImpl3, hashSet2, injectionPointImpl2);
			this.authorizationSuccessEventSupplier=new FixedValueSupplier(eventProvider2);

			HashSet hashSet3 = new HashSet();
			// The boolean at position 7 is a config property. The same @ConfigProperty literal
			// goes into both the qualifier set and the annotation set, and
			// CurrentInjectionPointProvider wraps eventsEnabledDelegate so the value is resolved
			// against this injection point.
			ConfigProperty_ArcAnnotationLiteral configProperty_ArcAnnotationLiteral = new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
			hashSet3.add(configProperty_ArcAnnotationLiteral);
			HashSet hashSet4 = new HashSet();
			ConfigProperty_ArcAnnotationLiteral configProperty_ArcAnnotationLiteral2 = new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
			hashSet4.add(configProperty_ArcAnnotationLiteral2);
			Type type = boolean.class;
			Constructor constructor3 = Reflections.findConstructor(HttpAuthorizer.class, new Class[]{IdentityProviderManager.class,AuthorizationController.class,Instance.class,BlockingSecurityExecutor.class,BeanManager.class,Event.class,Event.class,boolean.class});
			CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, eventsEnabledDelegate, type, hashSet3, hashSet4, (Member)constructor3, 7, false);
			this.eventsEnabledSupplier=new FixedValueSupplier(currentInjectionPointProvider);

			// Loaded with the same class loader as above, so the types match the classes
			// referenced elsewhere in this bean.
			this.types=Sets.of(new Object[]{Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthorizer", false, classLoader), Class.forName("io.quarkus.vertx.http.runtime.security.AbstractHttpAuthorizer", false, classLoader), Object.class});
		}catch(Throwable thrown) {
			 throw sneakyThrow(thrown);
		}
	}
	@Override
	public String getIdentifier() {
		// equals relies on this string alone, so any InjectableBean returning the same identifier
		// counts as equal.
		return "yAEkrt5JFhZ__O2exEyDr7_sa_4";
	}

	@Override
	public Object get() {
		return this;
	}
	/**
	 * Resolves the eight arguments in constructor order, giving each provider its own child of the
	 * passed context so dependent objects it creates are tracked under that context. The variables
	 * provider through child4 are reassigned for the later arguments, and each value is read
	 * before its variable is reassigned.
	 */
	private HttpAuthorizer doCreate(CreationalContext creationalContext) {
		Object provider = identityProviderManagerSupplier.get();
		CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object identityProviderManager = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		Object provider2 = authorizationControllerSupplier.get();
		CreationalContextImpl child2 = CreationalContextImpl.child((InjectableReferenceProvider)provider2, creationalContext);
		Object authorizationController = ((InjectableReferenceProvider)provider2).get((CreationalContext)child2);
		Object provider3 = httpSecurityPolicyInstanceSupplier.get();
		CreationalContextImpl child3 = CreationalContextImpl.child((InjectableReferenceProvider)provider3, creationalContext);
		Object policies = ((InjectableReferenceProvider)provider3).get((CreationalContext)child3);
		Object provider4 = blockingSecurityExecutorSupplier.get();
		CreationalContextImpl child4 = CreationalContextImpl.child((InjectableReferenceProvider)provider4, creationalContext);
		Object blockingSecurityExecutor = ((InjectableReferenceProvider)provider4).get((CreationalContext)child4);
		provider = beanManagerSupplier.get();
		child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object beanManager = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		provider2 = authorizationFailureEventSupplier.get();
		child2 = CreationalContextImpl.child((InjectableReferenceProvider)provider2, creationalContext);
		Object failureEvent = ((InjectableReferenceProvider)provider2).get((CreationalContext)child2);
		provider3 = authorizationSuccessEventSupplier.get();
		child3 = CreationalContextImpl.child((InjectableReferenceProvider)provider3, creationalContext);
		Object successEvent = ((InjectableReferenceProvider)provider3).get((CreationalContext)child3);
		provider4 = eventsEnabledSupplier.get();
		child4 = CreationalContextImpl.child((InjectableReferenceProvider)provider4, creationalContext);
		Object eventsEnabledValue = ((InjectableReferenceProvider)provider4).get((CreationalContext)child4);
		// An absent config value means events are disabled
		Object eventsEnabled=eventsEnabledValue != null ? eventsEnabledValue : false;
		// Each provider must return the matching type or the cast throws ClassCastException, which
		// create rethrows as is. The Boolean is never null here because of the fallback above.
		return new HttpAuthorizer((IdentityProviderManager)identityProviderManager,(AuthorizationController)authorizationController,(jakarta.enterprise.inject.Instance)policies,(BlockingSecurityExecutor)blockingSecurityExecutor, (BeanManager)beanManager, (Event)failureEvent, (Event)successEvent, (Boolean)eventsEnabled );
	}

	@Override
	public HttpAuthorizer create(CreationalContext creationalContext) {
		try {

			return doCreate(creationalContext);
		}
		catch (Exception exception) {
			Throwable sneakyThrow=exception;
			if (exception instanceof RuntimeException) {
			    throw sneakyThrow0(sneakyThrow);
			} else {
			    throw sneakyThrow0((Throwable)new CreationException(exception));
			}
		    
		}catch(Throwable thrown) {
			 throw sneakyThrow(thrown);
		}
	}

	@Override
	public HttpAuthorizer get(CreationalContext creationalContext) {
		// The caller's creationalContext is not used. The active Singleton context returns its
		// stored HttpAuthorizer, or builds one through create with the fresh
		// CreationalContextImpl, so calls within one container share one instance.
		ArcContainer container = Arc.container();
		CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
		return (HttpAuthorizer)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContextImpl);
	}

	@Override
	public Set getTypes() {
		return this.types;
	}
	@Override
	public Class getScope() {
		// Matches the Singleton context that get looks up.
		return Singleton.class;
	}
	@Override
	public Class getBeanClass() {
		return HttpAuthorizer.class;
	}
	@Override
	public boolean isSuppressed() {
		return false;
	}
	@Override
	public boolean equals(Object other) {
	    if (this == other) {
	      return true;
	    }
	    if (other == null ||  !(other instanceof InjectableBean)) {
	      return false;
	    }
	    // Accepts any InjectableBean implementation, not only this class, as long as the
	    // identifiers are equal.
	    return (getIdentifier().equals(((InjectableBean)other).getIdentifier()));
	  }

	@Override
	  public int hashCode() {
	  
		// Constant hash that depends on no field.
		return 679758614;
	  }
	@Override
	  public String toString() {
	    return Beans.toString(this);
	  }
	 // Rethrows any throwable without declaring it
	 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    // T is inferred as RuntimeException at each call, so this unchecked cast lets a checked
	    // exception escape. The RuntimeException return type only lets callers write throw
	    // sneakyThrow(...), and the method never returns.
	    throw (T)thrown;
	  }
      /**
       * Same behaviour as sneakyThrow; create uses this variant.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow0(Throwable thrown) throws T {
	    throw (T)thrown;
	  }

}
