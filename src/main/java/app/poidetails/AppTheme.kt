package app.poidetails

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import colors.AppColors
import theme.DarkColors
import theme.LightColors

/**
 * The app theme: the colour table and the
 * typography as composition locals. The composables read them as `AppTheme.colors` and
 * `AppTheme.typography` (Kotlin) or `AppTheme.colors(composer)` and `AppTheme.typography(composer)`
 * (compiled Java), or consume the locals themselves. Without a provider the light table applies.
 */
object AppTheme {
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { LightColors() }

    @JvmField
    val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): Typography = composer.consume(LocalTypography)

    /** Provides the light or the dark colour table (by the system's setting) to [content]. */
    @Composable
    fun Provide(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalAppColors provides if (darkTheme) DarkColors() else LightColors(), content = content)
    }
}
