package app.talvilio;

/**
 * Common base type of the park hours screen's date actions.
 */
public abstract class DateAction {}
