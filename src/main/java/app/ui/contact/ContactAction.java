package app.ui.contact;

/**
 * A click on the contact screen: call or e-mail support.
 */
public abstract class ContactAction {
}
