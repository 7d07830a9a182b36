/*
 * Helpers for blending values and colors, converting dp to pixels, and reading a typed Parcelable
 * on any Android version.
 */
package com.pelvirel.maplayr.model.utils

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import com.pelvirel.maplayr.model.color.Color3
import kotlin.math.max
import kotlin.math.min

/**
 * Blends linearly from a (p=0) to b (p=1), clamped to 0..1: mix(0.2, 0.8, 0.5) gives 0.5, while
 * mix(2, 2, 0.5) gives 1.
 */
fun mix(a: Float, b: Float, p: Float) = min(1f, max(0f, b * p + (1 - p) * a))

fun mix(a: Color3, b: Color3, p: Float) = Color3(
        mix(a.r, b.r, p),
        mix(a.g, b.g, p),
        mix(a.b, b.b, p)
)

/**
 * Scales by display density, so 8f.dp at density 2 gives 16 pixels.
 */
fun Float.dp(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
)

/**
 * API 33 and later pass the class so the read is typed; older versions read untyped and rely on
 * the cast.
 */
inline fun <reified T : Parcelable> Parcel.readParcelable(): T? {
    val extraValue: Parcelable?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        extraValue = this.readParcelable(T::class.java.classLoader, T::class.java)
    } else {
        @Suppress("DEPRECATION") // The older one can be used with next API Levels
        extraValue = this.readParcelable(T::class.java.classLoader)
    }
    return extraValue as T?
}
