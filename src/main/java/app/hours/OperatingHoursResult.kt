package app.hours

import dto.ParkHoursDto
import park.signature.SignatureEvent

/**
 * The signature event's hours on the park's operating day, as the main activity's hours loader
 * (app.venue.OperatingHoursLoader) fetches them: the event's stored hours at its FIMS id, then the event and its name.
 */
data class OperatingHoursResult(
    val fimsId: String,
    val hours: ParkHoursDto,
    val signatureEvent: SignatureEvent? = null,
    val isLoading: Boolean = true,
    val signatureEventName: String = "",
)
