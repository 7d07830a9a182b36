/*
 * Exposes one shared AboutThisAppAction subtype object through the static INSTANCE field.
 */
package app.about;

public final class AboutThisAppDefaults extends AboutThisAppAction {
    public static final AboutThisAppDefaults INSTANCE = new AboutThisAppDefaults();
}
