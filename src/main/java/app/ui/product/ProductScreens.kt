package app.ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.poidetails.AppTheme

/**
 * The success and error snackbars that `app/snackbar/SnackbarContent` draws (under the
 * names it calls): the message, under its title if it has one, on the theme's primary (success) or error colour, tagged
 * with the message's tag; full screen, the snackbar sits at the top of the screen, else at the bottom.
 */
object ProductScreens {
    /** The success snackbar (a `SuccessMessage`). */
    @JvmStatic
    @Composable
    fun showErrorSnackbar(modifier: Modifier? = null, data: SnackbarData, title: String? = null, tag: String, fullScreen: Boolean) =
        TintedSnackbar(modifier, data, title, tag, fullScreen, AppTheme.colors.primary)

    /** The error snackbar (an `ErrorMessage`). */
    @JvmStatic
    @Composable
    fun showTintedSnackbar(modifier: Modifier? = null, data: SnackbarData, title: String?, tag: String, fullScreen: Boolean) =
        TintedSnackbar(modifier, data, title, tag, fullScreen, AppTheme.colors.error)

    @Composable
    private fun TintedSnackbar(modifier: Modifier?, data: SnackbarData, title: String?, tag: String, fullScreen: Boolean, color: Long) {
        Box(
            modifier = if (fullScreen) Modifier.fillMaxSize() else modifier ?: Modifier,
            contentAlignment = if (fullScreen) Alignment.TopCenter else Alignment.BottomCenter,
        ) {
            Snackbar(
                modifier = Modifier.padding(16.dp).testTag(tag),
                containerColor = Color(color.toULong()),
                contentColor = Color(AppTheme.colors.onPrimary.toULong()),
            ) {
                Column {
                    if (title != null) Text(title, fontWeight = FontWeight.Bold)
                    Text(data.visuals.message)
                }
            }
        }
    }
}
