/*
 * Response holding only the UUID returned for a one-time password operation.
 */
package com.renvodex.android.te2.user.api.json.model.response;

public class OTPResponse {
    public String uuid;
}
