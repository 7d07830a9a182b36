/*
 * Records geofence boundary crossings as two linked database rows: a general logger event and a
 * geofence record that points back to it through the event's id. The enter and exit functions
 * differ only in their type text and boundary transition label. Each one starts its own background
 * task, so the caller returns before either row is written and gets no result or error back.
 */
package com.renvodex.android.te2.tracker.logger.geofence

import android.os.AsyncTask
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.GeofenceEntity
import com.renvodex.te2.core.entity.LoggerEventsEntity
import java.util.Date

/**
 * Logs geofence enter and exit events: each one inserts a new [LoggerEventsEntity] record
 * and a new [GeofenceEntity] record from a background [AsyncTask]
 */
object GeofenceLoggerRepository {
    /**
     * Marks the given entity as an entry. fromSingleVenue only chooses which of two type texts the
     * event gets, and both end with the geofence id.
     */
    fun logGeofenceEnter(appDatabase: AppDatabase, geofenceEntity: GeofenceEntity, fromSingleVenue: Boolean) {
        object : AsyncTask<GeofenceEntity, Void?, Void?>() {
            override fun doInBackground(vararg geofenceEntity: GeofenceEntity): Void? {
                // The event and the geofence row share this one date, so the two records carry the
                // same timestamp.
                val dateOfLog: Date = DateUtil.getTodayPlusDays(0)
                val eventsEntity = LoggerEventsEntity()
                if (fromSingleVenue) eventsEntity.setType("Geofence Enter from single venue " + geofenceEntity[0].getId()) else eventsEntity.setType("Geofence Enter from multi venue " + geofenceEntity[0].getId())
                eventsEntity.setDateOfLog(dateOfLog)
                eventsEntity.setData("")
                eventsEntity.setFilter("Geofence events")
                eventsEntity.setExportFilter("GEOFENCE_EVENT")
                // The event has to be inserted first, because the id it returns is stored on the
                // geofence row below as its link to this event.
                val eventId: Long = appDatabase.loggerEventsDAO().insertLogEvent(eventsEntity)
                geofenceEntity[0].setBoundaryTransition("Entering geofence")
                geofenceEntity[0].setDateOfLog(dateOfLog)
                geofenceEntity[0].setEventId(eventId)
                appDatabase.geofenceDAO().insertLogBeacon(geofenceEntity[0])
                return null
            }
        }.execute(geofenceEntity)
    }

    fun logGeofenceExit(appDatabase: AppDatabase, geofenceEntity: GeofenceEntity, fromSingleVenue: Boolean) {
        object : AsyncTask<GeofenceEntity, Void?, Void?>() {
            override fun doInBackground(vararg geofenceEntity: GeofenceEntity): Void? {
                val dateOfLog: Date = DateUtil.getTodayPlusDays(0)
                val eventsEntity = LoggerEventsEntity()
                if (fromSingleVenue) eventsEntity.setType("Geofence Exit from single venue " + geofenceEntity[0].getId()) else eventsEntity.setType("Geofence Exit from multi venue " + geofenceEntity[0].getId())
                eventsEntity.setDateOfLog(dateOfLog)
                eventsEntity.setData("")
                eventsEntity.setFilter("Geofence events")
                eventsEntity.setExportFilter("GEOFENCE_EVENT")
                val eventId: Long = appDatabase.loggerEventsDAO().insertLogEvent(eventsEntity)
                // Apart from this label and the Exit wording of the type, the exit path repeats
                // the enter path step for step.
                geofenceEntity[0].setBoundaryTransition("Exit geofence")
                geofenceEntity[0].setDateOfLog(dateOfLog)
                geofenceEntity[0].setEventId(eventId)
                appDatabase.geofenceDAO().insertLogBeacon(geofenceEntity[0])
                return null
            }
        }.execute(geofenceEntity)
    }
}
