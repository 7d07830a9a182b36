/*
 * Draws a snackbar whose message can carry tappable link phrases, and builds the link text behind
 * it. LinkedText walks the text once, cutting it at each link's text in turn. It appends the plain
 * parts unstyled and each link as an underlined bold span tagged with its own text, then may
 * restyle one phrase in bold. A tap maps its offset to an annotation tag and then to the LinkItem
 * with that text. LinkSnackbar only lays out the container and hands its content to
 * LinkSnackbarContent.
 */
package app.screens.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.links.LinkItem
import app.links.LinkSnackbarContent
import app.poidetails.AppTheme.LocalAppColors
import app.poidetails.AppTheme.LocalTypography
import app.text.splitAround

/**
 * In full-screen mode the caller's modifier moves from the outer box onto the snackbar itself,
 * because the box must fill the screen there.
 */
@Composable
@JvmName("LinkSnackbar")
fun LinkSnackbar(
    modifier: Modifier = Modifier,
    fullScreen: Boolean = false,
    data: SnackbarData,
    links: List<LinkItem>,
    borderColor: Color = MaterialTheme.colorScheme.inverseSurface,
    textColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    backgroundColor: Color = MaterialTheme.colorScheme.inverseSurface,
    title: String? = null,
    highlightedText: String? = null,
) {
    // In full-screen mode the box fills the screen and pins the snackbar to the top; otherwise it
    // sits at the bottom of the given modifier.
    Box(
        modifier = if (fullScreen) Modifier.fillMaxSize() else modifier,
        contentAlignment = if (fullScreen) Alignment.TopCenter else Alignment.BottomCenter,
    ) {
        // Padding comes before border and background, leaving a 16dp gap outside the outline. The
        // border and fill use the same 10dp shape as the snackbar, so their corners line up.
        Snackbar(
            modifier = (if (fullScreen) modifier else Modifier)
                .padding(16.dp)
                .border(1.dp, borderColor, RoundedCornerShape(10.dp))
                .background(backgroundColor, RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            containerColor = backgroundColor,
        ) {
            // Title, text colour, message data, links and highlight are passed through unchanged.
            LinkSnackbarContent(title, textColor, data, links, highlightedText)
        }
    }
}

/**
 * Builds one annotated string from text and links, then renders it with ClickableText so taps on
 * link spans call the link's handler.
 */
@Composable
fun LinkedText(
    modifier: Modifier = Modifier,
    text: String,
    links: List<LinkItem>,
    style: TextStyle = LocalTypography.current.bodySmall,
    boldText: String? = null,
) {
    // annotated holds the output built so far, and remaining holds the text not yet consumed by a
    // link.
    var annotated = AnnotatedString("")
    var remaining = text
    // Each link consumes remaining up to its text, so links must be listed in the order their text
    // appears.
    for (link in links) {
        // before is appended as plain text, and after becomes the text searched for the next link.
        val (before, after) = splitAround(remaining, link.text)
        remaining = after
        val linkText = buildAnnotatedString {
            // The pushed style covers everything appended in this small builder, so only the link
            // text takes the colour, bold and underline.
            pushStyle(
                SpanStyle(
                    color = Color(LocalAppColors.current.textPrimary.toULong()),
                    fontWeight = FontWeight.Bold,
                    fontStyle = LocalTypography.current.bodySmall.fontStyle,
                    textDecoration = TextDecoration.Underline,
                ),
            )
            append(link.text)
            // The tag is the link text itself. A click resolves to the first link with equal text,
            // so two links sharing text both fire the first handler.
            addStringAnnotation(tag = link.text, annotation = link.text, start = 0, end = link.text.length)
        }
        // Concatenation keeps each part's spans and annotations, and shifts the link's annotation
        // range to its position in the whole string.
        annotated += AnnotatedString(before) + linkText
    }
    // The text after the last link is appended plain; when links is empty, this is the whole text.
    annotated += AnnotatedString(remaining)
    // Bolding runs after the links are built and restyles only the first occurrence of boldText.
    if (boldText != null) {
        annotated = annotated.bold(
            boldText,
            Color(LocalAppColors.current.textPrimary.toULong()),
            LocalTypography.current.bodySmall.fontStyle,
        )
    }
    // A val snapshot, so the click lambda reads the finished string rather than the var.
    val result = annotated
    // getStringAnnotations(offset, offset) returns the annotations whose range covers the tapped
    // character. A tap outside every link finds none and does nothing.
    ClickableText(
        text = result,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            result.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                links.firstOrNull { it.text == annotation.tag }?.onClick?.invoke()
            }
        },
    )
}

/**
 * Rebuilds the string around the first occurrence of boldText. The parts before and after keep
 * their spans, while the middle is rebuilt from plain boldText with the bold style, so spans that
 * lay on that range are not carried over.
 */
@Composable
private fun AnnotatedString.bold(boldText: String, color: Color, fontStyle: FontStyle?): AnnotatedString {
    val start = text.indexOf(boldText)
    // Example: in "Read the Terms now" with boldText "Terms", start is 9 and end is 14. That gives
    // before "Read the " and after " now".
    val end = boldText.length + start
    val before = subSequence(TextRange(0, start))
    val after = subSequence(TextRange(end, text.length))
    val bolded = buildAnnotatedString {
        pushStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold, fontStyle = fontStyle))
        append(boldText)
    }
    return before + bolded + after
}
