/*
 * Immutable snapshot of the event details screen, held in the view model's MutableStateFlow and
 * replaced as a whole on each change. copy builds the next snapshot: a bit mask chooses, field by
 * field, whether the old value or the passed one is kept. Value equality over all eleven fields
 * lets an update that changes nothing compare equal to the current snapshot.
 */
package app.event;

import events.AppEvent;

import app.events.MoreInfoButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.LocalDateTime;

public final class EventDetailsState {

    public final String content;

    public final String eventImageUrl;
    public final boolean isInFavourites;
    public final boolean isUserLoggedIn;

    public final List media;

    public final MoreInfoButton moreInfoButton;

    public final String name;

    /**
     * Outcome of loading the details: a success, an error or the loading singleton; never null.
     */
    public final AppEvent result;

    /**
     * Set only for events that start and end on the same day; null otherwise.
     */
    public final LocalDateTime singleEventDate;

    public final String subtitle;

    /**
     * result, eventImageUrl, formattedDate, name and content must be non-null, and a null throws
     * before any field is assigned; singleEventDate, subtitle, media and moreInfoButton may be
     * null.
     */
    public EventDetailsState(AppEvent result, boolean isUserLoggedIn, boolean isInFavourites, String eventImageUrl, LocalDateTime singleEventDate, String formattedDate, String name, String subtitle, String content, List media, MoreInfoButton moreInfoButton) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(eventImageUrl, "eventImageUrl");
        Intrinsics.checkNotNullParameter(formattedDate, "formattedDate");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        this.result = result;
        this.isUserLoggedIn = isUserLoggedIn;
        this.isInFavourites = isInFavourites;
        this.eventImageUrl = eventImageUrl;
        this.singleEventDate = singleEventDate;
        this.formattedDate = formattedDate;
        this.name = name;
        this.subtitle = subtitle;
        this.content = content;
        this.media = media;
        this.moreInfoButton = moreInfoButton;
    }

    // each set bit of mask keeps the current value of the matching field
    public static EventDetailsState copy(EventDetailsState eventDetailsState, AppEvent result, boolean isUserLoggedIn, boolean isInFavourites, String eventImageUrl, LocalDateTime singleEventDate, String formattedDate, String name, String subtitle, String content, List media, MoreInfoButton moreInfoButton, int mask) {
        EventDetailsState eventDetailsState2 = eventDetailsState;
        int i12 = mask;
        // Bit values in order are 1 result, 2 isUserLoggedIn, 4 isInFavourites, 8 eventImageUrl,
        // 16 singleEventDate, 32 formattedDate, 64 name, 128 subtitle, 256 content, 512 media and
        // 1024 moreInfoButton. For example, mask 2043 sets every bit except 4, so only
        // isInFavourites takes the passed value.
        AppEvent result2 = (i12 & 1) != 0 ? eventDetailsState2.result : result;
        boolean isUserLoggedIn2 = (i12 & 2) != 0 ? eventDetailsState2.isUserLoggedIn : isUserLoggedIn;
        boolean isInFavourites2 = (i12 & 4) != 0 ? eventDetailsState2.isInFavourites : isInFavourites;
        String eventImageUrl2 = (i12 & 8) != 0 ? eventDetailsState2.eventImageUrl : eventImageUrl;
        LocalDateTime singleEventDate2 = (i12 & 16) != 0 ? eventDetailsState2.singleEventDate : singleEventDate;
        String formattedDate2 = (i12 & 32) != 0 ? eventDetailsState2.formattedDate : formattedDate;
        String name2 = (i12 & 64) != 0 ? eventDetailsState2.name : name;
        String subtitle2 = (i12 & 128) != 0 ? eventDetailsState2.subtitle : subtitle;
        String content2 = (i12 & 256) != 0 ? eventDetailsState2.content : content;
        List media2 = (512 & i12) != 0 ? eventDetailsState2.media : media;
        MoreInfoButton moreInfoButton3 = (i12 & 1024) != 0 ? eventDetailsState2.moreInfoButton : moreInfoButton;
        // Throws NullPointerException for a null source state, even when mask 0 means no old field
        // was read.
        eventDetailsState2.getClass();
        // The null checks run on the merged values, so a null passed for a field whose bit is set
        // is allowed, since the old value replaces it.
        Intrinsics.checkNotNullParameter(result2, "result");
        Intrinsics.checkNotNullParameter(eventImageUrl2, "eventImageUrl");
        Intrinsics.checkNotNullParameter(formattedDate2, "formattedDate");
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(content2, "content");
        return new EventDetailsState(result2, isUserLoggedIn2, isInFavourites2, eventImageUrl2, singleEventDate2, formattedDate2, name2, subtitle2, content2, media2, moreInfoButton3);
    }

    /**
     * Compares all eleven fields in declaration order and stops at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventDetailsState)) {
            return false;
        }
        EventDetailsState eventDetailsState = (EventDetailsState) other;
        if (!Intrinsics.areEqual(this.result, eventDetailsState.result)) {
            return false;
        }
        if (this.isUserLoggedIn != eventDetailsState.isUserLoggedIn) {
            return false;
        }
        if (this.isInFavourites != eventDetailsState.isInFavourites) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventImageUrl, eventDetailsState.eventImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.singleEventDate, eventDetailsState.singleEventDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedDate, eventDetailsState.formattedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, eventDetailsState.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, eventDetailsState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, eventDetailsState.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, eventDetailsState.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreInfoButton, eventDetailsState.moreInfoButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one value with multiplier 31 through HashUtils.hash, in the same
        // order as equals. Each nullable field adds 0 when null, so equal states get equal hashes.
        int d11 = strings.HashUtils.hash(this.eventImageUrl, strings.HashUtils.hash(this.isInFavourites, strings.HashUtils.hash(this.isUserLoggedIn, this.result.hashCode() * 31, 31), 31), 31);
        int i11 = 0;
        LocalDateTime eventDate = this.singleEventDate;
        int c11 = strings.HashUtils.hash(this.name, strings.HashUtils.hash(this.formattedDate, (d11 + (eventDate == null ? 0 : eventDate.hashCode())) * 31, 31), 31);
        String subtitle = this.subtitle;
        int c12 = strings.HashUtils.hash(this.content, (c11 + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31);
        List media = this.media;
        int hashCode = (c12 + (media == null ? 0 : media.hashCode())) * 31;
        MoreInfoButton moreInfoButton2 = this.moreInfoButton;
        if (moreInfoButton2 != null) {
            i11 = moreInfoButton2.hashCode();
        }
        return hashCode + i11;
    }

    @Override
    public final String toString() {
        // Lists every field by name, with nulls printed as "null".
        return "EventDetailsState(result=" + this.result + ", isUserLoggedIn=" + this.isUserLoggedIn + ", isInFavourites=" + this.isInFavourites + ", eventImageUrl=" + this.eventImageUrl + ", singleEventDate=" + this.singleEventDate + ", formattedDate=" + this.formattedDate + ", name=" + this.name + ", subtitle=" + this.subtitle + ", content=" + this.content + ", media=" + this.media + ", moreInfoButton=" + this.moreInfoButton + ")";
    }

    public final String formattedDate;
}
