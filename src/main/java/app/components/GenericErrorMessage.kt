/*
 * Stacks an icon, a title and a description in a column that fills the width and centres each
 * child horizontally.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.poidetails.AppTheme

/** An error's icon, title and description, centred (the event details screen shows it). */
@Composable
fun GenericErrorMessage(modifier: Modifier, iconRes: Int, title: String, description: String) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The null contentDescription makes the icon decorative to accessibility services, so the
        // title carries the meaning.
        Image(painterResource(iconRes), contentDescription = null)
        // The title uses the theme's titleMedium style, and both texts are centred within their
        // own bounds, so wrapped lines stay centred.
        Text(title, style = AppTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(description, textAlign = TextAlign.Center)
    }
}
