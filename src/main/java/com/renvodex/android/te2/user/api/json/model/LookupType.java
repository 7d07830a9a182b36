/*
 * Enumerates the ways an account lookup can be keyed.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum LookupType {
    NAME, NOTIFICATION, NOTIFICATION_NAME
}
