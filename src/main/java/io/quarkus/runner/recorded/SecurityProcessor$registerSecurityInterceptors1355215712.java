/*
 * Builds the security constrainer from the Supplier stored at key proxykey15 and puts the result
 * under proxykey80. A fresh SecurityCheckRecorder is made just for this call, so it shares nothing
 * with the other security steps except through the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.function.Supplier;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // SecurityCheckRecorder.class, "createSecurityConstrainer",Supplier
        context.putValue("proxykey80", new SecurityCheckRecorder().createSecurityConstrainer(
                (java.util.function.Supplier) context.getValue("proxykey15")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
