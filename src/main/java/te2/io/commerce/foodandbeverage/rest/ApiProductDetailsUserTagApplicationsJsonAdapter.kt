/*
 * Maps ApiProductDetailsUserTagApplications objects to and from a JSON object with eight keys
 * through Moshi. Reading walks the object key by key and sends each known key to a shared String
 * or Boolean adapter. It also records in a bitmask which Boolean keys were present. The result is
 * built through a reflected constructor that takes that mask; the constructor is looked up once
 * and cached for later reads. Writing emits all eight keys in a fixed order.
 */
package te2.io.commerce.foodandbeverage.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ApiProductDetailsUserTagApplicationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductDetailsUserTagApplications>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "accumulateFlag", "value",
        "expirationFlag", "expirationValue", "applyOnTicketUpdate",
        "applyOnOrder", "tagLevel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "accumulateFlag")

    /**
     * Holds the constructor after the first read. It is volatile so other threads see it;
     * concurrent first reads may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<ApiProductDetailsUserTagApplications>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ApiProductDetailsUserTagApplications").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiProductDetailsUserTagApplications {
        var name: String? = null
        var accumulateFlag: Boolean = false
        var value: String? = null
        var expirationFlag: Boolean = false
        var expirationValue: String? = null
        var applyOnTicketUpdate: Boolean = false
        var applyOnOrder: Boolean = false
        var tagLevel: String? = null
        // Starts with every bit set. Bit n stands for constructor parameter n, and a set bit makes
        // the constructor use the class default for that parameter. Example: if only
        // accumulateFlag and applyOnOrder arrive, bits 1 and 6 are cleared and the mask ends as
        // -67.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for a Boolean key throws a JsonDataException naming
                    // the key and path. A missing key leaves the local false and its mask bit set.
                    accumulateFlag = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accumulateFlag", "accumulateFlag",
                            reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> value = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    expirationFlag = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationFlag",
                            "expirationFlag", reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> expirationValue = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    applyOnTicketUpdate = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applyOnTicketUpdate",
                            "applyOnTicketUpdate", reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    applyOnOrder = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applyOnOrder",
                            "applyOnOrder", reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tagLevel = this.nullableStringAdapter.fromJson(reader)
                    // The field is nullable so don't reset any bit
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value, nested or not, are both consumed, so
                    // the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val localConstructor: Constructor<ApiProductDetailsUserTagApplications> =
            this.constructorRef ?: ApiProductDetailsUserTagApplications::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java, String::class.java, Boolean::class.java, String::class.java, Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            name,
            accumulateFlag,
            value,
            expirationFlag,
            expirationValue,
            applyOnTicketUpdate,
            applyOnOrder,
            tagLevel,
            mask0,
            null
        )
    }

    /**
     * Null is rejected rather than written, so callers who want JSON null need the nullSafe
     * wrapper. Null String properties go through the writer's null handling, which drops the key
     * when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value: ApiProductDetailsUserTagApplications?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("accumulateFlag")
        this.booleanAdapter.toJson(writer, value.accumulateFlag)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.name("expirationFlag")
        this.booleanAdapter.toJson(writer, value.expirationFlag)
        writer.name("expirationValue")
        this.nullableStringAdapter.toJson(writer, value.expirationValue)
        writer.name("applyOnTicketUpdate")
        this.booleanAdapter.toJson(writer, value.applyOnTicketUpdate)
        writer.name("applyOnOrder")
        this.booleanAdapter.toJson(writer, value.applyOnOrder)
        writer.name("tagLevel")
        this.nullableStringAdapter.toJson(writer, value.tagLevel)
        writer.endObject()
    }
}
