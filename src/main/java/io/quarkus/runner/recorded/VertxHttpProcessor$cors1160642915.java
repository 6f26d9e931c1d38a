/*
 * Creates the CORS handler from the runtime quarkus.http mapping and the value stored under
 * "proxykey204", and stores the result under "proxykey210". The router-finalizing task later wraps
 * that handler in a priority-300 filter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {
    public VertxHttpProcessor$cors1160642915() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        SmallRyeConfig quarkusConfig = (SmallRyeConfig)ConfigProvider.getConfig();
        VertxHttpConfig config = (VertxHttpConfig)quarkusConfig.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue config1 = new RuntimeValue(config);
        // proxykey204 has to be in the context before this task runs, because its value is cast to
        // RuntimeValue and passed straight to corsHandler.
        context.putValue("proxykey210", (new CORSRecorder(config1)).corsHandler((RuntimeValue)context.getValue("proxykey204")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
