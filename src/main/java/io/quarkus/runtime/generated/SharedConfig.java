/*
 * Sets up, once per class load, a SmallRye configuration that carries a fixed set of Quarkus
 * config mappings and value converters, and keeps the resulting mapping objects in static fields
 * for use within this package. Class initialization drives the whole sequence. A first static
 * block hands a long list of mapping interfaces and their nested groups to ensureLoaded. Field
 * initializers then create thirteen converters and a series of ConfigClass descriptors, each
 * pairing an interface name with a property prefix. A second static block registers the converters
 * and thirteen of those descriptors on a fresh builder, builds it, and reads thirteen mapping
 * instances back out into the static fields.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.InheritableLevelConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The class is final and has only static members, so all of its work happens during class
 * initialization. The JVM runs that at most once per class loader, on first active use, such as
 * another class reading one of the mapping fields below. If anything in the static blocks throws,
 * the error escapes as ExceptionInInitializerError, and every later use of the class fails with
 * NoClassDefFoundError instead of retrying.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    // Preload the config mapping interfaces and their nested groups
    static {
        // These strings are Java binary names, so a nested interface is written Outer$Inner and a
        // doubly nested one Outer$Inner$Leaf, as in the Credentials$Secret entry further down; the
        // dotted form Outer.Inner would not name the same class. Static initializers and static
        // field initializers run in source order, so every call in this block completes before the
        // converter and descriptor fields below are assigned.
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientLoggingConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientMultipartConfig");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HttpStaticDirConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        ensureLoaded("io.quarkus.flyway.runtime.FlywayBuildTimeConfig");
        ensureLoaded("io.quarkus.flyway.runtime.FlywayDataSourceBuildTimeConfig");
        // The OIDC entries name the root config, the tenant config and the shared client config,
        // followed by nested groups from all three. They also include the Proxy and Tls groups of
        // OidcCommonConfig, which has no root entry of its own in this list.
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Authentication");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$PushedAuthorizationRequest");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$RichAuthorizationRequests");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CertificateChain");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CodeGrant");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Secret");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Provider");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Jwt");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$IntrospectionCredentials");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Jwks");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Logout");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Backchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Frontchannel");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Proxy");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$ResourceMetadata");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Roles");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Tls");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Token");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Binding");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$TokenStateManager");
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig$TokenCache");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig$DataSourceJdbcMetrics");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        // This entry and the three groups after it belong to the application rather than to a
        // Quarkus extension; the descriptor for MailConfig further down binds it to the plain
        // prefix mail, outside the quarkus namespace.
        ensureLoaded("no.telvatro.config.MailConfig");
        ensureLoaded("no.telvatro.config.MailConfig$Imap");
        ensureLoaded("no.telvatro.config.MailConfig$Oauth2");
        ensureLoaded("no.telvatro.config.MailConfig$Smtp");
        ensureLoaded("io.quarkus.flyway.runtime.FlywayRuntimeConfig");
        ensureLoaded("io.quarkus.flyway.runtime.FlywayDataSourceRuntimeConfig");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        ensureLoaded("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        ensureLoaded("io.quarkus.scheduler.runtime.SchedulerConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig$ExceptionMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig$Defaults");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        // The core runtime groups start here; the logging file rotation entry is a group nested
        // two levels deep, so it needs two $ separators.
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        ensureLoaded("io.quarkus.proxy.runtime.config.ProxyConfig");
        ensureLoaded("io.quarkus.proxy.runtime.config.ProxyConfig$NamedProxyConfig");
        ensureLoaded("io.quarkus.proxy.runtime.config.ProxyConfig$ProxyCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        ensureLoaded("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentRuntimeConfig");
        ensureLoaded("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig");
        // The Hibernate ORM entries list the runtime root, then its per-persistence-unit group,
        // then that group's nested database, generation, flush, log, schema management, script and
        // script generation groups. The wrapped calls below are still each a single string literal
        // naming one nested group.
        ensureLoaded("io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig");
        ensureLoaded("io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabase");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitDatabaseGeneration");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitFlush");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitLog");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitSchemaManagement");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitScripts");
        ensureLoaded(
                "io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit$HibernateOrmConfigPersistenceUnitScriptGeneration");
    }

    /**
     * Each converter is built once and held in a static field, so the same instance is later
     * passed to the builder in the second static block. The field type is the raw Converter
     * interface, so the type each converter produces is not recorded here; it is supplied as a
     * class-name string when the converter is registered.
     */
    static Converter trustedProxyCheckPartConverter = new TrustedProxyCheckPartConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter pathConverter = new PathConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    /**
     * Log levels use two separate converters, one for java.util.logging.Level and one for
     * InheritableLevel, as their registrations below show; swapping the field arguments there
     * would attach each converter to the other type.
     */
    static Converter levelConverter = new LevelConverter();
    static Converter inheritableLevelConverter = new InheritableLevelConverter();
    /**
     * Each descriptor couples the name of a mapping interface with the prefix of the properties it
     * binds. For example, this one ties RestClientsConfig to keys that begin with
     * quarkus.rest-client.
     */
    static ConfigMappings.ConfigClass restClientsConfigClass =
        configClass("io.quarkus.restclient.config.RestClientsConfig", "quarkus.rest-client");
    static ConfigMappings.ConfigClass jacksonBuildTimeConfigClass =
        configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
    /**
     * Prefixes are shared. This one and the next two quarkus.http descriptors, including
     * DefaultAuthConfig further down, all bind under quarkus.http, and the same happens for
     * quarkus.flyway, quarkus.scheduler, quarkus.management, quarkus.log and quarkus.rest. A
     * prefix alone therefore never identifies one mapping; the interface plus the prefix does.
     */
    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfigClass =
        configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
    static ConfigMappings.ConfigClass vertxHttpConfigClass =
        configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
    /**
     * Four descriptors use quarkus.datasource: this one, the next, the JDBC build-time one and the
     * runtime one. Any code that looks a mapping up by prefix must also supply the interface to
     * pick the right one.
     */
    static ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfigClass =
        configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass dataSourcesBuildTimeConfigClass =
        configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass flywayBuildTimeConfigClass =
        configClass("io.quarkus.flyway.runtime.FlywayBuildTimeConfig", "quarkus.flyway");
    static ConfigMappings.ConfigClass oidcConfigClass =
        configClass("io.quarkus.oidc.runtime.OidcConfig", "quarkus.oidc");
    static ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfigClass =
        configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
    /**
     * This is the only descriptor whose prefix lies outside quarkus, so its properties are read
     * from keys starting with mail.
     */
    static ConfigMappings.ConfigClass mailConfigClass =
        configClass("no.telvatro.config.MailConfig", "mail");
    static ConfigMappings.ConfigClass flywayRuntimeConfigClass =
        configClass("io.quarkus.flyway.runtime.FlywayRuntimeConfig", "quarkus.flyway");
    static ConfigMappings.ConfigClass transactionManagerConfigurationClass =
        configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
    static ConfigMappings.ConfigClass schedulerRuntimeConfigClass =
        configClass("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", "quarkus.scheduler");
    static ConfigMappings.ConfigClass dataSourcesRuntimeConfigClass =
        configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass schedulerConfigClass =
        configClass("io.quarkus.scheduler.runtime.SchedulerConfig", "quarkus.scheduler");
    static ConfigMappings.ConfigClass resteasyReactiveConfigClass =
        configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");
    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfigClass =
        configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
    static ConfigMappings.ConfigClass virtualThreadsConfigClass =
        configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
    static ConfigMappings.ConfigClass applicationConfigClass =
        configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
    static ConfigMappings.ConfigClass liveReloadConfigClass =
        configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    /**
     * The bare prefix quarkus is used here and by the ConfigConfig and InitRuntimeConfig
     * descriptors below. These mappings read properties placed directly under the quarkus root
     * rather than under a sub-namespace.
     */
    static ConfigMappings.ConfigClass localesBuildTimeConfigClass =
        configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
    static ConfigMappings.ConfigClass logBuildTimeConfigClass =
        configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass resteasyReactiveServerRuntimeConfigClass =
        configClass("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");
    static ConfigMappings.ConfigClass defaultAuthConfigClass =
        configClass("io.quarkus.vertx.http.runtime.DefaultAuthConfig", "quarkus.http");
    static ConfigMappings.ConfigClass managementConfigClass =
        configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
    static ConfigMappings.ConfigClass bannerRuntimeConfigClass =
        configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
    static ConfigMappings.ConfigClass configConfigClass =
        configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
    static ConfigMappings.ConfigClass launchConfigClass =
        configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
    static ConfigMappings.ConfigClass threadPoolConfigClass =
        configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
    static ConfigMappings.ConfigClass consoleRuntimeConfigClass =
        configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
    static ConfigMappings.ConfigClass initRuntimeConfigClass =
        configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
    static ConfigMappings.ConfigClass logRuntimeConfigClass =
        configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass shutdownConfigClass =
        configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
    static ConfigMappings.ConfigClass proxyConfigClass =
        configClass("io.quarkus.proxy.runtime.config.ProxyConfig", "quarkus.proxy");
    static ConfigMappings.ConfigClass tlsConfigClass =
        configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
    static ConfigMappings.ConfigClass openApiRuntimeConfigClass =
        configClass("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", "quarkus.smallrye-openapi");
    static ConfigMappings.ConfigClass swaggerUiRuntimeConfigClass =
        configClass("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig", "quarkus.swagger-ui");
    static ConfigMappings.ConfigClass vertxConfigurationClass =
        configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
    static ConfigMappings.ConfigClass securityConfigClass =
        configClass("io.quarkus.security.runtime.SecurityConfig", "quarkus.security");
    static ConfigMappings.ConfigClass hibernateOrmRuntimeConfigClass =
        configClass("io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig", "quarkus.hibernate-orm");
    /**
     * Each of these fields stays null until the second static block assigns it, and none is
     * reassigned there afterwards. They are package-private and not final, so other classes in
     * this package can read them and could also overwrite them. Each declared type matches the
     * interface named in the descriptor whose lookup fills it.
     */
    static ResteasyReactiveConfig resteasyReactiveConfig;
    static VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig;
    static ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig;
    static VirtualThreadsConfig virtualThreadsConfig;
    static JacksonBuildTimeConfig jacksonBuildTimeConfig;
    static FlywayBuildTimeConfig flywayBuildTimeConfig;
    static ApplicationConfig applicationConfig;
    static LiveReloadConfig liveReloadConfig;
    static LocalesBuildTimeConfig localesBuildTimeConfig;
    static LogBuildTimeConfig logBuildTimeConfig;
    static DataSourcesJdbcBuildTimeConfig dataSourcesJdbcBuildTimeConfig;
    static DataSourcesBuildTimeConfig dataSourcesBuildTimeConfig;
    static SchedulerConfig schedulerConfig;

    static {
        // The builder is local and is dropped when the block ends; only the mapping objects copied
        // into the static fields outlive it.
        SmallRyeConfigBuilder __builder = new SmallRyeConfigBuilder();
        // This shared setup is applied before any converter or mapping is added, so everything
        // registered below comes after it in the builder's sequence of calls.
        withSharedBuilder(__builder);
        // Each converter is registered against the binary name of the type it produces, so a
        // nested type such as TrustedProxyCheckPart is written with $. All thirteen registrations
        // pass the same priority value, 200, so none of them outranks another here. The converter
        // fields were already assigned by the initializers above; if this block were moved above
        // their declarations, those fields would still be null when read here.
        withConverter(__builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200,
            trustedProxyCheckPartConverter);
        withConverter(__builder, "java.net.InetSocketAddress", 200, inetSocketAddressConverter);
        withConverter(__builder, "java.nio.charset.Charset", 200, charsetConverter);
        withConverter(__builder, "io.smallrye.common.net.CidrAddress", 200, cidrAddressConverter);
        withConverter(__builder, "java.net.InetAddress", 200, inetAddressConverter);
        withConverter(__builder, "java.util.regex.Pattern", 200, regexConverter);
        withConverter(__builder, "java.nio.file.Path", 200, pathConverter);
        withConverter(__builder, "java.time.Duration", 200, durationConverter);
        withConverter(__builder, "io.quarkus.runtime.configuration.MemorySize", 200, memorySizeConverter);
        withConverter(__builder, "java.util.Locale", 200, localeConverter);
        withConverter(__builder, "java.time.ZoneId", 200, zoneIdConverter);
        withConverter(__builder, "java.util.logging.Level", 200, levelConverter);
        withConverter(__builder, "io.quarkus.runtime.logging.InheritableLevel", 200, inheritableLevelConverter);
        // Only thirteen descriptors are registered, and each one has a matching getConfigMapping
        // call after build(). A descriptor added here without a field and a lookup below would be
        // registered but its mapping not kept. A lookup added below without its registration here
        // would have no mapping to return.
        withMapping(__builder, resteasyReactiveConfigClass);
        withMapping(__builder, vertxHttpBuildTimeConfigClass);
        withMapping(__builder, managementInterfaceBuildTimeConfigClass);
        withMapping(__builder, virtualThreadsConfigClass);
        withMapping(__builder, jacksonBuildTimeConfigClass);
        withMapping(__builder, flywayBuildTimeConfigClass);
        withMapping(__builder, applicationConfigClass);
        withMapping(__builder, liveReloadConfigClass);
        withMapping(__builder, localesBuildTimeConfigClass);
        withMapping(__builder, logBuildTimeConfigClass);
        withMapping(__builder, dataSourcesJdbcBuildTimeConfigClass);
        withMapping(__builder, dataSourcesBuildTimeConfigClass);
        withMapping(__builder, schedulerConfigClass);
        // This is the last thing handed to the builder, after every converter and mapping and just
        // before build(). BuildTimeRunTimeFixedConfigSourceBuilder is used without an import, so
        // it resolves to a class in this same package.
        withBuilder(__builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        // Everything registered above takes effect here. Any exception thrown by build() or by the
        // lookups that follow escapes the static initializer and leaves the class unusable for the
        // rest of the class loader's life.
        SmallRyeConfig __config = __builder.build();
        // Each lookup passes the interface class together with the exact prefix its descriptor
        // used. Here quarkus.rest selects ResteasyReactiveConfig;
        // ResteasyReactiveServerRuntimeConfig shares that prefix but was never registered on this
        // builder.
        resteasyReactiveConfig = __config.getConfigMapping(ResteasyReactiveConfig.class, "quarkus.rest");
        vertxHttpBuildTimeConfig = __config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        managementInterfaceBuildTimeConfig = __config.getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        virtualThreadsConfig = __config.getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        jacksonBuildTimeConfig = __config.getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson");
        flywayBuildTimeConfig = __config.getConfigMapping(FlywayBuildTimeConfig.class, "quarkus.flyway");
        applicationConfig = __config.getConfigMapping(ApplicationConfig.class, "quarkus.application");
        liveReloadConfig = __config.getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The bare quarkus prefix here has to match the prefix of localesBuildTimeConfigClass
        // exactly; passing a sub-prefix would not refer to the mapping that was registered.
        localesBuildTimeConfig = __config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        logBuildTimeConfig = __config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        // The two datasource lookups share quarkus.datasource and differ only in their interface
        // class. getConfigMapping returns the type of its class argument, so swapping the two
        // class arguments would fail to compile against these field types.
        dataSourcesJdbcBuildTimeConfig = __config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource");
        dataSourcesBuildTimeConfig = __config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        // This is the final assignment. Once it returns, all thirteen mapping fields hold the
        // objects read from the built config, class initialization completes, and other classes
        // can use them.
        schedulerConfig = __config.getConfigMapping(SchedulerConfig.class, "quarkus.scheduler");
    }
}
