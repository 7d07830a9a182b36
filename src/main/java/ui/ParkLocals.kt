package ui

import androidx.compose.runtime.staticCompositionLocalOf

/** The parks that the app offers and the chosen one (the home screen reads them). */
val LocalParks = staticCompositionLocalOf<List<Any>> { emptyList() }

val LocalSelectedPark = staticCompositionLocalOf<Any?> { null }
