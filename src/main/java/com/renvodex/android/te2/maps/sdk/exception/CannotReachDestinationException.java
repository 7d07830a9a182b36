/*
 * Checked exception that carries only a message string, passed unchanged to Exception.
 */
package com.renvodex.android.te2.maps.sdk.exception;

public class CannotReachDestinationException extends Exception {
    public CannotReachDestinationException(final String message) {
        super(message);
    }
}
