/*
 * Hands the shutdown listeners to a ShutdownRecorder that is built around the quarkus.shutdown
 * config mapping.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        //     ConfigProvider.class, "getConfig"
        Object local_config_provider = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The mapping is read from the current config, which the cast requires to be a
        // SmallRyeConfig. It is wrapped in a RuntimeValue because the ShutdownRecorder constructor
        // takes one.
        RuntimeValue local_runtime_value = new RuntimeValue<>(local_config_provider);

        // ShutdownRecorder.class, <init>, RuntimeValue.class
        ShutdownRecorder local_recorder = new ShutdownRecorder(local_runtime_value);

        // The list is sized for exactly the two listeners read from keys proxykey8 and
        // proxykey335, added in that order; both keys must have been filled by earlier steps
        // before this one runs.
        List local_lis = new ArrayList<>(2);
        local_lis.add(context.getValue("proxykey8"));
        local_lis.add(context.getValue("proxykey335"));
        local_recorder.setListeners(local_lis, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
