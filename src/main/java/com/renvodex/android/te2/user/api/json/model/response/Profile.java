/*
 * A user's profile as received from the server. Each attribute is a ProfileData, so every field
 * carries its string value together with optionality and presence markers.
 */
package com.renvodex.android.te2.user.api.json.model.response;

import com.renvodex.android.te2.user.api.json.model.ProfileData;

public class Profile {
    public ProfileData uuid;
    public ProfileData dateOfBirth;
    public ProfileData birthMonth;
    public ProfileData birthDayOfMonth;
    public ProfileData email;
    public ProfileData firstName;
    public ProfileData lastName;
    public ProfileData phoneNumber;
    public ProfileData picture;
    public ProfileData favoriteStoreId;
    public ProfileData salesCode;
}
