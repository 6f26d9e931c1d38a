/*
 * Builds the default authentication failure handler at startup from the RuntimeValue stored under
 * proxykey319, and stores the result under proxykey329 in the startup context.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context,$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] args) {
        // The cast fails with ClassCastException if proxykey319 holds a value of another type, and
        // the second argument is always false here.
        context.putValue("proxykey329",new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder().defaultAuthFailureHandler(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey319")),(boolean)false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
