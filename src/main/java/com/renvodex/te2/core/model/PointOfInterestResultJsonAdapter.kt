/*
 * Converts PointOfInterestResult to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per distinct property type and builds an options table
 * of the 20 JSON names. fromJson walks the object and uses each name's index in that table to pick
 * a delegate and to record which keys appeared, then copies only those into a fresh result. toJson
 * writes the same 20 names in the same order through the same delegates. All state is set once in
 * the constructor and only read afterwards, so one instance can serve many conversions.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PointOfInterestResultJsonAdapter : JsonAdapter<PointOfInterestResult> {

    /**
     * Position in this list is the key's identity: selectName returns the index of a match, and
     * fromJson's when branches assume index 0 is associatedPois through 19 is type, so a name
     * inserted or reordered here must be mirrored in those branches.
     */
    private val options: JsonReader.Options

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableListOfBeaconInfoAdapter: JsonAdapter<List<BeaconInfo>?>
    /**
     * Delegates are keyed by type rather than by property, so this one String adapter serves
     * description, id, label, layoutType, subtitle and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfDetailAdapter: JsonAdapter<List<Detail>?>
    private val nullableExternalLinkAdapter: JsonAdapter<ExternalLink?>
    private val nullableMapAdapter: JsonAdapter<Map<*, *>?>
    /**
     * Shared by images and thumbnailImages, since both are lists of Image.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?>
    private val nullableLocationAdapter: JsonAdapter<Location?>
    private val nullablePositionAdapter: JsonAdapter<Position?>
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?>
    private val nullablePOICurrentStatusAdapter: JsonAdapter<POICurrentStatus?>
    private val nullableStickerAdapter: JsonAdapter<Sticker?>
    private val nullableListOfTagValueResultAdapter: JsonAdapter<List<TagValueResult>?>
    private val nullableListOfLocationTechnologyAdapter: JsonAdapter<List<LocationTechnology>?>

    /**
     * Each lookup passes an empty qualifier set, so Moshi chooses every delegate purely by type;
     * the trailing string names the field the lookup is for.
     */
    constructor(moshi: Moshi) {
        options = JsonReader.Options.of(
            "associatedPois",
            "beacons",
            "description",
            "details",
            "externalLink",
            "id",
            "idMap",
            "images",
            "label",
            "layoutType",
            "location",
            "position",
            "products",
            "status",
            "sticker",
            "subtitle",
            "tags",
            "technologies",
            "thumbnailImages",
            "type"
        )

        // List element types are built with Types.newParameterizedType so Moshi resolves an
        // adapter for the element type rather than for a raw List.
        nullableListOfStringAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "associatedPois"
        )
        nullableListOfBeaconInfoAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, BeaconInfo::class.java),
            emptySet(), "beacons"
        )
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(), "description"
        )
        nullableListOfDetailAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, Detail::class.java),
            emptySet(), "details"
        )
        nullableExternalLinkAdapter = moshi.adapter(
            ExternalLink::class.java,
            emptySet(), "externalLink"
        )
        // The map is requested with no key or value type arguments, so its entries take whatever
        // form the adapter Moshi resolves for a raw Map produces.
        nullableMapAdapter = moshi.adapter(
            Map::class.java,
            emptySet(), "idMap"
        )
        nullableListOfImageAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(), "images"
        )
        nullableLocationAdapter = moshi.adapter(
            Location::class.java,
            emptySet(), "location"
        )
        nullablePositionAdapter = moshi.adapter(
            Position::class.java,
            emptySet(), "position"
        )
        nullableListOfProductAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "products"
        )
        nullablePOICurrentStatusAdapter = moshi.adapter(
            POICurrentStatus::class.java,
            emptySet(), "status"
        )
        nullableStickerAdapter = moshi.adapter(
            Sticker::class.java,
            emptySet(), "sticker"
        )
        nullableListOfTagValueResultAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, TagValueResult::class.java),
            emptySet(), "tags"
        )
        nullableListOfLocationTechnologyAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, LocationTechnology::class.java),
            emptySet(), "technologies"
        )
    }

    /**
     * Returns a fixed label naming the model type, the same for every instance regardless of the
     * Moshi it was built with.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PointOfInterestResult" + ')'
    }

    /**
     * Reads one JSON object into a new PointOfInterestResult and never returns null. beginObject
     * throws if the next token is not an object, and a JSON null counts as not an object, so
     * callers that accept null need a null-safe wrapper.
     */
    override fun fromJson(reader: JsonReader): PointOfInterestResult {
        var associatedPois: List<String>? = null
        // Each Set counter starts at 0 and becomes 1 once its key is read, so after the loop it
        // tells a key that was absent apart from one that was present with a null value.
        var associatedPoisSet: Int = 0
        var beacons: List<BeaconInfo>? = null
        var beaconsSet: Int = 0
        var description: String? = null
        var descriptionSet: Int = 0
        var details: List<Detail>? = null
        var detailsSet: Int = 0
        var externalLink: ExternalLink? = null
        var externalLinkSet: Int = 0
        var id: String? = null
        var idSet: Int = 0
        var idMap: Map<*, *>? = null
        var idMapSet: Int = 0
        var images: List<Image>? = null
        var imagesSet: Int = 0
        var label: String? = null
        var labelSet: Int = 0
        var layoutType: String? = null
        var layoutTypeSet: Int = 0
        var location: Location? = null
        var locationSet: Int = 0
        var position: Position? = null
        var positionSet: Int = 0
        var products: List<Product>? = null
        var productsSet: Int = 0
        var status: POICurrentStatus? = null
        var statusSet: Int = 0
        var sticker: Sticker? = null
        var stickerSet: Int = 0
        var subtitle: String? = null
        var subtitleSet: Int = 0
        var tags: List<TagValueResult>? = null
        var tagsSet: Int = 0
        var technologies: List<LocationTechnology>? = null
        var technologiesSet: Int = 0
        var thumbnailImages: List<Image>? = null
        var thumbnailImagesSet: Int = 0
        var type: String? = null
        var typeSet: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // When the next name matches an entry in options, selectName consumes it and returns
            // its index; otherwise it returns -1 and leaves the name for the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key is read again and overwrites the earlier value, so the last
                    // occurrence in the object wins.
                    associatedPois = nullableListOfStringAdapter.fromJson(reader)
                    associatedPoisSet = 0b1
                }
                1 -> {
                    beacons = nullableListOfBeaconInfoAdapter.fromJson(reader)
                    beaconsSet = 0b1
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = 0b1
                }
                3 -> {
                    details = nullableListOfDetailAdapter.fromJson(reader)
                    detailsSet = 0b1
                }
                4 -> {
                    externalLink = nullableExternalLinkAdapter.fromJson(reader)
                    externalLinkSet = 0b1
                }
                5 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = 0b1
                }
                6 -> {
                    idMap = nullableMapAdapter.fromJson(reader)
                    idMapSet = 0b1
                }
                7 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    imagesSet = 0b1
                }
                8 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    labelSet = 0b1
                }
                9 -> {
                    layoutType = nullableStringAdapter.fromJson(reader)
                    layoutTypeSet = 0b1
                }
                10 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    locationSet = 0b1
                }
                11 -> {
                    position = nullablePositionAdapter.fromJson(reader)
                    positionSet = 0b1
                }
                12 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    productsSet = 0b1
                }
                13 -> {
                    status = nullablePOICurrentStatusAdapter.fromJson(reader)
                    statusSet = 0b1
                }
                14 -> {
                    sticker = nullableStickerAdapter.fromJson(reader)
                    stickerSet = 0b1
                }
                15 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    subtitleSet = 0b1
                }
                16 -> {
                    tags = nullableListOfTagValueResultAdapter.fromJson(reader)
                    tagsSet = 0b1
                }
                17 -> {
                    technologies = nullableListOfLocationTechnologyAdapter.fromJson(reader)
                    technologiesSet = 0b1
                }
                18 -> {
                    // Same delegate as images at index 7; the two keys differ only in which local
                    // they fill.
                    thumbnailImages = nullableListOfImageAdapter.fromJson(reader)
                    thumbnailImagesSet = 0b1
                }
                19 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = 0b1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so unknown fields are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        // Closes the object after the loop, leaving the reader positioned past this object for
        // whatever the caller reads next.
        reader.endObject()
        // The no-argument constructor supplies each property's default first, and every field
        // below keeps that default when its key was absent.
        val result = PointOfInterestResult()
        // Because every default is null, an absent key and an explicit null end the same way. For
        // {"id":null}, idSet is 1 and id is null. With no id key, idSet is 0 and result.id stays
        // null. A property given a non-null default would keep that default only in the second
        // case.
        result.associatedPois = if (associatedPoisSet == 0)
            result.associatedPois
        else
            associatedPois
        result.beacons = if (beaconsSet == 0) result.beacons else beacons
        result.description = if (descriptionSet == 0) result.description else description
        result.details = if (detailsSet == 0) result.details else details
        result.externalLink = if (externalLinkSet == 0) result.externalLink else externalLink
        result.id = if (idSet == 0) result.id else id
        result.idMap = if (idMapSet == 0) result.idMap else idMap
        result.images = if (imagesSet == 0) result.images else images
        result.label = if (labelSet == 0) result.label else label
        result.layoutType = if (layoutTypeSet == 0) result.layoutType else layoutType
        result.location = if (locationSet == 0) result.location else location
        result.position = if (positionSet == 0) result.position else position
        result.products = if (productsSet == 0) result.products else products
        result.status = if (statusSet == 0) result.status else status
        result.sticker = if (stickerSet == 0) result.sticker else sticker
        result.subtitle = if (subtitleSet == 0) result.subtitle else subtitle
        result.tags = if (tagsSet == 0) result.tags else tags
        result.technologies = if (technologiesSet == 0) result.technologies else technologies
        result.thumbnailImages = if (thumbnailImagesSet == 0) result.thumbnailImages else thumbnailImages
        result.type = if (typeSet == 0) result.type else type
        return result
    }

    /**
     * Passes each of the 20 properties, null or not, to its delegate under the same names and in
     * the same order as options. Whether a null actually shows up in the output depends on the
     * writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: PointOfInterestResult?) {
        // Only a null root object is rejected here; null property values are still handed to their
        // delegates.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associatedPois")
        nullableListOfStringAdapter.toJson(writer, value.associatedPois)
        writer.name("beacons")
        nullableListOfBeaconInfoAdapter.toJson(writer, value.beacons)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("details")
        nullableListOfDetailAdapter.toJson(writer, value.details)
        writer.name("externalLink")
        nullableExternalLinkAdapter.toJson(writer, value.externalLink)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("idMap")
        nullableMapAdapter.toJson(writer, value.idMap)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("layoutType")
        nullableStringAdapter.toJson(writer, value.layoutType)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("position")
        nullablePositionAdapter.toJson(writer, value.position)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.name("status")
        nullablePOICurrentStatusAdapter.toJson(writer, value.status)
        writer.name("sticker")
        nullableStickerAdapter.toJson(writer, value.sticker)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("tags")
        nullableListOfTagValueResultAdapter.toJson(writer, value.tags)
        writer.name("technologies")
        nullableListOfLocationTechnologyAdapter.toJson(writer, value.technologies)
        writer.name("thumbnailImages")
        nullableListOfImageAdapter.toJson(writer, value.thumbnailImages)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
