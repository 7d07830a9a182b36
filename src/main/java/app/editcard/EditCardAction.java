/*
 * Member-less base type for the actions that the edit-card handlers send to their callbacks.
 */
package app.editcard;

public abstract class EditCardAction {
}
