/*
 * Converts Poi objects to and from JSON objects using Moshi, with one child adapter per property
 * type. Reading collects each recognised key into a local variable, tracks which defaulted
 * parameters were actually supplied in an Int bitmask, and then builds the Poi through a
 * reflectively found constructor that takes that mask so absent keys keep their Kotlin defaults.
 * The menus property is not passed to that constructor and is set on the new object afterwards.
 * Writing emits every property under its key in a fixed order.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state except the cached constructor, so one instance can be reused across
 * reads and writes.
 */
internal class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {

  /**
   * The index of each name here is the number returned by selectName in fromJson, so "id" is 0 and
   * "menus" is 26; adding, removing or reordering a name means renumbering the when branches and
   * the mask bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "name", "type", "markerIcon", "image", "description", "label",
      "subtitle", "status", "externalLink", "idMap", "beacons", "technologies",
      "images", "thumbnailImages", "action", "products", "associatedPois", "details",
      "tags", "position", "location", "menuUrl", "layoutType", "sticker",
      "operationalStatus", "menus")

  /**
   * The string passed as the last argument of each moshi.adapter call is the property name Moshi
   * uses when it reports errors from that adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by every nullable String property (name, type, description, label, subtitle, menuUrl,
   * layoutType, operationalStatus), both when reading and when writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java,
      emptySet(), "markerIcon")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
      emptySet(), "status")

  private val nullableExternalLinkAdapter: JsonAdapter<ExternalLink?> = moshi.adapter(
      ExternalLink::class.java, emptySet(), "externalLink")

  private val nullableMapAdapter: JsonAdapter<Map<*, *>?> = moshi.adapter(Map::class.java,
      emptySet(), "idMap")

  private val listOfBeaconInfoAdapter: JsonAdapter<List<BeaconInfo>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, BeaconInfo::class.java),
      emptySet(), "beacons")

  private val listOfLocationTechnologyAdapter: JsonAdapter<List<LocationTechnology>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, LocationTechnology::class.java),
      emptySet(), "technologies")

  /**
   * Used for both images and thumbnailImages, since both are lists of Image.
   */
  private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Image::class.java),
      emptySet(), "images")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(), "products")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "associatedPois")

  private val listOfDetailAdapter: JsonAdapter<List<Detail>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Detail::class.java),
      emptySet(), "details")

  private val mutableListOfTagAdapter: JsonAdapter<MutableList<Tag>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, Tag::class.java),
      emptySet(), "tags")

  private val nullablePositionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val nullableStickerAdapter: JsonAdapter<Sticker?> = moshi.adapter(Sticker::class.java,
      emptySet(), "sticker")

  /**
   * Unlike the other list adapters, this one is typed to allow null, so a JSON null for "menus" is
   * accepted rather than raising an error.
   */
  private val nullableListOfMenuAdapter: JsonAdapter<List<Menu>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Menu::class.java),
      emptySet(), "menus")

  @Volatile
  private var constructorRef: Constructor<Poi>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Poi)"

  /**
   * Reads a single JSON object into a Poi; keys not listed in options are skipped, and when a key
   * repeats, the last value read is the one kept.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Poi {
    // A null local means the key was not seen, or was seen with a JSON null value for a nullable
    // property; mask0 is what tells those two cases apart.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var markerIcon: Icon? = null
    var image: Image? = null
    var description: String? = null
    var label: String? = null
    var subtitle: String? = null
    var status: Status? = null
    var externalLink: ExternalLink? = null
    var idMap: Map<*, *>? = null
    var beacons: List<BeaconInfo>? = null
    var technologies: List<LocationTechnology>? = null
    var images: List<Image>? = null
    var thumbnailImages: List<Image>? = null
    var action: Action? = null
    var products: List<Product>? = null
    var associatedPois: List<String>? = null
    var details: List<Detail>? = null
    var tags: MutableList<Tag>? = null
    var position: Position? = null
    var location: Location? = null
    var menuUrl: String? = null
    var layoutType: String? = null
    var sticker: Sticker? = null
    var operationalStatus: String? = null
    var menus: List<Menu>? = null

    // Separate flag because menus is not a constructor parameter and so has no bit in mask0.
    var menusPresent = false

    // Starts with every bit set, and a set bit asks the constructor to use that parameter's
    // default. Each key read clears its own bit: bit n belongs to options index n. For example, a
    // body with only id and name gives -1 and 0xfffffffd = 0xfffffffd: only bit 1 is cleared, so
    // name is taken as read and everything else is defaulted.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed whole, name and value, so the loop stays aligned with the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id has no default and no mask bit: an explicit JSON null fails here, and an absent key
          // fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // For nullable properties a JSON null is stored and still clears the bit, so an explicit
          // null overrides the constructor default instead of falling back to it.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          markerIcon = nullableIconAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          externalLink = nullableExternalLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          idMap = nullableMapAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // The list properties reject a JSON null with unexpectedNull, but when the key is absent
          // they fall back to their defaults.
          beacons = listOfBeaconInfoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("beacons", "beacons", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          technologies = listOfLocationTechnologyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("technologies", "technologies", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          images = listOfImageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("images", "images", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          thumbnailImages = listOfImageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("thumbnailImages", "thumbnailImages", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          products = listOfProductAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("products", "products", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          associatedPois = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("associatedPois", "associatedPois", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          details = listOfDetailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("details", "details", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          tags = mutableListOfTagAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          position = nullablePositionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          menuUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          layoutType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          sticker = nullableStickerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          operationalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // An explicit null is recorded as present, so it will replace whatever value the
          // constructor gave menus.
          menus = nullableListOfMenuAdapter.fromJson(reader)
          menusPresent = true
        }
      }
    }
    // Construction happens only after the whole object is consumed, since values can arrive in any
    // key order.
    reader.endObject()

    // Looks up the constructor whose trailing Int parameter is the defaults mask and whose final
    // parameter is DEFAULT_CONSTRUCTOR_MARKER; the parameter types must match Poi's primary
    // constructor in order, so changing Poi's properties requires editing this list.
    val constructor = constructorRef ?: Poi::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Icon::class.java,
        Image::class.java, String::class.java, String::class.java,
        String::class.java, Status::class.java, ExternalLink::class.java,
        Map::class.java, List::class.java, List::class.java,
        List::class.java, List::class.java, Action::class.java,
        List::class.java, List::class.java, List::class.java,
        List::class.java, Position::class.java, Location::class.java,
        String::class.java, String::class.java, Sticker::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Stored only after a successful lookup, so a failed lookup is retried on the next read.
      constructorRef = it
    }
    // Arguments follow the constructor order, with mask0 followed by a null marker last; a missing
    // id throws here before any object is created.
    return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name,
        type, markerIcon, image, description, label, subtitle,
        status, externalLink, idMap, beacons, technologies, images, thumbnailImages, action,
        products, associatedPois, details, tags, position, location, menuUrl, layoutType, sticker,
        operationalStatus, mask0, null).also {
      // When the key is absent, the value the constructor set for menus is kept, so a missing
      // "menus" never erases it.
      it.menus = if (menusPresent) menus else it.menus
    }
  }

  /**
   * Writes every property in options order, whatever values it holds, so the output can be read
   * back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: Poi?) {
    // A null Poi is refused outright; callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("markerIcon")
    nullableIconAdapter.toJson(writer, value.markerIcon)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)
    writer.name("externalLink")
    nullableExternalLinkAdapter.toJson(writer, value.externalLink)
    writer.name("idMap")
    nullableMapAdapter.toJson(writer, value.idMap)
    writer.name("beacons")
    // The non-null list properties are passed straight to their adapters, which write JSON arrays,
    // including empty ones.
    listOfBeaconInfoAdapter.toJson(writer, value.beacons)
    writer.name("technologies")
    listOfLocationTechnologyAdapter.toJson(writer, value.technologies)
    writer.name("images")
    listOfImageAdapter.toJson(writer, value.images)
    writer.name("thumbnailImages")
    listOfImageAdapter.toJson(writer, value.thumbnailImages)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("products")
    listOfProductAdapter.toJson(writer, value.products)
    writer.name("associatedPois")
    listOfStringAdapter.toJson(writer, value.associatedPois)
    writer.name("details")
    listOfDetailAdapter.toJson(writer, value.details)
    writer.name("tags")
    mutableListOfTagAdapter.toJson(writer, value.tags)
    writer.name("position")
    nullablePositionAdapter.toJson(writer, value.position)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.name("menuUrl")
    nullableStringAdapter.toJson(writer, value.menuUrl)
    writer.name("layoutType")
    nullableStringAdapter.toJson(writer, value.layoutType)
    writer.name("sticker")
    nullableStickerAdapter.toJson(writer, value.sticker)
    writer.name("operationalStatus")
    nullableStringAdapter.toJson(writer, value.operationalStatus)
    writer.name("menus")
    // menus is written last and may be null; as with the other nullable properties, whether a null
    // name/value pair appears in the output depends on the writer's null-serialization setting.
    nullableListOfMenuAdapter.toJson(writer, value.menus)
    writer.endObject()
  }
}
