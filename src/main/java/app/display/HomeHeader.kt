package app.display

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.operatinghours.model.DayHourItem
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import java.time.format.DateTimeFormatter

/**
 * The home's header: the greeting and the park's hours of the day, each operating
 * type with its slots, or that the hours are not available; "view hours" opens the park hours of any day.
 */
@Composable
fun HomeHeader(title: String, hours: List<*>, notAvailable: Boolean, onViewHours: () -> Unit) {
    val format = DateTimeFormatter.ofPattern("h:mm a")
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title, style = AppTheme.typography.headlineSmall)
        if (notAvailable) Text(stringResource(R.string.home_hours_not_available), Modifier.testTag("label_hours"))
        hours.forEach { item ->
            item as DayHourItem
            val slots = item.slots.joinToString { "${it.start.format(format)} – ${it.end.format(format)}" }
            Text("${item.dayName}: $slots", Modifier.testTag("label_hours"))
        }
        TextButton(onClick = onViewHours) { Text(stringResource(R.string.home_view_hours)) }
    }
}
