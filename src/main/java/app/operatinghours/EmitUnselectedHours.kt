/*
 * When invoked, emits the given day hours paired with false to the repository's updates flow.
 */
package app.operatinghours

import app.operatinghours.model.DayHours

internal class EmitUnselectedHours(
    private val repository: OperatingHoursRepository,
    private val hours: DayHours
) : suspend () -> Unit {
    override suspend operator fun invoke() = repository.updates.emit(hours to false)
}
