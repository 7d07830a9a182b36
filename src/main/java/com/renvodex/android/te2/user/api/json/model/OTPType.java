/*
 * Enumerates what a one-time password can stand for: a passcode or a credential.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum OTPType {
    PASSCODE, CREDENTIAL
}
