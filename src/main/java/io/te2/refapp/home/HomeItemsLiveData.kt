/*
 * Builds the home screen's item list by merging fixed navigation tiles and a map card with live
 * messages, promoted events, opening hours, an order banner and ski-resort lift, trail and weather
 * cards. Every part lives in one shared HomeItems holder. Each update changes that holder and then
 * posts a copy of it through the overridden postValue, which filters the list before it reaches
 * observers. Construction fills the static parts and posts once. Messages and events are observed
 * only while this LiveData is active, and the remaining parts arrive through the public setters.
 */
package io.te2.refapp.home

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.Events2Repository
import com.renvodex.android.te2.events.events2.sortedByFullDayAndStartTime
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.Response
import com.renvodex.te2.core.model.openinghours.DayHours
import com.renvodex.te2.core.model.openinghours.OpeningHours
import io.te2.defaults.BaseApplication
import io.te2.refapp.R
import java.util.Locale
import te2.io.home.model.MountainConditions

/**
 * Observers see a list that is rebuilt in full from homeItems on each change, never a diff, so the
 * last posted snapshot always reflects every part set so far.
 */
class HomeItemsLiveData : LiveData<List<HomeItem>>() {

    /**
     * Read once at construction, so the provider held by the application at that moment is the one
     * used for the lifetime of this object.
     */
    private val messagesDataProvider: MessagesDataProvider = (BaseApplication.instance).messagesDataProvider
    private val app = BaseApplication.instance
    /**
     * Mutable state shared by all setters and both observers; it is only ever published through
     * toList() so later mutations do not alter a list already posted.
     */
    private val homeItems: HomeItems = HomeItems()

    /**
     * The map keeps null as null and otherwise keeps only events whose isPromoted flag is set, so
     * eventsObserver receives either null or promoted events only.
     */
    @Suppress("UNCHECKED_CAST") // the repository posts null for a failed load
    private val promotedEvents2LiveData = (Events2Repository.eventsListLiveData as LiveData<List<CompleteEvent>?>).map { events->
        events?.filter { it.isPromoted }
    }

    private val messagesObserver: Observer<List<Message>?> = object: Observer<List<Message>?> {
        override fun onChanged(messages: List<Message>?) {
            messages?.let {
                // Messages are ordered newest first by publishedTime before HomeUtil picks which
                // ones to show; a null emission is ignored entirely, leaving the previous messages
                // in place and posting nothing.
                setMessages(messages.sortedByDescending { it.publishedTime })
                postValue(homeItems.toList())
            }
        }
    }


    private val eventsObserver: Observer<List<CompleteEvent>?> = object: Observer<List<CompleteEvent>?> {
        override fun onChanged(events: List<CompleteEvent>?) {
            // Unlike messages, a null event list is treated as empty, so a failed load clears any
            // event cards shown before and still posts.
            val upcomingEvents = events?.sortedByFullDayAndStartTime() ?: listOf()
            val displayEvents: List<CompleteEvent> = if (upcomingEvents.isNotEmpty()) {
                // Keeps at most the first two events of the sorted list: 5 events give indices 0
                // and 1, 1 event gives index 0, and 0 events give an empty list.
                if (upcomingEvents.size != 1) {
                    mutableListOf(upcomingEvents[0], upcomingEvents[1])
                } else {
                    mutableListOf(upcomingEvents[0])
                }
            } else {
                mutableListOf()
            }

            setEvents(displayEvents)
            postValue(homeItems.toList())
        }
    }

    override fun onActive() {
        super.onActive()

        // observeForever is used because this object has no lifecycle of its own; the pairing with
        // removeObserver in onInactive keeps the upstream sources from being held while nobody
        // observes the home list.
        messagesDataProvider.getMessagesForCurrentVenueLiveData().observeForever(messagesObserver)
        promotedEvents2LiveData.observeForever(eventsObserver)
    }

    override fun onInactive() {
        super.onInactive()

        messagesDataProvider.getMessagesForCurrentVenueLiveData().removeObserver(messagesObserver)
        promotedEvents2LiveData.removeObserver(eventsObserver)
    }

    /**
     * Property initializers and init blocks run in textual order, so this must stay below the
     * fields it uses (homeItems, app, messagesDataProvider); otherwise initializeHomeItems would
     * see them uninitialized.
     */
    init {
        initializeHomeItems()
    }

