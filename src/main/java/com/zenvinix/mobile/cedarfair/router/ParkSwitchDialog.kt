package com.zenvinix.mobile.cedarfair.router

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.park.Park
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.launch

/**
 * Asks before switching to the park that a deep link names (MainActivity shows it when the link's
 * park is not the selected one). Switching hands the park to the activity's pending park, which the activity makes the
 * selected one; either answer closes the dialog.
 */
@Composable
fun ParkSwitchDialog(activity: MainActivity, park: Park) {
    var shown by remember { mutableStateOf(true) }
    if (!shown) return
    AlertDialog(
        onDismissRequest = { shown = false },
        title = { Text(stringResource(R.string.park_switch_title)) },
        confirmButton = {
            TextButton(onClick = {
                shown = false
                activity.lifecycleScope.launch { activity.pendingPark.emit(park) }
            }) { Text(stringResource(R.string.park_switch_confirm)) }
        },
        dismissButton = { TextButton(onClick = { shown = false }) { Text(stringResource(R.string.park_switch_cancel)) } },
    )
}
