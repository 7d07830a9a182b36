/*
 * Marks whether a profile value is present or absent.
 */
package com.renvodex.android.te2.user.api.json.model;

public enum Presence {
    present, absent
}
