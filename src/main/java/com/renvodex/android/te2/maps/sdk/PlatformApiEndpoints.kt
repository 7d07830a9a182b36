package com.renvodex.android.te2.maps.sdk

/**
 * Map data paths. Fill in the format arguments with String.format to get the full path.
*/
object PlatformApiEndpoints {

    /**
     * Path of the current published map version.
     */
    const val LOCAL_ALL_MAPS_URL = "maps/json/walking_path/%s_mapVersion.json"//{clientId}_mapVersion.json"

    /**
     * String formatting path for the map info. Execute String.format for this string to
     * get the commit specific path.
     */
    const val LOCAL_MAP_DATA_URL = "maps/json/walking_path/%s_%s_%s_mapInfo.json" //{clientId}_{mapVersion}_{mapCommit}_mapInfo.json

}
