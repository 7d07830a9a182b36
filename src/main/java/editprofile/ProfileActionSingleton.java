/*
 * Data-free edit-profile actions, one instance per button, told apart only by which static field
 * holds them. ActionInvoker sends cancelClick, discardClick and retryClick from its first three
 * cases.
 */
package editprofile;

public final class ProfileActionSingleton extends EditProfileAction {
    /**
     * Each field is created once when the class loads, so every caller shares the same eight
     * instances.
     */
    public static final ProfileActionSingleton cancelClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton deleteClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton discardClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton retryClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton submitClick = new ProfileActionSingleton();
    // The edit-profile view model's names for its buttons (it knows this class as ProfileEventSingleton).
    public static final ProfileActionSingleton deleteAccountClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton saveClick = new ProfileActionSingleton();
    public static final ProfileActionSingleton changeEmailClick = new ProfileActionSingleton();
}
