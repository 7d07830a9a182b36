/*
 * Converts Venue objects to and from JSON objects with Moshi, delegating each property to a typed
 * adapter that is looked up once, when the adapter is constructed. Reading matches each key
 * against a fixed name table by index, stores the value in a local and flags that the key
 * appeared. After the object closes, a Venue is built from id, and only the properties found in
 * the input replace the values the Venue starts with. Writing emits all sixteen keys in the same
 * order as the name table. Whether null-valued keys appear in the output depends on the writer's
 * serialize-nulls setting.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VenueJsonAdapter(moshi: Moshi) : JsonAdapter<Venue>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so adding or reordering
     * names means renumbering the when branches to match; for example, "gmtOffset" sits at index
     * 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "account",
            "brandId",
            "currencyCode",
            "defaultMapId",
            "details",
            "geofences",
            "gmtOffset",
            "hours",
            "images",
            "location",
            "mailingAddress",
            "messages",
            "name",
            "timeZone",
            "units")

    /**
     * Also reused for timeZone; both id and timeZone are non-null, so a JSON null for either fails
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val nullableAccountAdapter: JsonAdapter<Account?> = moshi.adapter<Account?>(Account::class.java,
            emptySet(), "account")

    /**
     * One instance serves brandId, defaultMapId, mailingAddress, name and units, since all are
     * nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "brandId")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter<Currency?>(Currency::class.java,
            emptySet(), "currencyCode")

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<VenueDetail> with its
     * element type, not a raw List.
     */
    private val nullableListOfNullableVenueDetailAdapter: JsonAdapter<List<VenueDetail>?> =
            moshi.adapter<List<VenueDetail>?>(Types.newParameterizedType(List::class.java, VenueDetail::class.java),
                    emptySet(), "details")

    private val nullableListOfNullableGeoFenceAdapter: JsonAdapter<List<GeoFence>?> =
            moshi.adapter<List<GeoFence>?>(Types.newParameterizedType(List::class.java, GeoFence::class.java),
                    emptySet(), "geofences")

    /**
     * Moshi's Int adapter returns a non-null value or throws; fromJson still guards the result
     * with an elvis check.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "gmtOffset")

    private val nullableHoursAdapter: JsonAdapter<Hours?> = moshi.adapter<Hours?>(Hours::class.java,
            emptySet(), "hours")

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter<List<Image>?>(Types
            .newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    private val nullableVenueLocationAdapter: JsonAdapter<VenueLocation?> = moshi.adapter<VenueLocation?>(VenueLocation::class.java,
            emptySet(), "location")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "messages")

    /**
     * The result is "GeneratedJsonAdapter(Venue)", exactly 27 characters, which matches the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Venue").append(')')
    }

    override fun fromJson(reader: JsonReader): Venue {
        // Locals start as null so that a key missing from the input can be told apart after the
        // loop.
        var id: String? = null
        var account: Account? = null
        var brandId: String? = null
        var currencyCode: Currency? = null
        var defaultMapId: String? = null
        var details: List<VenueDetail>? = null
        var geofences: List<GeoFence>? = null
        var gmtOffset: Int? = null
        var hours: Hours? = null
        var images: List<Image>? = null
        var location: VenueLocation? = null
        var mailingAddress: String? = null
        var messages: Map<String, String>? = null
        var name: String? = null
        var timeZone: String? = null
        var units: String? = null

        // Flags separate an absent key from a key present with JSON null: an explicit null still
        // overwrites the Venue's value, while an absent key leaves it alone. id, gmtOffset and
        // timeZone need no flag because a null for them throws, so a non-null local means the key
        // was present.
        var accountSet = false
        var brandIdSet = false
        var currencyCodeSet = false
        var defaultMapIdSet = false
        var detailsSet = false
        var geofencesSet = false
        var hoursSet = false
        var imagesSet = false
        var locationSet = false
        var mailingAddressSet = false
        var messagesSet = false
        var nameSet = false
        var unitsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for any name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id raises a JsonDataException that names the
                    // property and the reader's path.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader)
                }
                1 -> {
                    accountSet = true
                    account = nullableAccountAdapter.fromJson(reader)
                }
                2 -> {
                    brandIdSet = true
                    brandId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    currencyCodeSet = true
                    currencyCode = nullableCurrencyAdapter.fromJson(reader)
                }
                4 -> {
                    defaultMapIdSet = true
                    defaultMapId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    detailsSet = true
                    details = nullableListOfNullableVenueDetailAdapter.fromJson(reader)
                }
                6 -> {
                    geofencesSet = true
                    geofences = nullableListOfNullableGeoFenceAdapter.fromJson(reader)
                }
                7 -> {
                    // A null gmtOffset is rejected here, so after the loop this local is null only
                    // when the key was absent.
                    gmtOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gmtOffset",
                            "gmtOffset", reader)
                }
                8 -> {
                    hoursSet = true
                    hours = nullableHoursAdapter.fromJson(reader)
                }
                9 -> {
                    imagesSet = true
                    images = nullableListOfImageAdapter.fromJson(reader)
                }
                10 -> {
                    locationSet = true
                    location = nullableVenueLocationAdapter.fromJson(reader)
                }
                11 -> {
                    mailingAddressSet = true
                    mailingAddress = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    messagesSet = true
                    messages = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                13 -> {
                    nameSet = true
                    name = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
                            "timeZone", reader)
                }
                15 -> {
                    unitsSet = true
                    units = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both calls are needed for an unknown key: skipName consumes the key and
                    // skipValue consumes its whole value, including nested objects or arrays, so
                    // the next hasNext and selectName see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If a duplicate key appears, the later value wins, because each branch simply reassigns
        // its local.
        reader.endObject()
        // A missing id fails here with a missing-property error. Every other property is applied
        // afterwards by assignment, so the constructor takes id alone.
        return Venue(id = id ?: throw Util.missingProperty("id", "id", reader)).apply {
            // For input {"id":"a","account":null}, account is set to null because accountSet is
            // true, while an omitted brandId keeps whatever value Venue gave it.
            this.account = if (accountSet) account else this.account
            this.brandId = if (brandIdSet) brandId else this.brandId
            this.currencyCode = if (currencyCodeSet) currencyCode else this.currencyCode
            this.defaultMapId = if (defaultMapIdSet) defaultMapId else this.defaultMapId
            this.details = if (detailsSet) details else this.details
            this.geofences = if (geofencesSet) geofences else this.geofences
            // The elvis check replaces a flag: a null local can only mean gmtOffset was absent, so
            // the existing value is kept.
            this.gmtOffset = gmtOffset ?: this.gmtOffset
            this.hours = if (hoursSet) hours else this.hours
            this.images = if (imagesSet) images else this.images
            this.location = if (locationSet) location else this.location
            this.mailingAddress = if (mailingAddressSet) mailingAddress else this.mailingAddress
            this.messages = if (messagesSet) messages else this.messages
            this.name = if (nameSet) name else this.name
            // timeZone follows the same rule as gmtOffset, because null was rejected while
            // reading.
            this.timeZone = timeZone ?: this.timeZone
            this.units = if (unitsSet) units else this.units
        }
    }

    /**
     * A null Venue throws rather than writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: Venue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and every property is written even when
        // its value is null.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("account")
        nullableAccountAdapter.toJson(writer, value.account)
        writer.name("brandId")
        nullableStringAdapter.toJson(writer, value.brandId)
        writer.name("currencyCode")
        nullableCurrencyAdapter.toJson(writer, value.currencyCode)
        writer.name("defaultMapId")
        nullableStringAdapter.toJson(writer, value.defaultMapId)
        writer.name("details")
        nullableListOfNullableVenueDetailAdapter.toJson(writer, value.details)
        writer.name("geofences")
        nullableListOfNullableGeoFenceAdapter.toJson(writer, value.geofences)
        writer.name("gmtOffset")
        intAdapter.toJson(writer, value.gmtOffset)
        writer.name("hours")
        nullableHoursAdapter.toJson(writer, value.hours)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("location")
        nullableVenueLocationAdapter.toJson(writer, value.location)
        writer.name("mailingAddress")
        nullableStringAdapter.toJson(writer, value.mailingAddress)
        writer.name("messages")
        nullableMapOfStringStringAdapter.toJson(writer, value.messages)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("units")
        nullableStringAdapter.toJson(writer, value.units)
        // Nullable properties pass through adapters that accept null; id and timeZone go through
        // the non-null string adapter.
        writer.endObject()
    }
}
