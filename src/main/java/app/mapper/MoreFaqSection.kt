@file:JvmName("Mappers")
@file:JvmMultifileClass

package app.mapper

// The FAQ screen; its route FaqScreen (Mappers.FaqScreen, as the compiled nav graph
// calls it) and top bar SectionHeader.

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
import com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel
import composables.g0_2
import faq.FaqAction

/** The FAQ route: the screen's header click is the view model's only action, back. */
@Composable
fun FaqScreen() {
    val viewModel = hiltViewModel<FaqViewModel>()
    MoreFaqSection { viewModel.actionHandler(FaqAction) }
}

@Composable
fun MoreFaqSection(onStringLinkClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click lambda is rebuilt only when the callback changes, so the header keeps a stable
        // onClick.
        val onHeaderClick = remember(onStringLinkClick) { { onStringLinkClick("faq") } }
        SectionHeader(titleRes = R.string.more_faq, onClick = onHeaderClick)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.more_faq)
            )
        }
    }
}

/** The page's top bar by its title's resource (the screens' top bar [g0_2]). */
@Composable
internal fun SectionHeader(titleRes: Int, onClick: () -> Unit) = g0_2.c(title = stringResource(titleRes), onBack = onClick)
