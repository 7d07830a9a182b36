/*
 * Declares the details-screen composable: a title, optional composable slots for header, title
 * row, body, footer and content, visibility and enablement flags, and a details-click callback.
 */
package app.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DetailsScreen(
    navigator: Modifier,
    title: String,
    header: @Composable () -> Unit = {},
    expanded: Boolean = false,
    titleRow: @Composable () -> Unit = {},
    body: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    onDetailsClick: () -> Unit,
    visible: Boolean = true,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {},
) {
}
