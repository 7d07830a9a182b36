/*
 * Body for a password change, holding a one-time password and the existing and new credentials.
 */
package com.renvodex.android.te2.user.api.json.model.request;

public class PasswordRequest {
    public String otp;
    public String existingCredential;
    public String newCredential;
}
