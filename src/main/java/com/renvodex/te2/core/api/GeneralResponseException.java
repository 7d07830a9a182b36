/*
 * Checked base exception that ApiTranslationException extends; its four constructors match
 * Exception's and pass the message and cause up unchanged.
 */
package com.renvodex.te2.core.api;

public class GeneralResponseException extends Exception {

    public GeneralResponseException() {
    }

    public GeneralResponseException(String message) {
        super(message);
    }

    public GeneralResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public GeneralResponseException(Throwable cause) {
        super(cause);
    }
}
