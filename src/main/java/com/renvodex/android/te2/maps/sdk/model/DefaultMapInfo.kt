package com.renvodex.android.te2.maps.sdk.model

/**
 * The venue's default map as the map SDK decides it: the map's id and its active version.
 */
class DefaultMapInfo {
    var mapId: String? = null
    var mapVersion: String? = null
}
