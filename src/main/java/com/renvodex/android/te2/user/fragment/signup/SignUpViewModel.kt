/*
 * Holds the sign-up form's date-of-birth state and the checks that go with it. setSelectedDate
 * writes the same date into two LiveData streams, one with the Date and one with its display text.
 * isValidDateOfBirth and formattedDateOfBirthToApi then read the Date back.
 * shouldShowUserPreferences checks UserModule's configuration and repositories. maxDate and
 * minDate give epoch-millisecond bounds counted back from the current moment.
 */
package com.renvodex.android.te2.user.fragment.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.viewmodel.ApiDateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SignUpViewModel : ViewModel() {
    private val _selectedDateOfBirth = MutableLiveData<Date>()
    val selectedDateOfBirth: LiveData<Date> = _selectedDateOfBirth

    private val _selectedDateOfBirthString = MutableLiveData<String>()
    val selectedDateOfBirthString: LiveData<String> = _selectedDateOfBirthString

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Counts every character, not just digits, so "+1 555-123-4567" (15 characters) passes and
        // a 9-digit number fails.
        return phoneNumber.length in 10..15
    }

    fun isValidDateOfBirth(): Boolean {
        return selectedDateOfBirth.value != null
    }

    fun formattedDateOfBirthToApi(): String {
        // When no date has been selected, the !! throws, and the catch turns that into an empty
        // string.
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDateOfBirth.value!!)
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun shouldShowUserPreferences(isMultiVenue: Boolean): Boolean {
        // When the preferences feature is off, neither repository is queried.
        if (!UserModule.getInstance().userModuleConfigRepositoryBridge.isUserPreferencesEnabled())  {
            return false
        }

        // A single-venue setup checks preferences for the configured venueId. A multi-venue setup
        // checks customer-level preferences instead.
        return if (!isMultiVenue) {
            UserModule.getInstance().getUserModuleAppRepositoryBridge()
                .venuePreferencesExist(UserModule.getInstance().baseModuleConfig.venueId)
        } else {
            UserModule.getInstance().getUserModuleAppRepositoryBridge()
                .customerPreferencesExist()
        }
    }

    val maxDate: Long
        get() {
            val maxAge = Calendar.getInstance()
            maxAge.time = Date()
            // The constants are counted in days because the field is Calendar.DATE. Adding -4749
            // days to now gives the latest birth date the bounds allow.
            maxAge.add(Calendar.DATE, THIRTEEN_YEARS_BACK)
            return maxAge.timeInMillis
        }

    val minDate: Long
        get() {
            val minAge = Calendar.getInstance()
            minAge.time = Date()
            minAge.add(Calendar.DATE, ONE_HUNDRED_TWENTY_YEARS_BACK)
            return minAge.timeInMillis
        }

    fun setSelectedDate(date: Date) {
        this._selectedDateOfBirth.value = date
        // Both LiveData values are set together so observers of either one see the same date.
        // setValue must run on the main thread.
        this._selectedDateOfBirthString.value = ApiDateUtils.convertToDisplayFormat(date)
    }

    companion object {
        const val THIRTEEN_YEARS_BACK = -4749
        const val ONE_HUNDRED_TWENTY_YEARS_BACK = -43800
    }
}
