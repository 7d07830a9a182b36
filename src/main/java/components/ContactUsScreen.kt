/*
 * Builds the contact-us screen as a full-size column: the shared top bar gets the localized title
 * and a back handler, and a second full-size column below it centres the same title text.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.CommonAction
import com.cedarfair.dorneypark.R
import composables.g0_2
import contactus.CommonEvent

/**
 * The contact-us screen (its route's view model leaves on [CommonAction]): a top bar whose
 * back button sends [CommonAction.DEFAULT], over the centred title.
 */
@Composable
fun contactUsButton(actionCallback: (CommonEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The back lambda is keyed on actionCallback. Recompositions therefore reuse one onBack
        // instance, and a new lambda is built only when a different callback is passed in.
        val onBack = remember(actionCallback) { { actionCallback(CommonAction.DEFAULT) } }
        g0_2.c(title = stringResource(R.string.more_contact_us), onBack = onBack)
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.more_contact_us))
        }
    }
}
