/*
 * Builds the HTTP request-body handler at startup and stores it in the startup context under
 * "proxykey60", where the router-finalizing task reads it back. deploy records the build step name
 * and then calls deploy_0. deploy_0 loads five config mappings, wraps the runtime ones and the
 * value registry in RuntimeValue, and constructs a VertxHttpRecorder from them. The recorder
 * exists only for this call; only the handler it returns is kept, through the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    public void deploy(StartupContext context) {
        // The step name is set first, so it is already current for the whole of deploy_0.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // Each cast to SmallRyeConfig throws ClassCastException if the active MicroProfile Config
        // is another implementation. The two build-time mappings go to the recorder unwrapped; the
        // three runtime mappings are wrapped below.
        SmallRyeConfig quarkusConfig = (SmallRyeConfig)ConfigProvider.getConfig();
        VertxHttpBuildTimeConfig buildTimeConfig = (VertxHttpBuildTimeConfig)quarkusConfig.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        SmallRyeConfig quarkusConfig1 = (SmallRyeConfig)ConfigProvider.getConfig();
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = (ManagementInterfaceBuildTimeConfig)quarkusConfig1.getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        SmallRyeConfig quarkusConfig2 = (SmallRyeConfig)ConfigProvider.getConfig();
        VertxHttpConfig config = (VertxHttpConfig)quarkusConfig2.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        SmallRyeConfig quarkusConfig3 = (SmallRyeConfig)ConfigProvider.getConfig();
        ManagementConfig managementConfig = (ManagementConfig)quarkusConfig3.getConfigMapping(ManagementConfig.class, "quarkus.management");
        SmallRyeConfig quarkusConfig4 = (SmallRyeConfig)ConfigProvider.getConfig();
        ShutdownConfig shutdownConfig = (ShutdownConfig)quarkusConfig4.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The registry comes from the context, not from config, so an earlier step has to have
        // stored it under this key for the recorder to receive it.
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue config1 = new RuntimeValue(config);
        RuntimeValue managementConfig1 = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfig1 = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistry1 = new RuntimeValue(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,managementBuildTimeConfig,config1,managementConfig1,shutdownConfig1,valueRegistry1);
        // Other tasks find the body handler only through this key, so renaming it here without
        // changing the finalize task breaks that lookup.
        context.putValue("proxykey60", recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
