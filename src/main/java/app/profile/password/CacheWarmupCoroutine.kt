/*
 * Suspend function object that passes its scope, together with a KeyboardActionHandler built from
 * the cache and 10, to m3_2.d.
 */
package app.profile.password

import a3.x_2
import app.ui.forms.KeyboardActionHandler
import m2.j_2
import x0.m3_2

class CacheWarmupCoroutine(private val cache: j_2) : suspend (x_2) -> Unit {
    override suspend operator fun invoke(scope: x_2) {
        m3_2.d(scope = scope, block = KeyboardActionHandler(cache, 10))
    }
}
