package app.experiment

import com.urbanairship.json.JsonValue
import kotlin.jvm.internal.Lambda

/**
 * Extracts a parsing error message for a given [JsonValue].
 *
 * Used to lazily defer error string creation only when a failure occurs.
 */
class ParseErrorMessage(
    val json: JsonValue,
    val index: Int
) : Lambda<String>(0), () -> String {

    /**
     * Every index, including ones outside 0 to 4, falls through to errorMessage(), so the output
     * depends only on index.
     */
    override fun invoke(): String {
        return when (index) {
            0 -> errorMessage()
            1 -> errorMessage()
            2 -> errorMessage()
            3 -> errorMessage()
            4 -> errorMessage()
            else -> errorMessage()
        }
    }

    /**
     * Error for the parser selected by [index].
     */
    fun errorMessage(): String {
        // Indices 3 and 4 give the same text. Any index other than 0 to 4 is reported as
        // MessageCriteria.
        return when (index) {
            0 -> "failed to parse AudienceHash from json " + json
            1 -> "failed to parse AudienceSelector from json " + json
            2 -> "failed to parse ExperimentBucket from json " + json
            3 -> "failed to parse Experiment from json " + json
            4 -> "failed to parse Experiment from json " + json
            else -> "failed to parse MessageCriteria from json " + json
        }
    }
}
