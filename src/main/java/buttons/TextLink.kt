package buttons

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text that acts as a link (the upcoming events' back-to-today). */
@Composable
fun TextLink(modifier: Modifier, text: String, onClick: () -> Unit, style: TextStyle, textAlign: TextAlign) {
    Text(text, modifier.clickable(onClick = onClick), style = style, textAlign = textAlign)
}
