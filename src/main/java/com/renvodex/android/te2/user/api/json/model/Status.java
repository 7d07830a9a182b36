/*
 * Account status: active or pending.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum Status {
    ACTIVE, PENDING
}
