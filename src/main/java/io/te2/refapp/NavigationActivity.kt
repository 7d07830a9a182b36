package io.te2.refapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.te2.poi.PoiModuleViewModel
import io.te2.qsmart.FastTrackHelpToolTipDialogFragment
import io.te2.qsmart.FastTrackPluginViewModel
import te2.io.home.view.LiftsTrailsMainFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import biz.te2.seasonpasses.activities.SeasonPassesActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.renvodex.android.te2.events.EventsModuleFragment
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.ChooseLocationActivity
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleNavigationEvent
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.PoiEventAnalytics
import com.renvodex.android.te2.venue.openhours.HoursViewModel
import com.renvodex.te2.core.tickets.entity.PhotoRef
import io.te2.tickets.ticketDetails.TakePhotoFragment
import com.renvodex.android.te2.infos.InfoModuleFragment
import com.renvodex.android.te2.infos.InfoModuleListener
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.infos.fragment.InfoHiddenFragment
import com.renvodex.android.te2.infos.fragment.ParkHoursFragment
import com.renvodex.android.te2.infos.logger.LoggerActivity
import com.renvodex.android.te2.maps.activity.PoiDetailActivity
import com.renvodex.android.te2.maps.fragment.TrailMapFragment
import com.renvodex.android.te2.maps.mapx.MapXFragment
import com.renvodex.android.te2.messages.MessagesDetailFragment
import com.renvodex.android.te2.messages.MessagesListFragment
import com.renvodex.android.te2.messages.MessagesModule
import com.renvodex.android.te2.messages.MessagesModuleProvider
import com.renvodex.android.te2.messages.MessagesBadgeUpdater
import com.renvodex.android.te2.messages.MessagesViewModel
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.navigation.UserModuleNavigationDelegate
import com.renvodex.android.te2.user.navigation.UserModuleScreen
import com.renvodex.te2.core.carfinder.CarFinderListener
import com.renvodex.te2.core.customtab.displayChromeCustomTab
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Product
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.defaults.BaseNavigationListener
import io.te2.defaults.analytics.DefaultGoogleAnalytics.Companion.EVENT_ACTION_DIRECTIONS
import io.te2.defaults.analytics.DefaultGoogleAnalytics.Companion.EVENT_ACTION_FORGET_SAVED_LOCATION
import io.te2.defaults.analytics.DefaultGoogleAnalytics.Companion.EVENT_ACTION_SAVE_LOCATION
import io.te2.defaults.analytics.DefaultGoogleAnalytics.Companion.EVENT_ACTION_VIEW_SAVED_LOCATION
import io.te2.defaults.analytics.DefaultGoogleAnalytics.Companion.EVENT_CATEGORY_CARFINDER
import io.te2.defaults.logger.LoggerInteractorImpl
import io.te2.refapp.connectivity.ConnectivityViewModel
import io.te2.refapp.databinding.ActivityNavigationBinding
import io.te2.refapp.home.HomeFragment
import io.te2.refapp.home.HomeVenueViewModel
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import io.te2.refapp.remote_config.RemoteConfigRepository
import io.te2.refapp.tickets.TicketsViewModelObservers
import io.te2.refapp.user.AppCarFinderManager
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.addTickets.AddManualTicketFragment
import io.te2.tickets.addTickets.ScanTicketsFragment
import io.te2.tickets.ticketDetails.TicketPagerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import te2.io.commerce.fragment.DiningFragment
import te2.io.commerce.fragment.StoreFragment
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistory
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryDetailFragment
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryFragment
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryPluginViewModel
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryViewModel
import te2.io.commerce.viewmodel.StoreViewModel
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.edit_answers.EditPreferenceFragment
import te2.io.userpreferences.viewmodel.UserPreferencesPluginViewModel

/**
 * The screen of one venue: its home (HomeFragment) in the container, under the toolbar and over the bottom
 * navigation. While it is shown it is the application's navigation listener; in-app messages show as a notification
 * bar and bad connectivity as a snackbar.
 */
