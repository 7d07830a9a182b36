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
    val isValidFirstName: Boolean

    /**
     * return boolean value depends whether the last name is valid or not
     */
    val isValidLastName: Boolean

    /**
     * return boolean value depends whether the phone number is valid or not
     */
    val isValidPhoneNumber: Boolean

    /**
     * return boolean value depends whether the email is valid or not
     */
    val isValidEmail: Boolean

    /**
     * return boolean value depends whether the login password is valid or not
     */
    val isValidPassword: Boolean

    /**
     * return boolean value depends whether the birthday is valid or not
     */
    val isValidBirthday: Boolean

    /**
     * @return password
     */
    var password: String?

    /**
     * @return user profile built from the form
     */
    var userProfile: UserProfile

    /**
     * set first name after user end typing
     */
    fun setFirstName(firstName: String?)

    /**
     * set last name after user end typing
     */
    fun setLastName(lastName: String?)

    /**
     * set phone number after user end typing
     */
    fun setPhoneNumber(phoneNumber: String?)

    /**
     * set email after user end typing
     */
    fun setEmail(email: String?)

    /**
     * set birthday after user select
     */
    fun setBirthday(birthMonth: Int?, birthDayOfMonth: Int?)

    /**
     * @return return formatted birthday String for display
     */
    val formattedBirthday: String?

    /**
     * set favorite store id
     */
    fun setFavoriteStoreId(favoriteStoreId: String?)

    /**
     * @return text watcher to add phone text watcher to a edit text
     */
    val phoneNumberTextWatcher: TextWatcher
}
