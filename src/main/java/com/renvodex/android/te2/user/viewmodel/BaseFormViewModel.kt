/*
 * Collects sign-up or profile form input into a UserProfile and validates it. Each setter replaces
 * the held profile with a modified copy and marks that changes were made, and reading userProfile
 * clears that mark. The validity properties check the held profile against regexes loaded from
 * Resources, a fixed phone pattern and calendar bounds. hasValidFields combines them with the
 * separately held password and is open so subclasses can change it.
 */
package com.renvodex.android.te2.user.viewmodel

import android.content.res.Resources
import android.text.TextUtils
import android.text.TextWatcher
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.util.DateUtils
import com.renvodex.android.te2.user.util.PhoneNumberTextWatcher
import java.util.regex.Pattern

open class BaseFormViewModel(userProfile: UserProfile, val resources: Resources) : FormViewModel {
    private val birthdayFormat: String
    /**
     * Replaced rather than mutated: each setter stores a data class copy.
     */
    private var userProfileBuilder: UserProfile
    override val phoneNumberTextWatcher: TextWatcher = PhoneNumberTextWatcher()
    private val emailPattern: Pattern
    private val phoneNumberPattern: Pattern
    private val passwordPattern: Pattern
    override var password: String? = null
    override var userProfile: UserProfile
        get() {
            // Every read resets the change flag, including the reads inside the validity checks
            // below.
            hasMadeProfileChanges = false
            return userProfileBuilder
        }
        set(userProfile) {
            userProfileBuilder = userProfile
        }

    init {
        birthdayFormat = resources.getString(R.string.user_birthday_display_format)
        emailPattern = Pattern.compile(resources.getString(R.string.sign_up_valid_email_regex),
                Pattern.CASE_INSENSITIVE)
        phoneNumberPattern = Pattern.compile(REGEX_PHONE_NUMBER)
        passwordPattern = Pattern.compile(resources.getString(R.string.te2_user_password_regex))
        this.userProfileBuilder = userProfile
    }

    private var hasMadeProfileChanges = false

    override fun setEmail(email: String?) {
        hasMadeProfileChanges = true
        userProfileBuilder = userProfileBuilder.copy(email = email)
    }

    override fun setFirstName(firstName: String?) {
        hasMadeProfileChanges = true
        // Trimming drops leading and trailing spaces and control characters. A name made only of
        // spaces becomes empty and fails isValidFirstName.
        userProfileBuilder = userProfileBuilder.copy(firstName = firstName?.trim { it <= ' ' })
    }

    override fun setLastName(lastName: String?) {
        hasMadeProfileChanges = true
        userProfileBuilder = userProfileBuilder.copy(lastName = lastName?.trim { it <= ' ' })
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        hasMadeProfileChanges = true
        userProfileBuilder = userProfileBuilder.copy(phone = phoneNumber)
    }

    override fun setBirthday(monthOfYear: Int?, dayOfMonth: Int?) {
        hasMadeProfileChanges = true
        userProfileBuilder = userProfileBuilder.copy(birthMonth = monthOfYear, birthDayOfMonth = dayOfMonth)
    }

    override fun setFavoriteStoreId(favoriteStoreId: String?) {
        hasMadeProfileChanges = true
        userProfileBuilder = userProfileBuilder.copy(favoriteStoreId = favoriteStoreId)
    }

    /**
     * Null, empty and non-matching addresses all fail. The email regex comes from resources and is
     * matched case-insensitively.
     */
    override val isValidEmail: Boolean
        get() = userProfile.email != null && !TextUtils.isEmpty(userProfile.email)
                && emailPattern.matcher(userProfile.email!!).matches()

    override val isValidFirstName: Boolean
        get() = !TextUtils.isEmpty(userProfile.firstName)

    override val isValidLastName: Boolean
        get() = !TextUtils.isEmpty(userProfile.lastName)

    /**
     * The emptiness test runs first, so a null password is reported invalid before the non-null
     * assertion is reached.
     */
    override val isValidPassword: Boolean
        get() = !TextUtils.isEmpty(password) && passwordPattern.matcher(password!!).matches()

    override val isValidBirthday: Boolean
        get() {
            if (userProfile.birthMonth != null && userProfile.birthDayOfMonth != null) {
                val birthdayMonth = userProfile.birthMonth!!
                val birthdayDay = userProfile.birthDayOfMonth!!
                // Both parts must be set, or the birthday is invalid. The month is 1-based here
                // and is passed to DateUtils as zero-based. For example, month 2 becomes 1 for the
                // day-count lookup, and day 0 always fails the lower bound.
                return (1 <= birthdayMonth
                        && 12 >= birthdayMonth
                        && birthdayDay > 0
                        && birthdayDay <= DateUtils.getDaysInMonth(birthdayMonth - 1))
            }

            return false
        }

    /**
     * A null phone is invalid but an empty one is valid. A non-empty value must match the whole
     * formatted pattern.
     */
    override val isValidPhoneNumber: Boolean
        get() = (userProfile.phone != null && (TextUtils.isEmpty(userProfile.phone)
                || phoneNumberPattern.matcher(userProfile.phone!!).matches()))

    open fun hasValidFields(): Boolean {
        return (isValidEmail && isValidPassword && isValidFirstName && isValidLastName && isValidBirthday
                && isValidPhoneNumber)
    }

    override val formattedBirthday: String?
        get() {
            if (userProfile.birthMonth != null && userProfile.birthDayOfMonth != null) {
                val birthdayMonth = userProfile.birthMonth!!
                val birthdayDay = userProfile.birthDayOfMonth!!
                // The month and day are passed to the resource format string in that order.
                return String.format(birthdayFormat, birthdayMonth, birthdayDay)
            }

            return null
        }

    companion object {

        /**
         * Must match the full string, for example "(123) 456-7890", with exactly one space after
         * the closing parenthesis.
         */
        private const val REGEX_PHONE_NUMBER = "^\\(\\d{3}\\) \\d{3}-\\d{4}$"
    }
}
