/*
 * Builds the runtime executor from the "quarkus.thread-pool" config and publishes it under
 * proxykey86, which SyntheticBeansProcessor.initRuntime later wraps with createFunction.
 * setupRunTime takes the shutdown context, the launch mode, a thread factory and a context
 * handler. The thread factory and context handler come from keys that earlier steps must have
 * filled.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).<io.quarkus.runtime.ThreadPoolConfig>getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
		io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.ThreadPoolConfig> runtimeValue = new io.quarkus.runtime.RuntimeValue<>(threadPoolConfig);
		io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(runtimeValue);
		Object value = context.getValue("io.quarkus.runtime.ShutdownContext");
		// valueOf looks up the enum constant by name and would throw IllegalArgumentException for
		// a name that LaunchMode does not declare.
		io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
		Object value2 = context.getValue("proxykey51");
		Object value3 = context.getValue("proxykey76");
		// Each cast throws ClassCastException if the stored value has another type.
		context.putValue("proxykey86", executorRecorder.setupRunTime((io.quarkus.runtime.ShutdownContext)value, launchMode, (java.util.concurrent.ThreadFactory)value2, (org.jboss.threads.ContextHandler)value3));
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}
}
