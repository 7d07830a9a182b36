/*
 * AuthException subtype; its no-arg constructor supplies a generic message and leaves the title
 * null.
 */
package com.renvodex.te2.core.auth.model.error;

public class InternalServerErrorException extends AuthException {

    private static final String DEFAULT_MESSAGE = "Oops, something went wrong!";

    public InternalServerErrorException() {
        super(null, DEFAULT_MESSAGE);
    }

    public InternalServerErrorException(String title, String message) {
        super(title, message);
    }
}
