/*
 * Assembles every bean and observer of the application into one Components object. getComponents
 * fills an insertion-ordered map from identifier to bean by calling the group methods in a set
 * order, and collects observers along the way. A bean with dependencies receives them as
 * constructor Suppliers fetched from that map by identifier. So a group may only use identifiers
 * added earlier in itself or by groups called before it. add rejects a duplicate identifier and
 * bean rejects an absent one, both with IllegalStateException. The map's values, the observers and
 * two annotation-name sets then go into Components.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.generator.Default_jakarta_enterprise_context_RequestScoped_ContextInstances;

import jakarta.enterprise.context.RequestScoped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The ArC components of the application (what ArC's ComponentsProviderGenerator writes at build time).
 * <p>
 * Beans are created in dependency order: the constructor {@code Supplier}s of a bean are the {@code _Bean} instances
 * of its dependencies (every {@code _Bean} is a {@code Supplier} that returns itself), looked up by bean identifier
 * in {@code beanIdToBean}. The {@code add*Beans} methods only need the beans of the groups called before them, so
 * more groups (e.g. the Polaris beans, {@link #addPolarisBeans}) can be appended at the end.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Every call builds a new map, a new list and new bean objects, so two calls yield two
     * unrelated sets of beans; nothing is cached in this class.
     */
    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // LinkedHashMap keeps the add order, so the bean list passed to Components below follows
        // registration order, while bean() still finds ids in constant time.
        Map<String, InjectableBean<?>> beanIdToBean = new LinkedHashMap<>();
        // Only addObservers and addPolarisBeans receive this list; the other groups register beans
        // only.
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        // Config mappings and the ConfigProducer beans come first because later groups look up
        // their ids. For example, OTmrcGTRKYE_k6PY71QIlo2eF5Y is requested by the security, OIDC
        // and fault tolerance beans and by the Polaris tracing filter.
        addConfigBeans(beanIdToBean);
        // Core beans must precede the groups that look them up. Fault tolerance asks for
        // N80A159oF8msb0BBZG1sW4wdTGk, health for -ZHjUMbYoDkjTvVg8itvL5oU97U and OpenTelemetry
        // for sEv6d1k6MwGjyvXjDAAyhbRF2es, all labelled as beans of this group.
        addCoreBeans(beanIdToBean);
        // Security runs before OIDC, whose beans take sU9Fe8H4ZUWUB8eppNQeV2RiHP4 and
        // U3fuB4yO9MSr82V2xU36xFn98dk from it. It also runs before addObservers, which takes
        // gJOH40va3I1Ve0S1eYdk3nTUfVQ.
        addSecurityBeans(beanIdToBean);
        // The Polaris API beans need micrometer beans through FVf4a0P9PE4GyZQX-S4qC-5CCSo. The
        // Polaris metrics and storage producers need them through -2taLWutFHCXO3GZd2e2LvsaWOU and
        // FcqoBvYLEfC-H3eLBAV-J742qu4.
        addMicrometerBeans(beanIdToBean);
        // OpenTelemetry depends only on config and core ids. It supplies
        // 2EMTr7TVpYIxzWYu8rMqAcVmplw to the Polaris task executor.
        addOpenTelemetryBeans(beanIdToBean);
        // OIDC must follow security. addObservers later looks up two of its handler ids,
        // z1coJ6uVLKpt5oeVipG0gCZfFe4 and 36Ax7UmlqezwWHWT7hHWKe5Slws.
        addOidcBeans(beanIdToBean);
        // Fault tolerance needs config and core ids. Its interceptor id
        // iIuISOzBD3Imh_VN0au5yAkWD3w is passed to each of the eight Polaris API beans.
        addFaultToleranceBeans(beanIdToBean);
        // Data beans come before Polaris, which looks up the object mapper producer
        // vYmCJ9OIJ5jbLXv9EqGl4-xmykc and the validation interceptor 4rTCfpWN1mHpzN9-KMdEssXbBbI.
        addDataBeans(beanIdToBean);
        // REST context producers precede Polaris because the Polaris realm-context producer takes
        // GIZzIgbdqFmrRr41GjGPlhqHf6I.
        addRestBeans(beanIdToBean);
        // Health beans depend on a core id and on each other. Nothing after them looks up
        // EJiqP68D3ZRHmvHScvZgJgCapP8, so this call only has to follow addCoreBeans.
        addHealthBeans(beanIdToBean);
        // Quarkus observers are added once all the beans they take, from OIDC, security and core,
        // are in the map. This call adds no beans.
        addObservers(beanIdToBean, observers);
        // Polaris beans come after every Quarkus group because their suppliers reach into config,
        // micrometer, OpenTelemetry, fault tolerance, data and REST ids.
        addPolarisBeans(beanIdToBean, observers);
        // Must stay last. It looks up 19-WWJwMxu-K53sqmsxz-5Mm-RI, labelled as the Polaris service
        // implementation added in addPolarisBeans2, and -OXftNZ-dNFSIFHL9oYD32GkOow from
        // addPolarisBeans1.
        addPolarisResourceBeans(beanIdToBean);

        // values() is copied into a new ArrayList in registration order. The List.of() and
        // Map.of() arguments and the Collections::emptyList supplier are all empty, so they
        // contribute nothing in their slots. interceptorBindings() and qualifiers() build fresh
        // name sets for this call. The last map gives RequestScoped a constructor reference, so
        // each call of that factory yields a new context-instances object.
        return new Components(new ArrayList<>(beanIdToBean.values()), observers, List.of(), interceptorBindings(),
                Map.of(), Collections::emptyList, Map.of(), qualifiers(),
                Map.of(RequestScoped.class, Default_jakarta_enterprise_context_RequestScoped_ContextInstances::new));
    }

    /** Polaris beans whose constructor suppliers are wired by hand (filters and the REST resources). */
    private static void addPolarisResourceBeans(Map<String, InjectableBean<?>> beanIdToBean) {
        // The looked-up id starts with a hyphen while the class name in its label starts with an
        // underscore. Copy ids exactly: bean() compares only the string and never reads the label.
        add(beanIdToBean, new org.apache.polaris.service.logging.LoggingMDCFilter_Bean(
                bean(beanIdToBean, "-OXftNZ-dNFSIFHL9oYD32GkOow") /* LoggingConfiguration__OXftNZ_dNFSIFHL9oYD32GkOow_Synthetic_Bean */));
        // TracingFilter needs only the boolean config producer OTmrcGTRKYE_k6PY71QIlo2eF5Y,
        // registered back in addConfigBeans.
        add(beanIdToBean, new org.apache.polaris.service.tracing.TracingFilter_Bean(
                bean(beanIdToBean, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */));
        // Suppliers are positional: the six ids match the constructor parameters in order.
        // PolarisPrincipalRolesApi and PolarisPrincipalsApi in addPolarisBeans2 use the same six
        // ids in the same order, so reordering one list hands a parameter the wrong bean.
        add(beanIdToBean, new org.apache.polaris.service.admin.api.PolarisCatalogsApi_Bean(
                bean(beanIdToBean, "19-WWJwMxu-K53sqmsxz-5Mm-RI") /* PolarisServiceImpl_Bean */,
                bean(beanIdToBean, "4rTCfpWN1mHpzN9-KMdEssXbBbI") /* ResteasyReactiveEndPointValidationInterceptor_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
    }

    /**
     * Hook for the Polaris beans, interceptors, decorators and observers.
     * The Quarkus beans they depend on are in {@code beanIdToBean}, keyed by bean identifier (see {@link #bean}).
     */
    protected void addPolarisBeans(Map<String, InjectableBean<?>> beanIdToBean, List<InjectableObserverMethod<?>> observers) {
        // Being protected and non-static, addPolarisBeans can be overridden by a subclass. An
        // override that skips these calls also drops beans that addPolarisResourceBeans looks up
        // afterwards, such as 19-WWJwMxu-K53sqmsxz-5Mm-RI, and that method would then throw.
        addPolarisBeans1(beanIdToBean, observers);
        // The parts run in sequence over one map. The first lookup in part 2,
        // vwEZMtbRG-N6pxEc1J_UTHtCL7s, is labelled as a producer added in part 1, so part 1 must
        // run first.
        addPolarisBeans2(beanIdToBean, observers);
        // Part 3 takes ids labelled as part 2 producers, such as 5WfXb3Nc500F4-GvYjerVHkLK2I and
        // 0rtXUUxCMM1kUq4qmmyNh34AaNg. It also appends four Polaris observers, which is why the
        // observers list is passed to every part.
        addPolarisBeans3(beanIdToBean, observers);
    }

    // Polaris beans, part 1 (generated, dependency order)
    private static void addPolarisBeans1(Map<String, InjectableBean<?>> beanIdToBean, List<InjectableObserverMethod<?>> observers) {
        // org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration_Z8r4imNNEkELpoVZ1_TPEVqJoBk_Synthetic_Bean());
        // org.apache.polaris.extensions.federation.hadoop.HadoopFederatedCatalogFactory, ApplicationScoped, @Identifier=hadoop
        add(beanIdToBean, new org.apache.polaris.extensions.federation.hadoop.HadoopFederatedCatalogFactory_Bean());
        // org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration_iGvuXokQqaGRD_Q3Jwy1brh7QGE_Synthetic_Bean());
        // decorator org.apache.polaris.service.admin.PolarisCatalogsEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.admin.PolarisCatalogsEventServiceDelegator_Bean());
        // decorator org.apache.polaris.service.admin.PolarisPrincipalRolesEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.admin.PolarisPrincipalRolesEventServiceDelegator_Bean());
        // decorator org.apache.polaris.service.admin.PolarisPrincipalsEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.admin.PolarisPrincipalsEventServiceDelegator_Bean());
        // org.apache.polaris.service.auth.AuthenticationConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.auth.AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean());
        // org.apache.polaris.service.auth.NoneTokenBrokerFactory, ApplicationScoped, @Identifier=none
        add(beanIdToBean, new org.apache.polaris.service.auth.NoneTokenBrokerFactory_Bean());
        // org.apache.polaris.service.auth.external.OidcConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.auth.external.OidcConfiguration_i6GSpcgXhLPqJKb1j7mFJXZ5dlQ_Synthetic_Bean());
        // org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor_Bean());
        // org.apache.polaris.service.auth.external.mapping.ClaimsLocator, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.external.mapping.ClaimsLocator_Bean());
        // org.apache.polaris.service.auth.external.mapping.DefaultPrincipalMapper, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.external.mapping.DefaultPrincipalMapper_Bean(
                bean(beanIdToBean, "E4sW5ZwRtFzcZ8UD8nhS785gEko") /* ClaimsLocator_Bean */));
        // org.apache.polaris.service.auth.external.mapping.DefaultPrincipalRolesMapper, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.external.mapping.DefaultPrincipalRolesMapper_Bean());
        // org.apache.polaris.service.auth.external.tenant.DefaultOidcTenantResolver, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.external.tenant.DefaultOidcTenantResolver_Bean(
                bean(beanIdToBean, "i6GSpcgXhLPqJKb1j7mFJXZ5dlQ") /* OidcConfiguration_i6GSpcgXhLPqJKb1j7mFJXZ5dlQ_Synthetic_Bean */));
        // org.apache.polaris.service.auth.internal.InternalIdentityProvider, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.internal.InternalIdentityProvider_Bean());
        // org.apache.polaris.service.catalog.DefaultCatalogPrefixParser, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.catalog.DefaultCatalogPrefixParser_Bean());
        // decorator org.apache.polaris.service.catalog.generic.CatalogGenericTableEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.catalog.generic.CatalogGenericTableEventServiceDelegator_Bean());
        // org.apache.polaris.service.catalog.iceberg.IcebergRESTExternalCatalogFactory, ApplicationScoped, @Identifier=iceberg_rest
        add(beanIdToBean, new org.apache.polaris.service.catalog.iceberg.IcebergRESTExternalCatalogFactory_Bean());
        // decorator org.apache.polaris.service.catalog.iceberg.IcebergRestCatalogEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.catalog.iceberg.IcebergRestCatalogEventServiceDelegator_Bean());
        // decorator org.apache.polaris.service.catalog.iceberg.IcebergRestConfigurationEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.catalog.iceberg.IcebergRestConfigurationEventServiceDelegator_Bean());
        // org.apache.polaris.service.catalog.io.FileIOConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.catalog.io.FileIOConfiguration_qnFcOeyCYQNRPil_TOXV4DGR_iM_Synthetic_Bean());
        // decorator org.apache.polaris.service.catalog.policy.CatalogPolicyEventServiceDelegator, Dependent
        add(beanIdToBean, new org.apache.polaris.service.catalog.policy.CatalogPolicyEventServiceDelegator_Bean());
        // org.apache.polaris.service.config.PolarisIcebergObjectMapperCustomizer, Singleton
        add(beanIdToBean, new org.apache.polaris.service.config.PolarisIcebergObjectMapperCustomizer_Bean(
                bean(beanIdToBean, "yJmkrNPyKa5mhMOzHfnZFMSACuM") /* MemorySize_yJmkrNPyKa5mhMOzHfnZFMSACuM_Synthetic_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_Bean());
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkTokenBrokers_2RQPmR7YBDnYkny9NgqVI0ayBo4_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "l3d_v47WNofwAiVaqXPgk-32RBQ") /* AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean */));
        // org.apache.polaris.service.config.RawFeaturesConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.RawFeaturesConfiguration__7BOCrBPpLMwWl_HQTjUf0R3VWU_Synthetic_Bean());
        // org.apache.polaris.service.config.ReadinessConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ReadinessConfiguration_zonZOJJq5fjjtQJjKUO9aMe5UVM_Synthetic_Bean());
        // org.apache.polaris.service.config.ReservedProperties, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean());
        // org.apache.polaris.service.config.ResolvedFeaturesConfiguration, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ResolvedFeaturesConfiguration_Bean(
                bean(beanIdToBean, "_7BOCrBPpLMwWl_HQTjUf0R3VWU") /* RawFeaturesConfiguration__7BOCrBPpLMwWl_HQTjUf0R3VWU_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_Bean());
        // org.apache.polaris.service.config.ServiceProducers, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_fileIOFactory_ykUCFJsjydrclrpt9Zo36Z9BLd0_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "qnFcOeyCYQNRPil-TOXV4DGR-iM") /* FileIOConfiguration_qnFcOeyCYQNRPil_TOXV4DGR_iM_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_oidcTenantResolver_esTbh6WUIL_DJ5L3pFxVAXsE3bg_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "i6GSpcgXhLPqJKb1j7mFJXZ5dlQ") /* OidcConfiguration_i6GSpcgXhLPqJKb1j7mFJXZ5dlQ_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Singleton
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "GIZzIgbdqFmrRr41GjGPlhqHf6I") /* ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_Bean */));
        // org.apache.polaris.service.context.RealmContextConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.context.RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean());
        // org.apache.polaris.service.context.TestRealmContextResolver, ApplicationScoped, @Identifier=test
        add(beanIdToBean, new org.apache.polaris.service.context.TestRealmContextResolver_Bean(
                bean(beanIdToBean, "xCpDLosU7ZMoaP3pOlETLThe6Eo") /* RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean */));
        // org.apache.polaris.service.events.NoOpPolarisEventListener, ApplicationScoped, @Identifier=no-op
        add(beanIdToBean, new org.apache.polaris.service.events.NoOpPolarisEventListener_Bean());
        // org.apache.polaris.service.events.PolarisEventListenerConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.events.PolarisEventListenerConfiguration_RHr3IOtdeQeTt9SMSzn_xuHdOYc_Synthetic_Bean());
        // org.apache.polaris.service.events.TestPolarisEventListener, ApplicationScoped, @Identifier=test
        add(beanIdToBean, new org.apache.polaris.service.events.TestPolarisEventListener_Bean());
        // org.apache.polaris.service.exception.IcebergConstraintViolationExceptionMapper, Singleton
        add(beanIdToBean, new org.apache.polaris.service.exception.IcebergConstraintViolationExceptionMapper_Bean());
        // org.apache.polaris.service.exception.IcebergExceptionMapper, Singleton
        add(beanIdToBean, new org.apache.polaris.service.exception.IcebergExceptionMapper_Bean());
        // org.apache.polaris.service.exception.IcebergJsonProcessingExceptionMapper, Singleton
        add(beanIdToBean, new org.apache.polaris.service.exception.IcebergJsonProcessingExceptionMapper_Bean());
        // org.apache.polaris.service.exception.PolarisExceptionMapper, Singleton
        add(beanIdToBean, new org.apache.polaris.service.exception.PolarisExceptionMapper_Bean());
        // org.apache.polaris.service.legacy.LegacyManagementEndpoints, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.legacy.LegacyManagementEndpoints_Bean());
        // org.apache.polaris.service.logging.LoggingConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.logging.LoggingConfiguration__OXftNZ_dNFSIFHL9oYD32GkOow_Synthetic_Bean());
        // org.apache.polaris.service.metrics.MetricsConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.metrics.MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean());
        // org.apache.polaris.service.metrics.PolarisValueExpressionResolver, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.metrics.PolarisValueExpressionResolver_Bean(
                bean(beanIdToBean, "Ccp-S11KPkmRL-EiJDc4Xw4AHdE") /* MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean */));
        // org.apache.polaris.service.metrics.RealmIdTagContributor, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.metrics.RealmIdTagContributor_Bean(
                bean(beanIdToBean, "Ccp-S11KPkmRL-EiJDc4Xw4AHdE") /* MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean */));
        // org.apache.polaris.service.persistence.PersistenceConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.persistence.PersistenceConfiguration_vwBxvcWaOAtesvfE5NVw6hqQeXA_Synthetic_Bean());
        // org.apache.polaris.service.ratelimiter.NoOpRateLimiter, ApplicationScoped, @Identifier=no-op
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.NoOpRateLimiter_Bean());
        // org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration_kCtKvjbxg3E9jtoSNI4POi_O50Q_Synthetic_Bean());
        // org.apache.polaris.service.ratelimiter.TokenBucketConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.TokenBucketConfiguration_AtxKBCVfpOAC2qQtqa7Of3Nvnrs_Synthetic_Bean());
        // org.apache.polaris.service.secrets.SecretsManagerConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.secrets.SecretsManagerConfiguration_aHEpr4weNLJU_QweIaoRDzLtsYo_Synthetic_Bean());
        // org.apache.polaris.service.secrets.UnsafeInMemorySecretsManagerFactory, ApplicationScoped, @Identifier=in-memory
        add(beanIdToBean, new org.apache.polaris.service.secrets.UnsafeInMemorySecretsManagerFactory_Bean());
        // org.apache.polaris.service.storage.StorageConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.storage.StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean());
        // org.apache.polaris.service.storage.StorageCredentialCacheConfig, Dependent
        add(beanIdToBean, new org.apache.polaris.service.storage.StorageCredentialCacheConfig_W1_hEdSkxh8ctZotZfR58jo_bkE_Synthetic_Bean());
        // org.apache.polaris.service.task.TaskFileIOSupplier, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.task.TaskFileIOSupplier_Bean(
                bean(beanIdToBean, "X0FEm4V3dXiHMSU1e0zCdCiK2PE") /* ServiceProducers_ProducerMethod_fileIOFactory_ykUCFJsjydrclrpt9Zo36Z9BLd0_Bean */));
    }

    // Polaris beans, part 2 (generated, dependency order)
    private static void addPolarisBeans2(Map<String, InjectableBean<?>> beanIdToBean, List<InjectableObserverMethod<?>> observers) {
        // org.apache.polaris.service.task.TaskHandlerConfiguration, Dependent
        add(beanIdToBean, new org.apache.polaris.service.task.TaskHandlerConfiguration_NstDjCYxD9Qrj1MK2BP6ky35DIc_Synthetic_Bean());
        // org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor_Bean(
                bean(beanIdToBean, "vwEZMtbRG-N6pxEc1J_UTHtCL7s") /* ServiceProducers_ProducerMethod_oidcTenantResolver_esTbh6WUIL_DJ5L3pFxVAXsE3bg_Bean */));
        // org.apache.polaris.service.config.DefaultConfigurationStore, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.DefaultConfigurationStore_Bean(
                bean(beanIdToBean, "vYmCJ9OIJ5jbLXv9EqGl4-xmykc") /* ObjectMapperProducer_ProducerMethod_objectMapper_UlYm8Pjmsae05iuUbHot1sQDwBU_Bean */,
                bean(beanIdToBean, "WHOQuzq5ktfD48ecoZbO08QxP4g") /* ResolvedFeaturesConfiguration_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkInsecureStorageSettings_5pN9uM0Xpig_0YexPkMoGRNPTgQ_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "WHOQuzq5ktfD48ecoZbO08QxP4g") /* ResolvedFeaturesConfiguration_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkUserPrincipalAndRealmIdMetricTags_59dF17vSc6oIX45CI7Qn3_4b4U0_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "Ccp-S11KPkmRL-EiJDc4Xw4AHdE") /* MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkUserPrincipalMetricTag_QUHUXTv_yKd3OgGYzDOYuxRRRR8_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "Ccp-S11KPkmRL-EiJDc4Xw4AHdE") /* MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "vwBxvcWaOAtesvfE5NVw6hqQeXA") /* PersistenceConfiguration_vwBxvcWaOAtesvfE5NVw6hqQeXA_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "NRAwchiW-FaZg6UqWt3TcTg6RZk") /* ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean */,
                bean(beanIdToBean, "HRYP6yy32EWLfdxtJ17N7y_7IZM") /* DefaultConfigurationStore_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_polarisEventListener_EF3WjIYzdjmOmhGyLbOl_bDF7XI_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "RHr3IOtdeQeTt9SMSzn_xuHdOYc") /* PolarisEventListenerConfiguration_RHr3IOtdeQeTt9SMSzn_xuHdOYc_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_rateLimiter_CmIofGgidEMM73nLmAPCGmJRg8g_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "kCtKvjbxg3E9jtoSNI4POi-O50Q") /* RateLimiterFilterConfiguration_kCtKvjbxg3E9jtoSNI4POi_O50Q_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "l3d_v47WNofwAiVaqXPgk-32RBQ") /* AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_realmContextResolver_X_Dk2alPsEorNsQI4QhiwBQUMdY_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "xCpDLosU7ZMoaP3pOlETLThe6Eo") /* RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "LqVHhTnbV-0Ps8_5mJZ6BRvwEWU") /* ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Singleton, @Identifier=aws-sdk-http-client
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_sdkHttpClient_iaoTB0UifE2LRQ1TUauiOzvklb8_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "FrIm165L2dX_rZiJTGFsc88Z0Ig") /* StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "W1-hEdSkxh8ctZotZfR58jo-bkE") /* StorageCredentialCacheConfig_W1_hEdSkxh8ctZotZfR58jo_bkE_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "WZpPSVGJ6igZFhlp6cn2Fhm0Rv4") /* ServiceProducers_ProducerMethod_sdkHttpClient_iaoTB0UifE2LRQ1TUauiOzvklb8_Bean */,
                bean(beanIdToBean, "FrIm165L2dX_rZiJTGFsc88Z0Ig") /* StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean */,
                bean(beanIdToBean, "FcqoBvYLEfC-H3eLBAV-J742qu4") /* CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Singleton, @Identifier=task-executor
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "NstDjCYxD9Qrj1MK2BP6ky35DIc") /* TaskHandlerConfiguration_NstDjCYxD9Qrj1MK2BP6ky35DIc_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "qqpjKw_IGybuFcj0RdqnWquPB6g") /* ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_userSecretsManagerFactory_AiMUH8wBS0vmUHgIDb_1P4GerVc_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "aHYhq9bdHNWM_DvzGpgTRsOnfCu") /* SecretsManagerConfiguration_aHEpr4weNLJU_QweIaoRDzLtsYo_Synthetic_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "AiXIF4cAY3qaUKwXRt_8A5VmjPf") /* ServiceProducers_ProducerMethod_userSecretsManagerFactory_AiMUH8wBS0vmUHgIDb_1P4GerVc_Bean */));
        // org.apache.polaris.service.context.DefaultRealmContextResolver, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.context.DefaultRealmContextResolver_Bean(
                bean(beanIdToBean, "xCpDLosU7ZMoaP3pOlETLThe6Eo") /* RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean */));
        // org.apache.polaris.service.context.RealmContextFilter, Singleton
        add(beanIdToBean, new org.apache.polaris.service.context.RealmContextFilter_Bean(
                bean(beanIdToBean, "1_EvOIEHENh5gbXK3lq3pnyFE24") /* ServiceProducers_ProducerMethod_realmContextResolver_X_Dk2alPsEorNsQI4QhiwBQUMdY_Bean */));
        // org.apache.polaris.service.metrics.MeterFilterProducer, Dependent
        add(beanIdToBean, new org.apache.polaris.service.metrics.MeterFilterProducer_Bean(
                bean(beanIdToBean, "-2taLWutFHCXO3GZd2e2LvsaWOU") /* HttpBinderConfiguration__2taLWutFHCXO3GZd2e2LvsaWOU_Synthetic_Bean */,
                bean(beanIdToBean, "Ccp-S11KPkmRL-EiJDc4Xw4AHdE") /* MetricsConfiguration_Ccp_S11KPkmRL_EiJDc4Xw4AHdE_Synthetic_Bean */));
        // org.apache.polaris.service.metrics.MeterFilterProducer, Singleton
        add(beanIdToBean, new org.apache.polaris.service.metrics.MeterFilterProducer_ProducerMethod_commonTagsFilter_yLjftwDoShy_kbxdwGATEi7UbN4_Bean(
                bean(beanIdToBean, "6NmU1nwLZIFUM3XApaj1FLPwE9w") /* MeterFilterProducer_Bean */));
        // org.apache.polaris.service.metrics.MeterFilterProducer, Singleton
        add(beanIdToBean, new org.apache.polaris.service.metrics.MeterFilterProducer_ProducerMethod_maxRealmIdTagsInHttpMetricsFilter_CoquoVASpQh_I52ssF6lmUm3l8I_Bean(
                bean(beanIdToBean, "6NmU1nwLZIFUM3XApaj1FLPwE9w") /* MeterFilterProducer_Bean */));
        // org.apache.polaris.service.ratelimiter.DefaultTokenBucketFactory, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.DefaultTokenBucketFactory_Bean(
                bean(beanIdToBean, "AtxKBCVfpOAC2qQtqa7Of3Nvnrs") /* TokenBucketConfiguration_AtxKBCVfpOAC2qQtqa7Of3Nvnrs_Synthetic_Bean */,
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */));
        // org.apache.polaris.service.ratelimiter.RateLimiterFilter, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.RateLimiterFilter_Bean(
                bean(beanIdToBean, "8pjs6dZcrIsyKA-4mVzaLfWB16U") /* ServiceProducers_ProducerMethod_rateLimiter_CmIofGgidEMM73nLmAPCGmJRg8g_Bean */,
                bean(beanIdToBean, "GRQ2TSYjhF4eEGRwoLWSlIQssWI") /* ServiceProducers_ProducerMethod_polarisEventListener_EF3WjIYzdjmOmhGyLbOl_bDF7XI_Bean */));
        // org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter, RequestScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter_Bean(
                bean(beanIdToBean, "bLp9oVBprjIWTBk73hTM13N0D2A") /* DefaultTokenBucketFactory_Bean */,
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */));
        // org.apache.polaris.service.storage.PolarisStorageIntegrationProviderImpl, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.storage.PolarisStorageIntegrationProviderImpl_Bean(
                bean(beanIdToBean, "FrIm165L2dX_rZiJTGFsc88Z0Ig") /* StorageConfiguration_FrIm165L2dX_rZiJTGFsc88Z0Ig_Synthetic_Bean */,
                bean(beanIdToBean, "kkn1-lu8SHzsf3M_s1dLOe0PfNk") /* ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_Bean */,
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */));
        // org.apache.polaris.persistence.relational.jdbc.RelationalJdbcProductionReadinessChecks, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.persistence.relational.jdbc.RelationalJdbcProductionReadinessChecks_Bean());
        // org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkProductionReadinessChecks, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkProductionReadinessChecks_Bean());
        // org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory, ApplicationScoped, @Identifier=relational-jdbc
        add(beanIdToBean, new org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory_Bean(
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */,
                bean(beanIdToBean, "NRAwchiW-FaZg6UqWt3TcTg6RZk") /* ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean */,
                bean(beanIdToBean, "iGvuXokQqaGRD-Q3Jwy1brh7QGE") /* QuarkusRelationalJdbcConfiguration_iGvuXokQqaGRD_Q3Jwy1brh7QGE_Synthetic_Bean */,
                bean(beanIdToBean, "e1pJiTvLXfUSkp2KlREd0IG3AJo") /* PolarisStorageIntegrationProviderImpl_Bean */));
        // org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory, ApplicationScoped, @Identifier=eclipse-link
        add(beanIdToBean, new org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkPolarisMetaStoreManagerFactory_Bean(
                bean(beanIdToBean, "Z8r4imNNEkELpoVZ1_TPEVqJoBk") /* EclipseLinkConfiguration_Z8r4imNNEkELpoVZ1_TPEVqJoBk_Synthetic_Bean */,
                bean(beanIdToBean, "e1pJiTvLXfUSkp2KlREd0IG3AJo") /* PolarisStorageIntegrationProviderImpl_Bean */,
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */,
                bean(beanIdToBean, "NRAwchiW-FaZg6UqWt3TcTg6RZk") /* ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean */));
        // org.apache.polaris.persistence.relational.jdbc.RelationalJdbcProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.persistence.relational.jdbc.RelationalJdbcProductionReadinessChecks_ProducerMethod_checkRelationalJdbc_q1hQqIloP6PSVHGuSIMNaXiltWk_Bean(
                bean(beanIdToBean, "FmTOMzPsWo5WbR6q3exTnQtW-4Q") /* RelationalJdbcProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "iGvuXokQqaGRD-Q3Jwy1brh7QGE") /* QuarkusRelationalJdbcConfiguration_iGvuXokQqaGRD_Q3Jwy1brh7QGE_Synthetic_Bean */));
        // org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkProductionReadinessChecks_ProducerMethod_checkEclipseLink_z7dxjSAZmjm6bxmCaCbxH6nlJHY_Bean(
                bean(beanIdToBean, "yqJOu46iH5WQPcGwSoddUx9UfO8") /* EclipseLinkProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "Z8r4imNNEkELpoVZ1_TPEVqJoBk") /* EclipseLinkConfiguration_Z8r4imNNEkELpoVZ1_TPEVqJoBk_Synthetic_Bean */));
        // org.apache.polaris.service.task.TaskExecutorImpl, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.task.TaskExecutorImpl_Bean(
                bean(beanIdToBean, "R8BZXQfG3MzpunOA1AppcPrPJFE") /* ServiceProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean */,
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "q3nPpIVrYXXmVJ7QSj35W0FqvkE") /* TaskFileIOSupplier_Bean */,
                bean(beanIdToBean, "GRQ2TSYjhF4eEGRwoLWSlIQssWI") /* ServiceProducers_ProducerMethod_polarisEventListener_EF3WjIYzdjmOmhGyLbOl_bDF7XI_Bean */,
                bean(beanIdToBean, "2EMTr7TVpYIxzWYu8rMqAcVmplw") /* TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_Bean */));
        // org.apache.polaris.service.auth.DefaultActiveRolesProvider, RequestScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.DefaultActiveRolesProvider_Bean(
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.auth.DefaultAuthenticator, RequestScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.DefaultAuthenticator_Bean(
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.auth.DefaultOAuth2ApiService, RequestScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.auth.DefaultOAuth2ApiService_Bean(
                bean(beanIdToBean, "RIWEAoap1MQUU6WtRV1x2fqofrI") /* ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */));
        // org.apache.polaris.service.auth.JWTRSAKeyPairFactory, ApplicationScoped, @Identifier=rsa-key-pair
        add(beanIdToBean, new org.apache.polaris.service.auth.JWTRSAKeyPairFactory_Bean(
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "l3d_v47WNofwAiVaqXPgk-32RBQ") /* AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean */));
        // org.apache.polaris.service.auth.JWTSymmetricKeyFactory, ApplicationScoped, @Identifier=symmetric-key
        add(beanIdToBean, new org.apache.polaris.service.auth.JWTSymmetricKeyFactory_Bean(
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "l3d_v47WNofwAiVaqXPgk-32RBQ") /* AuthenticationConfiguration_l3d_v47WNofwAiVaqXPgk_32RBQ_Synthetic_Bean */));
        // org.apache.polaris.service.auth.internal.InternalAuthenticationMechanism, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.internal.InternalAuthenticationMechanism_Bean(
                bean(beanIdToBean, "qqpjKw_IGybuFcj0RdqnWquPB6g") /* ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean */,
                bean(beanIdToBean, "RIWEAoap1MQUU6WtRV1x2fqofrI") /* ServiceProducers_ProducerMethod_tokenBroker_EP9exPyDggwM9kGbGKqXcHfDWjw_Bean */));
        // org.apache.polaris.service.catalog.iceberg.CatalogHandlerUtils, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.catalog.iceberg.CatalogHandlerUtils_Bean(
                bean(beanIdToBean, "sWZqDWBDW0Y5Zxg5NIdiBIscCkM") /* ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_Bean */));
        // org.apache.polaris.service.catalog.io.DefaultFileIOFactory, ApplicationScoped, @Identifier=default
        add(beanIdToBean, new org.apache.polaris.service.catalog.io.DefaultFileIOFactory_Bean(
                bean(beanIdToBean, "dE0qdEoNa4QNIlDbAB6mTiVPty5") /* ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.catalog.io.WasbTranslatingFileIOFactory, ApplicationScoped, @Identifier=wasb
        add(beanIdToBean, new org.apache.polaris.service.catalog.io.WasbTranslatingFileIOFactory_Bean(
                bean(beanIdToBean, "dE0qdEoNa4QNIlDbAB6mTiVPty5") /* ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkMetastore_q4FNWGEGG2QExukwCYnRzG_NcTA_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */));
        // org.apache.polaris.service.config.ProductionReadinessChecks, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ProductionReadinessChecks_ProducerMethod_checkPolarisEventListener_aZwxoXwQSZImJ3vx2w2wm4cFirI_Bean(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "GRQ2TSYjhF4eEGRwoLWSlIQssWI") /* ServiceProducers_ProducerMethod_polarisEventListener_EF3WjIYzdjmOmhGyLbOl_bDF7XI_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, Dependent
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_activeRolesProvider_ZiIJHMtH14y7W3Fd3l60JSKgX_g_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "qqpjKw_IGybuFcj0RdqnWquPB6g") /* ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_authenticator_oPZhnnXSCvvtb9FlHY14q_AvJLY_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "qqpjKw_IGybuFcj0RdqnWquPB6g") /* ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "qqpjKw_IGybuFcj0RdqnWquPB6g") /* ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "sWZqDWBDW0Y5Zxg5NIdiBIscCkM") /* ServiceProducers_ProducerMethod_realmConfig_1ITpl0j43YcDr21BCc8Zu1hVOm4_Bean */));
        // org.apache.polaris.service.config.ServiceProducers, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.config.ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "ujcLJuatyj0fdhBLrfdXNmeRRhI") /* ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean */));
        // org.apache.polaris.service.context.RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.context.RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean(
                bean(beanIdToBean, "Pg5noAb3revWgPIR_GH6b_eI8Z4") /* RealmContextFilter_Bean */));
        // org.apache.polaris.service.context.catalog.PolarisCallContextCatalogFactory, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.context.catalog.PolarisCallContextCatalogFactory_Bean(
                bean(beanIdToBean, "dE0qdEoNa4QNIlDbAB6mTiVPty5") /* ServiceProducers_ProducerMethod_storageCredentialCache_7RHD_esc0KR78_Ued1hDYZdCCAg_Bean */,
                bean(beanIdToBean, "ujcLJuatyj0fdhBLrfdXNmeRRhI") /* ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "FELc3HjqazFLVJShh6t1kc3ove4") /* TaskExecutorImpl_Bean */,
                bean(beanIdToBean, "X0FEm4V3dXiHMSU1e0zCdCiK2PE") /* ServiceProducers_ProducerMethod_fileIOFactory_ykUCFJsjydrclrpt9Zo36Z9BLd0_Bean */,
                bean(beanIdToBean, "GRQ2TSYjhF4eEGRwoLWSlIQssWI") /* ServiceProducers_ProducerMethod_polarisEventListener_EF3WjIYzdjmOmhGyLbOl_bDF7XI_Bean */));
        // org.apache.polaris.service.persistence.InMemoryAtomicOperationMetaStoreManagerFactory, ApplicationScoped, @Identifier=in-memory-atomic
        add(beanIdToBean, new org.apache.polaris.service.persistence.InMemoryAtomicOperationMetaStoreManagerFactory_Bean(
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */,
                bean(beanIdToBean, "NRAwchiW-FaZg6UqWt3TcTg6RZk") /* ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean */,
                bean(beanIdToBean, "e1pJiTvLXfUSkp2KlREd0IG3AJo") /* PolarisStorageIntegrationProviderImpl_Bean */));
        // org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory, ApplicationScoped, @Identifier=in-memory
        add(beanIdToBean, new org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory_Bean(
                bean(beanIdToBean, "dpGv34RB8wWUoEKAqh1oacXWQ4Q") /* ServiceProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean */,
                bean(beanIdToBean, "NRAwchiW-FaZg6UqWt3TcTg6RZk") /* ServiceProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean */,
                bean(beanIdToBean, "e1pJiTvLXfUSkp2KlREd0IG3AJo") /* PolarisStorageIntegrationProviderImpl_Bean */));
        // org.apache.polaris.service.admin.PolarisServiceImpl, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.admin.PolarisServiceImpl_Bean(
                bean(beanIdToBean, "wdwtf0HfiqrdAoo9X-LZkyH94x8") /* ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "AiXIF4cAY3qaUKwXRt_8A5VmjPf") /* ServiceProducers_ProducerMethod_userSecretsManagerFactory_AiMUH8wBS0vmUHgIDb_1P4GerVc_Bean */,
                bean(beanIdToBean, "0rtXUUxCMM1kUq4qmmyNh34AaNg") /* ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "qBNDuSREgPQY9Q1D6Wo5dRwLoOI") /* ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean */,
                bean(beanIdToBean, "fu82tF2EwIxJDMzD8uRx_Y6se_Q") /* PolarisPrincipalsEventServiceDelegator_Bean */,
                bean(beanIdToBean, "z6dJmYg97iiOqewbx09Jce4iRf4") /* PolarisPrincipalRolesEventServiceDelegator_Bean */,
                bean(beanIdToBean, "3CWPJ2WK4y-_mNhJZEFc82UpMgE") /* PolarisCatalogsEventServiceDelegator_Bean */));
        // org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi_Bean(
                bean(beanIdToBean, "19-WWJwMxu-K53sqmsxz-5Mm-RI") /* PolarisServiceImpl_Bean */,
                bean(beanIdToBean, "4rTCfpWN1mHpzN9-KMdEssXbBbI") /* ResteasyReactiveEndPointValidationInterceptor_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.admin.api.PolarisPrincipalsApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.admin.api.PolarisPrincipalsApi_Bean(
                bean(beanIdToBean, "19-WWJwMxu-K53sqmsxz-5Mm-RI") /* PolarisServiceImpl_Bean */,
                bean(beanIdToBean, "4rTCfpWN1mHpzN9-KMdEssXbBbI") /* ResteasyReactiveEndPointValidationInterceptor_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.auth.ActiveRolesAugmentor, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.ActiveRolesAugmentor_Bean(
                bean(beanIdToBean, "Oa_0iSCmZzdgW7BMbFQ1pF2tsSw") /* ServiceProducers_ProducerMethod_activeRolesProvider_ZiIJHMtH14y7W3Fd3l60JSKgX_g_Bean */));
        // org.apache.polaris.service.auth.AuthenticatingAugmentor, ApplicationScoped
        add(beanIdToBean, new org.apache.polaris.service.auth.AuthenticatingAugmentor_Bean(
                bean(beanIdToBean, "edXVAv9L07ejlQAegCKhY_UoHkU") /* ServiceProducers_ProducerMethod_authenticator_oPZhnnXSCvvtb9FlHY14q_AvJLY_Bean */));
    }

    // Polaris beans, part 3 (generated, dependency order)
    private static void addPolarisBeans3(Map<String, InjectableBean<?>> beanIdToBean, List<InjectableObserverMethod<?>> observers) {
        // org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api, Singleton
        add(beanIdToBean, new org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api_Bean(
                bean(beanIdToBean, "5WfXb3Nc500F4-GvYjerVHkLK2I") /* ServiceProducers_ProducerMethod_icebergRestOAuth2ApiService_MtUuMFyhMWQ9p67dec6El1hvgiM_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.catalog.generic.GenericTableCatalogAdapter_Bean(
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "wdwtf0HfiqrdAoo9X-LZkyH94x8") /* ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean */,
                bean(beanIdToBean, "LqVHhTnbV-0Ps8_5mJZ6BRvwEWU") /* ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean */,
                bean(beanIdToBean, "0rtXUUxCMM1kUq4qmmyNh34AaNg") /* ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean */,
                bean(beanIdToBean, "QZdLfO0Zu5KQV27ncvL8yx8B5iY") /* DefaultCatalogPrefixParser_Bean */,
                bean(beanIdToBean, "qBNDuSREgPQY9Q1D6Wo5dRwLoOI") /* ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean */,
                bean(beanIdToBean, "STwB-T3BVQuxmWiSFw64MOHy_VY") /* ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean */,
                bean(beanIdToBean, "R_kSpjh9MccPHDOi2pONDhf9auI") /* CatalogGenericTableEventServiceDelegator_Bean */));
        // org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter_Bean(
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "DK3xttx3YzTLemRNaZ3dPfy0nYA") /* PolarisCallContextCatalogFactory_Bean */,
                bean(beanIdToBean, "ujcLJuatyj0fdhBLrfdXNmeRRhI") /* ServiceProducers_ProducerMethod_resolverFactory_vMi_fk9I9ao7L6HJrj_2dnvcH5c_Bean */,
                bean(beanIdToBean, "wdwtf0HfiqrdAoo9X-LZkyH94x8") /* ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean */,
                bean(beanIdToBean, "LqVHhTnbV-0Ps8_5mJZ6BRvwEWU") /* ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean */,
                bean(beanIdToBean, "STwB-T3BVQuxmWiSFw64MOHy_VY") /* ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean */,
                bean(beanIdToBean, "0rtXUUxCMM1kUq4qmmyNh34AaNg") /* ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean */,
                bean(beanIdToBean, "QZdLfO0Zu5KQV27ncvL8yx8B5iY") /* DefaultCatalogPrefixParser_Bean */,
                bean(beanIdToBean, "qBNDuSREgPQY9Q1D6Wo5dRwLoOI") /* ReservedProperties_qBNDuSREgPQY9Q1D6Wo5dRwLoOI_Synthetic_Bean */,
                bean(beanIdToBean, "LDSxdIn_Ghz9w7seLpSu6ma__pE") /* CatalogHandlerUtils_Bean */,
                bean(beanIdToBean, "l2AFWB3zioyETOPVxtzDpawSDCQ") /* IcebergRestConfigurationEventServiceDelegator_Bean */,
                bean(beanIdToBean, "Piiv5Y-W7_tEpPGqs5Ba983145A") /* IcebergRestCatalogEventServiceDelegator_Bean */));
        // org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter, RequestScoped
        add(beanIdToBean, new org.apache.polaris.service.catalog.policy.PolicyCatalogAdapter_Bean(
                bean(beanIdToBean, "X7wOr4uXIEYeXP5XcnBfHUjDwbE") /* ServiceProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean */,
                bean(beanIdToBean, "d_9Vr1fnSfpJiIP5D0v9GtCddj4") /* ServiceProducers_ProducerMethod_polarisCallContext_STL1uXz_gfkBOThziW2sEncDYHM_Bean */,
                bean(beanIdToBean, "wdwtf0HfiqrdAoo9X-LZkyH94x8") /* ServiceProducers_ProducerMethod_resolutionManifestFactory_lMU3_WJwy4uAEJnyjGyDfgVcao8_Bean */,
                bean(beanIdToBean, "LqVHhTnbV-0Ps8_5mJZ6BRvwEWU") /* ServiceProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean */,
                bean(beanIdToBean, "0rtXUUxCMM1kUq4qmmyNh34AaNg") /* ServiceProducers_ProducerMethod_polarisAuthorizer_woRAWuuNHhBM1ZvUdDpsGDIoWEs_Bean */,
                bean(beanIdToBean, "QZdLfO0Zu5KQV27ncvL8yx8B5iY") /* DefaultCatalogPrefixParser_Bean */,
                bean(beanIdToBean, "STwB-T3BVQuxmWiSFw64MOHy_VY") /* ServiceProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean */,
                bean(beanIdToBean, "vUu9-bgl7EY1qFZ9jSL8KIUNXs0") /* CatalogPolicyEventServiceDelegator_Bean */));
        // org.apache.polaris.service.catalog.api.IcebergRestCatalogApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.catalog.api.IcebergRestCatalogApi_Bean(
                bean(beanIdToBean, "jERUcZHTfCJqY_ybaNsfhH2VA0g") /* IcebergCatalogAdapter_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi_Bean(
                bean(beanIdToBean, "jERUcZHTfCJqY_ybaNsfhH2VA0g") /* IcebergCatalogAdapter_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi_Bean(
                bean(beanIdToBean, "hHxEWK21saEfAIeg18RZfF0gibE") /* GenericTableCatalogAdapter_Bean */,
                bean(beanIdToBean, "4rTCfpWN1mHpzN9-KMdEssXbBbI") /* ResteasyReactiveEndPointValidationInterceptor_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi, Singleton
        add(beanIdToBean, new org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi_Bean(
                bean(beanIdToBean, "g-MGDMECk-DoYwRwCRQWyv8hLl4") /* PolicyCatalogAdapter_Bean */,
                bean(beanIdToBean, "4rTCfpWN1mHpzN9-KMdEssXbBbI") /* ResteasyReactiveEndPointValidationInterceptor_Bean */,
                bean(beanIdToBean, "FVf4a0P9PE4GyZQX-S4qC-5CCSo") /* MicrometerTimedInterceptor_Bean */,
                bean(beanIdToBean, "8Zz5nOrfMom6p_CMYDyMh3p72Sc") /* StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "6wmbGmfevMU3Pi_KNNWXRiVDfzw") /* RolesAllowedInterceptor_Bean */,
                bean(beanIdToBean, "iIuISOzBD3Imh_VN0au5yAkWD3w") /* FaultToleranceInterceptor_Bean */));
        // observer of jakarta.enterprise.event.Startup
        observers.add(new org.apache.polaris.service.config.ProductionReadinessChecks_Observer_warnOnFailedChecks_j7pVyTSg_lde9tM0tICjXq89f_w(
                bean(beanIdToBean, "T5JzA133a2XgUW-UA_M3O6u7Ek4") /* ProductionReadinessChecks_Bean */,
                bean(beanIdToBean, "zonZOJJq5fjjtQJjKUO9aMe5UVM") /* ReadinessConfiguration_zonZOJJq5fjjtQJjKUO9aMe5UVM_Synthetic_Bean */));
        // observer of jakarta.enterprise.event.Startup
        observers.add(new org.apache.polaris.service.config.ServiceProducers_Observer_maybeBootstrap_PQICWY6K_ntbJRsa90w_fd81q5o(
                bean(beanIdToBean, "KcmVvUTQfYB8vJmNAEmTdQCPNGY") /* ServiceProducers_Bean */,
                bean(beanIdToBean, "_Q0lvz56l2anp6Yugrb7plVcWH4") /* ServiceProducers_ProducerMethod_metaStoreManagerFactory_yQta8H3p7FLYoTS9V_0LZ1bgWXU_Bean */,
                bean(beanIdToBean, "vwBxvcWaOAtesvfE5NVw6hqQeXA") /* PersistenceConfiguration_vwBxvcWaOAtesvfE5NVw6hqQeXA_Synthetic_Bean */,
                bean(beanIdToBean, "xCpDLosU7ZMoaP3pOlETLThe6Eo") /* RealmContextConfiguration_xCpDLosU7ZMoaP3pOlETLThe6Eo_Synthetic_Bean */));
        // observer of io.quarkus.vertx.http.ManagementInterface
        observers.add(new org.apache.polaris.service.legacy.LegacyManagementEndpoints_Observer_registerLegacyManagementRoutes_p11Fyh0wDczLzieaFdpmzLAkPdw(
                bean(beanIdToBean, "fbRbWh6bhOvSBm2hIAC5Is7ixZQ") /* LegacyManagementEndpoints_Bean */,
                bean(beanIdToBean, "60pLfjnPjV2ySwFx-yPK0NQq_OA") /* ConfigProducer_ProducerMethod_produceStringConfigProperty_T8WWi0wFATd6xbGXJcmOxs9OiAg_Bean */));
        // observer of io.quarkus.runtime.StartupEvent
        observers.add(new org.apache.polaris.service.task.TaskExecutorImpl_Observer_Synthetic_cCAWQW8Ac2LrZKlU1XK9GmOIf2o());
    }

    /** Registers a bean under its identifier; an identifier may only be registered once. */
    protected static void add(Map<String, InjectableBean<?>> beans, InjectableBean<?> bean) {
        // Map.put both stores the bean and returns whatever held the id before, so registering and
        // detecting a duplicate take a single map operation.
        InjectableBean<?> previous = beans.put(bean.getIdentifier(), bean);
        if (previous != null) {
            // Thrown after the new bean has already replaced the old one in the map. getComponents
            // does not catch it, so assembly stops. For example, adding the
            // DataSourcesJdbcRuntimeConfig bean a second time makes put return the first; both
            // report tQ9rnMVSGGOM8aq0prcbcyCM7yM, and this message names both.
            throw new IllegalStateException("Duplicate bean identifier " + bean.getIdentifier() + ": " + bean + " / " + previous);
        }
    }

    /** The bean registered under the given identifier, as the constructor {@code Supplier} of another bean. */
    protected static Supplier bean(Map<String, InjectableBean<?>> beans, String identifier) {
        // Matches the exact identifier, which can differ from the class name. The
        // AgroalDataSourceSupport bean's class ends in d2K_fdoh5WsD6DJZJOicOH_ARsM, while its
        // getIdentifier returns d2K-fdoh5WsD6DJZJOicOH_ARsM, and only the latter is found.
        InjectableBean<?> bean = beans.get(identifier);
        if (bean == null) {
            // A miss means the id is added later or never. For example, if the DataSources_Bean
            // add in addDataBeans were moved above the AgroalDataSourceSupport add, its lookup of
            // d2K-fdoh5WsD6DJZJOicOH_ARsM would throw here.
            throw new IllegalStateException("Bean " + identifier + " is not registered yet (wrong creation order?)");
        }
        // The cast relies on every registered bean also being a Supplier. The synthetic beans
        // implement Supplier by returning themselves, so a dependent receives the bean object, not
        // an instance of it.
        return (Supplier) bean;
    }

    // config mappings, @ConfigProperty producers and config value beans
    private static void addConfigBeans(Map<String, InjectableBean<?>> beans) {
        // @ConfigMapping ApplicationConfig (quarkus.application)
        add(beans, new io.quarkus.runtime.ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean());
        // @ConfigMapping VertxHttpConfig (quarkus.http)
        add(beans, new io.quarkus.vertx.http.runtime.VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean());
        // @ConfigMapping VertxHttpBuildTimeConfig (quarkus.http)
        add(beans, new io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig_PZ1rTzfQIwbZnRA4T9XBWls_1XM_Synthetic_Bean());
        // @ConfigMapping micrometer HttpClientConfig
        add(beans, new io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig_0I4zgzp67k3e3PQtMoD6zVZxZ0o_Synthetic_Bean());
        // @ConfigMapping micrometer HttpServerConfig
        add(beans, new io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig_K2GbxbSK1s3_Q1yjzvkHLgIeCiA_Synthetic_Bean());
        // @ConfigMapping OTelBuildConfig
        add(beans, new io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean());
        // @ConfigMapping OTelRuntimeConfig
        add(beans, new io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig_o6V_NzkDLXncPLIWjYu5tigJzdQ_Synthetic_Bean());
        // @ConfigMapping TransactionManagerConfiguration
        add(beans, new io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean());
        // @ConfigMapping PrometheusRuntimeConfig
        add(beans, new io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig_ovRn_3UXBXxzdSsZhEuCOqEho8s_Synthetic_Bean());
        // @ConfigMapping JacksonBuildTimeConfig
        add(beans, new io.quarkus.jackson.runtime.JacksonBuildTimeConfig_8jA_8L13e87tsbdwPAqdLkunB7c_Synthetic_Bean());
        // @ConfigMapping DataSourcesBuildTimeConfig
        add(beans, new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_EXn6y7dttw9nw9wlw3d1tTJw2z0_Synthetic_Bean());
        // @ConfigMapping DataSourcesRuntimeConfig
        add(beans, new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_ksjgoWUiggGrTulpu14qG7pqEkU_Synthetic_Bean());
        // @ConfigMapping DataSourcesJdbcBuildTimeConfig
        add(beans, new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_tfSsQDcy2TrCJ_kwZPn9RU5WcJM_Synthetic_Bean());
        // @ConfigMapping DataSourcesJdbcRuntimeConfig
        add(beans, new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_tQ9rnMVSGGOM8aq0prcbcyCM7yM_Synthetic_Bean());
        // @ConfigProperty MemorySize (ConfigBeanCreator)
        add(beans, new io.quarkus.runtime.configuration.MemorySize_yJmkrNPyKa5mhMOzHfnZFMSACuM_Synthetic_Bean());
        // io.smallrye.config.inject.ConfigProducer and its @ConfigProperty producer methods
        add(beans, new io.smallrye.config.inject.ConfigProducer_Bean());
        // The three producer-method beans that follow each take svvhxi4S9uTEuLXWoci1ln-nkw0,
        // labelled as the ConfigProducer bean added on the previous line. One declaring-bean
        // supplier is therefore shared by all three.
        add(beans, new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_T8WWi0wFATd6xbGXJcmOxs9OiAg_Bean(
                bean(beans, "svvhxi4S9uTEuLXWoci1ln-nkw0") /* ConfigProducer_Bean */));
        // Labelled OTmrcGTRKYE_k6PY71QIlo2eF5Y, this producer is passed to constructors in the
        // security, OIDC and fault tolerance groups and to the Polaris tracing filter, so it must
        // be registered before all of them.
        add(beans, new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean(
                bean(beans, "svvhxi4S9uTEuLXWoci1ln-nkw0") /* ConfigProducer_Bean */));
        // Its id, 1nZIXJOgOFuF2TR1712LIAobdSw, is passed four times to Enablement_Bean in
        // addFaultToleranceBeans, once per constructor parameter.
        add(beans, new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigProperty_eluX8TcqZXS5k9J0aCJJ4uA_1Uw_Bean(
                bean(beans, "svvhxi4S9uTEuLXWoci1ln-nkw0") /* ConfigProducer_Bean */));
    }

    // Vert.x, Netty, executors, command line, context propagation
    private static void addCoreBeans(Map<String, InjectableBean<?>> beans) {
        // synthetic Vertx
        add(beans, new io.vertx.core.Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean());
        // synthetic @BossEventLoopGroup EventLoopGroup
        add(beans, new io.netty.channel.EventLoopGroup_2cT2OY29i3_M6v0r9xBWZPlfsSU_Synthetic_Bean());
        // synthetic @MainEventLoopGroup EventLoopGroup
        add(beans, new io.netty.channel.EventLoopGroup_Wseys1e0MyEJwtI3Gs9n7bm_5jc_Synthetic_Bean());
        // synthetic Router
        add(beans, new io.vertx.ext.web.Router_4I0XIjb9xuqWDO996G1xKN4avXM_Synthetic_Bean());
        // synthetic mutiny Router
        add(beans, new io.vertx.mutiny.ext.web.Router_hblkNHbCOhvSkZ2oYutr07K8H6o_Synthetic_Bean());
        // synthetic ScheduledExecutorService (Quarkus worker pool)
        add(beans, new io.quarkus.arc.generator.ScheduledExecutorService_988zZKvT21crz4wJUiFPb9LAQ_M_Synthetic_Bean());
        // synthetic @VirtualThreads ExecutorService
        add(beans, new io.quarkus.arc.generator.ExecutorService_xdji7aefadjHWL8_2NosCwkzhic_Synthetic_Bean());
        // synthetic @CommandLineArguments String[]
        add(beans, new io.quarkus.arc.generator.Object_Q7rzND73Mj_VTIAjLhT36hxGJNs_Synthetic_Bean());
        // ThreadContext producer
        add(beans, new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
        // Here the producer-method bean takes its declaring bean as its supplier.
        // krr-hJ1cATq69PgoBnMg1xjuQiw is labelled as the provider added just above, so these two
        // lines cannot be swapped.
        add(beans, new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_cihqpXZtMinzKWOrhHlMQcQjF7s_Bean(
                bean(beans, "krr-hJ1cATq69PgoBnMg1xjuQiw") /* SmallRyeContextPropagationProvider_Bean */));
        // synthetic ManagedExecutor
        add(beans, new io.smallrye.context.SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_Bean());
        // synthetic TlsConfigurationRegistry
        add(beans, new io.quarkus.tls.TlsConfigurationRegistry_sEv6d1k6MwGjyvXjDAAyhbRF2es_Synthetic_Bean());
        // CurrentVertxRequest
        add(beans, new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean());
    }

    // quarkus-security, vertx-http security, REST security
    private static void addSecurityBeans(Map<String, InjectableBean<?>> beans) {
        // Takes no suppliers, yet its position matters: z7E6w6YpDNnCCT-EJqSD58Tq7DQ, labelled as
        // this controller, is looked up below by both RolesAllowed interceptors, HttpAuthorizer
        // and EagerSecurityContext.
        add(beans, new io.quarkus.security.spi.runtime.AuthorizationController_Bean());
        // synthetic SecurityCheckStorage
        add(beans, new io.quarkus.security.spi.runtime.SecurityCheckStorage_Pn4Vt51SJF9pyV1diz4pwHm0XFA_Synthetic_Bean());
        // synthetic SecurityConstrainer
        add(beans, new io.quarkus.security.runtime.interceptor.SecurityConstrainer_1PD1ifo29b3nYIbXaQFuEMpufYU_Synthetic_Bean());
        // SecurityHandler takes 1PD1ifo29b3nYIbXaQFuEMpufYU, the synthetic SecurityConstrainer
        // registered on the line before.
        add(beans, new io.quarkus.security.runtime.interceptor.SecurityHandler_Bean(
                bean(beans, "1PD1ifo29b3nYIbXaQFuEMpufYU") /* SecurityConstrainer_1PD1ifo29b3nYIbXaQFuEMpufYU_Synthetic_Bean */));
        // Declaring bean for the two producer methods that follow; both pass
        // r_KSpg8ubODj35-LExTieWXbxwo as their first supplier.
        add(beans, new io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean());
        // The blocking-executor producer must precede the ipm producer, whose second supplier is
        // its id sU9Fe8H4ZUWUB8eppNQeV2RiHP4. OIDC and JaxRsPathMatchingHttpSecurityPolicy request
        // that id as well.
        add(beans, new io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean(
                bean(beans, "r_KSpg8ubODj35-LExTieWXbxwo") /* IdentityProviderManagerCreator_Bean */));
        // The identity provider manager producer. Its id, 9MQWxJ5jyRB5iGL3hZZS5qjE288, is taken by
        // SecurityIdentityAssociation, HttpAuthenticator and HttpAuthorizer.
        add(beans, new io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean(
                bean(beans, "r_KSpg8ubODj35-LExTieWXbxwo") /* IdentityProviderManagerCreator_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */));
        // Depends on the ipm producer. Its own id, _vVsoaaWmEedbV5ZuCIFPREtr-A, feeds the
        // principal producer and SecurityIdentityProxy right after.
        add(beans, new io.quarkus.security.runtime.SecurityIdentityAssociation_Bean(
                bean(beans, "9MQWxJ5jyRB5iGL3hZZS5qjE288") /* IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean */));
        // The principal producer's only supplier is the association bean added on the line before.
        add(beans, new io.quarkus.security.runtime.SecurityIdentityAssociation_ProducerMethod_principal_p3EAEXVZn8_xayY5a4u_qCj7KL0_Bean(
                bean(beans, "_vVsoaaWmEedbV5ZuCIFPREtr-A") /* SecurityIdentityAssociation_Bean */));
        // SecurityIdentityProxy's id, U3fuB4yO9MSr82V2xU36xFn98dk, is looked up by three OIDC
        // producer beans, one reason security runs before OIDC.
        add(beans, new io.quarkus.security.runtime.SecurityIdentityProxy_Bean(
                bean(beans, "_vVsoaaWmEedbV5ZuCIFPREtr-A") /* SecurityIdentityAssociation_Bean */));
        add(beans, new io.quarkus.security.runtime.X509IdentityProvider_Bean());
        // interceptor @RolesAllowed
        add(beans, new io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean(
                bean(beans, "z7E6w6YpDNnCCT-EJqSD58Tq7DQ") /* AuthorizationController_Bean */,
                bean(beans, "QTDs0a7H9vv28D3EUkq-rgcmLJM") /* SecurityHandler_Bean */));
        // interceptor StandardSecurityCheckInterceptor.RolesAllowedInterceptor
        add(beans, new io.quarkus.resteasy.reactive.server.runtime.StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean(
                bean(beans, "z7E6w6YpDNnCCT-EJqSD58Tq7DQ") /* AuthorizationController_Bean */));
        // AuthorizationPolicyStorage must be in the map before
        // JaxRsPathMatchingHttpSecurityPolicy, which takes -xqcYeubxQNebeKBvSin7kPL_PM as its
        // first supplier.
        add(beans, new io.quarkus.vertx.http.runtime.security.AuthorizationPolicyStorage_Impl_Bean());
        // Both suppliers are HTTP config mappings from addConfigBeans: IBZwHVYxoJ-QAVUFb0NC7PmXpsI
        // and PZ1rTzfQIwbZnRA4T9XBWls-1XM.
        add(beans, new io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean(
                bean(beans, "IBZwHVYxoJ-QAVUFb0NC7PmXpsI") /* VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean */,
                bean(beans, "PZ1rTzfQIwbZnRA4T9XBWls-1XM") /* VertxHttpBuildTimeConfig_PZ1rTzfQIwbZnRA4T9XBWls_1XM_Synthetic_Bean */));
        // Four suppliers in constructor order: the policy storage above, the two HTTP config
        // mappings and the blocking executor.
        add(beans, new io.quarkus.vertx.http.runtime.security.JaxRsPathMatchingHttpSecurityPolicy_Bean(
                bean(beans, "-xqcYeubxQNebeKBvSin7kPL_PM") /* AuthorizationPolicyStorage_Impl_Bean */,
                bean(beans, "IBZwHVYxoJ-QAVUFb0NC7PmXpsI") /* VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean */,
                bean(beans, "PZ1rTzfQIwbZnRA4T9XBWls-1XM") /* VertxHttpBuildTimeConfig_PZ1rTzfQIwbZnRA4T9XBWls_1XM_Synthetic_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */));
        // HttpAuthenticator and HttpAuthorizer share the same ipm supplier object, since bean()
        // returns the single bean registered under 9MQWxJ5jyRB5iGL3hZZS5qjE288.
        add(beans, new io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean(
                bean(beans, "9MQWxJ5jyRB5iGL3hZZS5qjE288") /* IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean */,
                bean(beans, "IBZwHVYxoJ-QAVUFb0NC7PmXpsI") /* VertxHttpConfig_IBZwHVYxoJ_QAVUFb0NC7PmXpsI_Synthetic_Bean */,
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */));
        // Four suppliers in constructor order. The AuthorizationController and the blocking
        // executor come from earlier in this method, the boolean producer from addConfigBeans.
        add(beans, new io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean(
                bean(beans, "9MQWxJ5jyRB5iGL3hZZS5qjE288") /* IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean */,
                bean(beans, "z7E6w6YpDNnCCT-EJqSD58Tq7DQ") /* AuthorizationController_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */,
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */));
        // Comes last in this group because its fourth supplier, CbLAU9ib8xZR_ezOkYoEU0Gp3MQ, is
        // labelled as the JaxRs policy bean. addObservers later passes gJOH40va3I1Ve0S1eYdk3nTUfVQ
        // to an observer of this bean.
        add(beans, new io.quarkus.resteasy.reactive.server.runtime.security.EagerSecurityContext_Bean(
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */,
                bean(beans, "z7E6w6YpDNnCCT-EJqSD58Tq7DQ") /* AuthorizationController_Bean */,
                bean(beans, "PZ1rTzfQIwbZnRA4T9XBWls-1XM") /* VertxHttpBuildTimeConfig_PZ1rTzfQIwbZnRA4T9XBWls_1XM_Synthetic_Bean */,
                bean(beans, "CbLAU9ib8xZR_ezOkYoEU0Gp3MQ") /* JaxRsPathMatchingHttpSecurityPolicy_Bean */));
    }

    // micrometer core, HTTP binders, Prometheus registry
    private static void addMicrometerBeans(Map<String, InjectableBean<?>> beans) {
        // synthetic HttpBinderConfiguration
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration__2taLWutFHCXO3GZd2e2LvsaWOU_Synthetic_Bean());
        // Declaring bean of the root registry producer that follows; its id
        // P5v6D4h_7lTEsrjoSOh8Z1pCeOs is the producer's only supplier.
        add(beans, new io.quarkus.micrometer.runtime.CompositeRegistryCreator_Bean());
        // root MeterRegistry (Metrics.globalRegistry)
        add(beans, new io.quarkus.micrometer.runtime.CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean(
                bean(beans, "P5v6D4h_7lTEsrjoSOh8Z1pCeOs") /* CompositeRegistryCreator_Bean */));
        // Takes no suppliers. The Timed interceptor below takes it as 5BNc0F_EVjF8mbifeRUoe039oAU,
        // so it must come first.
        add(beans, new io.quarkus.micrometer.runtime.MeterTagsSupport_Bean());
        // interceptor @Timed
        add(beans, new io.quarkus.micrometer.runtime.MicrometerTimedInterceptor_Bean(
                bean(beans, "FcqoBvYLEfC-H3eLBAV-J742qu4") /* CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean */,
                bean(beans, "5BNc0F_EVjF8mbifeRUoe039oAU") /* MeterTagsSupport_Bean */));
        // Takes HttpBinderConfiguration, -2taLWutFHCXO3GZd2e2LvsaWOU, registered at the top of
        // this method. RestClientMetricsFilter and the Polaris MeterFilterProducer look up the
        // same id.
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider_Bean(
                bean(beans, "-2taLWutFHCXO3GZd2e2LvsaWOU") /* HttpBinderConfiguration__2taLWutFHCXO3GZd2e2LvsaWOU_Synthetic_Bean */));
        // The four filter producers share the declaring bean uALsnEYDRdS0gl5KEcO_3vMtjQc. This
        // client filter takes HttpClientConfig 0I4zgzp67k3e3PQtMoD6zVZxZ0o; the other three take
        // HttpServerConfig K2GbxbSK1s3-Q1yjzvkHLgIeCiA.
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider_ProducerMethod_metricsHttpClientUriTagFilter_FTdLj_8u7zd6qidkepT8pgbNYJk_Bean(
                bean(beans, "uALsnEYDRdS0gl5KEcO_3vMtjQc") /* HttpMeterFilterProvider_Bean */,
                bean(beans, "0I4zgzp67k3e3PQtMoD6zVZxZ0o") /* HttpClientConfig_0I4zgzp67k3e3PQtMoD6zVZxZ0o_Synthetic_Bean */));
        // The push and server filters both read the same server config id; only the client filter
        // differs.
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider_ProducerMethod_metricsHttpPushUriTagFilter_BOnnPYYaZFFQvWb2E0B1QlbfS04_Bean(
                bean(beans, "uALsnEYDRdS0gl5KEcO_3vMtjQc") /* HttpMeterFilterProvider_Bean */,
                bean(beans, "K2GbxbSK1s3-Q1yjzvkHLgIeCiA") /* HttpServerConfig_K2GbxbSK1s3_Q1yjzvkHLgIeCiA_Synthetic_Bean */));
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider_ProducerMethod_metricsHttpServerUriTagFilter_GmW_6ZVm2eDLPYFi5d_k0OWOz5U_Bean(
                bean(beans, "uALsnEYDRdS0gl5KEcO_3vMtjQc") /* HttpMeterFilterProvider_Bean */,
                bean(beans, "K2GbxbSK1s3-Q1yjzvkHLgIeCiA") /* HttpServerConfig_K2GbxbSK1s3_Q1yjzvkHLgIeCiA_Synthetic_Bean */));
        add(beans, new io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider_ProducerMethod_metricsHttpWebSocketsUriTagFilter_mWTlmr8MedE4l02SY2jISA5lLg8_Bean(
                bean(beans, "uALsnEYDRdS0gl5KEcO_3vMtjQc") /* HttpMeterFilterProvider_Bean */,
                bean(beans, "K2GbxbSK1s3-Q1yjzvkHLgIeCiA") /* HttpServerConfig_K2GbxbSK1s3_Q1yjzvkHLgIeCiA_Synthetic_Bean */));
        // Like HttpMeterFilterProvider, this filter reads only the HttpBinderConfiguration id.
        add(beans, new io.quarkus.micrometer.runtime.binder.RestClientMetricsFilter_Bean(
                bean(beans, "-2taLWutFHCXO3GZd2e2LvsaWOU") /* HttpBinderConfiguration__2taLWutFHCXO3GZd2e2LvsaWOU_Synthetic_Bean */));
        // The two exemplar beans take no suppliers; only the sampler producer below needs
        // GHn7-NJR7GaeurEmuuofpv_zIMM.
        add(beans, new io.quarkus.micrometer.runtime.export.exemplars.OpenTelemetryExemplarContextUnwrapper_Bean());
        add(beans, new io.quarkus.micrometer.runtime.export.exemplars.OpentelemetryExemplarSamplerProvider_Bean());
        // Its id, J65arSZxe-DOvLyCA2o-cPOrs_U, is one of the five suppliers of the Prometheus
        // registry producer at the end of this method.
        add(beans, new io.quarkus.micrometer.runtime.export.exemplars.OpentelemetryExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean(
                bean(beans, "GHn7-NJR7GaeurEmuuofpv_zIMM") /* OpentelemetryExemplarSamplerProvider_Bean */));
        // Declaring bean for the clock producer right after, passed to it as
        // kzRGL3Ks1x3Ikl7QrZo2JW6Hm74.
        add(beans, new io.quarkus.micrometer.runtime.ClockProvider_Bean());
        // The clock producer's id, eo3QQee4VgvgQ7pvyDuLj3D4s6I, is also taken by the registry
        // producer, so it must precede it.
        add(beans, new io.quarkus.micrometer.runtime.ClockProvider_ProducerMethod_clock_KqLuYqdnIZZSFQN6O1_d9kCBjpY_Bean(
                bean(beans, "kzRGL3Ks1x3Ikl7QrZo2JW6Hm74") /* ClockProvider_Bean */));
        // Declaring bean of both the configure and the collectorRegistry producers, shared as
        // DdJTHEdndI7MWHLC8XKG7Wd1Zko.
        add(beans, new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider_Bean());
        // configure takes its provider and the Prometheus runtime config mapping
        // ovRn_3UXBXxzdSsZhEuCOqEho8s from addConfigBeans.
        add(beans, new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider_ProducerMethod_configure_ujwBSkKOfHR2GLCnClDujjAFxAA_Bean(
                bean(beans, "DdJTHEdndI7MWHLC8XKG7Wd1Zko") /* PrometheusMeterRegistryProvider_Bean */,
                bean(beans, "ovRn_3UXBXxzdSsZhEuCOqEho8s") /* PrometheusRuntimeConfig_ovRn_3UXBXxzdSsZhEuCOqEho8s_Synthetic_Bean */));
        add(beans, new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_MtmwZPMkLXzLu_fCInJQ7_ANTX0_Bean(
                bean(beans, "DdJTHEdndI7MWHLC8XKG7Wd1Zko") /* PrometheusMeterRegistryProvider_Bean */));
        // Declaring bean of the registry producer below, which passes it first as
        // RCiYCpnzplkNcEuQiJeUwJ_5YdM.
        add(beans, new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer_Bean());
        // Last in the group because its five suppliers (RCiYCpnzplkNcEuQiJeUwJ_5YdM,
        // nxVFAb-JU0AFJ_aeNYsg8yshY7w, 3fhLjzQ1HETkzkN2ewgNX2gG1-E, J65arSZxe-DOvLyCA2o-cPOrs_U
        // and eo3QQee4VgvgQ7pvyDuLj3D4s6I) are all labelled as beans registered above in this
        // method.
        add(beans, new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer_ProducerMethod_registry_eB_VyqpCziZa6uWpuy5l5F1Qaow_Bean(
                bean(beans, "RCiYCpnzplkNcEuQiJeUwJ_5YdM") /* PrometheusMeterRegistryProducer_Bean */,
                bean(beans, "nxVFAb-JU0AFJ_aeNYsg8yshY7w") /* PrometheusMeterRegistryProvider_ProducerMethod_configure_ujwBSkKOfHR2GLCnClDujjAFxAA_Bean */,
                bean(beans, "3fhLjzQ1HETkzkN2ewgNX2gG1-E") /* PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_MtmwZPMkLXzLu_fCInJQ7_ANTX0_Bean */,
                bean(beans, "J65arSZxe-DOvLyCA2o-cPOrs_U") /* OpentelemetryExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean */,
                bean(beans, "eo3QQee4VgvgQ7pvyDuLj3D4s6I") /* ClockProvider_ProducerMethod_clock_KqLuYqdnIZZSFQN6O1_d9kCBjpY_Bean */));
    }

    // OpenTelemetry
    private static void addOpenTelemetryBeans(Map<String, InjectableBean<?>> beans) {
        // synthetic DelayedAttributes
        add(beans, new io.quarkus.opentelemetry.runtime.DelayedAttributes_lbFB7eJVJ79mppywIB_vE8bRIUs_Synthetic_Bean());
        // synthetic LateBoundSpanProcessor
        add(beans, new io.quarkus.opentelemetry.runtime.exporter.otlp.tracing.LateBoundSpanProcessor_FnZYMe6FvtaJRnCvdx2xJFk4BJc_Synthetic_Bean(
                bean(beans, "sEv6d1k6MwGjyvXjDAAyhbRF2es") /* TlsConfigurationRegistry_sEv6d1k6MwGjyvXjDAAyhbRF2es_Synthetic_Bean */));
        // The customizers take config mapping ids from addConfigBeans. OTelBuildConfig,
        // ufMJTBE-L4TYO6iF-JKx7DZU6KQ, appears in five of the six customizer beans.
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_MetricProviderCustomizer_Bean(
                bean(beans, "ufMJTBE-L4TYO6iF-JKx7DZU6KQ") /* OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean */));
        // Needs three config mappings in this order: ApplicationConfig, OTelBuildConfig and
        // OTelRuntimeConfig.
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_ResourceCustomizer_Bean(
                bean(beans, "6IsAkEq4DYvcOOUgV3zf1S7Jvv8") /* ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean */,
                bean(beans, "ufMJTBE-L4TYO6iF-JKx7DZU6KQ") /* OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean */,
                bean(beans, "o6V-NzkDLXncPLIWjYu5tigJzdQ") /* OTelRuntimeConfig_o6V_NzkDLXncPLIWjYu5tigJzdQ_Synthetic_Bean */));
        // The sampler customizer takes the build and runtime OTel config mappings, in that order.
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SamplerCustomizer_Bean(
                bean(beans, "ufMJTBE-L4TYO6iF-JKx7DZU6KQ") /* OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean */,
                bean(beans, "o6V-NzkDLXncPLIWjYu5tigJzdQ") /* OTelRuntimeConfig_o6V_NzkDLXncPLIWjYu5tigJzdQ_Synthetic_Bean */));
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_SimpleLogRecordProcessorCustomizer_Bean(
                bean(beans, "ufMJTBE-L4TYO6iF-JKx7DZU6KQ") /* OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean */));
        // The only customizer with no suppliers.
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TextMapPropagatorCustomizers_Bean());
        // Like the metric provider and log record customizers, this one needs only
        // OTelBuildConfig.
        add(beans, new io.quarkus.opentelemetry.runtime.AutoConfiguredOpenTelemetrySdkBuilderCustomizer_TracerProviderCustomizer_Bean(
                bean(beans, "ufMJTBE-L4TYO6iF-JKx7DZU6KQ") /* OTelBuildConfig_ufMJTBE_L4TYO6iF_JKx7DZU6KQ_Synthetic_Bean */));
        // synthetic OpenTelemetry
        add(beans, new io.opentelemetry.api.OpenTelemetry_tArK3sDHeF9l93a_mqaDkAbpoOw_Synthetic_Bean());
        // Declaring bean of the three tracing producers below, each passed
        // 2epcujHzRMkd8J1ah1AQRbGiLw4.
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer_Bean());
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer_ProducerMethod_getBaggage_H1bafF3iMW00wt_GIhIjigcRcOs_Bean(
                bean(beans, "2epcujHzRMkd8J1ah1AQRbGiLw4") /* TracerProducer_Bean */));
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer_ProducerMethod_getSpan_R5a7C3Ur2qoXQJ_3FuMNK6wEaow_Bean(
                bean(beans, "2epcujHzRMkd8J1ah1AQRbGiLw4") /* TracerProducer_Bean */));
        // getTracer's id, 2EMTr7TVpYIxzWYu8rMqAcVmplw, is the sixth supplier of
        // TaskExecutorImpl_Bean in addPolarisBeans2.
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer_ProducerMethod_getTracer_2WbgLITcyJ8m3eLEKU0XTuO1Xs4_Bean(
                bean(beans, "2epcujHzRMkd8J1ah1AQRbGiLw4") /* TracerProducer_Bean */));
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter_Bean());
        // The generated request filter bean wraps its declaring filter,
        // GIe8p-UJiDC2pWbwfwQXJIzs3SA, so the filter bean must already be registered.
        add(beans, new io.quarkus.opentelemetry.runtime.tracing.intrumentation.resteasy.OpenTelemetryReactiveServerFilter$GeneratedServerRequestFilter$filter_Bean(
                bean(beans, "GIe8p-UJiDC2pWbwfwQXJIzs3SA") /* OpenTelemetryReactiveServerFilter_Bean */));
    }

    // OIDC
    private static void addOidcBeans(Map<String, InjectableBean<?>> beans) {
        // synthetic TenantConfigBean
        add(beans, new io.quarkus.oidc.runtime.TenantConfigBean_O_qaDU3hGdsD5MmhVFAWmEZyU94_Synthetic_Bean());
        // synthetic DefaultTokenIntrospectionUserInfoCache
        add(beans, new io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache_NkB_54VQKBnwgu3mRQs1UuGItBw_Synthetic_Bean());
        // Six positional suppliers. OTmrcGTRKYE_k6PY71QIlo2eF5Y fills the first, third and fourth,
        // so one producer bean serves three parameters. The last, O_qaDU3hGdsD5MmhVFAWmEZyU94, is
        // labelled as the TenantConfigBean added at the start of this method.
        add(beans, new io.quarkus.oidc.runtime.DefaultTenantConfigResolver_Bean(
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */,
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */,
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */,
                bean(beans, "60pLfjnPjV2ySwFx-yPK0NQq_OA") /* ConfigProducer_ProducerMethod_produceStringConfigProperty_T8WWi0wFATd6xbGXJcmOxs9OiAg_Bean */,
                bean(beans, "O_qaDU3hGdsD5MmhVFAWmEZyU94") /* TenantConfigBean_O_qaDU3hGdsD5MmhVFAWmEZyU94_Synthetic_Bean */));
        // BackChannelLogoutHandler takes only the resolver nGH4X4BJZQn9lwys2TidhYSZeIs;
        // addObservers later attaches three observers to this handler.
        add(beans, new io.quarkus.oidc.runtime.BackChannelLogoutHandler_Bean(
                bean(beans, "nGH4X4BJZQn9lwys2TidhYSZeIs") /* DefaultTenantConfigResolver_Bean */));
        // Shares the resolver supplier with the logout handler, since bean() hands both the same
        // map entry.
        add(beans, new io.quarkus.oidc.runtime.ResourceMetadataHandler_Bean(
                bean(beans, "nGH4X4BJZQn9lwys2TidhYSZeIs") /* DefaultTenantConfigResolver_Bean */));
        // The identity provider and the authentication mechanism both take the resolver and the
        // blocking executor sU9Fe8H4ZUWUB8eppNQeV2RiHP4 from the security group.
        add(beans, new io.quarkus.oidc.runtime.OidcIdentityProvider_Bean(
                bean(beans, "nGH4X4BJZQn9lwys2TidhYSZeIs") /* DefaultTenantConfigResolver_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean(
                bean(beans, "nGH4X4BJZQn9lwys2TidhYSZeIs") /* DefaultTenantConfigResolver_Bean */,
                bean(beans, "sU9Fe8H4ZUWUB8eppNQeV2RiHP4") /* IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_KgxzA78J9QD_kbWjaGmteD55sBA_Bean */));
        add(beans, new io.quarkus.oidc.runtime.DefaultTokenStateManager_Bean());
        add(beans, new io.quarkus.oidc.runtime.providers.AzureAccessTokenCustomizer_Bean());
        // Takes SecurityIdentityProxy from the security group and the TenantConfigBean. Its two
        // producers below pass 87hoxhqxD9Aub_JE_Fq5ncOhhO4 as their only supplier.
        add(beans, new io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer_Bean(
                bean(beans, "U3fuB4yO9MSr82V2xU36xFn98dk") /* SecurityIdentityProxy_Bean */,
                bean(beans, "O_qaDU3hGdsD5MmhVFAWmEZyU94") /* TenantConfigBean_O_qaDU3hGdsD5MmhVFAWmEZyU94_Synthetic_Bean */));
        // Both producers take only their declaring bean, so their relative order is free.
        add(beans, new io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_Bean(
                bean(beans, "87hoxhqxD9Aub_JE_Fq5ncOhhO4") /* OidcConfigurationAndProviderProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_Bean(
                bean(beans, "87hoxhqxD9Aub_JE_Fq5ncOhhO4") /* OidcConfigurationAndProviderProducer_Bean */));
        // Declaring bean for the access-token and ID-token producers that follow, passed as
        // zg1Styii6gmWgbiS0RoJFyO8Hbo.
        add(beans, new io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_Bean(
                bean(beans, "U3fuB4yO9MSr82V2xU36xFn98dk") /* SecurityIdentityProxy_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_bMms_Hu5y1Ct01k9iAujJbSp9Yc_Bean(
                bean(beans, "zg1Styii6gmWgbiS0RoJFyO8Hbo") /* OidcJsonWebTokenProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken__QXkxEC8VgY17f3yGWAHNEUCEq0_Bean(
                bean(beans, "zg1Styii6gmWgbiS0RoJFyO8Hbo") /* OidcJsonWebTokenProducer_Bean */));
        // Declaring bean shared by the six credential producers below, each of which receives
        // 5BXOao1wqULdTByipBo427xZKio and nothing else.
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_Bean(
                bean(beans, "U3fuB4yO9MSr82V2xU36xFn98dk") /* SecurityIdentityProxy_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_tokenIntrospection_eNG1CfVIgQcqi0ZqepiaviAvEig_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentIdToken_n_Y_TiniN16DmgUWMum3tkP4NAA_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_LqZ323vwEzgoIJymPKn_DMYcc6w_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_3rrqVhTyZFexuLzcPM_Fbj1fb9o_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
        // Last of the six. Their order among themselves is free, since none looks up another.
        add(beans, new io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_idTokenIntrospection_McAnw8Fxqlx_AfRb5zENJ1NUy0o_Bean(
                bean(beans, "5BROvl4rrEVlMYqfeJn827hNLwr") /* OidcTokenCredentialProducer_Bean */));
    }

    // SmallRye Fault Tolerance
    private static void addFaultToleranceBeans(Map<String, InjectableBean<?>> beans) {
        // The four provider beans take no suppliers. Three are looked up by
        // FaultToleranceInterceptor_Bean; QuarkusExistingCircuitBreakerNames is looked up by
        // CircuitBreakerMaintenanceImpl.
        add(beans, new io.quarkus.smallrye.faulttolerance.runtime.QuarkusFaultToleranceOperationProvider_Bean());
        add(beans, new io.quarkus.smallrye.faulttolerance.runtime.QuarkusExistingCircuitBreakerNames_Bean());
        add(beans, new io.quarkus.smallrye.faulttolerance.runtime.QuarkusFallbackHandlerProvider_Bean());
        add(beans, new io.quarkus.smallrye.faulttolerance.runtime.QuarkusBeforeRetryHandlerProvider_Bean());
        // Wraps the ManagedExecutor N80A159oF8msb0BBZG1sW4wdTGk from addCoreBeans. ExecutorHolder
        // below takes this bean's id.
        add(beans, new io.quarkus.smallrye.faulttolerance.runtime.QuarkusAsyncExecutorProvider_Bean(
                bean(beans, "N80A159oF8msb0BBZG1sW4wdTGk") /* SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_Bean */));
        // The same optional-config supplier fills all four constructor parameters; bean() returns
        // the same map entry each time.
        add(beans, new io.smallrye.faulttolerance.Enablement_Bean(
                bean(beans, "1nZIXJOgOFuF2TR1712LIAobdSw") /* ConfigProducer_ProducerMethod_produceOptionalConfigProperty_eluX8TcqZXS5k9J0aCJJ4uA_1Uw_Bean */,
                bean(beans, "1nZIXJOgOFuF2TR1712LIAobdSw") /* ConfigProducer_ProducerMethod_produceOptionalConfigProperty_eluX8TcqZXS5k9J0aCJJ4uA_1Uw_Bean */,
                bean(beans, "1nZIXJOgOFuF2TR1712LIAobdSw") /* ConfigProducer_ProducerMethod_produceOptionalConfigProperty_eluX8TcqZXS5k9J0aCJJ4uA_1Uw_Bean */,
                bean(beans, "1nZIXJOgOFuF2TR1712LIAobdSw") /* ConfigProducer_ProducerMethod_produceOptionalConfigProperty_eluX8TcqZXS5k9J0aCJJ4uA_1Uw_Bean */));
        // ExecutorHolder's id, c0M0ZqDUXn7j8LBXNSaeVn0RM3M, is taken by MicrometerProvider,
        // LazyDependencies and the interceptor, so it sits early in the group.
        add(beans, new io.smallrye.faulttolerance.ExecutorHolder_Bean(
                bean(beans, "xzGtx66dslwUsA76MkSIhcVpSf0") /* QuarkusAsyncExecutorProvider_Bean */));
        // SpecCompatibility reads a boolean config producer. StrategyCache and the interceptor
        // both take its id, ilqz8PPn7fCtGkGXF3OiLrMS1jg.
        add(beans, new io.smallrye.faulttolerance.SpecCompatibility_Bean(
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */));
        // StrategyCache takes SpecCompatibility, registered on the line before. The interceptor
        // then takes this cache as y2KCH2Cj0lTRP9zcCmxLsAhy2oE.
        add(beans, new io.smallrye.faulttolerance.internal.StrategyCache_Bean(
                bean(beans, "ilqz8PPn7fCtGkGXF3OiLrMS1jg") /* SpecCompatibility_Bean */));
        // No suppliers; the interceptor takes it as LGo7JE0IcmyQuXIbZtc-Q2p9jAM.
        add(beans, new io.smallrye.faulttolerance.RequestContextIntegration_Bean());
        // Needs Enablement, ExecutorHolder and the boolean producer, so it sits after all three.
        // Its id, zQSiiRfo24CO1jajorV2fRvv99U, goes to LazyDependencies and the interceptor.
        add(beans, new io.smallrye.faulttolerance.metrics.MicrometerProvider_Bean(
                bean(beans, "I0b6iDGivi7j6vSmZIxqCZfEojU") /* Enablement_Bean */,
                bean(beans, "c0M0ZqDUXn7j8LBXNSaeVn0RM3M") /* ExecutorHolder_Bean */,
                bean(beans, "OTmrcGTRKYE_k6PY71QIlo2eF5Y") /* ConfigProducer_ProducerMethod_produceBooleanConfigProperty_xUzE4JuxygS7GRPqWpOIvsfLv7U_Bean */));
        // CircuitBreakerMaintenanceImpl takes the circuit breaker names bean. EagerDependencies
        // and the interceptor take its id, G1C3vVdI-iO7DY97PQykr7SH4iY.
        add(beans, new io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl_Bean(
                bean(beans, "bxAebFY5xPMNyuCuAa0Rg9YCM18") /* QuarkusExistingCircuitBreakerNames_Bean */));
        // EagerDependencies takes only the maintenance bean registered just above.
        add(beans, new io.smallrye.faulttolerance.CdiSpi_EagerDependencies_Bean(
                bean(beans, "G1C3vVdI-iO7DY97PQykr7SH4iY") /* CircuitBreakerMaintenanceImpl_Bean */));
        // LazyDependencies reuses three suppliers registered above; the interceptor that ends the
        // group reuses two of them again.
        add(beans, new io.smallrye.faulttolerance.CdiSpi_LazyDependencies_Bean(
                bean(beans, "I0b6iDGivi7j6vSmZIxqCZfEojU") /* Enablement_Bean */,
                bean(beans, "c0M0ZqDUXn7j8LBXNSaeVn0RM3M") /* ExecutorHolder_Bean */,
                bean(beans, "zQSiiRfo24CO1jajorV2fRvv99U") /* MicrometerProvider_Bean */));
        // interceptor @FaultToleranceBinding
        add(beans, new io.smallrye.faulttolerance.FaultToleranceInterceptor_Bean(
                bean(beans, "wjsAuxQzlNw0F8nYUkXg3jgCkvg") /* QuarkusFaultToleranceOperationProvider_Bean */,
                bean(beans, "y2KCH2Cj0lTRP9zcCmxLsAhy2oE") /* StrategyCache_Bean */,
                bean(beans, "T3ygW3WSlCNtKDF_BaAOyUe2xcw") /* QuarkusFallbackHandlerProvider_Bean */,
                bean(beans, "iRLCM57Jz2GAAyXNawfJkbTQQ44") /* QuarkusBeforeRetryHandlerProvider_Bean */,
                bean(beans, "zQSiiRfo24CO1jajorV2fRvv99U") /* MicrometerProvider_Bean */,
                bean(beans, "c0M0ZqDUXn7j8LBXNSaeVn0RM3M") /* ExecutorHolder_Bean */,
                bean(beans, "LGo7JE0IcmyQuXIbZtc-Q2p9jAM") /* RequestContextIntegration_Bean */,
                bean(beans, "G1C3vVdI-iO7DY97PQykr7SH4iY") /* CircuitBreakerMaintenanceImpl_Bean */,
                bean(beans, "ilqz8PPn7fCtGkGXF3OiLrMS1jg") /* SpecCompatibility_Bean */));
    }

    // Jackson, Narayana, Agroal, Hibernate Validator
    private static void addDataBeans(Map<String, InjectableBean<?>> beans) {
        // synthetic JacksonSupport
        add(beans, new io.quarkus.jackson.runtime.JacksonSupport_N2kbDE8p8FFAWzxXHJf5hzwQcKU_Synthetic_Bean());
        // Takes the synthetic JacksonSupport added just above and JacksonBuildTimeConfig from
        // addConfigBeans.
        add(beans, new io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean(
                bean(beans, "N2kbDE8p8FFAWzxXHJf5hzwQcKU") /* JacksonSupport_N2kbDE8p8FFAWzxXHJf5hzwQcKU_Synthetic_Bean */,
                bean(beans, "8jA_8L13e87tsbdwPAqdLkunB7c") /* JacksonBuildTimeConfig_8jA_8L13e87tsbdwPAqdLkunB7c_Synthetic_Bean */));
        add(beans, new io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer_Bean());
        // Declaring bean of the objectMapper producer that follows, passed as
        // hw2ZrB5IBg5MSDU6XhisyXI9aLM.
        add(beans, new io.quarkus.jackson.runtime.ObjectMapperProducer_Bean());
        // The object mapper producer's id, vYmCJ9OIJ5jbLXv9EqGl4-xmykc, is the first supplier of
        // the Polaris DefaultConfigurationStore.
        add(beans, new io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_UlYm8Pjmsae05iuUbHot1sQDwBU_Bean(
                bean(beans, "hw2ZrB5IBg5MSDU6XhisyXI9aLM") /* ObjectMapperProducer_Bean */));
        // Declaring bean of the four transaction producers below, each given
        // NlgVkJ2gg7TzdwBuf8ApoBnOrM0.
        add(beans, new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean());
        add(beans, new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_userTransaction_bOQOXpdy6TtDnbUaLjvB8q962wo_Bean(
                bean(beans, "NlgVkJ2gg7TzdwBuf8ApoBnOrM0") /* NarayanaJtaProducers_Bean */));
        // The transactionManager id, CQJzoD7YyFIRqb5ZPopTbMUJNnQ, is requested twice later in this
        // method, by RequestScopedTransaction and by DataSources.
        add(beans, new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionManager_euJKA_vNAz7ma9Ks8QDtJSMCsZU_Bean(
                bean(beans, "NlgVkJ2gg7TzdwBuf8ApoBnOrM0") /* NarayanaJtaProducers_Bean */));
        add(beans, new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_Bean(
                bean(beans, "NlgVkJ2gg7TzdwBuf8ApoBnOrM0") /* NarayanaJtaProducers_Bean */));
        // The xaResourceRecoveryRegistry and transactionSynchronizationRegistry ids are looked up
        // only by DataSources_Bean further down in this method.
        add(beans, new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_3_50AILsELMKp8ezQgGPOtuJBH4_Bean(
                bean(beans, "NlgVkJ2gg7TzdwBuf8ApoBnOrM0") /* NarayanaJtaProducers_Bean */));
        // Needs the user transaction and transaction manager producers plus
        // TransactionManagerConfiguration from addConfigBeans.
        add(beans, new io.quarkus.narayana.jta.RequestScopedTransaction_Bean(
                bean(beans, "S0M3Ylva4m68HZXP9rnGL2oKDFE") /* NarayanaJtaProducers_ProducerMethod_userTransaction_bOQOXpdy6TtDnbUaLjvB8q962wo_Bean */,
                bean(beans, "CQJzoD7YyFIRqb5ZPopTbMUJNnQ") /* NarayanaJtaProducers_ProducerMethod_transactionManager_euJKA_vNAz7ma9Ks8QDtJSMCsZU_Bean */,
                bean(beans, "MKzEHArNhGunkQwKzv5ymgPLeEs") /* TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean */));
        // synthetic DataSourceSupport
        add(beans, new io.quarkus.datasource.runtime.DataSourceSupport_6OGMWdiOCMCLC3Mr5y8SqVh9ces_Synthetic_Bean());
        // synthetic AgroalDataSourceSupport
        add(beans, new io.quarkus.agroal.runtime.AgroalDataSourceSupport_d2K_fdoh5WsD6DJZJOicOH_ARsM_Synthetic_Bean());
        // Nine positional suppliers. d2K-fdoh5WsD6DJZJOicOH_ARsM is the identifier returned by the
        // AgroalDataSourceSupport bean added on the line before. tQ9rnMVSGGOM8aq0prcbcyCM7yM is
        // the DataSourcesJdbcRuntimeConfig bean's identifier, registered in addConfigBeans. Both
        // must already be present or bean() throws.
        add(beans, new io.quarkus.agroal.runtime.DataSources_Bean(
                bean(beans, "CQJzoD7YyFIRqb5ZPopTbMUJNnQ") /* NarayanaJtaProducers_ProducerMethod_transactionManager_euJKA_vNAz7ma9Ks8QDtJSMCsZU_Bean */,
                bean(beans, "2_pBGAwtp7Z4zG_cr4k4kyWxkz0") /* NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_3_50AILsELMKp8ezQgGPOtuJBH4_Bean */,
                bean(beans, "TngfmFZgjDsFIF5TxjRjNDlYqYE") /* NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_4uDi6vlp_XOTs3l2TZAy_KEuHDg_Bean */,
                bean(beans, "d2K-fdoh5WsD6DJZJOicOH_ARsM") /* AgroalDataSourceSupport_d2K_fdoh5WsD6DJZJOicOH_ARsM_Synthetic_Bean */,
                bean(beans, "EXn6y7dttw9nw9wlw3d1tTJw2z0") /* DataSourcesBuildTimeConfig_EXn6y7dttw9nw9wlw3d1tTJw2z0_Synthetic_Bean */,
                bean(beans, "ksjgoWUiggGrTulpu14qG7pqEkU") /* DataSourcesRuntimeConfig_ksjgoWUiggGrTulpu14qG7pqEkU_Synthetic_Bean */,
                bean(beans, "tfSsQDcy2TrCJ-kwZPn9RU5WcJM") /* DataSourcesJdbcBuildTimeConfig_tfSsQDcy2TrCJ_kwZPn9RU5WcJM_Synthetic_Bean */,
                bean(beans, "tQ9rnMVSGGOM8aq0prcbcyCM7yM") /* DataSourcesJdbcRuntimeConfig_tQ9rnMVSGGOM8aq0prcbcyCM7yM_Synthetic_Bean */,
                bean(beans, "MKzEHArNhGunkQwKzv5ymgPLeEs") /* TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean */));
        // synthetic default AgroalDataSource
        add(beans, new io.agroal.api.AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_Bean(
                bean(beans, "7wcPPf6qXPzIx9PXV7UrwREEPLM") /* DataSources_Bean */));
        // No suppliers. It follows the default data source bean, which takes the DataSources id
        // 7wcPPf6qXPzIx9PXV7UrwREEPLM.
        add(beans, new io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_Bean());
        // @Readiness DataSourceHealthCheck
        add(beans, new io.quarkus.agroal.runtime.health.DataSourceHealthCheck_Bean());
        // synthetic HibernateValidatorFactory
        add(beans, new org.hibernate.validator.HibernateValidatorFactory_Ld9RStQ6EgYm2kPj_DZnY_oN30c_Synthetic_Bean());
        // synthetic Validator
        add(beans, new jakarta.validation.Validator_0UO30IGsTq15UTjkTgZZaeNlTFs_Synthetic_Bean(
                bean(beans, "Ld9RStQ6EgYm2kPj_DZnY_oN30c") /* HibernateValidatorFactory_Ld9RStQ6EgYm2kPj_DZnY_oN30c_Synthetic_Bean */));
        // interceptor @JaxrsEndPointValidated
        add(beans, new io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveEndPointValidationInterceptor_Bean());
    }

    // RESTEasy Reactive context producers and providers
    private static void addRestBeans(Map<String, InjectableBean<?>> beans) {
        // Declaring bean of the three context producers below, each given
        // VRZkJtYvz5kyVHUrl-r68OKxF5M.
        add(beans, new org.jboss.resteasy.reactive.server.injection.ContextProducers_Bean());
        // Its id, GIZzIgbdqFmrRr41GjGPlhqHf6I, is the second supplier of the Polaris realmContext
        // producer, which is why addRestBeans runs before addPolarisBeans.
        add(beans, new org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_Bean(
                bean(beans, "VRZkJtYvz5kyVHUrl-r68OKxF5M") /* ContextProducers_Bean */));
        add(beans, new org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean(
                bean(beans, "VRZkJtYvz5kyVHUrl-r68OKxF5M") /* ContextProducers_Bean */));
        add(beans, new org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_Bean(
                bean(beans, "VRZkJtYvz5kyVHUrl-r68OKxF5M") /* ContextProducers_Bean */));
        // The Jackson reader and writer take no suppliers, so their order here is free.
        add(beans, new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader_Bean());
        add(beans, new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter_Bean());
    }

    // SmallRye Health
    private static void addHealthBeans(Map<String, InjectableBean<?>> beans) {
        // Takes the Vert.x id -ZHjUMbYoDkjTvVg8itvL5oU97U from addCoreBeans.
        add(beans, new io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean(
                bean(beans, "-ZHjUMbYoDkjTvVg8itvL5oU97U") /* Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean */));
        // The reporter takes the factory registered on the line before,
        // EJiqP68D3ZRHmvHScvZgJgCapP8.
        add(beans, new io.smallrye.health.SmallRyeHealthReporter_Bean(
                bean(beans, "EJiqP68D3ZRHmvHScvZgJgCapP8") /* QuarkusAsyncHealthCheckFactory_Bean */));
    }

    /**
     * Reads beans only to fetch constructor suppliers and appends to observers. It adds nothing to
     * the map, so it can run at any point after the beans it names.
     */
    private static void addObservers(Map<String, InjectableBean<?>> beans, List<InjectableObserverMethod<?>> observers) {
        // The shutdown observer takes the logout handler z1coJ6uVLKpt5oeVipG0gCZfFe4 and the
        // Vert.x bean; two more observers of the same handler follow.
        observers.add(new io.quarkus.oidc.runtime.BackChannelLogoutHandler_Observer_clearCacheOnShutdown_XaMBQ6lzR3pETq2HL9cgyawmk5s(
                bean(beans, "z1coJ6uVLKpt5oeVipG0gCZfFe4") /* BackChannelLogoutHandler_Bean */,
                bean(beans, "-ZHjUMbYoDkjTvVg8itvL5oU97U") /* Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean */));
        // createPathMatcher needs only the handler; updatePathMatcher below also takes Vert.x.
        observers.add(new io.quarkus.oidc.runtime.BackChannelLogoutHandler_Observer_createPathMatcher_Ws_kf3InQRof745HvSLSGccpHUg(
                bean(beans, "z1coJ6uVLKpt5oeVipG0gCZfFe4") /* BackChannelLogoutHandler_Bean */));
        observers.add(new io.quarkus.oidc.runtime.BackChannelLogoutHandler_Observer_updatePathMatcher_s_se_G2ONVSPbm8K2x98ukTsfz4(
                bean(beans, "z1coJ6uVLKpt5oeVipG0gCZfFe4") /* BackChannelLogoutHandler_Bean */,
                bean(beans, "-ZHjUMbYoDkjTvVg8itvL5oU97U") /* Vertx__ZHjUMbYoDkjTvVg8itvL5oU97U_Synthetic_Bean */));
        // The two observers of the resource metadata handler are both given
        // 36Ax7UmlqezwWHWT7hHWKe5Slws.
        observers.add(new io.quarkus.oidc.runtime.ResourceMetadataHandler_Observer_setup_J51YzFbKRDKE6xz5gM_TJX_jM8c(
                bean(beans, "36Ax7UmlqezwWHWT7hHWKe5Slws") /* ResourceMetadataHandler_Bean */));
        observers.add(new io.quarkus.oidc.runtime.ResourceMetadataHandler_Observer_updatePathMatcher_0sIc_rAZO_dD_bpMDn5TGJuvvUQ(
                bean(beans, "36Ax7UmlqezwWHWT7hHWKe5Slws") /* ResourceMetadataHandler_Bean */));
        // Takes EagerSecurityContext's id, gJOH40va3I1Ve0S1eYdk3nTUfVQ, from addSecurityBeans.
        observers.add(new io.quarkus.resteasy.reactive.server.runtime.security.EagerSecurityContext_Observer_initSingleton_USGTptR_3_vyukHwT6kQJtVAumQ(
                bean(beans, "gJOH40va3I1Ve0S1eYdk3nTUfVQ") /* EagerSecurityContext_Bean */));
        // Takes no suppliers. When notified, it looks up bean zZO-ew-MmrAHqMMis6KDHGkOm6k in the
        // running container and returns at once if that bean is inactive. Otherwise it casts the
        // reference to ClientProxy and asks for the contextual instance, so the bean is created at
        // startup. Its constructor loads StartupEvent through the context class loader and
        // rethrows any failure, which would end getComponents here.
        observers.add(new io.agroal.api.AgroalDataSource_Observer_Synthetic_NtJ2ScqXhHPKQk5Fyy4ZZ4Z7mCw());
    }

    /**
     * Interceptor binding annotations as fully qualified name strings. A new mutable HashSet is
     * built on each call, so every Components gets its own copy.
     */
    private static Set<String> interceptorBindings() {
        Set<String> bindings = new HashSet<>();
        // Names are written in alphabetical order for easier review; the HashSet itself does not
        // keep any order, and a repeated name would be stored once.
        bindings.add("io.micrometer.core.annotation.Counted");
        bindings.add("io.micrometer.core.annotation.Timed");
        bindings.add("io.quarkus.hibernate.validator.runtime.interceptor.MethodValidated");
        bindings.add("io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated");
        bindings.add("io.quarkus.security.Authenticated");
        bindings.add("io.quarkus.security.PermissionsAllowed");
        bindings.add("io.smallrye.faulttolerance.FaultToleranceBinding");
        bindings.add("io.smallrye.faulttolerance.api.ApplyFaultTolerance");
        bindings.add("io.smallrye.faulttolerance.api.ApplyGuard");
        bindings.add("io.smallrye.faulttolerance.api.AsynchronousNonBlocking");
        bindings.add("io.smallrye.faulttolerance.api.RateLimit");
        bindings.add("jakarta.annotation.security.DenyAll");
        bindings.add("jakarta.annotation.security.PermitAll");
        // RolesAllowed appears here and in the security group, where two RolesAllowed interceptor
        // beans are registered.
        bindings.add("jakarta.annotation.security.RolesAllowed");
        bindings.add("jakarta.enterprise.context.control.ActivateRequestContext");
        bindings.add("jakarta.transaction.Transactional");
        bindings.add("org.eclipse.microprofile.faulttolerance.Asynchronous");
        bindings.add("org.eclipse.microprofile.faulttolerance.Bulkhead");
        bindings.add("org.eclipse.microprofile.faulttolerance.CircuitBreaker");
        bindings.add("org.eclipse.microprofile.faulttolerance.Fallback");
        bindings.add("org.eclipse.microprofile.faulttolerance.Retry");
        bindings.add("org.eclipse.microprofile.faulttolerance.Timeout");
        // Returns twenty-two names. A binding is added by writing its exact class name string
        // here; this method never checks the string against a class.
        return bindings;
    }

    /**
     * Qualifier annotation names passed to Components, built as a fresh HashSet of fully qualified
     * strings like interceptorBindings.
     */
    private static Set<String> qualifiers() {
        Set<String> qualifiers = new HashSet<>();
        // Entries follow alphabetical order, starting with the datasource and JDBC driver
        // qualifiers; the set does not keep that order.
        qualifiers.add("io.quarkus.agroal.DataSource");
        qualifiers.add("io.quarkus.agroal.runtime.JdbcDriver");
        qualifiers.add("io.quarkus.arc.All");
        qualifiers.add("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper");
        qualifiers.add("io.quarkus.micrometer.runtime.MeterFilterConstraint");
        qualifiers.add("io.quarkus.micrometer.runtime.MeterRegistryCustomizerConstraint");
        qualifiers.add("io.quarkus.netty.BossEventLoopGroup");
        // MainEventLoopGroup is also one of the two qualifier literals held by
        // EventLoopGroup_Wseys1e0MyEJwtI3Gs9n7bm_5jc_Synthetic_Bean.
        qualifiers.add("io.quarkus.netty.MainEventLoopGroup");
        qualifiers.add("io.quarkus.oidc.IdToken");
        qualifiers.add("io.quarkus.runtime.annotations.CommandLineArguments");
        qualifiers.add("io.quarkus.vertx.http.runtime.security.annotation.HttpAuthenticationMechanism");
        // VirtualThreads is the qualifier that
        // ExecutorService_xdji7aefadjHWL8_2NosCwkzhic_Synthetic_Bean carries alongside Any.
        qualifiers.add("io.quarkus.virtual.threads.VirtualThreads");
        // Identifier is the qualifier behind the values noted on many Polaris beans, such as
        // hadoop, default and in-memory.
        qualifiers.add("io.smallrye.common.annotation.Identifier");
        qualifiers.add("io.smallrye.context.api.NamedInstance");
        qualifiers.add("io.smallrye.health.api.HealthGroup");
        qualifiers.add("io.smallrye.health.api.HealthGroups");
        qualifiers.add("io.smallrye.health.api.Wellness");
        qualifiers.add("jakarta.enterprise.context.BeforeDestroyed");
        qualifiers.add("jakarta.enterprise.context.Destroyed");
        qualifiers.add("jakarta.enterprise.context.Initialized");
        // Any is carried by both qualified synthetic beans, the EventLoopGroup and the
        // ExecutorService.
        qualifiers.add("jakarta.enterprise.inject.Any");
        qualifiers.add("jakarta.enterprise.inject.Decorated");
        qualifiers.add("jakarta.enterprise.inject.Default");
        qualifiers.add("jakarta.enterprise.inject.Intercepted");
        qualifiers.add("jakarta.inject.Named");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperties");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperty");
        qualifiers.add("org.eclipse.microprofile.health.Liveness");
        qualifiers.add("org.eclipse.microprofile.health.Readiness");
        qualifiers.add("org.eclipse.microprofile.health.Startup");
        qualifiers.add("org.eclipse.microprofile.jwt.Claim");
        // Thirty-one names in all; like interceptorBindings, the set is rebuilt on every call.
        return qualifiers;
    }
}