class NavigationActivity : BaseNavigationActivity(), NavigationListener, MessagesBadgeUpdater,
    StoreFragment.CommerceListener, InfoModuleFragment.InfoModuleFragmentListener,
    MessagesListFragment.MessagesListFragmentListener, MessagesModuleProvider, DiningFragment.DiningFragmentListener,
    CarFinderListener, InfoHiddenFragment.LoggerListener, CoroutineScope by MainScope() {

    private lateinit var binding: ActivityNavigationBinding
    lateinit var connectivityViewModel: ConnectivityViewModel
        private set
    val messagesViewModel: MessagesViewModel by lazy { ViewModelProviders.of(this).get(MessagesViewModel::class.java) }
    var toolbarLogo: ImageView? = null
    var bottomNavigationView: BottomNavigationView? = null
    var userModuleNavController: NavController? = null
    var transientBottomSnackBar: Snackbar? = null
    val toolbarDelegate: BaseNavigationListener?
        get() = this
    private var showMessagesAction = false

    val colorPrimary: Int
        get() = TypedValue().also { theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data
    val selectedVenueId: String
        get() = BaseApplication.getInstance().currentVenueId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        bottomNavigationView = binding.bottomNavigation
        // the bottom navigation's entries: the events, the store and the account (the user module's screens)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            BaseApplication.getInstance().googleAnalytics.onNavigationItemSelected(item)
            when (item.itemId) {
                R.id.action_nav_events -> showEvents()
                R.id.action_nav_commerce -> showStore()
                R.id.action_nav_messages -> showMessages()
                R.id.action_nav_user -> showUserModule()
                else -> return@setOnItemSelectedListener false
            }
            true
        }
        BaseApplication.getInstance().navigationListener = this
        BaseApplication.getInstance().messagesBadgeUpdater = this
        connectivityViewModel = ViewModelProviders.of(this).get(ConnectivityViewModel::class.java)
        val connectivityChangeHandler = ConnectivityChangeHandler(this)
        connectivityViewModel.displayBadConnectionLiveData2.observe(this, Observer { connectivityChangeHandler(it == true) })
        baseNavigationActivityViewModel?.inAppNotificationLiveData?.observe(this, MessageObserver(this))
        // the home's events tile opens the events module's screen over the home
        val homeVenueViewModel = ViewModelProviders.of(this).get(HomeVenueViewModel::class.java)
        homeVenueViewModel.onEventTileClick.observe(this, Observer { showEvents() })
        // the tickets tile opens the commerce store with the venue's remote-config switches
        homeVenueViewModel.onBuyTicketsTileClick.observe(this, Observer { showStore() })
        // the other tiles and home cards: the ride list on the map, the map, dining, the venue's infos, the trail map,
        // the brand home's venue picker, a message's details and the hours row (the park hours)
        homeVenueViewModel.onWaitTimesTileClick.observe(this, Observer { showMap(true) })
        homeVenueViewModel.onHomeMapImageClick.observe(this, Observer { showMap(false) })
        homeVenueViewModel.onDiningTileClick.observe(this, Observer { showOverHome(DiningFragment.newInstance(), DINING_TAG) })
        homeVenueViewModel.onVenuInfoTileClick.observe(this, Observer { showOverHome(InfoModuleFragment.newInstance(), INFO_TAG) })
        homeVenueViewModel.onTrailMapTileClick.observe(this, Observer { showOverHome(TrailMapFragment.newInstance(), TrailMapFragment.TAG) })
        homeVenueViewModel.onAllVenuesTileClick.observe(this, Observer { startActivity(Intent(this, MultiVenueHomeActivity::class.java)) })
        homeVenueViewModel.messageSelectedLiveData.observe(this, Observer { it?.contentIfNotHandled?.let(::onMessageListItemSelected) })
        homeVenueViewModel.liftsTrailsSelectedLiveData.observe(this, Observer { if (it == true) showOverHome(LiftsTrailsMainFragment.newInstance(), LIFTS_TRAILS_TAG) })
        homeVenueViewModel.openingHoursSelectedLiveData.observe(this, Observer { if (it != null) showOverHome(ParkHoursFragment.newInstance(), ParkHoursFragment.TAG) })
        // a message's offer redeemed on its details goes to the tracker as a coupon action, and the tap to analytics
        messagesViewModel.messageOfferRedeemedClickedLiveData.observe(this, Observer {
            it.contentIfNotHandled?.let { message -> BaseApplication.getInstance().trackerModule?.postCouponAction(message) }
        })
        messagesViewModel.analyticsOnOfferRedeemNowTappedLiveData.observe(this, Observer {
            it.contentIfNotHandled?.let { BaseApplication.getInstance().googleAnalytics.reportMessagedRedeemNowBarcodeTapped() }
        })
        // a POI detail's menu button opens that POI's food and beverage menu
        ViewModelProviders.of(this).get(PoiModuleViewModel::class.java).poiMenuTapLiveData.observe(this, PoiMenuObserver(this))
        // the account's tickets: a ticket opens its details, the add link the scanner (or manual entry), whose code goes
        // to manual entry; an added or deleted ticket returns to the account's list, the shop link opens the store
        val ticketsViewModel = ViewModelProviders.of(this).get(TicketsViewModel::class.java)
        TicketsViewModelObservers(this, ticketsViewModel, { supportFragmentManager.popBackStack(USER_MODULE_TAG, 0) },
            { showTicketScreen(AddManualTicketFragment.newInstance(it)) })
        ticketsViewModel.selectedTicketLiveData.observe(this, Observer {
            if (it != null) TicketPagerFragment.attachFragment(supportFragmentManager, R.id.container)
        })
        ticketsViewModel.selectedAddTicketsLiveData.observe(this, Observer {
            showTicketScreen(if (resources.getBoolean(R.bool.isScanningTicketEnabled)) ScanTicketsFragment.newInstance()
                else AddManualTicketFragment.newInstance(null))
        })
        ticketsViewModel.addTicketResponseLiveData.observe(this, Observer {
            if (it.first) supportFragmentManager.popBackStack(USER_MODULE_TAG, 0)
        })
        ticketsViewModel.selectedShopTicketsLiveData.observe(this, Observer { showStore() })
        // the fast-track plug-in's header link: ticket validation where the venue validates tickets for fast track,
        // else the help sheet
        val fastTrackHandler = FastTrackHandler(this)
        ViewModelProviders.of(this).get(FastTrackPluginViewModel::class.java).showToolTipLiveData.observe(this, EventObserver<Unit> {
            if (RemoteConfigRepository.isFastTrackTicketValidation()) fastTrackHandler(it)
            else FastTrackHelpToolTipDialogFragment.newInstance().show(supportFragmentManager, FastTrackHelpToolTipDialogFragment.TAG)
        })
        // the account's preferences list: a question opens its answers' editor; a failed post shows its error
        val preferencesViewModel = ViewModelProviders.of(this).get(UserPreferencesPluginViewModel::class.java)
        preferencesViewModel.launchEditPreferenceFragmentLiveData.observe(this, Observer {
            it.contentIfNotHandled?.let { question -> showOverHome(EditPreferenceFragment.newInstance(question), EditPreferenceFragment.TAG) }
        })
        preferencesViewModel.errorOnPostPreferencesOccurredLiveData.observe(this,
            OnCreatePostPreferencesErrorObserver(preferencesViewModel, this, this, this))
        // the account's order history and its full list: see-all opens the list, a completed order its details, a pending
        // or checked-in one the ordering screen's order status, as opened from the history
        val orderHistory = ViewModelProviders.of(this).get(OrderHistoryPluginViewModel::class.java)
        val orderHistoryList = ViewModelProviders.of(this).get(OrderHistoryViewModel::class.java)
        orderHistory.seeAllOrdersHistoryLiveData.observe(this, EventObserver<Unit> {
            showOverHome(OrderHistoryFragment.newInstance(), OrderHistoryFragment.TAG)
        })
        val completedOrderObserver = EventObserver<String> {
            showOverHome(OrderHistoryDetailFragment.newInstance(it), OrderHistoryDetailFragment.TAG)
        }
        orderHistory.orderHistoryCompletedClickedLiveData.observe(this, completedOrderObserver)
        orderHistoryList.orderHistoryCompletedClickedLiveData.observe(this, completedOrderObserver)
        val pendingOrderObserver = EventObserver<OrderHistory> {
            startActivity(Intent(this, FoodAndBevActivity::class.java)
                .putExtra(FoodAndBevActivity.FOOD_AND_BEV_ORDER_HISTORY_ORDER_ID, it.orderId)
                .putExtra(FoodAndBevActivity.FOOD_AND_BEV_COMING_FROM_ORDER_HISTORY, true)
                .putExtra(FoodAndBevActivity.FOOD_AND_BEV_ORDER_BANNER_IS_PENDING, it.status == OrderHistory.OrderStatus.PENDING))
        }
        orderHistory.orderHistoryPendingClickedLiveData.observe(this, pendingOrderObserver)
        orderHistoryList.orderHistoryPendingClickedLiveData.observe(this, pendingOrderObserver)
        // the venue's screens, joined as the module's own activities join them: today's hours on the home
        // (HoursViewModel), the event details' location and directions (EventDetailActivity), a pass's photo taken or
        // chosen (TakePhotoFragment with TakePhotoLifecycleObserver); a POI's event is joined in showMap
        ViewModelProviders.of(this).get(HoursViewModel::class.java).let { hours ->
            hours.parkHoursDataLiveData.observe(this, Observer { homeVenueViewModel.setOpeningHours(it) })
            hours.fetchParkHours(selectedVenueId)
        }
        val events2ViewModel = ViewModelProviders.of(this).get(Events2ViewModel::class.java)
        events2ViewModel.showPoiDetail.observe(this, EventObserver<Poi> { Events2Module.dataRetriever?.launchPoiDetails(this, it) })
        events2ViewModel.showPoiWalkingPathLiveData.observe(this, EventObserver<Poi> { Events2Module.dataRetriever?.launchWalkingManActivity(this, it.id) })
        events2ViewModel.showPoiWalkingPoiPickerLiveData.observe(this, EventObserver<List<String>> { ChooseLocationActivity.startForResult(this, it) })
        mapOf(true to ticketsViewModel.takePhotoClickedLiveData, false to ticketsViewModel.choosePhotoClickedLiveData).forEach { (isTakePhoto, clicks) ->
            clicks.observe(this, EventObserver<PhotoRef> { photoRef ->
                val fragment = TakePhotoFragment.newInstance(isTakePhoto, photoRef)
                fragment.lifecycle.addObserver(TakePhotoLifecycleObserver(fragment, this, isTakePhoto))
                showTicketScreen(fragment)
            })
        }
        ticketsViewModel.dismissTakePhotoFragmentLiveData.observe(this, EventObserver<Unit> { supportFragmentManager.popBackStack() })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment.newInstance()).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        if (BaseApplication.getInstance().navigationListener === this) {
            BaseApplication.getInstance().navigationListener = null
        }
        if (BaseApplication.getInstance().messagesBadgeUpdater === this) {
            BaseApplication.getInstance().messagesBadgeUpdater = null
        }
    }

    fun showTitleWithColor(title: String?, showBack: Boolean, color: Int) {
        showTitle(title, showBack)
        binding.toolbar.setTitleTextColor(color)
    }

    fun showLogo(show: Boolean) {
        toolbarLogo?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowMessagesAction(show: Boolean) {
        showMessagesAction = show
        invalidateOptionsMenu()
    }

    /** Shows the number of the venue's messages on the messages entry of the bottom navigation. */
    override fun updateBadgeCounter() {
        val count = messages?.getMessagesForCurrentVenueLiveData()?.value?.size ?: 0
        bottomNavigationView?.menu?.findItem(R.id.action_nav_messages)?.let {
            bottomNavigationView?.getOrCreateBadge(it.itemId)?.apply {
                number = count
                isVisible = count > 0
            }
        }
    }

    /** Loads the signed-in user's preference questions of this venue. */
    fun loadUserPreferencesVenueData() {
        launch { UserPreferencesModule.getPreferencesVenueData(selectedVenueId) }
    }

    fun sendGAEvent(category: String, action: String, label: String?) {
        BaseApplication.getInstance().googleAnalytics.sendGAEvent(category, action, label)
    }

    /** After a sign-in the user module asks for what the venue requires and the account lacks (its phone number). */
    /** The hidden settings' logger entry (the info module's about page, tapped five times). */
    override fun showLogger() {
        startActivity(LoggerActivity.newIntent(this, LoggerInteractorImpl()))
    }

    override fun setHiddenTitle(name: String) {
        supportActionBar?.title = name
    }

    override fun onLoginSuccess() {
        userModuleNavController?.popBackStack()
        launch { ensureUserAccountComplete(this@NavigationActivity) }
    }

    override fun onSignUpSuccess() {
        userModuleNavController?.popBackStack()
    }

    override fun resetUserModuleFragment() {
        userModuleNavController = null
    }

    override fun showCarFinder(activity: AppCompatActivity?) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(AppCarFinderManager.TAG)
            .replace(R.id.container, AppCarFinderManager.carFinderFragment, AppCarFinderManager.TAG)
            .commit()
    }

    // the car finder's taps go to the tracker under its category; a saved car's screen hides the bottom navigation
    override fun onSaveLocationClicked() = sendGAEvent(EVENT_CATEGORY_CARFINDER, EVENT_ACTION_SAVE_LOCATION, null)

    override fun onDirectionsClicked() = sendGAEvent(EVENT_CATEGORY_CARFINDER, EVENT_ACTION_DIRECTIONS, null)

    override fun onChangeLocationClicked() = sendGAEvent(EVENT_CATEGORY_CARFINDER, EVENT_ACTION_FORGET_SAVED_LOCATION, null)

    override fun onLocationViewed() = sendGAEvent(EVENT_CATEGORY_CARFINDER, EVENT_ACTION_VIEW_SAVED_LOCATION, null)

    /** A module's screen reports itself here when it is shown, also on its return: the bottom navigation shows again. */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        showBottomNavigation(true)
    }

    override fun showBottomNavigation(shouldShowBottomNavigation: Boolean) {
        bottomNavigationView?.visibility = if (shouldShowBottomNavigation) View.VISIBLE else View.GONE
    }

    override fun showMessagesOnResume() {
        setShowMessagesAction(true)
    }

    override fun showTitle(title: String?, showBack: Boolean) {
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(showBack)
        }
    }

    override fun showUserModuleScreen(screen: UserModuleScreen) {
        userModuleNavController?.let { UserModuleNavigationDelegate(it).showScreen(screen) }
    }

    override fun showFunPix() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BaseApplication.getInstance().defaultsModuleConfig.photoPassBaseUrl)))
    }

    override fun showBeldaVex() {
        startActivity(SeasonPassesActivity.newIntent(this))
    }

    /** The events module's screen over the home; Back returns to the home. */
    override fun showEvents() {
        supportFragmentManager.beginTransaction()
            .addToBackStack(EventsModuleFragment.TAG)
            .replace(R.id.container, EventsModuleFragment.newInstance(), EventsModuleFragment.TAG)
            .commit()
    }

    /** The commerce store over the home, set up by the venue's remote-config switches; Back returns to the home. */
    fun showStore() {
        val fragment = StoreFragment.newInstance(
            RemoteConfigRepository.isFoodAndBeverageEnabled(), false,
            RemoteConfigRepository.isReserveDiningEnabled(), RemoteConfigRepository.getFoodAndBevStoreBaseURL(),
            RemoteConfigRepository.getDiningReservationBaseURL(), RemoteConfigRepository.isFoodAndBevUserSignInRequired())
        fragment.lifecycle.addObserver(CommerceLifecycleObserver(fragment, this))
        // a guest's tap on a product whose link needs a signed-in user opens the sign-in that the account entry opens
        ViewModelProviders.of(this).get(StoreViewModel::class.java).productLoginRequiredLiveData
            .observe(fragment, EventObserver<Unit> { startActivity(SignInActivity.createIntent(this, false)) })
        supportFragmentManager.beginTransaction()
            .addToBackStack(StoreFragment::class.java.name)
            .replace(R.id.container, fragment, StoreFragment::class.java.name)
            .commit()
    }

    /** A ticket screen over the current one; Back returns to it. */
    private fun showTicketScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(fragment.javaClass.simpleName)
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /** The user module's screens in a host of its graph; ShowUserLifecycleObserver hands its controller to this screen. */
    fun showUserModule() {
        val host = NavHostFragment.create(R.xml.user_module_navigation)
        host.lifecycle.addObserver(ShowUserLifecycleObserver(host, this))
        supportFragmentManager.beginTransaction()
            .addToBackStack(USER_MODULE_TAG)
            .replace(R.id.container, host, USER_MODULE_TAG)
            .commit()
    }

    /** The maps module's graph (map, POI details) in a host whose arguments tell the map to open its list or not. */
    fun showMap(showListView: Boolean) {
        val host = NavHostFragment.create(R.xml.maps_navigation)
        host.requireArguments().putBoolean(MapXFragment.ARG_SHOW_LIST_VIEW, showListView)
        showOverHome(host, MapXFragment.TAG)
        // the map's view model is built with the map (its start reads the user's position), so its POI's events are
        // observed from here; the same observer again is no second one
        ViewModelProviders.of(this).get(MapsModuleViewModel::class.java).mapsModuleNavigationEventLiveData.observe(this, poiEventObserver)
    }

    /** A POI detail's event opens its details, and the tap goes to analytics, as PoiDetailActivity does. */
    private val poiEventObserver = Observer<MapsModuleNavigationEvent?> { event ->
        when (event) {
            is MapsModuleNavigationEvent.OnPoiAssociatedEventClicked ->
                event.event.contentIfNotHandled?.let { MapsModule.getInstance().launchEventDetails(this, it) }
            is MapsModuleNavigationEvent.ReportPoiAssociatedEventClicked -> event.event.contentIfNotHandled
                ?.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }
                ?.let { PoiEventAnalytics.reportOnAssociatedEventClicked(it.first, it.second) }
            else -> Unit
        }
    }

    /** The location that the event details' picker hands back: its walking path, as EventDetailActivity does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ChooseLocationActivity.onActivityResultGetSelectedPoiId(requestCode, resultCode, data)
            ?.let { Events2Module.dataRetriever?.launchWalkingManActivity(this, it) }
    }

    /** The venue's messages; MessageObserver finds the list by its class's simple name while it is shown. */
    fun showMessages() {
        showOverHome(MessagesListFragment(), MessagesListFragment::class.java.simpleName)
    }

    /** A module's screen over the home; Back returns to the home. */
    private fun showOverHome(fragment: androidx.fragment.app.Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    override fun onMessageListItemSelected(message: Message?) {
        message?.let { showOverHome(MessagesDetailFragment.newInstance(it), MessagesDetailFragment::class.java.simpleName) }
    }

    override fun fetchMessagesModule(): MessagesModule? = BaseApplication.getInstance().messagesModule

    override val infoModuleListener: InfoModuleListener
        get() = BaseApplication.getInstance().googleAnalytics
    override val infoDataProvider: InfoDataProvider
        get() = infos!!

    override fun getInfoLinkTitle(infoLinkTitle: String) {
        showTitle(infoLinkTitle, true)
    }

    override fun showDiningDetails(poi: Poi, showSlideTransition: Boolean) {
        startActivity(PoiDetailActivity.createIntent(this, poi, null))
    }

    override fun onProductSelected(product: Product) {
        BaseApplication.getInstance().googleAnalytics.onProductSelected(product)
        displayChromeCustomTab(product.purchaseLink)
    }

    override fun continueToFoodAndBevChromeCustomTab(url: String?, isFoodAndBevUserSignInRequired: Boolean) {
        BaseApplication.getInstance().googleAnalytics.continueToFoodAndBevChromeCustomTab(url, isFoodAndBevUserSignInRequired)
        url?.let { displayChromeCustomTab(it) }
    }

    override fun commercePageViewed() {
        BaseApplication.getInstance().googleAnalytics.commercePageViewed()
    }

    companion object {
        const val EXTRA_MESSAGE_ID = "messageId"
        const val USER_MODULE_TAG = "user_module_navigation"
        const val DINING_TAG = "DiningFragment"
        const val INFO_TAG = "InfoModuleFragment"
        const val LIFTS_TRAILS_TAG = "LiftsTrailsMainFragment"

        /** Opens the venue's screen for a message that was tapped in a notification. */
        @JvmStatic
        fun startMessageIntent(context: Context, venueId: String, message: Message): Intent =
            startVenueHomeIntent(context, venueId, true).putExtra(EXTRA_MESSAGE_ID, message.id)
    }
}
