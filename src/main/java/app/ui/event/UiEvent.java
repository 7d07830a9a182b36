/*
 * Empty abstract base that all event classes here extend; it adds no state or behaviour.
 */
package app.ui.event;

public abstract class UiEvent {
}
