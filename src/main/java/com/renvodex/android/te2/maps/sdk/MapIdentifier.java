/*
 * Value object naming a map by venue, map id and version, with equality and hashing over all three
 * fields so instances can be compared or used as hash keys.
 */
package com.renvodex.android.te2.maps.sdk;

import java.util.Objects;

/**
 * Map identification value object.
 */
public final class MapIdentifier {

    public static final int DEFAULT_MAP_VERSION = -1;

    final String venueId;
    final String mapId;
    final int version;

    public MapIdentifier(String venueId, String mapId, int version) {
        this.venueId = venueId;
        this.mapId = mapId;
        this.version = version;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MapIdentifier that = (MapIdentifier) o;

        if (version != that.version) return false;
        // venueId must be non-null here; a null mapId equals only another null.
        if (!venueId.equals(that.venueId)) return false;
        return Objects.equals(mapId, that.mapId);

    }

    @Override
    public int hashCode() {
        // Matches equals: a null mapId hashes as 0.
        int result = venueId.hashCode();
        result = 31 * result + (mapId != null ? mapId.hashCode() : 0);
        result = 31 * result + version;
        return result;
    }
}
