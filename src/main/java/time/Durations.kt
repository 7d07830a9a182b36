@file:JvmName("Durations")

package time

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Kotlin's Duration as the compiled Java holds it (its raw long: the value shifted left by one, the
 * low bit set for milliseconds and clear for nanoseconds); Java can't call the inline class's members.
 */
fun toDisplayString(rawValue: Long): String =
    (if (rawValue and 1L == 0L) (rawValue shr 1).nanoseconds else (rawValue shr 1).milliseconds).toString()
