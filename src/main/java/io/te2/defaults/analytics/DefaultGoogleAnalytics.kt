/*
 * Turns app analytics callbacks into Google Analytics hits, either screen views or
 * category/action/label events, all sent through one Tracker. The constructor builds the tracker
 * and reads the venue and venue-location custom dimension indices and two brand label strings from
 * resources. It then registers permanent LiveData observers on the commerce, POI/event,
 * user-preferences and info analytics streams. Listener overrides, public report methods and those
 * observers all feed sendGAScreenView or sendGAEvent, which attach the current in-venue state and
 * selected venue name read from BaseApplication at send time. onAnalyticsEvent routes a generic
 * ProcessedAnalyticsEvent by either parsing its slash-separated tag into an event or sending the
 * tag as a screen name, and when the tracker could not be created every send path does nothing.
 */
package io.te2.defaults.analytics

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.DeadSystemException
import android.view.MenuItem
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.events.events2.EventsLocationAnalytics
import com.renvodex.android.te2.infos.analytics.InfoAnalytics
import com.renvodex.android.te2.maps.PoiEventAnalytics
import com.renvodex.te2.core.AnalyticsEvent
import com.renvodex.te2.core.analytics.processor.ProcessedAnalyticsEvent
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.EventFilter
import com.renvodex.te2.core.model.Link
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Product
import com.renvodex.te2.core.model.Tag
import io.te2.defaults.BaseApplication
import io.te2.defaults.R
import java.text.SimpleDateFormat
import java.util.Calendar
import te2.io.commerce.CommerceAnalytics
import te2.io.userpreferences.UserPreferencesAnalytics

/**
 * Implements AnalyticsListener by forwarding the callbacks it reports to one of the send helpers.
 * Construction has side effects: it creates the tracker and subscribes observers that stay
 * registered as long as their LiveData exists. Each instance registers its own observers, so two
 * instances would report every observed action twice.
 */
class DefaultGoogleAnalytics(context: Context) : AnalyticsListener {

