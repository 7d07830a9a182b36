/*
 * Mutable record of a map's id, venue id, version and URL.
 */
package com.renvodex.android.te2.maps.dataprovider

class MapInfo(var id: String?,
              var venueId: String?,
              var version: Int,
              var url: String?)
