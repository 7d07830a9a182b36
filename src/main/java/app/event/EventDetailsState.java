package app.event;

import events.AppEvent;

import app.events.MoreInfoButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.LocalDateTime;

/**
 * Screen state for event details; result holds the load status, the other fields hold what is
 * shown. result, eventImageUrl, formattedDate, name and content must not be null.
 */
public final class EventDetailsState {

    public final String content;

    public final String eventImageUrl;
    public final boolean isInFavourites;
    public final boolean isUserLoggedIn;

    public final List media;

    public final MoreInfoButton moreInfoButton;

    public final String name;

    public final AppEvent result;

    public final LocalDateTime singleEventDate;

    public final String subtitle;

    public EventDetailsState(AppEvent result, boolean z, boolean z11, String str, LocalDateTime eventDate, String str2, String str3, String str4, String str5, List list, MoreInfoButton moreInfoButton2) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(str, "eventImageUrl");
        Intrinsics.checkNotNullParameter(str2, "formattedDate");
        Intrinsics.checkNotNullParameter(str3, "name");
        Intrinsics.checkNotNullParameter(str5, "content");
        this.result = result;
        this.isUserLoggedIn = z;
        this.isInFavourites = z11;
        this.eventImageUrl = str;
        this.singleEventDate = eventDate;
        this.formattedDate = str2;
        this.name = str3;
        this.subtitle = str4;
        this.content = str5;
        this.media = list;
        this.moreInfoButton = moreInfoButton2;
    }

    // each set bit of i11 keeps the current value of the matching field
    public static EventDetailsState copy(EventDetailsState eventDetailsState, AppEvent appEvent, boolean z, boolean z11, String str, LocalDateTime eventDate, String str2, String str3, String str4, String str5, List list, MoreInfoButton moreInfoButton2, int i11) {
        EventDetailsState eventDetailsState2 = eventDetailsState;
        int i12 = i11;
        AppEvent result2 = (i12 & 1) != 0 ? eventDetailsState2.result : appEvent;
        boolean isUserLoggedIn2 = (i12 & 2) != 0 ? eventDetailsState2.isUserLoggedIn : z;
        boolean isInFavourites2 = (i12 & 4) != 0 ? eventDetailsState2.isInFavourites : z11;
        String eventImageUrl2 = (i12 & 8) != 0 ? eventDetailsState2.eventImageUrl : str;
        LocalDateTime singleEventDate2 = (i12 & 16) != 0 ? eventDetailsState2.singleEventDate : eventDate;
        String formattedDate2 = (i12 & 32) != 0 ? eventDetailsState2.formattedDate : str2;
        String name2 = (i12 & 64) != 0 ? eventDetailsState2.name : str3;
        String subtitle2 = (i12 & 128) != 0 ? eventDetailsState2.subtitle : str4;
        String content2 = (i12 & 256) != 0 ? eventDetailsState2.content : str5;
        List media2 = (512 & i12) != 0 ? eventDetailsState2.media : list;
        MoreInfoButton moreInfoButton3 = (i12 & 1024) != 0 ? eventDetailsState2.moreInfoButton : moreInfoButton2;
        eventDetailsState2.getClass();
        // Required fields are checked after merging, so passing null for a field whose bit is set
        // still works.
        Intrinsics.checkNotNullParameter(result2, "result");
        Intrinsics.checkNotNullParameter(eventImageUrl2, "eventImageUrl");
        Intrinsics.checkNotNullParameter(formattedDate2, "formattedDate");
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(content2, "content");
        return new EventDetailsState(result2, isUserLoggedIn2, isInFavourites2, eventImageUrl2, singleEventDate2, formattedDate2, name2, subtitle2, content2, media2, moreInfoButton3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetailsState)) {
            return false;
        }
        EventDetailsState eventDetailsState = (EventDetailsState) obj;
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
        // Fields are folded in declaration order, multiplying by 31 at each step; nullable fields
        // add 0 when null, so the hash stays consistent with equals.
        int d11 = strings.HashUtils.hash(this.eventImageUrl, strings.HashUtils.hash(this.isInFavourites, strings.HashUtils.hash(this.isUserLoggedIn, this.result.hashCode() * 31, 31), 31), 31);
        int i11 = 0;
        LocalDateTime eventDate = this.singleEventDate;
        int c11 = strings.HashUtils.hash(this.name, strings.HashUtils.hash(this.formattedDate, (d11 + (eventDate == null ? 0 : eventDate.hashCode())) * 31, 31), 31);
        String str = this.subtitle;
        int c12 = strings.HashUtils.hash(this.content, (c11 + (str == null ? 0 : str.hashCode())) * 31, 31);
        List list = this.media;
        int hashCode = (c12 + (list == null ? 0 : list.hashCode())) * 31;
        MoreInfoButton moreInfoButton2 = this.moreInfoButton;
        if (moreInfoButton2 != null) {
            i11 = moreInfoButton2.hashCode();
        }
        return hashCode + i11;
    }

    @Override
    public final String toString() {
        return "EventDetailsState(result=" + this.result + ", isUserLoggedIn=" + this.isUserLoggedIn + ", isInFavourites=" + this.isInFavourites + ", eventImageUrl=" + this.eventImageUrl + ", singleEventDate=" + this.singleEventDate + ", formattedDate=" + this.formattedDate + ", name=" + this.name + ", subtitle=" + this.subtitle + ", content=" + this.content + ", media=" + this.media + ", moreInfoButton=" + this.moreInfoButton + ")";
    }

    public final String formattedDate;
}
