/*
 * Data-free UI event used through its shared INSTANCE; it keeps Object's identity equality.
 */
package app.ui.event;

public final class OnDismiss extends UiEvent {
    public static final OnDismiss INSTANCE = new OnDismiss();
}
