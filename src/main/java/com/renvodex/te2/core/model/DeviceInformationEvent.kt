/*
 * Device details carried on top of the tracker event fields. id defaults to a random UUID and
 * eventType defaults to EVENT_TYPE.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
class DeviceInformationEvent(
    appId: String,
    appUserId: String,
    version: String,
    var manufacturer: String,
    var model: String,
    var sdkVersion: String,
    var platformVersion: String,
    var screenWidth: Int,
    var screenHeight: Int,
    val id: String = UUID.randomUUID().toString(),
    val eventType: String = EVENT_TYPE
) : TrackerEvent(appId, appUserId, version) {

    companion object {
        const val EVENT_TYPE = "deviceinformation"
    }

    /**
     * This is not a constructor parameter, so it is assigned after construction.
     */
    var deviceInfo: DeviceInfo? = null
}
