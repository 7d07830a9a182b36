/*
 * Holds a preview URL, which may be null, and a required full map image URL.
 */
package com.renvodex.android.te2.maps.view

class MapUrls(val mapImagePreviewUrl: String?, val mapImageUrl: String)
