/*
 * Holds one event's record as immutable fields and gives it value semantics: equals, hashCode and
 * toString each cover all nineteen fields. fimsId, uuid and title are checked non-null in the
 * constructor, and hashCode relies on that by calling hashCode on fimsId directly. Every other
 * reference field may be null, and all three methods treat that as a normal value.
 */
package app.events3;

import app.database.models.MoreInfoButtonEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EventEntity {
    public final String assignmentLocation;
    public final String eventEndDate;
    public final String eventStartDate;
    public final String fimsId;
    public final String fimsParkId;
    /**
     * The only primitive field: it is compared with == in equals and can never be null.
     */
    public final int fimsPoiId;
    public final String fimsVenueId;
    public final String iconPOI;
    public final String introduction;
    public final String landmark;
    public final MoreInfoButtonEntity moreInfoButton;
    public final String type;
    public final String uuid;
    /**
     * Raw List stored by reference as given. Equality uses the list's own equals, so two galleries
     * match when their elements match in order, and changes made to the list through another
     * reference show up in this object.
     */
    public final List mediaGallery;
    public final String mobileCopy;
    public final String mobileImagePath;
    public final String title;
    public final String subtitle;
    public final String times;

    /**
     * Throws if fimsId, uuid or title is null, before any field is assigned; all other arguments
     * are stored as passed, including null.
     */
    public EventEntity(String fimsId, String uuid, String type, String title, String subtitle, String introduction, String mobileCopy, String mobileImagePath, List mediaGallery, String fimsParkId, String fimsVenueId, int fimsPoiId, String landmark, String iconPOI, String eventStartDate, String eventEndDate, String assignmentLocation, String times, MoreInfoButtonEntity moreInfoButton) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(title, "title");
        this.fimsId = fimsId;
        this.uuid = uuid;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.introduction = introduction;
        this.mobileCopy = mobileCopy;
        this.mobileImagePath = mobileImagePath;
        this.mediaGallery = mediaGallery;
        this.fimsParkId = fimsParkId;
        this.fimsVenueId = fimsVenueId;
        this.fimsPoiId = fimsPoiId;
        this.landmark = landmark;
        this.iconPOI = iconPOI;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.assignmentLocation = assignmentLocation;
        this.times = times;
        this.moreInfoButton = moreInfoButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventEntity)) {
            return false;
        }
        EventEntity eventEntity = (EventEntity) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this
        // object's field, so a null field matches only a null field. The fields compared here must
        // stay in step with those hashed in hashCode, so that objects equal here always produce
        // the same hash.
        return Intrinsics.areEqual(this.fimsId, eventEntity.fimsId) && Intrinsics.areEqual(this.uuid, eventEntity.uuid) && Intrinsics.areEqual(this.type, eventEntity.type) && Intrinsics.areEqual(this.title, eventEntity.title) && Intrinsics.areEqual(this.subtitle, eventEntity.subtitle) && Intrinsics.areEqual(this.introduction, eventEntity.introduction) && Intrinsics.areEqual(this.mobileCopy, eventEntity.mobileCopy) && Intrinsics.areEqual(this.mobileImagePath, eventEntity.mobileImagePath) && Intrinsics.areEqual(this.mediaGallery, eventEntity.mediaGallery) && Intrinsics.areEqual(this.fimsParkId, eventEntity.fimsParkId) && Intrinsics.areEqual(this.fimsVenueId, eventEntity.fimsVenueId) && this.fimsPoiId == eventEntity.fimsPoiId && Intrinsics.areEqual(this.landmark, eventEntity.landmark) && Intrinsics.areEqual(this.iconPOI, eventEntity.iconPOI) && Intrinsics.areEqual(this.eventStartDate, eventEntity.eventStartDate) && Intrinsics.areEqual(this.eventEndDate, eventEntity.eventEndDate) && Intrinsics.areEqual(this.assignmentLocation, eventEntity.assignmentLocation) && Intrinsics.areEqual(this.times, eventEntity.times) && Intrinsics.areEqual(this.moreInfoButton, eventEntity.moreInfoButton);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with a multiply-by-31 chain: each step adds the
        // field's hash, or 0 for null, to the running total and multiplies by 31. uuid, title and
        // fimsPoiId go through strings.HashUtils.hash, which takes the running total and 31 as
        // extra arguments, instead of the inline form.
        int iC = strings.HashUtils.hash(this.uuid, this.fimsId.hashCode() * 31, 31);
        String type = this.type;
        int iC2 = strings.HashUtils.hash(this.title, (iC + (type == null ? 0 : type.hashCode())) * 31, 31);
        String subtitle = this.subtitle;
        // For example, if iC2 were 10 and subtitle were null, this step gives (10 + 0) * 31 = 310.
        int iHashCode = (iC2 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String introduction = this.introduction;
        int iHashCode2 = (iHashCode + (introduction == null ? 0 : introduction.hashCode())) * 31;
        String mobileCopy = this.mobileCopy;
        int iHashCode3 = (iHashCode2 + (mobileCopy == null ? 0 : mobileCopy.hashCode())) * 31;
        String mobileImagePath = this.mobileImagePath;
        int iHashCode4 = (iHashCode3 + (mobileImagePath == null ? 0 : mobileImagePath.hashCode())) * 31;
        List mediaGallery = this.mediaGallery;
        int iHashCode5 = (iHashCode4 + (mediaGallery == null ? 0 : mediaGallery.hashCode())) * 31;
        String fimsParkId = this.fimsParkId;
        int iHashCode6 = (iHashCode5 + (fimsParkId == null ? 0 : fimsParkId.hashCode())) * 31;
        String fimsVenueId = this.fimsVenueId;
        int iA = strings.HashUtils.hash(this.fimsPoiId, (iHashCode6 + (fimsVenueId == null ? 0 : fimsVenueId.hashCode())) * 31, 31);
        String landmark = this.landmark;
        int iHashCode7 = (iA + (landmark == null ? 0 : landmark.hashCode())) * 31;
        String iconPOI = this.iconPOI;
        int iHashCode8 = (iHashCode7 + (iconPOI == null ? 0 : iconPOI.hashCode())) * 31;
        String eventStartDate = this.eventStartDate;
        int iHashCode9 = (iHashCode8 + (eventStartDate == null ? 0 : eventStartDate.hashCode())) * 31;
        String eventEndDate = this.eventEndDate;
        int iHashCode10 = (iHashCode9 + (eventEndDate == null ? 0 : eventEndDate.hashCode())) * 31;
        String assignmentLocation = this.assignmentLocation;
        int iHashCode11 = (iHashCode10 + (assignmentLocation == null ? 0 : assignmentLocation.hashCode())) * 31;
        String times = this.times;
        int iHashCode12 = (iHashCode11 + (times == null ? 0 : times.hashCode())) * 31;
        MoreInfoButtonEntity moreInfoButtonEntity = this.moreInfoButton;
        // The last field is added without a final multiply. Int overflow wraps around in Java
        // arithmetic, and the same inputs always give the same result.
        return iHashCode12 + (moreInfoButtonEntity != null ? moreInfoButtonEntity.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all nineteen fields in constructor order; null fields print as null, and
        // mediaGallery and moreInfoButton print through their own toString.
        return "EventEntity(fimsId=" + this.fimsId + ", uuid=" + this.uuid + ", type=" + this.type + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ", introduction=" + this.introduction + ", mobileCopy=" + this.mobileCopy + ", mobileImagePath=" + this.mobileImagePath + ", mediaGallery=" + this.mediaGallery
                + ", fimsParkId=" + this.fimsParkId + ", fimsVenueId=" + this.fimsVenueId + ", fimsPoiId=" + this.fimsPoiId + ", landmark=" + this.landmark + ", iconPOI=" + this.iconPOI
                + ", eventStartDate=" + this.eventStartDate + ", eventEndDate=" + this.eventEndDate + ", assignmentLocation=" + this.assignmentLocation + ", times=" + this.times
                + ", moreInfoButton=" + this.moreInfoButton + ")";
    }
}
