/*
 * Reads the datasource runtime configuration and the JDBC runtime configuration, both bound under
 * the "quarkus.datasource" prefix, and wraps each in a RuntimeValue for an AgroalRecorder. It then
 * asks the recorder for two suppliers for the datasource named "<default>" and shares them through
 * the StartupContext under "proxykey126" and "proxykey128". The data-source supplier also takes a
 * value read from the context under "proxykey97", so a task that stores that key has to run before
 * this one for the value to be seen.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

public class AgroalProcessor$generateDataSourceBeans1367139110 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // The cast expects the active configuration to be a SmallRyeConfig; any other
        // implementation fails here with a ClassCastException during startup.
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) config;
        Object runtimeConfig = smallRyeConfig
                .getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        Object jdbcRuntimeConfig = smallRyeConfig
                .getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        AgroalRecorder recorder = new AgroalRecorder(
                new RuntimeValue(runtimeConfig),
                new RuntimeValue(jdbcRuntimeConfig));
        Object checkActiveSupplier = recorder.agroalDataSourceCheckActiveSupplier("<default>");
        $quarkus_tmp_context.putValue("proxykey126",checkActiveSupplier);
        // Optional.ofNullable means that a null under "proxykey97" reaches the recorder as an
        // empty Optional instead of causing a failure here.
        Object dataSourceSupplier = recorder.agroalDataSourceSupplier("<default>", (Optional) Optional.ofNullable($quarkus_tmp_context.getValue("proxykey97")));
        $quarkus_tmp_context.putValue("proxykey128",dataSourceSupplier);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
