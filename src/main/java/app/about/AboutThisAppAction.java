package app.about;

/**
 * Common base type of the about-this-app screen's actions.
 */
public abstract class AboutThisAppAction {}
