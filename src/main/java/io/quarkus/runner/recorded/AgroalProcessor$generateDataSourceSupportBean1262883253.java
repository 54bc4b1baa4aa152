/*
 * Describes a single datasource, "<default>", with kind "postgresql" and driver
 * "org.postgresql.Driver", using fixed values. It passes that description to an AgroalRecorder and
 * stores the resulting supplier in the StartupContext under "proxykey113". No configuration is
 * read, so the recorder receives two empty RuntimeValue wrappers.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        AgroalRecorder recorder = new AgroalRecorder(
                new RuntimeValue(),
                new RuntimeValue());
        // The map is keyed by datasource name, and the key matches the entry's own name,
        // "<default>". A second put under the same key would replace the first entry.
        Map map = new HashMap();
        Optional optional = Optional.empty();
        AgroalDataSourceSupport.Entry entry = new AgroalDataSourceSupport.Entry(
                "<default>", "postgresql", optional, "org.postgresql.Driver", true);
        map.put("<default>", entry);
        AgroalDataSourceSupport dataSourceSupport = new AgroalDataSourceSupport(
                false, true, map);
        // The supplier is created only after the map holds its entry, so the support object it
        // wraps already lists "<default>".
        Object supplier = recorder
                .dataSourceSupportSupplier(dataSourceSupport);
        $quarkus_tmp_context.putValue("proxykey113",supplier);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
