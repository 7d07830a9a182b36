/*
 * Edit-profile action with no data, shared as one INSTANCE.
 */
package editprofile;

public final class OnBackClick extends EditProfileAction {
    public static final OnBackClick INSTANCE = new OnBackClick();
}
