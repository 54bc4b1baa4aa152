/*
 * Stands in for the health reporter bean. Each overridden operation is forwarded with its
 * arguments unchanged to the instance that arc$delegate resolves: synchronous checks, their
 * Uni-returning counterparts, check registration and the configuration setters. The constructor
 * fixes the bean and one context of the bean's scope, and caches nothing else, so every call looks
 * the instance up again. Each method runs the inherited implementation only when bean is null,
 * which cannot hold after construction because the constructor dereferences it.
 */
package io.smallrye.health;

// Forwards each call to the current contextual instance of the bean
public class SmallRyeHealthReporter_ClientProxy extends io.smallrye.health.SmallRyeHealthReporter implements io.quarkus.arc.ClientProxy {

    /**
     * Resolved once in the constructor from the bean id and never reassigned; its non-null value
     * is what sends every method below to the delegate instead of the inherited body.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * First context the container lists for the bean's scope; arc$delegate asks it for the
     * instance on each call instead of the proxy holding one.
     */
    private final io.quarkus.arc.InjectableContext context;

    /**
     * The bean id must resolve in the container: if container.bean returns null, reading its scope
     * throws a NullPointerException and no proxy is built.
     */
    public SmallRyeHealthReporter_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Looks the instance up from the stored context and bean on every invocation, so state set
     * through one call is visible to the next only while the context still holds the same
     * instance.
     */
    private io.smallrye.health.SmallRyeHealthReporter arc$delegate() {
        return (io.smallrye.health.SmallRyeHealthReporter) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    /**
     * The null test matters because Java assigns bean only after the superclass constructor
     * returns; an overridable method reached from that constructor sees bean as null and runs the
     * inherited body on the proxy object itself. After construction the delegate branch is the
     * only one taken.
     */
    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getHealthAsync() {
        if (bean != null) {
            return arc$delegate().getHealthAsync();
        }
        return super.getHealthAsync();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getLivenessAsync() {
        if (bean != null) {
            return arc$delegate().getLivenessAsync();
        }
        return super.getLivenessAsync();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getReadinessAsync() {
        if (bean != null) {
            return arc$delegate().getReadinessAsync();
        }
        return super.getReadinessAsync();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getStartupAsync() {
        if (bean != null) {
            return arc$delegate().getStartupAsync();
        }
        return super.getStartupAsync();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getWellnessAsync() {
        if (bean != null) {
            return arc$delegate().getWellnessAsync();
        }
        return super.getWellnessAsync();
    }

    /**
     * The group name passes unchanged, so a name such as "db" is interpreted by the resolved
     * instance, not by the proxy.
     */
    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getHealthGroupAsync(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().getHealthGroupAsync(arg0);
        }
        return super.getHealthGroupAsync(arg0);
    }

    @Override
    public io.smallrye.mutiny.Uni<io.smallrye.health.SmallRyeHealth> getHealthGroupsAsync() {
        if (bean != null) {
            return arc$delegate().getHealthGroupsAsync();
        }
        return super.getHealthGroupsAsync();
    }

    /**
     * Forwarding postConstruct means an explicit call on the proxy runs initialization against the
     * contextual instance rather than the proxy's own inherited fields.
     */
    @Override
    public void postConstruct() {
        if (bean != null) {
            arc$delegate().postConstruct();
            return;
        }
        super.postConstruct();
    }

    /**
     * The stream and the health result are passed through untouched; the resolved instance does
     * the writing, and the proxy adds no buffering or closing of its own.
     */
    @Override
    public void reportHealth(java.io.OutputStream arg0, io.smallrye.health.SmallRyeHealth arg1) {
        if (bean != null) {
            arc$delegate().reportHealth(arg0, arg1);
            return;
        }
        super.reportHealth(arg0, arg1);
    }

    /**
     * Both getHealth and getHealthAsync resolve the instance at call time; for the Uni, only its
     * creation goes through the proxy, and a later subscription does not look the instance up
     * again.
     */
    @Override
    public io.smallrye.health.SmallRyeHealth getHealth() {
        if (bean != null) {
            return arc$delegate().getHealth();
        }
        return super.getHealth();
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getLiveness() {
        if (bean != null) {
            return arc$delegate().getLiveness();
        }
        return super.getLiveness();
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getReadiness() {
        if (bean != null) {
            return arc$delegate().getReadiness();
        }
        return super.getReadiness();
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getStartup() {
        if (bean != null) {
            return arc$delegate().getStartup();
        }
        return super.getStartup();
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getWellness() {
        if (bean != null) {
            return arc$delegate().getWellness();
        }
        return super.getWellness();
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getHealthGroup(java.lang.String arg0) {
        if (bean != null) {
            return arc$delegate().getHealthGroup(arg0);
        }
        return super.getHealthGroup(arg0);
    }

    @Override
    public io.smallrye.health.SmallRyeHealth getHealthGroups() {
        if (bean != null) {
            return arc$delegate().getHealthGroups();
        }
        return super.getHealthGroups();
    }

    /**
     * Both overloads, for the asynchronous and the MicroProfile check types, register on the
     * resolved instance, so a check added here is seen by later health calls that resolve to that
     * same instance.
     */
    @Override
    public void addHealthCheck(io.smallrye.health.api.AsyncHealthCheck arg0) {
        if (bean != null) {
            arc$delegate().addHealthCheck(arg0);
            return;
        }
        super.addHealthCheck(arg0);
    }

    @Override
    public void addHealthCheck(org.eclipse.microprofile.health.HealthCheck arg0) {
        if (bean != null) {
            arc$delegate().addHealthCheck(arg0);
            return;
        }
        super.addHealthCheck(arg0);
    }

    /**
     * Removal likewise targets the instance current at call time, so it acts on that instance's
     * registrations only.
     */
    @Override
    public void removeHealthCheck(org.eclipse.microprofile.health.HealthCheck arg0) {
        if (bean != null) {
            arc$delegate().removeHealthCheck(arg0);
            return;
        }
        super.removeHealthCheck(arg0);
    }

    @Override
    public void removeHealthCheck(io.smallrye.health.api.AsyncHealthCheck arg0) {
        if (bean != null) {
            arc$delegate().removeHealthCheck(arg0);
            return;
        }
        super.removeHealthCheck(arg0);
    }

    /**
     * Configuration setters write to the contextual instance, not to the proxy's inherited state;
     * setTimeoutSeconds(10), for example, stores 10 on the resolved instance.
     */
    @Override
    public void setContextPropagated(boolean arg0) {
        if (bean != null) {
            arc$delegate().setContextPropagated(arg0);
            return;
        }
        super.setContextPropagated(arg0);
    }

    @Override
    public void setEmptyChecksOutcome(java.lang.String arg0) {
        if (bean != null) {
            arc$delegate().setEmptyChecksOutcome(arg0);
            return;
        }
        super.setEmptyChecksOutcome(arg0);
    }

    @Override
    public void setTimeoutSeconds(int arg0) {
        if (bean != null) {
            arc$delegate().setTimeoutSeconds(arg0);
            return;
        }
        super.setTimeoutSeconds(arg0);
    }

    /**
     * The maps are handed over as given, so whether later changes to them reach the instance
     * depends on the instance's setter, not on the proxy.
     */
    @Override
    public void setAdditionalProperties(java.util.Map<java.lang.String, java.lang.String> arg0) {
        if (bean != null) {
            arc$delegate().setAdditionalProperties(arg0);
            return;
        }
        super.setAdditionalProperties(arg0);
    }

    @Override
    public void setHealthChecksConfigs(java.util.Map<java.lang.String, java.lang.Boolean> arg0) {
        if (bean != null) {
            arc$delegate().setHealthChecksConfigs(arg0);
            return;
        }
        super.setHealthChecksConfigs(arg0);
    }
}
