/*
 * Holds one featured point of interest as an immutable value: ids, display text, an image, a media
 * gallery, show times and an optional event date range. The constructor that takes a mask passes
 * through to the full constructor after deciding whether to keep showsTime. equals, hashCode and
 * toString all go through the ten fields in the same order, so two instances built from equal
 * values compare equal and hash alike.
 */
package content;

import kotlinx.datetime.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeaturedPoi {
    /**
     * Required: the full constructor rejects a null fimsId, so hashCode can call fimsId.hashCode()
     * without a null guard.
     */
    public final String fimsId;
    public final int fimsPoiId;
    public final String imageUrl;
    public final String landmark;
    /**
     * Both lists are stored by reference as passed. equals compares them by List equality, so the
     * same elements in a different order do not match.
     */
    public final List mediaGallery;
    public final List showsTime;
    /**
     * Nullable. hashCode adds 0 for a missing date, which matches equals treating two nulls as
     * equal.
     */
    public final LocalDateTime eventStartDate;
    public final LocalDateTime eventEndDate;
    public final String title;
    public final String type;

    // Bit 128 of mask leaves showsTime null; event dates are always null here.
    public FeaturedPoi(String fimsId, String title, String type, String imageUrl, int fimsPoiId, String landmark, List mediaGallery, List showsTime, int mask) {
        // Worked example: mask 130 is 128 + 2, so bit 128 is set and showsTime is stored as null.
        // Mask 2 keeps the passed list. No other bit of mask is read.
        this(fimsId, title, type, imageUrl, fimsPoiId, landmark, mediaGallery, (mask & 128) != 0 ? null : showsTime, null, null);
    }

    /**
     * Only fimsId and title are null-checked. Every other reference argument may be null.
     */
    public FeaturedPoi(String fimsId, String title, String type, String imageUrl, int fimsPoiId, String landmark, List mediaGallery, List showsTime, LocalDateTime eventStartDate, LocalDateTime eventEndDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.fimsId = fimsId;
        this.title = title;
        this.type = type;
        this.imageUrl = imageUrl;
        this.fimsPoiId = fimsPoiId;
        this.landmark = landmark;
        this.mediaGallery = mediaGallery;
        this.showsTime = showsTime;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturedPoi)) {
            return false;
        }
        FeaturedPoi featuredPoi = (FeaturedPoi) other;
        // areEqual compares the nullable fields null-safely. fimsPoiId is compared as a plain int.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, featuredPoi.fimsId) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, featuredPoi.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, featuredPoi.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, featuredPoi.imageUrl) && this.fimsPoiId == featuredPoi.fimsPoiId && kotlin.jvm.internal.Intrinsics.areEqual(this.landmark, featuredPoi.landmark) && kotlin.jvm.internal.Intrinsics.areEqual(this.mediaGallery, featuredPoi.mediaGallery) && kotlin.jvm.internal.Intrinsics.areEqual(this.showsTime, featuredPoi.showsTime) && kotlin.jvm.internal.Intrinsics.areEqual(this.eventStartDate, featuredPoi.eventStartDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.eventEndDate, featuredPoi.eventEndDate);
    }

    @Override
    public final int hashCode() {
        // Folds fimsId, title, type, imageUrl, fimsPoiId and landmark, in the same order that
        // equals compares them.
        int c = strings.HashUtils.hash(this.landmark, strings.HashUtils.hash(this.fimsPoiId, strings.HashUtils.hash(this.imageUrl, strings.HashUtils.hash(this.type, strings.HashUtils.hash(this.title, this.fimsId.hashCode() * 31, 31), 31), 31), 31), 31);
        List mediaGallery = this.mediaGallery;
        // Each of the four trailing nullable fields adds 0 when null, then the running value is
        // multiplied by 31. For example, with both lists null this leaves c * 31 * 31.
        int i2 = (c + (mediaGallery == null ? 0 : mediaGallery.hashCode())) * 31;
        List showsTime = this.showsTime;
        int i3 = (i2 + (showsTime == null ? 0 : showsTime.hashCode())) * 31;
        LocalDateTime eventDate = this.eventStartDate;
        int i5 = (i3 + (eventDate == null ? 0 : eventDate.hashCode())) * 31;
        LocalDateTime eventDate2 = this.eventEndDate;
        // The last field is added without a final multiply by 31.
        return i5 + (eventDate2 != null ? eventDate2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FeaturedPoi(fimsId=" + this.fimsId + ", title=" + this.title + ", type=" + this.type + ", imageUrl=" + this.imageUrl + ", fimsPoiId=" + this.fimsPoiId
                + ", landmark=" + this.landmark + ", mediaGallery=" + this.mediaGallery + ", showsTime=" + this.showsTime + ", eventStartDate=" + this.eventStartDate
                + ", eventEndDate=" + this.eventEndDate + ")";
    }
}
