/*
 * Shows a full-size screen with a top bar titled FunPix above the centred text FunPix. The back
 * press reaches the caller only as a NavigateBackClick event through onBack.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composables.g0_2
import lo.FunPixEvent
import lo.NavigateBackClick

/** The FunPix screen: a top bar whose back button sends [NavigateBackClick], over the centred title. */
@Composable
fun FunPixScreen(onBack: ((FunPixEvent) -> Unit)?) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Rebuilt when onBack changes.
        val onNavigateBack = remember(onBack) { { onBack?.invoke(NavigateBackClick); Unit } }
        // When onBack is null, the back button still shows but sends nothing.
        g0_2.c(title = "FunPix", onBack = onNavigateBack)
        // Column gives this child the height left below the bar, so the text is centred in that
        // space and not in the whole screen.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("FunPix")
        }
    }
}
