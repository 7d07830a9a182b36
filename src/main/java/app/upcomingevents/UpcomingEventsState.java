/*
 * Immutable snapshot of the upcoming-events screen: loading flag, selected date, date-picker flag,
 * events list, shows list and a zone id string. New states come from the constructor or from
 * copy$default, which merges fresh values into an existing state under a bit mask. equals compares
 * all six fields, hashCode folds all six in, and toString prints them in constructor order.
 */
package app.upcomingevents;

import checks.RuntimeChecks;

import kotlinx.datetime.LocalDate;

import java.util.List;

import util.DataClassHelpers;

public final class UpcomingEventsState {

    public final LocalDate selectedDate;
    public final List events;
    public final boolean isLoading;
    public final List shows;
    public final boolean shouldShowDatePicker;
    public final String zoneId;

    public UpcomingEventsState(boolean isLoading, LocalDate selectedDate, boolean shouldShowDatePicker, List events, List shows, String zoneId) {
        RuntimeChecks.checkParam(selectedDate, "selectedDate");
        RuntimeChecks.checkParam(events, "events");
        RuntimeChecks.checkParam(shows, "shows");
        RuntimeChecks.checkParam(zoneId, "zoneId");
        this.isLoading = isLoading;
        this.selectedDate = selectedDate;
        this.shouldShowDatePicker = shouldShowDatePicker;
        this.events = events;
        this.shows = shows;
        this.zoneId = zoneId;
    }

    // Each set bit in mask takes the new value; unset bits keep the current one.
    public static UpcomingEventsState copy$default(UpcomingEventsState upcomingEventsState, boolean isLoading, LocalDate selectedDate, boolean shouldShowDatePicker, List events, List shows, String zoneId, int mask) {
        // Bits map in constructor order: 1 isLoading, 2 selectedDate, 4 shouldShowDatePicker, 8
        // events, 16 shows, 32 zoneId, and a set bit keeps the value of the existing state.
        // Example: mask 62 sets every bit but 1, so copy$default(s, true, null, false, null, null,
        // null, 62) returns s with only isLoading changed to true.
        if ((mask & 1) != 0) {
            isLoading = upcomingEventsState.isLoading;
        }
        if ((mask & 2) != 0) {
            selectedDate = upcomingEventsState.selectedDate;
        }
        if ((mask & 4) != 0) {
            shouldShowDatePicker = upcomingEventsState.shouldShowDatePicker;
        }
        if ((mask & 8) != 0) {
            events = upcomingEventsState.events;
        }
        if ((mask & 16) != 0) {
            shows = upcomingEventsState.shows;
        }
        if ((mask & 32) != 0) {
            zoneId = upcomingEventsState.zoneId;
        }
        // Dereferences the source state, so a null source throws NullPointerException here even
        // when the mask is 0.
        upcomingEventsState.getClass();
        // These checks run on the merged values, after the mask has chosen each field.
        RuntimeChecks.checkParam(selectedDate, "selectedDate");
        RuntimeChecks.checkParam(events, "events");
        RuntimeChecks.checkParam(shows, "shows");
        RuntimeChecks.checkParam(zoneId, "zoneId");
        return new UpcomingEventsState(isLoading, selectedDate, shouldShowDatePicker, events, shows, zoneId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpcomingEventsState)) {
            return false;
        }
        UpcomingEventsState upcomingEventsState = (UpcomingEventsState) other;
        // The lists are compared with equals, so two states holding different list objects with
        // equal contents are equal.
        return this.isLoading == upcomingEventsState.isLoading && RuntimeChecks.areEqual(this.selectedDate, upcomingEventsState.selectedDate) && this.shouldShowDatePicker == upcomingEventsState.shouldShowDatePicker && RuntimeChecks.areEqual(this.events, upcomingEventsState.events) && RuntimeChecks.areEqual(this.shows, upcomingEventsState.shows) && RuntimeChecks.areEqual(this.zoneId, upcomingEventsState.zoneId);
    }

    @Override
    public final int hashCode() {
        // The innermost term is (selectedDate.hashCode() + 31 * Boolean.hashCode(isLoading)) * 31;
        // the helpers then fold in shouldShowDatePicker, events and shows with factor 31, and the
        // zoneId hash is added last. All six fields that equals compares feed the result.
        return this.zoneId.hashCode() + DataClassHelpers.hashList(this.shows, DataClassHelpers.hashList(this.events, strings.HashUtils.hash(this.shouldShowDatePicker, (this.selectedDate.hashCode() + Boolean.hashCode(this.isLoading) * 31) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "UpcomingEventsState(isLoading=" + this.isLoading + ", selectedDate=" + this.selectedDate + ", shouldShowDatePicker=" + this.shouldShowDatePicker + ", events=" + this.events + ", shows=" + this.shows + ", zoneId=" + this.zoneId + ")";
    }
}
