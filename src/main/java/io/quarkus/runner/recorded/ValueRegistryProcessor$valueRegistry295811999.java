/*
 * Wraps the ValueRegistry object from the StartupContext in a RuntimeValue, asks
 * ValueRegistryRecorder for its valueRegistry result and stores that result under proxykey70.
 * SyntheticBeansProcessor.initRuntime turns that key into the function mapped to the ValueRegistry
 * bean identifier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		Object value = context.getValue("io.quarkus.value.registry.ValueRegistry");
		// The runtimeInfo task wraps the registry in the same way and reads it from the same
		// context key.
		io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(value);
		io.quarkus.arc.runtime.ValueRegistryRecorder valueRegistryRecorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(runtimeValue);
		context.putValue("proxykey70", valueRegistryRecorder.valueRegistry());
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}
}
