package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    public VertxHttpProcessor$initializeRouter1170558285() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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

        BasicRoute route = new BasicRoute();
        // Both root routes are given order 20500, so they take the same position relative to other
        // routes.
        route.setOrder(20500);
        route.setPath("/");
        Object routerRuntimeValue = context.getValue("proxykey105");
        Object handlerSupplier = context.getValue("proxykey322");
        HandlerType handlerType = HandlerType.valueOf("NORMAL");
        // The value from proxykey322 is cast straight to Handler, despite the variable name, so a
        // value of any other type throws ClassCastException here.
        recorder.addRoute((RuntimeValue)routerRuntimeValue,route,(Handler)handlerSupplier,handlerType);


        route = new BasicRoute();
        route.setOrder(20500);
        // This registers the same handler at the same order again; only the path pattern differs.
        route.setPath("/*");
        routerRuntimeValue = context.getValue("proxykey105");
        handlerSupplier = context.getValue("proxykey322");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)routerRuntimeValue, route, (Handler)handlerSupplier, handlerType);

        // A second router is created here from the same supplier used for the root router. It has
        // to be stored under proxykey333 before the route registrations below read it back.
        Object frameworkRouter = recorder.initializeRouter((Supplier)context.getValue("proxykey95"));
        context.putValue("proxykey333", frameworkRouter);


        route = new BasicRoute();
        // The name carries the "/q/" prefix while the path is relative. Since the finalize task
        // mounts this router at "/q/", the route is served at /q/openapi.
        route.setName("/q/openapi");
        route.setPath("/openapi");
        Object httpRouteRouter = context.getValue("proxykey333");
        handlerSupplier = context.getValue("proxykey331");
        // Only the bare path uses BLOCKING. The .json, .yaml and .yml variants below use NORMAL
        // with the same handler.
        handlerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue)httpRouteRouter, route, (Handler)handlerSupplier, handlerType);


        route = new BasicRoute();
        route.setName("/q/openapi.json");
        route.setPath("/openapi.json");
        httpRouteRouter = context.getValue("proxykey333");
        handlerSupplier = context.getValue("proxykey331");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)httpRouteRouter, route, (Handler)handlerSupplier, handlerType);


        route = new BasicRoute();
        route.setName("/q/openapi.yaml");
        route.setPath("/openapi.yaml");
        httpRouteRouter = context.getValue("proxykey333");
        handlerSupplier = context.getValue("proxykey331");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)httpRouteRouter, route, (Handler)handlerSupplier, handlerType);


        // Each format variant repeats the same steps with handler key proxykey331, so adding
        // another format means adding another such block.
        route = new BasicRoute();
        route.setName("/q/openapi.yml");
        route.setPath("/openapi.yml");
        httpRouteRouter = context.getValue("proxykey333");
        handlerSupplier = context.getValue("proxykey331");
        handlerType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)httpRouteRouter, route, (Handler)handlerSupplier, handlerType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
