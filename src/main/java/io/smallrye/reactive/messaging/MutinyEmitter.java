package io.smallrye.reactive.messaging;

import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.subscription.Cancellable;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Emitter for a channel, exposing methods using Mutiny types.
 *
 * @param <T> The type of message that can be emitted to the associated channel.
 */
public interface MutinyEmitter<T> {
    /**
     * Sends the given payload.
     * <p>
     * If the channel does not support back-pressure, the passed payload may be nacked if there is no downstream
     * subscriber. Also, the acknowledgment signal is sent immediately.
     * <p>
     * When the passed payload is nacked, the returned {@link Uni} is notified using the failure. When acknowledged,
     * the {@link Uni} receives {@code null}.
     *
     * @param payload the payload, must not be {@code null}
     * @return the acknowledgement {@link Uni}
     */
    Uni<Void> send(T payload);

    /**
     * Sends the given payload and waits for the payload to be acknowledged. This method blocks until the reception of
     * the ack signal.
     * If the downstream nacks the message, an exception is thrown.
     * If the thread is interrupted, an exception is thrown.
     *
     * @param payload the payload, must not be {@code null}
     */
    void sendAndAwait(T payload);

    /**
     * Sends the given payload, but does not wait for the {@code acknowledgement} signal.
     * If the channel does not support back-pressure, the passed payload may be nacked if there is no downstream
     * subscriber.
     * <p>
     * The method returns a {@link Cancellable} that can be used to cancel the emission.
     *
     * @param payload the payload, must not be {@code null}
     * @return a {@link Cancellable}
     */
    Cancellable sendAndForget(T payload);

    /**
     * Sends the given {@link Message} to the linked channel.
     * <p>
     * If the channel does not support back-pressure, and there is no downstream subscriber, the passed message may be
     * nacked.
     *
     * @param message the message, must not be {@code null}
     * @param <M> the message type
     */
    <M extends Message<? extends T>> void send(M message);

    /**
     * Sends a completion event to the linked channel.
     * Once event is sent, the channel is terminated, and cannot be used anymore.
     */
    void complete();

    /**
     * Sends an error event to the linked channel.
     * Once event is sent, the channel is terminated, and cannot be used anymore.
     *
     * @param e the exception. Must not be {@code null}
     */
    void error(Exception e);

    /**
     * Gets a value indicating whether the downstream have cancelled the stream.
     *
     * @return {@literal true} if the downstream have cancelled the flow and so, no event will be accepted.
     */
    boolean isCancelled();

    /**
     * Gets a value indicating whether there are active requests on the channel.
     *
     * @return {@code true} if the emitter is active.
     */
    boolean hasRequests();

}
