package app.hours

import app.operatinghours.model.DayHours
import park.signature.SignatureEvent

/**
 * Today's hours at a signature event's place (its fims id) as the hours repository reads them, with the event they
 * belong to once the loader (app.venue.OperatingHoursLoader) has matched them. Written from that caller.
 */
data class OperatingHoursResult(
    val fimsId: String,
    val hours: DayHours,
    val signatureEvent: SignatureEvent? = null,
    val isLoading: Boolean = true,
    val signatureEventName: String = "",
)
