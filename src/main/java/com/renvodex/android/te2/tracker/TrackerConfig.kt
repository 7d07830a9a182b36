/*
 * Holds the tracker's settings in one object: Bluetooth scan timing, location and compass update
 * frequencies, accuracy threshold, venue and upload settings, server credentials and app identity,
 * plus optional interactor and database handles. Timing, venue and push-token settings are vars
 * and can change after construction; the rest are fixed. Unset update frequencies default to -1.
 */
package com.renvodex.android.te2.tracker

import android.content.Context
import com.renvodex.android.te2.tracker.dataprovider.TrackerModuleInteractor
import com.renvodex.te2.core.db.AppDatabase

@Suppress("MemberVisibilityCanBePrivate")
class TrackerConfig(
    val context: Context,
    var foregroundScanPeriod: Long = DEFAULT_FOREGROUND_SCAN_PERIOD,
    var foregroundBetweenScanPeriod: Long = DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD,
    var backgroundScanPeriod: Long = DEFAULT_BACKGROUND_SCAN_PERIOD,
    var backgroundBetweenScanPeriod: Long = DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD,
    var locationUpdateFrequencyTime: Long = -1,
    var locationUpdateFrequencyDistance: Float = -1f,
    var locationUpdateFrequencyTimeLow: Long = -1,
    var locationUpdateFrequencyDistanceLow: Float = -1f,
    var compassBearingUpdateFrequency: Int = -1,
    var locationAccuracyThreshold: Float = 65f,
    var venueId: String = "",
    var uploadDelay: Int = 0,
    val baseUrl: String = "",
    val multiVenueUrl: String? = null,
    appServerUserName: String = "",
    appServerPassword: String = "",
    val appId: String = "",
    val appUserId: String = "",
    versionName: String = "",
    var pushDeviceToken: String = "",
    val title: String = "",
    val message: String = "",
    val contentVersion: String = "",
    val trackerModuleInteractor: TrackerModuleInteractor? = null,
    val appDatabase: AppDatabase? = null,
    val beaconScanningEnabled: Boolean = false
) {
    /**
     * The credential and version parameters have no val, so they are not stored themselves; these
     * properties are the only stored copies, under different names.
     */
    val username: String = appServerUserName
    val password: String = appServerPassword
    val version: String = versionName

    companion object {
        /**
         * Background defaults scan for 10000 and then wait 300000 between scans, while foreground
         * defaults scan for 1100 with no gap.
         */
        const val DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD = 300000L
        const val DEFAULT_BACKGROUND_SCAN_PERIOD = 10000L
        const val DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD = 0L
        const val DEFAULT_FOREGROUND_SCAN_PERIOD = 1100L
    }
}
