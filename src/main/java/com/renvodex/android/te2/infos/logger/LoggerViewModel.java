/*
 * ViewModel for the logger that gets its data through a LoggerInteractor. setInteractor must be
 * called before any other method, because the getters call the interactor and clearLogEvents uses
 * the database it supplies. Each getter fetches its LiveData on the first call and returns that
 * cached instance afterwards. clearLogEvents deletes the stored logger events on a background
 * thread.
 */
package com.renvodex.android.te2.infos.logger;

import android.app.Application;
import android.location.Location;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.renvodex.te2.core.db.AppDatabase;
import com.renvodex.te2.core.entity.LocationPermissionsEntity;

public class LoggerViewModel extends AndroidViewModel {

    AppDatabase appDatabase;
    private LoggerInteractor interactor;
    private LiveData<Location> currentLocation;
    private LiveData<LocationPermissionsEntity> currentLocationPermissions;

    public LoggerViewModel(@NonNull Application application) {
        super(application);
    }

    public void setInteractor(final LoggerInteractor interactor) {
        this.interactor = interactor;
        // The database is read from the interactor once here, so clearLogEvents uses the instance
        // current at this call.
        appDatabase = interactor.getAppDb();
    }

    public LiveData<Location> getCurrentLocation() {
        // Fetched only once; later calls return the same LiveData even if setInteractor is called
        // again with another interactor.
        if (currentLocation == null) {
            currentLocation = interactor.getLocationLiveData();
        }
        return currentLocation;
    }

    public LiveData<LocationPermissionsEntity> getCurrentLocationPermissions() {
        if (currentLocationPermissions == null) {
            currentLocationPermissions = interactor.getCurrentLocationsPermissions();
        }
        return currentLocationPermissions;
    }

    /**
     * Static, so the task holds only the database and not the ViewModel.
     */
    private static class ClearLogEvents extends AsyncTask<Void, Void, Void> {
        private AppDatabase appDatabase;

        public ClearLogEvents(AppDatabase appDatabase) {
            this.appDatabase = appDatabase;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on AsyncTask's background thread, off the main thread.
            appDatabase.loggerEventsDAO().clearEvents();
            return null;
        }
    }

    public void clearLogEvents(){
        // A new task is made on each call because an AsyncTask instance can be executed only once.
        new ClearLogEvents(appDatabase).execute();
    }
}
