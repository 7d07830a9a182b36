/*
 * Converts Entitlements to and from JSON, handing each field to a Moshi adapter for its type.
 * fromJson walks the object's keys and matches each against options by index, collecting the
 * values into locals. It then checks that id, entitlementId, status and typeInfo were supplied and
 * builds the object through Kotlin's default-argument constructor. toJson writes all thirteen keys
 * in a fixed order. The reflective constructor handle is cached in a volatile field and reused
 * across calls.
 */
package io.te2.qsmart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class EntitlementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Entitlements>() {
    /**
     * Each name's position is its branch number in fromJson's when, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "entitlementId", "status", "entitlementRuleId", "startDateTime", "endDateTime",
            "daysOfWeek", "blackoutDates", "type", "typeInfo", "validAt", "lastUsed", "usages")

    /**
     * Shared by the three required string fields: id, entitlementId and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by entitlementRuleId, daysOfWeek and type; it yields null for a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "entitlementRuleId")

    /**
     * Shared by startDateTime, endDateTime and lastUsed; how a date string is parsed depends on
     * the Date adapter registered on this Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "startDateTime")

    /**
     * Serves both blackoutDates and validAt.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "blackoutDates")

    private val typeInfoAdapter: JsonAdapter<TypeInfo> = moshi.adapter<TypeInfo>(TypeInfo::class.java,
            emptySet(), "typeInfo")

    private val nullableListOfUsagesAdapter: JsonAdapter<List<Usages>?> =
            moshi.adapter<List<Usages>?>(Types.newParameterizedType(List::class.java, Usages::class.java),
            emptySet(), "usages")

    @Volatile
    private var constructorRef: Constructor<Entitlements>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("Entitlements").append(')') }

    override fun fromJson(reader: JsonReader): Entitlements {
        var id: String? = null
        var entitlementId: String? = null
        var status: String? = null
        var entitlementRuleId: String? = null
        var startDateTime: Date? = null
        var endDateTime: Date? = null
        var daysOfWeek: String? = null
        var blackoutDates: List<String>? = null
        var type: String? = null
        var typeInfo: TypeInfo? = null
        var validAt: List<String>? = null
        var lastUsed: Date? = null
        var usages: List<Usages>? = null
        // All bits start set; a set bit n tells the constructor to use parameter n's default. Only
        // bit 3 (entitlementRuleId) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, so extra keys in the payload do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here; a key that never appears
                // is caught later, when the constructor is called.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entitlementId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("entitlementId", "entitlementId", reader)
                2 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                3 -> {
                    entitlementRuleId = nullableStringAdapter.fromJson(reader)
                    // -1 xor 8 clears only bit 3, so mask becomes -9. The constructor then keeps
                    // the value read, even null, instead of the "" default; if the key never
                    // appears, the field becomes "".
                    mask = mask and (0xFFFFFFFF.toInt() xor 8) }
                // Optional fields without defaults are assigned directly and stay null when
                // absent.
                4 -> startDateTime = nullableDateAdapter.fromJson(reader)
                5 -> endDateTime = nullableDateAdapter.fromJson(reader)
                6 -> daysOfWeek = nullableStringAdapter.fromJson(reader)
                7 -> blackoutDates = nullableListOfStringAdapter.fromJson(reader)
                8 -> type = nullableStringAdapter.fromJson(reader)
                9 -> typeInfo = typeInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("typeInfo", "typeInfo", reader)
                10 -> validAt = nullableListOfStringAdapter.fromJson(reader)
                11 -> lastUsed = nullableDateAdapter.fromJson(reader)
                12 -> usages = nullableListOfUsagesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The parameter list must match the data class's property order and types exactly,
        // followed by the int mask and the marker.
        val localConstructor: Constructor<Entitlements> = this.constructorRef ?:
                Entitlements::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Date::class.java,
                Date::class.java, String::class.java, List::class.java, String::class.java,
                TypeInfo::class.java, List::class.java, Date::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Required values are checked in order, so the first one missing throws with the reader's
        // path. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            entitlementId ?: throw Util.missingProperty("entitlementId", "entitlementId", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            entitlementRuleId,
            startDateTime,
            endDateTime,
            daysOfWeek,
            blackoutDates,
            type,
            typeInfo ?: throw Util.missingProperty("typeInfo", "typeInfo", reader),
            validAt,
            lastUsed,
            usages,
            mask,
            null
        )
    }

    /**
     * Every key is emitted, including those with null values, though the writer's serializeNulls
     * setting decides whether null-valued keys appear.
     */
    override fun toJson(writer: JsonWriter, value: Entitlements?) {
        writer.apply {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("entitlementId")
            stringAdapter.toJson(this, value.entitlementId)
            name("status")
            stringAdapter.toJson(this, value.status)
            name("entitlementRuleId")
            // A defaulted entitlementRuleId is written as "", so it reads back as "" rather than
            // as absent.
            nullableStringAdapter.toJson(this, value.entitlementRuleId)
            name("startDateTime")
            nullableDateAdapter.toJson(this, value.startDateTime)
            name("endDateTime")
            nullableDateAdapter.toJson(this, value.endDateTime)
            name("daysOfWeek")
            nullableStringAdapter.toJson(this, value.daysOfWeek)
            name("blackoutDates")
            nullableListOfStringAdapter.toJson(this, value.blackoutDates)
            name("type")
            nullableStringAdapter.toJson(this, value.type)
            name("typeInfo")
            typeInfoAdapter.toJson(this, value.typeInfo)
            name("validAt")
            nullableListOfStringAdapter.toJson(this, value.validAt)
            name("lastUsed")
            nullableDateAdapter.toJson(this, value.lastUsed)
            name("usages")
            nullableListOfUsagesAdapter.toJson(this, value.usages)
            endObject()
        }
    }
}
