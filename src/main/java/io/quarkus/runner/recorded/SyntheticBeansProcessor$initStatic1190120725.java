/*
 * Static-init startup task that registers ArC synthetic beans at static-init time. Three earlier
 * values are wrapped by ArcRecorder.createFunction and stored under new proxy keys. These are then
 * read back, together with two values stored by other tasks, into a map from bean identifier to
 * creation function. The possible-supplier map stays empty, and both maps go to
 * initStaticSupplierBeans.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    ArcRecorder recorder = new ArcRecorder();
    Object value = (Supplier) context.getValue("proxykey88");
    Function function = recorder.createFunction((Supplier) value);
    // The function stored under proxykey347 is read back below as the SecurityConstrainer bean.
    context.putValue("proxykey347", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey124"));
    context.putValue("proxykey350", function);
    // proxykey145 is passed without a cast, so the Object overload of createFunction is used, and
    // its function backs the SecurityCheckStorage bean.
    function = recorder.createFunction(context.getValue("proxykey145"));
    context.putValue("proxykey352", function);
    Map supplierBeans = new HashMap<>();
    // proxykey335 and proxykey334 go into the map directly as values, without createFunction,
    // unlike the three keys wrapped above.
    value = context.getValue("proxykey335");
    ((Map) supplierBeans).put("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea037"
        + "65ed7c62",
        value);
    value = context.getValue("proxykey347");
    ((Map) supplierBeans).put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec750"
        + "0e1346eec0fcbb23e01b9726e9c807a0fe7",
        value);
    value = context.getValue("proxykey352");
    ((Map) supplierBeans).put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b"
        + "826390c6f8810253ca0ed89fa2fc",
        value);
    value = context.getValue("proxykey334");
    ((Map) supplierBeans).put("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148"
        + "012034c1912c5ef4d51b8873",
        value);
    value = context.getValue("proxykey350");
    ((Map) supplierBeans).put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017d"
        + "ac718758e82b45da",
        value);
    // No entries are added, so only supplierBeans carries beans into initStaticSupplierBeans.
    Map possibleSupplierBeans = new HashMap<>();
    recorder.initStaticSupplierBeans((Map) supplierBeans, (Map) possibleSupplierBeans);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
