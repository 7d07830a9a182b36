@file:JvmName("MaterialText")

package images

import aa.content
import aa.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.rememberAsyncImagePainter

/**
 * Coil's `SubcomposeAsyncImage` (`text`) and `rememberAsyncImagePainter` (`painter`) under the name that the
 * compiled cards call them by, which Java can't call as Coil declares them (inline-class and default arguments):
 * the slots are the compiled composable lambdas, a mask's bits mark the arguments left at their default.
 */
@Suppress("UNCHECKED_CAST")
fun text(
    model: Any?, contentDescription: String?, modifier: Modifier?, loading: Any?, success: Any?, error: Any?,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?, onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onError: ((AsyncImagePainter.State.Error) -> Unit)?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int, changed1: Int,
    defaults: Int,
) = content(composer) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        loading = loading as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)?,
        success = success as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit)?,
        error = error as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
        alpha = if (defaults and 0x800 != 0) DefaultAlpha else alpha,
        colorFilter = colorFilter,
        filterQuality = if (defaults and 0x2000 != 0) FilterQuality.Low else when (filterQuality) {
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        },
    )
}

/** The image at [model] as a painter, loaded by Coil's singleton loader. */
fun painter(model: Any?, composer: Composer, changed: Int): Painter = value(composer) { rememberAsyncImagePainter(model) }
