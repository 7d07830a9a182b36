/*
 * Wraps a Poi for map display with an optional named drawable, a highlighted bitmap and a
 * walking-directions flag, and defines equality by POI name so wrappers can be matched in
 * collections.
 */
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

    fun shouldShowWalkingDirections(): Boolean = showWalkingDirections

    fun setShowWalkingDirections(showWalkingDirections: Boolean) {
        this.showWalkingDirections = showWalkingDirections
    }

    companion object {
        private const val TAG = "MapPoiWrapper"

        private const val LANDMARK = "landmark"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MapPoiWrapper) {
            return false
        }
        try {
            // Equal when both positions are null, or when both positions are set and both names
            // are non-null and equal; position values are not compared, so same-named POIs at
            // different places match.
            return other.poi.position == null && poi.position == null ||
                    (poi.position != null && poi.name != null && other.poi.position != null
                            && other.poi.name != null && poi.name == other.poi.name)
        } catch (npe: NullPointerException) {
            Log.e(TAG, "equals: ", npe)
        }

        return false
    }

    /**
     * Hashes whether a position is present and, when it is, the name. Position values are not
     * hashed, because equals ignores them.
     */
    override fun hashCode(): Int {
        var result = 17
        if (poi.position == null) {
            return result
        }
        // The added 1 marks that a position is present, so with a null name the result is 37 * 17
        // + 1 = 630.
        result = 37 * result + 1
        result = poi.name?.run { 37 * result + hashCode() } ?: result
        return result
    }
}
