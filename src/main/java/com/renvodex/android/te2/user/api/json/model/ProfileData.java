/*
 * One profile field: its value together with its optionality and presence markers.
 */
package com.renvodex.android.te2.user.api.json.model;

public class ProfileData {
    public String value;
    public Optionality optionality;
    public Presence presence;
}
