/*
 * Stands in for the produced `Clock`. Each call is forwarded to the application-scoped instance
 * that `getApplicationScopedDelegate` returns. The constructor resolves the bean by identifier and
 * takes the first context for its scope. Every forwarding method first checks that `bean` is set.
 * If it is not, `instant`, `getZone` and `withZone` throw `IllegalStateException`, because `Clock`
 * declares them abstract. `millis`, `toString`, `hashCode` and `equals` fall back to the `Clock`
 * superclass instead.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

public class ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy extends Clock implements ClientProxy {
   private final InjectableContext context;
   private final InjectableBean bean;

   private Clock arc$delegate() {
      InjectableBean targetBean = this.bean;
      return (Clock)ClientProxies.getApplicationScopedDelegate(this.context, targetBean);
   }

   public ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      InjectableBean targetBean = container.bean(identifier);
      this.bean = targetBean;
      this.context = (InjectableContext)container.getContexts(targetBean.getScope()).get(0);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * Any throwable from the delegate, or the `IllegalStateException` below, is rethrown unchanged
    * through `sneakyThrow`.
    */
   public Instant instant() {
      try {
         if (this.bean != null) {
            return this.arc$delegate().instant();
         }
         throw new IllegalStateException("Cannot delegate to an abstract method");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public ZoneId getZone() {
      try {
         if (this.bean != null) {
            return this.arc$delegate().getZone();
         }
         throw new IllegalStateException("Cannot delegate to an abstract method");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   /**
    * The delegate returns a new clock with the given zone. That clock is not proxied, so later
    * calls on it skip the container.
    */
   public Clock withZone(ZoneId zone) {
      try {
         if (this.bean != null) {
            return this.arc$delegate().withZone(zone);
         }
         throw new IllegalStateException("Cannot delegate to an abstract method");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public int hashCode() {
      return this.bean != null ? this.arc$delegate().hashCode() : super.hashCode();
   }

   public boolean equals(Object other) {
      return this.bean != null ? this.arc$delegate().equals(other) : super.equals(other);
   }

   /**
    * When `bean` is set the delegate answers. Otherwise `Clock.millis()` is used, which derives
    * the value from `instant()` and so still reaches the throwing branch above.
    */
   public long millis() {
      return this.bean != null ? this.arc$delegate().millis() : super.millis();
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
