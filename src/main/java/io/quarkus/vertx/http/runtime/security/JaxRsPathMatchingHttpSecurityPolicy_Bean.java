/*
 * Describes JaxRsPathMatchingHttpSecurityPolicy to the ArC container and builds it from five
 * constructor arguments. The constructor prepares one supplier per argument, and doCreate resolves
 * them in constructor order, each under a child creational context. get creates a new policy on
 * every call, and when that creation recorded dependent objects it registers the policy with the
 * parent context so they can be destroyed with it. getTypes and getIdentifier tell the container
 * which lookups this bean answers.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Acts as both the bean and its own Supplier, so get() hands back this same object.
 */
public class JaxRsPathMatchingHttpSecurityPolicy_Bean implements InjectableBean ,Supplier{
	/**
	 * Suppliers of providers for the constructor arguments. The storage and executor suppliers
	 * come from the caller, and the other three are built in the constructor.
	 */
	private final Supplier authorizationPolicyStorageSupplier;
	private final Supplier vertxHttpBuildTimeConfigSupplier;
	private final Supplier instanceSupplier;
	private final Supplier vertxHttpConfigSupplier;
	private final Supplier blockingSecurityExecutorSupplier;
	private final Set types;
	
	
	/**
	 * Positions passed below are 0-based indices into the JaxRsPathMatchingHttpSecurityPolicy
	 * constructor: Instance at 1, VertxHttpConfig at 2 and VertxHttpBuildTimeConfig at 3. Any
	 * failure while building them is rethrown unchanged.
	 */
	public JaxRsPathMatchingHttpSecurityPolicy_Bean(Supplier storageProvider,Supplier httpConfigDelegate,Supplier buildTimeConfigDelegate,Supplier executorProvider) {
		try {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

			this.authorizationPolicyStorageSupplier=storageProvider;
			 Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
			 Type[] typeArguments=new Type[1];
			 // Loaded through the context class loader with initialize set to false, so no static
			 // initializer runs here.
			 typeArguments[0] = Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false, Thread.currentThread().getContextClassLoader());
			 Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
			 ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl((Type)instanceClass , typeArguments, (Type)null);
			 Set annotations = Set.of();
			 // Instance<HttpSecurityPolicy> with the default qualifiers, at index 1.
			 InstanceProvider instanceProvider = new InstanceProvider((Type)parameterizedTypeImpl , defaultQualifiers, null, annotations, null, 1, false);
			 this.instanceSupplier=new FixedValueSupplier(instanceProvider);
			
			 Set defaultQualifiers2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			 Set emptySet = Collections.emptySet();
			 Constructor constructor = Reflections.findConstructor(JaxRsPathMatchingHttpSecurityPolicy.class, new Class[]{AuthorizationPolicyStorage.class,Instance.class,VertxHttpConfig.class,VertxHttpBuildTimeConfig.class,BlockingSecurityExecutor.class});
			Class httpConfigClass = Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, classLoader);
			// The config delegate is wrapped with default qualifiers and no annotations, so it is
			// resolved against this bean's constructor parameter at index 2.
			CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, httpConfigDelegate, (Type)httpConfigClass, defaultQualifiers2, emptySet, (Member)constructor, 2, false);
			this.vertxHttpConfigSupplier=new FixedValueSupplier(currentInjectionPointProvider);
			 
			Set defaultQualifiers3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			Set emptySet2 = Collections.emptySet();
			Constructor constructor2 = Reflections.findConstructor(JaxRsPathMatchingHttpSecurityPolicy.class, new Class[]{AuthorizationPolicyStorage.class,Instance.class,VertxHttpConfig.class,VertxHttpBuildTimeConfig.class,BlockingSecurityExecutor.class});
			Class buildTimeConfigClass = Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", false, classLoader);
			// Same wrapping for the build-time config, at index 3.
			CurrentInjectionPointProvider currentInjectionPointProvider2 = new CurrentInjectionPointProvider((InjectableBean)this, buildTimeConfigDelegate, (Type)buildTimeConfigClass, defaultQualifiers3, emptySet2, (Member)constructor2, 3, false);
			this.vertxHttpBuildTimeConfigSupplier=new FixedValueSupplier(currentInjectionPointProvider2);
			this.blockingSecurityExecutorSupplier=executorProvider;
			
			 // Only the policy class and Object are bean types here, so a lookup by any other type
			 // doesn't match this bean.
			 this.types=Sets.of(new Object[]{Class.forName("io.quarkus.vertx.http.runtime.security.JaxRsPathMatchingHttpSecurityPolicy", false, classLoader), Object.class});
		}catch(Throwable t) {throw sneakyThrow(t);}
	}
	
	@Override
	public String getIdentifier() {
		return "CbLAU9ib8xZR_ezOkYoEU0Gp3MQ";
	}

	@Override
	public Object get() {
		return this;
	}
	/**
	 * A single provider variable and a single child variable are reassigned for each argument.
	 * Each value is read before the next reassignment, in the order the constructor expects.
	 */
	private JaxRsPathMatchingHttpSecurityPolicy doCreate(CreationalContext creationalContext) {
		Object provider = authorizationPolicyStorageSupplier.get();
		CreationalContextImpl child= CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object storage = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		provider = instanceSupplier.get();
		child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object policies = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		provider = vertxHttpConfigSupplier.get();
		child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object httpConfig = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		provider = vertxHttpBuildTimeConfigSupplier.get();
		child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object buildTimeConfig = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		provider = blockingSecurityExecutorSupplier.get();
		child = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
		Object securityExecutor = ((InjectableReferenceProvider)provider).get((CreationalContext)child);
		// Each provider must return the matching type, or the cast throws ClassCastException.
		return new JaxRsPathMatchingHttpSecurityPolicy((AuthorizationPolicyStorage)storage, (jakarta.enterprise.inject.Instance)policies,(VertxHttpConfig)httpConfig, (VertxHttpBuildTimeConfig)buildTimeConfig, (BlockingSecurityExecutor)securityExecutor);
	}

	@Override
	public JaxRsPathMatchingHttpSecurityPolicy create(CreationalContext creationalContext) {
		// Unchecked exceptions pass through unchanged and checked ones are wrapped in
		// CreationException, both thrown through sneakyThrow.
		try {
			return doCreate(creationalContext);
		}
		catch (Exception exception) {
			Throwable sneakyThrow=exception;
			if (exception instanceof RuntimeException) {
			    throw sneakyThrow(sneakyThrow);
			} else {
				throw sneakyThrow(new CreationException(exception));
			}
		    
		}
	}

	@Override
	public JaxRsPathMatchingHttpSecurityPolicy get(CreationalContext creationalContext) {
		
		// Each call builds a new policy with the caller's own context rather than going through a
		// scope context, so two calls yield two instances.
		JaxRsPathMatchingHttpSecurityPolicy create = create(creationalContext);
		// The caller must pass a CreationalContextImpl, or this cast throws ClassCastException.
		CreationalContextImpl creationalContextImpl = (CreationalContextImpl)creationalContext;
		
		// Without dependent instances there is nothing to destroy later, so the parent context is
		// not told about this policy.
		boolean hasDependentInstances = creationalContextImpl.hasDependentInstances();
		if (hasDependentInstances) {
			CreationalContextImpl.addDependencyToParent((InjectableBean)this, (Object)create, creationalContext);
		}

		return create;
	}

	@Override
	public Set getTypes() {
		return this.types;
	}
	@Override
	public Class getBeanClass() {
		return JaxRsPathMatchingHttpSecurityPolicy.class;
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
	     // Accepts any InjectableBean with the same identifier as equal.
	     return (getIdentifier().equals(((InjectableBean)other).getIdentifier()));
	   }

	 @Override
	   public int hashCode() {
	   
	 	// Constant hash that depends on no field.
	 	return -212866677;
	   }
	 @Override
	   public String toString() {
	     return Beans.toString(this);
	   }

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	     // T is inferred as RuntimeException at the call site, so checked exceptions escape
	     // without a throws clause. The method never actually returns.
	     throw (T)thrown;
	   }

}
