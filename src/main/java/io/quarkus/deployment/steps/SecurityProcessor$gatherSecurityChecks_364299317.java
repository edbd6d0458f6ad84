/*
 * Registers security checks at startup. One SecurityCheckRecorder yields roles-allowed,
 * permit-all, authenticated and deny-all checks plus a builder, and each is stored in the
 * StartupContext under its own key. Each check is then bound on that builder to the constructor or
 * the intercept method of one of four interceptor classes, and create is called on the builder.
 * The __loadedData array carries the recorder and the parameter arrays between blocks, while the
 * context carries the checks and the builder. The blocks must run in order, because later blocks
 * read values that earlier ones put.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Eleven slots: slot 0 holds the recorder, slots 1 and 2 the role arrays, and slots 3 to
        // 10 one parameter-type array for each of the eight addMethod calls.
        Object[] __loadedData = new Object[11];
        deploy_0(context, __loadedData);
    }

    public void deploy_0(StartupContext context, Object[] __loadedData) {
        {
            String[] roles = new String[1];
            roles[0] = "";
            __loadedData[1] = roles;
            // The recorder is made once here and read back from slot 0 by every later block, so
            // this block must run first.
            __loadedData[0] = new io.quarkus.security.runtime.SecurityCheckRecorder();
            Object args = __loadedData[1];
            Object recorder = __loadedData[0];
            // Each rolesAllowed call gives its own check: proxykey77 is later bound to the
            // RolesAllowedInterceptor constructor and proxykey78 to its intercept method.
            context.putValue("proxykey77", (((((SecurityCheckRecorder) recorder).rolesAllowed((String[]) args)))));

        }
        {
            String[] roles = new String[1];
            roles[0] = "";
            __loadedData[2] = roles;
            Object args = __loadedData[2];
            Object recorder = __loadedData[0];
            context.putValue("proxykey78", (((((SecurityCheckRecorder) recorder).rolesAllowed((String[]) args)))));

        }
        {
            Object recorder = __loadedData[0];
            // Each kind of check is requested twice, so the constructor and the intercept method
            // of one interceptor get separate values: 79 and 80 for permit-all, 81 and 82 for
            // authenticated, 83 and 84 for deny-all.
            context.putValue("proxykey79", (((((SecurityCheckRecorder) recorder).permitAll()))));
            context.putValue("proxykey80", (((((SecurityCheckRecorder) recorder).permitAll()))));
            context.putValue("proxykey81", (((((SecurityCheckRecorder) recorder).authenticated()))));
            context.putValue("proxykey82", (((((SecurityCheckRecorder) recorder).authenticated()))));
            context.putValue("proxykey83", (((((SecurityCheckRecorder) recorder).denyAll()))));
            context.putValue("proxykey84", (((((SecurityCheckRecorder) recorder).denyAll()))));
            // The builder under proxykey86 is shared by all eight addMethod calls below and is
            // passed to create in the last block.
            context.putValue("proxykey86", (((((SecurityCheckRecorder) recorder).newBuilder()))));

        }
        {
            // An empty array stands for the no-argument constructor "<init>"; each intercept
            // method below is described by a one-element array naming
            // javax.interceptor.InvocationContext.
            String[] denyAllInitParams = new String[0];
            __loadedData[3] = denyAllInitParams;
            // These reads depend on the puts in the blocks above; if this block ran before them,
            // the checks and the builder would not yet be in the context.
            Object builder = (context.getValue("proxykey86"));
            Object parameterTypes = __loadedData[3];
            Object securityCheck = (context.getValue("proxykey83"));
            Object recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            // Each later pair repeats this pattern: a new parameter array goes into the next free
            // slot, then the builder, the check and the recorder are read again before addMethod.
            String[] denyAllInterceptParams = new String[1];
            denyAllInterceptParams[0] = "javax.interceptor.InvocationContext";
            __loadedData[4] = denyAllInterceptParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[4];
            securityCheck = (context.getValue("proxykey84"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] rolesAllowedInitParams = new String[0];
            __loadedData[5] = rolesAllowedInitParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[5];
            securityCheck = (context.getValue("proxykey77"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] rolesAllowedInterceptParams = new String[1];
            rolesAllowedInterceptParams[0] = "javax.interceptor.InvocationContext";
            __loadedData[6] = rolesAllowedInterceptParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[6];
            securityCheck = (context.getValue("proxykey78"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] authenticatedInitParams = new String[0];
            __loadedData[7] = authenticatedInitParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[7];
            securityCheck = (context.getValue("proxykey81"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] authenticatedInterceptParams = new String[1];
            authenticatedInterceptParams[0] = "javax.interceptor.InvocationContext";
            __loadedData[8] = authenticatedInterceptParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[8];
            securityCheck = (context.getValue("proxykey82"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] permitAllInitParams = new String[0];
            __loadedData[9] = permitAllInitParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[9];
            securityCheck = (context.getValue("proxykey79"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) parameterTypes, (SecurityCheck) securityCheck);

            String[] permitAllInterceptParams = new String[1];
            permitAllInterceptParams[0] = "javax.interceptor.InvocationContext";
            __loadedData[10] = permitAllInterceptParams;
            builder = (context.getValue("proxykey86"));
            parameterTypes = __loadedData[10];
            securityCheck = (context.getValue("proxykey80"));
            recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) parameterTypes, (SecurityCheck) securityCheck);

        }
        {
            // create runs only after all eight methods are registered on the builder; its result
            // is not put into the context.
            Object builder = (context.getValue("proxykey86"));
            Object recorder = __loadedData[0];
            ((SecurityCheckRecorder) recorder).create((RuntimeValue) builder);
        }
    }

}
