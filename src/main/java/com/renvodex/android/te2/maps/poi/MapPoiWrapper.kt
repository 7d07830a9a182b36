package com.renvodex.android.te2.maps.poi

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.util.Pair
import com.renvodex.te2.core.model.Poi

class MapPoiWrapper @JvmOverloads constructor(val poi: Poi, var drawable: Pair<String, Drawable?>? = null, var highlightedBitmap: Bitmap? = null) {

    private var showWalkingDirections = false

    val isLandmarkPoi: Boolean
        get() = poi.layoutType == LANDMARK

    /**
     * Starts false and changes only through setShowWalkingDirections.
     */
    fun shouldShowWalkingDirections(): Boolean = showWalkingDirections

    fun setShowWalkingDirections(showWalkingDirections: Boolean) {
        this.showWalkingDirections = showWalkingDirections
    }

    companion object {
        private const val TAG = "MapPoiWrapper"

        private const val LANDMARK = "landmark"
    }

    /**
     * Two wrappers with no position are equal whatever their names. Otherwise both need a position
     * and the same non-null name; the position values are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MapPoiWrapper) {
            return false
        }
        try {
            return other.poi.position == null && poi.position == null ||
                    (poi.position != null && poi.name != null && other.poi.position != null
                            && other.poi.name != null && poi.name == other.poi.name)
        } catch (npe: NullPointerException) {
            Log.e(TAG, "equals: ", npe)
        }

        return false
    }

    /**
     * Hashes the position bits and the name. Equal wrappers can still hash differently, because
     * equals ignores position values, so hashed collections may not find matches.
     */
    override fun hashCode(): Int {
        var result = 17
        result = poi.position?.run {
            val xBits = x.toBits()
            val yBits = y.toBits()
            var result1 = 37 * result + (xBits xor (xBits ushr 32)).toInt()
            result1 = 37 * result1 + (yBits xor (yBits ushr 32)).toInt()
            result1
        } ?: result
        result = poi.name?.run { 37 * result + hashCode() } ?: result
        return result
    }
}
