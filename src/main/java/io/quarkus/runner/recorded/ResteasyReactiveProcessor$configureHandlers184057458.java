/*
 * Configures the REST request handlers at startup. It reads the quarkus.rest and quarkus.http
 * config mappings and builds a runtime recorder from them. The recorder then gets the value under
 * proxykey319 and a map from the RuntimeConfiguration type to the value under proxykey327. The
 * runtimeConfiguration task fills proxykey327, so that task has to run before this one. Any
 * throwable, checked or not, leaves through rethrow$ unchanged.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context,$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] args) {
        try {
            java.lang.Object config_LookupValue1 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,"quarkus.rest");
            java.lang.Object config_LookupValue2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http");
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder handlersRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(new io.quarkus.runtime.RuntimeValue(config_LookupValue1),new io.quarkus.runtime.RuntimeValue(config_LookupValue2));
            java.util.Map __mappings = new java.util.HashMap();
            // The key class is resolved and initialized through the thread context class loader;
            // if it cannot be found, ClassNotFoundException reaches the catch below.
            __mappings.put(Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration",true,Thread.currentThread().getContextClassLoader()),context.getValue("proxykey327"));
            handlersRecorder.configureHandlers(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey319")),__mappings);
        } catch (java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the caught throwable itself is
        // thrown with no wrapping.
        throw (T) thrown;
    }

}
