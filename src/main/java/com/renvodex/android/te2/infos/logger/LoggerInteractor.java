/*
 * Abstract Parcelable contract that supplies LoggerViewModel with location and location-permission
 * LiveData and the app database.
 */
package com.renvodex.android.te2.infos.logger;

import android.location.Location;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import com.renvodex.te2.core.db.AppDatabase;
import com.renvodex.te2.core.entity.LocationPermissionsEntity;

public abstract class LoggerInteractor implements Parcelable {

    public abstract LiveData<Location> getLocationLiveData();

    public abstract LiveData<LocationPermissionsEntity> getCurrentLocationsPermissions();

    public abstract AppDatabase getAppDb();
}
