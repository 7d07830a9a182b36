package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/** The sheet's composable lambdas. */
object SheetComposables {
    /** A new destination's content until one is given: [NoOpSheetContentLambda], which draws nothing. */
    val emptyContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { NoOpSheetContentLambda.INSTANCE(this, it, currentComposer, 0) }
}
