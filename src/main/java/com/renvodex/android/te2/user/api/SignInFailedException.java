/*
 * A checked throwable that carries only a sign-in failure message.
 */
package com.renvodex.android.te2.user.api;

public class SignInFailedException extends Throwable {
    public SignInFailedException(String message) {
        super(message);
    }
}
