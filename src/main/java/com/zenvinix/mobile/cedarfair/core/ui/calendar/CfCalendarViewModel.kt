package com.zenvinix.mobile.cedarfair.core.ui.calendar

import app.calendar.CalendarAction
import app.calendar.CalendarEvent
import app.calendar.CfCalendarState
import app.calendar.SelectDateEvent
import app.calendar.SelectMonthEvent
import app.calendar.UpdateParkHoursEvent
import app.flow4.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.update

/**
 * The week calendar's view model (the collector of its
 * one-shot events is UpdateParkHoursHandler): it starts on today's week; a picked day, or a month picked in the month
 * selector, becomes the selected date with its week and is handed on as UpdateParkHoursEvent; the header's previous
 * and next (CalendarAction's third and second instance) move the shown week.
 */
class CfCalendarViewModel : BaseViewModel<CfCalendarState, CalendarEvent>(CfCalendarState(LocalDate.now())) {

    override suspend fun onEvent(event: CalendarEvent) {
        when (event) {
            is SelectDateEvent -> select(event.date)
            is SelectMonthEvent -> select(event.date)
            CalendarAction.instance3 -> state.update { CfCalendarState(it.today, it.selectedDate, it.weekStart.minusWeeks(1), it.weekEnd.minusWeeks(1), it.weekStart.minusWeeks(1).month, it.weekStart.minusWeeks(1).year) }
            CalendarAction.instance2 -> state.update { CfCalendarState(it.today, it.selectedDate, it.weekStart.plusWeeks(1), it.weekEnd.plusWeeks(1), it.weekStart.plusWeeks(1).month, it.weekStart.plusWeeks(1).year) }
            else -> Unit
        }
    }

    private fun select(date: LocalDate) {
        val week = CfCalendarState(date)
        state.update { CfCalendarState(it.today, date, week.weekStart, week.weekEnd, date.month, date.year) }
        sendEvent(UpdateParkHoursEvent(date))
    }
}
