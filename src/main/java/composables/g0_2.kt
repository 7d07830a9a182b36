package composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.poidetails.AppTheme

/**
 * The screens' top bar under R8's name (the FunPix and terms screens pass a
 * title and a back action): a back button and the title in one row.
 */
object g0_2 {
    @JvmStatic
    @Composable
    fun c(modifier: Modifier = Modifier, title: String, onBack: () -> Unit) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("button_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(title, style = AppTheme.typography.titleMedium)
        }
    }
}
