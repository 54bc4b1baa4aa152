/*
 * Stands in for the application-scoped DefaultFileIOFactory: each call looks up the current
 * instance in the container's context and runs the method on it. The constructor resolves the bean
 * by identifier and takes the first context registered for its scope. Every overridden method then
 * checks bean and, when it is present, delegates to arcDelegate(); otherwise it runs the inherited
 * body on the proxy itself.
 */
package org.apache.polaris.service.catalog.io;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.Set;

import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.PolarisStorageActions;

public class DefaultFileIOFactory_ClientProxy extends DefaultFileIOFactory implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultFileIOFactory_ClientProxy(String identifier)
    {
        // The superclass constructor runs for the proxy as well, so the proxy is a real
        // DefaultFileIOFactory object even though its calls go to the delegate.
        super();
        ArcContainer arcContainer = Arc.container();
        bean = (InjectableBean)arcContainer.bean(identifier);
        // get(0) expects at least one context for the scope; an empty list would throw
        // IndexOutOfBoundsException here.
        context = (InjectableContext)arcContainer.getContexts(((InjectableBean)bean).getScope()).get(0);
    }

    private DefaultFileIOFactory arcDelegate() {
        // Resolved on every call, not cached, so the proxy always reaches the instance the context
        // currently holds.
        return (DefaultFileIOFactory)ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arcDelegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public FileIO loadFileIO(CallContext callContext, String ioImplClassName, Map<String, String> properties, TableIdentifier identifier, Set<String> tableLocations, Set<PolarisStorageActions> storageActions, PolarisResolvedPathWrapper resolvedEntityPath) {
        // bean is null only when the container returned no bean for the identifier; in that case
        // the proxy's own inherited implementation runs.
        if (bean != null) {
            return arcDelegate().loadFileIO(callContext, ioImplClassName, properties, identifier, tableLocations, storageActions, resolvedEntityPath);
        }
        return super.loadFileIO(callContext, ioImplClassName, properties, identifier, tableLocations, storageActions, resolvedEntityPath);
    }

    public String toString() {
        if (bean != null) {
            return ((Object)this.arcDelegate()).toString();
        }
        return super.toString();
    }

    public FileIO loadFileIOInternal(String ioImplClassName, Map<String, String> properties) {
        if (bean != null) {
            return arcDelegate().loadFileIOInternal(ioImplClassName, properties);
        }
        return super.loadFileIOInternal(ioImplClassName, properties);
    }
}
