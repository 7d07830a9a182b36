/*
 * AuthException subtype whose package-private constructor lets only this error package create
 * instances.
 */
package com.renvodex.te2.core.auth.model.error;

public class UnverifiedAccountException extends AuthException {

    UnverifiedAccountException(String title, String message) {
        super(title, message);
    }
}
