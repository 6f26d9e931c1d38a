/*
 * Registers a fixed set of static resource paths with the HTTP static-resources recorder during
 * runtime startup. deploy sets the step name on the shared StartupContext and then calls deploy_0.
 * deploy_0 loads the build-time and runtime HTTP config mappings, builds the recorder from them,
 * collects the paths into a set and passes the set to start. Whatever start returns is stored in
 * the context under a string key, where other startup tasks can look it up.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		// The step name is set on the shared context before deploy_0 runs, so the context names
		// this task while its work is under way.
		context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
		deploy_0(context, $quarkus$createArray());
	}

	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] params) {
		// Both mappings use the "quarkus.http" prefix. The cast throws ClassCastException if the
		// active Config is not a SmallRyeConfig.
		io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).<io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig>getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
		io.quarkus.vertx.http.runtime.VertxHttpConfig vertxHttpConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).<io.quarkus.vertx.http.runtime.VertxHttpConfig>getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
		// The runtime config is wrapped in a RuntimeValue because that is the type the recorder
		// constructor takes for it.
		io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> runtimeValue = new io.quarkus.runtime.RuntimeValue<>(vertxHttpConfig);
		io.quarkus.vertx.http.runtime.StaticResourcesRecorder staticResourcesRecorder = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder(vertxHttpBuildTimeConfig, runtimeValue);
		// A HashSet ignores repeated adds, so the order of the 16 paths below does not matter. The
		// Collection alias is this same object, and it is what gets passed to start.
		java.util.HashSet hashSet = new java.util.HashSet();
		java.util.Collection collection = (java.util.Collection) hashSet;
		collection.add("/migrate.html");
		collection.add("/favicon.ico");
		collection.add("/img/icon-512x512.png");
		collection.add("/img/favicon-32x32.png");
		collection.add("/img/icon-192x192.png");
		collection.add("/audit.html");
		collection.add("/img/favicon-48x48.png");
		collection.add("/manifest.json");
		collection.add("/img/mobile-portrait_390x844.png");
		collection.add("/email-detail.html");
		collection.add("/img/favicon-16x16.png");
		collection.add("/index.html");
		collection.add("/sw.js");
		collection.add("/img/desktop-landscape_1280x720.png");
		collection.add("/img/favicon-180x180.png");
		collection.add("/img/square-logo-1024x1024.png");
		context.putValue("proxykey207", staticResourcesRecorder.start(hashSet));
	}

	public java.lang.Object[] $quarkus$createArray() {
		return new Object[] {};
	}
}
