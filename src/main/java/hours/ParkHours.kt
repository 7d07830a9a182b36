package hours

import kotlinx.datetime.LocalDateTime
import park.signature.SignatureEvent

/**
 * A day's hours of the park or of one of its events, as the parser of the stored event hours
 * (app.ui3.parseOpeningHours) builds them: the opening ranges in the park's time zone, and whether it is the selected
 * (current) one. The operating hours repository names it app.operatinghours.model.DayHours.
 */
data class ParkHours(
    val id: Int,
    val name: String?,
    val timeZone: String,
    val tapSignatureEvent: SignatureEvent?,
    val message: String?,
    val isVirtual: Boolean,
    val isAllDay: Boolean,
    val hasSpecialOpeningHours: Boolean,
    val ranges: List<Pair<LocalDateTime, LocalDateTime>>,
    val selected: Boolean,
    val label: String?,
)
