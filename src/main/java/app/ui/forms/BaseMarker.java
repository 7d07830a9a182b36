package app.ui.forms;

/**
 * A marker value of the form fields.
 */
public abstract class BaseMarker {
}
