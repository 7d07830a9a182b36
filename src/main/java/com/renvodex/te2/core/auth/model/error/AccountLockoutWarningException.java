/*
 * AuthException subtype whose package-private constructor lets only this error package create
 * instances.
 */
package com.renvodex.te2.core.auth.model.error;

public class AccountLockoutWarningException extends AuthException {

    AccountLockoutWarningException(String title, String message) {
        super(title, message);
    }
}
