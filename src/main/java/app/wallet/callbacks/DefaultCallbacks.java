/*
 * Singleton CallbackEvent with no state, shared through INSTANCE.
 */
package app.wallet.callbacks;

public final class DefaultCallbacks extends CallbackEvent {
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
