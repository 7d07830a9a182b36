package app.wallet.callbacks;

/**
 * Base type of the wallet callbacks' events.
 */
public abstract class CallbackEvent {
}
