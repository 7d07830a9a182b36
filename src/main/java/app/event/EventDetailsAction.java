package app.event;

/**
 * Common base type of the event details screen's actions.
 */
public abstract class EventDetailsAction {}
