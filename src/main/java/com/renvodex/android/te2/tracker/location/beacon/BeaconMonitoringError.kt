/*
 * Pairs a beacon's info with the exception raised while monitoring it.
 */
package com.renvodex.android.te2.tracker.location.beacon

import com.renvodex.te2.core.model.BeaconInfo

data class BeaconMonitoringError(val beaconInfo: BeaconInfo, val exception: java.lang.Exception)
