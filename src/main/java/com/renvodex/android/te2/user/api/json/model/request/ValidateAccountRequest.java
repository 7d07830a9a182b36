/*
 * Body for validating an account, holding only a one-time password.
 */
package com.renvodex.android.te2.user.api.json.model.request;

public class ValidateAccountRequest {
    public String otp;
}
