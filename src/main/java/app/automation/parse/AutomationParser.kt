/*
 * Parses automation JSON (actions with behaviors, modal placement and trigger specs) into model
 * objects through static companion functions, and also serves as one object behind several
 * interfaces, where toString and zza depend on the integer variant given at construction. Each
 * parse function stands alone: it reads a JsonMap or JsonValue, turns an absent key into null and
 * throws JsonException for a wrong shape or an unknown enum value. parseTriggerSpec can also throw
 * IllegalArgumentException when there are too many cancellation triggers. getInstance wraps the
 * MessageDigest lookup, with an optional provider.
 */
package app.automation.parse

import app.automation.display.DisplayInstructions
import app.automation.event.TriggerType
import app.automation.model.ActionsAndBehaviors
import app.automation.model.BehaviorSelector
import app.automation.model.toMargin
import app.automation.model.toSize
import app.automation.trigger.AutomationAppState
import app.automation.trigger.TriggerInfoSpec
import app.color.toBackground
import app.style.toBorder
import app.support.StatusMarker
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i1_2
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.google.protobuf.e0_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Shared implementation whose behaviour for [toString] and [zza] is selected by [variant].
 */
class AutomationParser(@JvmField val variant: Int) : InstanceFactory, g0_2, StatusMarker, e0_2, i1_2 {

    /**
     * A null provider uses the default provider lookup; otherwise only the given provider is
     * asked, and NoSuchAlgorithmException propagates if it does not support the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    }

    /**
     * Only variant 17 has a custom text; every other variant falls back to Object's
     * class-name-and-hash form.
     */
    override fun toString(): String {
        return when (variant) {
            17 -> "COMPLETE"
            else -> super.toString()
        }
    }

    /** Returns the flag value that belongs to [variant]. */
    override fun zza(): Any {
        // Variants 0 through 7 each pick their own value; any other variant, 17 included, goes to
        // the else branch and yields a Boolean.
        return when (variant) {
            0 -> {
                // The cast result of get() is discarded; the statement only checks the holder's
                // type, and a mismatch throws ClassCastException before any value is read.
                u7_2.b.get() as w7_2
                w7_2.D.b() as Long
            }
            1 -> {
                u7_2.b.get() as w7_2
                w7_2.m0.b() as Long
            }
            2 -> {
                // Variants 2 and 3 read from the h9_2/j9_2 pair instead of u7_2/w7_2.
                h9_2.b.get() as j9_2
                j9_2.a.b() as Boolean
            }
            3 -> {
                h9_2.b.get() as j9_2
                (j9_2.d.b() as Long).toInt()
            }
            // Variants 3 and 7 narrow a Long to Int with toInt, which keeps only the low 32 bits,
            // so 4294967297 becomes 1.
            4 -> {
                u7_2.b.get() as w7_2
                w7_2.a0.b() as Long
            }
            5 -> {
                u7_2.b.get() as w7_2
                w7_2.Z.b() as String
            }
            6 -> {
                u7_2.b.get() as w7_2
                w7_2.j.b() as String
            }
            7 -> {
                u7_2.b.get() as w7_2
                (w7_2.U.b() as Long).toInt()
            }
            else -> {
                // The chained casts must all succeed before the Boolean is read.
                a8_2.b.a.a as b8_2 as c8_2
                c8_2.b.b() as Boolean
            }
        }
    }

