/*
 * Calls g0_2.f with the stored target and amount when run.
 */
package app.passes.ui

import b1.g0_2

class RefreshStepOne(
    private val target: g0_2,
    private val amount: Int
) {
    suspend fun run() {
        g0_2.f(target, amount)
    }
}
