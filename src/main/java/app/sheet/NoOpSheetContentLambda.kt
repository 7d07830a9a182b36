/*
 * Supplies a sheet-content function that takes the column scope, back stack entry and composer and
 * emits no UI.
 */
package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * No-op sheet content that renders nothing.
 */
class NoOpSheetContentLambda : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // No-op: renders nothing
    }

    companion object {
        /**
         * Holding no state, a single shared instance serves every caller.
         */
        val INSTANCE = NoOpSheetContentLambda()
    }
}
