/*
 * An immutable snapshot of the favourites screen: the loading, visit and location flags, the
 * distance unit, the selected tab, the time zone id, the favourite POI and event lists, and the
 * events flag. The constructor rejects null for its four reference fields. copy builds a new
 * snapshot in which each set bit of a mask keeps one field of the starting state. equals and
 * hashCode use all nine fields, so snapshots built separately with the same values compare equal.
 * That lets a MutableStateFlow treat an unchanged copy as no change.
 */
package favourites;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.DistanceUnit;

import java.util.List;

public final class MyFavouritesState {
    public final boolean areEventsEnabled;
    public final DistanceUnit distanceUnit;
    public final List favoriteEvents;
    public final List favoritePois;
    public final boolean isLoading;
    public final boolean isLocationEnabled;
    public final boolean isVisitStarted;
    /**
     * Any int is stored; no range check ties it to an existing tab.
     */
    public final int currentTabIndex;
    public final String zoneId;

    /**
     * distanceType, timeZoneId, favoritePois and favoriteEvents must be non-null, or
     * checkNotNullParameter throws naming the field; the boolean and int parameters need no check.
     */
    public MyFavouritesState(boolean loading, boolean visitStartedState, boolean locationStatus,
                             DistanceUnit distanceType, int selectedTabIndex, String timeZoneId,
                             List favoritePois, List favoriteEvents,
                             boolean eventNotificationsEnabled) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceType, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeZoneId, "zoneId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritePois, "favoritePois");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteEvents, "favoriteEvents");

        this.isLoading = loading;
        this.isVisitStarted = visitStartedState;
        this.isLocationEnabled = locationStatus;
        this.distanceUnit = distanceType;
        this.currentTabIndex = selectedTabIndex;
        this.zoneId = timeZoneId;
        this.favoritePois = favoritePois;
        this.favoriteEvents = favoriteEvents;
        this.areEventsEnabled = eventNotificationsEnabled;
    }


    /**
     * The flags bits follow the constructor's parameter order: 1 loading, 2 visit started, 4
     * location, 8 distance unit, 16 tab, 32 zone id, 64 POIs, 128 events, 256 events flag. A set
     * bit keeps the starting value and a clear bit takes the argument. For example, 479 is
     * 256+128+64+16+8+4+2+1, so only zoneId comes from the argument.
     */
    public static MyFavouritesState copy(MyFavouritesState starting, boolean iscurrentState,
                                         boolean isCurrentLocationAllowed, boolean focusTrapManager,
                                         DistanceUnit accountStatus, int selectedTabIndex,
                                         String timezone, List newTime,
                                         List tabs, int flags) {

        boolean iscurrentLocationAllowed = (flags & 1) != 0 ? starting.isLoading : iscurrentState;
        boolean isnewFav = (flags & 2) != 0 ? starting.isVisitStarted : isCurrentLocationAllowed;
        boolean iscurrentLocationOff = (flags & 4) != 0 ? starting.isLocationEnabled : focusTrapManager;
        DistanceUnit tabss = (flags & 8) != 0 ? starting.distanceUnit : accountStatus;
        int isexternalAction = (flags & 16) != 0 ? starting.currentTabIndex : selectedTabIndex;
        String timers = (flags & 32) != 0 ? starting.zoneId : timezone;
        List currentEvents = (flags & 64) != 0 ? starting.favoritePois : newTime;
        List offStartedEvents = (flags & 128) != 0 ? starting.favoriteEvents : tabs;
        // No argument feeds areEventsEnabled, so with bit 256 clear the copy always gets false.
        boolean iseventNotificationsEnabled = (flags & 256) != 0 ? starting.areEventsEnabled : false;

        // The checks run after masking, so null may be passed for any field whose bit is set; a
        // null argument whose bit is clear throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabss, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timers, "zoneId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentEvents, "favoritePois");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offStartedEvents, "favoriteEvents");

        return new MyFavouritesState(
                iscurrentLocationAllowed, isnewFav, iscurrentLocationOff, tabss, isexternalAction,
                timers, currentEvents, offStartedEvents, iseventNotificationsEnabled);
    }

    /**
     * True only when the visit has started and location is enabled; either false makes it false.
     */
    public final boolean isLocationTrackingAllowed() {
        return this.isVisitStarted && this.isLocationEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyFavouritesState)) {
            return false;
        }
        MyFavouritesState other2 = (MyFavouritesState) other;
        if (this.isLoading != other2.isLoading) {
            return false;
        }
        if (this.isVisitStarted != other2.isVisitStarted) {
            return false;
        }
        if (this.isLocationEnabled != other2.isLocationEnabled) {
            return false;
        }
        // distanceUnit is compared by identity, while zoneId and the lists go through null-safe
        // equals, which for lists compares elements in order.
        if (this.distanceUnit != other2.distanceUnit) {
            return false;
        }
        if (this.currentTabIndex != other2.currentTabIndex) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.zoneId, other2.zoneId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.favoritePois, other2.favoritePois)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.favoriteEvents, other2.favoriteEvents)) {
            return false;
        }
        return this.areEventsEnabled == other2.areEventsEnabled;
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields that equals compares, starting from isLoading and adding
        // areEventsEnabled last.
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        int hashCode2 = strings.HashUtils.hash(this.isVisitStarted, hashCode, 31);
        return Boolean.hashCode(this.areEventsEnabled) + strings.HashUtils.hash(this.favoriteEvents, strings.HashUtils.hash(this.favoritePois, strings.HashUtils.hash(this.zoneId, strings.HashUtils.hash(this.currentTabIndex, (this.distanceUnit.hashCode() + strings.HashUtils.hash(this.isLocationEnabled, hashCode2, 31)) * 31, 31), 31), 31), 31);
    }

    /**
     * Produces "MyFavouritesState(isLoading=…, …, areEventsEnabled=…)", with the fields in
     * constructor order.
     */
    public String toString() {
        StringBuilder sb2 = new StringBuilder("MyFavouritesState(isLoading=");
        sb2.append(this.isLoading);
        sb2.append(", isVisitStarted=");
        sb2.append(this.isVisitStarted);
        sb2.append(", isLocationEnabled=");
        sb2.append(this.isLocationEnabled);
        sb2.append(", distanceUnit=");
        sb2.append(this.distanceUnit);
        sb2.append(", currentTabIndex=");
        sb2.append(this.currentTabIndex);
        sb2.append(", zoneId=");
        sb2.append(this.zoneId);
        sb2.append(", favoritePois=");
        sb2.append(this.favoritePois);
        sb2.append(", favoriteEvents=");
        sb2.append(this.favoriteEvents);
        sb2.append(", areEventsEnabled=");
        return strings.HashUtils.appendField(sb2, this.areEventsEnabled, ")");
    }
}
