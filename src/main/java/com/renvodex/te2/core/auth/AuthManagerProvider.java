package com.renvodex.te2.core.auth;

/**
 * Providers of an {@link AuthManager}
 */
public interface AuthManagerProvider {
    /**
     * Returns the AuthManager the caller should use for token work.
     */
    AuthManager fetchAuthManager();
}
