/*
 * Records venue-monitoring activity in the local database as pairs of rows: each call writes a
 * LoggerEventsEntity and then a VenueMonitorEntity that points back at it through eventId. All
 * three methods hand their work to an AsyncTask and return at once, so the caller gets no result
 * and cannot tell when the inserts finished. monitorNewVenue marks a venue as watched, while
 * monitorVenueEnter and monitorVenueExit record a boundary crossing with a transition value and a
 * single- or multi-venue label. Both rows of a pair share one date string taken at the start of
 * the background work.
 */
package com.renvodex.android.te2.tracker.logger.venuemonitor

import android.annotation.SuppressLint
import android.os.AsyncTask
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.entity.VenueMonitorEntity

/**
 * Repository for data operations involving VenueMonitorEntity
 */

object VenueMonitorRepository {

    /**
     * Add a new venue to venue monitoring
     *
     * @param venueId String representing Geofencing request ID
     */
    fun monitorNewVenue(appDatabase: AppDatabase, venueId: String) {
        // The task is created and started in one expression; doInBackground runs off the calling
        // thread and nothing is handed back to the caller.
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, Void, Void>() {

            /**
             * venues holds only the venueId passed to execute, so venues[0] is that id in every
             * step below.
             */
            override fun doInBackground(vararg venues: String?): Void? {
                //Create and insert LoggerEventsEntity first
                val timeString = DateUtil.getTodayPlusDays(0)

                val loggerEventsEntity = LoggerEventsEntity()
                loggerEventsEntity.type = "Monitoring venue ".plus(venues[0])
                loggerEventsEntity.dateOfLog = timeString
                loggerEventsEntity.data = ""
                loggerEventsEntity.filter = "Venue monitoring"
                loggerEventsEntity.exportFilter = "PLACE_MONITOR"

                // The log row must be inserted first because its returned id, refId, becomes the
                // eventId of the venue row; reversing the order would leave nothing to link to.
                val refId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEventsEntity)

                val venueMonitorEntity = VenueMonitorEntity()
                venueMonitorEntity.eventId = refId
                venueMonitorEntity.venueId = venues[0]
                // Reusing timeString keeps both rows of the pair on the same date value.
                venueMonitorEntity.dateOfLog = timeString

                // No boundaryTransition is set here, which separates a start-of-monitoring row
                // from the Enter and Exit rows; all three methods use this same DAO insert.
                appDatabase.venueMonitorDAO().monitorNewVenue(venueMonitorEntity)
                return null
            }

        }.execute(venueId)
    }

    /**
     * Create geofence Enter event for log export
     *
     * @param venueId String representing Geofencing request ID
     */
    fun monitorVenueEnter(appDatabase: AppDatabase, venueId: String, fromSingleVenue: Boolean) {
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, Void, Void>() {

            override fun doInBackground(vararg venues: String?): Void? {
                //Create and insert LoggerEventsEntity first
                val timeString = DateUtil.getTodayPlusDays(0)

                val loggerEventsEntity = LoggerEventsEntity()
                // fromSingleVenue changes only the type text: for venueId "A1" and true the type
                // is "Entering venue single venue A1", for false "Entering venue multi venue A1".
                if (fromSingleVenue) {
                    loggerEventsEntity.type = "Entering venue single venue ".plus(venues[0])
                } else {
                    loggerEventsEntity.type = "Entering venue multi venue ".plus(venues[0])
                }
                loggerEventsEntity.dateOfLog = timeString
                loggerEventsEntity.data = ""
                loggerEventsEntity.filter = "Venue events"
                // Enter and Exit rows share this filter and export filter, unlike the
                // PLACE_MONITOR rows, so they are told apart by boundaryTransition and the type
                // text.
                loggerEventsEntity.exportFilter = "VENUE_EVENT"

                val refId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEventsEntity)

                val venueMonitorEntity = VenueMonitorEntity()
                venueMonitorEntity.eventId = refId
                venueMonitorEntity.venueId = venues[0]
                venueMonitorEntity.dateOfLog = timeString
                venueMonitorEntity.boundaryTransition = "Enter"

                appDatabase.venueMonitorDAO().monitorNewVenue(venueMonitorEntity)
                return null
            }

        }.execute(venueId)
    }

    /**
     * Create geofence Exit event for log export
     *
     * @param venueid String representing Geofencing request ID
     */
    fun monitorVenueExit(appDatabase: AppDatabase, venueid: String, fromSingleVenue: Boolean) {
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, Void, Void>() {

            override fun doInBackground(vararg venues: String?): Void? {
                //Create and insert LoggerEventsEntity first
                val timeString = DateUtil.getTodayPlusDays(0)

                val loggerEventsEntity = LoggerEventsEntity()
                if (fromSingleVenue) {
                    loggerEventsEntity.type = "Exiting venue single venue ".plus(venues[0])
                } else {
                    loggerEventsEntity.type = "Exiting venue multi venue ".plus(venues[0])
                }
                loggerEventsEntity.dateOfLog = timeString
                loggerEventsEntity.data = ""
                loggerEventsEntity.filter = "Venue events"
                loggerEventsEntity.exportFilter = "VENUE_EVENT"

                val refId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEventsEntity)

                val venueMonitorEntity = VenueMonitorEntity()
                venueMonitorEntity.eventId = refId
                venueMonitorEntity.venueId = venues[0]
                venueMonitorEntity.dateOfLog = timeString
                // Same flow as monitorVenueEnter; only the type prefix and this transition value
                // differ.
                venueMonitorEntity.boundaryTransition = "Exit"

                appDatabase.venueMonitorDAO().monitorNewVenue(venueMonitorEntity)
                return null
            }

        }.execute(venueid)
    }
}
