/*
 * Initializes the Hibernate Validator factory with the bean container stored under "proxykey417".
 * The task that stores that key has to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$init1243361268 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkus_tmp_context) {
        $quarkus_tmp_context.setCurrentBuildStepName("HibernateValidatorProcessor.init");
        deploy_0($quarkus_tmp_context,$quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkus_tmp_context,
            Object[] $quarkus_tmp_args) {
        HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // If the context holds null under "proxykey417", null is passed on, because casting null
        // never fails.
        recorder
                .hibernateValidatorFactoryInit((BeanContainer) $quarkus_tmp_context.getValue("proxykey417"));
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
