package com.renvodex.android.te2.user.viewmodel

import android.text.TextWatcher
import com.renvodex.android.te2.user.model.UserProfile

/**
 * form common constraint
 */
interface FormViewModel {

    /**
     * return boolean value depends whether the first name is valid or not
     */
    fun isValidFirstName(): Boolean

    /**
     * return boolean value depends whether the last name is valid or not
     */
    fun isValidLastName(): Boolean

    /**
     * return boolean value depends whether the phone number is valid or not
     */
    fun isValidPhoneNumber(): Boolean

    /**
     * return boolean value depends whether the email is valid or not
     */
    fun isValidEmail(): Boolean

    /**
     * return boolean value depends whether the login password is valid or not
     */
    fun isValidPassword(): Boolean

    /**
     * return boolean value depends whether the birthday is valid or not
     */
    fun isValidBirthday(): Boolean

    /**
     * @return password
     */
    fun getPassword(): String

    /**
     * @return user profile built from the form
     */
    fun getUserProfile(): UserProfile

    /**
     * set first name after user end typing
     */
    fun setFirstName(firstName: String)

    /**
     * set last name after user end typing
     */
    fun setLastName(lastName: String)

    /**
     * set phone number after user end typing
     */
    fun setPhoneNumber(phoneNumber: String)

    /**
     * set email after user end typing
     */
    fun setEmail(email: String)

    /**
     * set password after user end typing
     */
    fun setPassword(password: String)

    /**
     * set birthday after user select
     */
    fun setBirthday(birthMonth: Int?, birthDayOfMonth: Int?)

    /**
     * @return return formatted birthday String for display
     */
    fun getFormattedBirthday(): String

    /**
     * set favorite store id
     */
    fun setFavoriteStoreId(favoriteStoreId: String)

    /**
     * @return text watcher to add phone text watcher to a edit text
     */
    fun getPhoneNumberTextWatcher(): TextWatcher
}
