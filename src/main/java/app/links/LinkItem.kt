package app.links

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.poidetails.AppTheme
import app.screens.shared.LinkedText

/** A link inside a link message's text: the words that are the link and what they open. */
data class LinkItem(val text: String, val onClick: (() -> Unit)?)

/** The link snackbar's body: its bold title, if any, over the message with its links. */
@Composable
fun LinkSnackbarContent(title: String?, textColor: Color, data: SnackbarData, links: List<LinkItem>, highlightedText: String?) {
    Column {
        if (title != null) Text(title, color = textColor, fontWeight = FontWeight.Bold)
        LinkedText(text = data.visuals.message, links = links, style = AppTheme.typography.bodySmall.copy(color = textColor), boldText = highlightedText)
    }
}
