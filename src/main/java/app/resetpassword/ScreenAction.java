/*
 * Provides three singleton reset-password events that, lacking an equals override, differ only by
 * reference identity.
 */
package app.resetpassword;

public final class ScreenAction extends ResetPasswordUpdateEvent {
    public static final ScreenAction Default = new ScreenAction();
    public static final ScreenAction ClearFocus = new ScreenAction();
    public static final ScreenAction Submit = new ScreenAction();
}
