/*
 * Enumerates the kinds of value an account name can be.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum NameType {
    EMAIL, MOBILE_PHONE, USERNAME
}
