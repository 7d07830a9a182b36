package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R

/**
 * An error message with its icon, title and description, and a button that tries again (missing; written from its
 * caller, the splash screen).
 */
@Composable
fun ErrorView(modifier: Modifier = Modifier, iconRes: Int, title: String, description: String, onButtonClick: () -> Unit) {
    Column(
        modifier = modifier.testTag("error_view"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = title, style = AppTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(text = description, style = AppTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onButtonClick) {
            Text(text = stringResource(R.string.generic_error_retry))
        }
    }
}