    /**
     * Every post from this class, including the one made during construction, passes through
     * validateItems, so observers never receive an unfiltered list.
     */
    override fun postValue(value: List<HomeItem>?) {
        super.postValue(validateItems(value))
    }

    /**
     * Remove items of type 8 if event or message items are present.
     */
    private fun validateItems(value: List<HomeItem>?): List<HomeItem>? {
        // The check runs against the list being posted, not against the value currently held by
        // this LiveData, because postValue is asynchronous and the held value can be stale.
        return when {
            // When the posted list is null, hasPromotions returns false and the null is passed
            // through unchanged.
            hasPromotions(value) -> value?.filterNot { it.type == 8 }
            else -> value
        }
    }

    private fun shouldShowEnhancedHomePage(): Boolean {
        return BaseApplication.instance.defaultsModuleConfig.isEnhancedHomeEnabled
    }

    private fun hasPromotions(value: List<HomeItem>?): Boolean {
        // True as soon as any one event or message item exists; a null or empty list yields false.
        return value?.find {
            it is HomeEventItem || it is HomeMessageItem
        } != null
    }

    private fun isThemePark() : Boolean = BaseApplication.instance.defaultsModuleConfig.isThemePark

    private fun isSkiResort(): Boolean = BaseApplication.instance.defaultsModuleConfig.isSkiResort

