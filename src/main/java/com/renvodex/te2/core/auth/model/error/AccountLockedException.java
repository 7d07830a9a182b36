/*
 * AuthException subtype whose package-private constructor lets only this error package create
 * instances.
 */
package com.renvodex.te2.core.auth.model.error;

public class AccountLockedException extends AuthException{

    AccountLockedException(String title, String message) {
        super(title, message);
    }
}
