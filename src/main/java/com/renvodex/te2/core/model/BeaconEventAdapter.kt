/*
 * Maps BeaconEvent to and from JSON by hand. Writing emits the event's scalar fields, a nested
 * location object and a beacons array holding the one beacon. Reading walks the same shape by key
 * name and keeps only what the BeaconEvent constructor takes. It discards the rest and fails if a
 * required key was absent. The timestamp, platform, id and eventType values are written from the
 * event but dropped on read, since the constructor has no parameters for them.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BeaconEventAdapter : JsonAdapter<BeaconEvent>() {

  @ToJson
  override fun toJson(writer: JsonWriter, beaconEvent: BeaconEvent?) {
    // A null event writes nothing at all, not even a JSON null.
    if (beaconEvent != null) {
      writer.beginObject()

      writer.name("pushDeviceToken").value(beaconEvent.pushDeviceToken)
      writer.name("version").value(beaconEvent.version)
      writer.name("timestamp").value(beaconEvent.timestamp)
      writer.name("platform").value(beaconEvent.platform)
      writer.name("id").value(beaconEvent.id)
      writer.name("eventType").value(beaconEvent.eventType)
      writer.name("appUserId").value(beaconEvent.appUserId)
      writer.name("appId").value(beaconEvent.appId)

      writer.name("location").beginObject()
      writer.name("lat").value(beaconEvent.location.lat)
      writer.name("lon").value(beaconEvent.location.lon)
      writer.name("horizontalAccuracy").value(beaconEvent.location.horizontalAccuracy)
      writer.endObject()

      // Always a one-element array, because an event holds exactly one beacon.
      writer.name("beacons").beginArray()
      writer.beginObject()
      writer.name("major").value(beaconEvent.beacon.major)
      writer.name("minor").value(beaconEvent.beacon.minor)
      writer.name("proximityUUID").value(beaconEvent.beacon.proximityUUID)
      writer.endObject()
      writer.endArray()

      writer.endObject()
    }
  }

  @FromJson
  override fun fromJson(reader: JsonReader): BeaconEvent {
    var pushDeviceToken: String? = null
    var version: String? = null
    var appUserId: String? = null
    var appId: String? = null
    // The location values stay 0.0 if the location object or any of its keys is missing.
    var latitude = 0.0
    var longitude = 0.0
    var horizontalAccuracy = 0.0
    var deviceIdentifier: BeaconDevice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // timestamp, platform, id and eventType are read only to move past their values.
      when (reader.nextName()) {
        "pushDeviceToken" -> pushDeviceToken = reader.nextString()
        "version" -> version = reader.nextString()
        "timestamp" -> reader.nextLong()
        "platform" -> reader.nextString()
        "id" -> reader.nextString()
        "eventType" -> reader.nextString()
        "appUserId" -> appUserId = reader.nextString()
        "appId" -> appId = reader.nextString()
        "location" -> {
          reader.beginObject()
          while (reader.hasNext()) {
            when (reader.nextName()) {
              "lat" -> latitude = reader.nextDouble()
              "lon" -> longitude = reader.nextDouble()
              "horizontalAccuracy" -> horizontalAccuracy = reader.nextDouble()
              else -> reader.skipValue()
            }
          }
          reader.endObject()
        }
        "beacons" -> {
          reader.beginArray()
          // Each element replaces deviceIdentifier, so [{"major":1},{"major":2}] leaves the event
          // with major 2 and minor 0.
          while (reader.hasNext()) {
            reader.beginObject()
            var major = 0
            var minor = 0
            var proximityUUID = ""
            while (reader.hasNext()) {
              when (reader.nextName()) {
                "major" -> major = reader.nextInt()
                "minor" -> minor = reader.nextInt()
                "proximityUUID" -> proximityUUID = reader.nextString()
                else -> reader.skipValue()
              }
            }
            deviceIdentifier = BeaconDevice(proximityUUID, major, minor)
            reader.endObject()
          }
          reader.endArray()
        }
        else -> {
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Throws NullPointerException if appId, appUserId, version or pushDeviceToken is absent, or if
    // beacons is missing or empty.
    return BeaconEvent(appId!!, appUserId!!, version!!, pushDeviceToken!!, latitude, longitude,
        horizontalAccuracy.toFloat(), deviceIdentifier!!)
  }
}
