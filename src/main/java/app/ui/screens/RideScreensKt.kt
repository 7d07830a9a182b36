/*
 * Top-level helpers: a binary search over a sorted IntArray, US-locale lowercase time formatting,
 * last-element access, and a shared nullable Looper.
 */
@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Locale

var mainLooper: Looper? = null

// Returns the index of value in the sorted array, or -(insertionPoint + 1) when absent
fun binarySearch(value: Int, array: IntArray): Int
{
    var high = array.size - 1
    var low = 0
    while (low <= high)
    {
        // Unsigned shift halves the sum correctly even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (value > midValue)
        {
            low = mid + 1
            continue
        }
        // Reaching here means value <= midValue, so this holds only on equality.
        if (value >= midValue) return mid
        high = mid - 1
    }
    // Searching 5 in [1,3,7] ends with low = 2, returning -3.
    return -(low + 1)
}

fun formatTime(date: java.util.Date, showMeridiem: Boolean): String
{
    // Without the flag the space is dropped, so 3:05 PM gives "3:05pm".
    var formatter = SimpleDateFormat(if (showMeridiem) "h:mm a" else "h:mma", Locale.US)
    return formatter.format(date).lowercase()
}

fun formatTimeNoPeriod(date: java.util.Date?): String
{
    if (date == null) return ""
    var formatter = SimpleDateFormat("h:mm", Locale.US)
    return formatter.format(date).lowercase()
}

fun formatPeriodMarker(date: java.util.Date): String
{
    var formatter = SimpleDateFormat("a", Locale.US)
    return formatter.format(date).lowercase()
}

fun <T> lastElement(bottomToTopList: List<T>): T
{
    // Reads index -1 on an empty list, so callers need a non-empty list.
    return bottomToTopList.get(bottomToTopList.size - 1)
}