    companion object {

        /**
         * Both fields are optional, so an empty map gives ActionsAndBehaviors(null, null).
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseActionsAndBehaviors(json: JsonMap): ActionsAndBehaviors {
            // JsonMap.get returns null for a missing key, which is the only way actions ends up
            // null.
            val actionsValue = json.get("actions")
            val actionsMap: JsonMap? = if (actionsValue == null) {
                null
            } else {
                // The type is fixed to JsonMap, so the when always takes the optMap branch.
                val type: KClass<*> = JsonMap::class
                when (type) {
                    String::class -> actionsValue.optString() as JsonMap
                    Boolean::class -> actionsValue.getBoolean(false) as JsonMap
                    Long::class -> actionsValue.getLong(0L) as JsonMap
                    ULong::class -> actionsValue.getLong(0L).toULong() as JsonMap
                    Double::class -> actionsValue.getDouble(0.0) as JsonMap
                    Float::class -> actionsValue.getFloat(0.0f) as JsonMap
                    Integer::class -> actionsValue.getInt(0) as JsonMap
                    UInt::class -> actionsValue.getInt(0).toUInt() as JsonMap
                    JsonList::class -> actionsValue.optList() as JsonMap
                    JsonMap::class -> actionsValue.optMap() as JsonMap
                    JsonValue::class -> actionsValue as JsonMap
                    else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'actions'")
                }
            }
            // Unwraps the JsonMap into its plain Map of key to JsonValue for the model.
            val actions: Map<String, JsonValue>? = actionsMap?.map

            // Handled the same way as actions, but the fixed type JsonList selects optList.
            val behaviorsValue = json.get("behaviors")
            val behaviors: JsonList? = if (behaviorsValue == null) {
                null
            } else {
                val type: KClass<*> = JsonList::class
                when (type) {
                    String::class -> behaviorsValue.optString() as JsonList
                    Boolean::class -> behaviorsValue.getBoolean(false) as JsonList
                    Long::class -> behaviorsValue.getLong(0L) as JsonList
                    ULong::class -> behaviorsValue.getLong(0L).toULong() as JsonList
                    Double::class -> behaviorsValue.getDouble(0.0) as JsonList
                    Float::class -> behaviorsValue.getFloat(0.0f) as JsonList
                    Integer::class -> behaviorsValue.getInt(0) as JsonList
                    UInt::class -> behaviorsValue.getInt(0).toUInt() as JsonList
                    JsonList::class -> behaviorsValue.optList() as JsonList
                    JsonMap::class -> behaviorsValue.optMap() as JsonList
                    JsonValue::class -> behaviorsValue as JsonList
                    else -> throw JsonException("Invalid type '${JsonList::class.java.simpleName}' for field 'behaviors'")
                }
            }
            // Behavior parsing is delegated and only runs when the key is present; its exceptions
            // propagate unchanged.
            val behaviorsList = if (behaviors != null) {
                BehaviorSelector.behaviorsFromJson(behaviors)
            } else {
                null
            }
            return ActionsAndBehaviors(actions, behaviorsList)
        }

        /**
         * Only size is mandatory; margin, border and background_color may be absent.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseModalPlacement(json: JsonMap): DisplayInstructions {
            // opt never returns null, and .map is null for a missing or non-map value, so both
            // cases raise the same JsonException.
            val size = json.opt("size").map
                ?: throw JsonException("Failed to parse Modal Placement! Field 'size' is required.")
            // A present but non-map margin, border or background becomes null and is silently
            // skipped.
            val margin = json.opt("margin").map
            val border = json.opt("border").map
            val background = json.opt("background_color").map

            // Each part is parsed only to validate it; the results are not kept.
            size.toSize()
            margin?.toMargin()
            border?.toBorder()
            background?.toBackground()
            return DisplayInstructions()
        }

        /**
         * Every field is optional; the result carries null for each absent key.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseTriggerSpec(value: JsonValue): TriggerInfoSpec {
            // Throws JsonException when the value is not a JSON object.
            val content = value.requireMap()
            // The limit is checked before any trigger is parsed; a missing key counts as 0 and 11
            // entries throw. This is an IllegalArgumentException, not a JsonException.
            if (content.opt("cancellation_triggers").optList().count() > 10) {
                throw IllegalArgumentException("No more than 10  cancellation triggers allowed.")
            }

            // Accepts either one string or a list of strings: "screen":"home" becomes ["home"],
            // while a list with any non-string entry throws.
            val screenValues: List<String>? = if (content.opt("screen").isString) {
                listOf(content.opt("screen").optString())
            } else {
                content.get("screen")?.requireList()?.map { it.requireString() }
            }

            // The fixed type Long selects getLong(0L), so a present value that is not a number
            // reads as 0 instead of failing.
            val secondsValue = content.get("seconds")
            val seconds: Long? = if (secondsValue == null) {
                null
            } else {
                val type: KClass<*> = Long::class
                when (type) {
                    String::class -> secondsValue.optString() as Long?
                    Boolean::class -> secondsValue.getBoolean(false) as Long?
                    Long::class -> secondsValue.getLong(0L)
                    ULong::class -> secondsValue.getLong(0L).toULong() as Long?
                    Double::class -> secondsValue.getDouble(0.0) as Long?
                    Float::class -> secondsValue.getFloat(0.0f) as Long?
                    Integer::class -> secondsValue.getInt(0) as Long?
                    UInt::class -> secondsValue.getInt(0).toUInt() as Long?
                    JsonList::class -> secondsValue.optList() as Long?
                    JsonMap::class -> secondsValue.optMap() as Long?
                    JsonValue::class -> secondsValue as Long?
                    else -> throw JsonException("Invalid type '${Long::class.java.simpleName}' for field 'seconds'")
                }
            }

            val appStateValue = content.get("app_state")
            val appState: AutomationAppState? = if (appStateValue != null) {
                // Matching ignores case because the input is lowercased with Locale.ROOT first, so
                // "Foreground" and "FOREGROUND" match the same entry; a non-string value throws in
                // requireString.
                val appStateJson = appStateValue.requireString().lowercase(Locale.ROOT)
                // The first entry whose json text equals the input wins, and no match throws.
                AutomationAppState.entries.firstOrNull { it.json == appStateJson }
                    ?: throw JsonException("Invalid AutomationAppState value $appStateJson")
            } else {
                null
            }

            val regionValue = content.get("region_id")
            val regionId: String? = if (regionValue == null) {
                null
            } else {
                // The fixed type String selects optString.
                val type: KClass<*> = String::class
                when (type) {
                    String::class -> regionValue.optString()
                    Boolean::class -> regionValue.getBoolean(false) as String?
                    Long::class -> regionValue.getLong(0L) as String?
                    ULong::class -> regionValue.getLong(0L).toULong() as String?
                    Double::class -> regionValue.getDouble(0.0) as String?
                    Float::class -> regionValue.getFloat(0.0f) as String?
                    Integer::class -> regionValue.getInt(0) as String?
                    UInt::class -> regionValue.getInt(0).toUInt() as String?
                    JsonList::class -> regionValue.optList() as String?
                    JsonMap::class -> regionValue.optMap() as String?
                    JsonValue::class -> regionValue as String?
                    else -> throw JsonException("Invalid type '${String::class.java.simpleName}' for field 'region_id'")
                }
            }

            // A non-list value throws in requireList, and each entry is converted with the
            // DELAY_CANCELLATION trigger type.
            val cancellationTriggers = content.get("cancellation_triggers")
                ?.requireList()
                ?.map { it.toCancellationTrigger(TriggerType.DELAY_CANCELLATION) }

            // Constructor order is seconds, screens, region, app state, then cancellation
            // triggers.
            return TriggerInfoSpec(seconds, screenValues, regionId, appState, cancellationTriggers)
        }
    }
}
