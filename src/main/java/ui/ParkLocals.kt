package ui

import androidx.compose.runtime.staticCompositionLocalOf

/** The parks that the app offers and the chosen one (missing; written from the home screen, which reads them). */
val LocalParks = staticCompositionLocalOf<List<Any>> { emptyList() }

val LocalSelectedPark = staticCompositionLocalOf<Any?> { null }
