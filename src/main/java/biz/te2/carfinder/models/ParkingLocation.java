/*
 * Saved car position with its creation time, mapped by Gson to created_at, lat and lng.
 * getPrettyCreationTime formats that time for display. It converts a UTC value to the device zone
 * and stores the converted value back into the object.
 */
package biz.te2.carfinder.models;

import android.content.res.Resources;

import biz.te2.carfinder.R;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public class ParkingLocation {

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public ParkingLocation(DateTime createdAt, double lat, double lng) {
        this.createdAt = createdAt;
        this.lat = lat;
        this.lng = lng;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public String getPrettyCreationTime(Resources res) {
        DateTime today = DateTime.now();
        DateTime savedTime = createdAt;
        Calendar currentCal = Calendar.getInstance();

        // Only a UTC-zoned time is converted. For example, 10:00 UTC on a device at UTC+2 becomes
        // 12:00 and is stored back, so later calls skip this step.
        if (savedTime.getZone() != null && savedTime.getZone() == DateTimeZone.UTC) {
            savedTime = savedTime.withZone(DateTimeZone.forTimeZone(currentCal.getTimeZone()));
            createdAt = savedTime;
        }
        // Same day is decided by comparing yyyy-MM-dd strings. A match gives the saved string
        // resource with a 12-hour time only, such as "02:30 PM". Any other day prints the day,
        // abbreviated month, year and time.
        if (savedTime.toString(ISODateTimeFormat.date()).equals(
                today.toString(ISODateTimeFormat.date()))) {
            return String.format(res.getString(R.string.saved), savedTime.
                    toString(DateTimeFormat.forPattern("hh:mm a")));
        } else {
            return savedTime.toString(DateTimeFormat.forPattern("dd MMM yyyy hh:mm a"));
        }
    }

}
