package app.talvilio

import java.time.LocalDate

/** The state with the given fields changed, as the view model's updates write it. */
fun TalviLioState.copy(
    today: LocalDate? = this.today,
    isLoading: Boolean = this.isLoading,
    isVisitStarted: Boolean = this.isVisitStarted,
    selectedDate: LocalDate? = this.selectedDate,
    operatingHoursNotAvailable: Boolean = this.operatingHoursNotAvailable,
    operatingHours: List<*>? = this.operatingHours,
    parkAddress: String? = this.parkAddress,
) = TalviLioState(today, isLoading, isVisitStarted, selectedDate, operatingHoursNotAvailable, operatingHours, parkAddress)