    /**
     * Screen names, categories, actions and labels exactly as they appear in reports. Changing a
     * value changes the string that new hits carry, so edit them only when the reported text
     * itself should change.
     */
    companion object {
        const val TAG = "GoogleAnalytics"
        /**
         * Compared case-insensitively with ProcessedAnalyticsEvent.appAnalyticsEventType in
         * onAnalyticsEvent. A match routes the tag to trackScreen instead of sending it as a
         * screen view.
         */
        private const val EVENT = "EVENT"
        private const val SCREEN_POI_LIST = "POIList"
        private const val ON = "On"
        private const val OFF = "Off"
        /**
         * IN_VENUE and OUT_OF_VENUE serve two roles: the label of the System / User Location
         * event, and the value of the venue-location custom dimension attached to every hit by
         * getLocationDimension.
         */
        private const val IN_VENUE = "In Venue"
        private const val OUT_OF_VENUE = "Out of Venue"
        private const val SCREEN_EVENT_LIST = "EventList"
        private const val SCREEN_INFO_LIST = "InfoList"
        private const val SCREEN_POI_DETAILS = "POIDetails"
        private const val SCREEN_EVENT_DETAILS = "EventDetails"
        private const val SCREEN_INFO_DETAILS = "InfoDetails"
        private const val SCREEN_MAP = "Map"
        private const val SCREEN_MESSAGE_LIST = "MessageList"
        private const val SCREEN_MESSAGE_DETAILS = "MessageDetails"
        private const val SCREEN_HOME = "Home"
        private const val SCREEN_ME = "Me"
        private const val SCREEN_ME_BRAND_LEVEL = "Me (Brand level)"
        private const val SCREEN_STORE = "Store"
        /**
         * Sent by homePageViewed when enhanced home is enabled, and unconditionally by
         * onEnhancedHPViewed.
         */
        private const val SCREEN_ENHANCED_HOME = "Enhanced Home"
        private const val SCREEN_MULTI_VENUE = "MultiVenue Brand"
        private const val SCREEN_DINING = "Dining"

        /**
         * Onboarding events use EVENT_CATEGORY_ENHANCED_HOMESCREEN ("Enhanced Homescreen"), while
         * onEnhancedHPOptionClicked uses EVENT_CATEGORY_ENHANCED_HOME ("Enhanced Home"). These are
         * two different report categories despite the similar names.
         */
        private const val EVENT_CATEGORY_EVENTS_ACTIVITIES = "Events Activities"
        private const val EVENT_CATEGORY_ENHANCED_HOMESCREEN = "Enhanced Homescreen"
        private const val EVENT_CATEGORY_INFO = "Info"
        private const val EVENT_CATEGORY_STORE = "Store"
        private const val EVENT_CATEGORY_MESSAGES = "Messages"
        private const val EVENT_CATEGORY_ENHANCED_HOME = "Enhanced Home"
        private const val EVENT_CATEGORY_DINING = "Dining"
        private const val EVENT_CATEGORY_MULTIVENUE = "MultiVenue"
        private const val EVENT_CATEGORY_USER_PREFERENCES = "Preferences"
        private const val EVENT_ACTION_FILTER = "Filter"
        /**
         * diningFilterApplied sends this label in place of a category label that equals
         * EVENT_CATEGORY_DINING.
         */
        private const val EVENT_LABEL_ALL = "ALL"
        const val EVENT_LABEL_TICKET_UPDATES_RECEIVED = "Ticket Updates Received"
        const val EVENT_LABEL_TICKET_UPDATES_PROCESSED = "Ticket Updates Processed"
        private const val SCREEN_CHECKOUT = "Checkout"
        private const val SCREEN_BILLING_INFO = "Billing Info"
        private const val SCREEN_ORDER_COMPLETE = "Order Complete"
        private const val SCREEN_MENU_SELECTION = "Menu Selection Displayed"
        private const val SCREEN_ORDER_NOW = "Order Now"
        private const val SCREEN_PAYMENT_METHOD = "Payment Method Added"
        private const val SCREEN_ORDER_PENDING = "Order Pending"
        private const val SCREEN_ORDER_CHECKEDIN = "Order Checkedin"
        private const val SCREEN_ITEM_SELECTION = "Menu Selected"
        private const val SCREEN_CREATE_ORDER = "Create Order"
        private const val SCREEN_FOUND_DISCOUNT = "Find Discounts"
        private const val SCREEN_APPLY_DISCOUNT = "Apply Discounts"
        private const val SCREEN_CART = "Cart"

        /**
         * Action names for the Events Activities category filter and search flow. Each "- Empty"
         * variant is sent with an empty label when its list has no results.
         */
        private const val EVENT_ACTION_FILTER_CATEGORY = "Filter Category"
        private const val EVENT_ACTION_FILTER_CATEGORY_EMPTY = "Filter Category - Empty"
        private const val EVENT_ACTION_FILTER_SEARCH = "Search Results"
        private const val EVENT_ACTION_FILTER_SEARCH_EMPTY = "Search Results - Empty"
        private const val EVENT_ACTION_FILTER_SEARCH_CANCEL = "Search - Cancel"
        private const val EVENT_ACTION_FILTER_SEARCH_TYPING_TERM = "Begin typing search term"
        private const val EVENT_ACTION_MULTI_LOCATION_DETAILS = "Multiple Location Details"
        private const val EVENT_ACTION_MULTI_LOCATION_SHOW_PROMPT = "Multiple Location Details - Show Prompt"
        private const val EVENT_ACTION_MULTIPLE_LOCATION_DIRECTIONS = "Multiple Location Directions - Show Prompt"
        private const val EVENT_ACTION_MULTIPLE_LOCATION_DIRECTIONS_SELECTED = "Multiple Location Directions"
        private const val EVENT_ACTION_LOCATION_DETAILS = "Location Details"
        private const val EVENT_ACTION_LOCATION_DIRECTIONS = "Location Directions"
        private const val EVENT_ACTION_FEATURED_EVENT = "Feature Event"
        private const val EVENT_ACTION_TODAY_EVENTS = "Today's Events"
        private const val EVENT_ACTION_TODAY_EVENTS_EMPTY = "Today's Events - Empty"
        private const val EVENT_ACTION_TRENDING_EVENTS = "Trending Events"
        private const val EVENT_ACTION_TRENDING_EVENTS_EMPTY = "Trending Events - Empty"
        private const val EVENT_ACTION_SEARCH = "Search"
        private const val EVENT_ACTION_POI_SEARCH = "POI Search"
        private const val EVENT_ACTION_SELECT_VENUE = "Select Venue"
        private const val EVENT_ACTION_SELECTED_DATE_EVENTS = "Day Selection"
        /**
         * Ends with a space because reportPoiAssociatedEvents appends the POI name directly to it.
         * A POI named "Lake Stage" gives the action "View Events from Lake Stage", so every POI
         * becomes its own action.
         */
        private const val EVENT_ACTION_ASSOCIATED_EVENT_TO_POI = "View Events from "
        private const val EVENT_ACTION_SELECTED_DATE_EVENTS_EMPTY = "Day Selection - Empty"
        private const val EVENT_ACTION_SELECTED_DATE_EVENTS_ERROR = "Day Selection - Error"
        private const val EVENT_ACTION_VIEW_DETAILS = "View Details"
        private const val EVENT_ACTION_VIEW_PEEK_DETAILS = "View Peek Details"
        private const val EVENT_ACTION_SUBFILTER = "Subfilter"
        private const val EVENT_ACTION_USER_LOCATION = "User Location"
        private const val EVENT_ACTION_BLUETOOTH_ENABLED = "Bluetooth Enabled"
        private const val EVENT_ACTION_LOCATION_SERVICES_ENABLED = "Location Services Enabled"
        /**
         * Has the same text as SCREEN_ORDER_NOW. This one is sent as an event action and the other
         * as a screen name, so only the hit type separates them in reports.
         */
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_NOW = "Order Now"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_NOW_CLOSED = "Order Now - Closed Notification"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_BILLING_ROOM_NUMBER_TOOLTIP = "Room Number Tooltip"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_BILLING_SUBMIT_ORDER = "Submit Order"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_COMPLETE_PHONE_CONTACT = "Phone Contact"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_CREATE_ORDER_CONTINUE_TO_BILLING = "Continue to Billing"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_CREATE_ORDER_CUSTOMIZE_ITEM = "Customize Item"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_APPLY_TO_ORDER = "Apply to Order"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ERROR_MESSAGES = "Food and Beverage Error Messages"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_SEASON_PASSHOLDER_DISCOUNT_APPLIED = "Season Passholder Discount Applied"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_SEASON_PASSHOLDER_DISCOUNT_TAPPED = "Season Passholder Discount Tapped"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ADD_A_CARD_FOR_PAYMENT_SUCCESS = "Add a Card for Payment Success"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_CHECKIN_ORDER_SUCCESS = "Checkin Order Success"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_HISTORY = "Order History"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ADD_TO_ORDER = "Add to Order"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_TAPPED_VIEW_ORDER = "Tapped View Order"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_EDIT_ORDER = "Edit Order from Cart"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_REMOVE_ORDER = "Remove Order from Cart"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_TAPPED_CHECKOUT = "Tapped Checkout"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_HOME_CHECKIN_TAPPED = "Home Food and Beverage Checkin Tapped"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_HOME_CHECKIN_NOTIFICATION = "Home Food and Beverage Checkin Notification"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_FIND_DISCOUNT_TAPPED = "Find Discounts Tapped"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_FIND_DISCOUNT_ERROR = "Find Discounts Error"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_DISCOUNT_APPLIED_SUCCESSFULLY = "Discount Applies Successfully"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_DISCOUNT_REMOVE_TAPPED = "Remove Tapped"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_APPLY_A_PASS_DISCOUNT_TAPPED = "Apply a pass to find discounts Tapped"
        const val EVENT_ACTION_ADD_PASS = "Add Pass"
        const val EVENT_ACTION_ADD_PASS_SUCCESS = "Add Pass Success"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_ENABLE_LOCATION_SERVICES = "Enable Location Services"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_NUTRITION_FACTS = "Nutrition Facts and Allergens"
        private const val EVENT_ACTION_FOOD_AND_BEVERAGE_LOCATION_SERVICES_NOTIFICATION = "Location Services Notification"
        private const val EVENT_ACTION_USER_PREFERENCES_INCOMPLETE_STATE_NOTIFICATION = "Incomplete State Notification"
        private const val EVENT_ACTION_USER_PREFERENCES_ADD_PREFERENCES = "Add Preferences"
        private const val EVENT_ACTION_USER_PREFERENCES_EDIT_PREFERENCES = "Edit Preferences"
        /**
         * The three Complete Preferences Notification hits differ only by label: empty when shown,
         * EVENT_LABEL_USER_PREFERENCES_DISMISS or EVENT_LABEL_USER_PREFERENCES_COMPLETE_NOW when
         * the user responds.
         */
        private const val EVENT_ACTION_USER_PREFERENCES_COMPLETE_STATE_NOTIFICATION = "Complete Preferences Notification"
        private const val EVENT_LABEL_USER_PREFERENCES_DISMISS = "Dismiss"
        private const val EVENT_LABEL_USER_PREFERENCES_COMPLETE_NOW = "Complete Now"
        private const val EVENT_ACTION_USER_PREFERENCES_VIEW_PREFERENCES = "View Preferences"
        private const val EVENT_LABEL_USER_PREFERENCES_BRAND = "Brand"
        private const val EVENT_ACTION_USER_PREFERENCES_CLOSE_PREFERENCES = "Close Preferences"
        private const val EVENT_ACTION_USER_PREFERENCES_SUBMIT_PREFERENCES = "Submit Preferences"
        private const val EVENT_LABEL_USER_PREFERENCES_VENUE = "Venue"
        /**
         * Day Selection Filter carries the dd/MM/yyyy text built by eventsDayFilterApplied. Day
         * Selected carries whatever date string calendarSelectedDate receives, unformatted.
         */
        private const val EVENT_ACTION_DAY_SELECTION_FILTER = "Day Selection Filter"
        private const val EVENT_ACTION_DAY_SELECTED_CALENDAR = "Day Selected"
        private const val EVENT_ACTION_NO_EVENTS = "No Events"
        const val EVENT_ACTION_FORGET_SAVED_LOCATION = "Forget Saved Location"
        const val EVENT_ACTION_SAVE_LOCATION = "Save Location"
        const val EVENT_ACTION_VIEW_SAVED_LOCATION = "View Saved Location"
        const val EVENT_ACTION_ADD_TO_CALENDAR = "Add to Calendar"
        const val EVENT_ACTION_ADD_TO_CALENDAR_FAILURE = "Add to Calendar Failure"
        /**
         * Sent with an empty label by reportMessagedRedeemNowBarcodeTapped under the Messages
         * category.
         */
        private const val EVENT_ACTION_MESSAGES_BARCODE_REDEEM_NOW_TAPPED = "Redeem Now Tapped"
        private const val EVENT_ACTION_HOME_SCROLL = "Home Scroll"
        private const val EVENT_ACTION_ONBOARDING_SCREEN_SHOWN = "Guest Onboarding Screen Shown"
        private const val EVENT_ACTION_ONBOARDING_PERMISSION_DENIED = "Guest Onboarding Screen Permissions Denied"
        private const val EVENT_ACTION_ONBOARDING_PERMISSION_ACCEPTED = "Guest Onboarding Screen Permissions Accepted"
        private const val EVENT_ACTION_PARK_HOURS_FROM_HOME = "Park Hours from Home"
        private const val EVENT_ACTION_PARK_HOURS_FROM_INFO = "Park Hours from Info"
        private const val EVENT_ACTION_PARK_HOURS_GET_DIRECTIONS = "Get Directions"
        private const val EVENT_ACTION_PARK_HOURS_DATE_SCROLL = "Date Scroll"
        private const val EVENT_ACTION_PARK_HOURS_DATE_SWIPED = "Date Swiped"

        /**
         * Labels for the Enable Location Services action in observeForFoodAndBevAnalytics.
         * Settings and Cancel tell those two taps apart from the plain tap, which is sent with an
         * empty label.
         */
        const val EVENT_LABEL_CANCEL = "Cancel"
        const val EVENT_LABEL_SETTINGS = "Settings"
        const val EVENT_LABEL_NOTIFICATION = "Notification"
        /**
         * Labels that split the Season Passholder Discount Applied action by source: a newly added
         * pass or one selected from stored passes.
         */
        const val EVENT_LABEL_ADDED_PASS = "Added New Pass"
        const val EVENT_LABEL_SELECTED_PASS = "Selected Stored Pass"
        /**
         * Labels that split the Add to Order action between the menu and the item detail origin.
         */
        const val EVENT_LABEL_ADD_FROM_MENU = "From Menu"
        const val EVENT_LABEL_ADD_FROM_DETAIL = "From Item Detail"
        private const val EVENT_LABEL_SEE_ALL_ORDERS = "See All Orders"
        private const val EVENT_LABEL_COMPLETED_ORDER_VIEWED = "Completed Order Viewed"
        private const val EVENT_LABEL_PENDING_ORDER_VIEWED = "Pending Order Viewed"
        private const val EVENT_LABEL_ORDER_CHECKEDIN_VIEWED = "Order Checkedin Viewed"
        const val EVENT_FILTER_SELECTED_LABEL_DAY_SELECTION = "Day Selection"
        const val EVENT_FILTER_SELECTED_LABEL_TODAY = "Today"
        const val EVENT_FILTER_SELECTED_LABEL_TRENDING = "Trending"
        const val EVENT_ACTION_EVENTS_TILE = "Events and Activities Tile"
        const val EVENT_ACTION_DINING_TILE = "Dining Locations Tile"
        const val EVENT_ACTION_RIDES_TILE = "Ride Wait Times Tile"
        const val EVENT_ACTION_ALL_DESTINATIONS_TILE = "All Destinations Tile"
        const val EVENT_ACTION_TICKETS_TILE = "Buy Tickets and More Tile"
        const val EVENT_ACTION_RESET_PASSWORD = "Reset Password"
        const val EVENT_ACTION_RESET_PASSWORD_SUCCESS = "Reset Password Success"
        const val EVENT_ACTION_LOGIN = "Login"
        const val EVENT_ACTION_DELETE_PASS = "Delete Pass"
        const val EVENT_ACTION_DELETE_YES = "Delete - Yes"
        const val EVENT_ACTION_DELETE_NO = "Delete - NO"
        const val EVENT_ACTION_SILENT_UPDATES = "Silent Updates"
        const val EVENT_ACTION_GO_BACK = "Go Back"
        const val EVENT_ACTION_CTA = "CTA"
        const val EVENT_ACTION_DIRECTIONS = "Directions"
        const val EVENT_ACTION_DETAILS = "Details"
        const val EVENT_ACTION_OPEN = "Open"
        const val EVENT_ACTION_VIEW = "View"
        const val EVENT_ACTION_DISPLAY_SIGN_IN_NOTIFICATION = "Display Sign In Notification"
        const val EVENT_ACTION_DISMISS_VIA_OVERLAY = "Dismiss Via Overlay"
        const val EVENT_ACTION_DISMISS = "Dismiss"
        const val EVENT_ACTION_SIGN_IN_SUCCESS = "Sign In Success"
        const val EVENT_ACTION_SIGN_UP = "Sign Up"
        const val EVENT_ACTION_SIGN_UP_SUCCESS = "Sign Up Success"
        const val EVENT_ACTION_DISMISS_NOTIFICATION = "Dismiss Notification"
        const val EVENT_ACTION_SHOP_TICKETS = "Shop Tickets"
        const val EVENT_ACTION_NO_TICKETS_EMPTY_STATE = "No Tickets Empty State"
        const val EVENT_CATEGORY_ME = "Me"
        const val EVENT_CATEGORY_FUNPIX = "Funpix"
        const val EVENT_CATEGORY_SIGN_IN = "Sign In"
        const val EVENT_CATEGORY_CARFINDER = "Carfinder"
        const val EVENT_CATEGORY_ME_BRAND_LEVEL = "Me (Brand level)"
        const val EVENT_CATEGORY_ME_DONT_SEE_TICKETS = "Me - Don't See Tickets"
        const val EVENT_CATEGORY_ME_MY_TICKETS = "Me - My Tickets"
        const val EVENT_CATEGORY_ME_TICKET_DETAILS = "Me - Ticket Details"
        const val EVENT_CATEGORY_SEASON_PASSES = "Season Passes"
        const val EVENT_CATEGORY_ADD_TICKET = "Me - Add Ticket"
        const val EVENT_CATEGORY_FEATURE_GATING = "Feature Gating"
        const val EVENT_CATEGORY_FOOD_AND_BEVERAGE = "Food and Beverage"
        const val EVENT_ACTION_MAP_CARD_TAPPED = "Map Card Tapped"
        const val EVENT_ACTION_MY_MOBILE_TICKET_TAPPED = "My Mobile Ticket Tapped"
        const val EVENT_ACTION_SHOP_TICKETS_TAPPED = "Shop Tickets Tapped"
        const val EVENT_ACTION_ADD_TICKET_TAP_HELP_ICON = "Order ID Tooltip"
        const val EVENT_ACTION_ADD_TICKET_TAP_HELP_ICON_TAPPED = "Order ID Tooltip Tapped"
        const val EVENT_ACTION_ADD_TICKETS = "Add Tickets"
        const val EVENT_ACTION_ADD_TICKETS_SUCCESS = "Add Ticket Success"
        const val EVENT_ACTION_ADD_TICKET = "Add Ticket"
        const val EVENT_ACTION_ADD_TICKET_BRAND_LEVEL = "Add Mobile Tickets Tapped"
        const val EVENT_ACTION_ADD_TICKET_SUCCESS = "Add Ticket Success"
        const val EVENT_ACTION_ADD_TICKET_FAILURE = "Add Ticket Failure"
        const val EVENT_ACTION_HOME_DEFAULT_CARD_TAPPED = "Home Default Card Tapped"
        const val EVENT_ACTION_HOME_DEFAULT_DISPLAYED = "Home Default Card Displayed"
        const val EVENT_ACTION_MAP_CARD_DISPLAYED = "Map Card Displayed"
        const val EVENT_ACTION_QSMART_REDEMPTION = "QSmart Redemption"
        const val EVENT_ACTION_RWT_ANONYMOUS_USER_PROMPT_SHOWN = "RWT Anonymous User Prompt Shown"
        const val EVENT_ACTION_RWT_ANONYMOUS_USER_PROMPT_TAPPED = "RWT Anonymous User Prompt Tapped"
        const val EVENT_ACTION_RWT_LOCATION_SERVICES_DISABLED_PROMPT_SHOWN = "RWT Location Services Disabled Prompt Shown"
        const val EVENT_ACTION_RWT_LOCATION_SERVICES_DISABLED_PROMPT_TAPPED = "RWT Location Services Disabled Prompt Tapped"
        const val EVENT_ACTION_RWT_OUT_OF_VENUE_PROMPT_SHOWN = "RWT Out of Venue Prompt Shown"
        const val EVENT_ACTION_TCKETS_AND_VOUCHERS_TOOLTIP = "Mobile Tickets and Vouchers Tooltip"

        /**
         * Category for POI details, filter, subfilter, directions, peek, search and
         * associated-event hits.
         */
        const val EVENT_CATEGORY_POI = "POI"
        const val EVENT_CATEGORY_PARK_HOUR = "Park Hours"
        /**
         * Category for venue enter/exit, Bluetooth and location-services toggles, and home scroll
         * depth.
         */
        const val EVENT_CATEGORY_SYSTEM = "System"
        const val EVENT_CATEGORY_SCAN_TICKET = "Scan Ticket Code"
        const val EVENT_CATEGORY_SCAN_TICKET_DISMISS = "Scan Ticket Code Dismiss"
        const val EVENT_CATEGORY_PASS_PHOTO = "Pass Photo"
        const val EVENT_ACTION_PASS_PHOTO_UPLOAD = "Pass Photo Uplaod"

        // Custom dimension IDs
        const val CUSTOM_DIMENSION_TAKEOVER_EVENT = 1
    }

