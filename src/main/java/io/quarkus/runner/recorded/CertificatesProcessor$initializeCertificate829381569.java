/*
 * Binds the TLS configuration under "quarkus.tls" and gives it, wrapped in a RuntimeValue, to a
 * CertificateRecorder. It validates certificates using an empty set, a RuntimeValue read from the
 * context under "proxykey337" and the ShutdownContext. It then stores the recorder's supplier
 * under "proxykey340". getSupplier is called on the same recorder only after validateCertificates
 * returns, so if validation throws, nothing is stored under "proxykey340".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) config;
        Object tlsConfig = smallRyeConfig
                .getConfigMapping(TlsConfig.class, "quarkus.tls");
        CertificateRecorder recorder = new CertificateRecorder(
                new RuntimeValue(tlsConfig));
        // The new HashSet is empty, so no entries are supplied through that argument.
        recorder.validateCertificates(new HashSet(),
                (RuntimeValue) $quarkus_tmp_context.getValue("proxykey337"),
                (ShutdownContext) $quarkus_tmp_context
                        .getValue("io.quarkus.runtime.ShutdownContext"));
        // The supplier comes from the recorder instance that just ran validation, not from a new
        // one.
        Object supplier = recorder.getSupplier();
        $quarkus_tmp_context.putValue("proxykey340",supplier);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
