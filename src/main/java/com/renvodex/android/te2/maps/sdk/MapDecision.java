package com.renvodex.android.te2.maps.sdk;

/**
 * Determine the map identifier to use.
 */
public class MapDecision {

    private MapIdentifier mapAppIdentifier;
    private MapIdentifier mapServerIdentifier;

    public MapDecision(MapIdentifier mapAppIdentifier, MapIdentifier mapServerIdentifier) {
        this.mapAppIdentifier = mapAppIdentifier;
        this.mapServerIdentifier = mapServerIdentifier;
    }

    public MapIdentifier getMapAppIdentifier() {
        return mapAppIdentifier;
    }

    public MapIdentifier getMapServerIdentifier() {
        return mapServerIdentifier;
    }

    /***
     * Determine whether to use the map data the app already has. This is
     * the case when the server's map identifier matches the app's one.
     *
     * @return True if the app should use its own map data.
     */
    public boolean getMapDataFromApp() {
        // Throws NullPointerException when the server identifier is null.
        return mapServerIdentifier.equals(mapAppIdentifier);
    }

    /**
     * Use the map data from the server if the app doesn't have it,
     * otherwise use the data the app already has.
     *
     * @return MapIdentifier to be used.
     */
    public MapIdentifier resolveIdentifier() {
        // When the identifiers are equal, either one is an equivalent result.
        if (this.getMapDataFromApp()) {
            return mapAppIdentifier;
        } else {
            return mapServerIdentifier;
        }
    }
}
