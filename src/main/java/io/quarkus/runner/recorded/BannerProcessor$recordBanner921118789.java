/*
 * Binds the banner runtime configuration under "quarkus.banner" and hands it, wrapped in a
 * RuntimeValue, to a BannerRecorder. It then passes a fixed multi-line text to
 * provideBannerSupplier and stores the returned supplier in the StartupContext under "proxykey57".
 * Nothing is read from the context, so this task does not depend on the order of other tasks for
 * its inputs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // The cast expects a SmallRyeConfig, because getConfigMapping is not part of the plain
        // MicroProfile Config interface.
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) config;
        Object bannerConfig = smallRyeConfig
                .getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner");
        // The configuration is wrapped in a RuntimeValue rather than passed directly, which
        // matches the constructor parameter.
        BannerRecorder recorder = new BannerRecorder(
                new RuntimeValue(bannerConfig));
        // The text is passed to the recorder exactly as written. Its rows are separated by "\n"
        // and padded with runs of spaces so that the drawing keeps its columns when printed in a
        // fixed-width console. Removing or adding spaces in one row shifts that row against the
        // others. After the drawing there is an empty line, then a final line pushed to the right
        // by leading spaces, and the string ends with a newline. When editing, keep each row on
        // one logical line and the escape sequences intact, or the layout breaks.
        Object supplier = recorder
                .provideBannerSupplier(
                        "                                                                                                              \n @@                                                                                                           \n   @@                                                                                                         \n    @@@@                                                                                                      \n      @@@@@                     @@             @@@     @@@@@@@@     @@@      @@@@@@@@  @@@    @@@  @@@@@@@@   \n       @@@@@@@@              @@@@             @@@@@    @@@   @@@   @@@@@    @@@@  @@@@ @@@    @@@  @@@        \n         @@@@@@@@          @@@@@             @@@ @@@   @@@   @@@  @@@ @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n          @@@@@@@@@    @@@@@@@              @@@  @@@   @@@@@@@@  @@@  @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n            @@@@@@@@@@@@@@@@@              @@@@@@@@@@  @@@      @@@@@@@@@@  @@@@  @@@@ @@@    @@@  @@@        \n             @@@@@@@@@@@@@@               @@@     @@@@ @@@     @@@     @@@@  @@@@@@@   @@@    @@@  @@@@@@@@   \n               @@@@@@@@@@@                                                                                    \n               @@@@@@@@@@@@               @@@@@@@     @@@@@@@   @@@          @@@     @@@@@@@   @@@   @@@@@@   \n              @@@@@@@@@@@@@@@             @@@@@@@@@  @@@@@@@@@  @@@         @@@@@    @@@@@@@@  @@@  @@@  @@@  \n            @@@@@@@@@@@@@@@@@@@           @@@   @@@ @@@    @@@  @@@        @@@ @@@   @@@  @@@  @@@   @@@@     \n          @@@@@@@@       @@@@@@@@         @@@@@@@@  @@@    @@@  @@@       @@@  @@@   @@@@@@@   @@@     @@@@   \n         @@@@@@              @@@@@@       @@@       @@@@@@@@@   @@@      @@@@@@@@@@  @@@ @@@   @@@ @@@  @@@   \n       @@@@@                   @@@@@@     @@@        @@@@@@@    @@@@@@@ @@@    @@@@  @@@  @@@  @@@  @@@@@@    \n      @@@                         @@@@                                                                        \n                                    @@@@                                                                      \n                                      @@@                                                                     \n                                         @@                                                                   \n\n                                                                                     Powered by Quarkus 3.25.4\n");
        // Storing the supplier rather than the text lets a later reader get the banner from the
        // context under "proxykey57".
        $quarkus_tmp_context.putValue("proxykey57",supplier);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