    /**
     * Resource strings read once in init and sent as labels by websiteSelectedFromMultiVenueHome
     * and aboutVidantaSelectedFromMultiVenueHome. Despite the upper-case names they are
     * per-instance values, not compile-time constants.
     */
    private val BRAND_WEBSITE: String
    private val ABOUT_BRAND: String

    /**
     * Null until getDefaultTracker succeeds, and stays null if GoogleAnalytics.getInstance throws.
     * Every send path checks it first, so a missing tracker drops hits without error, and
     * enableTracker can try creating it again later.
     */
    private var googleAnalytics: Tracker? = null
    /**
     * Dimension slot numbers come from integer resources and are read once in init.
     * getVenueDimension and getLocationDimension pair them with values read at send time.
     */
    private val venueCustomDimensionIndex: Int
    private val venueLocationCustomDimensionIndex: Int

    /**
     * Order matters here. The tracker and dimension indices must be assigned before the observe*
     * calls, because LiveData.observeForever delivers an already-set value immediately, and that
     * delivery calls sendGAEvent or sendGAScreenView, which read those fields. observeForever also
     * has to run on the main thread, so this constructor must as well.
     */
    init {
        // googleAnalytics still holds null from its initializer at this point, so
        // getDefaultTracker takes its creation branch.
        googleAnalytics = getDefaultTracker(context)
        venueCustomDimensionIndex = context.resources.getInteger(R.integer.custom_dimension_venue)
        venueLocationCustomDimensionIndex = context.resources.getInteger(R.integer.custom_dimension_venue_location)
        BRAND_WEBSITE = context.getString(R.string.brand_website)
        ABOUT_BRAND = context.getString(R.string.about_brand)
        observeForFoodAndBevAnalytics()
        observePoiEventAnalytics()
        observeUserPreferencesAnalytics()
        observeInfoAnalytics()
    }

