/*
 * Fixed set of parks, each carrying a latitude and longitude in decimal degrees. Negative
 * longitudes lie west of the prime meridian.
 */
package app.location;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ParkLocation {

    CAROWINDS(35.102710d, -80.941519d),
    KINGS_DOMINION(37.841933d, -77.445272d),
    CEDER_POINT(41.483967d, -82.686041d),
    KINGS_ISLAND(39.342718d, -84.268680d),
    KNOTS_BERRY_FARM(33.844201d, -117.998462d),
    CANADAS_WONDERLAND(43.842033d, -79.542095d),
    CALIFORNIAS_GREAT_AMERICA(37.398262d, -121.975027d);

    private final double latitude;
    private final double longitude;

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order, without the array copy that values() makes.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());


    /**
     * Coordinates are stored exactly as given, with no range check on either value.
     */
    ParkLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
