/*
 * Shows text centred and cut to a line limit with an ellipsis. Once the text is seen to overflow,
 * it adds a tappable "view more"/"view less" row with a caret that switches between the limit and
 * no limit. Two remembered flags drive it: expanded picks the line limit, and hasOverflow, set
 * from the text layout result, decides whether the toggle row appears.
 */
@file:JvmName("ComposableUtilsKt")
@file:JvmMultifileClass

package app.ui3

// ExpandableText, in the ComposableUtilsKt facade: its
// theme reads point at AppTheme, its spaces at gaps.VerticalGap/HorizontalGap.

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import gaps.HorizontalGap
import gaps.VerticalGap

/**
 * limit defaults to 5 lines, and modifier is applied only to the inner Text, not to the outer
 * Column.
 */
@Composable
fun ExpandableText(modifier: Modifier = Modifier, text: String, limit: Int = 5) {
    var expanded by remember { mutableStateOf(false) }
    var hasOverflow by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Int.MAX_VALUE removes the line limit while the text is expanded.
        val textLimit = if (expanded) Int.MAX_VALUE else limit
        // hasOverflow is only ever set to true, so the toggle stays after expanding removes the
        // overflow, which is what lets the user collapse again. For example, 8 lines with limit 5
        // overflow and set the flag, and expanding to Int.MAX_VALUE still keeps the "view less"
        // row.
        Text(
            text = text,
            modifier = modifier,
            color = Color(AppTheme.colors.textPrimary.toULong()),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = textLimit,
            onTextLayout = { result -> if (result.hasVisualOverflow) hasOverflow = true },
            style = AppTheme.typography.bodyMedium
        )

        // the toggle is only offered when the text does not fit
        if (hasOverflow) {
            VerticalGap(16.dp)
            // Tapping anywhere on the row flips expanded, which recomposes the Text with the new
            // maxLines and swaps the label and the caret.
            Row(
                modifier = Modifier.clickable { expanded = !expanded },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val showMoreTextViewMore = if (expanded) R.string.expandable_text_view_less else R.string.expandable_text_view_more
                Text(
                    text = stringResource(showMoreTextViewMore),
                    modifier = Modifier.testTag("link_view_more_less"),
                    color = Color(AppTheme.colors.link.toULong()),
                    style = AppTheme.typography.bodyLarge
                )

                HorizontalGap(2.dp)
                val imageDrawable = if (expanded) R.drawable.ic_carat_up else R.drawable.ic_carat_down
                Image(
                    painter = painterResource(id = imageDrawable),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color(AppTheme.colors.iconTint.toULong()))
                )
            }
        }
        // This bottom gap is always present, whether or not the toggle is shown.
        VerticalGap(32.dp)
    }
}
