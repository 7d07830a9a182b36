/*
 * AuthException subtype that takes only a message and always passes a null title.
 */
package com.renvodex.te2.core.auth.model.error;

public class UnauthorizedException extends AuthException {

    public UnauthorizedException(String message) {
        super(null, message);
    }
}
