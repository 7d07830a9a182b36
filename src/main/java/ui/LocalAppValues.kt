package ui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The name of a signature event that overrides the one the park's state gives (the splash screen picks its
 * animation by it); null or empty when nothing overrides it.
 */
val LocalAppValues = staticCompositionLocalOf<String?> { null }
