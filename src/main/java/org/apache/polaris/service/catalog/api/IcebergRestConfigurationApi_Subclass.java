/*
 * Wraps IcebergRestConfigurationApi so that getConfig runs through an interceptor chain. The
 * constructor creates four interceptor instances and orders them into one around-invoke chain. It
 * stores that chain, the binding literals, the reflected method and a forwarding function as
 * shared metadata. Each getConfig call passes its arguments through the chain, whose last step
 * calls getConfig$$superforward to reach the parent body. Interception starts only after
 * arc$markConstructed, which the bean calls once construction ends.
 */
package org.apache.polaris.service.catalog.api;

import io.micrometer.core.annotation.Timed_ArcAnnotationLiteral;
import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout_ArcAnnotationLiteral;

public class IcebergRestConfigurationApi_Subclass extends IcebergRestConfigurationApi implements Subclass {
   /**
    * Stays false during construction, so calls made then skip interception. Being volatile, a
    * thread that reads true also sees the metadata set in the constructor.
    */
   private volatile boolean arc$constructed;
   /**
    * Holds the chain, reflected method, binding set and forwarding function for getConfig;
    * arc$initMetadata0 sets it once.
    */
   private InterceptedMethodMetadata arc$1;

   /**
    * Calls the parent implementation directly, bypassing every interceptor. The chain's last step
    * and pre-construction calls both use it.
    */
   public Response getConfig$$superforward(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
      return super.getConfig(warehouse, realmContext, securityContext);
   }

   public void arc$markConstructed() {
      this.arc$constructed = true;
   }

   /**
    * The keys i1 and b1 must match the ones the constructor put into the maps; a missing key
    * leaves that part of the metadata null. The method is looked up on the parent class by name
    * and parameter types.
    */
   private void arc$initMetadata0(Map interceptorChains, Map bindings) {
      List chain = (List)interceptorChains.get("i1");
      Method method = Reflections.findMethod(IcebergRestConfigurationApi.class, "getConfig", new Class[]{String.class, RealmContext.class, SecurityContext.class});
      Set bindingSet = (Set)bindings.get("b1");
      BiFunction forward = new IcebergRestConfigurationApi_Subclass$$function$$1();
      this.arc$1 = new InterceptedMethodMetadata(chain, method, bindingSet, forward);
   }

   /**
    * Packs the arguments into the array that the interceptors see as invocation parameters.
    * Runtime exceptions pass through as they are; checked ones are wrapped in
    * ArcUndeclaredThrowableException, since getConfig declares none.
    */
   public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
      try {
         Object[] args = new Object[]{warehouse, realmContext, securityContext};
         // False only while the object is still being built; in that case the plain method runs
         // with no interceptor.
         if (this.arc$constructed) {
            try {
               return (Response)InvocationContexts.performAroundInvoke(this, args, this.arc$1);
            } catch (RuntimeException e) {
               throw (Throwable)e;
            } catch (Exception e) {
               throw (Throwable)(new ArcUndeclaredThrowableException("Error invoking subclass method", e));
            }
         } else {
            return this.getConfig$$superforward(warehouse, realmContext, securityContext);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Each interceptor instance is created in its own child of the bean's creational context, so it
    * is tracked as a dependent of this bean.
    */
   public IcebergRestConfigurationApi_Subclass(IcebergRestConfigurationApiService service, CreationalContext context, InjectableInterceptor interceptor, InjectableInterceptor interceptor1, InjectableInterceptor interceptor2, InjectableInterceptor interceptor3) {
      super(service);
      CreationalContextImpl childContext = CreationalContextImpl.child(context);
      Object interceptorInstance = ((InjectableReferenceProvider)interceptor).get(childContext);
      CreationalContextImpl childContext1 = CreationalContextImpl.child(context);
      Object interceptorInstance1 = ((InjectableReferenceProvider)interceptor1).get(childContext1);
      CreationalContextImpl childContext2 = CreationalContextImpl.child(context);
      Object interceptorInstance2 = ((InjectableReferenceProvider)interceptor2).get(childContext2);
      CreationalContextImpl childContext3 = CreationalContextImpl.child(context);
      Object interceptorInstance3 = ((InjectableReferenceProvider)interceptor3).get(childContext3);
      HashMap interceptorChains = new HashMap();
      HashMap bindings = new HashMap();
      // List order sets nesting: interceptor1 runs outermost, then interceptor2, then interceptor,
      // then interceptor3 nearest the method. With the arguments the bean passes, that is supplier
      // 3, then 4, then 2, then 5, so reordering these adds changes behaviour.
      ArrayList chain = new ArrayList();
      InterceptorInvocation invocation = InterceptorInvocation.aroundInvoke(interceptor1, interceptorInstance1);
      chain.add(invocation);
      InterceptorInvocation invocation1 = InterceptorInvocation.aroundInvoke(interceptor2, interceptorInstance2);
      chain.add(invocation1);
      InterceptorInvocation invocation2 = InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance);
      chain.add(invocation2);
      InterceptorInvocation invocation3 = InterceptorInvocation.aroundInvoke(interceptor3, interceptorInstance3);
      chain.add(invocation3);
      interceptorChains.put("i1", chain);
      // Binding literals the interceptors can read: a 1000 millisecond timeout, the
      // fault-tolerance marker, and a timer named polaris.ConfigurationApi.getConfig with empty
      // tag and percentile arrays. The last is a roles list holding the single entry **.
      Set bindingSet = Sets.of(new Object[]{new Timeout_ArcAnnotationLiteral(1000L, ChronoUnit.MILLIS), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, new Timed_ArcAnnotationLiteral("polaris.ConfigurationApi.getConfig", AnnotationLiterals.EMPTY_STRING_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, false, AnnotationLiterals.EMPTY_DOUBLE_ARRAY, ""), new RolesAllowed_ArcAnnotationLiteral(new String[]{"**"})});
      bindings.put("b1", bindingSet);
      // Must run after both maps are filled; it stores the i1 chain and the b1 bindings in arc$1.
      this.arc$initMetadata0((Map)interceptorChains, (Map)bindings);
   }
}
