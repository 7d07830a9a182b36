package contactus;

/**
 * An event of the contact-us screen, as its view model receives it.
 */
public abstract class CommonEvent {
}
