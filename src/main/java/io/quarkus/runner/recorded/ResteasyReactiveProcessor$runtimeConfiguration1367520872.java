/*
 * Builds the REST runtime configuration at startup and stores it under proxykey327, where the
 * configureHandlers task reads it as the map value for the RuntimeConfiguration type. It reads the
 * quarkus.rest and quarkus.http mappings from the current config, wraps each in a RuntimeValue for
 * the recorder, and passes the value held under proxykey319.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context,$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] args) {
        // The cast assumes the MicroProfile config in use is a SmallRyeConfig; if it is not, a
        // ClassCastException is thrown out of deploy.
        java.lang.Object config_LookupValue1 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,"quarkus.rest");
        java.lang.Object config_LookupValue2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http");
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(new io.quarkus.runtime.RuntimeValue(config_LookupValue1),new io.quarkus.runtime.RuntimeValue(config_LookupValue2));
        context.putValue("proxykey327",resteasyReactiveRuntimeRecorder.runtimeConfiguration(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey319"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
