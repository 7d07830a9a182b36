/*
 * A callback that takes a back-stack entry, a composer and an int, ignores the entry and the int,
 * and passes the composer to k_2.c with fixed arguments.
 */
package app.net

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.k_2

object DefaultRequestHeadersHandler : (NavBackStackEntry, Composer?, Int) -> Unit {

    override fun invoke(p1: NavBackStackEntry, p2: Composer?, p3: Int) {
        k_2.c(null, p2, 0, 1)
    }
}
