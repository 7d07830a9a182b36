package app.passes.ui;

/**
 * Base type of the events of one pass item in the list.
 */
public abstract class PassItemEvent {
}
