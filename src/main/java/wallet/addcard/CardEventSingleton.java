/*
 * Three distinct shared instances, submit, dismiss and reset, told apart by identity since equals
 * is not overridden.
 */
package wallet.addcard;

public final class CardEventSingleton extends AddCardEvent {
    public static final CardEventSingleton submit = new CardEventSingleton();
    public static final CardEventSingleton dismiss = new CardEventSingleton();
    public static final CardEventSingleton reset = new CardEventSingleton();
}