    private fun getResortNavigationConfig() : HomeVenueConfig {
        // Requires a venue to be selected; with no selected venue the !! throws before any tile is
        // built, and the same holds for the ski-resort and theme-park builders.
        val currentVenueId = app.selectedVenueId!!
        val navigationArray = mutableListOf<HomeNavigationTileConfig>()

        navigationArray.add(HomeNavigationTileConfig.Factory.Resort.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
        navigationArray.add(HomeNavigationTileConfig.Factory.Resort.createDiningHomeNavigationTileConfig(currentVenueId))
        navigationArray.add(HomeNavigationTileConfig.Factory.Resort.createAllVenuesHomeNavigationTileConfig())

        // Argument order must match HomeVenueConfig: map-card title, map-card description,
        // messages label, navigation tiles, then the card image name that addDefaultCard resolves
        // to a drawable.
        return HomeVenueConfig(
            app.getString(R.string.home_map_card_resort_title),
            app.getString(R.string.home_map_card_resort_description),
            app.getString(R.string.home_resort_message_label),
            navigationArray,
            app.getString(R.string.home_map_card_resort_image)
        )
    }


    private fun getSkiResortNavigationConfig() : HomeVenueConfig {
        val currentVenueId = app.selectedVenueId!!
        val navigationArray = mutableListOf<HomeNavigationTileConfig>()

        navigationArray.add(HomeNavigationTileConfig.Factory.SkiResort.createShowsTrailMapHomeNavigationTileConfig(currentVenueId))
        navigationArray.add(HomeNavigationTileConfig.Factory.SkiResort.createBrowseEventsNavigationTileConfig(currentVenueId))
        navigationArray.add(HomeNavigationTileConfig.Factory.SkiResort.createOrderFAndBHomeNavigationTileConfig(currentVenueId))

        return HomeVenueConfig(
            app.getString(R.string.home_map_card_mountain_title),
            app.getString(R.string.home_map_card_mountain_description),
            app.getString(R.string.home_resort_message_label),
            navigationArray,
            app.getString(R.string.home_map_card_mountain_image)
        )
    }

    private fun getThemeParkNavigationConfig() : HomeVenueConfig {
        val currentVenueId = app.selectedVenueId!!
        val navigationArray = mutableListOf<HomeNavigationTileConfig>()

        // Uppercasing with Locale.ROOT keeps the match independent of the device language, so a
        // lowercase id such as "vrtp_ww" still selects its branch; unmatched ids get the generic
        // theme-park tiles.
        when(currentVenueId.uppercase(Locale.ROOT)) {
            "VRTP_PC" -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.PC.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.PC.createDiningHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.PC.createStoreHomeNavigationTileConfig(currentVenueId))
            }
            "VRTP_WW" -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.WW.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.WW.createRideWaitTimeHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.WW.createStoreHomeNavigationTileConfig(currentVenueId))
            }
            "VRTP_SW" -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.SW.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.SW.createRideWaitTimeHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.SW.createStoreHomeNavigationTileConfig(currentVenueId))
            }
            "VRTP_AOS" -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.AOS.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.AOS.createVenueInfoHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.AOS.createStoreHomeNavigationTileConfig(currentVenueId))
            }
            "VRTP_MW" -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.MW.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.MW.createRideWaitTimeHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.VRTP.MW.createStoreHomeNavigationTileConfig(currentVenueId))
            }
            else -> {
                navigationArray.add(HomeNavigationTileConfig.Factory.ThemePark.createShowsAndEventsHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.ThemePark.createRideWaitTimeHomeNavigationTileConfig(currentVenueId))
                navigationArray.add(HomeNavigationTileConfig.Factory.ThemePark.createStoreHomeNavigationTileConfig(currentVenueId))
            }
        }

        return HomeVenueConfig(
            app.getString(R.string.home_map_card_themepark_title),
            app.getString(R.string.home_map_card_themepark_description),
            app.getString(R.string.home_themepark_message_label),
            navigationArray,
            app.getString(R.string.home_map_card_themepark_image)
        )
    }

    private fun initializeHomeItems() {
        // Clearing first makes the method safe to repeat; the order of adds below does not set
        // display order unless HomeItems orders by slot, which its setters suggest.
        homeItems.clear()
        addNavigationTiles()
        if(isSkiResort()) {
            // Passing null without isError installs the loading placeholders for lifts, trails and
            // weather, so the ski cards show a loading state until real conditions are supplied.
            setSkiResortLiftTrailsConditions(null)
            setSkiResortWeatherConditions(null)
        }
        addDefaultCard()

        // Initial post, so observers get navigation and map-card items before any message or event
        // arrives.
        postValue(homeItems.toList())
    }

    @Suppress("UNUSED")
    private fun addWelcomeMessage() {
        val welcomeItem = HomeItemFactory.newInstance(app.getString(R.string.welcome))
        homeItems.setWelcomeItem(welcomeItem)
    }

    private fun addNavigationTiles() {
        // With the enhanced home page disabled neither navigation tiles nor the default card are
        // added, leaving only dynamic items.
        if (shouldShowEnhancedHomePage()) {
            val navigationArray : List<HomeNavigationTileConfig> = when {
                // Ski resort is checked before theme park, so if both flags are set the ski-resort
                // tiles win; the same precedence is used in addDefaultCard.
                isSkiResort() -> getSkiResortNavigationConfig().homeNavigationOptions
                isThemePark() -> getThemeParkNavigationConfig().homeNavigationOptions
                else -> getResortNavigationConfig().homeNavigationOptions
            }

            if(navigationArray.isNotEmpty()){
                homeItems.setNavigationTiles(HomeItemFactory.newInstance(navigationArray))
            }
        }
    }

    private fun setEvents(displayEvents: List<CompleteEvent>) {
        // Replaces the previous event items wholesale, so an empty list removes all event cards.
        homeItems.events = displayEvents.map { HomeItemFactory.newInstance(it) }
    }

    private fun setMessages(messages: List<Message>) {
        // HomeUtil decides which messages survive; the order given here (newest first) is the
        // order they are mapped in.
        val messagesToDisplay = HomeUtil.getMessagesToDisplay(messages)
        homeItems.messages = messagesToDisplay.map {
            HomeItemFactory.newInstance(it)
        }
    }

    private fun addDefaultCard() {
        if (shouldShowEnhancedHomePage()) {
            val title: String
            val description: String
            val cardImage: String

            when {
                isSkiResort() -> {
                    title = getSkiResortNavigationConfig().mapTileTitle
                    description = getSkiResortNavigationConfig().mapTileDescription
                    cardImage = getSkiResortNavigationConfig().cardImage
                }
                isThemePark() -> {
                    title = getThemeParkNavigationConfig().mapTileTitle
                    description = getThemeParkNavigationConfig().mapTileDescription
                    cardImage = getThemeParkNavigationConfig().cardImage
                }
                else -> {
                    title = getResortNavigationConfig().mapTileTitle
                    description = getResortNavigationConfig().mapTileDescription
                    cardImage = getResortNavigationConfig().cardImage
                }
            }

            // getIdentifier looks the drawable up by its name at runtime and returns 0 when no
            // such resource exists in this package.
            @SuppressLint("DiscouragedApi")
            var drawable = app.resources.getIdentifier(cardImage, "drawable", BaseApplication.instance.packageName)
            // A config whose image name has no matching drawable falls back to the generic default
            // card instead of passing id 0 to ContextCompat.getDrawable.
            if(drawable == 0){
                drawable = R.drawable.homepage_default_card
            }

            val defaultItem = HomeItemFactory.newInstance(
                HomeMapTileConfig(
                    ContextCompat.getDrawable(BaseApplication.instance, drawable),
                    title,
                    description
                )
            )
            homeItems.setDefaultItem(defaultItem)
        }
    }

    private fun addMessagesLabel() {
        val messagesLabelItem: HomeItem = when {
            // Only theme parks get their own label; ski resorts and plain resorts both fall
            // through to the resort config's label.
            isThemePark() -> HomeItemFactory.newInstance(getThemeParkNavigationConfig().messagesLabel)
            else -> HomeItemFactory.newInstance(getResortNavigationConfig().messagesLabel)

        }

        homeItems.setMessageLabel(messagesLabelItem)
    }

    fun setOpeningHours(dayHours: Response<DayHours>) {
        when (dayHours) {
            is Response.Error -> {
                // On error a single HoursItem with no hours is shown, marked both first and last
                // so it renders as a complete one-row block.
                homeItems.openingHours = listOf(HomeItemFactory.newInstance(HoursItem(isFirstItem = true, isLastItem = true)))
            }
            is Response.Success -> {
                val hours: List<OpeningHours?> = dayHours.data.hours

                // At most five rows are built; the last flag is set at index 4 or at the final
                // entry, so 3 hours mark index 2 as last and 8 hours mark index 4, since index 7
                // is never reached after take.
                val items = hours.take(MAX_NUMBER_OF_HOURS).mapIndexed { index, item ->
                    val isFirstItem = index == 0
                    val isLastItem = (index == 4 || index == hours.size - 1)
                    HomeItemFactory.newInstance(HoursItem(hours = item, isFirstItem = isFirstItem, isLastItem = isLastItem))
                }

                homeItems.openingHours = items
            }

        }
        // Posts in both branches, so an error still replaces any hours shown earlier.
        postValue(homeItems.toList())
    }

    fun setOrderCompleteBanner(isPending: Boolean, orderId: String, poiName: String) {
        homeItems.setOrderComplete(HomeItemFactory.newInstance(isPending, orderId, poiName))
        postValue(homeItems.toList())
    }

    fun dismissOrderCompleteBanner() {
        // The banner is cleared only if one exists, but the list is posted either way, which
        // re-sends the current snapshot even when nothing changed.
        if (homeItems.getOrderComplete() != null) {
            homeItems.setOrderComplete(null)
        }
        postValue(homeItems.toList())
    }

    /**
     * Four outcomes: data with all four counts null gives "-" cards flagged empty; data with some
     * counts gives "-" only for the missing ones; null with isError gives blank cards flagged
     * empty; null without isError gives a loading card.
     */
    fun setSkiResortLiftTrailsConditions(mountainConditions: MountainConditions?, isError: Boolean = false) {
        mountainConditions?.let {
            val liftsTotal = it.totalLifts
            val liftsOpens = it.liftsOpen
            val slopsTotal = it.totalTrails
            val slopesOpen = it.trailsOpen

            // Example: totalLifts 12 with the other three null takes the else branch and shows
            // openLifts "-" and totalLifts "12"; only when all four are null is the card flagged
            // as unavailable.
            if (liftsTotal == null && liftsOpens == null && slopsTotal == null && slopesOpen == null) {
                // Set the condition item is unavailable
                homeItems.setLiftTrails(
                    HomeItemFactory.newInstance(
                        HomeLiftTrailsConfig(
                            openLifts = "-",
                            totalLifts = "-",
                            openTrails = "-",
                            totalTrails = "-",
                            isLiftsTrailsEmpty = true, //flag for the UI representation of unavailability
                            isLoading = false
                        )))
            } else {
                homeItems.setLiftTrails(
                    HomeItemFactory.newInstance(
                        HomeLiftTrailsConfig(
                            openLifts = liftsOpens?.toString() ?: "-",
                            totalLifts = liftsTotal?.toString() ?: "-",
                            openTrails = slopesOpen?.toString() ?: "-",
                            totalTrails = slopsTotal?.toString() ?: "-",
                            isLiftsTrailsEmpty = false,
                            isLoading = false
                        )))
            }
        } ?: run {
            // The error and loading placeholders differ only in isLiftsTrailsEmpty and isLoading;
            // both carry empty strings rather than "-".
            if(isError)
            homeItems.setLiftTrails(
                HomeItemFactory.newInstance(
                    HomeLiftTrailsConfig(
                        openLifts = "",
                        totalLifts = "",
                        openTrails = "",
                        totalTrails = "",
                        isLiftsTrailsEmpty = true, //flag for the UI representation of unavailability
                        isLoading = false
                    )))
            else
            homeItems.setLiftTrails(
                HomeItemFactory.newInstance(
                    HomeLiftTrailsConfig(
                        openLifts = "",
                        totalLifts = "",
                        openTrails = "",
                        totalTrails = "",
                        isLiftsTrailsEmpty = false, //flag for the UI representation of unavailability
                        isLoading = true
                    )))
        }
        postValue(homeItems.toList())
    }

    fun setSkiResortWeatherConditions(mountainConditions: MountainConditions?, isError: Boolean = false) {
        if (mountainConditions != null) {
            // The unit choice follows the default locale at call time, so temperature, base depth
            // and snowfall are always read in one consistent system.
            val metricSystem: Boolean = Locale.getDefault().isMetricSystem()
            var temp: Float?
            var avgMax: Float?
            var avgMin: Float?
            var snowFall: Float?
            if (metricSystem) {
                temp = mountainConditions.currentConditions?.currentTemp?.celsius
                avgMax = mountainConditions.currentConditions?.avgBaseDepthMax?.centimeters
                avgMin = mountainConditions.currentConditions?.avgBaseDepthMin?.centimeters
                snowFall = mountainConditions.oneDayForecast?.snowFall?.centimeters
            } else {
                temp = mountainConditions.currentConditions?.currentTemp?.fahrenheit
                avgMax = mountainConditions.currentConditions?.avgBaseDepthMax?.inches
                avgMin = mountainConditions.currentConditions?.avgBaseDepthMin?.inches
                snowFall = mountainConditions.oneDayForecast?.snowFall?.inches
            }
            // Missing depths count as 0 in the mean, e.g. avgMax 40 and avgMin null give (40 + 0)
            // / 2 = 20, and both null give 0.
            val snowDepth = floatArrayOf(
                avgMax ?: 0.0f,
                avgMin ?: 0.0f
            ).average().toFloat()

            homeItems.setWeather(
                HomeItemFactory.newInstance(
                    HomeWeatherConfig(
                        temp = temp,
                        base = snowDepth,
                        next24 = snowFall ?: 0.0f,
                        isWeatherEmpty = (temp == null && avgMax == null && avgMin == null),
                        isLoading = false))
            )

        } else {
            // Without data, isError picks an empty card and otherwise a loading card; both carry
            // zeros, so the two flags alone tell the UI which state applies.
            if (isError) {
                homeItems.setWeather(
                    HomeItemFactory.newInstance(
                        HomeWeatherConfig(
                            temp = 0.0f,
                            base = 0.0f,
                            next24 = 0.0f,
                            isWeatherEmpty = true,
                            isLoading = false
                        )
                    )
                )
            } else {
                homeItems.setWeather(
                    HomeItemFactory.newInstance(
                        HomeWeatherConfig(
                            temp = 0.0f,
                            base = 0.0f,
                            next24 = 0.0f,
                            isWeatherEmpty = false,
                            isLoading = true
                        )
                    )
                )
            }
        }
        // Posted on every path, so each call replaces the weather card shown before.
        postValue(homeItems.toList())
    }

    companion object {
        /**
         * Caps the opening-hours rows built in setOpeningHours.
         */
        const val MAX_NUMBER_OF_HOURS: Int = 5
        const val MAP_TILE_DRAWABLE_NAME: String = "homepage_default_card_"
    }
}
