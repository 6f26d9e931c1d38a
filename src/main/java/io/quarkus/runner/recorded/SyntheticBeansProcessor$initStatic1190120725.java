/*
 * Does the static-init counterpart of the runtime synthetic bean setup. It wraps three context
 * values into functions with ArcRecorder, maps three bean identifier strings to those functions,
 * and passes that map plus an empty second map to initStaticSupplierBeans. The three wrapped
 * values must already be in the StartupContext when deploy runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
		context.putValue("proxykey167", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey80")));
		context.putValue("proxykey171", arcRecorder.createFunction((java.util.function.Supplier)context.getValue("proxykey25")));
		// This value is passed without a cast, so its Object static type picks the createFunction
		// overload.
		context.putValue("proxykey173", arcRecorder.createFunction(context.getValue("proxykey153")));
		java.util.HashMap hashMap = new java.util.HashMap();
		java.util.Map map = (java.util.Map) hashMap;
		Object value = context.getValue("proxykey167");
		map.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", value);
		Object value1 = context.getValue("proxykey173");
		map.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", value1);
		Object value2 = context.getValue("proxykey171");
		map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", value2);
		// The second map stays empty here, whereas the runtime variant fills it with further
		// entries.
		java.util.HashMap hasMap = new java.util.HashMap();
		arcRecorder.initStaticSupplierBeans(hashMap, hasMap);
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}
}
