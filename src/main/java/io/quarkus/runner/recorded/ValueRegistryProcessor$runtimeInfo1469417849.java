/*
 * Looks up the HTTP server class through the value registry recorder and stores the resulting
 * runtime info under proxykey72, which SyntheticBeansProcessor.initRuntime wraps into a function.
 * The class lookup can throw a checked exception, so the body catches every Throwable and rethrows
 * it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		try {
			Object value = context.getValue("io.quarkus.value.registry.ValueRegistry");
			io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(value);
			io.quarkus.arc.runtime.ValueRegistryRecorder valueRegistryRecorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(runtimeValue);
			// forName with true also initializes the class, using the current thread's context
			// class loader. It throws ClassNotFoundException if the class is not visible to that
			// loader.
			context.putValue("proxykey72", valueRegistryRecorder.runtimeInfo(java.lang.Class.forName("io.quarkus.vertx.http.HttpServer",true,java.lang.Thread.currentThread().getContextClassLoader())));
		} catch (java.lang.Throwable t) {
			throw $quarkus$rethrow(t);
		}
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}

	/**
	 * The unchecked cast to T is erased, so the original Throwable, checked or not, is thrown
	 * unchanged and unwrapped. The RuntimeException return type only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException $quarkus$rethrow(Throwable t) throws T {
		throw (T)t;
	}
}
