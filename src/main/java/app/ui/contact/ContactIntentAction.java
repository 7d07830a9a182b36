package app.ui.contact;

/**
 * An intent that the contact screen launches: make a call or send an e-mail.
 */
public abstract class ContactIntentAction {
}
