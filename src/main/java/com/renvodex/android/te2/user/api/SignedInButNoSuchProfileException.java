/*
 * A throwable that keeps the UUID of a user and the underlying cause, for the case named by the
 * class.
 */
package com.renvodex.android.te2.user.api;

public class SignedInButNoSuchProfileException extends Throwable {
    private final Throwable throwable;
    private final String uuid;

    public SignedInButNoSuchProfileException(String uuid, Throwable throwable) {
        this.uuid = uuid;
        this.throwable = throwable;
    }

    public String getUuid() {
        return uuid;
    }

    public Throwable getOriginalThrowable() {
        return throwable;
    }

    /**
     * The message comes from the wrapped throwable, not from this object, which has no message of
     * its own.
     */
    @Override
    public String getMessage() {
        return throwable.getMessage();
    }
}
