/*
 * Backs the home screen: it fetches weather, forwards opening hours and order banners into
 * homeItems, and turns user taps into LiveData signals for the UI to observe. Each public stream
 * is typed as read-only LiveData but backed by a MutableLiveData that the handler methods cast to
 * in order to write. Weather loading runs in coroutines on the main dispatcher under job, which
 * onCleared cancels.
 */
package io.te2.refapp.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.te2.core.deeplinking.DeepLinkFactory.DeepLink
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionState
import com.renvodex.te2.core.model.Response
import com.renvodex.te2.core.model.openinghours.DayHours
import com.renvodex.te2.core.model.openinghours.OpeningHours
import io.te2.defaults.BaseApplication
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import te2.io.commerce.CommerceAnalytics
import te2.io.home.HomeRepository
import kotlin.coroutines.CoroutineContext

class HomeVenueViewModel : ViewModel(), CoroutineScope {

    companion object {
        val TAG: String = HomeVenueViewModel::class.java.simpleName
    }

    val job: CompletableJob = Job()

    /**
     * Main plus job means the homeItems updates after a fetch run on the main thread, and all
     * coroutines share one cancellable parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels any in-flight weather fetch so it cannot update homeItems after the ViewModel is
        // gone.
        job.cancel()
    }

    /**
     * Unlike the other selection streams, this one is wrapped in Event and is not reset to null
     * after posting.
     */
    val messageSelectedLiveData: LiveData<Event<Message>> = MutableLiveData()

    val openingHoursSelectedLiveData: LiveData<OpeningHours> = MutableLiveData()

    val liftsTrailsSelectedLiveData: LiveData<Boolean> = MutableLiveData()

    val eventWrapperSelectedLiveData: LiveData<CompleteEvent> = MutableLiveData()

    /**
     * The Void streams carry no data; each postValue(null) is itself the signal.
     */
    val onEventTileClick: LiveData<Void> = MutableLiveData()

    val onWaitTimesTileClick: LiveData<Void> = MutableLiveData()

    val onBuyTicketsTileClick: LiveData<Void> = MutableLiveData()

    val onDiningTileClick: LiveData<Void> = MutableLiveData()

    val onAllVenuesTileClick: LiveData<Void> = MutableLiveData()

    val onHomeDefaultCardClick: LiveData<Void> = MutableLiveData()

    val onHomeMapImageClick: LiveData<Void> = MutableLiveData()

    val onVenuInfoTileClick: LiveData<Void> = MutableLiveData()

    val onTrailMapTileClick: LiveData<Void> = MutableLiveData()

    val onShowHome: LiveData<Void> = MutableLiveData()

    val homeItems = HomeItemsLiveData()

    val onFodAndBevOrderBannerClick: LiveData<Boolean> = MutableLiveData()

    /**
     * One conditions result feeds both the weather card and the lift/trail card; any exception
     * sets both to null with the true flag and is only logged at debug level.
     */
    fun getWeatherInformation() {
        launch {
            try {
                val conditions = HomeRepository.getWeatherConditions()
                homeItems.setSkiResortWeatherConditions(conditions)
                homeItems.setSkiResortLiftTrailsConditions(conditions)
            }
            catch (e: Exception) {
                homeItems.setSkiResortWeatherConditions(null, true)
                homeItems.setSkiResortLiftTrailsConditions(null, true)
                Log.d(TAG, e.toString())
            }

        }
    }

    fun homePageViewed() {
        BaseApplication.instance.googleAnalytics?.homePageViewed()
    }

    /**
     * Sets the value synchronously so active observers get the event now, then posts null so the
     * stream is reset on a later main-thread pass; observers must therefore ignore null.
     */
    fun onEventSelected(event: CompleteEvent) {
        (eventWrapperSelectedLiveData as MutableLiveData<CompleteEvent>).value = event
        (eventWrapperSelectedLiveData as MutableLiveData<CompleteEvent>).postValue(null)
    }

