/*
 * Builds three subscriber mediator configurations at startup, one for each incoming channel (job
 * events, process-instance events and user-task events), and hands them to the reactive messaging
 * recorder. deploy names the step and passes an 18-slot scratch array to deploy_0. deploy_0 fills
 * the slots in a fixed order: for each configuration it creates the object, builds its
 * parameter-type array, populates it and stores it again in a later slot. addConfigurations copies
 * slots 3, 6 and 9 into the list in slot 10, and the context the recorder returns is stored under
 * proxykey104.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // The array needs 18 slots because deploy_0 writes indices 0 through 17; a smaller array
        // would throw ArrayIndexOutOfBoundsException before the recorder runs.
        deploy_0(context, new Object[18]);
    }

    public void deploy_0(final StartupContext context, final Object[] o) {
        try {
            // Initial capacity 3 matches the three configurations that addConfigurations adds
            // later.
            o[10] = new ArrayList<>(3);
            o[2] = new QuarkusMediatorConfiguration();
            // The class is loaded and initialized through the context class loader, so a missing
            // event class fails here with ClassNotFoundException, which the catch rethrows.
            o[1] = new Class[] { Class.forName("org.kie.kogito.index.event.KogitoJobCloudEvent", true, Thread.currentThread().getContextClassLoader()) };
            QuarkusMediatorConfiguration jobConfig = (QuarkusMediatorConfiguration) o[2];
            // The channel is bound by adding to the list returned by getIncoming, not through a
            // setter.
            jobConfig.getIncoming().add("kogito-jobs-events");
            jobConfig.setParameterTypes((Class[]) o[1]);
            // SUBSCRIBER shape together with Production NONE describes a method that receives
            // messages and emits none.
            jobConfig.setShape(Shape.valueOf("SUBSCRIBER"));
            jobConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            jobConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoJobCloudEvent", true, Thread.currentThread().getContextClassLoader()));
            jobConfig.setMethodName("onJobEvent");
            // PAYLOAD consumption matches the single parameter type set above, so the handler
            // receives the event object rather than the message wrapper.
            jobConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            jobConfig.setUseBuilderTypes(Boolean.valueOf(false));
            jobConfig.setBlocking(Boolean.valueOf(false));
            jobConfig.setInvokerClass((Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onJobEvent_ac17d75da3da442677774bfc8f72eb000ffa00fe", true, Thread.currentThread().getContextClassLoader()));
            jobConfig.setBlockingExecutionOrdered(Boolean.valueOf(false));
            // All three configurations carry this same bean id, so the three handler methods
            // resolve to one bean.
            jobConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
            // A Uni return type is paired with blocking false, so the handler's asynchronous
            // result is awaited instead of running on a worker thread.
            jobConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
            jobConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            // o[2] and o[3] now refer to the same object; only o[3] is read later, by
            // addConfigurations.
            o[3] = jobConfig;
            // Repeats the job pattern using slots 4, 5 and 6, differing only in channel, event
            // type, method name and invoker class.
            o[5] = new QuarkusMediatorConfiguration();
            o[4] = new Class[] { Class.forName("org.kie.kogito.index.event.KogitoProcessCloudEvent", true, Thread.currentThread().getContextClassLoader()) };
            QuarkusMediatorConfiguration processInstanceConfig = (QuarkusMediatorConfiguration) o[5];
            processInstanceConfig.getIncoming().add("kogito-processinstances-events");
            processInstanceConfig.setParameterTypes((Class[]) o[4]);
            processInstanceConfig.setShape(Shape.valueOf("SUBSCRIBER"));
            processInstanceConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            processInstanceConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoProcessCloudEvent", true, Thread.currentThread().getContextClassLoader()));
            processInstanceConfig.setMethodName("onProcessInstanceEvent");
            processInstanceConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            processInstanceConfig.setUseBuilderTypes(Boolean.valueOf(false));
            processInstanceConfig.setBlocking(Boolean.valueOf(false));
            processInstanceConfig.setInvokerClass((Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onProcessInstanceEvent_2bba8741ff7743b6aa79b22390cf8344cb6ed659", true, Thread.currentThread().getContextClassLoader()));
            processInstanceConfig.setBlockingExecutionOrdered(Boolean.valueOf(false));
            processInstanceConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
            processInstanceConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
            processInstanceConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            o[6] = processInstanceConfig;
            // Same pattern again with slots 7, 8 and 9, for user-task events.
            o[8] = new QuarkusMediatorConfiguration();
            o[7] = new Class[] { Class.forName("org.kie.kogito.index.event.KogitoUserTaskCloudEvent", true, Thread.currentThread().getContextClassLoader()) };
            QuarkusMediatorConfiguration userTaskConfig = (QuarkusMediatorConfiguration) o[8];
            userTaskConfig.getIncoming().add("kogito-usertaskinstances-events");
            userTaskConfig.setParameterTypes((Class[]) o[7]);
            userTaskConfig.setShape(Shape.valueOf("SUBSCRIBER"));
            userTaskConfig.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            userTaskConfig.setIngestedPayloadType(Class.forName("org.kie.kogito.index.event.KogitoUserTaskCloudEvent", true, Thread.currentThread().getContextClassLoader()));
            userTaskConfig.setMethodName("onUserTaskInstanceEvent");
            userTaskConfig.setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            userTaskConfig.setUseBuilderTypes(Boolean.valueOf(false));
            userTaskConfig.setBlocking(Boolean.valueOf(false));
            userTaskConfig.setInvokerClass((Class) Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer_SmallRyeMessagingInvoker_onUserTaskInstanceEvent_c135f74b31241036cf71db84a03e6a7951c32571", true, Thread.currentThread().getContextClassLoader()));
            userTaskConfig.setBlockingExecutionOrdered(Boolean.valueOf(false));
            userTaskConfig.setBeanId("ddebb831d8014af1c20bb2a53961eb0e73871e3e");
            userTaskConfig.setReturnType(Class.forName("io.smallrye.mutiny.Uni", true, Thread.currentThread().getContextClassLoader()));
            userTaskConfig.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            o[9] = userTaskConfig;
            Collection configurations = (Collection) o[10];
            // This call must come after slots 3, 6 and 9 are filled; it places jobs, process
            // instances and user tasks at list indices 0, 1 and 2.
            addConfigurations(configurations, o);
            o[11] = configurations;
            // Three empty lists fill the remaining createContext arguments; each is stored in two
            // slots (12/13, 14/15, 16/17), and the odd-numbered slots are the ones passed.
            o[12] = new ArrayList<>();
            o[13] = o[12];
            o[14] = new ArrayList<>();
            o[15] = o[14];
            o[16] = new ArrayList<>();
            o[17] = o[16];
            o[0] = new SmallRyeReactiveMessagingRecorder();
            context.putValue("proxykey104",
                    ((SmallRyeReactiveMessagingRecorder) o[0]).createContext((List) o[11], (List) o[13], (List) o[15], (List) o[17]));
        } catch (Throwable undeclared$) {
            // Any failure, including the checked ClassNotFoundException from Class.forName, leaves
            // unwrapped, so the caller sees the original exception type.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads from fixed slots, so it depends on deploy_0 having filled slots 3, 6 and 9 first; an
     * unfilled slot would add null to the list.
     */
    private void addConfigurations(final Collection configurations, final Object[] o) {
        configurations.add(o[3]);
        configurations.add(o[6]);
        configurations.add(o[9]);
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw rethrow$(...).
        throw (T) thrown;
    }
}
