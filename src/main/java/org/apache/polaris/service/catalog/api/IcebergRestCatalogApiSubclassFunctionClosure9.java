/*
 * Unpacks the six listTables arguments from an interceptor InvocationContext and passes them to
 * listTables$$superforward on the target. It is the step that runs once the interceptor chain has
 * finished.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.core.SecurityContext;

import java.util.function.BiFunction;

import org.apache.polaris.core.context.RealmContext;

public class IcebergRestCatalogApiSubclassFunctionClosure9 implements BiFunction {
   public Object apply(Object target, Object invocation) {
      InvocationContext invocationContext = (InvocationContext)invocation;
      Object[] parameters = invocationContext.getParameters();
      Object prefix = parameters[0];
      Object namespace = parameters[1];
      Object pageToken = parameters[2];
      Object pageSize = parameters[3];
      Object realmContext = parameters[4];
      Object securityContext = parameters[5];
      // Each cast is checked only at run time. The array must hold String, String, String,
      // Integer, RealmContext and SecurityContext in that order, or a ClassCastException is
      // thrown. Null elements pass the casts unchanged.
      return ((IcebergRestCatalogApi_Subclass)target).listTables$$superforward((String)prefix, (String)namespace, (String)pageToken, (Integer)pageSize, (RealmContext)realmContext, (SecurityContext)securityContext);
   }
}
