/*
 * Exposes user-preference UI events as LiveData streams, plus one direct screen-view report to
 * Firebase analytics. Each event has a private MutableLiveData that only this object writes and a
 * public read-only LiveData view for observers. Callers fire an event through the matching report
 * function, which posts a new Event(Unit) that observers react to.
 * sendUserPreferencesAnalyticsItem skips LiveData and calls the analytics helper at once with the
 * item's screen name and the current venue state.
 */
package te2.io.userpreferences

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics
import com.renvodex.te2.core.livedata.Event

/**
 * As a singleton, every stream lives for the whole process, so all observers share the same
 * streams, and a newly attached observer receives the last value set, as LiveData does.
 */
object UserPreferencesAnalytics {
    /**
     * Each event has two fields: the private mutable source that only the report functions write,
     * and a public LiveData typed view of it, so outside code can observe but not emit.
     */
    private val reportIncompleteStateNotification = MutableLiveData<Event<Unit>>()
    val reportIncompleteStateNotificationLiveData: LiveData<Event<Unit>> = reportIncompleteStateNotification
    private val reportAddPreferencesClicked = MutableLiveData<Event<Unit>>()
    val reportAddPreferencesClickedLiveData: LiveData<Event<Unit>> = reportAddPreferencesClicked
    private val reportEditPreferencesClicked = MutableLiveData<Event<Unit>>()
    val reportEditPreferencesClickedLiveData: LiveData<Event<Unit>> = reportEditPreferencesClicked
    private val reportCompletePreferencesNotification = MutableLiveData<Event<Unit>>()
    val reportCompletePreferencesNotificationLiveData: LiveData<Event<Unit>> =
        reportCompletePreferencesNotification
    private val reportCompletePreferencesNotificationDismiss =
        MutableLiveData<Event<Unit>>()
    val reportCompletePreferencesNotificationDismissLiveData: LiveData<Event<Unit>> =
        reportCompletePreferencesNotificationDismiss
    private val reportCompletePreferencesNowClicked = MutableLiveData<Event<Unit>>()
    val reportCompletePreferencesNowClickedLiveData: LiveData<Event<Unit>> =
        reportCompletePreferencesNowClicked
    private val reportBrandPreferencesScreenViewed = MutableLiveData<Event<Unit>>()
    val reportBrandPreferencesScreenViewedLiveData: LiveData<Event<Unit>> =
        reportBrandPreferencesScreenViewed
    private val reportBrandPreferencesScreenClosed = MutableLiveData<Event<Unit>>()
    val reportBrandPreferencesScreenClosedLiveData: LiveData<Event<Unit>> =
        reportBrandPreferencesScreenClosed
    private val reportBrandPreferencesSubmitted = MutableLiveData<Event<Unit>>()
    val reportBrandPreferencesSubmittedLiveData: LiveData<Event<Unit>> =
        reportBrandPreferencesSubmitted
    private val reportVenuePreferencesScreenViewed = MutableLiveData<Event<Unit>>()
    val reportVenuePreferencesScreenViewedLiveData: LiveData<Event<Unit>> =
        reportVenuePreferencesScreenViewed
    private val reportVenuePreferencesScreenClosed = MutableLiveData<Event<Unit>>()
    val reportVenuePreferencesScreenClosedLiveData: LiveData<Event<Unit>> =
        reportVenuePreferencesScreenClosed
    private val reportVenuePreferencesSubmitted = MutableLiveData<Event<Unit>>()
    val reportVenuePreferencesSubmittedLiveData: LiveData<Event<Unit>> =
        reportVenuePreferencesSubmitted

    /**
     * Every report function writes through .value, which is LiveData's setValue and must be called
     * on the main thread; a background caller would need postValue instead. Each call builds a new
     * Event object, even though the payload is always Unit.
     */
    fun reportIncompleteUserPreferencesStateNotification() {
        reportIncompleteStateNotification.value = Event(Unit)
    }

    fun reportAddPreferencesClicked() {
        reportAddPreferencesClicked.value = Event(Unit)
    }

    fun reportEditPreferencesClicked() {
        reportEditPreferencesClicked.value = Event(Unit)
    }

    fun reportCompletePreferencesNotificationShown() {
        reportCompletePreferencesNotification.value = Event(Unit)
    }

    fun reportCompletePreferencesNotificationDismissClicked() {
        reportCompletePreferencesNotificationDismiss.value = Event(Unit)
    }

    fun reportCompletePreferencesNowClicked() {
        reportCompletePreferencesNowClicked.value = Event(Unit)
    }

    fun reportBrandPreferencesScreenViewed() {
        reportBrandPreferencesScreenViewed.value = Event(Unit)
    }

    fun reportBrandPreferencesScreenClosed() {
        reportBrandPreferencesScreenClosed.value = Event(Unit)
    }

    fun reportBrandPreferencesSubmitted() {
        reportBrandPreferencesSubmitted.value = Event(Unit)
    }

    fun reportVenuePreferencesScreenViewed() {
        reportVenuePreferencesScreenViewed.value = Event(Unit)
    }

    fun reportVenuePreferencesScreenClosed() {
        reportVenuePreferencesScreenClosed.value = Event(Unit)
    }

    fun reportVenuePreferencesSubmitted() {
        reportVenuePreferencesSubmitted.value = Event(Unit)
    }

    /**
     * Reports the screen directly instead of going through a LiveData stream. The venue fields are
     * read from UserPreferencesModule when the call is made, so the report shows the venue state
     * at that moment rather than when the item was created.
     */
    fun sendUserPreferencesAnalyticsItem(
        activity: Activity,
        item: UserPreferencesAnalyticsItem
    ) {
        DefaultFirebaseAnalytics.screenDisplayed(
            activity = activity,
            screenName = item.name,
            userInVenue = UserPreferencesModule.isUserInVenue(),
            uiVenueId = UserPreferencesModule.venueId
        )
    }

    /**
     * A closed set of screens whose constructor string becomes the reported screen name. For
     * example, Preferences is sent as screenName "Preferences".
     */
    sealed class UserPreferencesAnalyticsItem(val name: String) {
        object PreferencesEdit : UserPreferencesAnalyticsItem("PreferencesEdit")
        object Preferences : UserPreferencesAnalyticsItem("Preferences")
    }
}
