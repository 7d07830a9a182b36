package app.upcomingevents;

/**
 * Common base type of the upcoming events screen's actions.
 */
public abstract class UpcomingEventsAction {}
