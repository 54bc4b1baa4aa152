/*
 * Stands in for the application-scoped RelationalJdbcProductionReadinessChecks. toString and
 * checkRelationalJdbc fetch the current instance from the bean's context on every call and forward
 * to it. While bean is still null, which happens during the superclass constructor, the inherited
 * bodies run instead.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.inject.Instance;

import javax.sql.DataSource;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class RelationalJdbcProductionReadinessChecks_ClientProxy extends RelationalJdbcProductionReadinessChecks implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;
   public RelationalJdbcProductionReadinessChecks_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean((String)beanIdentifier);
      // Takes the first context for the bean's scope, and fails if that list is empty.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private RelationalJdbcProductionReadinessChecks arc$delegate() {
      InjectableBean bean = this.bean;
      return (RelationalJdbcProductionReadinessChecks)ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public ProductionReadinessCheck checkRelationalJdbc(MetaStoreManagerFactory metaStoreManagerFactory, Instance<DataSource> dataSource, RelationalJdbcConfiguration productionConfig) {
      // All three arguments are passed to the real instance as they are, so the check runs against
      // the caller's factory, data source handle and configuration.
      return this.bean != null ? this.arc$delegate().checkRelationalJdbc(metaStoreManagerFactory, dataSource, productionConfig) : super.checkRelationalJdbc(metaStoreManagerFactory, dataSource, productionConfig);
   }
}
