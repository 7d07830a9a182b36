/*
 * Shows one full-width image per park, skipping Park.UNKNOWN, in a scrolling column. A tap sends
 * ParkSelected for that park. When the view model's parkState reports show, the screen sends
 * ParkSelectorBack to close itself.
 */
package com.zenvinix.mobile.cedarfair.view.parkselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.park.Park
import parkselection.ParkSelected
import parkselection.ParkSelectorBack

/**
 * The park selector (ParkSelectorDialogRoute's screen): each park's selector image, named by the park; a tap selects it, and once the park is updated the screen
 * leaves.
 */
@Composable
fun ParkSelectorScreen(viewModel: ParkSelectorViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // LaunchedEffect(Unit) runs its block once each time this branch enters composition, so the
    // back action is not resent on every recomposition.
    if (viewModel.parkState.show) LaunchedEffect(Unit) { viewModel.actionHandler(ParkSelectorBack) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // entries follows the enum's declaration order, so the list's order changes with it.
        Park.entries.filter { it != Park.UNKNOWN }.forEach { park ->
            Image(
                painterResource(park.getImage(context)),
                contentDescription = park.name,
                modifier = Modifier.fillMaxWidth().height(56.dp).clickable { viewModel.actionHandler(ParkSelected(park)) },
            )
        }
    }
}
