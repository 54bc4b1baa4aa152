/*
 * Binds the datasource build-time and runtime configurations, both under the "quarkus.datasource"
 * prefix, and passes them to a DataSourceRecorder. The result of createDataSourceSupport is stored
 * in the StartupContext under "proxykey71". Nothing is read from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) config;
        // The two mappings share a prefix but use different interfaces, so each is its own typed
        // view over the properties under "quarkus.datasource".
        Object buildTimeConfig = smallRyeConfig
                .getConfigMapping(DataSourcesBuildTimeConfig.class,
                        "quarkus.datasource");
        Object runtimeConfig = smallRyeConfig
                .getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // The build-time mapping is cast to its interface and passed directly, while the runtime
        // mapping is wrapped in a RuntimeValue, matching the constructor's two parameter types.
        DataSourceRecorder recorder = new DataSourceRecorder(
                (DataSourcesBuildTimeConfig) buildTimeConfig, new RuntimeValue(runtimeConfig));
        // createDataSourceSupport runs after both configurations are bound, so the recorder
        // already holds them when it builds the result.
        Object dataSourceSupport = recorder
                .createDataSourceSupport();
        $quarkus_tmp_context.putValue("proxykey71",dataSourceSupport);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
