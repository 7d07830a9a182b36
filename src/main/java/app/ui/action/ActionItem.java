package app.ui.action;

/**
 * One action of a detail card: order, menu, purchase or add to calendar.
 */
public abstract class ActionItem {
}
