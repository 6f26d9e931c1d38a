/*
 * Creates the root router and its Mutiny wrapper at startup and stores them in the startup context
 * under "proxykey105" and "proxykey106". The router comes from VertxHttpRecorder.initializeRouter,
 * fed by the supplier at "proxykey95"; the wrapper is built from the router just stored. The
 * initialize and finalize tasks read both keys, so this task has to run before them.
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

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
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
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue config1 = new RuntimeValue(config);
        RuntimeValue managementConfig1 = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfig1 = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistry1 = new RuntimeValue(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,managementBuildTimeConfig,config1,managementConfig1,shutdownConfig1,valueRegistry1);
        // The supplier at proxykey95 has to be in the context already. The initialize task calls
        // initializeRouter with the same supplier to build its second router.
        RuntimeValue router = recorder.initializeRouter((Supplier) context.getValue("proxykey95"));
        context.putValue("proxykey105", router);
        // This reads proxykey105 back instead of using the local router, so the put on the
        // previous line has to come first.
        context.putValue("proxykey106", recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey105")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
