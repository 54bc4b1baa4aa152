/*
 * Creates one security constrainer from a Supplier that an earlier task stored under proxykey70,
 * and stores it under proxykey88.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.function.Supplier;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] arr) {
    SecurityCheckRecorder recorder = new SecurityCheckRecorder();
    // The Supplier cast is raw, so no element type is checked here. A value of another class under
    // proxykey70 throws ClassCastException.
    startupContext.putValue("proxykey88", recorder.createSecurityConstrainer((Supplier)startupContext.getValue("proxykey70")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
