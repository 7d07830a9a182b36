/*
 * Turns a map's info and image payload into MapData tagged with its active version. Both public
 * functions find that version through the same scan, so both throw when none is active.
 */
package com.renvodex.android.te2.maps.sdk

import com.renvodex.android.te2.maps.sdk.model.MapData
import com.renvodex.android.te2.maps.sdk.model.MapDataPayload
import com.renvodex.android.te2.maps.sdk.model.Te2MapInfo
import com.renvodex.android.te2.maps.sdk.model.Te2MapInfoVersion

object MapDataUtils {

    fun buildMapData(mapInfo: Te2MapInfo, mapDataPayload: MapDataPayload): MapData {
        val activeVersion = getActiveVersion(mapInfo)
        return MapData(mapInfo.mapId, mapDataPayload.image, activeVersion.version)
    }

    fun getActiveMapVersion(mapInfo: Te2MapInfo): String {
        return getActiveVersion(mapInfo).version.toString()
    }

    private fun getActiveVersion(mapInfo: Te2MapInfo): Te2MapInfoVersion {
        // Returns the first version flagged active in list order, so when several are flagged, the
        // earlier one wins.
        for (version in mapInfo.versions) {
            if (version.isActive) {
                return version
            }
        }

        // An empty versions list also ends here.
        throw IllegalStateException(String.format("The server didn't provide an active version for %s", mapInfo.mapId))
    }

}
