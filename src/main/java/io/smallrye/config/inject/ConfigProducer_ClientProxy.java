/*
 * Stands in for a ConfigProducer in its application-scoped context. It subclasses ConfigProducer
 * so it can be injected wherever a ConfigProducer is expected. Each overridden method looks up the
 * current contextual instance and calls the same method on it. The bean and its context are
 * resolved once, in the constructor, from the container by bean identifier. The instance itself is
 * fetched again on every call through ClientProxies.getApplicationScopedDelegate, so the proxy
 * never keeps it. While the bean field is still null, as it is during the superclass constructor,
 * the methods run ConfigProducer's own code instead.
 */
package io.smallrye.config.inject;

// Forwards each call to the current contextual instance of the bean
public class ConfigProducer_ClientProxy extends io.smallrye.config.inject.ConfigProducer implements io.quarkus.arc.ClientProxy {

    /**
     * Bean found by identifier; its scope picks the context below, and arc$delegate passes it on
     * every call.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * Only the first context registered for the bean's scope is kept; arc$delegate reads from it
     * on every forwarded call.
     */
    private final io.quarkus.arc.InjectableContext context;

    /**
     * The container must hold a bean for beanId and at least one context for its scope. Otherwise
     * getScope is called on a null bean, or get(0) is called on an empty list.
     */
    public ConfigProducer_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // The cast assumes the first context is an InjectableContext; any further contexts for the
        // scope are ignored.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolves the live instance on each call instead of storing it, so forwarded calls always
     * reach what the context holds at that moment.
     */
    private io.smallrye.config.inject.ConfigProducer arc$delegate() {
        return (io.smallrye.config.inject.ConfigProducer) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Returns the underlying ConfigProducer instance rather than this proxy, so callers that need
     * the real object can reach it.
     */
    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Every override follows this pattern. With a bean, it forwards to the current instance. With
     * bean still null, which is the case while ConfigProducer's constructor runs, it runs the
     * inherited code on the proxy itself.
     */
    @Override
    protected java.lang.String produceStringConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceStringConfigProperty(arg0);
        }
        return super.produceStringConfigProperty(arg0);
    }

    /**
     * Protected helpers such as getLongValue are forwarded too, so they also run on the live
     * instance and not on the proxy's own inherited state.
     */
    @Override
    protected java.lang.Long getLongValue(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().getLongValue(arg0);
        }
        return super.getLongValue(arg0);
    }

    @Override
    protected java.lang.Integer getIntegerValue(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().getIntegerValue(arg0);
        }
        return super.getIntegerValue(arg0);
    }

    @Override
    protected java.lang.Float produceFloatConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceFloatConfigProperty(arg0);
        }
        return super.produceFloatConfigProperty(arg0);
    }

    @Override
    protected java.lang.Double produceDoubleConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceDoubleConfigProperty(arg0);
        }
        return super.produceDoubleConfigProperty(arg0);
    }

    @Override
    protected java.lang.Boolean produceBooleanConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceBooleanConfigProperty(arg0);
        }
        return super.produceBooleanConfigProperty(arg0);
    }

    @Override
    protected java.lang.Short produceShortConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceShortConfigProperty(arg0);
        }
        return super.produceShortConfigProperty(arg0);
    }

    @Override
    protected java.lang.Byte produceByteConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceByteConfigProperty(arg0);
        }
        return super.produceByteConfigProperty(arg0);
    }

    @Override
    protected java.lang.Character produceCharacterConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceCharacterConfigProperty(arg0);
        }
        return super.produceCharacterConfigProperty(arg0);
    }

    /**
     * The generic producers are forwarded the same way; the injection point is passed through
     * untouched.
     */
    @Override
    protected <T> java.util.Optional<T> produceOptionalConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceOptionalConfigProperty(arg0);
        }
        return super.produceOptionalConfigProperty(arg0);
    }

    @Override
    protected <T> java.util.function.Supplier<T> produceSupplierConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceSupplierConfigProperty(arg0);
        }
        return super.produceSupplierConfigProperty(arg0);
    }

    @Override
    protected <T> java.util.Set<T> producesSetConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().producesSetConfigProperty(arg0);
        }
        return super.producesSetConfigProperty(arg0);
    }

    @Override
    protected <T> java.util.List<T> producesListConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().producesListConfigProperty(arg0);
        }
        return super.producesListConfigProperty(arg0);
    }

    @Override
    protected <K, V> java.util.Map<K, V> producesMapConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().producesMapConfigProperty(arg0);
        }
        return super.producesMapConfigProperty(arg0);
    }

    @Override
    protected java.util.OptionalInt produceOptionalIntConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceOptionalIntConfigProperty(arg0);
        }
        return super.produceOptionalIntConfigProperty(arg0);
    }

    @Override
    protected java.util.OptionalLong produceOptionalLongConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceOptionalLongConfigProperty(arg0);
        }
        return super.produceOptionalLongConfigProperty(arg0);
    }

    @Override
    protected java.util.OptionalDouble produceOptionalDoubleConfigProperty(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceOptionalDoubleConfigProperty(arg0);
        }
        return super.produceOptionalDoubleConfigProperty(arg0);
    }

    @Override
    protected io.smallrye.config.ConfigValue produceConfigValue(jakarta.enterprise.inject.spi.InjectionPoint arg0) {
        if (bean != null) {
            return arc$delegate().produceConfigValue(arg0);
        }
        return super.produceConfigValue(arg0);
    }

    /**
     * getConfig is forwarded as well, so configuration is read from the current instance's
     * SmallRyeConfig rather than from the proxy's inherited state.
     */
    @Override
    protected io.smallrye.config.SmallRyeConfig getConfig() {
        if (bean != null) {
            return arc$delegate().getConfig();
        }
        return super.getConfig();
    }
}
