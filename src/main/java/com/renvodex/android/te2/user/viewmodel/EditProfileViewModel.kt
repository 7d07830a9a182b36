/*
 * Holds a mutable copy of a user profile for an edit screen and tracks whether it has changed
 * since it was loaded. setProfile stores the profile and records its hash code, and each setter
 * then replaces the profile with a changed copy. isProfileModified compares the current hash with
 * that recorded one. The getters turn null fields into empty strings for display. The validation
 * methods check the required name fields, and the phone number too when the user module requires
 * one.
 */
package com.renvodex.android.te2.user.viewmodel

import android.content.res.Resources
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.auth.model.CredentialType
import java.util.Date

class EditProfileViewModel(private val resources: Resources) {
    private var profile: UserProfile

    /**
     * Hash of the profile as last set by setProfile or init. It is the baseline for
     * isProfileModified, so it must be refreshed whenever a new profile is loaded.
     */
    private var originalHashCode: Int

    // we do the setter logic below so explicitly declare the getters too
    val firstName: CharSequence
        get() = profile.firstName ?: ""

    val lastName: CharSequence
        get() = profile.lastName ?: ""

    val email: CharSequence
        get() = profile.email ?: ""

    val phone: String
        get() = profile.phone ?: ""

    val dob: String
        get() {
            // A missing dateOfBirth, or one that the API parser cannot turn into a Date, gives an
            // empty display string rather than an error.
            val dateStr: Date? = profile.dateOfBirth?.let { ApiDateUtils.apiFormattedDateStringToDate(it) }
            return if (dateStr != null) {
                ApiDateUtils.convertToDisplayFormat(dateStr)
            } else {
                ""
            }
        }

    val maskedDisplayPassword: CharSequence
        get() = resources.getString(R.string.te2_user_masked_password)

    val firstNameErrorText: CharSequence
        get() = resources.getString(R.string.te2_user_error_required_first_name)

    val lastNameErrorText: CharSequence
        get() = resources.getString(R.string.te2_user_error_required_last_name)

    fun hasValidFields(): Boolean {
        return isValidFirstName() && isValidLastName()
    }

    fun setFirstName(firstName: String?) {
        // The trim removes leading and trailing characters at or below the space code, so "
        // Ann\t" becomes "Ann", and a name made only of blanks becomes "", which isValidFirstName
        // then rejects.
        profile = profile.copy(firstName = firstName?.trim { it <= ' ' })
    }

    fun isValidFirstName(): Boolean {
        return !isEmpty(profile.firstName)
    }

    fun setLastName(lastName: String?) {
        profile = profile.copy(lastName = lastName?.trim { it <= ' ' })
    }

    fun isValidLastName(): Boolean {
        return !isEmpty(profile.lastName)
    }

    private fun isEmpty(str : CharSequence?) : Boolean {
        return str == null || str.isEmpty()
    }

    fun getUserProfile(): UserProfile {
        return profile
    }

    fun isProfileModified() : Boolean {
        // copy produces a profile whose hash follows its content, so editing a name and then
        // restoring the same value counts as unmodified again.
        return profile.hashCode() != originalHashCode
    }

    fun setProfile(userProfile : UserProfile?) {
        // A null input falls back to an empty profile, so the getters and copy calls never see a
        // null profile.
        profile = userProfile ?: UserProfile()
        originalHashCode = profile.hashCode()
    }

    fun setPhone(phone: String) {
        profile = profile.copy(phone = phone)
    }

    fun isValidPhoneNumber(): Boolean {
        // only validate phone if it is required
        if(UserModule.getInstance().isPhoneNumberForUserRequired()) {
            // todo - stronger validation needed
            val rawPhone = phone
            // Only the length is checked, inclusive of 10 to 15 characters: "5551234567" (10)
            // passes and "555123456" (9) fails.
            return (rawPhone.length < 10 || rawPhone.length > 15).not()
        }

        return true
    }

    fun isFormValid(): Boolean {
        return isValidFirstName() && isValidLastName() && isValidPhoneNumber()
    }

    /**
     * return flag to decide sign in with facebook user can change password or not
     */
    fun isSignInWithFB(): Boolean {
        // The credential type is compared with the enum name ignoring case, and a null type
        // becomes "", which never matches.
        return CredentialType.FACEBOOK.name.equals(profile.credentialType ?: "", true)
    }

    fun getCustomeServicePhoneNumber(): String {
        return UserModule.getInstance().venueCustomerServicePhoneNumber
    }

    /**
     * The init block runs after the property declarations, giving profile and its baseline hash a
     * value before any getter or setter can read them.
     */
    init {
        profile = UserProfile()
        originalHashCode = profile.hashCode()
    }
}
