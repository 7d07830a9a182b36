package dto

/**
 * One event's hours on a day as the hours answer carries them and the eventsOperatingHours table keeps them
 * (venue.hours.dao.EventHoursDao): its opening times are "HH:mm - HH:mm" texts. Its parser is
 * app.ui3.parseOpeningHours. As JSON its fields are its names.
 */
data class ParkHoursDto(
    val id: Int,
    val name: String? = null,
    val eventType: String? = null,
    val message: String? = null,
    val isVirtual: Boolean = false,
    val isAllDay: Boolean = false,
    val openingTimes: List<OpeningTime> = emptyList(),
) {
        data class OpeningTime(val hours: String, val isSpecial: Boolean = false)
}
