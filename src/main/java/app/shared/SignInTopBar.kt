/*
 * Draws a fixed-height top bar with only a close button, which reports clicks through
 * onCloseClick.
 */
package app.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R

/** The sign-in screen's top bar: a close button at its end. */
@Composable
fun SignInTopBar(onCloseClick: () -> Unit) {
    // The 8dp horizontal padding keeps the button off the screen edge inside the 56dp-high bar.
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp)) {
        // CenterEnd puts the button at the trailing edge, and the "button_close" tag lets UI tests
        // find it.
        IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.CenterEnd).testTag("button_close")) {
            Icon(painter = painterResource(R.drawable.ic_bottomsheet_close), contentDescription = stringResource(R.string.sign_in_close))
        }
    }
}
