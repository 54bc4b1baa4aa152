/*
 * Creates routes and handlers for the Prometheus endpoint at startup and stores them in the
 * context under eight separate keys. route and getHandler give two route and handler pairs, and
 * fallbackRoute and getFallbackHandler give two fallback pairs.
 */
package io.quarkus.runner.recorded;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667
        implements
        io.quarkus.runtime.StartupTask {

    public PrometheusRegistryProcessor$createPrometheusRoute1795006667() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // Each key is written once, and all values come from the single recorder created just
        // above.
        context.putValue("proxykey95", recorder.route());
        context.putValue("proxykey101", recorder.getHandler());
        // route and getHandler are called again instead of reusing the earlier results, so
        // proxykey102 and proxykey103 hold whatever these second calls return.
        context.putValue("proxykey102", recorder.route());
        context.putValue("proxykey103", recorder.getHandler());
        context.putValue("proxykey104", recorder.fallbackRoute());
        context.putValue("proxykey106", recorder.getFallbackHandler());
        // The fallback pair is requested twice in the same way, once for proxykey104 and
        // proxykey106 and again for proxykey109 and proxykey110.
        context.putValue("proxykey109", recorder.fallbackRoute());
        context.putValue("proxykey110", recorder.getFallbackHandler());

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
