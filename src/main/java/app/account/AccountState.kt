package app.account

import app.menu.MenuItem
import app.tickets2.Ticket
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import loading.LoadState

/**
 * The account page's state: whether it loads and whether someone
 * is signed in, whether the passes hold a season pass (whose perks the page offers) and single-use fast lanes, how many
 * passes and tickets and how many fast lanes, and the message of a failed load.
 */
data class AccountState(
    val isLoading: Boolean,
    val isSignedIn: Boolean,
    val hasSeasonPass: Boolean,
    val hasFastLane: Boolean,
    val passCount: Int,
    val fastLaneCount: Int,
    val errorMessage: String? = null,
)

/** What the account page sends its view model. */
sealed interface AccountIntent

/** The page's close button. */
object AccountCloseAction : AccountIntent

/** Signed out: create an account. */
object AccountAction : AccountIntent

/** Signed out: sign in, then home. */
object AccountHomeAction : AccountIntent

/** Loads the passes' counts (again, after a failed load). */
object AccountSyncAction : AccountIntent

/** Reads again whether someone is signed in (each time the page is shown). */
object AccountRefreshAction : AccountIntent

/** The park row: opens the park selector. */
object AccountDismissAction : AccountIntent

/** A row of the page's menus. */
data class AccountTabAction(val tab: MenuItem) : AccountIntent

data class AccountErrorAction(val errorMessage: String?) : AccountIntent

/** The passes' tickets as the page counts them (AccountSyncAction collects them into the view model's state). */
class AccountCollector(private val scope: AccountViewModel) : FlowCollector<LoadState<List<Ticket>>> {
    override suspend fun emit(value: LoadState<List<Ticket>>) {
        when (value) {
            is LoadState.Loading -> scope.state.update { it.copy(isLoading = true, errorMessage = null) }
            is LoadState.Error -> scope.state.update { it.copy(isLoading = false, errorMessage = value.error.message ?: "") }
            is LoadState.Success -> {
                val fastLanes = value.output.count { it.type.equals("sufl", ignoreCase = true) }
                val seasonPass = value.output.any { it.type.equals("season", ignoreCase = true) }
                scope.state.update {
                    it.copy(isLoading = false, hasSeasonPass = seasonPass, hasFastLane = fastLanes > 0,
                        passCount = value.output.size - fastLanes, fastLaneCount = fastLanes)
                }
            }
        }
    }
}
