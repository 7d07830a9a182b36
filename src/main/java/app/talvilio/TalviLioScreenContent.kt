package app.talvilio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.operatinghours.model.DayHourItem
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.core.ui.calendar.CfCalendar
import composables.g0_2
import java.time.format.DateTimeFormatter

/**
 * The park hours screen's content (for TalviLioScreen and the card body TalviLioContent.java): the
 * top bar whose back closes it, the week calendar (a picked day is the selected day), then the selected day's hours of
 * each operating type, or that there are none.
 */
@Composable
fun TalviLioContent(state: TalviLioState, onAction: (DateAction) -> Unit) {
    val time = DateTimeFormatter.ofPattern("h:mm a")
    Column(Modifier.fillMaxSize()) {
        g0_2.c(title = stringResource(R.string.hours_and_directions_title)) { onAction(ClearDateAction.Clear) }
        CfCalendar { onAction(UpdateSelectedDate(it)) }
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!state.isLoading && state.operatingHoursNotAvailable) {
                Text(stringResource(R.string.hours_and_directions_no_hours_title), style = AppTheme.typography.titleMedium)
                Text(stringResource(R.string.hours_and_directions_no_hours_subtitle))
            }
            state.operatingHours.forEach { item ->
                item as DayHourItem
                Text("${item.dayName}: ${item.slots.joinToString { "${it.start.format(time)} – ${it.end.format(time)}" }}", Modifier.testTag("label_hours"))
            }
        }
    }
}
