package editprofile;

/**
 * Each field is a distinct instance, so handlers must compare by identity, not by class.
 */
public final class ProfileActionSingleton extends EditProfileAction {
    public static final ProfileActionSingleton cancelClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton deleteClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton discardClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton retryClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton submitClick = new ProfileActionSingleton();
}
