/*
 * Completes the HTTP router at startup by gathering values that earlier tasks stored in the
 * startup context and passing them to a single VertxHttpRecorder.finalizeRouter call. deploy_0
 * first builds the graceful-shutdown handler and stores it under "proxykey335". It then mounts the
 * router from "proxykey333" onto the root router from "proxykey105" at "/q/". Finally it wraps
 * seven stored handlers in prioritised filters. Because it reads keys 60, 105, 106, 210 and 333,
 * the body-handler, CORS, pre-initialize and initialize tasks have to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {
    public VertxHttpProcessor$finalizeRouter1664818879() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        context.putValue("proxykey335", recorder.createGracefulShutdownHandler());


        Object rootRouter = context.getValue("proxykey105");
        Object httpRouteRouter = context.getValue("proxykey333");
        // Both routers come from earlier tasks. The casts throw ClassCastException if either key
        // holds something other than a RuntimeValue.
        recorder.mountFrameworkRouter((RuntimeValue)rootRouter,(RuntimeValue)httpRouteRouter,"/q/");

        // The capacity of 7 matches the seven filters added below. Each filter pairs a stored
        // Handler with a priority and a failure flag. The list is not sorted here, so any ordering
        // by priority is left to finalizeRouter.
        ArrayList filterList = new ArrayList(7);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler)context.getValue("proxykey82"));
        filter.setPriority(200);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler)context.getValue("proxykey83"));
        filter.setPriority(100);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        // This is the CORS handler that the CORS task stored under proxykey210.
        filter.setHandler((Handler)context.getValue("proxykey210"));
        filter.setPriority(300);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler)context.getValue("proxykey199"));
        // Two filters share priority 50: the one from key 199 and the one from key 197, added in
        // that order.
        filter.setPriority(50);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler)context.getValue("proxykey197"));
        filter.setPriority(50);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        // This is the only filter marked as a failure handler. Its priority, -2147483647, equals
        // Integer.MIN_VALUE + 1 and is far below every other priority in the list.
        filter.setFailureHandler(true);
        filter.setHandler((Handler)context.getValue("proxykey323"));
        filter.setPriority(-2147483647);
        filterList.add(filter);

        filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler)context.getValue("proxykey329"));
        filter.setPriority(199);
        filterList.add(filter);


        // No extra routes are passed; the list is empty but not null.
        List routes = new ArrayList();

        LiveReloadConfig liveReloadConfig = (LiveReloadConfig)((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The same empty Optional is passed in two argument positions of finalizeRouter.
        Optional proxy = Optional.empty();
        // An empty array rather than null, so any code that iterates the checks sees zero entries.
        BooleanSupplier[] checks = new BooleanSupplier[0];

        SmallRyeConfig quarkusConfig5 = (SmallRyeConfig)ConfigProvider.getConfig();
        LogBuildTimeConfig logBuildTimeConfig = (LogBuildTimeConfig)quarkusConfig5.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        // Starts empty; finalizeRouter receives it as a mutable ArrayList.
        List shutdownTasks = new ArrayList();

        Object consumer = context.getValue("proxykey207");
        Object supplier = context.getValue("proxykey95");
        // proxykey105 is read a second time here, so rootRouter and rootRouterWrapper hold the
        // same stored value. httpRouteRouter and rootRouter1 likewise both come from proxykey333.
        Object rootRouterWrapper = context.getValue("proxykey105");
        Object mutinyRouterWrapper = context.getValue("proxykey106");
        Object rootRouter1 = context.getValue("proxykey333");
        // valueOf resolves the constant by name and throws IllegalArgumentException if LaunchMode
        // has no constant with that name.
        LaunchMode launchModeProxy = LaunchMode.valueOf("NORMAL");
        Object bodyHandler = context.getValue("proxykey60");
        Object gracefulShutdownFilter = context.getValue("proxykey335");
        Object executor = context.getValue("proxykey86");
        // Every argument is positional, including the literals "/" and "/q/" and the null slots.
        // The "/q/" here is the same prefix used in the mount call above, so the two have to
        // change together.
        recorder.finalizeRouter((Consumer)consumer
                ,(List)filterList
                ,routes
                ,(Supplier)supplier
                ,liveReloadConfig
                ,proxy
                ,(RuntimeValue)rootRouterWrapper
                ,(RuntimeValue)mutinyRouterWrapper
                ,(RuntimeValue)rootRouter1
                ,null
                ,"/"
                ,"/q/"
                ,launchModeProxy
                ,checks
                ,(Handler)bodyHandler,
                (GracefulShutdownFilter)gracefulShutdownFilter
                ,(Executor)executor
                ,logBuildTimeConfig
                ,null
                ,null
                ,shutdownTasks,
                proxy);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
