/*
 * AuthException subtype; the no-arg constructor fills both the title and the message with default
 * try-later text, while the two-argument form passes the caller's values through.
 */
package com.renvodex.te2.core.auth.model.error;

public class ServiceUnavailableException extends AuthException {

    private static final String DEFAULT_TITLE = "Server Unavailable";

    private static final String DEFAULT_MESSAGE = "Please try again later.";

    public ServiceUnavailableException() {
        super(DEFAULT_TITLE, DEFAULT_MESSAGE);
    }

    public ServiceUnavailableException(String title, String message) {
        super(title, message);
    }
}