    /**
     * The in-venue and out-of-venue states write the same venue-location dimension index, apart
     * from the venue-name dimension. The value is read from BaseApplication on every
     * call, so it reflects the state at send time.
     */
    private fun getLocationDimension(): Pair<Int, String> {
        return if (BaseApplication.instance.isInVenue) Pair(venueLocationCustomDimensionIndex, IN_VENUE)
        else Pair(venueLocationCustomDimensionIndex, OUT_OF_VENUE)
    }

    /**
     * Pairs the venue dimension index with the selected venue name from BaseApplication, or an
     * empty value when no name is set. Like the location pair, it is read again for each hit.
     */
    private fun getVenueDimension(): Pair<Int, String> {
        return Pair(venueCustomDimensionIndex,
                BaseApplication.instance.mSelectedVenueName ?: "")
    }

    @Synchronized
    private fun getDefaultTracker(context: Context): Tracker? {
        if (googleAnalytics == null) {
            val instance = try {
                GoogleAnalytics.getInstance(context)
            } catch (e: Exception) {
                e.printStackTrace()
                // The SDK_INT check runs first, so the DeadSystemException type test is only
                // reached on API 24 and above, where that class exists. That case returns null
                // without a Crashlytics report, and every other exception is recorded before
                // returning null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e is DeadSystemException) null
                else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }
            // The tracking id comes from the global_tracker string resource. The safe call skips
            // newTracker when getInstance failed.
            val trackingId = context.getString(R.string.global_tracker)
            googleAnalytics = instance?.newTracker(trackingId)
            // Turns off the tracker's own uncaught-exception reporting. Failures from getInstance
            // go to Crashlytics in the catch above instead.
            googleAnalytics?.enableExceptionReporting(false)
        }
        return googleAnalytics
    }

    override fun onModuleStopped(throwable: Throwable?) {}

    /**
     * Retries tracker creation with the application instance as context. When a tracker already
     * exists, getDefaultTracker returns it unchanged, so repeated calls keep the same tracker.
     */
    fun enableTracker() {
        googleAnalytics = getDefaultTracker(BaseApplication.instance)
    }

    /**
     * setScreenName stores the name on the tracker, so it goes with this screen view and stays
     * attached to later hits from the same tracker, events included, until the next screen name
     * replaces it. Both custom dimensions are evaluated when the hit is built.
     */
    fun sendGAScreenView(screen: String) {
        if (googleAnalytics != null) {
            googleAnalytics!!.setScreenName(screen)
            googleAnalytics!!.send(HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(getLocationDimension().first, getLocationDimension().second)
                    .setCustomDimension(getVenueDimension().first, getVenueDimension().second)
                    .build())
        }
    }

    /**
     * Sends one event hit with the current location and venue dimensions. The label may be null
     * (trackScreen and onEnhancedHPOptionClicked pass null), and many callers pass an empty string
     * instead; both reach the builder as given.
     */
    fun sendGAEvent(category: String, action: String, label: String?) {
        if (googleAnalytics != null) googleAnalytics!!.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setCustomDimension(getLocationDimension().first, getLocationDimension().second)
                .setCustomDimension(getVenueDimension().first, getVenueDimension().second)
                .build())
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * The label states In Venue, while the location dimension still comes from
     * BaseApplication.isInVenue at send time. venueName does not go into this hit; the venue
     * dimension is read from BaseApplication instead.
     */
    override fun venueEntered(venueName: String) {
        sendGAEvent(EVENT_CATEGORY_SYSTEM, EVENT_ACTION_USER_LOCATION, IN_VENUE)
    }

    override fun venueExited(venueName: String) {
        sendGAEvent(EVENT_CATEGORY_SYSTEM, EVENT_ACTION_USER_LOCATION, OUT_OF_VENUE)
    }

    /**
     * onOff true gives label On and false gives Off. locationAccessChanged below uses the same
     * mapping, but it is a public method rather than an override.
     */
    override fun bluetoothAccessChanged(onOff: Boolean) {
        sendGAEvent(EVENT_CATEGORY_SYSTEM, EVENT_ACTION_BLUETOOTH_ENABLED, if (onOff) ON else OFF)
    }

    fun locationAccessChanged(onOff: Boolean) {
        sendGAEvent(EVENT_CATEGORY_SYSTEM, EVENT_ACTION_LOCATION_SERVICES_ENABLED, if (onOff) ON else OFF)
    }

    /**
     * networkAccessChanged, locationCheck and the other empty overrides in this class send no hit
     * for their callbacks.
     */
    override fun networkAccessChanged(b: Boolean) {}

    override fun locationCheck(activity: Activity, labelAnalytics: String) {

    }

