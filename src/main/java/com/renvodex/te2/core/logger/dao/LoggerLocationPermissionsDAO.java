/*
 * Contract for storing and observing location permission records: insert, update by uid, lookup by
 * event id, and the record with the highest event id.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;

import com.renvodex.te2.core.entity.LocationPermissionsEntity;

public interface LoggerLocationPermissionsDAO {

    void insertLoggerHasPermissions(LocationPermissionsEntity permissionEntity);

    void updateLoggerHasPermissions(LocationPermissionsEntity permissionEntity);

    LiveData<LocationPermissionsEntity> getDetail(long eventId);

    LiveData<LocationPermissionsEntity> getLastPermissionRecorded();
}
