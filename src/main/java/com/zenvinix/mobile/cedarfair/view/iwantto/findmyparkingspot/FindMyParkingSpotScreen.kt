/*
 * Shows either the no-spot text or the saved coordinates with their save time. The save button is
 * enabled only once a current location exists, and the delete button appears only while a spot is
 * saved. Clicks go through one remembered FindMyParkingSpotEventAction. Location updates start
 * once per view model, and the fused client's updates are removed when the screen leaves
 * composition.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot

// The parking spot screen, plain (its compiled form, ScreenComposables.findMyParkingSpotScreen in
// ScreenComposablesMoved.kt, stays out with its map, camera and permission pieces): with the location permission it
// starts the view model's location updates (StartLocationUpdates), shows the saved spot with its save time, and saves
// the current location or deletes the spot through the view model's events (FindMyParkingSpotEventAction).

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.map.events.FindMyParkingSpotEventAction
import app.map.events.StartLocationUpdates
import app.ui.compose2.hasLocationPermission
import com.cedarfair.dorneypark.R
import fusedlocation.FusedLocationClient
import parkingspot.OnDeleteParkingSpotClick
import parkingspot.OnSaveMyVehicleLocationButtonClick

@Composable
fun FindMyParkingSpotScreen(model: FindMyParkingSpotViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered per model, so every click reuses one action object instead of building a new one
    // on each recomposition.
    val onAction = remember(model) { FindMyParkingSpotEventAction(model, 0) }
    // Holds the permission check from first composition, since remember has no keys;
    // StartLocationUpdates receives this state object.
    val locationEnabled = remember { mutableStateOf(hasLocationPermission(context)) }
    val services = remember { FusedLocationClient(context) }
    // Keyed on model, so the updates start once per view model instance rather than on each
    // recomposition; the effect's own scope is passed in as the receiver.
    LaunchedEffect(model) { StartLocationUpdates(model, services, locationEnabled, null).invoke(this, null) }
    // Removes every update the client registered when the screen leaves, so positions arrive only
    // while it is shown.
    DisposableEffect(services) { onDispose { services.removeAllLocationUpdates() } }
    Column(Modifier.testTag("find_my_parking_spot").padding(16.dp)) {
        Text(stringResource(R.string.account_find_my_parking_spot))
        if (state.triggerRequestPermissions) Text(stringResource(R.string.findmyparkingspot_location_copy))
        val spot = state.parkingSpotInfo
        if (spot == null) {
            Text(stringResource(R.string.findmyparkingspot_no_spot))
        } else {
            Text(stringResource(R.string.findmyparkingspot_saved_at, spot.latitude, spot.longitude))
            state.formattedSavedDate?.let { Text(it) }
        }
        // Disabled until a current location has arrived in state, so a save can only be tapped
        // once a position exists.
        Button(onClick = { onAction.invoke(OnSaveMyVehicleLocationButtonClick) }, enabled = state.currentLocation != null) {
            Text(stringResource(R.string.findmyparkingspot_save))
        }
        if (spot != null) {
            Button(onClick = { onAction.invoke(OnDeleteParkingSpotClick) }) { Text(stringResource(R.string.findmyparkingspot_delete)) }
        }
    }
}
