/*
 * Checked exception that extends GeneralResponseException; each constructor only forwards its
 * message and cause, so a handler that catches the parent also catches this.
 */
package com.renvodex.te2.core.api;

public class ApiTranslationException extends GeneralResponseException {

    public ApiTranslationException() {
    }

    public ApiTranslationException(String message) {
        super(message);
    }

    public ApiTranslationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiTranslationException(Throwable cause) {
        super(cause);
    }
}
