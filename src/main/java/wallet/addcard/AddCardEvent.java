/*
 * Empty abstract base extended by CardEventSingleton, SaveCardData and UpdateCardComponentState.
 */
package wallet.addcard;

public abstract class AddCardEvent {
}
