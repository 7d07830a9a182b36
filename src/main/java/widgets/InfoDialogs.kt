/*
 * Draws a rounded dialog surface holding a centered column: a close button, the icon, an optional
 * title, the description and an optional action button. icon is a drawable id, and description,
 * title and action are string ids. Each callback is invoked only by its own button.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R

/**
 * The app's information dialog (shown by R8's session-expired dialog lambda): its icon, title and
 * description, one action button, and a close button that dismisses it.
 */
object InfoDialogs {
    @Composable
    fun infoDialog(icon: Int, description: Int, title: Int?, action: Int?, onDismiss: () -> Unit, onAction: () -> Unit) {
        Surface(shape = RoundedCornerShape(16.dp), modifier = Modifier.testTag("info_dialog")) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // This button is aligned to the end while the rest of the column stays centered,
                // and it calls onDismiss.
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End).testTag("button_close")) {
                    Icon(painterResource(R.drawable.ic_bottomsheet_close), contentDescription = "Close")
                }
                // With no content description, accessibility services treat the icon as
                // decoration.
                Icon(painterResource(icon), contentDescription = null)
                title?.let { Text(stringResource(it)) }
                Text(stringResource(description))
                // With a null action no button is drawn, so onAction can never fire.
                action?.let { Button(onClick = onAction, modifier = Modifier.testTag("button_info_action")) { Text(stringResource(it)) } }
            }
        }
    }
}
