/*
 * Runtime-init startup task that registers ArC synthetic beans whose instances come from values
 * produced by earlier startup tasks. Each source value is a Supplier, a RuntimeValue or a plain
 * object, and ArcRecorder.createFunction wraps it in a Function. That Function is stored back into
 * the StartupContext under a new proxy key. Those keys, along with several keys stored by other
 * tasks, are then read again to fill a map from bean identifier to creation function. A second map
 * holds a possible supplier for one bean, and both maps go to initRuntimeSupplierBeans in a single
 * call.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615
    implements StartupTask
{
  public void deploy(StartupContext context)
  {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] args)
  {
    ArcRecorder recorder = new ArcRecorder();
    // The raw command-line arguments are read under the key named after StartupContext. Their
    // function is stored under proxykey349 and later backs the java_lang_Object bean entry.
    Object value = (Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
    Function function = recorder.createFunction((Supplier) value);
    context.putValue("proxykey349", function);
    // createFunction is called with three kinds of argument: a RuntimeValue here, a Supplier
    // elsewhere, and a plain Object for proxykey73. The cast at each call picks the overload.
    function = recorder.createFunction((RuntimeValue) context.getValue("proxykey30"));
    context.putValue("proxykey351", function);
    function = recorder.createFunction((RuntimeValue) context.getValue("proxykey71"));
    context.putValue("proxykey353", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey54"));
    context.putValue("proxykey354", function);
    // proxykey73 holds the executor that ThreadPoolSetup.createExecutor stored, passed without a
    // cast. Its function goes to proxykey355 and is later keyed as the ScheduledExecutorService
    // bean.
    function = recorder.createFunction(context.getValue("proxykey73"));
    context.putValue("proxykey355", function);
    // proxykey79 is the managed executor published by SmallRyeContextPropagationProcessor.build,
    // so that task must run before this one. Its function becomes the SmallRyeManagedExecutor bean
    // by way of proxykey356.
    function = recorder.createFunction((Supplier) context.getValue("proxykey79"));
    context.putValue("proxykey356", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey82"));
    context.putValue("proxykey357", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey85"));
    context.putValue("proxykey358", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey90"));
    context.putValue("proxykey359", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey89"));
    context.putValue("proxykey360", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey99"));
    context.putValue("proxykey361", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey113"));
    context.putValue("proxykey362", function);
    function = recorder.createFunction((RuntimeValue) context.getValue("proxykey117"));
    context.putValue("proxykey363", function);
    function = recorder.createFunction((RuntimeValue) context.getValue("proxykey118"));
    context.putValue("proxykey364", function);
    function = recorder.createFunction((Supplier) context.getValue("proxykey340"));
    context.putValue("proxykey365", function);
    // This map is filled by reading back the functions stored above, so every putValue in the
    // first block must come before these reads. Each key is a bean identifier string, and each
    // value is the creation function for that bean.
    Map supplierBeans = new HashMap<>();
    value = context.getValue("proxykey351");
    ((Map) supplierBeans).put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
        value);
    // Trace: the Supplier under proxykey99 was wrapped and stored as proxykey361 above, so the
    // token introspection user-info cache bean is created through that function.
    value = context.getValue("proxykey361");
    ((Map) supplierBeans).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",
        value);
    // Two EventLoopGroup identifiers, filled from proxykey359 and proxykey360, register separate
    // beans of the same type, told apart by their suffixes.
    value = context.getValue("proxykey359");
    ((Map) supplierBeans).put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
        value);
    value = context.getValue("proxykey365");
    ((Map) supplierBeans).put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
        value);
    value = context.getValue("proxykey349");
    ((Map) supplierBeans).put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
        value);
    value = context.getValue("proxykey363");
    ((Map) supplierBeans).put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
        value);
    // proxykey345 is not produced in this task. Like proxykey343, proxykey128 and proxykey86
    // below, it has to be stored by an earlier task, and it goes into the map without
    // createFunction.
    value = context.getValue("proxykey345");
    ((Map) supplierBeans).put("io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9",
        value);
    // The split string literal is joined at compile time into a single map key.
    value = context.getValue("proxykey357");
    ((Map) supplierBeans).put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69ba"
        + "b75eda938b4",
        value);
    value = context.getValue("proxykey128");
    ((Map) supplierBeans).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
        value);
    value = context.getValue("proxykey86");
    ((Map) supplierBeans).put("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131",
        value);
    value = context.getValue("proxykey356");
    ((Map) supplierBeans).put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee05"
        + "9a268fd28fbb8024a8",
        value);
    value = context.getValue("proxykey362");
    ((Map) supplierBeans).put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775"
        + "d62fdb7a08244b466149d415",
        value);
    value = context.getValue("proxykey360");
    ((Map) supplierBeans).put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b21"
        + "8043d8",
        value);
    value = context.getValue("proxykey355");
    ((Map) supplierBeans).put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e"
        + "428c17b35c11784b2a51",
        value);
    value = context.getValue("proxykey343");
    ((Map) supplierBeans).put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aed"
        + "fae5431025334e5f",
        value);
    value = context.getValue("proxykey353");
    ((Map) supplierBeans).put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a9"
        + "7f46dda37f1938b9d43bde4",
        value);
    value = context.getValue("proxykey364");
    ((Map) supplierBeans).put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b"
        + "00790",
        value);
    value = context.getValue("proxykey354");
    ((Map) supplierBeans).put("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe"
        + "57995d285b2a5479ceb54f567",
        value);
    value = context.getValue("proxykey358");
    ((Map) supplierBeans).put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
        value);
    // The AgroalDataSource identifier also appears in supplierBeans, paired there with
    // proxykey128. Here it is paired with proxykey126, so the same bean has an entry in both maps.
    Map possibleSupplierBeans = new HashMap<>();
    value = context.getValue("proxykey126");
    ((Map) possibleSupplierBeans).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
        value);
    // This call comes last, after every function above exists and both maps are complete.
    recorder.initRuntimeSupplierBeans((Map) supplierBeans, (Map) possibleSupplierBeans);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
