/*
 * Starts the HTTP server at startup, using the router supplier at "proxykey95", the shutdown
 * context, and the value at "proxykey53". deploy_0 builds a VertxHttpRecorder from the same five
 * config mappings the other recorder tasks use. It then calls startServer with an empty
 * bind-address list and fixed flags. Any Throwable from these steps is rethrown through rethrow$,
 * so checked exceptions leave deploy unchanged even though neither method declares them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {
    public VertxHttpProcessor$openSocket1873327713() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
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

            // An empty list, passed as given to startServer.
            List bindAddresses = new ArrayList();

            Object rootrouter = context.getValue("proxykey95");
            // The shutdown context is looked up using its class name as the key. The cast lets
            // null through but throws ClassCastException for any other type.
            Object shutdowntarget = context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchModeProxy = LaunchMode.valueOf("NORMAL");
            Object httpinitopt = context.getValue("proxykey53");
            // The four boolean literals and the NORMAL launch mode are fixed in this call rather
            // than read from config, so changing them means editing this line.
            recorder.startServer((Supplier)rootrouter, (ShutdownContext)shutdowntarget,launchModeProxy,false,true, (Supplier)httpinitopt,bindAddresses,false,true);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally. Its RuntimeException return type only lets this
            // line be a throw statement, so deploy_0 compiles without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erased at runtime, so the cast
        // does no check. The original throwable, checked or not, propagates as it is.
        throw (T) thrown;
    }
}
