/*
 * Assembles the bean, observer and removed-bean data that the ArC container starts from, and hands
 * it over as one Components object. getComponents creates one HashMap from string keys to bean
 * objects. Six addBeans methods fill it in a fixed order, and then addObservers1 reads the
 * finished map to build observer objects. Wherever a bean or observer depends on another bean, it
 * receives that bean as a Supplier taken from the same map, so every direct lookup must target a
 * key already put by an earlier step. Only two dependencies use a deferred MapValueSupplier that
 * points forward. The three addRemovedBeans methods work apart from the map: they load classes by
 * name through the thread context class loader to describe beans by kind, description, types and
 * qualifiers.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.MapValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral;
import io.quarkus.arc.runtime.LaunchModeProducer_Bean;
import io.quarkus.arc.runtime.LaunchModeProducer_ProducerMethod_mode_9913ab433ca3ea8b40395d995b554e68a7ae9d00_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean;
import io.quarkus.jsonb.JsonbProducer_Bean;
import io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean;
import io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean;
import io.quarkus.kafka.client.health.KafkaHealthCheck_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_573702f02740e1920dd92db6ee901b1151d517f7_Bean;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver_Bean;
import io.quarkus.oidc.runtime.DefaultTokenStateManager_Bean;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean;
import io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer_Bean;
import io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean;
import io.quarkus.oidc.runtime.OidcIdentityProvider_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentTokenIntrospection_36911f839988ff909c2fd5ba658cc4cfb9870ebd_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean;
import io.quarkus.oidc.runtime.TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean;
import io.quarkus.qute.i18n.MessageBundles_Bean;
import io.quarkus.qute.i18n.MessageBundles_Observer_setupMessageTemplates_01d2ab85e01de310ffdca6228af974bf1ba7a365;
import io.quarkus.qute.i18n.MessageBundles_Observer_setupNamespaceResolvers_9feeeffdb84c42f0cd3e7d7e9b8d427d1329f56e;
import io.quarkus.qute.runtime.ContentTypes_Bean;
import io.quarkus.qute.runtime.EngineProducer_Bean;
import io.quarkus.qute.runtime.EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b;
import io.quarkus.qute.runtime.EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean;
import io.quarkus.qute.runtime.MessageBundleRecorder_BundleContext_b98132898322f0f81b9c7f3e6d6dafcf648b2680_Synthetic_Bean;
import io.quarkus.qute.runtime.QuteConfig_f4ff26de7527981d51c06f1c490683a0e6c6a6a7_Synthetic_Bean;
import io.quarkus.qute.runtime.QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean;
import io.quarkus.qute.runtime.QuteRuntimeConfig_de4d6dae239fe8c58d2d179d0c986c7157dd40bb_Synthetic_Bean;
import io.quarkus.qute.runtime.TemplateProducer_Bean;
import io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean;
import io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean;
import io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter_Bean;
import io.quarkus.rest.client.reactive.runtime.AnnotationRegisteredProvidersImplementation_Bean;
import io.quarkus.rest.client.reactive.runtime.HeaderCapturingServerFilter_Bean;
import io.quarkus.rest.client.reactive.runtime.HeaderContainer_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.JacksonBasicMessageBodyReader_Bean;
import io.quarkus.runtime.ApplicationConfig_51e8b832b6b9a8e7be86a90a2f49d25313be45d9_Synthetic_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean;
import io.quarkus.security.runtime.SecurityIdentityProxy_Bean;
import io.quarkus.security.runtime.X509IdentityProvider_Bean;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer_Bean;
import io.quarkus.security.runtime.interceptor.SecurityHandler_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.security.spi.runtime.SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean_Bean;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport_9dc2067d60500a1471ed0a7cb6f2b92470a89aa5_Synthetic_Bean;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig_c7ce545603da550dbbee2d573d4530df52bdc615_Synthetic_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_5b2d278b48165617a1087d67401daa99491b56ad;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder_SmallRyeReactiveMessagingContext_8bbe03ca57bc7af3ce91f979428808f6af4c339e_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_9fecef4e8cd1a5ff8fb8fc25913306273898f369_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesMapConfigProperty_1167a6347b2deb98afad6805cbd21705afab0a79_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.health.AsyncHealthCheckFactory_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.LivenessHealthRegistry_Bean;
import io.smallrye.health.registry.ReadinessHealthRegistry_Bean;
import io.smallrye.health.registry.StartupHealthRegistry_Bean;
import io.smallrye.health.registry.WellnessHealthRegistry_Bean;
import io.smallrye.jwt.auth.cdi.CommonJwtProducer_Bean;
import io.smallrye.metrics.MetricRegistries_Bean;
import io.smallrye.metrics.MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean;
import io.smallrye.metrics.MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean;
import io.smallrye.metrics.MetricsRequestHandler_Bean;
import io.smallrye.metrics.interceptors.ConcurrentGaugeInterceptor_Bean;
import io.smallrye.metrics.interceptors.CountedInterceptor_Bean;
import io.smallrye.metrics.interceptors.GaugeRegistrationInterceptor_Bean;
import io.smallrye.metrics.interceptors.MeteredInterceptor_Bean;
import io.smallrye.metrics.interceptors.MetricNameFactory_Bean;
import io.smallrye.metrics.interceptors.MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean;
import io.smallrye.metrics.interceptors.SimplyTimedInterceptor_Bean;
import io.smallrye.metrics.interceptors.TimedInterceptor_Bean;
import io.smallrye.reactive.messaging.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Bean;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Bean;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.extension.HealthCenter_Bean;
import io.smallrye.reactive.messaging.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingStartupCheck_Bean;
import io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter_Bean;
import io.smallrye.reactive.messaging.kafka.converters.RecordConverter_Bean;
import io.smallrye.reactive.messaging.metrics.MetricDecorator_Bean;
import io.smallrye.reactive.messaging.wiring.Wiring_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.inject.Default;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.jwt.Claim_Shared_AnnotationLiteral;
import org.eclipse.microprofile.jwt.Claims;
import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.annotation.RegistryType_Shared_AnnotationLiteral;
import org.kie.kogito.index.DataIndexStorageServiceImpl_Bean;
import org.kie.kogito.index.api.KogitoRuntimeClientImpl_Bean;
import org.kie.kogito.index.auth.MultiTenantResolver_Bean;
import org.kie.kogito.index.graphql.DefaultDateTimeCoercing_Bean;
import org.kie.kogito.index.graphql.GraphQLInstrumentation_Bean;
import org.kie.kogito.index.graphql.GraphQLProducer_Bean;
import org.kie.kogito.index.graphql.GraphQLProducer_ProducerMethod_createGraphQL_22af205032913a76b3337ddc3213fab0fede7637_Bean;
import org.kie.kogito.index.graphql.GraphQLProtoSchemaMapper_Bean;
import org.kie.kogito.index.graphql.GraphQLProtoSchemaMapper_Observer_onDomainModelRegisteredEvent_d507a8d7fb4d81650cbb28752dd419d54daff5de;
import org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_Bean;
import org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_ProducerMethod_dateTimeScalar_9e1f3e4e2c7b9c7ec6dd0a4405e6cf97266c3bba_Bean;
import org.kie.kogito.index.graphql.GraphQLSchemaManager_Bean;
import org.kie.kogito.index.infinispan.InfinispanCacheStartup_Bean;
import org.kie.kogito.index.infinispan.InfinispanCacheStartup_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_jobMarshaller_2632280cf28b158d9de454051d1993624f1c95e3_Bean;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_milestoneMarshaller_cf0fd4b36e936e8ef77d7c8601f9256616442a22_Bean;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_nodeInstanceMarshaller_05eedea271669fc5b00e74c716f6def38652ca09_Bean;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_processInstanceErrorMarshaller_9d3b83bd2d63b1106ba990a7a688e40e9bed1e81_Bean;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_processInstanceMarshaller_1712edfd4d7933f4107fbaf1b12c228f2b7cd5d1_Bean;
import org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_ProducerMethod_userTaskInstanceMarshaller_373a4fc4f3b3f813ab2136ef69b1d794b11fd1fe_Bean;
import org.kie.kogito.index.infinispan.schema.ProtoSchemaAcceptor_Bean;
import org.kie.kogito.index.infinispan.schema.ProtoSchemaManager_Bean;
import org.kie.kogito.index.infinispan.schema.ProtoSchemaManager_Observer_onSchemaRegisteredEvent_cc9953f38a03983579cbf2ad8affffe0b318b009;
import org.kie.kogito.index.json.ObjectMapperProducer_Bean;
import org.kie.kogito.index.json.ObjectMapperProducer_ProducerMethod_objectMapper_cadf69d867b9c4006393a8529f6dd6b9807e242c_Bean;
import org.kie.kogito.index.messaging.DomainEventConsumer_Bean;
import org.kie.kogito.index.messaging.DomainEventConsumer_Observer_onDomainEvent_872f241ecae0027781dffcb3288b656adc80c390;
import org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_Bean;
import org.kie.kogito.index.protobuf.ProtostreamProducer_Bean;
import org.kie.kogito.index.protobuf.ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean;
import org.kie.kogito.index.service.IndexingService_Bean;
import org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer_Bean;
import org.kie.kogito.index.vertx.VertxRouterSetup_Bean;
import org.kie.kogito.index.vertx.VertxRouterSetup_Observer_setupRouter_a04aa4cee34cc6a553eb86f8b0ddaf1a4d6cb9e4;
import org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer_Bean;
import org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheShutdownObserver_Bean;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheShutdownObserver_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6;
import org.kie.kogito.persistence.infinispan.cache.InfinispanStorageService_Bean;
import org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller_Bean;
import org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService_Bean;
import org.kie.kogito.persistence.protobuf.ProtobufMonitorService_Bean;
import org.kie.kogito.persistence.protobuf.ProtobufMonitorService_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8;
import org.kie.kogito.persistence.protobuf.ProtobufService_Bean;
import org.kie.kogito.persistence.protobuf.ProtobufService_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463;
import org.kie.kogito.persistence.protobuf.domain.ProtoDomainModelProducer_Bean;
import org.kie.kogito.persistence.protobuf.domain.ProtoDomainModelProducer_Observer_onFileDescriptorRegistered_708d80302ae57f82e392806859e985ffddd992b3;

/**
 * Keeps no fields. Every method either builds local collections or appends to the ones passed in,
 * so two calls to getComponents produce two unrelated sets of bean and observer objects, all built
 * with new. Splitting the registrations across helper methods matters only for order. Because the
 * helpers share one map, a helper can look up anything put by a helper called before it, and
 * moving a block from a later helper into an earlier one can break a lookup that used to succeed.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    /**
     * Collects everything in local variables and returns a new Components each time. The bean
     * passes run strictly one after another because each reads suppliers put by the ones before
     * it; for instance, addBeans3 builds MediatorManager_Bean from the
     * QuarkusWorkerPoolRegistry_Bean that addBeans2 put. A key that is not yet present is not
     * reported here: HashMap.get returns null, the cast to Supplier accepts null, and the
     * dependent bean is constructed with a null supplier. A reordering error would therefore
     * surface only later, when that supplier is used.
     */
    @Override
    public Components getComponents() {
        // Raw map from string key to bean object. Nothing checks value types until a lookup casts
        // an entry to Supplier, so a value that does not implement Supplier fails with
        // ClassCastException at that cast. Keys must stay unique because put replaces silently. A
        // second bean under an existing key would drop the first from allBeans, while beans wired
        // before the second put would keep the first object and beans wired after it would get the
        // second.
        Map beans = new HashMap<>();
        addBeans1(beans);
        addBeans2(beans);
        addBeans3(beans);
        addBeans4(beans);
        addBeans5(beans);
        addBeans6(beans);
        // Observers go into an ArrayList, so they reach Components in exactly the order
        // addObservers1 appends them. The call has to follow all six bean passes, since it reads
        // keys from several of them, including the MessageBundleRecorder context bean that only
        // addBeans6 puts.
        List observers = new ArrayList<>();
        addObservers1(beans, observers);
        // The contexts list and the transitiveBindings map are created empty, never written to,
        // and passed through unchanged.
        List contexts = new ArrayList<>();
        Map transitiveBindings = new HashMap<>();
        // values() is a live view backed by the map, not a copy; the string keys stop here and
        // only the bean objects travel on. The view reflects the map's final contents because no
        // put into beans happens after this point.
        Collection allBeans = beans.values();
        // Removed-bean records are gathered after the bean map is complete, but these helpers
        // neither read nor write that map. They only append, so swapping the three calls would
        // change the list order and nothing else in this method.
        List removedBeans = new ArrayList<>();
        addRemovedBeans1(removedBeans);
        addRemovedBeans2(removedBeans);
        addRemovedBeans3(removedBeans);
        // Maps an annotation's fully qualified class name to a set of its member names. Exactly
        // one entry is made, for io.quarkus.qute.Location, whose set holds only "value". The map
        // keeps a reference to this same set object, which is filled before it is stored.
        Map nonbindingMembers = new HashMap<>();
        Set locationMembers = new HashSet<>();
        locationMembers.add("value");
        nonbindingMembers.put("io.quarkus.qute.Location", locationMembers);
        // The arguments are positional, and several share a raw type: observers and contexts are
        // both Lists, and transitiveBindings and nonbindingMembers are both Maps. Swapping two of
        // the same type would still compile while passing the wrong collection, so this order has
        // to follow the Components constructor's parameters.
        return new Components(allBeans, observers, contexts, transitiveBindings, removedBeans, nonbindingMembers);
    }

    /**
     * Opens the registration sequence. Most beans here need only a constructor call, but four take
     * a supplier of a bean put a few statements earlier in this same method. Those dependent ones
     * form short chains that only work top to bottom. For example, the org.kie.kogito.index.json
     * ObjectMapperProducer_Bean goes in first, its objectMapper producer-method bean reads it
     * back, and JsonDataFormatMarshaller_Bean then reads that producer-method bean.
     */
    private void addBeans1(Map beans) {
        // Its key is read only once, as the third supplier of DomainEventConsumer_Bean in
        // addBeans4; no other statement in this class looks it up.
        beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new LockInterceptor_Bean());
        beans.put("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c", new KafkaCDIEvents_Bean());
        // Read by one later entry only: the getAllThreadContext producer-method bean in addBeans5
        // takes it as its single supplier.
        beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new SmallRyeContextPropagationProvider_Bean());
        // Serves as the declaring bean for three producer-method beans: remoteCacheManager in
        // addBeans2, and getRemoteCache and counterManager in addBeans5. All three hold suppliers
        // of this one object, and getRemoteCache also takes the remoteCacheManager bean.
        beans.put("a5ec63b43a056cc5264e57cf162bcec6e637ca31", new InfinispanClientProducer_Bean());
        // Read twice: by the jsonbConfig producer-method bean later in this method, and by the
        // jsonb producer-method bean in addBeans5. The jsonb bean also takes the jsonbConfig bean,
        // so both producer methods share this declaring bean.
        beans.put("2ebec872623a36018a5368ccc7395f8279178145", new JsonbProducer_Bean());
        // Its only reader is the produceRouter producer-method bean, put at the start of
        // addBeans6.
        beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());
        // Imported from org.kie.kogito.index.protobuf; the class with the same simple name from
        // org.kie.kogito.index.infinispan.protostream is written fully qualified in addBeans2.
        // This one is read only by the kogitoTypesDescriptor producer-method bean, whose result in
        // turn feeds ProtobufService_Bean in addBeans3.
        beans.put("1060613843488ecc2453e322484e756e6c05862b", new ProtostreamProducer_Bean());
        beans.put("1de5f0ce0cd3220b93de4ee1b6c8670efffe29b2", new ObjectMapperProducer_Bean());
        // Read by three later entries. QuarkusWorkerPoolRegistry_Bean and KafkaConnector_Bean take
        // its supplier as a dependency, and addObservers1 passes it to its own terminate observer.
        beans.put("40d44274565feb5cea0ada14d7f39af6f9b2ce69", new ExecutionHolder_Bean());
        // Each synthetic bean in this class is stored under the same string that ends its class
        // name, which makes its key easy to find. Beans built by a plain constructor or from
        // suppliers use keys that differ from every string in their class names.
        beans.put("db1a9da4c1df4426bbea69cb152051caf53ae9c3", new TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean());
        // The declaring bean behind the mutiny, eventbus and mutinyEventBus producer-method beans.
        // addObservers1 also hands it to the undeployVerticles observer, so four later entries
        // depend on this key.
        beans.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new VertxProducer_Bean());
        beans.put("9dc2067d60500a1471ed0a7cb6f2b92470a89aa5", new GraphQLClientSupport_9dc2067d60500a1471ed0a7cb6f2b92470a89aa5_Synthetic_Bean());
        // Its only reader is the infinispanHealthCheck producer-method bean at the end of
        // addBeans5.
        beans.put("6fce68014b4cb0159b82c328e2a63d79e9cd2d1b", new InfinispanHealthCheckProducer_Bean());
        // Read only by the ipm producer-method bean in addBeans2. HttpAuthenticator_Bean,
        // SecurityIdentityAssociation_Bean and HttpAuthorizer_Bean take that producer-method bean
        // as a supplier, not this one.
        beans.put("bf95b11b50e8ebfa6249399d0da133fd4dca1905", new IdentityProviderManagerCreator_Bean());
        beans.put("51e8b832b6b9a8e7be86a90a2f49d25313be45d9", new ApplicationConfig_51e8b832b6b9a8e7be86a90a2f49d25313be45d9_Synthetic_Bean());
        beans.put("62c304882df3b12a298c51fbfc87f2f1a782e5f2", new QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean());
        // Shared by three later entries, HttpAuthorizer_Bean and the RolesAllowed and
        // Authenticated interceptor beans, and each of them receives it as the first supplier.
        beans.put("95c75cc35d8f7066185a00c5635e8717de3eed69", new AuthorizationController_Bean());
        // Read by ContentTypes_Bean, and by EngineProducer_Bean as its second supplier, both in
        // addBeans2.
        beans.put("f4ff26de7527981d51c06f1c490683a0e6c6a6a7", new QuteConfig_f4ff26de7527981d51c06f1c490683a0e6c6a6a7_Synthetic_Bean());
        {
            // Each braced block gives its supplier locals a scope of their own, so the names
            // supplier0, supplier1 and so on can repeat in every block, and a looked-up supplier
            // cannot leak into the next registration.
            Supplier supplier0 = (Supplier) beans.get("1de5f0ce0cd3220b93de4ee1b6c8670efffe29b2");
            // The producer-method bean receives the supplier of its declaring bean, put a few
            // entries above. Later entries look up this key, never the declaring bean's key:
            // JsonDataFormatMarshaller_Bean, the infinispan ProtostreamProducer_Bean, and the
            // Jackson message body reader and writer.
            beans.put("5152e59ebfb55d827eaba84c10f641faedbd2d3e", new ObjectMapperProducer_ProducerMethod_objectMapper_cadf69d867b9c4006393a8529f6dd6b9807e242c_Bean(supplier0));
        }
        // Read by KogitoRuntimeClientImpl_Bean just below, by VertxRouterSetup_Bean, and by the
        // mutiny and eventbus producer-method beans, which take it as their second supplier.
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        beans.put("36c67140503b88e2efa7d2c0479c920be75d91bb", new MetricNameFactory_Bean());
        // Written fully qualified because ObjectMapperProducer_Bean is already imported from
        // org.kie.kogito.index.json, and Java allows only one single-type import per simple name.
        // This io.quarkus.jackson variant is read only by its objectMapper producer-method bean
        // near the end of addBeans5.
        beans.put("caf3f172e85075fd3a1f1cb884d3dc311da0636f", new io.quarkus.jackson.runtime.ObjectMapperProducer_Bean());
        // The declaring bean for six producer-method beans registered in addBeans2 and addBeans5;
        // each of them receives this same supplier and nothing else.
        beans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new ConfigProducer_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("5152e59ebfb55d827eaba84c10f641faedbd2d3e");
            // Depends on the producer-method bean, not on the declaring ObjectMapperProducer_Bean,
            // so this block must stay after the one that puts it. Moved ahead, the lookup would
            // yield null and the constructor would receive a null supplier.
            beans.put("a85a66b2fd7956be36edef0219627251181a1ae0", new JsonDataFormatMarshaller_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
            // Read later as the second supplier of GraphQLSchemaManager_Bean in addBeans3.
            beans.put("9a2c94fb8bde56442efdf9a6b05c59555e9e0d48", new KogitoRuntimeClientImpl_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("2ebec872623a36018a5368ccc7395f8279178145");
            // The jsonbConfig producer-method bean is read once more, by the jsonb producer-method
            // bean in addBeans5, which takes it as its second supplier next to the declaring
            // JsonbProducer_Bean.
            beans.put("e1bca0dc0fd47827ae210aa53645c9b0d628adc1", new JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean(supplier0));
        }
        // Read only by the mode producer-method bean in addBeans2, which in turn becomes the fifth
        // supplier of EngineProducer_Bean.
        beans.put("fd521c951f69340fe14c9191f2ddfd8b9d3465f2", new LaunchModeProducer_Bean());
        // Shared by MediatorManager_Bean and by the startup, liveness and readiness check beans,
        // which reach it through its key across addBeans3, addBeans4 and addBeans5.
        beans.put("bcd8482aff758267c396b260ac0902d8b2f5b81c", new HealthCenter_Bean());
        // Backs two producer-method beans: getApplicationRegistry in addBeans2 and getBaseRegistry
        // in addBeans5.
        beans.put("4aacb8cab9d6c20d9246f5a766e838cd123d848b", new MetricRegistries_Bean());
        // Read once, as the second supplier of SecurityConstrainer_Bean in addBeans3.
        beans.put("84cbd2ae13479f83a9da8fc62d01e9160ab03322", new SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean());
    }

    /**
     * Continues with beans whose suppliers come from addBeans1 or from earlier blocks of this
     * method. It ends with EngineProducer_Bean, GraphQLScalarTypeProducer_Bean and
     * AsyncHealthCheckFactory_Bean, which addBeans3 reads. Order inside the method also matters:
     * the QuteRuntimeConfig synthetic bean, ContentTypes_Bean and the mode producer-method bean
     * all have to precede EngineProducer_Bean, which reads all three.
     */
    private void addBeans2(Map beans) {
        // Read only by the io.quarkus.jackson objectMapper producer-method bean in addBeans5, as
        // its second supplier.
        beans.put("2f081b3bc62b448881ad566ec539714deb03ce0d", new JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean());
        // The third supplier of MediatorManager_Bean in addBeans3; no other entry reads it.
        beans.put("080bb5baab42603955814a9135712b6176d3f167", new InternalChannelRegistry_Bean());
        // Read only by GraphQLClientConfigurationMergerBean_Bean in addBeans4, together with the
        // GraphQLClientSupport synthetic bean from addBeans1.
        beans.put("c7ce545603da550dbbee2d573d4530df52bdc615", new GraphQLClientsConfig_c7ce545603da550dbbee2d573d4530df52bdc615_Synthetic_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
            // This producer-method bean is itself a dependency of three entries:
            // InfinispanStorageService_Bean, ProtoSchemaManager_Bean, and the getRemoteCache
            // producer-method bean, which also takes the declaring bean used here.
            beans.put("1950de3d8a205813fd6d90a09c0d6558d2fec062", new InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(supplier0));
        }
        // Backs the getCurrent producer-method bean later in this method. That bean is in turn the
        // second supplier of the getCurrentRequest producer-method bean in addBeans5.
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());
        // The second supplier of MediatorManager_Bean; no other entry reads it.
        beans.put("771dd850e3b041adfff74dbb60e0493a0cf8ffc1", new MediatorFactory_Bean());
        // Starts a three-step chain. GraphQLScalarTypeProducer_Bean reads it at the end of this
        // method, the dateTimeScalar producer-method bean reads that in addBeans3, and
        // GraphQLSchemaManager_Bean takes the result as its third supplier.
        beans.put("03af05e5f6880bcc8c5dad37c17e9b3c3c697b0c", new DefaultDateTimeCoercing_Bean());
        // The first of three suppliers of the createKafkaRuntimeConfig producer-method bean at the
        // start of addBeans3.
        beans.put("dd788bcb4692a49be2ad46b327666c79b58296cb", new KafkaRuntimeConfigProducer_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("1060613843488ecc2453e322484e756e6c05862b");
            // ProtobufService_Bean in addBeans3 takes this producer-method bean as its first
            // supplier.
            beans.put("650b7bec7f6eaf1a6ee50894a1ecbfed1a8ef6b5", new ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean(supplier0));
        }
        // The declaring bean passed first to the getCurrentRequest producer-method bean in
        // addBeans5.
        beans.put("644cfbcdf9c6f343806516ad6195202eaf01fa5a", new CurrentRequestProducer_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("fd521c951f69340fe14c9191f2ddfd8b9d3465f2");
            // Must be put before EngineProducer_Bean later in this method, which reads it as its
            // fifth supplier.
            beans.put("58bcfb2c10d37a21b2e4b6595e7a2c2b98bc26d2", new LaunchModeProducer_ProducerMethod_mode_9913ab433ca3ea8b40395d995b554e68a7ae9d00_Bean(supplier0));
        }
        // Read only as the third supplier of EngineProducer_Bean further down this method.
        beans.put("de4d6dae239fe8c58d2d179d0c986c7157dd40bb", new QuteRuntimeConfig_de4d6dae239fe8c58d2d179d0c986c7157dd40bb_Synthetic_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("f4ff26de7527981d51c06f1c490683a0e6c6a6a7");
            // Takes the QuteConfig synthetic bean from addBeans1 and is itself read twice: as the
            // fourth supplier of EngineProducer_Bean and as the third supplier of
            // TemplateProducer_Bean in addBeans3.
            beans.put("ec928e095cf4570db60b2fe2cfcf4bb89077d7f1", new ContentTypes_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            // Wiring_Bean passes this producer-method bean as both its first and its second
            // supplier, and SmallRyeHealthReporter_Bean takes it as its seventh.
            beans.put("7614d554465a42123af466f0ff9687b05f2d2ff7", new ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("bf95b11b50e8ebfa6249399d0da133fd4dca1905");
            // Must precede HttpAuthenticator_Bean and SecurityIdentityAssociation_Bean, both later
            // in this method, which read it by key. HttpAuthorizer_Bean in addBeans5 takes it as
            // well, as its third supplier.
            beans.put("37649690a7c829cbe64bf9c20b28df60672899be", new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            // Its key is looked up seven times: by ProtoSchemaAcceptor_Bean,
            // AsyncHealthCheckFactory_Bean, SmallRyeHealthReporter_Bean, VertxRouterSetup_Bean and
            // InfinispanCacheShutdownObserver_Bean, and twice by MultiTenantResolver_Bean.
            beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
            Supplier supplier1 = (Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
            // Takes both the declaring VertxProducer_Bean and the Vertx synthetic bean. The
            // mutinyEventBus producer-method bean in addBeans6 reads this one in turn, so it has
            // to exist before that method runs.
            beans.put("34fb3aad379eaf11b2702022450ef49495a58440", new VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("37649690a7c829cbe64bf9c20b28df60672899be");
            // Reads the ipm producer-method bean registered a few blocks above, and is read itself
            // as the second supplier of HttpAuthorizer_Bean in addBeans5.
            beans.put("d464dbe1801605d19672b28af98d864be3ecec15", new HttpAuthenticator_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            // Its only reader is the createKafkaRuntimeConfig producer-method bean in addBeans3,
            // where it is the second supplier.
            beans.put("002b4005ce13ded6ce24478bf8071d6bd749af1f", new ConfigProducer_ProducerMethod_getConfig_9fecef4e8cd1a5ff8fb8fc25913306273898f369_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("5152e59ebfb55d827eaba84c10f641faedbd2d3e");
            // Written fully qualified because the import already binds ProtostreamProducer_Bean to
            // the org.kie.kogito.index.protobuf class. This infinispan variant depends on the
            // org.kie.kogito.index.json objectMapper producer-method bean, and it is the declaring
            // bean of six marshaller producer-method beans in addBeans5.
            beans.put("7a9f281a2896aaab84ee1cb4047679bfd0bc6432", new org.kie.kogito.index.infinispan.protostream.ProtostreamProducer_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
            // Read three times: as the sixth supplier of MediatorManager_Bean, by its own
            // terminate observer, and as the third supplier of the onStaticInit observer.
            beans.put("fe0001539eb129185d635db01a0b8cbb568da961", new QuarkusWorkerPoolRegistry_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("4aacb8cab9d6c20d9246f5a766e838cd123d848b");
            // Its only reader is GaugeRegistrationInterceptor_Bean near the end of addBeans6.
            beans.put("0d791bee718f7cb74b66ef826d40ab530d020963", new MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            // Handed to ProtoSchemaManager_Bean in addBeans4 as its fifth supplier.
            beans.put("07ace115764a71807bf143e68d92bc6177c4ccb4", new ProtoSchemaAcceptor_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
            // Read only as the second supplier of the getCurrentRequest producer-method bean in
            // addBeans5.
            beans.put("829d4c411ba464dc4404d780931853771c3a2740", new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            // Looked up six times later: by DefaultTenantConfigResolver_Bean,
            // MediatorManager_Bean, ProtobufMonitorService_Bean, SmallRyeHealthReporter_Bean,
            // DomainEventConsumer_Bean and VertxRouterSetup_Bean.
            beans.put("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2", new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            // The first supplier of InfinispanStorageService_Bean and the second supplier of
            // ProtobufMonitorService_Bean, both in addBeans3.
            beans.put("063b45127b11d19c135288bd03ecc4e0b1d9694b", new ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("37649690a7c829cbe64bf9c20b28df60672899be");
            // Shares the ipm producer-method bean with HttpAuthenticator_Bean.
            // SecurityIdentityProxy_Bean and the principal producer-method bean depend on this
            // entry in turn.
            beans.put("aba1c02763d7b5960e5b4bb68a012c84567f5f56", new SecurityIdentityAssociation_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("62c304882df3b12a298c51fbfc87f2f1a782e5f2");
            Supplier supplier1 = (Supplier) beans.get("f4ff26de7527981d51c06f1c490683a0e6c6a6a7");
            Supplier supplier2 = (Supplier) beans.get("de4d6dae239fe8c58d2d179d0c986c7157dd40bb");
            Supplier supplier3 = (Supplier) beans.get("ec928e095cf4570db60b2fe2cfcf4bb89077d7f1");
            Supplier supplier4 = (Supplier) beans.get("58bcfb2c10d37a21b2e4b6595e7a2c2b98bc26d2");
            // Five suppliers are passed positionally, so their order follows the constructor and
            // cannot be rearranged freely. Two come from addBeans1 and three from earlier in this
            // method, so all five are present by this point. The getEngine producer-method bean
            // near the top of addBeans3 depends on this entry.
            beans.put("80f487c919f9e73d18568c759df63392f3e385a5", new EngineProducer_Bean(supplier0, supplier1, supplier2, supplier3, supplier4));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("03af05e5f6880bcc8c5dad37c17e9b3c3c697b0c");
            // Reads DefaultDateTimeCoercing_Bean, put near the start of this method.
            beans.put("0ab7567c3811178617b683d0f4decf09a8bc0d6f", new GraphQLScalarTypeProducer_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            // Shared by the liveness, readiness, startup and wellness registry beans and by
            // SmallRyeHealthReporter_Bean, five readers in all.
            beans.put("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c", new AsyncHealthCheckFactory_Bean(supplier0));
        }
    }

    /**
     * Every entry here is built from suppliers, many chaining deep into earlier results. For
     * example, DataIndexStorageServiceImpl_Bean rests on InfinispanStorageService_Bean, which
     * rests on three entries from addBeans1 and addBeans2. This method also holds the only two
     * forward references in the whole sequence. Each closes a two-bean loop: Wiring_Bean with
     * MediatorManager_Bean, and ProtobufMonitorService_Bean with ProtobufService_Bean. In both
     * loops, the bean put first takes a deferred MapValueSupplier, and the bean put second takes a
     * direct lookup of the first.
     */
    private void addBeans3(Map beans) {
        {
            Supplier supplier0 = (Supplier) beans.get("dd788bcb4692a49be2ad46b327666c79b58296cb");
            Supplier supplier1 = (Supplier) beans.get("002b4005ce13ded6ce24478bf8071d6bd749af1f");
            Supplier supplier2 = (Supplier) beans.get("51e8b832b6b9a8e7be86a90a2f49d25313be45d9");
            // Three suppliers from three places: the declaring KafkaRuntimeConfigProducer_Bean and
            // the getConfig producer-method bean from addBeans2, and the ApplicationConfig
            // synthetic bean from addBeans1. KafkaHealthCheck_Bean in addBeans4 is the only reader
            // of this entry.
            beans.put("89f52c0cb4b303dc092ae844ae9891d3fadcd208", new KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_573702f02740e1920dd92db6ee901b1151d517f7_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("80f487c919f9e73d18568c759df63392f3e385a5");
            // Cannot move ahead of EngineProducer_Bean, one of the last entries of addBeans2.
            // TemplateProducer_Bean later in this method reads this producer-method bean as its
            // first supplier.
            beans.put("165f12e94049de99105a7bf41d730c6e744503f2", new EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
            // The liveness, readiness, startup and wellness registry beans each receive the same
            // AsyncHealthCheckFactory_Bean supplier. All four are then passed to
            // SmallRyeHealthReporter_Bean in addBeans4.
            beans.put("fe001ea39522cf1b4389c03c7793eaddff41b8e3", new LivenessHealthRegistry_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
            beans.put("12876ccbd77bc29bbf0f232613c8bb8ed37da02e", new ReadinessHealthRegistry_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier1 = (Supplier) beans.get("db1a9da4c1df4426bbea69cb152051caf53ae9c3");
            // Combines the boolean config producer-method bean with the TenantConfigBean synthetic
            // bean from addBeans1. OidcAuthenticationMechanism_Bean at the end of this method and
            // OidcIdentityProvider_Bean in addBeans4 both read it.
            beans.put("ad4deb107bee08c9e03b4590711c2fb08198ddc3", new DefaultTenantConfigResolver_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
            beans.put("31402479e5b1e2a03ee6e4db13c67666fbd7e11b", new StartupHealthRegistry_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("0ab7567c3811178617b683d0f4decf09a8bc0d6f");
            // Must be put before GraphQLSchemaManager_Bean further down, which takes this
            // producer-method bean as its third supplier.
            beans.put("f9c03946dd1b1f499623bb885d5e905fb2bc1141", new GraphQLScalarTypeProducer_ProducerMethod_dateTimeScalar_9e1f3e4e2c7b9c7ec6dd0a4405e6cf97266c3bba_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("063b45127b11d19c135288bd03ecc4e0b1d9694b");
            Supplier supplier1 = (Supplier) beans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
            Supplier supplier2 = (Supplier) beans.get("a85a66b2fd7956be36edef0219627251181a1ae0");
            // Takes the optional config value, the remoteCacheManager producer-method bean and
            // JsonDataFormatMarshaller_Bean. Three later entries depend on it:
            // ProtobufCacheService_Bean, DataIndexStorageServiceImpl_Bean and
            // InfinispanCacheShutdownObserver_Bean.
            beans.put("368ef9484c1637158d118501dbb83ceaceaa1c10", new InfinispanStorageService_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
            // Read four times in this method, by OidcJsonWebTokenProducer_Bean,
            // OidcConfigurationMetadataProducer_Bean, SecurityConstrainer_Bean and
            // OidcTokenCredentialProducer_Bean, so it has to stay above all of them.
            beans.put("3fe7767cea7608ae785d5ac61e84fcc0f58d1622", new SecurityIdentityProxy_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
            beans.put("fa5f80a4c03dc4eb87903e7fc6f919efad394997", new WellnessHealthRegistry_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("368ef9484c1637158d118501dbb83ceaceaa1c10");
            // Its sole reader is ProtoSchemaManager_Bean in addBeans4, which takes it as the
            // fourth supplier.
            beans.put("d71b32a81beb166304cc3e4c708e2b44297e559d", new ProtobufCacheService_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("165f12e94049de99105a7bf41d730c6e744503f2");
            Supplier supplier1 = (Supplier) beans.get("62c304882df3b12a298c51fbfc87f2f1a782e5f2");
            Supplier supplier2 = (Supplier) beans.get("ec928e095cf4570db60b2fe2cfcf4bb89077d7f1");
            // Mixes the getEngine producer-method bean from the top of this method with the
            // QuteRecorder context bean and ContentTypes_Bean from earlier methods. The
            // getTemplate producer-method bean here and getDefaultTemplate in addBeans5 both take
            // this entry as their declaring bean.
            beans.put("b14657d670102a2cf49f762a10493797e72fb13b", new TemplateProducer_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
            // The declaring bean for the currentAccessToken producer-method bean later in this
            // method and for currentIdToken in addBeans5.
            beans.put("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216", new OidcJsonWebTokenProducer_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("368ef9484c1637158d118501dbb83ceaceaa1c10");
            // Read by IndexingService_Bean and GraphQLSchemaManager_Bean in this method, and by
            // InfinispanCacheStartup_Bean and ProtoSchemaManager_Bean in addBeans4.
            beans.put("7b13444b79509a086ec2d51b9bcd2ef686a1f0cd", new DataIndexStorageServiceImpl_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
            Supplier supplier1 = (Supplier) beans.get("db1a9da4c1df4426bbea69cb152051caf53ae9c3");
            // Reads the identity proxy and the TenantConfigBean synthetic bean; its produce
            // producer-method bean is registered in addBeans6.
            beans.put("e45c8e303edf247e1d082c9a6a35217c9610c7b7", new OidcConfigurationMetadataProducer_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216");
            // CommonJwtProducer_Bean in addBeans5 reads this producer-method bean. A separate
            // currentAccessToken producer-method bean, belonging to
            // OidcTokenCredentialProducer_Bean, is registered under another key.
            beans.put("081a5885ff4aba97d3166ec1ebcc6e184a58c494", new OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
            Supplier supplier1 = (Supplier) beans.get("84cbd2ae13479f83a9da8fc62d01e9160ab03322");
            // Pairs the identity proxy with the SecurityCheckStorage synthetic bean from
            // addBeans1. SecurityHandler_Bean, registered a few entries below, is its only reader.
            beans.put("20276a2662fe9c7954a4032e0bcede55c7a12722", new SecurityConstrainer_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
            // The declaring bean for five producer-method beans in addBeans5 and addBeans6:
            // currentIdToken, currentAccessToken, currentUserInfo, currentTokenIntrospection and
            // currentRefreshToken.
            beans.put("d424182439546ee18c1ffb564ed4c460d0e714dc", new OidcTokenCredentialProducer_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("b14657d670102a2cf49f762a10493797e72fb13b");
            // ProtoSchemaManager_Bean in addBeans4 takes this producer-method bean as its second
            // supplier.
            beans.put("e58c3a2789b51fca11fed865dc53380fdd9f7917", new TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("20276a2662fe9c7954a4032e0bcede55c7a12722");
            // Shared by four interceptor beans in addBeans6: RolesAllowed, Authenticated,
            // PermitAll and DenyAll. It must therefore be registered before that method runs.
            beans.put("c0a4a0bcb4fe9fab090277d77752bad39d5502f6", new SecurityHandler_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7b13444b79509a086ec2d51b9bcd2ef686a1f0cd");
            // Feeds ReactiveMessagingEventConsumer_Bean and DomainEventConsumer_Bean, both in
            // addBeans4.
            beans.put("c9fb723af697dc39caa03fa7063ad7a14c238de3", new IndexingService_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7b13444b79509a086ec2d51b9bcd2ef686a1f0cd");
            Supplier supplier1 = (Supplier) beans.get("9a2c94fb8bde56442efdf9a6b05c59555e9e0d48");
            Supplier supplier2 = (Supplier) beans.get("f9c03946dd1b1f499623bb885d5e905fb2bc1141");
            // Needs three entries that are all present by now: DataIndexStorageServiceImpl_Bean
            // and the dateTimeScalar producer-method bean from this method, and
            // KogitoRuntimeClientImpl_Bean from addBeans1. GraphQLInstrumentation_Bean,
            // GraphQLProducer_Bean and GraphQLProtoSchemaMapper_Bean depend on it.
            beans.put("5e0255adac1af7b22b24c9ac2c703e4e25be7b73", new GraphQLSchemaManager_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("5e0255adac1af7b22b24c9ac2c703e4e25be7b73");
            beans.put("a7e9042b40d02db6952572b45ca836c8cd36e30a", new GraphQLInstrumentation_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a7e9042b40d02db6952572b45ca836c8cd36e30a");
            Supplier supplier1 = (Supplier) beans.get("5e0255adac1af7b22b24c9ac2c703e4e25be7b73");
            // Reads both GraphQLInstrumentation_Bean and GraphQLSchemaManager_Bean, so both blocks
            // above must keep their place. Its createGraphQL producer-method bean comes next and
            // is read by ReactiveGraphqlRouterProducer_Bean in addBeans4.
            beans.put("521df50a32d99beded4b023437a2103dadf67d13", new GraphQLProducer_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("521df50a32d99beded4b023437a2103dadf67d13");
            beans.put("3135cbf851c23e78e59fdf69758df6b899bc6de6", new GraphQLProducer_ProducerMethod_createGraphQL_22af205032913a76b3337ddc3213fab0fede7637_Bean(supplier0));
        }
        {
            // The first and second suppliers come from the same getIntegerValue producer-method
            // key, so both constructor arguments receive one and the same supplier object.
            Supplier supplier0 = (Supplier) beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
            Supplier supplier1 = (Supplier) beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
            // resolved lazily, the referenced bean is only registered below
            Supplier supplier2 = new MapValueSupplier<>(beans, "3abace86d335bb8eea8c05697f522a66419111dc");
            // One side of this pair has to defer. MediatorManager_Bean in the next block takes
            // this bean's supplier by direct lookup, so a direct lookup of MediatorManager_Bean at
            // this point would return null. The deferred supplier is therefore given the map and
            // the key instead of a looked-up value.
            beans.put("15d676983412a5c749cf298855b690054220034d", new Wiring_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
            Supplier supplier1 = (Supplier) beans.get("771dd850e3b041adfff74dbb60e0493a0cf8ffc1");
            Supplier supplier2 = (Supplier) beans.get("080bb5baab42603955814a9135712b6176d3f167");
            Supplier supplier3 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier4 = (Supplier) beans.get("15d676983412a5c749cf298855b690054220034d");
            Supplier supplier5 = (Supplier) beans.get("fe0001539eb129185d635db01a0b8cbb568da961");
            // Takes six suppliers from three methods: HealthCenter_Bean from addBeans1;
            // MediatorFactory_Bean, InternalChannelRegistry_Bean, the boolean config bean and
            // QuarkusWorkerPoolRegistry_Bean from addBeans2; and Wiring_Bean from just above. The
            // deferred supplier handed to Wiring_Bean relies on this put.
            // SmallRyeReactiveMessagingLifecycle_Bean at the end of addBeans4 reads this entry
            // too.
            beans.put("3abace86d335bb8eea8c05697f522a66419111dc", new MediatorManager_Bean(supplier0, supplier1, supplier2, supplier3, supplier4, supplier5));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier1 = (Supplier) beans.get("063b45127b11d19c135288bd03ecc4e0b1d9694b");
            // resolved lazily, the referenced bean is only registered below
            Supplier supplier2 = new MapValueSupplier<>(beans, "f227d9e84f003025c367f105860f3514b52092bc");
            // ProtobufMonitorService_Bean and ProtobufService_Bean form the same kind of loop as
            // Wiring_Bean and MediatorManager_Bean. This entry defers its lookup of
            // ProtobufService_Bean, and the next block builds ProtobufService_Bean from a direct
            // lookup of this one. The monitor bean is also passed to its onStop observer in
            // addObservers1.
            beans.put("199e1ef672227e3191325cca858144fc2a0575c0", new ProtobufMonitorService_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("650b7bec7f6eaf1a6ee50894a1ecbfed1a8ef6b5");
            Supplier supplier1 = (Supplier) beans.get("199e1ef672227e3191325cca858144fc2a0575c0");
            // Combines the kogitoTypesDescriptor producer-method bean from addBeans2 with the
            // monitor bean just above; its onStart observer in addObservers1 reads it.
            beans.put("f227d9e84f003025c367f105860f3514b52092bc", new ProtobufService_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("ad4deb107bee08c9e03b4590711c2fb08198ddc3");
            // Reads DefaultTenantConfigResolver_Bean from earlier in this method; no other
            // statement reads this key.
            beans.put("f8992592a95b9655a9e9ffaf405c704a8f0593cb", new OidcAuthenticationMechanism_Bean(supplier0));
        }
    }

    /**
     * Registers a mix of constructor-only beans and beans built from suppliers. Several gather
     * many earlier results at once, such as SmallRyeHealthReporter_Bean with eight and
     * ProtoSchemaManager_Bean with five. Many keys put here are never looked up by any other
     * statement in this class, so those beans reach Components only as values of the map. Examples
     * are the two record converters, the two channel factories and DefaultTokenStateManager_Bean.
     */
    private void addBeans4(Map beans) {
        beans.put("9ba5dc69b94bc805862edc7b57f3fe6938d28ae4", new ConsumerRecordConverter_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("ad4deb107bee08c9e03b4590711c2fb08198ddc3");
            // Shares DefaultTenantConfigResolver_Bean with OidcAuthenticationMechanism_Bean from
            // addBeans3.
            beans.put("3c8eb0db4bc925cb1702d4af5a15e45b948511e4", new OidcIdentityProvider_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7b13444b79509a086ec2d51b9bcd2ef686a1f0cd");
            // Reads DataIndexStorageServiceImpl_Bean. The observer class whose name starts with
            // InfinispanCacheStartup is built in addObservers1 with no supplier at all.
            beans.put("3e0845e56c0c0473c40427cb224d156c5587a355", new InfinispanCacheStartup_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("89f52c0cb4b303dc092ae844ae9891d3fadcd208");
            // The only reader of the createKafkaRuntimeConfig producer-method bean from addBeans3.
            beans.put("1dd4917f71c0d3ceec8c8529628e401d2a2f6f14", new KafkaHealthCheck_Bean(supplier0));
        }
        beans.put("46755e4d44a5b0843cd33f11fa154d3a612768c5", new ConfiguredChannelFactory_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
            Supplier supplier1 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier2 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            Supplier supplier3 = (Supplier) beans.get("fe001ea39522cf1b4389c03c7793eaddff41b8e3");
            Supplier supplier4 = (Supplier) beans.get("12876ccbd77bc29bbf0f232613c8bb8ed37da02e");
            Supplier supplier5 = (Supplier) beans.get("31402479e5b1e2a03ee6e4db13c67666fbd7e11b");
            Supplier supplier6 = (Supplier) beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
            Supplier supplier7 = (Supplier) beans.get("fa5f80a4c03dc4eb87903e7fc6f919efad394997");
            // Eight suppliers are passed positionally, in this order:
            // AsyncHealthCheckFactory_Bean, the boolean and string config beans, the liveness,
            // readiness and startup registries, the getIntegerValue bean, then the wellness
            // registry. The liveness registry's key and QuarkusWorkerPoolRegistry_Bean's key begin
            // with the same four characters, so a key copied by prefix can pick the wrong bean.
            beans.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe", new SmallRyeHealthReporter_Bean(supplier0, supplier1, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c9fb723af697dc39caa03fa7063ad7a14c238de3");
            // Reads IndexingService_Bean from addBeans3; no later entry reads this key.
            beans.put("ddebb831d8014af1c20bb2a53961eb0e73871e3e", new ReactiveMessagingEventConsumer_Bean(supplier0));
        }
        beans.put("d96b52b02f005c565c5f929aa8805b982e04d476", new DefaultTokenStateManager_Bean());
        beans.put("9da2729e68d675a9ef5ce0d8a7169968b3905185", new X509IdentityProvider_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("3135cbf851c23e78e59fdf69758df6b899bc6de6");
            // The only reader of the createGraphQL producer-method bean, which ends the four-step
            // GraphQL chain built in addBeans3.
            beans.put("b944702ac4d7e0ee133bf034a9cc5050df743eaf", new ReactiveGraphqlRouterProducer_Bean(supplier0));
        }
        // No bean reads this key. Two observers in addObservers1 do, each pairing it with the
        // MessageBundleRecorder synthetic bean that only addBeans6 puts, so those observers cannot
        // be built during the bean passes.
        beans.put("9756e18dce948e43b7fd922c8806e3ac0a2e0852", new MessageBundles_Bean());
        beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new RegisterSerializersAndDeserializersCustomizer_Bean());
        beans.put("c4545b33a630ce40454cc84d695377d06116d6b1", new MetricsRequestHandler_Bean());
        beans.put("41ca58909f05f7cb762f9991ab1eecf13e1ad06b", new MetricDecorator_Bean());
        // Read only by the onFileDescriptorRegistered observer, the first observer that
        // addObservers1 builds.
        beans.put("097f795af48fd845d6ca4422cebae655e8990d87", new ProtoDomainModelProducer_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier1 = (Supplier) beans.get("c9fb723af697dc39caa03fa7063ad7a14c238de3");
            Supplier supplier2 = (Supplier) beans.get("265f70500b5c319107189b4d187fe5f30f2cb0f4");
            // Takes the boolean config bean, IndexingService_Bean and LockInterceptor_Bean, and
            // this is the only reference any entry makes to that interceptor bean. addObservers1
            // wraps this entry in the onDomainEvent observer.
            beans.put("19e4f3188b962f75353638d5683c2f0e5b3a710a", new DomainEventConsumer_Bean(supplier0, supplier1, supplier2));
        }
        beans.put("610ced57ddafeb1c60cb46c1e6651cc9e5c6cf7a", new RecordConverter_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
            Supplier supplier1 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            Supplier supplier2 = (Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
            // Reads the boolean and string config beans plus the Vertx synthetic bean from
            // addBeans1; the setupRouter observer is its only reader.
            beans.put("c22e7f7f125d608ab9c6c737ba9fe019f1f6fdac", new VertxRouterSetup_Bean(supplier0, supplier1, supplier2));
        }
        beans.put("51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc", new LegacyConfiguredChannelFactory_Bean());
        beans.put("2b7467a291b8fa16b2cb9bb692abeeabb594ec8f", new AnnotationRegisteredProvidersImplementation_Bean());
        beans.put("551c987e47def3d6d05587f8c63ef849021e39a6", new HeaderContainer_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("7b13444b79509a086ec2d51b9bcd2ef686a1f0cd");
            Supplier supplier1 = (Supplier) beans.get("e58c3a2789b51fca11fed865dc53380fdd9f7917");
            Supplier supplier2 = (Supplier) beans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
            Supplier supplier3 = (Supplier) beans.get("d71b32a81beb166304cc3e4c708e2b44297e559d");
            Supplier supplier4 = (Supplier) beans.get("07ace115764a71807bf143e68d92bc6177c4ccb4");
            // Gathers five suppliers put across addBeans2 and addBeans3:
            // DataIndexStorageServiceImpl_Bean, the getTemplate producer-method bean, the
            // remoteCacheManager producer-method bean, ProtobufCacheService_Bean and
            // ProtoSchemaAcceptor_Bean. Its onSchemaRegisteredEvent observer reads it in
            // addObservers1.
            beans.put("0dddfbb64f872503de386c2eae092b3b6691007e", new ProtoSchemaManager_Bean(supplier0, supplier1, supplier2, supplier3, supplier4));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("368ef9484c1637158d118501dbb83ceaceaa1c10");
            Supplier supplier1 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            // Takes InfinispanStorageService_Bean and the string config bean, and is wrapped by
            // the stop observer in addObservers1.
            beans.put("9a772276b4405b5d01cefe93a79f2026f4c5dc00", new InfinispanCacheShutdownObserver_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c7ce545603da550dbbee2d573d4530df52bdc615");
            Supplier supplier1 = (Supplier) beans.get("9dc2067d60500a1471ed0a7cb6f2b92470a89aa5");
            // Reads two synthetic beans, GraphQLClientsConfig from addBeans2 and
            // GraphQLClientSupport from addBeans1; no later entry reads this key.
            beans.put("1c9e2ea122d8593d7db91516d7a079861e25f7ae", new GraphQLClientConfigurationMergerBean_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
            Supplier supplier1 = (Supplier) beans.get("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c");
            // Takes ExecutionHolder_Bean and KafkaCDIEvents_Bean, both from addBeans1; its
            // terminate observer in addObservers1 reads it.
            beans.put("74497f51b2a30be0f52beb67aa06298d11892e43", new KafkaConnector_Bean(supplier0, supplier1));
        }
        beans.put("ed62910cd7beb6adadbc1ba6ba25570d810e4176", new PathMatchingHttpSecurityPolicy_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
            // The startup check here, the liveness check below and the readiness check in
            // addBeans5 all take HealthCenter_Bean as their only supplier.
            beans.put("371d53642ca856d74057d0f8a84b8f1c8c08a724", new SmallRyeReactiveMessagingStartupCheck_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("5e0255adac1af7b22b24c9ac2c703e4e25be7b73");
            // Reads GraphQLSchemaManager_Bean and is wrapped by the onDomainModelRegisteredEvent
            // observer.
            beans.put("a701f2e1ff0cd5f70110d7c06629da009dabfb49", new GraphQLProtoSchemaMapper_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
            beans.put("39aa2d28a3930e1c4c027cb5253814afff979fad", new SmallRyeReactiveMessagingLivenessCheck_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("3abace86d335bb8eea8c05697f522a66419111dc");
            // Needs MediatorManager_Bean from addBeans3. addObservers1 reads this entry twice, for
            // the onStaticInit and onApplicationStart observers.
            beans.put("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9", new SmallRyeReactiveMessagingLifecycle_Bean(supplier0));
        }
    }

    /**
     * Registers mostly producer-method beans whose declaring beans were put in earlier methods,
     * often in families that share one declaring bean. Six marshaller beans share the infinispan
     * ProtostreamProducer_Bean. Two token credential beans share OidcTokenCredentialProducer_Bean,
     * and three more of that family follow in addBeans6. HttpAuthorizer_Bean near the top gathers
     * suppliers from two earlier methods.
     */
    private void addBeans5(Map beans) {
        // Needs no supplier; its terminate observer is its only reader.
        beans.put("553819a81c2730b27bddeb9aa61c841e75cdccd1", new WorkerPoolRegistry_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69");
            Supplier supplier1 = (Supplier) beans.get("d464dbe1801605d19672b28af98d864be3ecec15");
            Supplier supplier2 = (Supplier) beans.get("37649690a7c829cbe64bf9c20b28df60672899be");
            // Takes AuthorizationController_Bean, HttpAuthenticator_Bean and the ipm
            // producer-method bean, all put in addBeans1 and addBeans2. No later entry reads it.
            beans.put("2e93f0e50cf71586f5bc8dacf29ec0b460d46a13", new HttpAuthorizer_Bean(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            Supplier supplier1 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
            // Both suppliers come from the produceStringConfigProperty producer-method key, so
            // MultiTenantResolver_Bean receives the same supplier object twice.
            beans.put("543e838a000e8bb3e70ed15e9e24843845719703", new MultiTenantResolver_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("081a5885ff4aba97d3166ec1ebcc6e184a58c494");
            // Reads the currentAccessToken producer-method bean of OidcJsonWebTokenProducer_Bean
            // from addBeans3.
            beans.put("237613c1329b339f363645b826c361338c71e489", new CommonJwtProducer_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("5152e59ebfb55d827eaba84c10f641faedbd2d3e");
            // The message body reader here and the writer below both use the
            // org.kie.kogito.index.json objectMapper producer-method bean. They do not use the
            // io.quarkus.jackson objectMapper producer-method bean put later in this method.
            beans.put("482415e9afd11aed425a43eb8c693ca690942232", new JacksonBasicMessageBodyReader_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
            beans.put("73f340e95691c56f71646cb78b5344386b570e5c", new SmallRyeReactiveMessagingReadinessCheck_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("5152e59ebfb55d827eaba84c10f641faedbd2d3e");
            beans.put("113e7dd3925ddd8d8c923557b442c90c27949b86", new ClientJacksonMessageBodyWriter_Bean(supplier0));
        }
        // Needs no supplier, and no other statement reads its key.
        beans.put("478d83675d572709d1f276940b73e04e016fcf8a", new HeaderCapturingServerFilter_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
            // The currentIdToken and currentAccessToken producer-method beans share the declaring
            // OidcTokenCredentialProducer_Bean from addBeans3.
            beans.put("4fb3aa8f559ac990453f4946b393e244f7a296fb", new OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            // The first of six marshaller producer-method beans in this method. All six take the
            // infinispan ProtostreamProducer_Bean from addBeans2 as their only supplier, and no
            // other entry reads their keys.
            beans.put("fcbc48eff187c68ea3ba39fa6d28c32568b36339", new ProtostreamProducer_ProducerMethod_userTaskInstanceMarshaller_373a4fc4f3b3f813ab2136ef69b1d794b11fd1fe_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
            beans.put("3dc99e79d7caf2281a25fb4ecc80ede9a74fc183", new OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            beans.put("e5f3a38b79dbfec6a4c3034753cad2c07484b54b", new ProtostreamProducer_ProducerMethod_processInstanceErrorMarshaller_9d3b83bd2d63b1106ba990a7a688e40e9bed1e81_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            beans.put("9b1829839ff7fb037e71f3187261ed5f36be8dd5", new ProtostreamProducer_ProducerMethod_processInstanceMarshaller_1712edfd4d7933f4107fbaf1b12c228f2b7cd5d1_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("2ebec872623a36018a5368ccc7395f8279178145");
            Supplier supplier1 = (Supplier) beans.get("e1bca0dc0fd47827ae210aa53645c9b0d628adc1");
            // Takes its declaring JsonbProducer_Bean and the jsonbConfig producer-method bean,
            // both from addBeans1.
            beans.put("eadc32419c2f73917f0321fe10c30cbf741def32", new JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
            // Its declaring SmallRyeContextPropagationProvider_Bean from addBeans1 has no other
            // reader.
            beans.put("aae49735de9751589ef161fe3527821f203be213", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
            Supplier supplier1 = (Supplier) beans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
            // Takes the declaring InfinispanClientProducer_Bean and the remoteCacheManager
            // producer-method bean, so this is the one entry that depends on two members of that
            // family.
            beans.put("21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b", new InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            beans.put("16eea4a80676d22810ca64c7a9b7f88d663077c4", new ProtostreamProducer_ProducerMethod_nodeInstanceMarshaller_05eedea271669fc5b00e74c716f6def38652ca09_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
            // A producer-method bean of SecurityIdentityAssociation_Bean from addBeans2; no other
            // entry reads its key.
            beans.put("6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0", new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("4aacb8cab9d6c20d9246f5a766e838cd123d848b");
            // Unlike the getApplicationRegistry producer-method bean, whose key
            // GaugeRegistrationInterceptor_Bean reads, this key is read by no other entry.
            beans.put("4c9ba4aca294e732742c0f78640e68d85aff423b", new MetricRegistries_ProducerMethod_getBaseRegistry_e56b5ceca5dffed0536072f193288aa3c689b2b6_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("644cfbcdf9c6f343806516ad6195202eaf01fa5a");
            Supplier supplier1 = (Supplier) beans.get("829d4c411ba464dc4404d780931853771c3a2740");
            // Reads its declaring CurrentRequestProducer_Bean and the getCurrent producer-method
            // bean of CurrentVertxRequest_Bean, both from addBeans2.
            beans.put("c786212c50efeac37ecc96f8570579f64be3bb5b", new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
            beans.put("feda5c757a4b959760a8b53fdb04a50b0db744c2", new ConfigProducer_ProducerMethod_producesMapConfigProperty_1167a6347b2deb98afad6805cbd21705afab0a79_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("caf3f172e85075fd3a1f1cb884d3dc311da0636f");
            Supplier supplier1 = (Supplier) beans.get("2f081b3bc62b448881ad566ec539714deb03ce0d");
            // Belongs to the io.quarkus.jackson ObjectMapperProducer_Bean and also reads the
            // JacksonConfigSupport synthetic bean. It sits under a different key from the
            // org.kie.kogito.index.json objectMapper bean in addBeans1, so both coexist in the
            // map.
            beans.put("12e59373f975c01d574f286979e4d078f2399bf8", new ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
            // The third producer-method bean built on InfinispanClientProducer_Bean; it takes only
            // the declaring bean.
            beans.put("81270fdde8ed668840875518e83b930bb4ae444d", new InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            beans.put("8dee9b9b114345f415ad99c3907b98a4ab92bc07", new ProtostreamProducer_ProducerMethod_milestoneMarshaller_cf0fd4b36e936e8ef77d7c8601f9256616442a22_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("7a9f281a2896aaab84ee1cb4047679bfd0bc6432");
            beans.put("46ddc85ce93a5904d045ebf3b14342e3de420743", new ProtostreamProducer_ProducerMethod_jobMarshaller_2632280cf28b158d9de454051d1993624f1c95e3_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("b14657d670102a2cf49f762a10493797e72fb13b");
            // Shares TemplateProducer_Bean with the getTemplate producer-method bean from
            // addBeans3.
            beans.put("84dde47640808021ecaf9678eff5bdd4191c4769", new TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216");
            // The second producer-method bean of OidcJsonWebTokenProducer_Bean, next to
            // currentAccessToken from addBeans3.
            beans.put("51fc753f1a0fe7442c48334a3ab1df700bb79f9c", new OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
            Supplier supplier1 = (Supplier) beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
            // Takes the same two suppliers as the mutiny producer-method bean: the declaring
            // VertxProducer_Bean and the Vertx synthetic bean.
            beans.put("6edab999acfb68134b0573a83e11204e293dc7da", new VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("36c67140503b88e2efa7d2c0479c920be75d91bb");
            // The only reader of MetricNameFactory_Bean from addBeans1.
            beans.put("5d7a0ca98f2c6c82ee679397e0f5068453bbe3d4", new MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("6fce68014b4cb0159b82c328e2a63d79e9cd2d1b");
            // Its declaring InfinispanHealthCheckProducer_Bean was put in addBeans1 and has no
            // other reader.
            beans.put("de843dabe6549aff3f404927d9ff9e61f829d88d", new InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean(supplier0));
        }
    }

    /**
     * Closes the bean passes with a few producer-method beans, the remaining synthetic beans and
     * the interceptor beans. The synthetic beans here take no supplier. Their only readers are two
     * MessageBundles observers and the onStaticInit observer, all built in addObservers1 after
     * this method.
     */
    private void addBeans6(Map beans) {
        {
            Supplier supplier0 = (Supplier) beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
            // The produceRouter producer-method bean; RouterProducer_Bean from addBeans1 has no
            // other reader.
            beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
            Supplier supplier1 = (Supplier) beans.get("34fb3aad379eaf11b2702022450ef49495a58440");
            // Takes VertxProducer_Bean and the mutiny producer-method bean from addBeans2. It is
            // the only entry in this method that depends on another producer-method bean of the
            // same declaring bean.
            beans.put("10f2575aaf9feaed9befd21496022a99c743946b", new VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
            // currentUserInfo, currentTokenIntrospection and currentRefreshToken complete the
            // OidcTokenCredentialProducer_Bean family begun in addBeans5; each takes only the
            // declaring bean's supplier.
            beans.put("285b82cb455f2d48103797b61bb4e30c498fc5b3", new OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
            beans.put("45cd523fac5f59673a8375cffef051dcc3039499", new OidcTokenCredentialProducer_ProducerMethod_currentTokenIntrospection_36911f839988ff909c2fd5ba658cc4cfb9870ebd_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("e45c8e303edf247e1d082c9a6a35217c9610c7b7");
            // The produce producer-method bean of OidcConfigurationMetadataProducer_Bean from
            // addBeans3.
            beans.put("b6752e4aa9abb93af1de352bc7a5e68261ab926a", new OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
            beans.put("a537fbe3d2916b5ccb92e4d59a23eef4776e63c3", new OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean(supplier0));
        }
        // These synthetic beans are constructed with no arguments. Of them, only the
        // MessageBundleRecorder and SmallRyeReactiveMessagingRecorder context beans are looked up
        // later, and only by observers.
        beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        beans.put("b98132898322f0f81b9c7f3e6d6dafcf648b2680", new MessageBundleRecorder_BundleContext_b98132898322f0f81b9c7f3e6d6dafcf648b2680_Synthetic_Bean());
        beans.put("b9ed177dea2ceafb4ebc8978391c11c2e1710172", new BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean());
        beans.put("8bbe03ca57bc7af3ce91f979428808f6af4c339e", new SmallRyeReactiveMessagingRecorder_SmallRyeReactiveMessagingContext_8bbe03ca57bc7af3ce91f979428808f6af4c339e_Synthetic_Bean());
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191", new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        beans.put("3c78b7960eb7159134022e01060fec0d51580129", new InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean());
        // Among the interceptor beans that follow, only the four security interceptors and
        // GaugeRegistrationInterceptor_Bean are built from suppliers; the rest use a plain
        // constructor.
        beans.put("548cb8479f6ac64f2c41478b4d64e2449d77af27", new ConcurrentGaugeInterceptor_Bean());
        beans.put("867583f5d9cd0caa502cc14d54a418974863a0e3", new SmallRyeCurrentThreadContextInterceptor_Bean());
        beans.put("000426363fcf3b28feaf1beb7dcd783f15dc784f", new TimedInterceptor_Bean());
        beans.put("e661a10d88bf10c1f5944e16d57f1fb1d7f7d74d", new SimplyTimedInterceptor_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69");
            Supplier supplier1 = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
            // RolesAllowedInterceptor_Bean and AuthenticatedInterceptor_Bean take the same pair in
            // the same order: AuthorizationController_Bean from addBeans1, then
            // SecurityHandler_Bean from addBeans3.
            beans.put("a0028189bbfee9a777e7b9f502ef7043a7f66703", new RolesAllowedInterceptor_Bean(supplier0, supplier1));
        }
        beans.put("6f7f60318b9176f7a2951862207da11ad54a8ec7", new CountedInterceptor_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69");
            Supplier supplier1 = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
            beans.put("ed7e602de88faf73d24caad56857c960e3bdedb5", new AuthenticatedInterceptor_Bean(supplier0, supplier1));
        }
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());
        {
            Supplier supplier0 = (Supplier) beans.get("0d791bee718f7cb74b66ef826d40ab530d020963");
            // The only reader of the getApplicationRegistry producer-method bean from addBeans2.
            beans.put("0bb57d974f37e694e12fc02916a9c9e2588aa234", new GaugeRegistrationInterceptor_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
            // PermitAllInterceptor_Bean and DenyAllInterceptor_Bean take only
            // SecurityHandler_Bean, without AuthorizationController_Bean.
            beans.put("38f8d8236185b49c0930cebf3bcba9b17b8726ac", new PermitAllInterceptor_Bean(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
            beans.put("dc1f9d562c46e25f52b400256442636df8fc3d50", new DenyAllInterceptor_Bean(supplier0));
        }
        // The last bean put; after this method returns, getComponents makes no further put into
        // the map.
        beans.put("63be760ea28df2463fec5c9c96dc34202446ba9b", new MeteredInterceptor_Bean());
    }

    /**
     * Builds observer objects from suppliers of beans already in the map. One bean can back more
     * than one observer; QuarkusWorkerPoolRegistry_Bean, for example, backs both its terminate
     * observer and the onStaticInit observer. The suppression covers the unchecked add calls on
     * the raw List.
     */
    @SuppressWarnings("unchecked")
    private void addObservers1(Map beans, List observers) {
        {
            Supplier supplier0 = (Supplier) beans.get("097f795af48fd845d6ca4422cebae655e8990d87");
            // Wraps ProtoDomainModelProducer_Bean, which addBeans4 puts without any supplier of
            // its own.
            observers.add(new ProtoDomainModelProducer_Observer_onFileDescriptorRegistered_708d80302ae57f82e392806859e985ffddd992b3(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("fe0001539eb129185d635db01a0b8cbb568da961");
            // The four terminate observers are separate classes in separate packages that share
            // one name suffix. They are built for QuarkusWorkerPoolRegistry_Bean here and for
            // WorkerPoolRegistry_Bean, ExecutionHolder_Bean and KafkaConnector_Bean below. The
            // import, not the suffix, decides which class each statement builds.
            observers.add(new QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("9a772276b4405b5d01cefe93a79f2026f4c5dc00");
            // Wraps InfinispanCacheShutdownObserver_Bean from addBeans4.
            observers.add(new InfinispanCacheShutdownObserver_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("9756e18dce948e43b7fd922c8806e3ac0a2e0852");
            Supplier supplier1 = (Supplier) beans.get("b98132898322f0f81b9c7f3e6d6dafcf648b2680");
            // Needs the MessageBundleRecorder context synthetic bean, which only addBeans6 puts,
            // so this observer could not be built inside the bean passes without reordering them.
            observers.add(new MessageBundles_Observer_setupMessageTemplates_01d2ab85e01de310ffdca6228af974bf1ba7a365(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("c22e7f7f125d608ab9c6c737ba9fe019f1f6fdac");
            // Wraps VertxRouterSetup_Bean from addBeans4, that bean's only reader.
            observers.add(new VertxRouterSetup_Observer_setupRouter_a04aa4cee34cc6a553eb86f8b0ddaf1a4d6cb9e4(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9");
            Supplier supplier1 = (Supplier) beans.get("8bbe03ca57bc7af3ce91f979428808f6af4c339e");
            Supplier supplier2 = (Supplier) beans.get("fe0001539eb129185d635db01a0b8cbb568da961");
            // Takes three suppliers: SmallRyeReactiveMessagingLifecycle_Bean, the
            // SmallRyeReactiveMessagingRecorder context synthetic bean from addBeans6, and
            // QuarkusWorkerPoolRegistry_Bean. Nothing else reads the recorder bean's key.
            observers.add(new SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_5b2d278b48165617a1087d67401daa99491b56ad(supplier0, supplier1, supplier2));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("553819a81c2730b27bddeb9aa61c841e75cdccd1");
            // WorkerPoolRegistry_Bean from addBeans5 has no reader other than this observer.
            observers.add(new WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
            // Reads VertxProducer_Bean, the same declaring bean behind the mutiny, eventbus and
            // mutinyEventBus producer-method beans.
            observers.add(new VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
            // ExecutionHolder_Bean now has its third reader, after QuarkusWorkerPoolRegistry_Bean
            // and KafkaConnector_Bean.
            observers.add(new ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("a701f2e1ff0cd5f70110d7c06629da009dabfb49");
            // Wraps GraphQLProtoSchemaMapper_Bean; no other bean from the GraphQL chain of
            // addBeans3 gets an observer.
            observers.add(new GraphQLProtoSchemaMapper_Observer_onDomainModelRegisteredEvent_d507a8d7fb4d81650cbb28752dd419d54daff5de(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("74497f51b2a30be0f52beb67aa06298d11892e43");
            // Wraps KafkaConnector_Bean from addBeans4.
            observers.add(new KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9");
            // Reuses the lifecycle bean already given to the onStaticInit observer, with no other
            // supplier.
            observers.add(new SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("0dddfbb64f872503de386c2eae092b3b6691007e");
            // Wraps ProtoSchemaManager_Bean from addBeans4.
            observers.add(new ProtoSchemaManager_Observer_onSchemaRegisteredEvent_cc9953f38a03983579cbf2ad8affffe0b318b009(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("9756e18dce948e43b7fd922c8806e3ac0a2e0852");
            Supplier supplier1 = (Supplier) beans.get("b98132898322f0f81b9c7f3e6d6dafcf648b2680");
            // Built from the same two suppliers as the setupMessageTemplates observer above, so
            // both observers share MessageBundles_Bean and the bundle context bean.
            observers.add(new MessageBundles_Observer_setupNamespaceResolvers_9feeeffdb84c42f0cd3e7d7e9b8d427d1329f56e(supplier0, supplier1));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("199e1ef672227e3191325cca858144fc2a0575c0");
            // The onStop observer here and the onStart observer below wrap the two halves of the
            // ProtobufMonitorService_Bean and ProtobufService_Bean loop from addBeans3. Both beans
            // are in the map by now, so plain lookups work for both.
            observers.add(new ProtobufMonitorService_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("f227d9e84f003025c367f105860f3514b52092bc");
            observers.add(new ProtobufService_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(supplier0));
        }
        {
            Supplier supplier0 = (Supplier) beans.get("19e4f3188b962f75353638d5683c2f0e5b3a710a");
            // Wraps DomainEventConsumer_Bean, which in turn holds the supplier of
            // LockInterceptor_Bean.
            observers.add(new DomainEventConsumer_Observer_onDomainEvent_872f241ecae0027781dffcb3288b656adc80c390(supplier0));
        }
        // These last two observers take no supplier, so they are the only observers that do not
        // depend on the beans map.
        observers.add(new InfinispanCacheStartup_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05());
        observers.add(new EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b());
    }

    /**
     * Appends one RemovedBeanImpl per braced block. Each record carries an optional kind, an
     * optional description of the form Class#method(), a set of reflection types and an optional
     * qualifier set. Entries with a null kind describe a class by its types alone. Types are
     * loaded by name rather than through class literals, so a class missing from the context
     * loader shows up at run time as a thrown exception.
     */
    private void addRemovedBeans1(List removedBeans) {
        try {
            // Taken once per method and reused for every forName call. The true flag makes forName
            // initialize each loaded class, so its static initializers run here; a failing
            // initializer raises ExceptionInInitializerError, which the catch below also covers.
            // If the context loader is null, forName uses the bootstrap loader.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.reactive.messaging.extension.ChannelProducer", true, cl));
                // Kind, description and qualifiers are all null here, so the record names a class
                // only through its one-element type set.
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, cl));
                // Synthetic entries carry a kind but no description. In these three helpers, a
                // description appears only alongside PRODUCER_METHOD.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.ConcurrentGauge", true, cl));
                // A producer-method entry with a description but null qualifiers. Every
                // MetricProducer entry in these helpers leaves qualifiers null.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getConcurrentGauge()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("javax.json.JsonObject", true, cl));
                Type string = Class.forName("java.lang.String", true, cl);
                Type jsonValue = Class.forName("javax.json.JsonValue", true, cl);
                Type type = Class.forName("java.util.Map", true, cl);
                // Builds the parameterized type Map<String, JsonValue> by wrapping the raw Map
                // class with two type arguments. jsonValue serves both as that second argument
                // and, two statements later, as a type in its own right.
                type = new ParameterizedTypeImpl(type, new Type[] { string, jsonValue });
                types.add(type);
                types.add(Class.forName("javax.json.JsonStructure", true, cl));
                types.add(jsonValue);
                Set qualifiers = new HashSet<>();
                // Every io.smallrye.jwt producer-method entry in these helpers is qualified by
                // this same literal, built from Claims.UNKNOWN and an empty string.
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonObject()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.security.runtime.SecurityBuildTimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type argument = Class.forName("javax.json.JsonArray", true, cl);
                Type type = Class.forName("java.util.Optional", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonArray()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.util.OptionalInt", true, cl));
                Set qualifiers = new HashSet<>();
                // Every ConfigProducer producer-method entry in these helpers uses this identical
                // two-string ConfigProperty literal as its one qualifier.
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Float", true, cl);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                // Comparable<Float> is built around the same Float class object that is then added
                // on its own. The set ends up holding Number, Serializable, Comparable<Float> and
                // Float.
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                types.add(argument);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Long", true, cl);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                types.add(argument);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#getLongValue()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Double", true, cl);
                // Here the argument type goes in before the Comparable type, the reverse of the
                // Float and Long blocks. A HashSet keeps no insertion order, so this changes
                // nothing in the result.
                types.add(argument);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsDouble()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                Type argument = Class.forName("javax.json.JsonNumber", true, cl);
                Type type = Class.forName("java.util.Optional", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonNumber()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Short", true, cl);
                types.add(argument);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counting", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metered", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Timer", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Sampling", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getTimer()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type string = Class.forName("java.lang.String", true, cl);
                // The local named type is reassigned three times, each time wrapping a different
                // raw collection class around the same String argument: Set<String>,
                // Collection<String> and Iterable<String>.
                Type type = Class.forName("java.util.Set", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { string });
                types.add(type);
                type = Class.forName("java.util.Collection", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { string });
                types.add(type);
                type = Class.forName("java.lang.Iterable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { string });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsSet()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.util.OptionalLong", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                // One TypeVariableImpl named T, bounded by Object, is created and shared by all
                // three parameterized types: Iterable<T>, Collection<T> and Set<T>.
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("java.lang.Iterable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("java.util.Collection", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("java.util.Set", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("io.smallrye.mutiny.Multi", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.reactivestreams.Publisher", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                // Uses the imported io.smallrye.reactive.messaging.annotations Channel literal.
                // The org.eclipse.microprofile.reactive.messaging literal, used for the
                // ChannelProducer entries whose names lack Legacy, has the same simple name and is
                // written fully qualified.
                qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherWithLegacyChannelAnnotation()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.oidc.runtime.OidcConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Long", true, cl);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                types.add(argument);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsLong()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.arc.runtime.LoggerProducer", true, cl));
                // LoggerProducer itself is recorded by type only. Its two producer methods get
                // entries of their own: getLoggerWithCustomName below and getSimpleLogger in
                // addRemovedBeans3.
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.LiveReloadConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("java.util.function.Supplier", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                // Supplier<T>, with T bounded by Object, is the whole type set for this entry.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.io.Serializable", true, cl));
                types.add(Class.forName("org.jboss.logging.BasicLogger", true, cl));
                types.add(Class.forName("org.jboss.logging.Logger", true, cl));
                Set qualifiers = new HashSet<>();
                // Qualified by a LoggerName literal with an empty string. The getSimpleLogger
                // entry has the same three types and no qualifiers, so the two records differ only
                // in qualifier and description.
                qualifiers.add(new LoggerName_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", types, qualifiers));
            }
        } catch (Throwable t) {
            // Any failure from forName or from building a literal, checked or not, leaves through
            // rethrow unchanged and ends getComponents. Records already appended go nowhere,
            // because the local list is never returned.
            throw rethrow(t);
        }
    }

    /**
     * Same structure as addRemovedBeans1, with its own context loader lookup and its own catch.
     * Splitting the work across three helpers does not change which records are produced, only
     * where each is written.
     */
    private void addRemovedBeans2(List removedBeans) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set<Type> types = new HashSet<>();
                // Optional is added as a raw class with no type argument, unlike the
                // Optional<JsonArray> and similar entries, which wrap it in ParameterizedTypeImpl.
                types.add(Class.forName("java.util.Optional", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getOptionalValue()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.ConfigConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("javax.enterprise.context.control.RequestContextController", true, cl));
                types.add(Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", true, cl));
                // One null-kind record can list several types; here they are an interface and an
                // implementation class from two packages.
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type jsonValue = Class.forName("javax.json.JsonValue", true, cl);
                Type type = Class.forName("java.util.Collection", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { jsonValue });
                types.add(type);
                type = Class.forName("java.lang.Iterable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { jsonValue });
                types.add(type);
                types.add(Class.forName("javax.json.JsonArray", true, cl));
                type = Class.forName("java.util.List", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { jsonValue });
                types.add(type);
                types.add(Class.forName("javax.json.JsonStructure", true, cl));
                types.add(jsonValue);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonArray()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.reactive.messaging.kafka.impl.KafkaClientServiceImpl", true, cl));
                types.add(Class.forName("io.smallrye.reactive.messaging.kafka.KafkaClientService", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("io.smallrye.mutiny.Multi", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.reactivestreams.Publisher", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                // Written fully qualified because the simple name Channel_Shared_AnnotationLiteral
                // is already imported from io.smallrye.reactive.messaging.annotations.
                qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMulti()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                Type argument = Class.forName("javax.json.JsonString", true, cl);
                Type type = Class.forName("java.util.Optional", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonString()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                Type argument = Class.forName("javax.json.JsonObject", true, cl);
                Type type = Class.forName("java.util.Optional", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonObject()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Character", true, cl);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                types.add(argument);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.security.Principal", true, cl));
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("org.eclipse.microprofile.jwt.ClaimValue", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                // Mixes a plain interface, Principal, with a parameterized ClaimValue<T> whose T
                // is bounded by Object.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.ClaimValueProducer#produceClaim()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.config.ConfigValue", true, cl));
                types.add(Class.forName("io.smallrye.config.ConfigValue", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.infinispan.client.runtime.InfinispanClientBuildTimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.jwt.auth.cdi.ClaimValueProducer", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type string = Class.forName("java.lang.String", true, cl);
                types.add(string);
                types.add(Class.forName("java.lang.CharSequence", true, cl));
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { string });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsString()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.MetricRegistry", true, cl));
                Set qualifiers = new HashSet<>();
                // The only qualifier in these helpers built from an enum constant instead of
                // strings: RegistryType with MetricRegistry.Type.VENDOR.
                qualifiers.add(new RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type.VENDOR));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricRegistries#getVendorRegistry()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.util.OptionalDouble", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Double", true, cl);
                types.add(argument);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("javax.json.JsonString", true, cl));
                types.add(Class.forName("javax.json.JsonValue", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonString()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.jwt.auth.cdi.RawClaimTypeProducer", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.metrics.MetricProducer", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.lang.AutoCloseable", true, cl));
                types.add(Class.forName("io.smallrye.graphql.client.dynamic.api.DynamicGraphQLClient", true, cl));
                Set qualifiers = new HashSet<>();
                // The only qualifier in these helpers not created with new.
                // Default.Literal.INSTANCE is the shared literal constant from the CDI API.
                qualifiers.add(Default.Literal.INSTANCE);
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.graphql.client.dynamic.cdi.NamedDynamicClients#getClient()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counting", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Histogram", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Sampling", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getHistogram()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type argument = Class.forName("java.lang.Byte", true, cl);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                types.add(Class.forName("java.lang.Number", true, cl));
                types.add(Class.forName("java.io.Serializable", true, cl));
                types.add(argument);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.graphql.client.dynamic.cdi.NamedDynamicClients", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                // T is bounded by Number here
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Number", true, cl) });
                Type type = Class.forName("org.eclipse.microprofile.metrics.Gauge", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                // Unlike the other MetricProducer entries, the type set mixes a raw interface with
                // a parameterized Gauge over a Number-bounded variable.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getGauge()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.io.Serializable", true, cl));
                Type argument = Class.forName("java.lang.Boolean", true, cl);
                types.add(argument);
                Type type = Class.forName("java.lang.Comparable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { argument });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsBoolean()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Appends the final group of records, following the same pattern as the first two helpers. Its
     * ChannelProducer entries come in pairs that differ only in which Channel literal qualifies
     * them and in their description strings.
     */
    private void addRemovedBeans3(List removedBeans) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("org.eclipse.microprofile.reactive.messaging.Emitter", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral(""));
                // Emitter<T> from the MicroProfile package, qualified by the fully qualified
                // MicroProfile Channel literal. The produceEmitterLegacy entry at the end of this
                // method uses the other Channel literal and an Emitter class from another package.
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitter()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("javax.json.JsonNumber", true, cl));
                types.add(Class.forName("javax.json.JsonValue", true, cl));
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Claim_Shared_AnnotationLiteral(Claims.UNKNOWN, ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonNumber()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.resteasy.reactive.common.runtime.JaxRsSecurityConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("java.lang.Iterable", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("java.util.Collection", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("java.util.List", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counting", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.SimpleTimer", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getSimpleTimer()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.TlsConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counting", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counter", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getCounter()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("io.smallrye.reactive.messaging.MutinyEmitter", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMutinyEmitter()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.runtime.logging.LogConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                // Seven parameterized types share one T: PublisherBuilder<T> and six operator
                // interfaces, each built by reassigning the local named type.
                Type type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                // This block and the producePublisherBuilder block below build identical type
                // sets; the two records differ only in the Channel literal and in their
                // description strings.
                qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilderWithLegacyChannelAnnotation()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("io.smallrye.jwt.auth.cdi.JsonValueProducer", true, cl));
                removedBeans.add(new RemovedBeanImpl(null, null, types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                type = Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilder()", types, qualifiers));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("org.eclipse.microprofile.metrics.Meter", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metric", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Counting", true, cl));
                types.add(Class.forName("org.eclipse.microprofile.metrics.Metered", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.metrics.MetricProducer#getMeter()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                types.add(Class.forName("java.io.Serializable", true, cl));
                types.add(Class.forName("org.jboss.logging.BasicLogger", true, cl));
                types.add(Class.forName("org.jboss.logging.Logger", true, cl));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", types, null));
            }
            {
                Set<Type> types = new HashSet<>();
                Type typeVariable = new TypeVariableImpl<>("T", new Type[] { Class.forName("java.lang.Object", true, cl) });
                Type type = Class.forName("io.smallrye.reactive.messaging.annotations.Emitter", true, cl);
                type = new ParameterizedTypeImpl(type, new Type[] { typeVariable });
                types.add(type);
                Set qualifiers = new HashSet<>();
                qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
                removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitterLegacy()", types, qualifiers));
            }
        } catch (Throwable t) {
            // Same rethrow path as in the other two helpers. A missing class in this batch ends
            // getComponents after the first two batches have already run.
            throw rethrow(t);
        }
    }

    // rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and the original
        // throwable is thrown as is. Callers infer T as RuntimeException, which is why they need
        // no throws clause. They write throw rethrow(t) only so the compiler knows that path ends,
        // because this method never returns normally.
        throw (T) t;
    }

}
