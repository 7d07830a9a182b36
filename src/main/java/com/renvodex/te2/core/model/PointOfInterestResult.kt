/*
 * Holds one point of interest as read from JSON. Every property is nullable and starts as null, so
 * any key can be absent from the input. The paired adapter fills these fields by matching JSON
 * names to property names.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PointOfInterestResult {
    var associatedPois: List<String>? = null
    var beacons: List<BeaconInfo>? = null
    var description: String? = null
    var details: List<Detail>? = null
    var externalLink: ExternalLink? = null
    var id: String? = null
    var idMap: Map<*, *>? = null
    var images: List<Image>? = null
    var label: String? = null
    var layoutType: String? = null
    var location: Location? = null
    var position: Position? = null
    var products: List<Product>? = null
    var status: POICurrentStatus? = null
    var sticker: Sticker? = null
    var subtitle: String? = null
    var tags: List<TagValueResult>? = null
    var technologies: List<LocationTechnology>? = null
    var thumbnailImages: List<Image>? = null
    var type: String? = null
}
