package signin;

/**
 * An event of the sign-in screen, handed to its view model.
 */
public abstract class SignInEvent {
}
