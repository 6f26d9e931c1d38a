/*
 * Wraps values held in the StartupContext into functions through ArcRecorder and hands them over
 * so runtime-initialized synthetic beans can be created. deploy_0 first stores each createFunction
 * result under a new key. It then builds two maps from bean identifier strings to context values
 * and passes both maps to initRuntimeSupplierBeans. Every getValue here needs an earlier putValue.
 * Some keys come from other tasks, such as the two value registry tasks and the executor setup,
 * and some come from the first block of this method, so this task must run after those.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		// One recorder instance serves every createFunction call and the final
		// initRuntimeSupplierBeans call, so the functions and the maps reach the same object.
		io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
		// proxykey70 holds the valueRegistry result stored by
		// ValueRegistryProcessor.valueRegistry. The Supplier cast selects the createFunction
		// overload and throws ClassCastException if the stored value is some other type.
		context.putValue("proxykey165", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey70")));
		// proxykey72 holds the runtime info for the HTTP server class, stored by
		// ValueRegistryProcessor.runtimeInfo.
		context.putValue("proxykey168", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey72")));
		// This input is read under a readable, fixed context key for the raw command line
		// arguments rather than under a numbered one.
		context.putValue("proxykey169", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
		context.putValue("proxykey170", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey62")));
		context.putValue("proxykey172", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey46")));
		// This lookup, like those for proxykey105 and proxykey106, is cast to RuntimeValue instead
		// of Supplier, which selects a different createFunction overload.
		context.putValue("proxykey174", arcRecorder.createFunction((RuntimeValue)context.getValue("proxykey47")));
		// There is no cast here, so the executor stored by ThreadPoolSetup.createExecutor under
		// proxykey86 is passed with static type Object, and that type decides which overload runs.
		context.putValue("proxykey175", arcRecorder.createFunction(context.getValue("proxykey86")));
		context.putValue("proxykey176", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey33")));
		context.putValue("proxykey177", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey95")));
		context.putValue("proxykey178", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey108")));
		context.putValue("proxykey179", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey97")));
		context.putValue("proxykey180", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey96")));
		context.putValue("proxykey181", arcRecorder.createFunction((RuntimeValue)context.getValue("proxykey105")));
		context.putValue("proxykey182", arcRecorder.createFunction((RuntimeValue)context.getValue("proxykey106")));
		context.putValue("proxykey183", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey89")));
		context.putValue("proxykey184", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey99")));
		context.putValue("proxykey185", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey28")));
		context.putValue("proxykey186", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey163")));
		context.putValue("proxykey187", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey159")));
		// The first map binds bean identifier strings to the functions created above or to values
		// already in the context. Keys such as proxykey187 are written in the block above and read
		// here, so map building has to follow that block.
		java.util.HashMap hashMap = new java.util.HashMap();
		java.util.Map map = (java.util.Map) hashMap;
		Object value = context.getValue("proxykey187");
		map.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", value);
		Object value1 = context.getValue("proxykey169");
		map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", value1);
		Object value2 = context.getValue("proxykey181");
		map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", value2);
		Object value3 = context.getValue("proxykey165");
		map.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", value3);
		// proxykey104, like proxykey120, proxykey123, proxykey161 and several others below, is not
		// written in this method, so its value must already be in the context from another startup
		// task.
		Object value4 = context.getValue("proxykey104");
		map.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", value4);
		Object value5 = context.getValue("proxykey120");
		map.put("jakarta_persistence_metamodel_Metamodel_62e206967124a0021b812ff2831e546e73807e7e", value5);
		Object value6 = context.getValue("proxykey184");
		map.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", value6);
		Object value7 = context.getValue("proxykey123");
		map.put("jakarta_persistence_PersistenceUnitUtil_6ceac4ae6269cf779a88c8bfb54e8729c8d1f6f3", value7);
		Object value8 = context.getValue("proxykey180");
		map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", value8);
		Object value9 = context.getValue("proxykey175");
		map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", value9);
		Object value10 = context.getValue("proxykey161");
		map.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", value10);
		Object value11 = context.getValue("proxykey122");
		map.put("org_hibernate_Cache_63448c2cdf8226e0b6d5c2270814b3c15deb7144", value11);
		Object value12 = context.getValue("proxykey114");
		map.put("org_hibernate_SessionFactory_47e01e529a97c919400bd0b8b0e83c10c1a7f331", value12);
		Object value13 = context.getValue("proxykey177");
		map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", value13);
		Object value14 = context.getValue("proxykey186");
		map.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5", value14);
		Object value15 = context.getValue("proxykey178");
		map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", value15);
		// This identifier also names the EventLoopGroup type but has a different suffix from the
		// earlier EventLoopGroup entry, so both entries stay in the HashMap instead of one
		// replacing the other.
		Object value16 = context.getValue("proxykey179");
		map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", value16);
		Object value17 = context.getValue("proxykey129");
		map.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", value17);
		Object value18 = context.getValue("proxykey127");
		map.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", value18);
		Object value19 = context.getValue("proxykey170");
		map.put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", value19);
		Object value20 = context.getValue("proxykey116");
		map.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", value20);
		Object value21 = context.getValue("proxykey185");
		map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", value21);
		Object value22 = context.getValue("proxykey172");
		map.put("io_quarkus_proxy_runtime_ProxyConfigurationRegistryImpl_c16c76ba79d0b95cbdf71a6d0169aca33601dc53", value22);
		Object value23 = context.getValue("proxykey176");
		map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", value23);
		Object value24 = context.getValue("proxykey121");
		map.put("org_hibernate_relational_SchemaManager_625c1557f86da531eafba61c8e9bb6f38ba7b564", value24);
		Object value25 = context.getValue("proxykey183");
		map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", value25);
		Object value26 = context.getValue("proxykey115");
		map.put("org_hibernate_Session_2760c2d585bfe6bb22b73b4c01fa6b204abe944e", value26);
		Object value27 = context.getValue("proxykey174");
		map.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", value27);
		Object value28 = context.getValue("proxykey168");
		map.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", value28);
		Object value29 = context.getValue("proxykey119");
		map.put("org_hibernate_query_criteria_HibernateCriteriaBuilder_d3003e7ca02215e3f4019913d117e7d57204d8db", value29);
		Object value30 = context.getValue("proxykey182");
		map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", value30);
		// The second map reuses identifiers that also appear in the first map, such as Metamodel,
		// SchemaManager, Flyway and Session, but pairs them with different context values. Eight
		// of its eleven entries share the single value stored under proxykey112.
		java.util.HashMap hasMap = new java.util.HashMap();
		java.util.Map map1 = (java.util.Map) hasMap;
		Object value31 = context.getValue("proxykey112");
		map1.put("jakarta_persistence_metamodel_Metamodel_62e206967124a0021b812ff2831e546e73807e7e", value31);
		Object value32 = context.getValue("proxykey112");
		map1.put("org_hibernate_relational_SchemaManager_625c1557f86da531eafba61c8e9bb6f38ba7b564", value32);
		Object value33 = context.getValue("proxykey112");
		map1.put("jakarta_persistence_PersistenceUnitUtil_6ceac4ae6269cf779a88c8bfb54e8729c8d1f6f3", value33);
		Object value34 = context.getValue("proxykey128");
		map1.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", value34);
		Object value35 = context.getValue("proxykey125");
		map1.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3", value35);
		Object value36 = context.getValue("proxykey112");
		map1.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", value36);
		Object value37 = context.getValue("proxykey112");
		map1.put("org_hibernate_Session_2760c2d585bfe6bb22b73b4c01fa6b204abe944e", value37);
		Object value38 = context.getValue("proxykey101");
		map1.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", value38);
		Object value39 = context.getValue("proxykey112");
		map1.put("org_hibernate_Cache_63448c2cdf8226e0b6d5c2270814b3c15deb7144", value39);
		Object value40 = context.getValue("proxykey112");
		map1.put("org_hibernate_query_criteria_HibernateCriteriaBuilder_d3003e7ca02215e3f4019913d117e7d57204d8db", value40);
		Object value41 = context.getValue("proxykey112");
		map1.put("org_hibernate_SessionFactory_47e01e529a97c919400bd0b8b0e83c10c1a7f331", value41);
		// The first argument is the map filled through map, and the second is the one filled
		// through map1. Each alias is the same object as the map it names.
		arcRecorder.initRuntimeSupplierBeans(hashMap, hasMap);
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}
}
