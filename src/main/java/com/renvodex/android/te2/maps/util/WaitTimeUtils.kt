/*
 * Rewrites wait-time tags on POI models in place and checks the device's location state. The
 * mutable display words start as English defaults, and initializeResources replaces them with
 * localized strings. The tag methods match and write labels using those words, so
 * initializeResources should run first. updateRideWaitTimes runs updateWaitTimeInformation over
 * each POI.
 */
package com.renvodex.android.te2.maps.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.renvodex.android.te2.maps.R
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Tag
import com.renvodex.te2.core.model.operationalStatusEnum

object WaitTimeUtils {

    /**
     * These labels and fragments are used both to match and to build tag text; initializeResources
     * replaces only the var entries, and the val ones stay in English.
     */
    internal val sorryString = "Sorry!"
    internal val letsGoString = "Let's go"
    internal val noLineString = "No line!"
    internal var closedString = "closed"
    internal var openString = "open"
    internal var downString = " down "
    internal val minLabelString = " min"
    internal val shortHourString = "h "
    internal val shortMinuteString = "m"
    internal var waitTimeString = "Wait time"
    internal var waitString = "wait"

    /**
     * Call this function from an appropriate activity or Application class to insure resources are found
     */
    fun initializeResources(context: Context) {
        waitTimeString = context.getString(R.string.wait_time)
        waitString = context.getString(R.string.wait)
        downString = context.getString(R.string.down)
        closedString = context.getString(R.string.closed)
        openString = context.getString(R.string.open)
    }

    /**
     * Checks if location services are on and if the permissions for coarse or fine location have been granted
     * If any of these are false will return false, otherwise will return true.
     */
    fun isLocationTurnedOn(context: Context): Boolean {
        try {
            var locationServiceOn: Int
            try {
                locationServiceOn = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // A missing setting falls back to 0, which equals LOCATION_MODE_OFF, so the
                // service counts as off.
                locationServiceOn = 0
            }

            val isServiceOn = locationServiceOn != Settings.Secure.LOCATION_MODE_OFF
            val coarseLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val fineLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            return isServiceOn && (coarseLocationGranted || fineLocationGranted)
        } catch (e: NullPointerException) {
            return false
        }
    }

    /**
     * For a tag labelled with the wait-time word, appends the wait word to its value, so "15 min"
     * becomes "15 min wait".
     */
    fun fixValueLabelForPoiWithWaitTime(poi: Poi, tag: Tag) {
        if (tag.label.equals(waitTimeString, ignoreCase = true)) {
            tag.valueLabel?.let { valueLabel ->
                var isClosedLabel = valueLabel.equals(closedString, ignoreCase = true)
                // A value that already ends in the wait word is skipped, so a repeat call does not
                // append it twice.
                isClosedLabel = isClosedLabel || valueLabel.endsWith(waitString, ignoreCase = true)

                if (isClosedLabel) {
                    return   //Don't worry about this Tag
                } else if (poi.status!!.waitTime >= 0) {
                    tag.valueLabel += " $waitString"
                }
            }
        }
    }

    fun updateWaitTimeInformation(poi: Poi, shouldShowWaitTimes: Boolean): Poi {
        // A POI with no status or a negative wait time is returned untouched, tags included.
        if (poi.status == null || poi.status!!.waitTime <= -1) {
            return poi
        }

        poi.tags?.forEach { tagAttr ->
            if (tagAttr.label == null) {
                return@forEach
            }

            // The labels this method writes itself, Sorry! and Let's go, are matched too, so a
            // later call can rewrite the tag after the POI's status changes.
            if (tagAttr.label.equals(waitTimeString, ignoreCase = true) || tagAttr.label.equals(sorryString, ignoreCase = true) || tagAttr.label.equals(letsGoString, ignoreCase = true)) {

                if (shouldShowWaitTimes) {
                    if (operationalStatusEnum(poi) == Poi.OperationalStatus.OPEN) {
                        tagAttr.label = waitTimeString
                        if (poi.status!!.waitTime > 0) {
                            // Example: a wait of 25 gives "25 min wait" with the default strings.
                            tagAttr.valueLabel = poi.status!!.waitTime.toString() + minLabelString + " " + waitString
                        } else if (poi.status!!.waitTime == 0) {
                            tagAttr.valueLabel = "0 min " + waitString
                        } else {
                            tagAttr.label = letsGoString
                            tagAttr.valueLabel = noLineString
                        }
                    } else if (operationalStatusEnum(poi) == Poi.OperationalStatus.CLOSED) {
                        tagAttr.label = sorryString
                        tagAttr.valueLabel = closedString
                    } else if (operationalStatusEnum(poi) == Poi.OperationalStatus.DOWN) {
                        tagAttr.label = sorryString
                        tagAttr.valueLabel = downString
                    }
                    // Statuses other than open, closed and down leave the tag text unchanged, but
                    // visibility is still set from the wait time.
                    tagAttr.uiVisible = poi.status!!.waitTime >= 0
                } else {
                    // With wait times disabled, the tag is hidden but its text is kept.
                    tagAttr.uiVisible = false
                }
            }
        }

        return poi
    }

    /**
     * Mutates each POI in place and returns the same list instance.
     */
    fun updateRideWaitTimes(poiList: List<Poi>, shouldShowWaitTimes: Boolean): List<Poi> {
        poiList.forEach { poi -> updateWaitTimeInformation(poi, shouldShowWaitTimes) }
        return poiList
    }

    // Check if the POI has valid wait times position
    fun poiHasWaitTimes(poi: Poi?): Boolean = poi != null && (poi.status?.run { waitTime >= 0 } ?: false)

    /**
     * Runs the same mode check as isLocationTurnedOn but without the permission test; a missing
     * setting or a NullPointerException yields false.
     */
    fun isLocationServicesOn(context: Context): Boolean {
        return try {
            val locationServiceOn: Int = try {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                0
            }
            locationServiceOn != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: NullPointerException) {
            false
        }
    }
}
