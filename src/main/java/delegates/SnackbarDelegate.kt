/*
 * Draws the account page from AccountViewModel's state flow and turns every tap into an
 * AccountIntent sent to the model's actionHandler. AccountScreen sends a refresh through
 * ScreenLifecycleEffect and a sync when isSignedIn turns true. showAccountSnackbar lays out the
 * page, and accountMenus picks the signed-in rows from the state's flags.
 */
@file:JvmName("SnackbarDelegate")

package delegates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.AccountAction
import app.account.AccountCloseAction
import app.account.AccountDismissAction
import app.account.AccountHomeAction
import app.account.AccountIntent
import app.account.AccountRefreshAction
import app.account.AccountState
import app.account.AccountSyncAction
import app.account.AccountTabAction
import app.components.VerticalSpacer
import app.menu.Menu
import app.menu.MenuItem
import app.navigation.AboutThisAppRoute
import app.navigation.FunPix
import app.navigation.Profile
import app.navigation.WalletRoute
import app.ui.screens.ScreenLifecycleEffect
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel

/**
 * The account page on its route: each time it is shown it reads whether
 * someone is signed in, and signed in it counts the passes.
 */
@Composable
fun AccountScreen(model: AccountViewModel = hiltViewModel()) {
    // collectAsState recomposes the page on each new state.
    val state by model.state.collectAsState()
    ScreenLifecycleEffect { model.actionHandler(AccountRefreshAction) }
    // The effect is keyed on isSignedIn, so a sync is sent whenever the flag becomes true, and not
    // again while it stays true.
    LaunchedEffect(state.isSignedIn) { if (state.isSignedIn) model.actionHandler(AccountSyncAction) }
    // The content receives only state and a callback, and never the view model.
    showAccountSnackbar(state, model.actionHandler)
}

/** The page's menus while signed in, as the view model's rows read them (`Menu` and `MenuItem` print as CfMenu). */
private fun accountMenus(state: AccountState): List<Menu> {
    // listOfNotNull drops each row whose takeIf fails. For example, with hasFastLane and
    // hasSeasonPass both false, the account menu has just profile and passes.
    val account = listOfNotNull(
        MenuItem(R.string.profile_title, 8, Profile.INSTANCE, null, "link_profile"),
        MenuItem(R.string.account_passes, 8, WalletRoute.INSTANCE, null, "link_passes"),
        MenuItem(R.string.single_use_fast_lane, 12, null, null, "link_fast_lane").takeIf { state.hasFastLane },
        MenuItem(R.string.account_my_pass_perks, 8, WalletRoute.INSTANCE, null, "link_pass_perks").takeIf { state.hasSeasonPass },
    )
    // The tools menu holds the same three rows in every signed-in state.
    val tools = listOf(
        MenuItem(R.string.account_notifications, 12, null, null, "link_notifications"),
        MenuItem(R.string.account_funpix, 0, FunPix.INSTANCE, true, "link_funpix"),
        MenuItem(R.string.account_about_this_app, 8, AboutThisAppRoute.INSTANCE, null, "link_about_this_app"),
    )
    // The account menu always comes before the tools menu.
    return listOf(Menu(R.string.account_title, "label_account", account), Menu(R.string.account_my_tools, "label_my_tools", tools))
}

/**
 * The account page's content (the compiled restart lambda calls it under this name): its title with the close button
 * and the park row; signed out, sign-in and create-account; signed in, its menus (the passes' and fast lanes' counts
 * beside their rows); a failed load's message with its retry.
 */
@Composable
fun showAccountSnackbar(state: AccountState, onEvent: (AccountIntent) -> Unit) {
    // Padding is applied after verticalScroll, so it scrolls with the content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.account_title), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
            TextButton(onClick = { onEvent(AccountCloseAction) }, modifier = Modifier.testTag("button_close")) { Text(stringResource(R.string.sign_in_close)) }
        }
        // The change-park button sends AccountDismissAction.
        TextButton(onClick = { onEvent(AccountDismissAction) }, modifier = Modifier.testTag("button_change_park")) { Text(stringResource(R.string.home_change_park)) }
        VerticalSpacer(16.dp)
        // The spinner appears above the rest of the content rather than replacing it.
        if (state.isLoading) CircularProgressIndicator()
        // The retry button sends AccountSyncAction, the same intent the sign-in effect sends, not
        // a refresh.
        state.errorMessage?.let { message ->
            Text(message)
            TextButton(onClick = { onEvent(AccountSyncAction) }) { Text(stringResource(R.string.button_try_again_text)) }
        }
        // When signed out, sign-in sends AccountHomeAction and create-account sends AccountAction.
        // The return then skips the menus, so menus only ever show while signed in.
        if (!state.isSignedIn) {
            Text(stringResource(R.string.sign_in_copy))
            VerticalSpacer(16.dp)
            Button(onClick = { onEvent(AccountHomeAction) }, modifier = Modifier.fillMaxWidth().testTag("button_sign_in")) { Text(stringResource(R.string.sign_in)) }
            OutlinedButton(onClick = { onEvent(AccountAction) }, modifier = Modifier.fillMaxWidth().testTag("button_create_account")) {
                Text(stringResource(R.string.create_account))
            }
            return@Column
        }
        accountMenus(state).forEach { menu ->
            VerticalSpacer(16.dp)
            Text(stringResource(menu.titleResId), Modifier.testTag(menu.titleTestTag), style = MaterialTheme.typography.titleMedium)
            menu.items.forEach { item ->
                item as MenuItem
                // The count is chosen by the title resource. With passCount 3, the passes row
                // shows "3". The pass-perks row also opens WalletRoute, but its title has no case
                // here, so it shows no count.
                val count = when (item.titleResId) {
                    R.string.account_passes -> state.passCount
                    R.string.single_use_fast_lane -> state.fastLaneCount
                    else -> null
                }
                // Tapping anywhere in the row sends AccountTabAction with the item. The row takes
                // the item's test tag, for example link_passes.
                Row(Modifier.fillMaxWidth().clickable { onEvent(AccountTabAction(item)) }.padding(vertical = 12.dp).testTag(item.testTag)) {
                    Text(stringResource(item.titleResId), Modifier.weight(1f))
                    // When the count is null, no count text is drawn.
                    count?.let { Text(it.toString()) }
                }
            }
        }
    }
}
