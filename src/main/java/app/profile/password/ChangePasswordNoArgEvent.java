/*
 * Three fixed events that carry no data. No equals is defined here, so they are told apart only by
 * which shared instance is sent.
 */
package app.profile.password;

public final class ChangePasswordNoArgEvent extends ChangePasswordEvent {
    public static final ChangePasswordNoArgEvent done = new ChangePasswordNoArgEvent();
    public static final ChangePasswordNoArgEvent submit = new ChangePasswordNoArgEvent();
    public static final ChangePasswordNoArgEvent cancel = new ChangePasswordNoArgEvent();

}
