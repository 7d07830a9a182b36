package telnedor.ui;

/**
 * Base type of the upgrade screen's events.
 */
public abstract class TelneDorEvent {
}
