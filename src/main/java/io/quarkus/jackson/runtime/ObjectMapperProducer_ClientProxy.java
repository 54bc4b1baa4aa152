/*
 * Stands in for the ObjectMapperProducer bean: each call resolves the current instance from the
 * bean's context and forwards to it. The constructor looks up the bean by identifier and keeps the
 * first context registered for its scope.
 */
package io.quarkus.jackson.runtime;

// Forwards each call to the current contextual instance of the bean
public class ObjectMapperProducer_ClientProxy extends io.quarkus.jackson.runtime.ObjectMapperProducer implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public ObjectMapperProducer_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private io.quarkus.jackson.runtime.ObjectMapperProducer arc$delegate() {
        return (io.quarkus.jackson.runtime.ObjectMapperProducer) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public com.fasterxml.jackson.databind.ObjectMapper objectMapper(jakarta.enterprise.inject.Instance<io.quarkus.jackson.ObjectMapperCustomizer> arg0) {
        // bean is null only while the superclass constructor runs, before this class's fields are
        // assigned. A call made at that point runs the superclass method on the proxy itself.
        if (bean != null) {
            return arc$delegate().objectMapper(arg0);
        }
        return super.objectMapper(arg0);
    }
}
