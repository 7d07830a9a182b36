package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A field that shows a value and opens a chooser when tapped (the
 * upcoming events' date field): the value, then the trailing icon, on the given background.
 */
@Composable
fun AppTextField(
    modifier: Modifier,
    backgroundColor: Color,
    value: String,
    trailingIcon: @Composable () -> Unit,
    onClick: () -> Unit,
    inputTestTag: String,
) {
    Row(
        modifier.background(backgroundColor, RoundedCornerShape(10.dp)).clickable(onClick = onClick).testTag(inputTestTag).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(value, Modifier.weight(1f))
        trailingIcon()
    }
}
