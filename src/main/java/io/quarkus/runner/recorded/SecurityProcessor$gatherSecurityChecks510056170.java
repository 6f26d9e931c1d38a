/*
 * Creates the security check objects that other startup steps read by key from the shared
 * StartupContext. deploy_0 uses one SecurityCheckRecorder to fill keys proxykey132 through
 * proxykey149 in order: eleven permitAll checks, three authenticated, two denyAll, then two
 * rolesAllowed checks. createSecurityCheckStorage reads keys 132 to 139 and 148 from here, so this
 * step must run before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

public class SecurityProcessor$gatherSecurityChecks510056170 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // SecurityCheckRecorder.class, "permitAll"
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // A separate permitAll call is stored per key, 132 through 142; consumers look checks up
        // by key number, so renumbering here changes which method gets which check.
        context.putValue("proxykey132", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey133", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey134", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey135", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey136", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey137", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey138", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey139", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey140", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey141", recorder.permitAll());
        // SecurityCheckRecorder.class, "permitAll"
        context.putValue("proxykey142", recorder.permitAll());
        // SecurityCheckRecorder.class, "authenticated"
        context.putValue("proxykey143", recorder.authenticated());
        // SecurityCheckRecorder.class, "authenticated"
        context.putValue("proxykey144", recorder.authenticated());
        // SecurityCheckRecorder.class, "authenticated"
        context.putValue("proxykey145", recorder.authenticated());
        // SecurityCheckRecorder.class, "denyAll"
        context.putValue("proxykey146", recorder.denyAll());
        // SecurityCheckRecorder.class, "denyAll"
        context.putValue("proxykey147", recorder.denyAll());

        // SecurityCheckRecorder.class, "rolesAllowed",String[]
        String[] adminRoles = new String[1];
        // proxykey148 gets a check that allows only the one role invoice-inbox-admin; 30 of the 37
        // methods registered in createSecurityCheckStorage read this key.
        adminRoles[0] = "invoice-inbox-admin";
        context.putValue("proxykey148", recorder.rolesAllowed(adminRoles));

        // SecurityCheckRecorder.class, "rolesAllowed",String[]
        String[] emptyRoles = new String[1];
        emptyRoles[0] = "";
        context.putValue("proxykey149", recorder.rolesAllowed(emptyRoles));
    }

    /**
     * Returns an empty array that deploy hands to deploy_0, which does not read it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
