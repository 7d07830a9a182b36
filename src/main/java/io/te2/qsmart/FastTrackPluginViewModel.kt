package io.te2.qsmart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.qsmart.R
import com.renvodex.te2.core.livedata.Event
import io.te2.qsmart.model.EntitlementType
import io.te2.qsmart.model.getEntitlementStatus
import io.te2.qsmart.view.FastTrackType
import io.te2.qsmart.view.FastTrackView
import io.te2.qsmart.view.QsmartSessionType
import java.util.Date

/**
 * Activity-scoped model of the fast-track plug-in view and its tool-tip sheets: loads the venue's entitlements and the
 * user's active virtual-queue session through FastTrackRepository, and hands the view's taps on as events that the host
 * screen observes (the help sheet, an entitlement, the active session, the fast-track shop and the parks' banner links).
 */
class FastTrackPluginViewModel : ViewModel() {

    private val showToolTipMutableLiveData = MutableLiveData<Event<Unit>>()
    val showToolTipLiveData: LiveData<Event<Unit>> = showToolTipMutableLiveData

    private val entitlementClickedMutableLiveData = MutableLiveData<Event<String>>()
    val entitlementClickedLiveData: LiveData<Event<String>> = entitlementClickedMutableLiveData

    private val activeSessionClickedMutableLiveData = MutableLiveData<Event<Unit>>()
    val activeSessionClickedLiveData: LiveData<Event<Unit>> = activeSessionClickedMutableLiveData

    /** The purchase page to open: the venue's own, or the default one. */
    private val openUrlMutableLiveData = MutableLiveData<Event<String>>()
    val openUrlLiveData: LiveData<Event<String>> = openUrlMutableLiveData

    /** The venue code of a park chosen in the brand banner. */
    private val venueSelectedMutableLiveData = MutableLiveData<Event<String>>()
    val venueSelectedLiveData: LiveData<Event<String>> = venueSelectedMutableLiveData

    /**
     * The venue's entitlements, highest priority (active, then redeemed) first; null when neither the back end nor the
     * cache has any.
     */
    suspend fun getPasses(): List<FastTrackView>? =
            FastTrackRepository.getEntitlementsForAccount()?.entitlements?.map { entitlement ->
                val status = getEntitlementStatus(entitlement.status)
                FastTrackView(
                        id = entitlement.id,
                        entitlementId = entitlement.entitlementId,
                        name = entitlement.typeInfo.name ?: "",
                        icon = entitlement.typeInfo.image,
                        drawableIcon = R.drawable.ic_fast_track,
                        color = entitlement.typeInfo.color,
                        type = FastTrackType.ENTITLEMENT,
                        status = status,
                        orderPriority = when (status) {
                            EntitlementType.ACTIVE -> 2
                            EntitlementType.REDEEMED -> 1
                            else -> 0
                        },
                        startDate = entitlement.startDateTime ?: Date())
            }?.sortedByDescending { it.orderPriority }

    /**
     * The user's current session: the first unexpired user tag whose key names a session type; null when there is
     * none or no user is signed in.
     */
    suspend fun getQsmartSession(): FastTrackView? {
        val userId = QSmartModule.authManager.retrieveUserUUId()
        val now = Date()
        val tag = FastTrackRepository.getUserTags(userId)?.tags?.filterNotNull()?.firstOrNull { tag ->
            QsmartSessionType.values().any { it.qssType == tag.key } &&
                    tag.expirationTimestamp?.before(now) != true
        } ?: return null
        return FastTrackView(
                id = tag.key ?: "",
                entitlementId = tag.value ?: "",
                name = tag.value ?: "",
                icon = null,
                drawableIcon = R.drawable.ic_fast_track,
                type = FastTrackType.USER_TAG,
                startDate = tag.lastChanged ?: now)
    }

    fun showFastTrackToolTip() {
        showToolTipMutableLiveData.value = Event(Unit)
    }

    fun onEntitlementClicked(entitlementId: String) {
        entitlementClickedMutableLiveData.value = Event(entitlementId)
    }

    fun onActiveSessionClicked() {
        activeSessionClickedMutableLiveData.value = Event(Unit)
    }

    fun onShopFastTrackClicked() {
        openUrlMutableLiveData.value = Event(QSmartModule.getFastTrackUrl(QSmartModule.venueId))
    }

    fun movieWorldClicked() {
        venueSelectedMutableLiveData.value = Event(MOVIE_WORLD)
    }

    fun seaWorldClicked() {
        venueSelectedMutableLiveData.value = Event(SEA_WORLD)
    }

    fun wetNwilClicked() {
        venueSelectedMutableLiveData.value = Event(WET_N_WILD)
    }

    companion object {
        const val MOVIE_WORLD = "MW"
        const val SEA_WORLD = "SW"
        const val WET_N_WILD = "WW"
    }
}
