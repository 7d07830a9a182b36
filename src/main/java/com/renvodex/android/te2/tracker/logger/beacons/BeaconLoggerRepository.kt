/*
 * Records beacon sightings in the local database from background coroutines, writing two linked
 * rows per call. Each method builds a logger event with a type label, a formatted uuid/major/minor
 * line and the beacon export filter, inserts it, then inserts a beacon row whose eventId is the
 * value that insert returned. The work is launched on GlobalScope with the IO dispatcher, so calls
 * return at once, are not tied to any caller's lifecycle and give no result back. Failures other
 * than cancellation are printed and sent to Crashlytics rather than thrown.
 */
package com.renvodex.android.te2.tracker.logger.beacons

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.tracker.logger.ExportFilters
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.BeaconsEntity
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.model.BeaconInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BeaconLoggerRepository {
    /**
     * Logs an enter transition; fromSingleVenue only picks between the two type labels, and the
     * beacon row is always marked "Enter beacon".
     */
    fun logBeaconEnter(appDatabase: AppDatabase,
                       beaconInfo: BeaconInfo,
                       fromSingleVenue: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Taken once so the event row and the beacon row carry the same date value.
                val today = DateUtil.getTodayPlusDays(0)

                val loggerEvent = LoggerEventsEntity()
                loggerEvent.type = if (fromSingleVenue) {
                    "Beacon Enter single venue"
                } else {
                    "Beacon Enter multi venue"
                }

                // Major and minor go through %s, so any type prints in its string form; for
                // example uuid U, major 10, minor 3 gives "uuid: U, Major: 10, Minor: 3".
                loggerEvent.data = String.format("uuid: %s, Major: %s, Minor: %s",
                        beaconInfo.proximityUUID,
                        beaconInfo.major,
                        beaconInfo.minor)
                // filter holds a display label while exportFilter holds the shared key from
                // ExportFilters; every beacon event sets both.
                loggerEvent.filter = "Beacon events"
                loggerEvent.exportFilter = ExportFilters.BEACON_EVENT
                loggerEvent.dateOfLog = today

                // The event must be inserted first because the beacon row needs this returned
                // value as its eventId link.
                val entryLoggerId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEvent)

                val beaconTable = BeaconsEntity()
                beaconTable.proximityUUID = beaconInfo.proximityUUID
                beaconTable.major = beaconInfo.major
                beaconTable.minor = beaconInfo.minor
                beaconTable.boundaryTransition = "Enter beacon"
                beaconTable.dateOfLog = today
                beaconTable.eventId = entryLoggerId
                // The two inserts are not wrapped together, so if this one throws, the event row
                // above stays without a matching beacon row.
                appDatabase.beaconsDAO().insertLogBeacon(beaconTable)
            } catch (e: Exception) {
                // The Exception clause also catches cancellation, but that case is dropped without
                // a report, so only other failures reach Crashlytics.
                if (e !is kotlinx.coroutines.CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Logs a standing offer with a fixed type label and no venue flag; the beacon row it writes
     * uses the same "Enter beacon" transition as logBeaconEnter.
     */
    fun logBeaconStandingOffer(appDatabase: AppDatabase,
                               beaconInfo: BeaconInfo) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val today = DateUtil.getTodayPlusDays(0)

                val loggerEvent = LoggerEventsEntity()
                loggerEvent.type = "Beacon Standing Offer"
                loggerEvent.data = String.format("uuid: %s, Major: %s, Minor: %s",
                        beaconInfo.proximityUUID,
                        beaconInfo.major,
                        beaconInfo.minor)
                loggerEvent.filter = "Beacon events"
                loggerEvent.exportFilter = ExportFilters.BEACON_EVENT
                loggerEvent.dateOfLog = today

                val entryLoggerId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEvent)

                val beaconTable = BeaconsEntity()
                beaconTable.proximityUUID = beaconInfo.proximityUUID
                beaconTable.major = beaconInfo.major
                beaconTable.minor = beaconInfo.minor
                beaconTable.boundaryTransition = "Enter beacon"
                beaconTable.dateOfLog = today
                beaconTable.eventId = entryLoggerId
                appDatabase.beaconsDAO().insertLogBeacon(beaconTable)
            } catch (e: Exception) {
                if (e !is kotlinx.coroutines.CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Follows the same two-row sequence as logBeaconEnter, with Exit labels on the event type and
     * "Exit beacon" on the beacon row.
     */
    fun logBeaconExit(appDatabase: AppDatabase,
                      beaconInfo: BeaconInfo,
                      fromSingleVenue: Boolean) {

        GlobalScope.launch(Dispatchers.IO) {

            try {
                val today = DateUtil.getTodayPlusDays(0)

                val loggerEvent = LoggerEventsEntity()
                loggerEvent.type = if (fromSingleVenue) {
                    "Beacon Exit single venue"
                } else {
                    "Beacon Exit multi venue"
                }

                loggerEvent.data = String.format("uuid: %s, Major: %s, Minor: %s",
                        beaconInfo.proximityUUID,
                        beaconInfo.major,
                        beaconInfo.minor)
                loggerEvent.filter = "Beacon events"
                loggerEvent.exportFilter = ExportFilters.BEACON_EVENT
                loggerEvent.dateOfLog = today

                val entryLoggerId = appDatabase.loggerEventsDAO().insertLogEvent(loggerEvent)

                val beaconTable = BeaconsEntity()
                beaconTable.proximityUUID = beaconInfo.proximityUUID
                beaconTable.major = beaconInfo.major
                beaconTable.minor = beaconInfo.minor
                beaconTable.boundaryTransition = "Exit beacon"
                beaconTable.dateOfLog = today
                beaconTable.eventId = entryLoggerId
                appDatabase.beaconsDAO().insertLogBeacon(beaconTable)
            } catch (e: Exception) {
                if (e !is kotlinx.coroutines.CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
