/*
 * Supplies the logger with the app database, the live location stream and the current location
 * permissions, each fetched on demand from the application singleton and its tracker module rather
 * than kept in fields. Because it holds no state, the Parcelable support writes nothing and
 * rebuilds an empty instance, which behaves the same as the original.
 */
package io.te2.defaults.logger;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import com.renvodex.android.te2.infos.logger.LoggerInteractor;
import com.renvodex.te2.core.db.AppDatabase;
import com.renvodex.te2.core.entity.LocationPermissionsEntity;

import io.te2.defaults.BaseApplication;

public class LoggerInteractorImpl extends LoggerInteractor implements Parcelable {
    public LoggerInteractorImpl() {
    }

    protected LoggerInteractorImpl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<LoggerInteractorImpl> CREATOR = new Creator<LoggerInteractorImpl>() {
        @Override
        public LoggerInteractorImpl createFromParcel(Parcel in) {
            return new LoggerInteractorImpl(in);
        }

        @Override
        public LoggerInteractorImpl[] newArray(int size) {
            return new LoggerInteractorImpl[size];
        }
    };

    @Override
    public AppDatabase getAppDb() {
        // Every getter reads the static BaseApplication.instance, so that field must be set before
        // any of them is called.
        return BaseApplication.instance.getAppDB();
    }

    @Override
    public LiveData<Location> getLocationLiveData() {
        return BaseApplication.instance.getTrackerModule().getLocationLiveData();
    }

    @Override
    public LiveData<LocationPermissionsEntity> getCurrentLocationsPermissions() {
        return BaseApplication.instance.getTrackerModule().getCurrentLocationPermissionsLiveData();
    }
}
