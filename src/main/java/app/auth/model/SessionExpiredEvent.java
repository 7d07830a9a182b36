/*
 * Singleton auth event for an expired session. Any SessionExpiredEvent equals any other, and all
 * of them share one fixed hash.
 */
package app.auth.model;

public final class SessionExpiredEvent extends AuthEvent {
    public static final SessionExpiredEvent INSTANCE = new SessionExpiredEvent();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionExpiredEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The constant keeps hashCode consistent with equals, which treats every instance alike.
        return -1877491915;
    }

    public String toString() {
        return "SessionExpired";
    }
}
