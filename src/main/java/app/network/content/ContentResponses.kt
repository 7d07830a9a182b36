/*
 * Maps the content service's JSON objects into plain network classes. Each to... extension reads
 * fields through text and objects. Required fields are forced with !!, so a missing or null one
 * throws; optional ones fall back to null, empty lists, false, zero or an empty string.
 */
package app.network.content

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The content service's answers that CedarFairRepository reads, read from their JSON. */
class NetworkLink(val id: String?, val title: String?, val url: String?, val description: String?)

class NetworkPoiCategory(val id: String, val name: String, val items: List<NetworkPoiCategoryEntry>)

class NetworkPoiCategoryEntry(val id: String)

class NetworkAttractionSection(val title: String, val items: List<NetworkAttraction>)

class NetworkAttraction(
    val id: String,
    val title: String,
    val subtitle: String?,
    val options: List<NetworkAttractionOption>,
    val links: List<NetworkAttractionLink>?,
    val isFeatured: Boolean?,
    val imagePath: String,
    val tags: List<NetworkAttractionTag>,
    val category: String?,
    val content: String?,
    val description: String,
    val sortOrder: Int,
)

class NetworkAttractionOption(val id: String, val label: String, val url: String?, val icon: String?, val isEnabled: Boolean)

class NetworkAttractionLink(val id: String, val title: String, val url: String, val icon: String?, val description: String?)

class NetworkAttractionTag(val name: String)

/** An attraction's times of the day, a comma-separated list. */
class NetworkAttractionTimes(val id: String, val times: String?)

/**
 * Null when the key is absent or holds JSON null; a key holding an object or array throws, since
 * jsonPrimitive accepts only primitives.
 */
internal fun JsonObject.text(name: String) = this[name]?.jsonPrimitive?.contentOrNull

/**
 * Throws unless the element is an array whose every entry is an object.
 */
internal fun JsonElement.objects() = jsonArray.map { it.jsonObject }

fun JsonObject.toNetworkLink() = NetworkLink(text("id"), text("title"), text("url"), text("description"))

/**
 * A missing items key throws from getValue, unlike options and tags below, which fall back to
 * empty lists.
 */
fun JsonObject.toNetworkPoiCategory() = NetworkPoiCategory(
    text("id")!!, text("name")!!, getValue("items").objects().map { NetworkPoiCategoryEntry(it.text("id")!!) },
)

fun JsonObject.toNetworkAttractionSection() =
    NetworkAttractionSection(text("title")!!, getValue("items").objects().map { it.toNetworkAttraction() })

/**
 * Absent options and tags become empty lists, but absent links stay null, so callers can tell no
 * links from an empty array. Example: {"id":"a","title":"T","imagePath":"p"} yields description ""
 * and sortOrder 0.
 */
fun JsonObject.toNetworkAttraction() = NetworkAttraction(
    text("id")!!,
    text("title")!!,
    text("subtitle"),
    this["options"]?.objects().orEmpty().map {
        // isEnabled is false when it is missing or not a boolean, for example the string "yes".
        NetworkAttractionOption(
            it.text("id")!!, it.text("label")!!, it.text("url"), it.text("icon"),
            it["isEnabled"]?.jsonPrimitive?.booleanOrNull ?: false,
        )
    },
    this["links"]?.objects()?.map {
        NetworkAttractionLink(it.text("id")!!, it.text("title")!!, it.text("url")!!, it.text("icon"), it.text("description"))
    },
    this["isFeatured"]?.jsonPrimitive?.booleanOrNull,
    text("imagePath")!!,
    this["tags"]?.objects().orEmpty().map { NetworkAttractionTag(it.text("name")!!) },
    text("category"),
    text("content"),
    text("description") ?: "",
    this["sortOrder"]?.jsonPrimitive?.intOrNull ?: 0,
)

/**
 * times stays the raw comma-separated string; only id is required.
 */
fun JsonObject.toNetworkAttractionTimes() = NetworkAttractionTimes(text("id")!!, text("times"))
