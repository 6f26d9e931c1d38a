/*
 * Creates the OpenAPI request handler and stores it under proxykey331. Two config mappings are
 * read from the current SmallRyeConfig: OpenApiRuntimeConfig under prefix quarkus.smallrye-openapi
 * and VertxHttpConfig under quarkus.http. Each is wrapped in a RuntimeValue and passed to the
 * OpenApiRecorder constructor.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeOpenApiProcessor$handler2113720010 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        //     ConfigProvider.class, "getConfig"
        Object local_config_provider = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi");
        Object local_config_provider1 = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // The constructor takes the wrappers in this order, the OpenAPI mapping first and the HTTP
        // mapping second, so swapping them would hand each config to the wrong argument.
        RuntimeValue local_runtime_value = new RuntimeValue<>(local_config_provider);
        RuntimeValue local_runtime_value1 = new RuntimeValue<>(local_config_provider1);

        // OpenApiRecorder.class, <init>, RuntimeValue.class, RuntimeValue.class
        // OpenApiRecorder.class, "handler",String,boolean
        OpenApiRecorder local_recorder = new OpenApiRecorder(local_runtime_value, local_runtime_value1);
        // handler is called with the literal "<default>" and false as they stand; the returned
        // value, stored under proxykey331, is the only output of this step.
        context.putValue("proxykey331", local_recorder.handler("<default>", false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
