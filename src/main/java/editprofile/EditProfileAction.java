package editprofile;

/**
 * An action of the edit-profile screen, handed to its view model.
 */
public abstract class EditProfileAction {
}
