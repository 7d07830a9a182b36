package material

import aa.content
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Compose material's Snackbar under the name that the compiled snackbar renderer calls (Compose material is not
 * served): Material 3's Snackbar, the colours packed, a mask whose bits mark the arguments left at their default.
 * Material 3's snackbar takes no elevation.
 */
object Snackbars {
    @JvmStatic
    fun Snackbar(
        data: SnackbarData, modifier: Modifier?, actionOnNewLine: Boolean, shape: Shape?, backgroundColor: Long,
        contentColor: Long, actionColor: Long, @Suppress("UNUSED_PARAMETER") elevation: Float, composer: Composer,
        changed: Int, defaults: Int,
    ) = content(composer) {
        Snackbar(
            snackbarData = data,
            modifier = modifier ?: Modifier,
            actionOnNewLine = if (defaults and 4 != 0) false else actionOnNewLine,
            shape = shape ?: SnackbarDefaults.shape,
            containerColor = if (defaults and 0x10 != 0) SnackbarDefaults.color else Color(backgroundColor.toULong()),
            contentColor = if (defaults and 0x20 != 0) SnackbarDefaults.contentColor else Color(contentColor.toULong()),
            actionColor = if (defaults and 0x40 != 0) SnackbarDefaults.actionColor else Color(actionColor.toULong()),
        )
    }
}
