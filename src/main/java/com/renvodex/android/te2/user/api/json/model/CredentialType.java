/*
 * Enumerates the kinds of credential a user request can carry.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum CredentialType {
    ANONYMOUS, CREDENTIAL, PASSCODE, REFRESH_TOKEN, SOCIAL_NETWORK
}
