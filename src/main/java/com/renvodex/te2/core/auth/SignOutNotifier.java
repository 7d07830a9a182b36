package com.renvodex.te2.core.auth;

/**
 * Interface for consumers of {@link AuthManager} to receive sign out notifications.
 */
public interface SignOutNotifier {
    /**
     * Called after the user is signed out of the AuthManager.
     */
    void onAuthSignOut();
}
