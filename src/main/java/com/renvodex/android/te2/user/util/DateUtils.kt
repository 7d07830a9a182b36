package com.renvodex.android.te2.user.util

import java.util.Calendar

/**
 * Calendar helpers of the user forms.
 */
object DateUtils {

    /** Days in the month (0 = January) of the current year. */
    @JvmStatic
    fun getDaysInMonth(month: Int): Int = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, month)
    }.getActualMaximum(Calendar.DAY_OF_MONTH)
}
