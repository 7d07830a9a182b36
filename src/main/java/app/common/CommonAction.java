/*
 * Exposes one shared DEFAULT instance of a member-less CommonEvent subclass.
 */
package app.common;

public final class CommonAction extends contactus.CommonEvent {

	public static final CommonAction DEFAULT = new CommonAction();

}
