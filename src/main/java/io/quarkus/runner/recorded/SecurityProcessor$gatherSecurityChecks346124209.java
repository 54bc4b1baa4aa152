/*
 * Builds ten security check objects with a SecurityCheckRecorder and stores each in the
 * StartupContext under keys proxykey132 to proxykey141. Three come from permitAll, three from
 * authenticated, two from denyAll and two from rolesAllowed. deploy names the step first and then
 * calls deploy_0. An exception from any call leaves the later keys unset.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

public class SecurityProcessor$gatherSecurityChecks346124209 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] arr) {
    SecurityCheckRecorder recorder = new SecurityCheckRecorder();
    startupContext.putValue("proxykey132", recorder.permitAll());
    startupContext.putValue("proxykey133", recorder.permitAll());
    startupContext.putValue("proxykey134", recorder.permitAll());
    startupContext.putValue("proxykey135", recorder.authenticated());
    startupContext.putValue("proxykey136", recorder.authenticated());
    startupContext.putValue("proxykey137", recorder.authenticated());
    startupContext.putValue("proxykey138", recorder.denyAll());
    startupContext.putValue("proxykey139", recorder.denyAll());
    // Each rolesAllowed call gets its own new one-element String array, passed as written.
    startupContext.putValue("proxykey140", recorder.rolesAllowed(new String[] {"**"}));
    startupContext.putValue("proxykey141", recorder.rolesAllowed(new String[] {""}));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
