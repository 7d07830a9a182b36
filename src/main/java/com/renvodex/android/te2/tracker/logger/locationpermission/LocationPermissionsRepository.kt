/*
 * Checks the fine location permission once, when the single repository instance is created. It
 * reads the current grant state and fetches the last recorded permission row as LiveData. On that
 * row's first emission, it asks PermissionStaticsLiveDataRepository to write a new history row,
 * but only if the stored value differs from the current one. The same LiveData is exposed to
 * outside observers, so they see the stored row, not the freshly checked state.
 */
package com.renvodex.android.te2.tracker.logger.locationpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renvodex.te2.core.util.DateUtil
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.LocationPermissionsEntity
import com.renvodex.te2.core.logger.dao.LoggerLocationPermissionsDAO

/**
 * Repository to handle user permissions options
 */
class LocationPermissionsRepository private constructor(context: Context, appDatabase: AppDatabase) {

    /**
     * Runs during construction. It calls observeForever, which LiveData only allows on the main
     * thread, so the first getInstance call must happen there.
     */
    private fun initLocationLiveData(context: Context, appDatabase: AppDatabase): LiveData<LocationPermissionsEntity> {
        val permissionLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationPermissionsEntity = LocationPermissionsEntity()
        locationPermissionsEntity.dateOfLog = DateUtil.getTodayPlusDays(0)
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            locationPermissionsEntity.locationPermission = "Enabled"
        } else {
            locationPermissionsEntity.locationPermission = "Disabled"
        }

        /*this will observe the last inserted permission and if is different from the current vale, it will
          save the new one in in the DB*/
        val locationPermissionsDAO: LoggerLocationPermissionsDAO = appDatabase.loggerLocationPermissionsDAO()
        recorderdPermissionsLiveData = locationPermissionsDAO.getLastPermissionRecorded()

        // The observer handles only the first emission and then removes itself, so later changes
        // to the stored row never trigger logging from here. If no row has been stored yet, the
        // value is null and nothing is written. Example: the stored value is Enabled and the
        // current one is Disabled, so a new Disabled row is logged.
        this.recorderdPermissionsLiveData!!.observeForever(object : Observer<LocationPermissionsEntity?> {
            override fun onChanged(recorderdPermissionsEntity: LocationPermissionsEntity?) {
                recorderdPermissionsEntity?.let {
                    if (recorderdPermissionsEntity.locationPermission !=
                            locationPermissionsEntity.locationPermission) {
                        PermissionStaticsLiveDataRepository.logRequestPermissionsData(appDatabase, context)
                    }
                }
                //The task is done, we don't need to observe this anymore
                recorderdPermissionsLiveData!!.removeObserver(this)
            }
        })

        return recorderdPermissionsLiveData!!
    }

    /**
     * Declaration order makes this initializer run before the public property's initializer.
     * Moving it below that property would reset the LiveData to null after initLocationLiveData
     * had set it.
     */
    private var recorderdPermissionsLiveData: LiveData<LocationPermissionsEntity>? = null

    /**
     * Get locationPermissionsMutableLiveData LiveData that will notify external observers of state changes.
     */
    val locationPermissionsMutableLiveData: LiveData<LocationPermissionsEntity> = initLocationLiveData(context, appDatabase)

    companion object {
        private val TAG = "LocationPermissionTAG"

        private var sLocationRepository: LocationPermissionsRepository? = null

        // Later calls return the first instance and ignore their arguments.
        fun getInstance(context: Context, appDatabase: AppDatabase):
                LocationPermissionsRepository {
            if (sLocationRepository == null) {
                sLocationRepository = LocationPermissionsRepository(context, appDatabase)
            }
            return sLocationRepository as LocationPermissionsRepository
        }
    }
}
