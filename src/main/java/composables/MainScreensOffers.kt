@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The more-offers screen (its offer list item is in MainScreensOfferItem.kt), its
// route OffersContent and top bar ScreenTopBar.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel
import offers.OffersEvent

/**
 * More offers screen with a top bar and a centered title.
 *
 * @param onEvent Callback to handle events
 */
@Composable
fun MoreOffersScreen(
    onEvent: (OffersEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenTopBar(
            titleRes = R.string.more_offers,
            onBackClick = remember(onEvent) { { onEvent(OffersEvent.Back) } },
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.more_offers),
            )
        }
    }
}

/** The offers route. */
@Composable
fun OffersContent() {
    val viewModel = hiltViewModel<OffersViewModel>()
    MoreOffersScreen(onEvent = viewModel.actionHandler)
}

/** The page's top bar by its title's resource (the screens' top bar [g0_2]). */
@Composable
internal fun ScreenTopBar(titleRes: Int, onBackClick: () -> Unit) = g0_2.c(title = stringResource(titleRes), onBack = onBackClick)
