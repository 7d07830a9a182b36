/*
 * Extends location callbacks with notifications for Bluetooth and network availability changes.
 */
package com.renvodex.android.te2.tracker

import com.renvodex.android.te2.tracker.location.LocationEventListener

interface TrackerEventListener : LocationEventListener {
    fun bluetoothAccessChanged(bluetoothOn: Boolean)
    fun networkAccessChanged(isOn: Boolean)
}
