/*
 * Rewrites the label, value text and visibility of a poi's wait-time tags from its status and
 * operational status, and reports whether device location can be used. Both updateRideWaitTimes
 * overloads pass each poi through updateWaitTimeInformation; one first copies the status from the
 * entry with the same id in a second list. Tags are changed in place, and the same poi or list is
 * returned. The closed and down text keeps its built-in English defaults until initializeResources
 * loads the string resources.
 */
package io.te2.poi.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Status
import com.renvodex.te2.core.model.Tag
import io.te2.poi.R

object WaitTimeUtils {

    /**
     * These labels identify wait-time tags, compared ignoring case, and are also written back as
     * new labels, so a rewritten tag is still recognised on the next update.
     */
    internal val waitTimeString = "Wait time"
    internal val sorryString = "Sorry!"
    internal val letsGoString = "Let's go"
    internal val minLabelString = " min"
    internal val waitString = "wait"
    internal val shortHourString = "h "
    internal val shortMinuteString = "m"
    internal val noLineString = "No line!"
    /**
     * These are vars so initializeResources can swap in localized text.
     */
    private var DOWN_STRING: String = " down "
    private var CLOSED_STRING: String = "closed"

    /**
     * Call this before updating tags so that closed and down values use resource strings rather
     * than the defaults.
     */
    fun initializeResources(context: Context) {
        DOWN_STRING = context.getString(R.string.down)
        CLOSED_STRING = context.getString(R.string.closed)
    }

    /**
     * Return true if location is turned on for the phone and a location permission is granted
     */
    fun isLocationTurnedOn(context: Context): Boolean {
        return try {
            val isLocationOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A missing LOCATION_MODE setting throws SettingNotFoundException, which is
                // treated as location off.
                val locationMode = try {
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (ignored: Settings.SettingNotFoundException) {
                    ignored.printStackTrace()
                    Settings.Secure.LOCATION_MODE_OFF
                }

                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } else {
                // Before KitKat, any non-empty list of allowed providers counts as location being
                // on.
                val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                !TextUtils.isEmpty(locationProviders)
            }

            val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val hasFineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Location must be on and at least one of coarse or fine permission must be granted.
            isLocationOn && (hasCoarseLocationPermission || hasFineLocationPermission)
        } catch (ignored: NullPointerException) {
            false
        }
    }

    /**
     * Update wait time information for the specified Poi.
     */
    fun updateWaitTimeInformation(poi: Poi, shouldShowWaitTimes: Boolean): Poi {
        // A null status or a negative waitTime leaves every tag untouched.
        if (poi.status != null && poi.status!!.waitTime > -1) { // Only non-negative wait times
            // Once a status passes the check, tags must be non-null, or the !! throws.
            poi.tags!!.let { tags ->
                for (tag in tags) {
                    if (tag.label == null) {
                        continue
                    }

                    // Only tags labelled wait time, sorry or let's go, ignoring case, are
                    // rewritten; all other tags keep their content and visibility.
                    if (tag.label.equals(waitTimeString, true) || tag.label.equals(sorryString, true)
                        || tag.label.equals(letsGoString, true)) {
                        if (shouldShowWaitTimes) {
                            // A null operational status, or a value other than open, closed or
                            // down, leaves the label and value unchanged, although visibility is
                            // still set below.
                            poi.operationalStatus?.let { operationalStatus ->
                                if (operationalStatus.equals("open", true)) {
                                    tag.label = waitTimeString
                                    if (poi.status!!.waitTime > 0) {
                                        // For example, a waitTime of 15 gives "15 min wait".
                                        tag.valueLabel = "${poi.status!!.waitTime}$minLabelString $waitString"
                                    } else if (poi.status!!.waitTime == 0) {
                                        tag.valueLabel = "0 min $waitString"
                                    } else {
                                        tag.label = letsGoString
                                        tag.valueLabel = noLineString
                                    }
                                } else if (operationalStatus.equals("closed", true)) {
                                    // Closed and down both use the sorry label; only the value
                                    // text differs.
                                    tag.label = sorryString
                                    tag.valueLabel = CLOSED_STRING
                                } else if (operationalStatus.equals("down", true)) {
                                    tag.label = sorryString
                                    tag.valueLabel = DOWN_STRING
                                }
                            }
                            tag.uiVisible = poi.status!!.waitTime >= 0
                        } else { // Wait times are disabled, hide the tag
                            // Matching tags are hidden even when the poi is open.
                            tag.uiVisible = false
                        }
                    }
                }
            }
        }

        return poi
    }

    /**
     * Copy the status of the matching entry in poiStatusData onto each poi
     * in the list and update its wait time information.
     */
    fun updateRideWaitTimes(poiList: MutableList<Poi>, poiStatusData: List<Poi>, shouldShowWaitTimes: Boolean): MutableList<Poi> {
        // Every poi is compared with every status entry. A poi with no match keeps its old status
        // and is not updated. If several entries share its id, each match runs the update, and the
        // last one's status is what remains.
        poiList.forEach { poi ->
            poiStatusData.forEach { (id, _, _, _, _, _,
                                        _, _, status) ->
                if (poi.id == id) {
                    poi.status = status
                    updateWaitTimeInformation(poi, shouldShowWaitTimes)
                }
            }
        }
        return poiList
    }

    /**
     * Update the wait time information using the status already
     * present on each poi in the list.
     */
    fun updateRideWaitTimes(poiList: MutableList<Poi>, shouldShowWaitTimes: Boolean): MutableList<Poi> {
        // Uses whatever status each poi already holds; a poi with a null status is left as it is.
        poiList.forEach { poi ->
            updateWaitTimeInformation(poi, shouldShowWaitTimes)
        }
        return poiList
    }

    /**
     * Return true if location services are turned on for the phone
     */
    fun isLocationServicesOn(context: Context): Boolean {
        // This is the same check as isLocationTurnedOn but without the permission requirement.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val locationMode = try {
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (ignored: Settings.SettingNotFoundException) {
                    ignored.printStackTrace()
                    Settings.Secure.LOCATION_MODE_OFF
                }

                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } else {
                val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                !TextUtils.isEmpty(locationProviders)
            }
        } catch (ignored: NullPointerException) {
            false
        }
    }
}
