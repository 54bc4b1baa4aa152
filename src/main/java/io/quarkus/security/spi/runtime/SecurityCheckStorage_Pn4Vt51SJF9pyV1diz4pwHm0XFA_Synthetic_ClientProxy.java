package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.lang.reflect.Method;

// Generated proxy for a normal scoped bean
public class SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy implements ClientProxy, SecurityCheckStorage {

   private final InjectableBean bean;
   private final InjectableContext context;

   public SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      InjectableBean bean = container.bean(beanId);
      this.bean = bean;
      // The first context registered for the bean's scope is the one used.
      this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
   }

   private SecurityCheckStorage delegate() {
      InjectableBean local = bean;
      // Looked up on every call, so the proxy always reaches whatever instance the context holds
      // at that moment.
      SecurityCheckStorage instance = (SecurityCheckStorage) ClientProxies.getApplicationScopedDelegate(context, local);
      return instance;
   }

   public Object arc_contextualInstance() {
      return delegate();
   }

   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public SecurityCheck getSecurityCheck(MethodDescription description) {
      return delegate().getSecurityCheck(description);
   }

   @Override
   public SecurityCheck getDefaultSecurityCheck() {
      return delegate().getDefaultSecurityCheck();
   }

   @Override
   public SecurityCheck getSecurityCheck(Method method) {
      return delegate().getSecurityCheck(method);
   }

   @Override
   public String toString() {
      // Even toString resolves the delegate, so printing the proxy needs an active context.
      return delegate().toString();
   }

}
