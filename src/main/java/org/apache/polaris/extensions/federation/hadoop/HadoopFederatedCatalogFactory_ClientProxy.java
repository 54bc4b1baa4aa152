/*
 * Stands in for the application-scoped HadoopFederatedCatalogFactory and forwards each call to the
 * contextual instance fetched from the bean's context on every call, so the proxy keeps no factory
 * state. The constructor looks up the bean by identifier in the ArC container and takes the first
 * context registered for its scope.
 */
package org.apache.polaris.extensions.federation.hadoop;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.secrets.UserSecretsManager;

public class HadoopFederatedCatalogFactory_ClientProxy extends HadoopFederatedCatalogFactory implements ClientProxy {

   private final InjectableBean bean;

   private final InjectableContext context;

   public HadoopFederatedCatalogFactory_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      InjectableBean bean1 = container.bean(beanIdentifier);
      this.bean = bean1;
      // get(0) assumes at least one context is registered for the scope; an empty list throws
      // IndexOutOfBoundsException.
      this.context = (InjectableContext) container.getContexts(bean1.getScope()).get(0);
   }

   /**
    * Resolved on every call rather than cached, so the proxy always reaches the instance currently
    * held by the context.
    */
   private HadoopFederatedCatalogFactory arc$delegate() {
      InjectableBean currentBean = this.bean;
      InjectableContext currentContext = this.context;
      return (HadoopFederatedCatalogFactory) ClientProxies.getApplicationScopedDelegate(currentContext, currentBean);
   }

   public Object arc_contextualInstance() {
      return arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public GenericTableCatalog createGenericCatalog(ConnectionConfigInfoDpo connectionLki, UserSecretsManager secretsManager) {
      // bean is null only while the superclass constructor runs, before this class's fields are
      // assigned, so calls made from there use the inherited method. After construction it is
      // never null, because a null bean would already have failed at getScope.
      if (this.bean != null) {
         return arc$delegate().createGenericCatalog(connectionLki,secretsManager);
      } else {
         return super.createGenericCatalog(connectionLki,secretsManager);
      }
   }

   public Catalog createCatalog(ConnectionConfigInfoDpo connectionLki, UserSecretsManager secretsManager) {
      if (bean != null) {
         return arc$delegate().createCatalog(connectionLki,secretsManager);
      } else {
         return super.createCatalog(connectionLki,secretsManager);
      }
   }

   /**
    * toString also forwards, so printing the proxy shows the contextual instance's text.
    */
   public String toString() {
      if(this.bean != null) {
         HadoopFederatedCatalogFactory delegate = this.arc$delegate();
         return delegate.toString();
      } else {
         return super.toString();
      }
   }

}
