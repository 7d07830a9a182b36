/*
 * Holds one immutable snapshot of home-screen data and derives display pieces from it. The
 * constructor null-checks the required fields and stores all 23 values. It then computes two extra
 * flags: the inverse of isShoppingCartEmpty, and whether any notification is pending, read from
 * the shared notification queue under its lock. copy builds a changed snapshot, using a bit mask
 * to choose which fields to keep. toFeaturedShowsSection turns the featured category into a
 * HomeSection of UI models, formatting show times and event dates with resources and zoneId.
 * equals, hashCode and toString cover only the 23 stored values.
 */
package app.home;

import android.content.res.Resources;

import app.auth.model.UserProfile;
import content.FeaturedPoi;
import content.FeaturedPoiCategory;
import content.MobileCta;
import app.coroutine.DistanceUnit;
import events.AppEvent;
import app.events.EventType;
import app.home.model.HomeSection;
import app.notifications.NotificationManager;
import app.notifications.NotificationQueue;
import app.ui.screens.RideScreensKt;
import app.uimodel.FeaturedShowEventUiModel;
import collections.CollectionJoiner;
import collections.CollectionSizing;
import app.util.DateFormatUtils;
import kotlinx.datetime.LocalDateTime;
import app.util.SortKeySelector;
import com.cedarfair.dorneypark.R;
import feature.flags.FeatureFlag;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HomeState {
    public final String admissionTitle;
    public final String authToken;
    public final MobileCta bottomCta;
    public final DistanceUnit distanceUnit;
    /**
     * Optional; when it is null, toFeaturedShowsSection returns null instead of a section.
     */
    public final FeaturedPoiCategory featuredShowsEvents;
    public final List favoriteRestaurants;
    public final List favoriteRides;
    /**
     * Read from the notification queue once, during construction, so it does not follow later
     * queue changes. equals and hashCode ignore it, so two equal states can differ here.
     */
    public final boolean hasPendingItems;
    public final boolean isLocationEnabled;
    public final boolean isShoppingCartEmpty;
    /**
     * Always the negation of isShoppingCartEmpty, computed in the constructor rather than passed
     * in, so the two flags cannot disagree.
     */
    public final boolean isShoppingCartNotEmpty;
    public final boolean isVisitStarted;
    /**
     * Boxed, so it can be null as well as true or false; equals compares it null-safely and
     * hashCode counts null as 0.
     */
    public final Boolean isUserLoggedIn;
    public final boolean operatingHoursNotAvailable;
    public final List operatingHours;
    public final List mobileProducts;
    public final List owners;
    public final List perks;
    public final FeaturedPoiCategory popularRides;
    public final UserProfile profile;
    public final String selectedPass;
    /**
     * May be null; equals, hashCode and toString all accept null here.
     */
    public final HoursRange timeOfDay;
    public final MobileCta topCta;
    public final AppEvent walletItems;
    /**
     * Zone passed to DateFormatUtils.formatDate for every event date in the featured section.
     */
    public final String zoneId;

    /**
     * Rejects null for the twelve required reference parameters before any field is set, so a
     * failed check leaves no partly built object. The seven nullable references (timeOfDay,
     * isUserLoggedIn, profile, both CTAs and both featured categories) are stored as given.
     */
    public HomeState(HoursRange timeOfDay, boolean isVisitStarted, boolean isShoppingCartEmpty, Boolean isUserLoggedIn, DistanceUnit distanceUnit, UserProfile profile, MobileCta topCta, MobileCta bottomCta, FeaturedPoiCategory popularRides, FeaturedPoiCategory featuredShowsEvents, boolean operatingHoursNotAvailable, List operatingHours, List mobileProducts, AppEvent walletItems, List owners, String selectedPass, List perks, boolean isLocationEnabled, String admissionTitle, String authToken, String zoneId, List favoriteRides, List favoriteRestaurants) {
        List mobileProducts2 = mobileProducts;
        AppEvent walletItems2 = walletItems;
        List owners2 = owners;
        List perks2 = perks;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingHours, "operatingHours");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileProducts2, "mobileProducts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletItems2, "walletItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owners2, "owners");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedPass, "selectedPass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(perks2, "perks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(admissionTitle, "admissionTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authToken, "authToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteRides, "favoriteRides");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteRestaurants, "favoriteRestaurants");
        this.timeOfDay = timeOfDay;
        this.isVisitStarted = isVisitStarted;
        this.isShoppingCartEmpty = isShoppingCartEmpty;
        this.isUserLoggedIn = isUserLoggedIn;
        this.distanceUnit = distanceUnit;
        this.profile = profile;
        this.topCta = topCta;
        this.bottomCta = bottomCta;
        this.popularRides = popularRides;
        this.featuredShowsEvents = featuredShowsEvents;
        this.operatingHoursNotAvailable = operatingHoursNotAvailable;
        this.operatingHours = operatingHours;
        this.mobileProducts = mobileProducts2;
        this.walletItems = walletItems2;
        this.owners = owners2;
        this.selectedPass = selectedPass;
        this.perks = perks2;
        this.isLocationEnabled = isLocationEnabled;
        this.admissionTitle = admissionTitle;
        this.authToken = authToken;
        this.zoneId = zoneId;
        this.favoriteRides = favoriteRides;
        this.favoriteRestaurants = favoriteRestaurants;
        // Derived here so every construction path, copy included, keeps the two cart flags
        // consistent.
        this.isShoppingCartNotEmpty = !isShoppingCartEmpty;
        // Uses the process-wide notification queue; hasPendingItems becomes true when it holds at
        // least one item at this moment.
        NotificationQueue queue = NotificationManager.getInstance().queue;
        queue.getClass();
        boolean hasPending = false;
        // The size is read while holding the static NotificationQueue.lock, so the read is
        // serialized with any code that synchronizes on that same monitor.
        synchronized (NotificationQueue.lock) {
            if (queue.items.size() > 0) {
                hasPending = true;
            }
        }
        this.hasPendingItems = hasPending;
    }

    /**
     * Each set bit of mask keeps the matching field from homeState, and each clear bit takes the
     * passed argument. Bits follow constructor order, from 1 for timeOfDay to 4194304 for
     * favoriteRestaurants. For example, mask 5 (1 | 4) keeps timeOfDay and isShoppingCartEmpty and
     * uses the other 21 arguments.
     */
    public static HomeState copy(HomeState homeState, HoursRange timeOfDay, boolean isVisitStarted, boolean isShoppingCartEmpty, Boolean isUserLoggedIn, DistanceUnit distanceUnit, UserProfile profile, MobileCta topCta, MobileCta bottomCta, FeaturedPoiCategory popularRides, FeaturedPoiCategory featuredShowsEvents, boolean operatingHoursNotAvailable, List operatingHours, ArrayList mobileProducts, AppEvent walletItems, ArrayList owners, String selectedPass, List perks, boolean isLocationEnabled, String admissionTitle, String authToken, String zoneId, List favoriteRides, List favoriteRestaurants, int mask) {
        HoursRange newTimeOfDay = (mask & 1) != 0 ? homeState.timeOfDay : timeOfDay;
        boolean newIsVisitStarted = (mask & 2) != 0 ? homeState.isVisitStarted : isVisitStarted;
        boolean newIsShoppingCartEmpty = (mask & 4) != 0 ? homeState.isShoppingCartEmpty : isShoppingCartEmpty;
        Boolean newIsUserLoggedIn = (mask & 8) != 0 ? homeState.isUserLoggedIn : isUserLoggedIn;
        DistanceUnit newDistanceUnit = (mask & 16) != 0 ? homeState.distanceUnit : distanceUnit;
        UserProfile newProfile = (mask & 32) != 0 ? homeState.profile : profile;
        MobileCta newTopCta = (mask & 64) != 0 ? homeState.topCta : topCta;
        MobileCta newBottomCta = (mask & 128) != 0 ? homeState.bottomCta : bottomCta;
        FeaturedPoiCategory newPopularRides = (mask & 256) != 0 ? homeState.popularRides : popularRides;
        FeaturedPoiCategory newFeaturedShowsEvents = (mask & 512) != 0 ? homeState.featuredShowsEvents : featuredShowsEvents;
        boolean newOperatingHoursNotAvailable = (mask & 1024) != 0 ? homeState.operatingHoursNotAvailable : operatingHoursNotAvailable;
        List newOperatingHours = (mask & 2048) != 0 ? homeState.operatingHours : operatingHours;
        List newMobileProducts = (mask & 4096) != 0 ? homeState.mobileProducts : mobileProducts;
        AppEvent newWalletItems = (mask & 8192) != 0 ? homeState.walletItems : walletItems;
        List newOwners = (mask & 16384) != 0 ? homeState.owners : owners;
        String newSelectedPass = (mask & 32768) != 0 ? homeState.selectedPass : selectedPass;
        List newPerks = (mask & 65536) != 0 ? homeState.perks : perks;
        boolean newIsLocationEnabled = (mask & 131072) != 0 ? homeState.isLocationEnabled : isLocationEnabled;
        String newAdmissionTitle = (mask & 262144) != 0 ? homeState.admissionTitle : admissionTitle;
        String newAuthToken = (mask & 524288) != 0 ? homeState.authToken : authToken;
        String newZoneId = (mask & 1048576) != 0 ? homeState.zoneId : zoneId;
        List newFavoriteRides = (mask & 2097152) != 0 ? homeState.favoriteRides : favoriteRides;
        List newFavoriteRestaurants = (mask & 4194304) != 0 ? homeState.favoriteRestaurants : favoriteRestaurants;
        homeState.getClass();
        // Checks run on the chosen values, so null is fine for an argument whose bit is set, but a
        // clear bit with a null required argument fails here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDistanceUnit, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newOperatingHours, "operatingHours");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMobileProducts, "mobileProducts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newWalletItems, "walletItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newOwners, "owners");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSelectedPass, "selectedPass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPerks, "perks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAdmissionTitle, "admissionTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAuthToken, "authToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newZoneId, "zoneId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newFavoriteRides, "favoriteRides");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newFavoriteRestaurants, "favoriteRestaurants");
        // Goes through the constructor, so the copy gets a fresh hasPendingItems reading and a
        // recomputed isShoppingCartNotEmpty.
        return new HomeState(newTimeOfDay, newIsVisitStarted, newIsShoppingCartEmpty, newIsUserLoggedIn, newDistanceUnit, newProfile, newTopCta, newBottomCta, newPopularRides, newFeaturedShowsEvents, newOperatingHoursNotAvailable, newOperatingHours, newMobileProducts, newWalletItems, newOwners, newSelectedPass, newPerks, newIsLocationEnabled, newAdmissionTitle, newAuthToken, newZoneId, newFavoriteRides, newFavoriteRestaurants);
    }

    /**
     * Returns null when featuredShowsEvents is null. Otherwise the documents are filtered, sorted
     * and mapped one by one to FeaturedShowEventUiModel.
     */
    public final HomeSection toFeaturedShowsSection(Resources resources) {
        FeaturedPoiCategory featuredPoiCategory = this.featuredShowsEvents;
        HomeSection homeSection;
        if (featuredPoiCategory != null) {
            String zoneId = this.zoneId;
            // zoneId is already non-null from construction; this repeats that check before the
            // date formatting below uses it.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zoneId, "zoneId");
            String heading = featuredPoiCategory.heading;
            // Keeps the documents in their original order; for example, an Entertainment item with
            // null showsTime is dropped and never reaches the UI.
            ArrayList filtered = new ArrayList<>();
            for (Object item : featuredPoiCategory.documents) {
                FeaturedPoi entity = (FeaturedPoi) item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
                // Entertainment items need show times, other events need a start date
                if (kotlin.jvm.internal.Intrinsics.areEqual(entity.type, "Entertainment") ? entity.showsTime != null : entity.eventStartDate != null) {
                    filtered.add(item);
                }
            }
            // Orders the kept documents by the key SortKeySelector(18) selects, before any mapping
            // happens.
            Iterable sorted = CollectionJoiner.sortedBy(filtered, new SortKeySelector(18));
            // The capacity is only a starting size; the list still grows if more items are added.
            ArrayList arrayList = new ArrayList<>(CollectionSizing.sizeOrDefault(10, sorted));
            for (FeaturedPoi entity : (Iterable<FeaturedPoi>) sorted) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
                String fimsId = entity.fimsId;
                int fimsPoiId = entity.fimsPoiId;
                String title = entity.title;
                String imageUrl = entity.imageUrl;
                EventType.Companion.getClass();
                String type = entity.type;
                // Matches the raw type string exactly and null-safely. "Entertainment" and
                // "SpecialEvents" get their own EventType, and any other value, null included,
                // becomes UNKNOWN.
                EventType eventType = kotlin.jvm.internal.Intrinsics.areEqual(type, "Entertainment") ? EventType.ENTERTAINMENT
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, "SpecialEvents") ? EventType.SPECIAL_EVENTS : EventType.UNKNOWN;
                // The landmark serves as the card subtitle for both kinds of item.
                String subTitle = entity.landmark;
                String formatDate;
                if (kotlin.jvm.internal.Intrinsics.areEqual(type, "Entertainment")) {
                    // Scans showsTime in list order and takes the first entry later than now. For
                    // example, with shows at 10:00, 14:00 and 18:00 and now at 15:30, it picks
                    // 18:00. This is the earliest upcoming show only when the list is in ascending
                    // order.
                    Date now = new Date();
                    List showsTime = entity.showsTime;
                    Date date;
                    if (showsTime != null) {
                        Object next;
                        Iterator it = showsTime.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            // Strictly greater, so a show starting at exactly this millisecond
                            // counts as already past.
                            if (((Date) next).getTime() > now.getTime()) {
                                break;
                            }
                        }
                        date = (Date) next;
                    } else {
                        date = null;
                    }
                    // With an upcoming show, the text is the next-show string with the time from
                    // formatTime. With none left, or no list at all, it falls back to the
                    // no-more-shows string.
                    if (date == null || (formatDate = resources.getString(R.string.home_screen_next_featured_show, RideScreensKt.formatTime(date, false))) == null) {
                        formatDate = resources.getString(R.string.home_screen_no_more_shows_today);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatDate, "getString(...)");
                    }
                } else {
                    // Non-entertainment items keep an empty date text unless both start and end
                    // dates exist; the filter above guarantees only the start date.
                    formatDate = "";
                    LocalDateTime dateValue = entity.eventStartDate;
                    if (dateValue != null) {
                        LocalDateTime dateValue2 = entity.eventEndDate;
                        if (dateValue2 != null) {
                            // A same-day event shows one full date in the state's zoneId, for example
                            // "July 4, 2024". A multi-day event shows a range in the state's
                            // zoneId.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(dateValue.getDate(), dateValue2.getDate())) {
                                formatDate = DateFormatUtils.formatDate(dateValue, "MMMM d, yyyy", zoneId);
                            } else {
                                // The start is formatted without a year and the end with one; for
                                // example, July 4 and July 6, 2024 fill the range resource.
                                formatDate = resources.getString(R.string.events_landing_event_date_range, DateFormatUtils.formatDate(dateValue, "MMMM d", zoneId), DateFormatUtils.formatDate(dateValue2, "MMMM d, yyyy", zoneId));
                                kotlin.jvm.internal.Intrinsics.checkNotNull(formatDate);
                            }
                        }
                    }
                }
                // fimsId is carried through so that a later click on this item can build
                // OnPoiClick or OnEventClick from it.
                arrayList.add(new FeaturedShowEventUiModel(fimsId, fimsPoiId, eventType, imageUrl, title, subTitle, formatDate));
            }
            // The section uses the category's own heading as its title, plus the fixed see-all
            // string resource and the two fixed keys given here.
            homeSection = new HomeSection(heading, "label_featured_shows_events", R.string.home_screen_see_all, "link_see_all_shows_events", arrayList);
        } else {
            homeSection = null;
        }
        return homeSection;
    }

    /**
     * Returns true only when a visit has started and location is enabled; every other combination
     * returns false.
     */
    public final boolean shouldForceLocation() {
        if (this.isVisitStarted && this.isLocationEnabled) {
            return true;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(FeatureFlag.FORCE_LOCATION, "feature");
        return false;
    }

    /**
     * Compares the 23 constructor fields in order, stopping at the first difference.
     * hasPendingItems and isShoppingCartNotEmpty are not compared: the first is read from the
     * queue, and the second follows from isShoppingCartEmpty.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomeState)) {
                return false;
            }
            HomeState homeState = (HomeState) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeOfDay, homeState.timeOfDay) || this.isVisitStarted != homeState.isVisitStarted || this.isShoppingCartEmpty != homeState.isShoppingCartEmpty || !kotlin.jvm.internal.Intrinsics.areEqual(this.isUserLoggedIn, homeState.isUserLoggedIn) || this.distanceUnit != homeState.distanceUnit || !kotlin.jvm.internal.Intrinsics.areEqual(this.profile, homeState.profile) || !kotlin.jvm.internal.Intrinsics.areEqual(this.topCta, homeState.topCta) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bottomCta, homeState.bottomCta) || !kotlin.jvm.internal.Intrinsics.areEqual(this.popularRides, homeState.popularRides) || !kotlin.jvm.internal.Intrinsics.areEqual(this.featuredShowsEvents, homeState.featuredShowsEvents) || this.operatingHoursNotAvailable != homeState.operatingHoursNotAvailable || !kotlin.jvm.internal.Intrinsics.areEqual(this.operatingHours, homeState.operatingHours) || !kotlin.jvm.internal.Intrinsics.areEqual(this.mobileProducts, homeState.mobileProducts) || !kotlin.jvm.internal.Intrinsics.areEqual(this.walletItems, homeState.walletItems) || !kotlin.jvm.internal.Intrinsics.areEqual(this.owners, homeState.owners) || !kotlin.jvm.internal.Intrinsics.areEqual(this.selectedPass, homeState.selectedPass) || !kotlin.jvm.internal.Intrinsics.areEqual(this.perks, homeState.perks) || this.isLocationEnabled != homeState.isLocationEnabled || !kotlin.jvm.internal.Intrinsics.areEqual(this.admissionTitle, homeState.admissionTitle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authToken, homeState.authToken) || !kotlin.jvm.internal.Intrinsics.areEqual(this.zoneId, homeState.zoneId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.favoriteRides, homeState.favoriteRides) || !kotlin.jvm.internal.Intrinsics.areEqual(this.favoriteRestaurants, homeState.favoriteRestaurants)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the same fields equals compares, using the multiplier 31 and counting null fields as
     * 0. The first ten are folded step by step. The last thirteen are folded by nested
     * HashUtils.hash calls, evaluated from the innermost (operatingHoursNotAvailable) outward to
     * favoriteRestaurants.
     */
    @Override
    public final int hashCode() {
        HoursRange hoursRange = this.timeOfDay;
        int result = (hoursRange == null ? 0 : hoursRange.hashCode()) * 31;
        result = strings.HashUtils.hash(this.isVisitStarted, result, 31);
        result = strings.HashUtils.hash(this.isShoppingCartEmpty, result, 31);
        Boolean isUserLoggedIn = this.isUserLoggedIn;
        result = (result + (isUserLoggedIn == null ? 0 : isUserLoggedIn.hashCode())) * 31;
        result = (this.distanceUnit.hashCode() + result) * 31;
        UserProfile profile = this.profile;
        result = (result + (profile == null ? 0 : profile.hashCode())) * 31;
        MobileCta topCta = this.topCta;
        result = (result + (topCta == null ? 0 : topCta.hashCode())) * 31;
        MobileCta bottomCta = this.bottomCta;
        result = (result + (bottomCta == null ? 0 : bottomCta.hashCode())) * 31;
        FeaturedPoiCategory popularRides = this.popularRides;
        result = (result + (popularRides == null ? 0 : popularRides.hashCode())) * 31;
        FeaturedPoiCategory featuredShowsEvents = this.featuredShowsEvents;
        result = (result + (featuredShowsEvents == null ? 0 : featuredShowsEvents.hashCode())) * 31;
        return this.favoriteRestaurants.hashCode() + strings.HashUtils.hash(this.favoriteRides, strings.HashUtils.hash(this.zoneId, strings.HashUtils.hash(this.authToken, strings.HashUtils.hash(this.admissionTitle, strings.HashUtils.hash(this.isLocationEnabled, strings.HashUtils.hash(this.perks, strings.HashUtils.hash(this.selectedPass, strings.HashUtils.hash(this.owners, (this.walletItems.hashCode() + strings.HashUtils.hash(this.mobileProducts, strings.HashUtils.hash(this.operatingHours, strings.HashUtils.hash(this.operatingHoursNotAvailable, result, 31), 31), 31)) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Prints the 23 constructor fields in order as name=value inside HomeState(...); the two
     * derived flags are not shown.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeState(timeOfDay=");
        sb.append(this.timeOfDay);
        sb.append(", isVisitStarted=");
        sb.append(this.isVisitStarted);
        sb.append(", isShoppingCartEmpty=");
        sb.append(this.isShoppingCartEmpty);
        sb.append(", isUserLoggedIn=");
        sb.append(this.isUserLoggedIn);
        sb.append(", distanceUnit=");
        sb.append(this.distanceUnit);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", topCta=");
        sb.append(this.topCta);
        sb.append(", bottomCta=");
        sb.append(this.bottomCta);
        sb.append(", popularRides=");
        sb.append(this.popularRides);
        sb.append(", featuredShowsEvents=");
        sb.append(this.featuredShowsEvents);
        sb.append(", operatingHoursNotAvailable=");
        sb.append(this.operatingHoursNotAvailable);
        sb.append(", operatingHours=");
        sb.append(this.operatingHours);
        sb.append(", mobileProducts=");
        sb.append(this.mobileProducts);
        sb.append(", walletItems=");
        sb.append(this.walletItems);
        sb.append(", owners=");
        sb.append(this.owners);
        sb.append(", selectedPass=");
        sb.append(this.selectedPass);
        sb.append(", perks=");
        sb.append(this.perks);
        sb.append(", isLocationEnabled=");
        sb.append(this.isLocationEnabled);
        sb.append(", admissionTitle=");
        sb.append(this.admissionTitle);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", zoneId=");
        sb.append(this.zoneId);
        sb.append(", favoriteRides=");
        sb.append(this.favoriteRides);
        sb.append(", favoriteRestaurants=");
        return strings.HashUtils.appendField(sb, this.favoriteRestaurants, ")");
    }
}
