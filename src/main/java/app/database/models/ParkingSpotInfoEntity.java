/*
 * Plain immutable record of a saved parking location: coordinates, an optional id, the saved time
 * and a photo URI. No field is null-checked, so id, savedDateTime and photoUri may be null.
 * equals, hashCode and toString cover all five fields in the order lat, lng, id, savedDateTime,
 * photoUri.
 */
package app.database.models;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingSpotInfoEntity {
    public final double lat;
    public final double lng;
    public final Integer id;
    public final Date savedDateTime;
    public final String photoUri;

    public ParkingSpotInfoEntity(double lat, double lng, Integer id, Date savedDateTime, String photoUri) {
        this.lat = lat;
        this.lng = lng;
        this.id = id;
        this.savedDateTime = savedDateTime;
        this.photoUri = photoUri;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingSpotInfoEntity)) {
            return false;
        }
        ParkingSpotInfoEntity that = (ParkingSpotInfoEntity) other;
        // Double.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        if (Double.compare(this.lat, that.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, that.lng) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedDateTime, that.savedDateTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.photoUri, that.photoUri);
    }

    public final int hashCode() {
        // lat and lng enter through Double.hashCode, which agrees with the Double.compare checks
        // in equals. Each nullable field contributes 0 when null.
        int result = (Double.hashCode(this.lat) * 31) + Double.hashCode(this.lng);
        Integer num = this.id;
        int result2 = ((result * 31) + (num == null ? 0 : num.hashCode())) * 31;
        Date date = this.savedDateTime;
        int result3 = (result2 + (date == null ? 0 : date.hashCode())) * 31;
        String photoUri = this.photoUri;
        return result3 + (photoUri == null ? 0 : photoUri.hashCode());
    }

    public final String toString() {
        return "ParkingSpotInfoEntity(lat=" + this.lat + ", lng=" + this.lng + ", id=" + this.id + ", savedDateTime=" + this.savedDateTime + ", photoUri=" + this.photoUri + ")";
    }
}
