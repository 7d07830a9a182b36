/*
 * Writes one entry in the location permission history. It reads the current fine location grant
 * state on the calling thread. Then, in a background task, it inserts a general logger event and a
 * permission row linked to that event's id.
 */
package com.renvodex.android.te2.tracker.logger.locationpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.LocationPermissionsEntity
import com.renvodex.te2.core.entity.LoggerEventsEntity
import java.util.Date

/**
 *  Class that handle data for user permission history, the user permissions will be saved
 *  only when they change, as observed by [LocationPermissionsRepository]
 */
object PermissionStaticsLiveDataRepository {

    /**
     * In the code shown, this is called only when the stored permission differs from the current
     * one, but the function itself always writes.
     */
    fun logRequestPermissionsData(appDatabase: AppDatabase, context: Context) {
        val requestPermissionsEntity = LocationPermissionsEntity()

        val locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        requestPermissionsEntity.dateOfLog = DateUtil.getTodayPlusDays(0)

        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            requestPermissionsEntity.locationPermission = "Enabled"
        } else {
            requestPermissionsEntity.locationPermission = "Disabled"
        }

        object : AsyncTask<LocationPermissionsEntity, Void?, Void?>() {
            override fun doInBackground(vararg permissions: LocationPermissionsEntity): Void? {
                val dateOfLog: Date = DateUtil.getTodayPlusDays(0)
                val eventsModel = LoggerEventsEntity()

                // The type text reuses the state set above, so a denied permission gives Location
                // permissions Disabled.
                eventsModel.setType("Location permissions ${permissions[0].getLocationPermission()}")
                eventsModel.setDateOfLog(dateOfLog)
                eventsModel.setData("")
                eventsModel.setFilter("Location permissions")
                eventsModel.setExportFilter("LOCATION_ACCESS")

                //we first save the event in the database
                val eventId: Long = appDatabase.loggerEventsDAO().insertLogEvent(eventsModel)

                //we save the eventId and save the data in the database
                permissions[0].setEventId(eventId)
                // This date replaces the one set before the task started, so the permission row
                // matches the event's timestamp.
                permissions[0].setDateOfLog(dateOfLog)

                // This row is inserted last, after the event id is set, so each permission row
                // refers to an event already inserted.
                appDatabase.loggerLocationPermissionsDAO().insertLoggerHasPermissions(permissions[0])
                return null
            }
        }.execute(requestPermissionsEntity)
    }
}
