/*
 * Shares sign-in, sign-up, sign-out and sign-in notification signals between user module screens
 * through LiveData, and loads venue user preferences on request. Each public property exposes a
 * private MutableLiveData as read-only. The trigger methods use postValue, so they can be called
 * from any thread, and observers receive the values on the main thread. The sign-up and
 * notification streams carry only null, so observers learn only that a post happened.
 */
package com.renvodex.android.te2.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.userpreferences.UserPreference

class UserModuleViewModel : ViewModel() {

    /**
     * The getter reads the backing field each time it is accessed, so it works even though that
     * field is declared further down.
     */
    val signUpSuccessLiveData: LiveData<Void?>
        get() = _signUpSuccessLiveData

    private val _signOutLiveData = MutableLiveData<Event<Boolean>>()
    val signOutLiveData: LiveData<Event<Boolean>>
        get() = _signOutLiveData

    private val _signUpSuccessLiveData = MutableLiveData<Void?>()

    // Emits null when the preferences cannot be loaded
    fun getVenueUserPreferences(): LiveData<List<UserPreference>?> = liveData {
        // Each call returns a new LiveData, and its block runs once that LiveData gains an active
        // observer.
        try {
            UserModule.getInstance()
            emit(UserModule.getInstance().getUserModuleAppRepositoryBridge().getVenueUserPreferences())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(null)
        }
    }

    val signInSuccessLiveData: LiveData<Boolean>
        get() = _signInSuccessLiveData

    private val _signInSuccessLiveData = MutableLiveData<Boolean>()

    fun signUpSuccess() {
        _signUpSuccessLiveData.postValue(null)
    }

    fun signInSuccess() {
        _signInSuccessLiveData.postValue(true)
    }

    /**
     * Posts false to the sign-in stream and a wrapped true to the sign-out stream, so observers of
     * both streams see the logout.
     */
    fun logoutSuccess() {
        _signInSuccessLiveData.postValue(false)
        _signOutLiveData.postValue(Event(true))
    }

    fun displaySignInNotification() {
        _displaySignInNotificationLiveData.postValue(null)
    }

    fun dismissSignInNotification() {
        _dismissSignInNotificationLiveData.postValue(null)
    }

    val displaySignInNotificationLiveData: LiveData<Void?>
        get() = _displaySignInNotificationLiveData

    private val _displaySignInNotificationLiveData = MutableLiveData<Void?>()

    val dismissSignInNotificationLiveData: LiveData<Void?>
        get() = _dismissSignInNotificationLiveData

    private val _dismissSignInNotificationLiveData = MutableLiveData<Void?>()
}
