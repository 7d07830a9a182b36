/*
 * Keeps a coordinate pair as the text it arrived in and converts it to an Android Location on
 * demand. Equality and hashing compare the raw strings, so "1.0" and "1" are different values even
 * though they parse to the same number.
 */
package app.poi2;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public final class PoiLocation {
    public final String latitude;
    public final String longitude;

    public PoiLocation(String latitude, String longitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latitude, "latitude");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longitude, "longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final Location toLocation() {
        Location location = new Location("");
        // A failed parse and a zero both count as no value: ("48.1", "11.5") sets both coordinates
        // and returns the Location, while ("0", "11.5"), ("48.1", "x") and ("abc", "11.5") all
        // return null.
        Double latRaw = kotlin.text.StringsKt.toDoubleOrNull(latitude);
        // A zero coordinate counts as missing
        if (latRaw != null && latRaw.doubleValue() == 0.0) {
            latRaw = null;
        }
        if (latRaw != null) {
            // Latitude is written before longitude is checked, but the half-filled object is
            // dropped when longitude turns out unusable.
            location.setLatitude(latRaw);
            Double lngRaw = kotlin.text.StringsKt.toDoubleOrNull(longitude);
            // Since -0.0 == 0.0 holds for doubles, negative zero is treated as missing too.
            if (lngRaw != null && lngRaw.doubleValue() == 0.0) {
                lngRaw = null;
            }
            if (lngRaw != null) {
                location.setLongitude(lngRaw);
                return location;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PoiLocation)) return false;
        PoiLocation that = (PoiLocation) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latitude, that.latitude)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longitude, that.longitude)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.latitude.hashCode();
        int longitudeHash = this.longitude.hashCode();
        return result * 31 + longitudeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiLocation(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(")");
        return sb.toString();
    }
}
