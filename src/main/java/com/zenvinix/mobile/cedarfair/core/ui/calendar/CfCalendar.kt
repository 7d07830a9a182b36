package com.zenvinix.mobile.cedarfair.core.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calendar.CalendarAction
import app.calendar.SelectDateEvent
import app.calendar.UpdateParkHoursHandler
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The week calendar (its compiled composable, d_2.d, is in no file; its card body is CardContent's kind 3): the month with the previous and next week, then the week's days (a tap picks
 * one). The view model's UpdateParkHoursEvent goes to onDateUpdated through UpdateParkHoursHandler.
 */
@Composable
fun CfCalendar(onDateUpdated: (LocalDate) -> Unit) {
    val viewModel = hiltViewModel<CfCalendarViewModel>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) { viewModel.events.collect { (UpdateParkHoursHandler(onDateUpdated, null) as suspend (Any) -> Unit)(it) } }
    val days = generateSequence(state.weekStart) { it.plusDays(1) }.takeWhile { !it.isAfter(state.weekEnd) }.toList()
    // as the card body reads them: back while the week before touches the shown month, on while the next touches its year
    val hasPrev = state.weekStart.minusWeeks(1).month == state.currentMonth || state.weekEnd.minusWeeks(1).month == state.currentMonth
    val hasNext = state.weekStart.plusWeeks(1).year == state.currentYear || state.weekEnd.plusWeeks(1).year == state.currentYear
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.actionHandler(CalendarAction.instance3) }, enabled = hasPrev, modifier = Modifier.testTag("calendar_previous")) { Text("<") }
            Text("${state.currentMonth.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${state.currentYear}", Modifier.weight(1f))
            TextButton(onClick = { viewModel.actionHandler(CalendarAction.instance2) }, enabled = hasNext, modifier = Modifier.testTag("calendar_next")) { Text(">") }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            days.forEach { day ->
                Column(
                    Modifier.selectable(selected = day == state.selectedDate, onClick = { viewModel.actionHandler(SelectDateEvent(day)) })
                        .testTag("calendar_$day").padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                    Text("${day.dayOfMonth}")
                }
            }
        }
    }
}
