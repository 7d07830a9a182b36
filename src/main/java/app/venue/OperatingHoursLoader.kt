/*
 * Loads operating hours for the currently active signature event and attaches that event to them.
 * It returns null when there is no active event or the repository returns no hours.
 */
package app.venue

import app.hours.OperatingHoursResult
import app.operatinghours.OperatingHoursRepository

class OperatingHoursLoader(
    private val operatingHoursRepository: OperatingHoursRepository,
    private val signatureEvents: SignatureEventLoader
) {
    suspend fun fetchOperatingHours(): OperatingHoursResult? {
        val signature = signatureEvents.loadActiveSignature() ?: return null
        // A null fimsId is passed on as an empty id.
        val fimsId = signature.fimsId.orEmpty()

        val hours = operatingHoursRepository.getOperatingHours(fimsId) ?: return null
        // The event and its name are attached only when the ids match; otherwise the event is null
        // and the name is blank.
        return hours.copy(
            signatureEvent = if (signature.fimsId == hours.fimsId) signature.event else null,
            isLoading = false,
            signatureEventName = if (signature.fimsId == hours.fimsId) signature.event?.name.orEmpty() else ""
        )
    }
}
