/*
 * Forwards log calls to android.util.Log at each level only while one static switch is on. That
 * switch is shared by every caller in the process. It also builds readable one-line and multi-line
 * strings for beacon and geofence models.
 */
package com.renvodex.te2.core.util;

import android.util.Log;

import com.renvodex.te2.core.model.BeaconInfo;
import com.renvodex.te2.core.model.GeofenceInfo;

import java.util.List;

public class Logger {

    /**
     * Starts true; setting it false silences every level method below, but getTag and the string
     * builders ignore it.
     */
    private static boolean loggingEnabled = true;

    public static void setLoggingEnabled(boolean loggingEnabled) {
        Logger.loggingEnabled = loggingEnabled;
    }

    public static void i(String tag, String message, Throwable t) {
        if (loggingEnabled) {
            Log.i(tag, message, t);
        }
    }

    public static void i(String tag, String message) {
        if (loggingEnabled) {
            Log.i(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable t) {
        if (loggingEnabled) {
            Log.d(tag, message, t);
        }
    }

    public static void e(String tag, String message) {
        if (loggingEnabled) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable t) {
        if (loggingEnabled) {
            Log.e(tag, message, t);
        }
    }

    public static void w(String tag, String message) {
        if (loggingEnabled) {
            Log.w(tag, message);
        }
    }

    public static void w(String tag, String message, Throwable t) {
        if (loggingEnabled) {
            Log.w(tag, message, t);
        }
    }

    public static void v(String tag, String message) {
        if (loggingEnabled) {
            Log.v(tag, message);
        }
    }

    public static void v(String tag, String message, Throwable t) {
        if (loggingEnabled) {
            Log.v(tag, message, t);
        }
    }

    /**
     * For example, passing JsonUtil.class yields the tag "JsonUtil".
     */
    public static String getTag(Class cls) {
        return cls.getSimpleName();
    }

    public static String createBeaconInfoString(BeaconInfo beaconInfo) {
        // Yields text such as "{ UUID = <uuid>, MAJOR = 1, MINOR = 2 }".
        return "{ UUID = " + beaconInfo.getProximityUUID() + ", MAJOR = " + beaconInfo.getMajor() + ", MINOR = " + beaconInfo.getMinor() + " }";
    }

    public static String createGeofenceInfoString(GeofenceInfo geofenceInfo) {
        return "{ ID = " + geofenceInfo.getId() + ", VenueId = " + geofenceInfo.getVenueId() + ", Name = " + geofenceInfo.getName() +
                ", Lat = " + geofenceInfo.getLatitude() + ", Lng = " + geofenceInfo.getLongitude() + ", Radius = " + geofenceInfo.getRadius() + " }";
    }

    /**
     * Emits the header and then one line per beacon, each ending in a newline. An empty list
     * yields just "Beacon List :\n", and a null list throws NullPointerException from the loop.
     */
    public static String createBeaconInfoListString(List<BeaconInfo> beaconInfos) {
        String result = "Beacon List :\n";
        for (BeaconInfo beaconInfo : beaconInfos) {
            result += createBeaconInfoString(beaconInfo) + "\n";
        }
        return result;
    }

    /**
     * Same layout as the beacon list, one geofence per line after the header.
     */
    public static String createGeofenceInfoListString(List<GeofenceInfo> geofenceInfos) {
        String result = "Geofences List :\n";
        for (GeofenceInfo geofenceInfo : geofenceInfos) {
            result += createGeofenceInfoString(geofenceInfo) + "\n";
        }
        return result;
    }
}
