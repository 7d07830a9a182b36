/*
 * Keeps the parking spot screen's state in step with the stored spot and with user actions. At
 * startup, the store's parkingSpot flow feeds a LocationObserver that is given this view model.
 * Events then change the state through mutableState.update. Saving writes through
 * vehicleLocationRepository's dataSource and shows a success snackbar, while deleting goes through
 * parkingSpotRepository's dataSource and clears the spot from state. A photo can be attached
 * before a save, and that save keeps the photo.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot

import androidx.lifecycle.viewModelScope
import data.VehicleLocationRepository as AccountCoroutineScope
import data.VehicleLocationRepository
import app.adapter.DelegateHolder
import java.util.Date
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger as AppLog
import sz.b0_2 as ParkingSpotProperties
import navigation.NavigationDispatcher
import parkinginfo.ParkingSpotInfo
import app.map.events.FindMyParkingSpotEvent
import app.map.events.FindMyParkingSpotState
import parkingspot.LocationObserver
import app.map.events.OnBackRequest
import parkingspot.OnDeleteParkingSpotClick
import app.map.events.OnInfoWindowLongClickEvent
import app.map.events.OnMapLongClickEvent
import app.map.events.OnPhotoCaptureCompleteEvent
import app.map.events.OnRetryRequest
import parkingspot.OnSaveMyVehicleLocationButtonClick
import app.map.events.OnStartRequest
import snackbar.SnackbarDelegate
import snackbar.showSnackbar
import app.snackbar.SuccessMessage
import store.ParkingSpotStore
import androidx.compose.material3.SnackbarDuration as MessageDuration
import app.flow4.BaseViewModel

/**
 * Manages the saved parking spot: saving the current location, attaching a photo and deleting it.
 */
class FindMyParkingSpotViewModel(
    private val navigationDispatcher: NavigationDispatcher,
    private val vehicleLocationRepository: VehicleLocationRepository,
    private val parkingSpotStore: ParkingSpotStore,
    private val parkingSpotRepository: AccountCoroutineScope,
    private val snackbarDelegate: SnackbarDelegate,
    private val stateHolder: DelegateHolder
) : BaseViewModel<FindMyParkingSpotState, FindMyParkingSpotEvent>(
    FindMyParkingSpotState(null, null, false, false, false, ParkingSpotProperties(), null, false, false, false, false)
) {
    /**
     * The saved spot's observer runs in the view model scope and stops when it is cleared.
     */
    init {
        // collect is a suspending call, so it needs its own launched coroutine. The observer
        // receives the view model itself, which is how stored changes reach this class.
        viewModelScope.launch { parkingSpotStore.parkingSpot.collect(LocationObserver(this@FindMyParkingSpotViewModel)) }
    }

    /**
     * onEvent only forwards to handleIntent, which is public and can also be called directly.
     */
    override suspend fun onEvent(event: FindMyParkingSpotEvent) = handleIntent(event)

    suspend fun handleIntent(intent: FindMyParkingSpotEvent) {
        when (intent) {
            is OnStartRequest -> {
                // A start request raises both flags together, so the camera is asked for
                // permission and shown in one update.
                mutableState.update { it.copy(triggerCameraPermissions = true, shouldShowCamera = true) }
            }

            is OnSaveMyVehicleLocationButtonClick -> {
                // Any exception thrown while saving is logged and swallowed. Because of that, a
                // failed save also skips the snackbar.
                try {
                    val savedSpot = state.value.parkingSpotInfo
                    // When a spot already exists, its other fields, such as a photoPath set on
                    // capture, are kept and only the coordinates and date are replaced. A missing
                    // currentLocation gives latitude 0.0 and longitude 0.0.
                    val parkingSpot = if (savedSpot != null) {
                        savedSpot.copy(
                            latitude = state.value.currentLocation?.latitude ?: 0.0,
                            longitude = state.value.currentLocation?.longitude ?: 0.0,
                            savedDate = Date()
                        )
                    } else {
                        ParkingSpotInfo(
                            latitude = state.value.currentLocation?.latitude ?: 0.0,
                            longitude = state.value.currentLocation?.longitude ?: 0.0,
                            savedDate = Date()
                        )
                    }
                    vehicleLocationRepository.dataSource.saveParkingSpot(parkingSpot)
                    mutableState.update { it.copy(parkingSpotInfo = it.parkingSpotInfo) }
                    // The snackbar is reached only after saveParkingSpot returns without throwing.
                    snackbarDelegate.showSnackbar(
                        SuccessMessage(""),
                        "Success! Your car's location is saved",
                        duration = MessageDuration.Short
                    )
                } catch (e: Exception) {
                    AppLog.tag("FindMyParkingSpotViewModel")
                    AppLog.error(e, "Error occurred in OnSaveMyVehicleLocationButtonClick")
                }
            }

            is OnDeleteParkingSpotClick -> {
                val parkingSpot = state.value.parkingSpotInfo
                // With no spot in state, the method logs and returns early. Nothing is deleted and
                // the state is left unchanged.
                if (parkingSpot == null) {
                    AppLog.tag("FindMyParkingSpotViewModel")
                    AppLog.info("No parking spot to delete.")
                    return
                }
                // This call has no try/catch, unlike the save branch, so an exception here leaves
                // the spot in state and propagates out of handleIntent.
                parkingSpotRepository.dataSource.deleteParkingSpot(parkingSpot)
                mutableState.update { it.copy(parkingSpotInfo = null) }
            }

            is OnPhotoCaptureCompleteEvent -> {
                // Attaches the photo to the current spot, or starts a new spot holding only the photo
                mutableState.update {
                    // Setting shouldShowCamera to false closes the camera once a photo exists. For
                    // example, with no spot yet, the result is ParkingSpotInfo(photoPath = path),
                    // and a later save fills in its coordinates and date.
                    it.copy(
                        parkingSpotInfo = state.value.parkingSpotInfo?.copy(photoPath = intent.file.absolutePath)
                            ?: ParkingSpotInfo(photoPath = intent.file.absolutePath),
                        shouldShowCamera = false
                    )
                }
            }

            is OnRetryRequest -> {
                // A retry drops only the photo and keeps the rest of the spot, then shows the
                // camera again. If there is no spot, it stays null.
                mutableState.update {
                    it.copy(
                        parkingSpotInfo = it.parkingSpotInfo?.copy(photoPath = null),
                        shouldShowCamera = true
                    )
                }
            }

            is OnBackRequest -> navigationDispatcher.navigateBack()
            is OnMapLongClickEvent -> TODO()
            is OnInfoWindowLongClickEvent -> TODO()
        }
    }
}
