/*
 * Decides metric or imperial units from a Locale's country code and returns the matching
 * temperature-unit string resource.
 */
package io.te2.refapp.home

import android.content.Context
import io.te2.refapp.R
import java.util.Locale

fun Locale.isMetricSystem(): Boolean {
    // Any country outside these three counts as metric.
    return when (country.uppercase(Locale.getDefault())) {
        "US", "LR", "MM" -> false // United States, Liberia, Myanmar
        else -> true
    }
}

fun Locale.getTemperatureUnits(context: Context): String {
    return if (isMetricSystem()) {
        context.getString(R.string.unit_celcius)
    } else {
        context.getString(R.string.unit_fahrenheit)
    }
}
