/*
 * Enumerates the account operations a request may perform.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum OperationType {
    ANONYMOUS, FORGOTTEN_CREDENTIAL, FORGOTTEN_USERNAME, VALIDATE_ACCOUNT, UPDATE_PASSWORD
}
