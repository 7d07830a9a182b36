/*
 * Shows the park hours screen: it takes a Hilt view model, draws its collected state with
 * TalviLioContent and passes the selected date back to the view model's select.
 */
@file:JvmName("ParkComposables")
@file:JvmMultifileClass

package app.engine

// The park hours screen (the TalviLio route's screen in the nav host).

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.talvilio.TalviLioContent
import com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio.TalviLioViewModel

@Composable
fun TalviLioScreen() {
    val vm = hiltViewModel<TalviLioViewModel>()

    val state by vm.state.collectAsState()

    // Runs on first composition and again each time selectedDate changes, cancelling any earlier
    // run that has not finished.
    LaunchedEffect(state.selectedDate) { vm.select(state.selectedDate) }

    TalviLioContent(state, vm.actionHandler)
}