    override fun commercePageViewed() {
        sendGAScreenView(SCREEN_STORE)
    }

    override fun continueToFoodAndBevChromeCustomTab(url: String?, isFoodAndBevUserSignInRequired: Boolean) {

    }

    override fun mapPageViewed() {
        sendGAScreenView(SCREEN_MAP)
    }

    override fun mapPageLeft() {

    }

    override fun poiListPageViewed() {
        sendGAScreenView(SCREEN_POI_LIST)
    }

    override fun diningPageViewed() {
        sendGAScreenView(SCREEN_DINING)
    }

    /**
     * poi.name goes straight in as the label, so a POI without a name sends a null label here.
     * poiDetailsPageViewed instead skips the event for such a POI.
     */
    override fun diningDetailsViewed(poi: Poi) {
        sendGAEvent(EVENT_CATEGORY_DINING, DefaultGoogleAnalytics.EVENT_ACTION_VIEW_DETAILS, poi.name)
    }

    /**
     * A null label sends nothing. A label equal to "Dining" is reported as ALL, and any other
     * label, for example "Snacks", is sent as itself under Dining / Filter.
     */
    override fun diningFilterApplied(category: Category) {
        category.label?.let {
            if (it == EVENT_CATEGORY_DINING)
                sendGAEvent(EVENT_CATEGORY_DINING, EVENT_ACTION_FILTER, EVENT_LABEL_ALL)
            else sendGAEvent(EVENT_CATEGORY_DINING, EVENT_ACTION_FILTER, it)
        }
    }


