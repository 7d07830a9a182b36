package app.auth.model;

/**
 * An event of the authentication session (sign in, sign out, session expired, other).
 */
public abstract class AuthEvent {
}
