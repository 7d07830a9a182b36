package cache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import operatinghours2.AssignmentHour
import operatinghours2.AssignmentHourSerializer

/**
 * The venue hours DAOs' type converter (their `cache` field): a venue's assignment hours are kept
 * in one column as JSON text. HoursUpsertStatement stores them through encode.
 */
class ErrorMessages(val capacity: Int) {
    @Suppress("UNCHECKED_CAST")
    fun encode(hours: List<*>?): String? =
        hours?.let { Json.encodeToString(ListSerializer(AssignmentHourSerializer.INSTANCE as KSerializer<AssignmentHour>), it as List<AssignmentHour>) }
}
