/*
 * Lays out the wallet screen from top to bottom: a top bar, a tab row over the state's visible
 * tabs, and the content of the current tab. Tab clicks from both the tab row and the passes tab
 * reach the caller only as indices through onTabItemClick. If the current tab is not among the
 * visible ones, indexOf gives -1 as the selected index. WalletEffect suspends while StateHolder
 * runs against the view model.
 */
package app.wallet2

// The wallet's content and its effect.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.ticket.WalletTab
import app.ticket.WalletViewState
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel
import passes.PassesAndTickets
import shared.PassPerks
import shared.PayContent
import tabrow.CompassTabRow
import tabs.CFTabItem
import topbar.TopNavigationBar

/**
 * Holds no state of its own: everything it shows comes from state, and tab changes leave through
 * the callback.
 */
@Composable
fun WalletContent(
    onTabItemClick: (Int) -> Unit,
    state: WalletViewState,
    navBackStackEntry: NavBackStackEntry,
    initialPassPerk: String,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The unread-message and cart flags are passed straight through from the wallet state.
        TopNavigationBar(
            titleText = stringResource(R.string.wallet_title),
            isThereUnreadMessages = state.isThereUnreadMessages,
            hasCartItems = state.hasCartItems,
            isShoppingCartEmpty = state.isShoppingCartEmpty,
        )

        // Tab row over the visible wallet tabs
        CompassTabRow(
            tabs = state.visibleTabs.map {
                // a Java constructor: the test tag and title, no id (the mask's bit 4)
                CFTabItem(it.testTag, it.titleResId, 0, 4)
            },
            selectedTabIndex = state.visibleTabs.indexOf(state.currentTab),
            onTabItemClick = remember(onTabItemClick) { { index: Int -> onTabItemClick(index) } },
        )

        // Tab content based on selected tab
        when (state.currentTab) {
            // The passes tab also gets onTabItemClick, so its clicks report tab indices the same
            // way the tab row's do. It also gets the back stack entry.
            WalletTab.PassesAndTickets -> {
                PassesAndTickets(
                    state = state,
                    onTabItemClick = onTabItemClick,
                    navBackStackEntry = navBackStackEntry,
                )
            }
            // Opens on the perk that initialPassPerk names.
            WalletTab.PassPerks -> {
                PassPerks(initialPassPerk = initialPassPerk)
            }
            WalletTab.Pay -> {
                PayContent()
            }
        }
    }
}

/** The wallet's start: its state refreshed (the signed-in status) as the app's StateHolder does. */
suspend fun WalletEffect(viewModel: WalletViewModel, filterValue: MutableState<String>) {
    // Returns only when StateHolder's run finishes, so the caller's effect lasts as long as that
    // refresh.
    StateHolder(viewModel).run()
}