    /**
     * Always sends the POI Details screen view, then sends the event only when the POI has a name.
     * The screen view goes first, so the event carries the new screen name set on the tracker.
     */
    override fun poiDetailsPageViewed(poi: Poi) {
        sendGAScreenView(SCREEN_POI_DETAILS)
        poi.name?.let {
            sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_VIEW_DETAILS, it)
        }
    }

    override fun hiddenSettingsPageViewed() {

    }

    /**
     * POI filter selection; a category without a label produces no hit. onSubfilterSelected below
     * does the same with the Subfilter action.
     */
    override fun onCategorySelected(category: Category) {
        category.label?.let {
            sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_FILTER, it)
        }
    }

    override fun onCategoryUnselected() {

    }

    override fun onSubfilterSelected(category: Category) {
        category.label?.let {
            sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_SUBFILTER, it)
        }
    }

    /**
     * Both overloads share the Events Activities / Filter action. This one reads filterDescription
     * and sends nothing when the filter or its description is null. Only the String overload also
     * drops empty labels.
     */
    fun eventsFilterApplied(eventFilter: EventFilter?) {
        eventFilter?.filterDescription?.let {
            sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER, it)
        }
    }

    fun eventsFilterApplied(eventLabel: String?) {
        if (eventLabel.isNullOrEmpty().not()) sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER, eventLabel)
    }

    /**
     * Formats the chosen day as dd/MM/yyyy with a new SimpleDateFormat on each call, using the
     * default locale and time zone. Day 5 of month 3 becomes "05/03/" followed by the four-digit
     * year, and a null calendar sends nothing.
     */
    fun eventsDayFilterApplied(calendar: Calendar?) {
        calendar?.let {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateString = dateFormat.format(it.time)
            sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_DAY_SELECTION_FILTER,
                    dateString)
        }
    }

    /**
     * Shares the Search action with eventsSearchTapped. The applied term carries the search text,
     * while the tap is sent with an empty label.
     */
    fun eventsSearchTermApplied(searchTerm: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SEARCH, searchTerm)
    }

    /**
     * Sends the screen view first, then the event only for a non-null, non-empty name. A null or
     * empty name still records the screen.
     */
    fun eventDetailsPageViewed(eventName: String?) {
        sendGAScreenView(SCREEN_EVENT_DETAILS)
        eventName?.let {
            if (eventName.isNotEmpty()) sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_VIEW_DETAILS, eventName)
        }
    }

    override fun callToActionClicked(poi: Poi, tag: Tag, containerViewId: Int, supportFragmentManager: FragmentManager) {

    }

    override fun handleCTAFastTrackSelected(rideId: String) {

    }

    override fun onPoiWalkingPath(poi: Poi?) {
        poi?.name?.let {
            sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_DIRECTIONS, it)
        }
    }

    override fun onPoiPeekViewed(poi: Poi) {
        poi.name?.let {
            sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_VIEW_PEEK_DETAILS, it)
        }
    }

    override fun onEventsBackPressed() {

    }

    /**
     * The "no results" style methods here and below send an empty label, so only the action tells
     * them apart in reports.
     */
    fun noEventsToShow() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_NO_EVENTS, "")
    }

    fun eventsSearchTapped() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SEARCH, "")
    }

    /**
     * The label is the literal Notification, the same text as EVENT_LABEL_NOTIFICATION.
     * eventAddToCalendarError uses the event name instead and sends nothing for null.
     */
    fun eventAddToCalendarTapped() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_ADD_TO_CALENDAR, "Notification")
    }

    fun eventAddToCalendarError(eventName: String?) {
        eventName?.let {
            sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_ADD_TO_CALENDAR_FAILURE, it)
        }
    }

    fun eventCategoryClicked(categoryName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_CATEGORY, categoryName)
    }

    fun eventCategoryNoData() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_CATEGORY_EMPTY, "")
    }

    fun eventSearchClicked(eventName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_SEARCH, eventName)
    }

    fun eventSearchNoData() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_SEARCH_EMPTY, "")
    }

    fun eventClearSearch() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_SEARCH_CANCEL, "")
    }

    fun eventSearchQueryTyped(eventQuery: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FILTER_SEARCH_TYPING_TERM,
                eventQuery)
    }

    fun infoListPageViewed() {
        sendGAScreenView(SCREEN_INFO_LIST)
    }

    /**
     * Always sends the screen view; the View Details event under Info goes only when the link has
     * a name.
     */
    override fun infoDetailsPageViewed(link: Link) {
        sendGAScreenView(SCREEN_INFO_DETAILS)
        link?.let {
            it.name?.let { linkName ->
                sendGAEvent(EVENT_CATEGORY_INFO, EVENT_ACTION_VIEW_DETAILS, linkName)
            }
        }
    }

    fun eventListPageViewed() {
        sendGAScreenView(SCREEN_EVENT_LIST)
    }

    /**
     * The location-detail and direction methods below all use Events Activities with the caller's
     * label. multipleLocationDirections reports the prompt being shown, and
     * multipleLocationDirectionsSelected, also fed by an observer, reports the chosen entry.
     */
    fun multiLocationDetailShowPrompt(eventName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_MULTI_LOCATION_SHOW_PROMPT, eventName)
    }

    fun multiLocationDetails(label: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_MULTI_LOCATION_DETAILS, label)
    }

    fun locationDetails(label: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_LOCATION_DETAILS, label)
    }

    fun locationDirections(label: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_LOCATION_DIRECTIONS, label)
    }

    fun multipleLocationDirections(label: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_MULTIPLE_LOCATION_DIRECTIONS, label)
    }

    fun multipleLocationDirectionsSelected(label: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_MULTIPLE_LOCATION_DIRECTIONS_SELECTED, label)
    }

    /**
     * featuredEventTapped and isFeatureEventPresent share the Feature Event action. Taps carry the
     * event name and drop null or empty names; presence reports carry Present or Not Present.
     */
    fun featuredEventTapped(eventName: String?) {
        eventName?.let {
            if (it.isNotEmpty()) sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FEATURED_EVENT, eventName)
        }
    }

    fun isFeatureEventPresent(isPresent: Boolean) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_FEATURED_EVENT, if (isPresent) "Present" else "Not Present")
    }

    fun todayEventTapped(eventName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_TODAY_EVENTS, eventName)
    }

    /**
     * Both arguments must be non-null. The CTA label becomes part of the action: ctaLabel
     * "Tickets" on event "Parade" sends action "CTA Tickets" with label "Parade", so each distinct
     * CTA label is its own action.
     */
    fun eventCTATapped(eventName: String?, ctaLabel: String?) {
        eventName?.let { name ->
            ctaLabel?.let { label ->
                sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, "$EVENT_ACTION_CTA $label", name)
            }
        }
    }

    fun selectedDateEventTapped(eventName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SELECTED_DATE_EVENTS, eventName)
    }

    fun todayNoEventToShow() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_TODAY_EVENTS_EMPTY, "")
    }

    /**
     * The selected date arrives already as text and is sent unchanged, unlike
     * eventsDayFilterApplied, which formats a Calendar itself.
     */
    fun selectedDateNoEventToShow(selectedDate: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SELECTED_DATE_EVENTS_EMPTY, selectedDate)
    }

    fun selectedDateLoadingFailed(selectedDate: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SELECTED_DATE_EVENTS_ERROR, selectedDate)
    }

    fun trendingEventTapped(eventName: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_TRENDING_EVENTS, eventName)
    }

    fun trendingEventsNotShown() {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_TRENDING_EVENTS_EMPTY, "")
    }

    fun calendarSelectedDate(date: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_DAY_SELECTED_CALENDAR, date)
    }

    fun eventsSubFilterApplied(subfilter: String) {
        sendGAEvent(EVENT_CATEGORY_EVENTS_ACTIVITIES, EVENT_ACTION_SUBFILTER, subfilter)
    }

    /**
     * Direct Food and Beverage reports with empty labels. The other Food and Beverage hits come
     * from the observers in observeForFoodAndBevAnalytics.
     */
    fun reportFoodAndBevClosedTooltipShown() {
        sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_NOW_CLOSED, "")
    }

    fun reportFoodAndBevDiningListOrderClicked() {
        sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_NOW, "")
    }

    /**
     * Called directly and also from the reportPoiAssociatedEventClicked observer, which passes the
     * POI name first and the event name second.
     */
    fun reportPoiAssociatedEvents(poiName: String, eventName: String) {
        sendGAEvent(EVENT_CATEGORY_POI, "$EVENT_ACTION_ASSOCIATED_EVENT_TO_POI$poiName", eventName)
    }

    fun reportMessagedRedeemNowBarcodeTapped() {
        sendGAEvent(EVENT_CATEGORY_MESSAGES, EVENT_ACTION_MESSAGES_BARCODE_REDEEM_NOW_TAPPED, "")
    }

    override fun onMessageListPageViewed() {
        sendGAScreenView(SCREEN_MESSAGE_LIST)
    }

    /**
     * Both observers stay registered for the lifetime of their LiveData. The first needs a
     * non-empty first and second in the peeked pair and sends nothing otherwise. The second acts
     * only when contentIfNotHandled yields a value.
     */
    private fun observePoiEventAnalytics() {
        PoiEventAnalytics.reportPoiAssociatedEventClicked.observeForever { event ->
            val eventKeyPair = event?.peekContent()
            if (eventKeyPair?.first.isNullOrEmpty().not() && eventKeyPair?.second.isNullOrEmpty().not()) {
                // The null and empty checks above ensure eventKeyPair is non-null here.
                reportPoiAssociatedEvents(eventKeyPair!!.first, eventKeyPair.second)
            }
        }

        // Unlike every other observer in this class, which reads peekContent, this one takes
        // contentIfNotHandled and passes that value as the label.
        EventsLocationAnalytics.reportMultipleLocationDirectionsPoiSelected.observeForever { event ->
            event?.contentIfNotHandled?.let {
                multipleLocationDirectionsSelected(it)
            }
        }
    }

    /**
     * All five Park Hours observers send a fixed action with an empty label. The event content
     * only decides, by being non-null, whether a hit goes out; its value is not reported.
     */
    private fun observeInfoAnalytics() {
        InfoAnalytics.reportTalviLioTappedFromHomeLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_PARK_HOUR, EVENT_ACTION_PARK_HOURS_FROM_HOME, "")
            }
        }

        InfoAnalytics.reportTalviLioTappedFromInfoLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_PARK_HOUR, EVENT_ACTION_PARK_HOURS_FROM_INFO, "")
            }
        }

        InfoAnalytics.reportGetDirectionToParkTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_PARK_HOUR, EVENT_ACTION_PARK_HOURS_GET_DIRECTIONS, "")
            }
        }

        InfoAnalytics.reportDatesScrollArrowsTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_PARK_HOUR, EVENT_ACTION_PARK_HOURS_DATE_SCROLL, "")
            }
        }

        InfoAnalytics.reportDatesScrollSwipedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_PARK_HOUR, EVENT_ACTION_PARK_HOURS_DATE_SWIPED, "")
            }
        }
    }

    /**
     * Each commerce LiveData maps to one fixed screen view or one Food and Beverage event. Content
     * only gates the send, except in the error-message, find-discount-error, discount-applied and
     * remove-discount observers, which use the peeked content as the label.
     */
    private fun observeForFoodAndBevAnalytics() {

        CommerceAnalytics.reportBillingInfoRoomNumberHelpTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_BILLING_ROOM_NUMBER_TOOLTIP, "")
            }
        }

        CommerceAnalytics.reportBillingSubmitOrderTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_BILLING_SUBMIT_ORDER, "")
            }
        }

        CommerceAnalytics.reportOrderCompletePhoneContactTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_COMPLETE_PHONE_CONTACT, "")
            }
        }

        CommerceAnalytics.reportContinueToBillingTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_CREATE_ORDER_CONTINUE_TO_BILLING, "")
            }
        }

        CommerceAnalytics.reportCustomizeItemTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_CREATE_ORDER_CUSTOMIZE_ITEM, "")
            }
        }

        CommerceAnalytics.reportCustomizeApplyToOrderTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_APPLY_TO_ORDER, "")
            }
        }

        // This observer and reportOrderNowScreenDisplayedLiveData below both send the Order Now
        // screen view, so the two sources cannot be told apart in screen reports.
        CommerceAnalytics.reportOrderNowCardIsDisplayed.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ORDER_NOW)
            }
        }

        CommerceAnalytics.reportCreateOrderScreenDisplayed.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_CREATE_ORDER)
            }
        }

        CommerceAnalytics.reportBillingInfoScreenDisplayed.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_BILLING_INFO)
            }
        }

        CommerceAnalytics.reportOrderCompleteScreenDisplayed.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ORDER_COMPLETE)
            }
        }

        CommerceAnalytics.reportSeasonPassholderDiscountTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_SEASON_PASSHOLDER_DISCOUNT_TAPPED, "")
            }
        }

        // Two sources share the Season Passholder Discount Applied action and differ only by
        // label: Selected Stored Pass here, Added New Pass in the next observer.
        CommerceAnalytics.reportSeasonPassholderDiscountAppliedSelectedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_SEASON_PASSHOLDER_DISCOUNT_APPLIED, EVENT_LABEL_SELECTED_PASS)
            }
        }

        CommerceAnalytics.reportSeasonPassholderDiscountAppliedAddedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_SEASON_PASSHOLDER_DISCOUNT_APPLIED, EVENT_LABEL_ADDED_PASS)
            }
        }

        // The peeked content, already checked non-null, becomes the label, so each distinct error
        // text shows up as its own label under this action.
        CommerceAnalytics.reportSeasonPassholderDiscountErrorMessagesLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ERROR_MESSAGES, it.peekContent())
            }
        }

        CommerceAnalytics.reportLocationServicesNotificationDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_LOCATION_SERVICES_NOTIFICATION, "")
            }
        }

        // These three observers share the Enable Location Services action. The labels (empty,
        // Settings, Cancel) tell the plain tap from the two choices.
        CommerceAnalytics.reportLocationServicesNotificationDisplayeTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ENABLE_LOCATION_SERVICES, "")
            }
        }

        CommerceAnalytics.reportLocationServicesNotificationDisplayeSettingsTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ENABLE_LOCATION_SERVICES, EVENT_LABEL_SETTINGS)
            }
        }

        CommerceAnalytics.reportLocationServicesNotificationDisplayeCancelTapped.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ENABLE_LOCATION_SERVICES, EVENT_LABEL_CANCEL)
            }
        }

        CommerceAnalytics.reportAddCardSuccessLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ADD_A_CARD_FOR_PAYMENT_SUCCESS, "")
            }
        }

        CommerceAnalytics.reportCheckinOrderSuccessLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_CHECKIN_ORDER_SUCCESS, "")
            }
        }

        // The check-in banner gets one hit when shown and a separate action when tapped, both with
        // empty labels.
        CommerceAnalytics.reportCheckinBannerDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_HOME_CHECKIN_NOTIFICATION, "")

            }
        }

        CommerceAnalytics.reportCheckinBannerTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_HOME_CHECKIN_TAPPED, "")
            }
        }

        CommerceAnalytics.reportOrderNowScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ORDER_NOW)
            }
        }

        CommerceAnalytics.reportMenuSelectionScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_MENU_SELECTION)
            }
        }

        CommerceAnalytics.reportItemSelectionScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ITEM_SELECTION)
            }
        }

        CommerceAnalytics.reportPaymentMethodScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_PAYMENT_METHOD)
            }
        }

        CommerceAnalytics.reportOrderCheckInScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ORDER_CHECKEDIN)
            }
        }

        CommerceAnalytics.reportOrderPendingScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_ORDER_PENDING)
            }
        }

        // The four order-history observers share one action, and the label names which view or
        // list was opened.
        CommerceAnalytics.reportOrderHistorySeeAllOrdersLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_HISTORY, EVENT_LABEL_SEE_ALL_ORDERS)
            }
        }

        CommerceAnalytics.reportOrderHistoryCompletedOrderViewedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_HISTORY, EVENT_LABEL_COMPLETED_ORDER_VIEWED)
            }
        }

        CommerceAnalytics.reportOrderHistoryPendingOrderViewedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_HISTORY, EVENT_LABEL_PENDING_ORDER_VIEWED)
            }
        }

        CommerceAnalytics.reportOrderHistoryOrderCheckedinViewedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ORDER_HISTORY, EVENT_LABEL_ORDER_CHECKEDIN_VIEWED)
            }
        }

        // Add to Order from the menu or from item detail share one action and differ by label.
        CommerceAnalytics.reportFoodAndBevAddToOrderFromMenuLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ADD_TO_ORDER, EVENT_LABEL_ADD_FROM_MENU)
            }
        }

        CommerceAnalytics.reportFoodAndBevAddToOrderFromDetailLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_ADD_TO_ORDER, EVENT_LABEL_ADD_FROM_DETAIL)
            }
        }

        CommerceAnalytics.reportFoodAndBevTappedViewOrderLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_TAPPED_VIEW_ORDER, "")
            }
        }

        CommerceAnalytics.reportFoodAndBevEditOrderFromCartLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_EDIT_ORDER, "")
            }
        }

        CommerceAnalytics.reportFoodAndBevRemoveOrderFromCartLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_REMOVE_ORDER, "")
            }
        }

        CommerceAnalytics.reportFoodAndBevTappedCheckoutLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_TAPPED_CHECKOUT, "")
            }
        }

        CommerceAnalytics.reportCartScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_CART)
            }
        }

        CommerceAnalytics.reportApplyPassDiscountTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_APPLY_A_PASS_DISCOUNT_TAPPED, "")
            }
        }

        CommerceAnalytics.reportFindDiscountScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_FOUND_DISCOUNT)
            }
        }

        CommerceAnalytics.reportFindDiscountButtonTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_FIND_DISCOUNT_TAPPED, "")
            }
        }

        // Like the error-message observer, the peeked content is used as the label.
        CommerceAnalytics.reportFindDiscountErrorShownLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_FIND_DISCOUNT_ERROR, it.peekContent())
            }
        }

        CommerceAnalytics.reportApplyDiscountScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_APPLY_DISCOUNT)
            }
        }

        // The peeked content is the label here and in the remove-discount observer below.
        CommerceAnalytics.reportDiscountAppliedSuccessfullyLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_DISCOUNT_APPLIED_SUCCESSFULLY, it.peekContent())
            }
        }

        CommerceAnalytics.reportRemoveDiscountButtonTappedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_FOOD_AND_BEVERAGE, EVENT_ACTION_FOOD_AND_BEVERAGE_DISCOUNT_REMOVE_TAPPED, it.peekContent())
            }
        }

        CommerceAnalytics.reportCheckoutScreenDisplayedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAScreenView(SCREEN_CHECKOUT)
            }
        }
    }

    /**
     * The preference observers use the Preferences category. Complete Preferences Notification
     * carries an empty, Dismiss or Complete Now label, and View, Close and Submit Preferences each
     * carry Brand or Venue as label.
     */
    private fun observeUserPreferencesAnalytics() {
        UserPreferencesAnalytics.reportIncompleteStateNotificationLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_INCOMPLETE_STATE_NOTIFICATION, "")
            }
        }

        UserPreferencesAnalytics.reportAddPreferencesClickedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_ADD_PREFERENCES, "")
            }
        }

        UserPreferencesAnalytics.reportEditPreferencesClickedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_EDIT_PREFERENCES, "")
            }
        }

        UserPreferencesAnalytics.reportCompletePreferencesNotificationLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_COMPLETE_STATE_NOTIFICATION, "")
            }
        }

        UserPreferencesAnalytics.reportCompletePreferencesNotificationDismissLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_COMPLETE_STATE_NOTIFICATION, EVENT_LABEL_USER_PREFERENCES_DISMISS)
            }
        }

        UserPreferencesAnalytics.reportCompletePreferencesNowClickedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_COMPLETE_STATE_NOTIFICATION, EVENT_LABEL_USER_PREFERENCES_COMPLETE_NOW)
            }
        }

        // Brand and venue preference screens produce the same three actions; only the Brand or
        // Venue label separates them.
        UserPreferencesAnalytics.reportBrandPreferencesScreenViewedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_VIEW_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_BRAND)
            }
        }

        UserPreferencesAnalytics.reportBrandPreferencesScreenClosedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_CLOSE_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_BRAND)
            }
        }

        UserPreferencesAnalytics.reportBrandPreferencesSubmittedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_SUBMIT_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_BRAND)
            }
        }

        UserPreferencesAnalytics.reportVenuePreferencesScreenViewedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_VIEW_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_VENUE)
            }
        }

        UserPreferencesAnalytics.reportVenuePreferencesScreenClosedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_CLOSE_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_VENUE)
            }
        }

        UserPreferencesAnalytics.reportVenuePreferencesSubmittedLiveData.observeForever {
            if (it?.peekContent() != null) {
                sendGAEvent(EVENT_CATEGORY_USER_PREFERENCES, EVENT_ACTION_USER_PREFERENCES_SUBMIT_PREFERENCES, EVENT_LABEL_USER_PREFERENCES_VENUE)
            }
        }
    }

    /**
     * Sent as an event, not a screen view: category Me (Brand level) with empty action and label.
     * mePageViewed, by contrast, sends the Me screen view.
     */
    fun meBrandPageViewed() {
        sendGAEvent(SCREEN_ME_BRAND_LEVEL, "", "")
    }

    fun mePageViewed() {
        sendGAScreenView(SCREEN_ME)
    }

    /**
     * Reads isEnhancedHomeEnabled from the module config on every call, so the reported screen
     * follows the current setting: Enhanced Home when on, Home otherwise.
     */
    fun homePageViewed() {
        BaseApplication.instance.defaultsModuleConfig.apply {
            if (isEnhancedHomeEnabled) {
                sendGAScreenView(SCREEN_ENHANCED_HOME)
            } else
                sendGAScreenView(SCREEN_HOME)
        }
    }

    /**
     * Only the option title is reported; showTitle and toolbarTitle do not change the hit.
     */
    override fun userOptionSelected(title: String, showTitle: Boolean, toolbarTitle: String?) {
        sendGAEvent(EVENT_CATEGORY_ME, EVENT_ACTION_VIEW_DETAILS, title)
    }

    /**
     * A product without a label produces no hit.
     */
    override fun onProductSelected(product: Product) {
        product?.let {
            if (it.label != null) sendGAEvent(EVENT_CATEGORY_STORE, EVENT_ACTION_VIEW_DETAILS, it.label)
        }
    }

    /**
     * Always sends the screen view; the event goes only when the message has a title.
     */
    override fun onMessageDetailsPageViewed(message: Message, b: Boolean) {
        sendGAScreenView(SCREEN_MESSAGE_DETAILS)
        message?.let {
            if (it.title != null) sendGAEvent(EVENT_CATEGORY_MESSAGES, EVENT_ACTION_VIEW_DETAILS, it.title)
        }
    }

    /**
     * percent gets a trailing % sign with no range check, so 75 gives the label "75%".
     */
    fun onHomePageScrolled(percent: Int) {
        sendGAEvent(EVENT_CATEGORY_SYSTEM, EVENT_ACTION_HOME_SCROLL, "$percent%")
    }

    /**
     * The three onboarding methods share the Enhanced Homescreen category with empty labels; the
     * action alone records which step happened.
     */
    fun onboardingScreenShown() {
        sendGAEvent(EVENT_CATEGORY_ENHANCED_HOMESCREEN, EVENT_ACTION_ONBOARDING_SCREEN_SHOWN, "")
    }

    fun onboardingPermissionDenied() {
        sendGAEvent(EVENT_CATEGORY_ENHANCED_HOMESCREEN, EVENT_ACTION_ONBOARDING_PERMISSION_DENIED, "")
    }

    fun onboardingPermissionAccepted() {
        sendGAEvent(EVENT_CATEGORY_ENHANCED_HOMESCREEN,
                EVENT_ACTION_ONBOARDING_PERMISSION_ACCEPTED, "")
    }

    /**
     * Routes a processed event one of two ways. With no appAnalyticsEventType, the inner event
     * type decides: CLICK parses the tag into an event, PAGE_VIEW sends the tag as a screen name,
     * and any other type is dropped. With a type set, "EVENT" in any letter case, such as "event",
     * parses the tag, and any other value sends the tag as a screen view.
     */
    override fun onAnalyticsEvent(event: ProcessedAnalyticsEvent) {
        event.appAnalyticsEventType ?: run {
            when (event.event.eventType) {
                AnalyticsEvent.AnalyticsEventType.CLICK -> {
                    trackScreen(event.tag)
                }
                AnalyticsEvent.AnalyticsEventType.PAGE_VIEW -> {
                    sendGAScreenView(event.tag)
                }
                else -> {
                }
            }
            // Returns here so the typed branch below only runs when appAnalyticsEventType is
            // non-null.
            return@onAnalyticsEvent
        }

        if (event.appAnalyticsEventType.equals(EVENT, true)) {
            trackScreen(event.tag)
        } else {
            sendGAScreenView(event.tag)
        }
    }

    /**
     * Examples: "Info/Tap/Hours" sends category Info, action Tap, label Hours. "Info/Tap/" splits
     * into two parts and sends a null label, "Info" alone sends nothing, and parts after the third
     * are not sent. Only trailing empty parts are dropped, so "/Tap" sends an empty category with
     * action Tap.
     */
    private fun trackScreen(tag: String) {
        // Tag has the form "category/action[/label]"; trailing empty segments are dropped
        val splitEventArray =
                tag.split(Regex("/")).dropLastWhile { it.isEmpty() }

        if (splitEventArray.size >= 2) sendGAEvent(splitEventArray[0],
                splitEventArray[1], if (splitEventArray.size > 2) splitEventArray[2] else null)
    }

    override fun onMapsSearchOpen() {

    }

    /**
     * The search term is sent as typed, with no empty check, under POI / POI Search.
     */
    override fun onPoiSearchTermEntered(searchTerm: String) {
        sendGAEvent(EVENT_CATEGORY_POI, EVENT_ACTION_POI_SEARCH, searchTerm)
    }

    override fun multiVenueBrandHomeScreenDisplayed() {
        sendGAScreenView(SCREEN_MULTI_VENUE)
    }

    /**
     * The multi-venue methods share the MultiVenue category. Selecting a venue uses Select Venue
     * with the venue name. The website, about and info-option taps all use View Details, with
     * BRAND_WEBSITE, ABOUT_BRAND or the option text as label.
     */
    override fun venueSelectedFromMultiVenueHome(venueName: String) {
        sendGAEvent(EVENT_CATEGORY_MULTIVENUE, EVENT_ACTION_SELECT_VENUE, venueName)
    }

    override fun websiteSelectedFromMultiVenueHome() {
        sendGAEvent(EVENT_CATEGORY_MULTIVENUE, EVENT_ACTION_VIEW_DETAILS, BRAND_WEBSITE)
    }

    override fun aboutVidantaSelectedFromMultiVenueHome() {
        sendGAEvent(EVENT_CATEGORY_MULTIVENUE, EVENT_ACTION_VIEW_DETAILS, ABOUT_BRAND)
    }

    override fun infoOptionTappedFromAboutVidantaBrand(option: String) {
        sendGAEvent(EVENT_CATEGORY_MULTIVENUE, EVENT_ACTION_VIEW_DETAILS, option)
    }

    /**
     * The navigation option text is the action itself and no label is sent, so each option appears
     * as its own action under Enhanced Home.
     */
    fun onEnhancedHPOptionClicked(navOption: String) {
        sendGAEvent(EVENT_CATEGORY_ENHANCED_HOME, navOption, null)
    }

    fun onEnhancedHPViewed() {
        sendGAScreenView(SCREEN_ENHANCED_HOME)
    }

    /**
     * Sends a screen view whose screen name is the theme id, plus the takeover dimension at the
     * fixed index CUSTOM_DIMENSION_TAKEOVER_EVENT rather than a resource-defined index. As in
     * sendGAScreenView, the screen name stays on the tracker for later hits.
     */
    fun appInTakeoverMode(themeId: String) {
        googleAnalytics?.apply {
            setScreenName(themeId)
            send(HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(getLocationDimension().first, getLocationDimension().second)
                    .setCustomDimension(getVenueDimension().first, getVenueDimension().second)
                    .setCustomDimension(CUSTOM_DIMENSION_TAKEOVER_EVENT, themeId)
                    .build())
        }
    }

    /**
     * Sends an event that carries only the takeover dimension. Unlike sendGAEvent, it attaches no
     * location or venue dimension, and its category and action are inline strings rather than
     * companion constants.
     */
    fun takeoverEventOn(themeId: String) {
        googleAnalytics?.apply {
            send(HitBuilders.EventBuilder()
                    .setCategory("Takeover")
                    .setAction("Takeover Event On")
                    .setLabel(themeId)
                    .setCustomDimension(CUSTOM_DIMENSION_TAKEOVER_EVENT, themeId)
                    .build())
        }
    }
}
