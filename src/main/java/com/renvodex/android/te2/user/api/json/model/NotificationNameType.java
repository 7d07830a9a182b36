/*
 * Enumerates the channels a notification name can use: email or mobile phone.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum NotificationNameType {
    EMAIL, MOBILE_PHONE
}
