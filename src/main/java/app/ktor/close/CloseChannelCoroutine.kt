/*
 * Runs the owner's block on the holder and ignores any failure, then calls k with Long.MAX_VALUE
 * on the holder's channel unless p returns true.
 */
package app.ktor.close

import io.ktor.utils.io.s_2

internal suspend fun ChannelOwner.closeChannel(holder: t40.c_2) {
    try {
        block.invoke(holder)
    } catch (e: Throwable) {
        // a failing body is ignored
    }
    val c = holder.b() as s_2
    if (c.p()) return
    c.k(Long.MAX_VALUE)
}
