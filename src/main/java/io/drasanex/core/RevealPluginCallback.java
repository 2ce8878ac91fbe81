package io.drasanex.core;

import java.util.concurrent.CompletableFuture;

/**
 * With a single abstract method, a lambda of the form (sessionContext, data) -> future can be
 * placed in the callbacks map of a RevealPlugin.
 */
@FunctionalInterface
/**
 * Java callback exposed to Reveal plugins through a named callback identifier.
 * <p>
 * Callbacks are registered when building a {@link RevealPlugin}.
 * </p>
 */
public interface RevealPluginCallback {
    /**
     * Invokes the callback with the current user context and a serialized request payload.
     *
     * @param sessionContext user context for the current plugin invocation
     * @param data serialized callback payload
     * @return future producing the serialized callback result
     */
    CompletableFuture<String> invoke(IRVUserContext sessionContext, String data);
}
