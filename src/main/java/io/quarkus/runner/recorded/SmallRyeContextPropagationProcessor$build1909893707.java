/*
 * Sets up context propagation against the ExecutorService stored at proxykey86, then builds a
 * managed executor over that same executor and stores it under proxykey89.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        //     SmallRyeContextPropagationRecorder.class, "configureRuntime",ExecutorService,ShutdownContext
        SmallRyeContextPropagationRecorder local_recorder = new SmallRyeContextPropagationRecorder();
        // configureRuntime runs first and also receives the ShutdownContext, looked up under its
        // own class name as the key; both recorder calls get the same ExecutorService from
        // proxykey86.
        local_recorder.configureRuntime((ExecutorService) context.getValue("proxykey86"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));

        // SmallRyeContextPropagationRecorder.class, "initializeManagedExecutor",ExecutorService
        context.putValue("proxykey89",
                local_recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey86")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
