package app.events3;

import app.database.models.MoreInfoButtonEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable event record; all fields are set once in the constructor and exposed directly.
 */
public final class EventEntity {
    public final String assignmentLocation;
    public final String eventEndDate;
    public final String eventStartDate;
    public final String fimsId;
    public final String fimsParkId;
    public final int fimsPoiId;
    public final String fimsVenueId;
    public final String iconPOI;
    public final String introduction;
    public final String landmark;
    public final MoreInfoButtonEntity moreInfoButton;
    public final String type;
    public final String uuid;
    public final List mediaGallery;
    public final String mobileCopy;
    public final String mobileImagePath;
    public final String title;
    public final String subtitle;
    public final String times;

    public EventEntity(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, List list, String str9, String str10, int i, String str11, String str12, String str13, String str14, String str15, String str16, MoreInfoButtonEntity moreInfoButtonEntity) {
        // Only fimsId, uuid and title are required; every other field, including fimsPoiId's
        // companions and the gallery list, may be null.
        Intrinsics.checkNotNullParameter(str, "fimsId");
        Intrinsics.checkNotNullParameter(str2, "uuid");
        Intrinsics.checkNotNullParameter(str4, "title");
        this.fimsId = str;
        this.uuid = str2;
        this.type = str3;
        this.title = str4;
        this.subtitle = str5;
        this.introduction = str6;
        this.mobileCopy = str7;
        this.mobileImagePath = str8;
        this.mediaGallery = list;
        this.fimsParkId = str9;
        this.fimsVenueId = str10;
        this.fimsPoiId = i;
        this.landmark = str11;
        this.iconPOI = str12;
        this.eventStartDate = str13;
        this.eventEndDate = str14;
        this.assignmentLocation = str15;
        this.times = str16;
        this.moreInfoButton = moreInfoButtonEntity;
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
        // Equality compares all nineteen fields, including the gallery list by its own equals, so
        // two entries with the same uuid but different copy text are not equal.
        return Intrinsics.areEqual(this.fimsId, eventEntity.fimsId) && Intrinsics.areEqual(this.uuid, eventEntity.uuid) && Intrinsics.areEqual(this.type, eventEntity.type) && Intrinsics.areEqual(this.title, eventEntity.title) && Intrinsics.areEqual(this.subtitle, eventEntity.subtitle) && Intrinsics.areEqual(this.introduction, eventEntity.introduction) && Intrinsics.areEqual(this.mobileCopy, eventEntity.mobileCopy) && Intrinsics.areEqual(this.mobileImagePath, eventEntity.mobileImagePath) && Intrinsics.areEqual(this.mediaGallery, eventEntity.mediaGallery) && Intrinsics.areEqual(this.fimsParkId, eventEntity.fimsParkId) && Intrinsics.areEqual(this.fimsVenueId, eventEntity.fimsVenueId) && this.fimsPoiId == eventEntity.fimsPoiId && Intrinsics.areEqual(this.landmark, eventEntity.landmark) && Intrinsics.areEqual(this.iconPOI, eventEntity.iconPOI) && Intrinsics.areEqual(this.eventStartDate, eventEntity.eventStartDate) && Intrinsics.areEqual(this.eventEndDate, eventEntity.eventEndDate) && Intrinsics.areEqual(this.assignmentLocation, eventEntity.assignmentLocation) && Intrinsics.areEqual(this.times, eventEntity.times) && Intrinsics.areEqual(this.moreInfoButton, eventEntity.moreInfoButton);
    }

    @Override
    public int hashCode() {
        // fimsId is hashed without a null check because the constructor rejects null for it; uuid
        // and title are likewise required.
        int iC = strings.HashUtils.hash(this.uuid, this.fimsId.hashCode() * 31, 31);
        String str = this.type;
        int iC2 = strings.HashUtils.hash(this.title, (iC + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.subtitle;
        // Each step multiplies the running total by 31 before adding the next field; int overflow
        // wraps silently and is harmless for hashing.
        int iHashCode = (iC2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.introduction;
        int iHashCode2 = (iHashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.mobileCopy;
        int iHashCode3 = (iHashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.mobileImagePath;
        int iHashCode4 = (iHashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        List list = this.mediaGallery;
        int iHashCode5 = (iHashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        String str6 = this.fimsParkId;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.fimsVenueId;
        // fimsPoiId is a primitive, so it is folded in directly; its position in the chain must
        // match the field order used here or equal objects could still hash alike but distribution
        // changes.
        int iA = strings.HashUtils.hash(this.fimsPoiId, (iHashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31, 31);
        String str8 = this.landmark;
        int iHashCode7 = (iA + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.iconPOI;
        int iHashCode8 = (iHashCode7 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.eventStartDate;
        int iHashCode9 = (iHashCode8 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.eventEndDate;
        int iHashCode10 = (iHashCode9 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.assignmentLocation;
        int iHashCode11 = (iHashCode10 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.times;
        int iHashCode12 = (iHashCode11 + (str13 == null ? 0 : str13.hashCode())) * 31;
        MoreInfoButtonEntity moreInfoButtonEntity = this.moreInfoButton;
        // Every field that takes part in equals is folded into the hash in the same order, so
        // equal entities always produce equal hashes; adding a field to one method requires adding
        // it to the other.
        return iHashCode12 + (moreInfoButtonEntity != null ? moreInfoButtonEntity.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EventEntity(fimsId=" + this.fimsId + ", uuid=" + this.uuid + ", type=" + this.type + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ", introduction=" + this.introduction + ", mobileCopy=" + this.mobileCopy + ", mobileImagePath=" + this.mobileImagePath + ", mediaGallery=" + this.mediaGallery
                + ", fimsParkId=" + this.fimsParkId + ", fimsVenueId=" + this.fimsVenueId + ", fimsPoiId=" + this.fimsPoiId + ", landmark=" + this.landmark + ", iconPOI=" + this.iconPOI
                + ", eventStartDate=" + this.eventStartDate + ", eventEndDate=" + this.eventEndDate + ", assignmentLocation=" + this.assignmentLocation + ", times=" + this.times
                + ", moreInfoButton=" + this.moreInfoButton + ")";
    }
}