    /**
     * Stores the message's venue id first when present, reports it as READ, then posts the Event;
     * postValue delivers asynchronously, so observers see it after this returns.
     */
    fun onMessageSelected(message: Message) {
        message.venueId?.let { BaseApplication.instance.setSelectedVenueId(it) }
        BaseApplication.instance.trackerModule?.postMessageAction(message, MessageActionState.READ)
        (messageSelectedLiveData as MutableLiveData<Event<Message>>).postValue(Event(message))
    }

    /**
     * Same set-then-reset-to-null pattern as onEventSelected.
     */
    fun onOpeningHoursSelected(openingHours: OpeningHours) {
        (openingHoursSelectedLiveData as MutableLiveData<OpeningHours>).value = openingHours
        (openingHoursSelectedLiveData as MutableLiveData<OpeningHours>).postValue(null)
    }

    /**
     * Emits true for the lifts/trails screen, then resets to null.
     */
    fun onConditionsSelected() {
        (liftsTrailsSelectedLiveData as MutableLiveData<Boolean>).value = true
        (liftsTrailsSelectedLiveData as MutableLiveData<Boolean>).postValue(null)
    }

    fun setOpeningHours(openingHours: Response<DayHours>) {
        homeItems.setOpeningHours(openingHours)
    }

    fun onHomePageScrolled(percent: Int) {
        BaseApplication.instance.googleAnalytics.onHomePageScrolled(percent)
    }

    /**
     * Routes a tile to its stream by deep link, for example DeepLink.Store posts on
     * onBuyTicketsTileClick; kinds with no mapping post nothing.
     */
    fun navTileClicked(navigationOption: HomeNavigationTileConfig) {
        when (navigationOption.deepLink) {
            DeepLink.EventsAndShow ->
                (onEventTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.MapsRideList ->
                (onWaitTimesTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.Store ->
                (onBuyTicketsTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.DiningList ->
                (onDiningTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.BrandLevelHome ->
                (onAllVenuesTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.Info ->
                (onVenuInfoTileClick as MutableLiveData<Void>).postValue(null)
            DeepLink.TrailMap ->
                (onTrailMapTileClick as MutableLiveData<Void>).postValue(null)

            // These kinds have no home tile; only the class name is logged and no stream fires.
            DeepLink.MapsGraphicalMap,
            DeepLink.UNSUPPORTED,
            is DeepLink.FastTrackMarketing,
            is DeepLink.FastTrackQSmart,
            is DeepLink.PoiLink,
            is DeepLink.WebLink,
            is DeepLink.EventLink,
            is DeepLink.ProductLink,
            is DeepLink.CommerceLink,
            DeepLink.PreferencesLink ->
                Log.e(TAG, "${navigationOption.deepLink::class.java} is unsupported")
        }
    }

    /**
     * Posts the click and reports it under a fixed analytics label.
     */
    fun defaultHomeCardClicked() {
        (onHomeDefaultCardClick as MutableLiveData<Void>).postValue(null)
        BaseApplication.instance.googleAnalytics.onEnhancedHPOptionClicked(
                "Home Default Card Displayed")
    }

    fun mapImageClicked() { (onHomeMapImageClick as MutableLiveData<Void>).postValue(null) }

    /**
     * Banner state lives in homeItems; this and dismissOrderCompleteBanner only forward to it.
     */
    fun setOrderCompleteBanner(isPending: Boolean, orderId: String, poiName: String) {
        homeItems.setOrderCompleteBanner(isPending, orderId, poiName)
    }

    fun dismissOrderCompleteBanner() { homeItems.dismissOrderCompleteBanner() }

    /**
     * The pending flag reaches observers; only pending taps are reported as check-in banner taps.
     */
    fun orderCompleteBannerClicked(pending: Boolean) {
        (onFodAndBevOrderBannerClick as MutableLiveData<Boolean>).postValue(pending)
        if (pending) CommerceAnalytics.reportCheckinBannerTapped()
    }

    fun reportCheckinBannerDisplayed() {
        CommerceAnalytics.reportCheckinBannerDisplayed()
    }

    /**
     * Signals observers to return to home; carries no data.
     */
    fun showHome() { (onShowHome as MutableLiveData<Void>).postValue(null) }

}
