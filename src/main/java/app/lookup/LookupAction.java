/*
 * Empty abstract base for lookup screen actions, such as SendEmailToSupport.
 */
package app.lookup;

public abstract class LookupAction {
}
